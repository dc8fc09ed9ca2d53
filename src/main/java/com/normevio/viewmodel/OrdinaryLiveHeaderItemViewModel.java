package com.normevio.viewmodel;

import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.GetLiveBean;
import com.normevio.databinding.OrdinaryLiveHeaderItemBinding;

/**
 * A recommended live at the head of the live list (item_header_ordinary_live): its title and
 * picture. onInit clears what a reused holder showed; setEntry shows the given live.
 */
public class OrdinaryLiveHeaderItemViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();

    private OrdinaryLiveHeaderItemBinding binding;

    public OrdinaryLiveHeaderItemViewModel(GetLiveBean.LiveRecommendBean entry, OrdinaryLiveHeaderItemBinding binding) {
        this.binding = binding;
        this.mContext = binding.getRoot().getContext();
    }

    public void setEntry(GetLiveBean.LiveRecommendBean entry) {
        title.set(entry.getTitle());
        image.set(entry.getImage());
    }

    @Override
    public void onInit() {
        title.set(null);
        image.set(null);
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
    }
}
