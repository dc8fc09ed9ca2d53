package com.normevio.viewmodel;

import android.content.Context;

import com.normevio.bean.ArticleBean;

/**
 * A headline row of kind 专题 (item_headline_topic).
 */
public class HeadLineItemTopicViewModel extends HeadLineItemBaseViewModel {

    public HeadLineItemTopicViewModel(ArticleBean bean, Context context) {
        super(bean, context);
    }
}
