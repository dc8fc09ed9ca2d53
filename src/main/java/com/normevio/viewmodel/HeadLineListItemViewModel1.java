package com.normevio.viewmodel;

import android.content.Context;

import com.normevio.bean.ArticleBean;

/**
 * A headline row of kind 新闻 (item_headline_news).
 */
public class HeadLineListItemViewModel1 extends HeadLineItemBaseViewModel {

    public HeadLineListItemViewModel1(ArticleBean bean, Context context) {
        super(bean, context);
    }
}
