/*
 * Adds the name and avatar of the article's member to the shared headline row; both are set on
 * every setBean call, and become "" and null when the article has no member.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.bean.ArticleBean;

/**
 * A headline row of an ebNumber account's article (item_headline_normevio): the article and its
 * account's name and avatar.
 */
public class HeadLineItemNormevioNumberViewModel extends HeadLineItemBaseViewModel {

    public ObservableField<String> name;
    public ObservableField<String> avatar;

    public HeadLineItemNormevioNumberViewModel(ArticleBean bean, Context context) {
        super(bean, context);
    }

    @Override
    public void setBean(ArticleBean bean) {
        super.setBean(bean);
        // The fields are created here, not in initializers, because the super constructor calls
        // this override before this class's field initializers run; an initializer would run
        // afterwards and replace the fields just filled.
        if (name == null) {
            name = new ObservableField<>();
            avatar = new ObservableField<>();
        }
        name.set(bean.getMember() == null ? "" : bean.getMember().getNickname());
        avatar.set(bean.getMember() == null ? null : bean.getMember().getAvatar());
    }
}
