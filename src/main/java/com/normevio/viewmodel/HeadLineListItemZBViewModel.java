package com.normevio.viewmodel;

import android.content.Context;

import com.normevio.bean.ArticleBean;

/**
 * A headline row of kind 直播 (item_headline_zb_list).
 */
public class HeadLineListItemZBViewModel extends HeadLineItemBaseViewModel {

    public HeadLineListItemZBViewModel(ArticleBean bean, Context context) {
        super(bean, context);
    }
}
