/*
 * Drives a picture story screen. onInit takes the story id from a link or an extra and calls
 * onLoadData, which sends two independent requests. One builds the pager adapter and the first
 * page label; the other fills the praise count and the praise state. The page listener uses count
 * from the pictures reply to label later pages. Praise and collect each send one request and set
 * their flags only on code 200. onReset cancels all four clients, resets the adapter, and drops
 * the view and the context; the pictures callback checks the context before building anything.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.normevio.adapter.ZoomViewPagerAdapter1;
import com.normevio.base.BaseViewModel;
import com.normevio.bean.BaseLiveBean;
import com.normevio.bean.GetPraiseStatusBean;
import com.normevio.bean.PictureBeans;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.utils.AppInfoUtils;
import com.normevio.common.utils.DeviceUtils;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.util.ActivityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 图说: reads the picture story's id (extra id, or content_id of a link), loads its pictures
 * (getPictures) into the pager, one page per picture, with the page number "n/N", and whether
 * this device has praised it and how often it was praised (getPraiseStatus). Praise
 * (insertArticlePraise) counts once per device; collecting (addCollection) needs a signed-in
 * reader. The pages leave room at their foot for the bottom bar (the content view). Back from a
 * story opened by a push starts the app from its launcher.
 */
public class PictureViewModel1 extends BaseViewModel {

    public ObservableField<ZoomViewPagerAdapter1> adapter = new ObservableField<>();
    public ObservableField<String> pageText = new ObservableField<>();
    public ObservableField<String> praiseNum = new ObservableField<>();
    public ObservableBoolean updatePraise = new ObservableBoolean(false);
    public ObservableBoolean updateCollect = new ObservableBoolean(false);
    /** False while the collect animation runs; the screen sets it back when it ends. */
    public boolean mIsCollectClick = true;

    /**
     * Set by the caller; decides whether back also relaunches the app.
     */
    private final boolean fromPush;
    /**
     * Bottom bar view whose height becomes the pager's bottom margin. It must be given through
     * setmContentView before the pictures reply arrives, or no margin is applied.
     */
    private View mContentView;
    private String pictureId;
    /**
     * Number of pictures in the last pictures reply; 0 until one arrives.
     */
    private int count;
    private ApiClient<PictureBeans> picturesClient;
    private ApiClient<GetPraiseStatusBean> praiseStatusClient;
    private ApiClient<BaseLiveBean> praiseClient;
    private ApiClient<BaseLiveBean> collectClient;

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Pager positions start at 0, so position 2 of 5 pictures shows "3/5".
            pageText.set((position + 1) + "/" + count);
        }
    };

    public PictureViewModel1(Context context, boolean fromPush) {
        this.mContext = context;
        this.fromPush = fromPush;
    }

    public void setmContentView(View contentView) {
        this.mContentView = contentView;
    }

    @Override
    public void onInit() {
        Intent intent = ((Activity) mContext).getIntent();
        // A link's content_id takes precedence. The extra id is read only when the intent is not a
        // VIEW action with data.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            pictureId = intent.getData().getQueryParameter("content_id");
        } else {
            pictureId = intent.getStringExtra("id");
        }
        onLoadData(null);
    }

    @Override
    public void onLoadData(Object extra) {
        // Without an id neither request is sent, and the pager stays empty.
        if (pictureId == null) {
            return;
        }
        picturesClient = new ApiClient<>();
        picturesClient.reqApiJson("getPictures", pictureId).updateUI(new Callback<PictureBeans>() {
            @Override
            public void onSuccess(PictureBeans data) {
                // mContext is null after onReset, so a reply after teardown builds nothing. A
                // missing picture list also leaves the pager untouched.
                if (mContext == null || data == null || data.getPicture() == null || data.getPicture().getAtlasList() == null) {
                    return;
                }
                ZoomViewPagerAdapter1 pagerAdapter = new ZoomViewPagerAdapter1(mContext);
                pagerAdapter.setPictureBean(data.getPicture());
                pagerAdapter.setmImageItems(data.getPicture().getAtlasList());
                count = data.getPicture().getAtlasList().size();
                pagerAdapter.setmCount(count);
                if (mContentView != null) {
                    // The margin is the bar's height at the time of the reply; before layout this
                    // is 0.
                    pagerAdapter.setmMarginHeight(mContentView.getHeight());
                }
                // An empty list shows "0/0"; otherwise the label starts at 1, as in "1/8".
                pageText.set((count > 0 ? 1 : 0) + "/" + count);
                adapter.set(pagerAdapter);
            }
        });
        praiseStatusClient = new ApiClient<>();
        praiseStatusClient.reqApiJson("getPraiseStatus", praiseParams())
                .updateUI(new Callback<GetPraiseStatusBean>() {
                    @Override
                    public void onSuccess(GetPraiseStatusBean data) {
                        if (data != null) {
                            praiseNum.set(data.getNums());
                            // The flag value 1 means this device has already praised the story.
                            updatePraise.set(data.getIs_praise() == 1);
                        }
                    }
                });
    }

    /**
     * The praise status request and the praise request share these parameters, so praise is keyed
     * on the story id and the device id.
     */
    private Map<String, String> praiseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", pictureId);
        params.put("deviceId", AppInfoUtils.getDeviceId(mContext));
        return params;
    }

    /**
     * 点赞
     */
    public void onClickPraise() {
        // Relies on the status reply. Until it arrives, updatePraise is false and a tap still
        // sends a request.
        if (updatePraise.get()) {
            showToast("您已经赞过了");
            return;
        }
        praiseClient = new ApiClient<>();
        praiseClient.reqApiJson("insertArticlePraise", praiseParams())
                .updateUI(new Callback<BaseLiveBean>() {
                    @Override
                    public void onSuccess(BaseLiveBean data) {
                        if (data != null && data.getCode() == 200) {
                            // Adds one to the shown count, with 0 given to parseInt as the
                            // fallback, so "12" becomes "13" and an unreadable count becomes "1".
                            praiseNum.set(String.valueOf(DeviceUtils.parseInt(praiseNum.get(), 0) + 1));
                            updatePraise.set(true);
                        }
                    }
                });
    }

    /**
     * 收藏
     */
    public void onClickCollect() {
        // Taps are ignored while this flag is false.
        if (!mIsCollectClick) {
            return;
        }
        if (!CacheDataSource.isLoginState()) {
            showToast("请先登录");
            ActivityUtil.jumpLogin(mContext);
            return;
        }
        // updateCollect turns true only after a successful add on this screen; nothing here loads
        // an earlier collection state.
        if (updateCollect.get()) {
            showToast("已收藏");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", pictureId);
        params.put("type", "picture");
        params.put("uid", CacheDataSource.getUserId());
        collectClient = new ApiClient<>();
        collectClient.reqApiJson("addCollection", params)
                .updateUI(new Callback<BaseLiveBean>() {
                    @Override
                    public void onSuccess(BaseLiveBean data) {
                        if (data != null && data.getCode() == 200) {
                            // Cleared together with updateCollect, so taps stay ignored until the
                            // screen sets the flag back.
                            mIsCollectClick = false;
                            updateCollect.set(true);
                        }
                    }
                });
    }

    public void onClickBack() {
        Activity activity = (Activity) mContext;
        if (fromPush) {
            // The launcher intent can be null, in which case only finish runs.
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (launch != null) {
                activity.startActivity(launch);
            }
        }
        activity.finish();
    }

    @Override
    public void onReset() {
        // Skips any client that is still null because its request never ran.
        for (ApiClient client : new ApiClient[]{picturesClient, praiseStatusClient, praiseClient, collectClient}) {
            if (client != null) {
                client.reset();
            }
        }
        if (adapter.get() != null) {
            // The adapter held in the field is reset before the context is dropped.
            adapter.get().reset();
        }
        unsubcrible();
        mContentView = null;
        mContext = null;
    }
}
