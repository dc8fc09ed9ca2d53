package com.normevio.viewmodel;

import android.content.Context;

import com.normevio.bean.ArticleBean;

/**
 * A headline row of kind 投票 (item_headline_vote).
 */
public class HeadLineItemVoteViewModel extends HeadLineItemBaseViewModel {

    public HeadLineItemVoteViewModel(ArticleBean bean, Context context) {
        super(bean, context);
    }
}
