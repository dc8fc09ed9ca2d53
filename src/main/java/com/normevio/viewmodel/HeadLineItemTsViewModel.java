package com.normevio.viewmodel;

import android.content.Context;

import com.normevio.bean.ArticleBean;

/**
 * A headline row of kind 图说 (item_headline_ts_list).
 */
public class HeadLineItemTsViewModel extends HeadLineItemBaseViewModel {

    public HeadLineItemTsViewModel(ArticleBean bean, Context context) {
        super(bean, context);
    }
}
