package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.ArticleOrderBean;

/**
 * An ordered article (item_order_article): its title and picture; lift puts another row's article
 * in a reused holder, onReset empties it.
 */
public class OrderArticleItemViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();

    public OrderArticleItemViewModel(Context context, ArticleOrderBean.DataBean bean) {
        this.mContext = context;
        lift(bean);
    }

    public void lift(ArticleOrderBean.DataBean bean) {
        title.set(bean.getTitle());
        image.set(bean.getImage());
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        title.set(null);
        image.set(null);
    }
}
