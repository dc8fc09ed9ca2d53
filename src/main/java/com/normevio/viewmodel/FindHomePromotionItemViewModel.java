package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.FindBean;
import com.normevio.util.ActivityUtil;

/**
 * The promotion banner of the discover page (view_find_promotion): its picture; a tap opens its
 * link through util.ActivityUtil, as the home screen's operation popup does.
 */
public class FindHomePromotionItemViewModel extends BaseViewModel {

    public ObservableField<String> image = new ObservableField<>();
    private String url;

    public FindHomePromotionItemViewModel(Context context, FindBean.PromotionListBean promotion) {
        this.mContext = context;
        lifeDate(promotion);
    }

    public void lifeDate(FindBean.PromotionListBean promotion) {
        image.set(promotion.getImage());
        url = promotion.getUrl();
    }

    public void onPromotionClick() {
        ActivityUtil.jumpSchemeUrl(url, false, false);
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
