package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.normevio.R;
import com.normevio.base.BaseViewModel;
import com.normevio.bean.ArticleBean;

import java.util.HashSet;
import java.util.Set;

/**
 * What every headline row shows of its article: title (grey once read in this run), picture (hidden
 * without one) and time (hidden when the row's tags say so: timeVis).
 */
public abstract class HeadLineItemBaseViewModel extends BaseViewModel {

    /** Articles opened from a headline list in this run. */
    private static final Set<Integer> READ = new HashSet<>();

    public ObservableField<String> title = new ObservableField<>();
    public ObservableInt titleColor = new ObservableInt();
    public ObservableField<String> image = new ObservableField<>();
    public ObservableInt imageVis = new ObservableInt(View.GONE);
    public ObservableField<String> time = new ObservableField<>();
    public ObservableInt timeVis = new ObservableInt(View.VISIBLE);

    protected ArticleBean bean;

    protected HeadLineItemBaseViewModel(ArticleBean bean, Context context) {
        this.mContext = context;
        setBean(bean);
    }

    public void setBean(ArticleBean bean) {
        this.bean = bean;
        title.set(bean.getTitle());
        image.set(bean.getImage());
        imageVis.set(TextUtils.isEmpty(bean.getImage()) ? View.GONE : View.VISIBLE);
        time.set(bean.getTime());
        titleColor.set(mContext.getResources().getColor(READ.contains(bean.getId()) ? R.color.color_999999 : R.color.color_1c1c1c));
    }

    /**
     * 已读的标题变灰
     */
    public void setReadRecordColor() {
        READ.add(bean.getId());
        titleColor.set(mContext.getResources().getColor(R.color.color_999999));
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
