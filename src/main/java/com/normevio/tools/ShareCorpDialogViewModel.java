/*
 * Builds the five share targets of a share sheet and carries out a tap on one of them. The screen
 * gets the list through the contract in onInit. It must call setShareWxSetting and
 * setUMShareListener before any tap. Each tap goes to onItemClick. Copy-link and cancel both end
 * by posting SHAREDIALOGDISS.
 */
package com.normevio.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.normevio.R;
import com.normevio.base.BaseViewModel;
import com.normevio.common.rx.RxManager;
import com.normevio.tools.bean.ShareEntry;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * The share sheet of a company page: WeChat friends, WeChat moments (with the group title), QQ,
 * Weibo and copying the link; cancel closes the sheet (RxBus SHAREDIALOGDISS).
 */
public class ShareCorpDialogViewModel extends BaseViewModel {

    private ShareDialogViewModelContract contract;
    private String title;
    private String url;
    private String desc;
    private UMImage image;
    private String groupTitle;
    private UMShareListener shareListener;
    /**
     * Each view model owns its own RxManager, and onReset clears it.
     */
    private RxManager rxManager = new RxManager();

    public ShareCorpDialogViewModel(Context context, ShareDialogViewModelContract contract) {
        this.mContext = context;
        this.contract = contract;
    }

    @Override
    public void onInit() {
        List<ShareEntry> list = new ArrayList<>();
        list.add(new ShareEntry("微信好友", R.drawable.share_icon_wechat, SHARE_MEDIA.WEIXIN));
        list.add(new ShareEntry("朋友圈", R.drawable.share_icon_circle, SHARE_MEDIA.WEIXIN_CIRCLE));
        list.add(new ShareEntry("QQ", R.drawable.share_icon_qq, SHARE_MEDIA.QQ));
        list.add(new ShareEntry("微博", R.drawable.share_icon_sina, SHARE_MEDIA.SINA));
        // A null platform marks the copy-link entry, and onItemClick tests for exactly that.
        list.add(new ShareEntry("复制链接", R.drawable.share_icon_link, null));
        contract.getData(list);
    }

    public void setShareWxSetting(String title, String url, String desc, UMImage image, String groupTitle) {
        this.title = title;
        this.url = url;
        this.desc = desc;
        this.image = image;
        this.groupTitle = groupTitle;
    }

    public void setUMShareListener(UMShareListener listener) {
        this.shareListener = listener;
    }

    /**
     * item must be a ShareEntry, as ShareAdapter passes it. The fields from setShareWxSetting are
     * read now, at tap time, so they must be set first.
     */
    public void onItemClick(int position, Object item, View view) {
        SHARE_MEDIA media = ((ShareEntry) item).getMedia();
        if (media == null) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
            showToast("链接已复制");
            // Copying also closes the sheet, through the same event as cancel.
            onClickCancel();
            return;
        }
        UMWeb web = new UMWeb(url);
        // Only WeChat moments takes groupTitle as its title; the other three platforms take title.
        web.setTitle(media == SHARE_MEDIA.WEIXIN_CIRCLE ? groupTitle : title);
        web.setDescription(desc);
        web.setThumb(image);
        // mContext must be an Activity here, or the cast throws ClassCastException; the outcome of
        // the share reaches shareListener.
        new ShareAction((Activity) mContext).setPlatform(media).withMedia(web).setCallback(shareListener).share();
    }

    public void onClickCancel() {
        rxManager.post("SHAREDIALOGDISS", null);
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        unsubcrible();
        rxManager.clear();
        // Once contract is null, onInit would dereference it, so onInit belongs before onReset.
        contract = null;
        shareListener = null;
    }
}
