package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.Entry;
import com.normevio.bean.RelationArticleBean;

/**
 * A related-reading row of the article page (item_article_about_read): a
 * RelationArticleBean.RelationArticleListBean's title, picture and time (its marks are put in the
 * tag row by ArticleAboutReadAdapter). setEntry puts another article in a reused holder.
 */
public class ArticleAboutReadItemViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();

    public ArticleAboutReadItemViewModel(Entry entry, Context context) {
        this.mContext = context;
        setEntry(entry);
    }

    public void setEntry(Entry entry) {
        if (entry instanceof RelationArticleBean.RelationArticleListBean) {
            RelationArticleBean.RelationArticleListBean article = (RelationArticleBean.RelationArticleListBean) entry;
            title.set(article.getTitle());
            image.set(article.getImage());
            time.set(article.getTime());
        }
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
