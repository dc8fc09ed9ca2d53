/*
 * Holds the bound state of one news row: the constructor fills the title from the bean and paints
 * it dark, setReadRecordColor later repaints it grey, and timeVis stays at VISIBLE because nothing
 * here changes it.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.normevio.R;
import com.normevio.base.BaseViewModel;
import com.normevio.bean.CorpDetailTabBean;

/**
 * One news row of a company tab: its title (grey once opened) and whether the time row shows.
 */
public class CorpDetailTabItemViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableInt titleColor = new ObservableInt();
    public ObservableInt timeVis = new ObservableInt(View.VISIBLE);

    /**
     * Keeps the context because setReadRecordColor needs its resources after construction; onReset
     * does not clear it.
     */
    public CorpDetailTabItemViewModel(CorpDetailTabBean.DataBean.ListBean bean, Context context) {
        this.mContext = context;
        title.set(bean.getTitle());
        titleColor.set(context.getResources().getColor(R.color.color_1c1c1c));
    }

    /**
     * 已读的标题变灰
     */
    public void setReadRecordColor() {
        titleColor.set(mContext.getResources().getColor(R.color.color_999999));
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
