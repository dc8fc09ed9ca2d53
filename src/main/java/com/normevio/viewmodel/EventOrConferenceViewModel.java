/*
 * Loads an event's live updates page by page and hands them, grouped into sections, to the page
 * through the contract. onInit must run first to read the live id and type, either from a view
 * link or from intent extras. onLoadData then fetches the first page, and loadMore fetches the
 * page after lastTime. Both requests share one callback factory, which keeps lastTime and lastDay
 * from the last update seen so the next page continues from it. onReset clears the contract so
 * that late answers are ignored.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.ConferenceLiveBean;
import com.normevio.bean.ConferenceLiveSection;
import com.normevio.common.view.ceil.bean.RcvSectionWrapper;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.List;

/**
 * 事件/发布会直播: the live updates of an event (LIVE_TYPE 14, 15 or 19 and LIVE_ID, or a link's
 * type and content_id), newest first, grouped into days (getEventOrConferenceLive; more after the
 * last update's time through getEventOrConferenceLiveMore), the event on top; an update's buttons
 * work as on the meeting page.
 */
public class EventOrConferenceViewModel extends BaseLoadingViewModel {

    /**
     * Set to null by onReset, and every callback checks it first, so a response that arrives after
     * teardown changes nothing.
     */
    private EventOrConferenceLiveViewModelContract contract;
    private ApiClient<ConferenceLiveBean> client;
    private String liveId;
    private String liveType;
    /**
     * Time of the last update received, which is sent with the next loadMore; it stays null until
     * a page brings at least one update.
     */
    private String lastTime;
    /**
     * Day of the last update received, which is handed to the section builder for later pages; the
     * first page passes null instead.
     */
    private String lastDay;

    public EventOrConferenceViewModel(Context context, EventOrConferenceLiveViewModelContract contract) {
        this.mContext = context;
        this.contract = contract;
    }

    @Override
    public void onInit() {
        initLoading("暂无直播");
        Intent intent = ((Activity) mContext).getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            liveId = intent.getData().getQueryParameter("content_id");
            liveType = intent.getData().getQueryParameter("type");
        } else {
            // Missing extras fall back to -1, so liveId and liveType become "-1"; with LIVE_ID 42
            // and LIVE_TYPE 15 they become "42" and "15".
            liveId = String.valueOf(intent.getIntExtra("LIVE_ID", -1));
            liveType = String.valueOf(intent.getIntExtra("LIVE_TYPE", -1));
        }
    }

    /**
     * The first page (also pull-to-refresh).
     */
    @Override
    public void onLoadData(Object extra) {
        // The first successful answer sets mIsContent, so later refreshes keep the list on screen
        // instead of showing the full loading view.
        if (!mIsContent) {
            showLoadingVisible();
        }
        client = new ApiClient<>();
        client.reqApiJson("getEventOrConferenceLive", liveId, liveType).updateUI(callback(true));
    }

    public void loadMore() {
        // Without a known last time no further page can be asked for, so the footer shows the end
        // instead.
        if (TextUtils.isEmpty(lastTime)) {
            contract.showFooterEnd();
            return;
        }
        client = new ApiClient<>();
        client.reqApiJson("getEventOrConferenceLiveMore", liveId, liveType, lastTime).updateUI(callback(false));
    }

    private Callback<ConferenceLiveBean> callback(final boolean isRefresh) {
        return new Callback<ConferenceLiveBean>() {
            @Override
            public void onSuccess(ConferenceLiveBean data) {
                if (contract == null) {
                    return;
                }
                showContent();
                mIsContent = true;
                contract.onCompletedRefersh();
                // A null body is handled as a failure; the refresh indicator has already been
                // stopped above.
                if (data == null) {
                    onError(null);
                    return;
                }
                if (isRefresh && data.getEvent() != null) {
                    contract.showHeader(data.getEvent());
                }
                List<ConferenceLiveBean.LiveBean> lives = data.getLiveList();
                if (lives != null && !lives.isEmpty()) {
                    lastTime = lives.get(lives.size() - 1).getTime();
                }
                List<RcvSectionWrapper<ConferenceLiveSection, ConferenceLiveBean.LiveBean>> rows =
                        ConferenceLiveViewModel.sections(lives, isRefresh ? null : lastDay);
                if (lives != null && !lives.isEmpty()) {
                    lastDay = ConferenceLiveViewModel.day(lives.get(lives.size() - 1));
                }
                contract.showData(rows, isRefresh);
            }

            @Override
            public void onError(Throwable e) {
                if (contract == null) {
                    return;
                }
                showContent();
                contract.onCompletedRefersh();
                // A failed refresh keeps the shown list and only shows a toast, while a failed
                // load-more passes null data for the appended page.
                if (isRefresh) {
                    showToast("网络不给力");
                } else {
                    contract.showData(null, false);
                }
            }
        };
    }

    /**
     * Offers the update's picture to the share platforms.
     */
    public void showShareDialog(final Bitmap bitmap, ConferenceLiveBean.LiveBean bean) {
        ConferenceLiveViewModel.share(mContext, bitmap);
    }

    public void commentClick(ConferenceLiveBean.LiveBean bean) {
        // liveType is parsed as an int here, so it must hold digits such as "15", whether it came
        // from the extras or from the link.
        ConferenceLiveViewModel.comments(mContext, bean, Integer.parseInt(liveType));
    }

    public void linkClick(ConferenceLiveBean.LiveBean bean) {
        ConferenceLiveViewModel.link(mContext, bean);
    }

    /**
     * Opens the update's pictures, growing from the picture tapped.
     */
    public void jumpAnimation(ConferenceLiveBean.LiveBean bean, View view) {
        ConferenceLiveViewModel.pictures(mContext, bean, view);
    }

    /**
     * Pull-to-refresh: the first page again.
     */
    public void onRefresh() {
        onLoadData(null);
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onReset() {
        if (client != null) {
            client.reset();
        }
        contract = null;
        super.onReset();
    }
}
