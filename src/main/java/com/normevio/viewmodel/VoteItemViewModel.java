/*
 * Holds one vote row's display strings in observable fields that a data-bound layout reads; the
 * constructor fills them from the bean at once, and the lifecycle hooks have nothing to do.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.FindVoteBean;

/**
 * One row of the vote list: picture, title, time and how many took part.
 */
public class VoteItemViewModel extends BaseViewModel {

    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> count = new ObservableField<>();

    public VoteItemViewModel(FindVoteBean.VoteListBean bean, Context context) {
        this.mContext = context;
        convert(bean);
    }

    public void convert(FindVoteBean.VoteListBean bean) {
        image.set(bean.getImage());
        title.set(bean.getTitle());
        time.set(bean.getTime());
        // The count is joined to a fixed suffix, so a count of 12 shows as 12人参与.
        count.set(bean.getCount() + "人参与");
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
    }
}
