/*
 * Turns one hot-article entry and its list position into bindable text for a row. The zero-based
 * position becomes the one-based rank shown and also picks the rank colour. The row loads nothing
 * itself, so its lifecycle hooks are empty.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.normevio.R;
import com.normevio.base.BaseViewModel;
import com.normevio.bean.FindHotArticleBean;

/**
 * One row of the hot article ranking: its rank (the first three in the accent colour), title,
 * time and read count.
 */
public class HotArticleItemViewModel extends BaseViewModel {

    public ObservableField<String> rank = new ObservableField<>();
    public ObservableInt rankColor = new ObservableInt();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> pv = new ObservableField<>();

    public HotArticleItemViewModel(FindHotArticleBean.HotArticleListBean bean, Context context, int position) {
        this.mContext = context;
        convert(bean, position);
    }

    public void convert(FindHotArticleBean.HotArticleListBean bean, int position) {
        // Position 0 shows "1", and position 9 shows "10".
        rank.set(String.valueOf(position + 1));
        // Positions 0, 1 and 2 (ranks 1 to 3) take color_ff9500; position 3 and every later one
        // takes color_999999.
        rankColor.set(mContext.getResources().getColor(position < 3 ? R.color.color_ff9500 : R.color.color_999999));
        title.set(bean.getTitle());
        time.set(bean.getTime());
        // The count is followed by 阅读, so a pv of 120 shows "120阅读".
        pv.set(bean.getPv() + "阅读");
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
