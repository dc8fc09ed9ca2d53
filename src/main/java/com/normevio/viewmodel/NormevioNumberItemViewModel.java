package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.NormevioNumberBean;

/**
 * A feed of the accounts list (item_normevio_number): the feed's title and picture (its marks are
 * put in the tag row by NormevioNumberAdapter). setEntry puts another feed in a reused holder.
 */
public class NormevioNumberItemViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();

    public NormevioNumberItemViewModel(NormevioNumberBean.FeedsBean entry, Context context) {
        this.mContext = context;
        setEntry(entry);
    }

    public void setEntry(NormevioNumberBean.FeedsBean entry) {
        title.set(entry.getFeed() != null ? entry.getFeed().getTitle() : null);
        image.set(entry.getFeed() != null ? entry.getFeed().getImage() : null);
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
