/*
 * Requests one conference order's invitation when onInit runs and fills four bindable lines from
 * the answer. showShareDialog lets the reader pick a platform for a bitmap of the letter. The
 * order id comes from the Activity intent and the user id from CacheDataSource; each is sent as ""
 * when null. onReset stops the request and clears mContext, and the callbacks check mContext, so
 * an answer after reset changes nothing and shows no toast.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Bitmap;

import com.normevio.base.BaseViewModel;
import com.normevio.base.data.ConferenceOrderDetailBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

/**
 * 会议订单邀请函: the invitation of the order named by the extra INTENT_ORDER_NUMBER
 * (getConferenceOrderDetail: id, uid): who is invited, to which meeting, when and where. The
 * share button offers WeChat, Moments and QQ for the letter's picture.
 */
public class InvitationViewModel extends BaseViewModel {

    /**
     * The order must match the dialog's labels, because the tapped index selects the platform: 0
     * 微信 is WEIXIN, 1 朋友圈 is WEIXIN_CIRCLE, and 2 QQ is QQ.
     */
    static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};

    /**
     * The four lines are null until a usable answer arrives.
     */
    public ObservableField<String> guest = new ObservableField<>();
    public ObservableField<String> meetingName = new ObservableField<>();
    public ObservableField<String> meetingTime = new ObservableField<>();
    public ObservableField<String> meetingAddress = new ObservableField<>();

    private ApiClient<ConferenceOrderDetailBean> client;

    public InvitationViewModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void onInit() {
        Map<String, String> map = new HashMap<>();
        // The context must be an Activity, because its intent supplies the order id.
        String id = ((Activity) mContext).getIntent().getStringExtra("INTENT_ORDER_NUMBER");
        // A missing extra is sent as "", not left out of the map.
        map.put("id", id == null ? "" : id);
        map.put("uid", CacheDataSource.getUserId() == null ? "" : CacheDataSource.getUserId());
        client = new ApiClient<>();
        client.reqApiJson("getConferenceOrderDetail", map).updateUI(new Callback<ConferenceOrderDetailBean>() {
            @Override
            public void onSuccess(ConferenceOrderDetailBean data) {
                // An answer with no meeting leaves all four lines unchanged, even if it has an
                // enroll.
                if (mContext == null || data == null || data.getMeeting() == null) {
                    return;
                }
                // An enroll name of 张三 gives "尊敬的 张三："; without an enroll, the line becomes "".
                guest.set(data.getEnroll() == null ? "" : "尊敬的 " + data.getEnroll().getName() + "：");
                meetingName.set(data.getMeeting().getName());
                // The time and the address are shown after the fixed labels 时间： and 地点：.
                meetingTime.set("时间：" + data.getMeeting().getTime());
                meetingAddress.set("地点：" + data.getMeeting().getAddress());
            }

            @Override
            public void onError(Throwable e) {
                if (mContext != null) {
                    // A failed request only shows a toast; the lines keep their earlier values.
                    showToast("网络不给力");
                }
            }
        });
    }

    /**
     * 分享邀请函图片
     */
    public void showShareDialog(final Bitmap bitmap) {
        // Every choice in the dialog shares the same bitmap passed in, as a UMImage, to the chosen
        // platform.
        new AlertDialog.Builder(mContext)
                .setTitle("分享到")
                .setItems(new String[]{"微信", "朋友圈", "QQ"}, (dialog, which) ->
                        new ShareAction((Activity) mContext)
                                .setPlatform(PLATFORMS[which])
                                .withMedia(new UMImage(mContext, bitmap))
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA media) {
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA media) {
                                        // Only a result or an error gives feedback; start and
                                        // cancel are silent.
                                        showToast("分享成功");
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA media, Throwable throwable) {
                                        showToast("分享失败");
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA media) {
                                    }
                                })
                                .share())
                .show();
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        // The request is stopped before mContext is cleared.
        if (client != null) {
            client.reset();
        }
        unsubcrible();
        mContext = null;
    }
}
