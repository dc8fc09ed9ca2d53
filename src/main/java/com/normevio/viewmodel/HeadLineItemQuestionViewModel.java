package com.normevio.viewmodel;

import android.content.Context;

import com.normevio.bean.ArticleBean;

/**
 * A headline row of kind 问答 (item_headline_question_top).
 */
public class HeadLineItemQuestionViewModel extends HeadLineItemBaseViewModel {

    public HeadLineItemQuestionViewModel(ArticleBean bean, Context context) {
        super(bean, context);
    }
}
