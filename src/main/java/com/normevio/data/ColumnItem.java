/*
 * Binds one column entry to a list row and handles taps on its subscribe label; the row shows the
 * name, the latest article title and a logo sized for the screen width. On a release, the path
 * depends on the cached isSubscribed flag and on whether a userUid setting is stored. With no user
 * id, the provider row is updated at once through addSubscribed or deleteSubscribed. Otherwise a
 * request goes to HttpService, and mCallback applies the same local update when the reply carries
 * error code 103. mFeedbackType tells that shared callback which request it answers. setmContext,
 * setmColumnEntry and fillItemView must run before any tap, since the handler and Runnables use
 * the activity, resolver, entry and Handler they set.
 */
package com.normevio.data;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.SubActivity;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.util.BFDAgentUtils;
import com.normevio.util.Utils;

/*
 * ColumnBean中的Entry实例的ViewHolder
 */
public class ColumnItem implements IListItem {

    private static final long serialVersionUID = 1L;

    /**
     * The same object as mContext, cast to SubActivity in setmContext; it serves the network
     * check, the settings lookups and the prompt windows.
     */
    private SubActivity mActivity;

    private Context mContext;

    private HttpService mService;

    /**
     * Created anew on every fillItemView call with the calling thread's looper, so Runnables
     * posted from the callback run on that thread; it is null until the first fill.
     */
    private Handler mBackHandler;

    /**
     * Taken from the context in setmContext; used to update the column row and to delete
     * subscribed-article rows.
     */
    private ContentResolver mContentResolver;

    /**
     * Passed unchanged as the source argument of the analytics report in onMSubscribe; null until
     * setSource is called.
     */
    private String mSource;

    /**
     * Holder of the row last filled; the touch handler, the posted Runnables and showMessage all
     * read it, and the next fill of a reused view replaces it.
     */
    private ViewHolder viewHolder;

    /**
     * Must be set before fillItemView, which reads it without a null check.
     */
    private ColumnBean.ColumnEntry mColumnEntry = null;

    public Context getmContext() {
        return mContext;
    }

    /**
     * A null context is ignored and keeps the previous values; a non-null one must be a
     * SubActivity, or the cast throws ClassCastException.
     */
    public void setmContext(Context pContext) {
        if (pContext != null) {
            mContext = pContext;
            mContentResolver = mContext.getContentResolver();
            mActivity = (SubActivity) mContext;
        }
    }

    public ColumnBean.ColumnEntry getmColumnEntry() {
        return mColumnEntry;
    }

    public void setmColumnEntry(ColumnBean.ColumnEntry pColumnEntry) {
        mColumnEntry = pColumnEntry;
    }

    // 当前请求的类型，回调时据此区分订阅与取消订阅
    private String mFeedbackType = "";

    /**
     * Cached state read by the touch handler: -1 before the first fill, then 1 or 0 from the
     * entry's flag, and changed again by addSubscribed and deleteSubscribed.
     */
    private int isSubscribed = -1;

    @Override
    public View createItemView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup) {
        // Builds a fresh row and stores its widget references in a ViewHolder tag, so fillItemView
        // can rebind a recycled view without further lookups.
        View view = pLayoutInflater.inflate(R.layout.businesssub_channelright_item, pViewGroup, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.channelName = (TextView) view.findViewById(R.id.business_channelright_item_tv);
        viewHolder.channelLogo = (ImageView) view.findViewById(R.id.business_channelright_item_img);
        viewHolder.attentionText = (TextView) view.findViewById(R.id.business_channelright_item_attention_tv);
        viewHolder.articleText = (TextView) view.findViewById(R.id.business_channelright_article_title);
        viewHolder.articleText.setTextColor(Color.parseColor("#666666"));
        viewHolder.pro = (ProgressBar) view.findViewById(R.id.business_channelright_item_pro);
        // fillItemView reads this tag back, so any view passed to it must come from this method.
        view.setTag(viewHolder);

        return view;
    }

    @Override
    public void fillItemView(Context context, View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {
        viewHolder = (ViewHolder) pItemView.getTag();

        viewHolder.channelName.setText(mColumnEntry.getName());
        viewHolder.articleText.setText(mColumnEntry.getA_title());
        // Recorded so the posted updates can check that the holder still shows this entry before
        // changing its label.
        viewHolder.channelId = mColumnEntry.getId();
        // Tags the logo view with the raw logo URL; the URL actually loaded has a size tag
        // inserted.
        viewHolder.channelLogo.setTag(mColumnEntry.getLogo());

        StringBuffer sb = new StringBuffer();

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // 根据分辨率选择不同尺寸的图
        if (dm.widthPixels >= 1080.0F) {

            // Inserts a size tag before the extension, so "a/b.jpg" on a 1080-pixel-wide screen
            // becomes "a/b300_200.jpg". The logo must contain a dot; with none, lastIndexOf
            // returns -1 and substring throws.
            sb.append(mColumnEntry
                    .getLogo()
                    .substring(0, mColumnEntry.getLogo().lastIndexOf(
                            ".")));
            sb.append("300_200");
            sb.append(mColumnEntry.getLogo().subSequence(mColumnEntry.getLogo().lastIndexOf("."), mColumnEntry.getLogo().length()));

        } else {
            // Narrower screens get the smaller tag: "a/b.jpg" becomes "a/b201_134.jpg".
            sb.append(mColumnEntry
                    .getLogo()
                    .substring(0, mColumnEntry.getLogo().lastIndexOf(
                            ".")));
            sb.append("201_134");
            sb.append(mColumnEntry.getLogo().subSequence(mColumnEntry.getLogo().lastIndexOf("."), mColumnEntry.getLogo().length()));
        }

        // A size tag is always appended, so the built string is never empty and the fallback
        // drawable is shown only when no loader is given.
        if (pImageLoader != null && !"".equals(sb.toString())) {
            pImageLoader.loadImage(sb.toString(), viewHolder.channelLogo, R.drawable.ic_corplogo, R.drawable.ic_corplogo);
        } else {
            viewHolder.channelLogo.setImageResource(R.drawable.ic_corplogo);
        }

        // Sets the label from the entry's flag and syncs isSubscribed, so the next tap chooses
        // subscribe or unsubscribe from the displayed state.
        if (mColumnEntry.getIsSubscribed()) {
            viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
            viewHolder.attentionText.setTextColor(Color.parseColor("#999999"));
            viewHolder.attentionText.setText(" 取消订阅 ");
            isSubscribed = 1;
        } else {
            viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
            viewHolder.attentionText.setTextColor(Color.parseColor("#1d71da"));
            viewHolder.attentionText.setText("  订阅  ");
            isSubscribed = 0;
        }
        mBackHandler = new Handler();
        // Replaces any listener on the reused label; returning true consumes every event, so the
        // label draws its own press feedback and no click listener fires.
        viewHolder.attentionText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login_s);
                    viewHolder.attentionText.setTextColor(Color.parseColor("#ffffff"));
                }

                // A cancelled gesture only restores the style from the entry's stored flag.
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
                    viewHolder.attentionText.setTextColor(Color.parseColor(mColumnEntry.getIsSubscribed() ? "#999999" : "#1d71da"));
                }

                // Only a release starts a request.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    if (mActivity.isNetConnected()) {
                        // Any value other than 1, including -1, takes the subscribe path.
                        if (isSubscribed != 1) {
                            // With no stored user id, the subscription is kept locally only, and
                            // the analytics event is reported with uid 0.
                            if (TextUtils.isEmpty(Settings.getString(mActivity.getContentResolver(), "userUid"))) {
                                addSubscribed();
                                onMSubscribe(true, false);

                            } else {
                                // With a user id, that string must parse as an int, or parseInt
                                // throws. Type 2 and priority 0 are passed as they are; the label
                                // and spinner show a pending state until mCallback handles the
                                // reply.
                                addSubscribedData(
                                        Integer.parseInt(Settings.getString(mActivity.getContentResolver(), "userUid")),
                                        mColumnEntry.getId(),
                                        2,
                                        mColumnEntry.getName(),
                                        mColumnEntry.getLogo(), 0);

                                viewHolder.pro.setVisibility(View.VISIBLE);
                                viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
                                viewHolder.attentionText.setTextColor(Color.parseColor("#ffffff"));
                                viewHolder.attentionText.setText("  订阅  ");
                            }
                        } else {
                            // Unsubscribe path, split on the stored user id in the same way as the
                            // subscribe path.
                            if (TextUtils.isEmpty(Settings.getString(mActivity.getContentResolver(), "userUid"))) {
                                deleteSubscribed();
                                onMSubscribe(false, false);

                            } else {
                                // Checked again before the delete request; if it fails, a prompt
                                // is shown and the colour is restored from the entry's flag.
                                if (mActivity.isNetConnected()) {
                                    // The column goes to the server as its id prefixed with "b",
                                    // so id 42 is sent as "b42".
                                    deleteSubscribedData(Settings.getString(mActivity.getContentResolver(), "userUid"),
                                            "b" + mColumnEntry.getId());
                                    viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
                                    viewHolder.attentionText.setText(" 取消订阅 ");
                                    viewHolder.attentionText.setTextColor(Color.parseColor("#ffffff"));
                                    viewHolder.pro.setVisibility(View.VISIBLE);
                                } else {
                                    showMessage(R.string.unavailable_network2, 2);
                                    viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
                                    if (!mColumnEntry.getIsSubscribed()) {
                                        viewHolder.attentionText.setTextColor(Color.parseColor("#1d71da"));
                                    } else {
                                        viewHolder.attentionText.setTextColor(Color.parseColor("#999999"));
                                    }
                                }
                            }
                        }
                    } else {
                        showMessage(R.string.unavailable_network2, 2);
                        viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
                        if (!mColumnEntry.getIsSubscribed()) {
                            viewHolder.attentionText.setTextColor(Color.parseColor("#1d71da"));
                        } else {
                            viewHolder.attentionText.setTextColor(Color.parseColor("#999999"));
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * 添加订阅
     */
    private void addSubscribedData(int uId, int sId, int sType, String sName, String sIcon, int prior) {

        // Records the request kind before sending, so mCallback knows which reply it gets; with no
        // service, neither happens.
        if (mService != null) {
            mFeedbackType = "addSubscription";
            mService.addSubscription(uId, sId, sType, sName, sIcon, prior, mCallback);
        }
    }

    /**
     * 删除订阅
     */
    private void deleteSubscribedData(String uid, String ids) {

        // A later request overwrites mFeedbackType, so only the most recent request kind is
        // tracked.
        if (mService != null) {
            mFeedbackType = "deleteSubscription";
            mService.deleteSubscription(uid, ids, mCallback);
        }
    }

    /**
     * 栏目的订阅实现
     */
    private void addSubscribed() {

        // Posts to mBackHandler, so fillItemView must have run first or mBackHandler is null.
        mBackHandler.post(new Runnable() {

            @Override
            public void run() {

                // Marks the row subscribed and not yet synchronised (isSynchronous 0). The row is
                // matched by the entry's id; the label changes only while the holder shows this entry.
                ContentValues values = new ContentValues();
                values.put("isSubscribed", 1);
                values.put("isSynchronous", 0);
                mContentResolver.update(Normevio.Column.CONTENT_URI, values, "id=?",
                        new String[] { String.valueOf(mColumnEntry.getId()) });
                if (viewHolder.channelId == mColumnEntry.getId()) {
                    viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
                    viewHolder.attentionText.setTextColor(Color.parseColor("#999999"));
                    viewHolder.attentionText.setText(" 取消订阅 ");
                }
                // The entry flag and cached state change even when the row now shows another
                // entry, so the next fill of this item shows it subscribed.
                mColumnEntry.setIsSubscribed(true);
                showMessage("订阅成功", 1);
                isSubscribed = 1;
            }
        });
    }

    /**
     * 栏目的取消订阅实现
     */
    private void deleteSubscribed() {
        // Runs on mBackHandler like addSubscribed, but clears only isSubscribed and leaves
        // isSynchronous unchanged.
        mBackHandler.post(new Runnable() {

            @Override
            public void run() {

                ContentValues values = new ContentValues();
                values.put("isSubscribed", 0);
                mContentResolver.update(Normevio.Column.CONTENT_URI, values, "id=?",
                        new String[] { String.valueOf(mColumnEntry.getId()) });
                if (viewHolder.channelId == mColumnEntry.getId()) {
                    viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
                    viewHolder.attentionText.setTextColor(Color.parseColor("#1d71da"));
                    viewHolder.attentionText.setText("  订阅  ");
                }
                mColumnEntry.setIsSubscribed(false);
                // Also removes the stored subscribed-article rows whose sid equals this column's
                // id.
                mContentResolver.delete(Normevio.SubscribedArticles.CONTENT_URI, "sid=?",
                        new String[] { String.valueOf(mColumnEntry.getId()) });
                showMessage("取消订阅成功", 1);
                isSubscribed = 0;
            }
        });
    }

    public HttpService getmService() {
        return mService;
    }

    public void setmService(HttpService pService) {
        mService = pService;
    }

    // 订阅结果的回调传递数据
    private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

        // Acts only on ErrorInfo results; any other result object is ignored.
        @Override
        public void onHttpReqCompleted(Object pResult) {

            if (pResult instanceof ErrorInfo) {

                // The spinner is hidden through the Handler, so the view is touched on the thread
                // that created the Handler.
                mBackHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        viewHolder.pro.setVisibility(View.GONE);
                    }
                });

                ErrorInfo info = (ErrorInfo) pResult;
                int code = info.getErrorCode();

                // 订阅情况下的回调
                if ("addSubscription".equals(mFeedbackType)) {
                    // Code 103 gets the same local update and analytics report as the no-user
                    // path, here with isLogin true so the stored uid is reported. Any other code
                    // restores the subscribe label and shows a failure prompt.
                    if (code == 103) {
                        addSubscribed();
                        onMSubscribe(true, true);
                    } else {
                        mBackHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
                                viewHolder.attentionText.setTextColor(Color.parseColor("#1d71da"));
                                viewHolder.attentionText.setText("  订阅  ");
                                showMessage("订阅失败", 2);
                            }
                        });
                    }
                }
                // 取消订阅的回调
                else if ("deleteSubscription".equals(mFeedbackType)) {
                    // The same split for deletion: 103 runs deleteSubscribed, and other codes
                    // restore the unsubscribe label.
                    if (code == 103) {
                        deleteSubscribed();
                        onMSubscribe(false, true);
                    } else {
                        mBackHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
                                viewHolder.attentionText.setTextColor(Color.parseColor("#999999"));
                                viewHolder.attentionText.setText(" 取消订阅 ");
                                showMessage("取消订阅失败", 2);
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * Widget references cached per row view; channelId is the id of the entry last bound to it.
     */
    class ViewHolder {

        ImageView channelLogo; // 栏目LOGO
        TextView attentionText; // 订阅
        TextView channelName; // 栏目名
        TextView articleText; // 文章标题
        int channelId; // 栏目的id
        ProgressBar pro;
    }

    /**
     * Prompts are skipped once the activity is finishing and are anchored to the row's name view.
     */
    private void showMessage(int inf, int type) {

        if (!mActivity.isFinishing()) {
            Utils.showPromptWindow(mActivity, viewHolder.channelName, inf, type);
        }
    }

    private void showMessage(String inf, int type) {

        if (!mActivity.isFinishing()) {
            Utils.showPromptWindow(mActivity, viewHolder.channelName, inf, type);
        }
    }

    public void setSource(String pSource) {
        mSource = pSource;
    }

    /**
     * Reports the event with the app version and mSource. uid stays 0 unless isLogin is true and a
     * non-empty userUid is stored, which must then parse as an int.
     */
    public void onMSubscribe(boolean param_issub, boolean isLogin) {
        int uid = 0;

        if (isLogin) {

            if (!"".equals(Settings.getString(mContext.getContentResolver(), "userUid"))
                    && Settings.getString(mContext.getContentResolver(), "userUid") != null) {
                uid = Integer.parseInt(Settings.getString(mContext.getContentResolver(), "userUid"));
            }

        }
        BFDAgentUtils.onMSubscribe(mContext, "栏目", mColumnEntry.getId(), param_issub, mColumnEntry.getName(),
                AndroidUtil.getVersionName(mContext), mSource, uid);
    }
}
