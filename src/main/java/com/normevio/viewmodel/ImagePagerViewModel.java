/*
 * Handles the gallery's buttons. Back and save go to the contract. Share and comment read their
 * URLs from the extras of the Activity that is the context, and they show a toast instead of
 * acting when the extra is null or empty. The context must be an Activity, since it is cast both
 * to read the intent and for ShareAction. onReset clears the contract and the context.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.normevio.activity.WebViewActivity;
import com.normevio.base.BaseViewModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * The article's picture gallery bar: back leaves with the gallery's animation, save keeps the
 * picture shown, share sends the article (extra acticle_url, with its title and description) to
 * WeChat, and comment opens the article's comment page (extra comment_url) when it has one.
 */
public class ImagePagerViewModel extends BaseViewModel {

    private final String articleId;
    private final String articleTitle;
    private final String description;
    private ImagePagerViewModelContract contract;

    public ImagePagerViewModel(Context context, String articleId, String articleTitle, String description,
                               ImagePagerViewModelContract contract) {
        this.mContext = context;
        this.articleId = articleId;
        this.articleTitle = articleTitle;
        this.description = description;
        this.contract = contract;
    }

    @Override
    public void onInit() {
    }

    public void onClickBack() {
        // Once onReset has cleared the contract, back and save do nothing.
        if (contract != null) {
            contract.exitTransAnim();
        }
    }

    public void onClickSave() {
        if (contract != null) {
            contract.savePicture();
        }
    }

    public void onClickShare() {
        // The URL is read when the button is tapped, from the extra named acticle_url.
        String url = ((Activity) mContext).getIntent().getStringExtra("acticle_url");
        if (TextUtils.isEmpty(url)) {
            showToast("暂无可分享的文章");
            return;
        }
        // The shared card carries the URL together with the title and description given to the
        // constructor.
        UMWeb web = new UMWeb(url);
        web.setTitle(articleTitle);
        web.setDescription(description);
        // The only platform is WeChat. A result shows 分享成功 and an error shows 分享失败; start and
        // cancel show nothing.
        new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable t) {
                        showToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                    }
                }).share();
    }

    public void onClickComment() {
        String url = ((Activity) mContext).getIntent().getStringExtra("comment_url");
        if (TextUtils.isEmpty(url)) {
            showToast("暂无评论");
            return;
        }
        // The comment page opens in WebViewActivity, with "评论" as its name and the extra's URL.
        mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("name", "评论").putExtra("url", url));
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        contract = null;
        unsubcrible();
        mContext = null;
    }
}
