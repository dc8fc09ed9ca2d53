package com.normevio.viewmodel;

import android.content.Context;

import com.normevio.activity.HotArticleActivity;
import com.normevio.bean.FindBean;
import com.normevio.util.ActivityUtil;

/**
 * The hot articles of the discover page (view_find_hot): a tapped article opens through
 * util.ActivityUtil by its type; "more" opens the 24-hour ranking (activity.HotArticleActivity).
 */
public class FindHomeHotItemViewModel extends FindHomeSectionViewModel {

    public FindHomeHotItemViewModel(Context context) {
        super(context, HotArticleActivity.class);
    }

    public void onHotItemClick(int position, Object item) {
        FindBean.HotArticleListBean article = (FindBean.HotArticleListBean) item;
        ActivityUtil.commonSatrtActivitys(mContext, article.getType(), String.valueOf(article.getId()), "",
                article.getTitle(), article.getImage(), "", "find", position, null, "", "");
    }
}
