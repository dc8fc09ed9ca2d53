/*
 * Drives the meeting live screen. onInit takes the meeting id from a VIEW intent's content_id
 * query parameter or from the caller_resource_id extra. onLoadData fetches the first page with
 * getConferenceLive, and loadMore asks getConferenceLiveMore for updates after lastTime. Both
 * answers go through one callback, which shows the header picture on a first page, cuts the
 * updates into day sections with sections and hands the rows to the contract together with the
 * refresh flag. lastTime and lastDay carry state from one page to the next, so a page that
 * continues the same day adds no repeated day header. The static share, comments, link and
 * pictures helpers take a Context and need no instance; the instance methods pass them mContext.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.normevio.activity.CommentActivity;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.ConferenceLiveBean;
import com.normevio.bean.ConferenceLiveSection;
import com.normevio.common.view.ceil.bean.RcvSectionWrapper;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.util.ActivityUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议直播: the live updates of a meeting (caller_resource_id, or a link's content_id), newest
 * first, grouped into days (getConferenceLive; more after the last update's time through
 * getConferenceLiveMore), the meeting's picture on top; an update's buttons share it as a picture,
 * open its comments, its link or its pictures.
 */
public class ConferenceLiveViewModel extends BaseLoadingViewModel {

    /**
     * Set to null by onReset; both callback paths return early once it is null.
     */
    private ConferenceLiveViewModelContract contract;
    private ApiClient<ConferenceLiveBean> client;
    private String meetingId;
    /**
     * The time of the last update received. While it is empty, loadMore reports the end instead of
     * sending a request, and a page with no updates leaves it unchanged.
     */
    private String lastTime;
    /**
     * The day the shown rows end with. It is passed to sections for later pages, so rows that
     * continue that day get no second header.
     */
    private String lastDay;

    public ConferenceLiveViewModel(Context context, ConferenceLiveViewModelContract contract) {
        this.mContext = context;
        this.contract = contract;
    }

    @Override
    public void onInit() {
        initLoading("暂无直播");
        Intent intent = ((Activity) mContext).getIntent();
        // A VIEW intent with data supplies the id as the content_id query parameter; any other
        // intent uses the extra. Either way the id may be null and is sent as it is.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            meetingId = intent.getData().getQueryParameter("content_id");
        } else {
            meetingId = intent.getStringExtra("caller_resource_id");
        }
    }

    /**
     * The first page (also pull-to-refresh).
     */
    @Override
    public void onLoadData(Object extra) {
        // mIsContent becomes true after the first answer, so later refreshes do not cover the
        // shown list with the loading view.
        if (!mIsContent) {
            showLoadingVisible();
        }
        client = new ApiClient<>();
        // true marks this as a first page, so the header is shown and the rows are not offset by
        // an earlier lastDay.
        client.reqApiJson("getConferenceLive", meetingId).updateUI(callback(true));
    }

    public void loadMore() {
        // This is also the case before any page has arrived, or when the pages so far had no
        // updates.
        if (TextUtils.isEmpty(lastTime)) {
            contract.showFooterEnd();
            return;
        }
        client = new ApiClient<>();
        client.reqApiJson("getConferenceLiveMore", meetingId, lastTime).updateUI(callback(false));
    }

    private Callback<ConferenceLiveBean> callback(final boolean isRefresh) {
        return new Callback<ConferenceLiveBean>() {
            @Override
            public void onSuccess(ConferenceLiveBean data) {
                if (contract == null) {
                    return;
                }
                // Content is shown and mIsContent set before the null check, so a null answer also
                // leaves the loading view.
                showContent();
                mIsContent = true;
                contract.onCompletedRefersh();
                // A null answer takes the error path: a toast for a first page, showData(null,
                // false) for a later one.
                if (data == null) {
                    onError(null);
                    return;
                }
                // The meeting picture is shown only on a first page; later pages leave the header
                // alone.
                if (isRefresh && data.getMeeting() != null) {
                    contract.showHeaderImg(data.getMeeting());
                }
                List<ConferenceLiveBean.LiveBean> lives = data.getLiveList();
                if (lives != null && !lives.isEmpty()) {
                    // The page's last update becomes the point after which getConferenceLiveMore
                    // continues.
                    lastTime = lives.get(lives.size() - 1).getTime();
                }
                List<RcvSectionWrapper<ConferenceLiveSection, ConferenceLiveBean.LiveBean>> rows =
                        sections(lives, isRefresh ? null : lastDay);
                if (lives != null && !lives.isEmpty()) {
                    // lastDay moves only when the page had updates, matching lastTime.
                    lastDay = day(lives.get(lives.size() - 1));
                }
                // The flag tells the contract whether these rows are a first page or follow the
                // rows already shown.
                contract.showData(rows, isRefresh);
            }

            @Override
            public void onError(Throwable e) {
                if (contract == null) {
                    return;
                }
                showContent();
                contract.onCompletedRefersh();
                // A failed first page only shows a toast; a failed later page is handed to the
                // contract as null rows with false.
                if (isRefresh) {
                    showToast("网络不给力");
                } else {
                    contract.showData(null, false);
                }
            }
        };
    }

    static String day(ConferenceLiveBean.LiveBean live) {
        // Returns the text before the first space of the time, so "X Y" gives "X"; a null time
        // gives "", and all such updates fall under one "" section.
        return live.getTime() == null ? "" : live.getTime().split(" ")[0];
    }

    /**
     * The updates with a section row before each new day ("yyyy-MM-dd" of the update's time);
     * day: the day the rows shown so far end with (null for a first page).
     */
    public static <L extends ConferenceLiveBean.LiveBean> List<RcvSectionWrapper<ConferenceLiveSection, L>> sections(List<L> lives, String day) {
        // A section row wraps a section with a null item, and an update row wraps the update with
        // a null section. For days D, D, E with day null, the result is [section D, D1, D2,
        // section E, E1]; with day D it is [D1, D2, section E, E1]. A null list gives an empty
        // list.
        List<RcvSectionWrapper<ConferenceLiveSection, L>> rows = new ArrayList<>();
        if (lives == null) {
            return rows;
        }
        for (L live : lives) {
            String d = day(live);
            // d is never null, so with a null day the first update always gets a header.
            if (!d.equals(day)) {
                ConferenceLiveSection section = new ConferenceLiveSection();
                section.setSection(d);
                rows.add(new RcvSectionWrapper<ConferenceLiveSection, L>(section, null));
                // Reassigning the parameter affects only this loop; the caller's lastDay is
                // updated separately.
                day = d;
            }
            rows.add(new RcvSectionWrapper<ConferenceLiveSection, L>(null, live));
        }
        return rows;
    }

    /**
     * Offers the update's picture to the share platforms.
     */
    public void showShareDialog(final Bitmap bitmap, ConferenceLiveBean.LiveBean bean) {
        share(mContext, bitmap);
    }

    public static void share(final Context context, final Bitmap bitmap) {
        // The platform order matches the item labels, so the tapped index picks the platform;
        // context must be an Activity for ShareAction.
        final SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA};
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "朋友圈", "微博"}, (dialog, which) ->
                        new ShareAction((Activity) context).setPlatform(platforms[which])
                                .withMedia(new UMImage(context, bitmap))
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA media) {
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA media) {
                                        // Only a finished share or a failed one shows a toast;
                                        // start and cancel stay silent.
                                        com.normevio.common.utils.ToastCommom.getToastCommom().toastShow(context, "分享成功");
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA media, Throwable t) {
                                        com.normevio.common.utils.ToastCommom.getToastCommom().toastShow(context, "分享失败");
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA media) {
                                    }
                                }).share())
                .show();
    }

    public void commentClick(ConferenceLiveBean.LiveBean bean) {
        comments(mContext, bean, 0);
    }

    /**
     * Opens the comment list for the update as resource type "live" with its id as text;
     * commentClick passes live_type 0.
     */
    public static void comments(Context context, ConferenceLiveBean.LiveBean bean, int liveType) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("caller_resource_id", String.valueOf(bean.getId()));
        intent.putExtra("callerResourceType", "live");
        intent.putExtra("live_type", liveType);
        context.startActivity(intent);
    }

    public void linkClick(ConferenceLiveBean.LiveBean bean) {
        link(mContext, bean);
    }

    public static void link(Context context, ConferenceLiveBean.LiveBean bean) {
        ConferenceLiveBean.LinkBean link = bean.getLink();
        // An update without a link does nothing; otherwise the link's type, id and url choose the
        // screen to open.
        if (link != null) {
            ActivityUtil.commonSatrtActivitys(context, link.getType(), String.valueOf(link.getId()), link.getUrl(),
                    "", "", "", "", -1, null, "", "");
        }
    }

    /**
     * Opens the update's pictures, growing from the picture tapped.
     */
    public void jumpAnimation(ConferenceLiveBean.LiveBean bean, View view) {
        pictures(mContext, bean, view);
    }

    public static void pictures(Context context, ConferenceLiveBean.LiveBean bean, View view) {
        ArrayList<String> images = new ArrayList<>();
        // The image list takes precedence over the single image, and an update with neither
        // returns without opening anything.
        if (bean.getImageList() != null && !bean.getImageList().isEmpty()) {
            images.addAll(bean.getImageList());
        } else if (!TextUtils.isEmpty(bean.getImage())) {
            images.add(bean.getImage());
        }
        if (images.isEmpty()) {
            return;
        }
        // The tapped view's screen position and size go with the intent so the pager can grow from
        // it; it always starts at index 0.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Intent intent = new Intent();
        intent.setClassName(context, "com.normevio.activity.ImagePagerActivity");
        intent.putStringArrayListExtra("image_urls", images);
        intent.putExtra("image_index", 0);
        intent.putExtra("orig_x", location[0]);
        intent.putExtra("orig_y", location[1]);
        intent.putExtra("orig_width", view.getWidth());
        intent.putExtra("orig_height", view.getHeight());
        context.startActivity(intent);
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onReset() {
        // Resets the latest request and drops the contract before the base class resets its
        // loading state.
        if (client != null) {
            client.reset();
        }
        contract = null;
        super.onReset();
    }
}
