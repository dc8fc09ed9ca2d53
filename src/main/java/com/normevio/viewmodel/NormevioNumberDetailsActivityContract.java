package com.normevio.viewmodel;

import android.support.annotation.NonNull;

import com.normevio.bean.NormevioNumberDetailsBean;

/**
 * The account page as its view model sees it.
 */
public interface NormevioNumberDetailsActivityContract {

    /**
     * A page of feeds; isFirst: the first page (replaces the list).
     */
    void showData(NormevioNumberDetailsBean data, boolean isFirst);

    void showFooterEnd();

    void showHeader(NormevioNumberDetailsBean.GodInfoBean data);

    void upDataIntroduction(@NonNull String data);
}
