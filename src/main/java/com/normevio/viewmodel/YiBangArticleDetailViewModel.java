/*
 * Drives the article detail screen: a call to getYiBangArticleDetail picks one of two requests by
 * ebArticleStyle and publishes the answer through one of two LiveData streams. The loading state
 * inherited from BaseLoadingViewModel switches between the loading, content, empty and no-network
 * pages. Observers only get the read-only LiveData views, and the mutable holders stay private.
 * onDestroy resets whichever clients were made.
 */
package com.normevio.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.normevio.activity.YiBangArticleDetailActivity;
import com.normevio.base.mvvm.base.BaseLoadingViewModel;
import com.normevio.bean.ArticleDetailBean;
import com.normevio.bean.EbNumberArticleBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Article detail (mvvm variant): loads a normal article (getNewArticle, with its style) or an
 * ebNumber article (getEbNumberArticle) and hands it to the screen through getNowContents /
 * getEbNumberNowContents; fragmentVisible and viewPagerVisible choose the single page or the
 * pager. No id, no answer or an empty one shows the empty page; a failure the no-network page.
 */
public class YiBangArticleDetailViewModel extends BaseLoadingViewModel {

    /**
     * Both start GONE, and nothing in this class changes them.
     */
    public ObservableInt fragmentVisible = new ObservableInt(View.GONE);
    public ObservableInt viewPagerVisible = new ObservableInt(View.GONE);

    private final MutableLiveData<ArticleDetailBean> nowContents = new MutableLiveData<>();
    private final MutableLiveData<EbNumberArticleBean> ebNumberNowContents = new MutableLiveData<>();
    private ApiClient<ArticleDetailBean> articleClient;
    private ApiClient<EbNumberArticleBean> ebNumberClient;

    public YiBangArticleDetailViewModel(@NonNull Application application) {
        super(application);
        initLoading("文章不存在");
    }

    public LiveData<ArticleDetailBean> getNowContents() {
        return nowContents;
    }

    public LiveData<EbNumberArticleBean> getEbNumberNowContents() {
        return ebNumberNowContents;
    }

    /**
     * A null or empty articleId shows the empty page without any request; otherwise the loading
     * page shows until one of the callbacks below replaces it.
     */
    public void getYiBangArticleDetail(String articleId, int ebArticleStyle, String from, String readArticleTitle,
                                       int readArticleStyle, String channelId) {
        if (TextUtils.isEmpty(articleId)) {
            showNoData();
            return;
        }
        showLoadingVisible();
        // Only STYLE_EBNUMBER takes the ebNumber request; every other style, including unknown
        // values, takes getNewArticle.
        if (ebArticleStyle == YiBangArticleDetailActivity.STYLE_EBNUMBER) {
            ebNumberClient = new ApiClient<>();
            ebNumberClient.reqApiJson("getEbNumberArticle", articleId).updateUI(new Callback<EbNumberArticleBean>() {
                @Override
                public void onSuccess(EbNumberArticleBean data) {
                    // An answer without a member counts as empty, just like a null one.
                    if (data == null || data.getMember() == null) {
                        showNoData();
                        return;
                    }
                    // The content page is shown before the value is set; setValue, unlike
                    // postValue, must run on the main thread.
                    showContent();
                    ebNumberNowContents.setValue(data);
                }

                @Override
                public void onError(Throwable e) {
                    showNoNet();
                }
            });
        } else {
            Map<String, String> params = new HashMap<>();
            // The style is sent as a string parameter beside the id, so a readArticleStyle of 2
            // gives the map {style=2}.
            params.put("style", String.valueOf(readArticleStyle));
            articleClient = new ApiClient<>();
            articleClient.reqApiJsonMapForParams("getNewArticle", params, articleId).updateUI(new Callback<ArticleDetailBean>() {
                @Override
                public void onSuccess(ArticleDetailBean data) {
                    // Here an answer without an article counts as empty.
                    if (data == null || data.getArticle() == null) {
                        showNoData();
                        return;
                    }
                    showContent();
                    nowContents.setValue(data);
                }

                @Override
                public void onError(Throwable e) {
                    // Any failure, not only a lost connection, shows the no-network page.
                    showNoNet();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each client is made only when its kind of article is requested, so either one may still
        // be null.
        if (articleClient != null) {
            articleClient.reset();
        }
        if (ebNumberClient != null) {
            ebNumberClient.reset();
        }
    }
}
