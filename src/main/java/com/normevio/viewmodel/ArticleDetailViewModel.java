/*
 * Drives the article screen through ArticleDetailViewModelContract. onInit reads the id and kind
 * from the launching intent, and onLoadData or a retry then calls normalLoad. Only a successful
 * article response starts the related-reading and comment requests. Every network callback checks
 * that the contract is still set, because destroy clears it together with the clients and the
 * RxBus subscription. setStyle must be called before loading, since style is sent with a normal
 * article request.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.normevio.activity.ArticleDetailActivity;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.base.data.po.ArticleDetail;
import com.normevio.base.data.po.ArticleDetail_Table;
import com.normevio.bean.ArticleCommentResponse;
import com.normevio.bean.ArticleDetailBean;
import com.normevio.bean.BaseLiveBean;
import com.normevio.bean.EbCheckFollowBean;
import com.normevio.bean.EbNumberArticleBean;
import com.normevio.bean.RelationArticleBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.rx.RxManager;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.util.ActivityUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.HashMap;
import java.util.Map;

/**
 * 文章详情: reads the article id (extra id, or content_id of a link) and its kind (ebNumberStyle),
 * loads a normal article (getNewArticle) or an ebNumber article (getEbNumberArticle) and hands it
 * to the screen, then the related reading and the comments (count and the first ones, loaded again
 * when a comment has been sent: RxBus "diss"); for an ebNumber article it checks whether the
 * signed-in reader follows its account. A normal article joins the reading history once it has
 * loaded; the collect control adds the article to a signed-in reader's favourites. Holds the
 * visibility of the single-fragment and paged layouts, of the header's account name, the colour
 * of the back arrow and the collect control's state.
 */
public class ArticleDetailViewModel extends BaseLoadingViewModel {

    /**
     * These are bindable layout defaults: the single-fragment layout is shown, the paged layout
     * and header name are hidden, the back arrow is not blue and the article is not collected.
     */
    public ObservableInt headerNormevioVis = new ObservableInt(View.GONE);
    public ObservableField<String> headerNormevioName = new ObservableField<>();
    public ObservableBoolean isBackBlue = new ObservableBoolean(false);
    public ObservableInt fragmentVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt viewPagerVisible = new ObservableInt(View.GONE);
    public ObservableBoolean isCollect = new ObservableBoolean(false);

    /**
     * Set in the constructor and nulled by destroy; callbacks that arrive later see null and do
     * nothing.
     */
    private ArticleDetailViewModelContract contract;
    private String articleId;
    private int ebNumberStyle;
    /**
     * Stays 0 unless setStyle is called before normalLoad.
     */
    private int style;
    /**
     * Each request keeps its latest client in a field so destroy can reset it; a new request
     * replaces the previous client.
     */
    private ApiClient<ArticleDetailBean> articleClient;
    private ApiClient<EbNumberArticleBean> ebNumberClient;
    private ApiClient<RelationArticleBean> relationClient;
    private ApiClient<EbCheckFollowBean> followClient;
    private ApiClient<ArticleCommentResponse> commentClient;
    private RxManager rxManager = new RxManager();
    private ApiClient<BaseLiveBean> collectClient;

    public ArticleDetailViewModel(Context context, ArticleDetailViewModelContract contract) {
        this.mContext = context;
        this.contract = contract;
        // A "diss" event reloads the comment count and first comments. The subscription lives
        // until destroy clears rxManager.
        rxManager.on("diss", o -> loadComments());
    }

    @Override
    public void onInit() {
        initLoading("文章不存在");
        // Requires mContext to be the launching Activity.
        Intent intent = ((Activity) mContext).getIntent();
        // A link opened with ACTION_VIEW carries its id in content_id. Type 13 marks an ebNumber
        // article; any other type, or none, marks a normal one.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            articleId = intent.getData().getQueryParameter("content_id");
            ebNumberStyle = "13".equals(intent.getData().getQueryParameter("type"))
                    ? ArticleDetailActivity.STYLE_EBNUMBER : ArticleDetailActivity.STYLE_ARTICLE;
        } else {
            // Otherwise the id comes from the extra, and without ebNumberStyle the article is
            // treated as normal.
            articleId = intent.getStringExtra("id");
            ebNumberStyle = intent.getIntExtra("ebNumberStyle", ArticleDetailActivity.STYLE_ARTICLE);
        }
    }

    /**
     * 数据维度, sent with the article request.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public void onLoadData(Object extra) {
        // The loading state is shown before the request so the page is not blank while waiting.
        showLoadingVisible();
        normalLoad();
    }

    /**
     * Loads the article (again).
     */
    public void normalLoad() {
        // A missing or empty id shows the no-data state without making any request.
        if (TextUtils.isEmpty(articleId)) {
            showNoData();
            return;
        }
        if (ebNumberStyle == ArticleDetailActivity.STYLE_EBNUMBER) {
            ebNumberClient = new ApiClient<>();
            ebNumberClient.reqApiJson("getEbNumberArticle", articleId)
                    .updateUI(new Callback<EbNumberArticleBean>() {
                        @Override
                        public void onSuccess(EbNumberArticleBean data) {
                            if (contract == null) {
                                return;
                            }
                            // An ebNumber article without its member is treated as missing.
                            if (data == null || data.getMember() == null) {
                                showNoData();
                                return;
                            }
                            // The account nickname is set before the screen receives the article.
                            headerNormevioName.set(data.getMember().getNickname());
                            contract.showEbNumberLoadData(data);
                            // In both branches, related reading and comments are requested only
                            // after the article itself has arrived.
                            loadRelation();
                            loadComments();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure of the article request switches to the no-network page,
                            // whose retry runs onNoNetClick.
                            showNoNet();
                        }
                    });
        } else {
            Map<String, String> params = new HashMap<>();
            // style is sent as its decimal text, "0" when setStyle was never called.
            params.put("style", String.valueOf(style));
            articleClient = new ApiClient<>();
            articleClient.reqApiJsonMapForParams("getNewArticle", params, articleId)
                    .updateUI(new Callback<ArticleDetailBean>() {
                        @Override
                        public void onSuccess(ArticleDetailBean data) {
                            if (contract == null) {
                                return;
                            }
                            // A response with no article body shows the no-data message set in
                            // onInit.
                            if (data == null || data.getArticle() == null) {
                                showNoData();
                                return;
                            }
                            contract.showLoadData(data);
                            // Only normal articles are recorded in the reading history; the
                            // ebNumber branch records nothing.
                            recordReading(data.getArticle());
                            loadRelation();
                            loadComments();
                        }

                        @Override
                        public void onError(Throwable e) {
                            showNoNet();
                        }
                    });
        }
    }

    /**
     * 无网页面点击重新加载
     */
    @Override
    public void onNoNetClick() {
        showLoadingVisible();
        normalLoad();
    }

    /**
     * 相关阅读
     */
    private void loadRelation() {
        relationClient = new ApiClient<>();
        relationClient.reqApiJson("relatedReading", articleId)
                .updateUI(new Callback<RelationArticleBean>() {
                    @Override
                    public void onSuccess(RelationArticleBean data) {
                        // A null response, or a contract cleared by destroy, is ignored.
                        if (contract != null && data != null) {
                            contract.showRelationArticle(data);
                        }
                    }
                });
    }

    /**
     * 文章评论: the count and the first three comments of the article (an ebNumber article's are of
     * type articlebyuser).
     */
    private void loadComments() {
        Map<String, String> params = new HashMap<>();
        params.put("resource_id", articleId);
        // The same id is queried as articlebyuser for an ebNumber article and as article
        // otherwise.
        params.put("resource_type", ebNumberStyle == ArticleDetailActivity.STYLE_EBNUMBER ? "articlebyuser" : "article");
        params.put("size", "3");
        commentClient = new ApiClient<>();
        commentClient.reqApiJson("getArticleComment", params)
                .updateUI(new Callback<ArticleCommentResponse>() {
                    @Override
                    public void onSuccess(ArticleCommentResponse data) {
                        if (contract != null && data != null && data.getData() != null) {
                            contract.showArticleComment(data);
                        }
                    }
                });
    }

    /**
     * 检查关注状态 of the ebNumber account memberId; only a signed-in reader follows anyone.
     */
    public void checkFollow(int memberId) {
        // Without a signed-in reader no request is made, and the screen's follow state is left
        // unchanged.
        if (!CacheDataSource.isLoginState()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(memberId));
        followClient = new ApiClient<>();
        followClient.reqApiJson("checkFollow", params, "token")
                .updateUI(new Callback<EbCheckFollowBean>() {
                    @Override
                    public void onSuccess(EbCheckFollowBean data) {
                        if (contract != null && data != null) {
                            contract.changeFollow(data.getFollowed());
                        }
                    }
                });
    }

    /**
     * 阅读记录: the article joins the reading history (ArticleDetail, read_history_time in
     * seconds), or moves to its top when read before; an open history list reloads.
     */
    private void recordReading(ArticleDetailBean.ArticleBean article) {
        // Looks up an existing history row by article id, so a re-read updates that row instead of
        // adding a second one.
        ArticleDetail read = SQLite.select().from(ArticleDetail.class)
                .where(ArticleDetail_Table.t_articleid.eq(article.getId())).querySingle();
        if (read == null) {
            read = new ArticleDetail();
            read.setArticleId(article.getId());
        }
        read.setTitle(article.getTitle());
        read.setIcon(article.getImage());
        read.setType(article.getType());
        // Milliseconds are divided down to whole seconds; for example, 12345678 ms is stored as
        // "12345".
        read.setReadHistoryTime(String.valueOf(System.currentTimeMillis() / 1000));
        // save writes the row whether it was found or newly created.
        read.save();
        // Posted on every recorded read, with no payload.
        new RxManager().post("event_historyread_refresh", null);
    }

    /**
     * 收藏: the article joins the signed-in reader's favourites (addCollection); a reader who is
     * not signed in signs in first.
     */
    public void onClickCollect() {
        // Once a collect has succeeded, further taps do nothing; an empty id also sends nothing.
        if (isCollect.get() || TextUtils.isEmpty(articleId)) {
            return;
        }
        if (!CacheDataSource.isLoginState()) {
            ActivityUtil.jumpLogin(mContext);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", articleId);
        // The favourite's type follows the article kind: ebnumber or article.
        params.put("type", ebNumberStyle == ArticleDetailActivity.STYLE_EBNUMBER ? "ebnumber" : "article");
        params.put("uid", CacheDataSource.getUserId());
        collectClient = new ApiClient<>();
        collectClient.reqApiJson("addCollection", params)
                .updateUI(new Callback<BaseLiveBean>() {
                    @Override
                    public void onSuccess(BaseLiveBean data) {
                        // Only code 200 marks the article as collected; any other code just shows
                        // the server's message.
                        if (data != null && data.getCode() == 200) {
                            isCollect.set(true);
                        }
                        if (data != null) {
                            showToast(data.getMsg());
                        }
                    }
                });
    }

    /**
     * 返回
     */
    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    public void destroy() {
        // Clients that were never created are still null and are skipped.
        for (ApiClient client : new ApiClient[]{articleClient, ebNumberClient, relationClient, followClient, commentClient,
                collectClient}) {
            if (client != null) {
                client.reset();
            }
        }
        // Clearing the contract makes late callbacks return early.
        contract = null;
        // Ends the "diss" subscription registered in the constructor, so sent comments no longer
        // trigger reloads.
        rxManager.clear();
        // Runs after the clients are reset and the contract is cleared.
        onReset();
    }
}
