/*
 * Shows the user's subscribed channels as a list of per-channel article groups: a locally cached
 * copy appears first, then a network copy replaces it. onCreate collects the subscribed channel
 * ids into mTotalNids and binds HttpService. onServiceConnected either clears the cache, shows the
 * subscribe prompt, or calls loadData, which queries the cached articles asynchronously.
 * QueryHandler groups the rows into list items, shows them, and calls loadHttpData. loadHttpData
 * sends the ids to the service, and mCallback rewrites the cache in one batch and reloads the
 * adapter on the UI handler. mIsHasCache, mIsLoadArticle and mCurQueryToken are shared across
 * these steps to pick the visible panels, block duplicate requests and drop stale queries.
 */
package com.normevio;

import android.app.Dialog;
import android.content.AsyncQueryHandler;
import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.adapter.SubHomeListAdapter;
import com.normevio.data.IListItem;
import com.normevio.data.SubHomeListEntry;
import com.normevio.data.SubHomeListItem;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.util.Logger;
import com.normevio.view.BadgeView;
import com.normevio.view.PullToRefreshLinearLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Also drives the footer tab navigation, a one-time two-step guide dialog, and a double-tap
 * gesture on the subscribe tab that triggers a refresh.
 */
public class SubHomeListActivity extends BaseListActivity implements View.OnClickListener {

    private LinearLayout mSubhome_header;
    private ImageView mHeader_img_back;
    private RelativeLayout mHeader_right;
    private TextView mHeader_tv_right;
    private ImageView mHeader_img_right;
    private TextView mHeader_tv_title;
    private ProgressBar mProgressBar;


    /**
     * Columns read back by QueryHandler; they match the keys that mCallback writes for each
     * article row. Order does not matter because every column is looked up with getColumnIndex.
     */
    private static final String[] SUBHOMELIST_ARTICLE_ENTRY_PROJECTION = { "articleId",
            "title", "title2",
            "icon", "pubtime",  "commentCount",
            "channelName", "channelId"
    };

    /**
     * Set to true when loadHttpData sends a request, and cleared by mCallback in its error and
     * list branches, so that only one network load runs at a time.
     */
    private boolean mIsLoadArticle = false;

    /**
     * First holds the result of bindService, and is set again in onServiceConnected. onDestroy
     * unbinds only while it is true.
     */
    private boolean mIsBound;

    /**
     * Created while the activity is being constructed on the main thread, so it uses the main
     * looper; mCallback posts all its view changes through it.
     */
    private final Handler mUIHandler = new Handler();

    /**
     * Inflated in initialize and added as the list footer once in onCreate.
     */
    private View mShowAll_tv;

    private SubHomeListAdapter mAdapter = null;

    private HttpService mService;

    /**
     * Comma-separated _id values of subscribed channels in now_order, for example "3,7,12". The
     * empty string means no subscriptions; many view-state branches test for that value.
     */
    private String mTotalNids = "";

    /**
     * Incremented by each loadData call. QueryHandler discards any result whose token no longer
     * matches, so only the latest query updates the screen.
     */
    private int mCurQueryToken = 0;

    /**
     * Set to true after items from either the provider or the network reach the adapter; this
     * class never sets it back to false.
     */
    private boolean mIsHasCache = false;//是否有缓存的标志  false：没有缓存 true：有缓存
    private RelativeLayout mOffline_content;
    private LinearLayout mSubhome_footer;
    private ImageView mFooter_sub_img;
    private TextView mFooter_sub_tv;
    private RelativeLayout mIntranetcontent_relLayout;
    private RelativeLayout mProgressBar_relLayout;
    private TextView mSubhome_sub_tv1;
    private TextView mSubhome_sub_tv;
    private RelativeLayout mFooter_tou_rel;
    private RelativeLayout mFooter_more_rel;
    private RelativeLayout mFooter_sub;
    private RelativeLayout mFooter_discovery_rel;

    private BadgeView discovery_badge;
    private BadgeView sub_badge;

    private RelativeLayout mFooter_discovery_bag;
    private RelativeLayout mFooter_sub_bag;

    /**
     * Step of the guide dialog: 0 while the first image is shown, 1 after the first tap. It is
     * reset to 0 when the dialog closes.
     */
    private int mTimes = 0;
    private BadgeView mHeader_right_badge;

    /**
     * Receives the outcome of loadSubHomeListData: an ErrorInfo, or a list of channel entries. A
     * result of any other type matches neither branch.
     */
    private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

        @Override
        public void onHttpReqCompleted(final Object result) {
            Logger.d("HttpServiceCallback::onHttpReqCompleted()");

            // A failed request keeps whatever is on screen and only stops the pull-to-refresh
            // header; clearing the flag lets the next loadHttpData send again.
            if (result instanceof ErrorInfo) {
                Logger.d("HttpServiceCallback::ErrorInfo");
                mIsLoadArticle = false;
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRefreshContainer.isRefreshing) {
                            mRefreshContainer.finishRefresh();
                        }
                    }
                });
            } else if (result instanceof List<?>) {
                // The cast requires an ArrayList of SubHomeListEntry; any other List
                // implementation would throw ClassCastException here.
                @SuppressWarnings("unchecked")
                ArrayList<SubHomeListEntry> subHomeList = (ArrayList<SubHomeListEntry>) result;

                ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

                // A non-empty response replaces the whole cache. The first operation deletes every
                // row, then one insert follows per article; two channels with 3 and 2 articles
                // give 1 delete plus 5 inserts, 6 operations in all.
                if (subHomeList != null && subHomeList.size() > 0) {
                    //删除全部数据
                    ops.add(ContentProviderOperation.newDelete(Normevio.SubscribeHomeArticles.CONTENT_URI).build());
                    final List<IListItem> items = new ArrayList<IListItem>();
                    for (SubHomeListEntry subHomeListEntry : subHomeList) {
                        ArrayList<SubHomeListEntry.ArticleEntry> articleList = subHomeListEntry.getArticleList();
                        if (articleList != null && articleList.size() > 0) {
                            for (int i = 0; i < articleList.size(); i++) {
                                SubHomeListEntry.ArticleEntry articleEntry = articleList.get(i);
                                ContentValues values = new ContentValues();
                                values.put("articleId", articleEntry.getId());
                                values.put("title", articleEntry.getTitle());
                                values.put("title2", articleEntry.getTitle2());
                                values.put("icon", articleEntry.getIcon());
                                values.put("commentCount", articleEntry.getCommentCount());
                                values.put("pubtime", articleEntry.getPubtime());
                                // The table is flat, so each article row carries its channel id
                                // and name; QueryHandler later regroups rows by channelId.
                                values.put("channelId", subHomeListEntry.getChannelId());
                                values.put("channelName", subHomeListEntry.getChannelName());
                                ops.add(ContentProviderOperation.newInsert(Normevio.SubscribeHomeArticles.CONTENT_URI)
                                        .withValues(values).build());
                            }
                        }
                        // One list item per channel entry, added even when that entry has no
                        // articles.
                        SubHomeListItem subHomeListItem = new SubHomeListItem();
                        subHomeListItem.setmContext(SubHomeListActivity.this);
                        subHomeListItem.setmSubHomeListEntry(subHomeListEntry);
                        subHomeListItem.setSubHomeListActivity(SubHomeListActivity.this);
                        items.add(subHomeListItem);
                    }

                    // A failed batch is only logged, and the UI update below still shows the
                    // in-memory items, so the screen can differ from what the cache holds.
                    if (ops != null) {
                        ContentResolver cr = getContentResolver();
                        try {
                            cr.applyBatch("com.normevio.provider.Normevio", ops);
                        } catch (RemoteException e) {
                            Logger.d("", e);

                        } catch (OperationApplicationException e) {
                            Logger.d("", e);

                        }
                    }
                     mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The flag and the views are changed inside the posted runnable, so
                            // they are only touched through the main-thread handler.
                            mIsHasCache = true;
                            mProgressBar.setVisibility(View.GONE);
                            mIntranetcontent_relLayout.setVisibility(View.GONE);
                            mOffline_content.setVisibility(View.GONE);
                            mSubhome_sub_tv.setVisibility(View.GONE);
                            mSubhome_sub_tv1.setVisibility(View.GONE);
                            mRefreshContainer.setVisibility(View.VISIBLE);
                            getListView().setVisibility(View.VISIBLE);
                            if (mRefreshContainer.isRefreshing) {
                                mRefreshContainer.finishRefresh();
                            }

                            // The adapter receives the network items directly; they are not
                            // re-read from the provider.
                            mAdapter.loadItems(items);
                            mIsLoadArticle = false;

                            //首次引导优化 -----为下次开启应用时提供数据---
                            if((Settings.getString(getContentResolver(),
                                    "isFirstToSubscribeHome") == null) && "no".equals(Settings.getString(getContentResolver(),"isFirstSubscribe")))  {
                                    // 更改参数
                                Settings.putString(getContentResolver(),
                                        "isFirstToSubscribeHome","no");
                                //展示订阅引导页,点击事件触发第二个引导页的显示
                                guideForSubscribe(R.layout.guide_sub);
                            }

                        }
                    });
                } else {
                    // A null or empty response leaves the cache untouched. With cached content
                    // shown, only the spinner stops; otherwise the offline panel appears, and
                    // tapping it retries.
                    mIsLoadArticle = false;
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(mIsHasCache) {
                                if (mRefreshContainer.isRefreshing) {
                                    mRefreshContainer.finishRefresh();
                                }
                            } else {
                                mProgressBar.setVisibility(View.GONE);
                                mIntranetcontent_relLayout.setVisibility(View.GONE);
                                mOffline_content.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

            }
        }
    };

    /**
     * The first load of the screen starts from onServiceConnected, because loadHttpData needs
     * mService.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.d("ServiceConnection::onServiceConnected()");
            mIsBound = true;
            // The binder is cast to HttpService.ServiceBinder, so the service must be a local one
            // running in this process.
            mService = ((HttpService.ServiceBinder) service).getService();

            // With no subscriptions, the cached articles are deleted so no stale channels remain,
            // and the two subscribe prompt texts are shown instead of a list.
            if (mTotalNids.equals("")) {
                //无订阅分类时，清空所有缓存数据

                ContentResolver cr = getContentResolver();
                cr.delete(Normevio.SubscribeHomeArticles.CONTENT_URI, null, null);
                mProgressBar.setVisibility(View.GONE);
                mIntranetcontent_relLayout.setVisibility(View.GONE);
                mOffline_content.setVisibility(View.GONE);
                mSubhome_sub_tv.setVisibility(View.VISIBLE);
                mSubhome_sub_tv1.setVisibility(View.VISIBLE);
            } else {

                // Until isFirstSubscribe has been written, only the subscribe prompt is shown and
                // no query or request is made.
                if(Settings.getString(getContentResolver(),
                        "isFirstSubscribe") == null)
                {//尚未设置首次订阅标志时，只显示订阅提示
                    mProgressBar.setVisibility(View.GONE);
                    mIntranetcontent_relLayout.setVisibility(View.GONE);
                    mSubhome_sub_tv.setVisibility(View.VISIBLE);
                    mSubhome_sub_tv1.setVisibility(View.VISIBLE);
                }else {
                    loadData();
                }
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.d("ServiceConnection::onServiceDisconnected()");

            // After this, loadHttpData only logs a warning until the service connects again.
            mService = null;

        }

    };

    /**
     * Runs the article query off the main thread and delivers onQueryComplete to the thread that
     * created it, which is the main thread here.
     */
    private final class QueryHandler extends AsyncQueryHandler {

        private final WeakReference<SubHomeListActivity> mActivity;

        public QueryHandler(final Context context) {
            super(context.getContentResolver());

            // The cast requires the context to be a SubHomeListActivity; any other context would
            // throw ClassCastException.
            mActivity = new WeakReference<SubHomeListActivity>((SubHomeListActivity) context);
        }

        @Override
        protected void onQueryComplete(final int token, final Object cookie, final Cursor cursor) {
            Logger.d("SubHomeListActivity$QueryHandler::onQueryComplete()");

            final SubHomeListActivity activity = mActivity.get();

            // When the activity is gone or finishing, nothing is shown and no network load starts;
            // the cursor is still closed at the end.
            if (activity == null || activity.isFinishing()) {
                // ignore
            } else {

                // A result from a superseded token is dropped. The early return skips the close at
                // the end, so the cursor is closed here.
                if (token != activity.mCurQueryToken) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    return;
                }
                SubHomeListEntry subHomeListEntry = new SubHomeListEntry();
                final List<IListItem> items = new ArrayList<IListItem>();
                final List<IListItem> mTempItems = new ArrayList<IListItem>();
                // Rows arrive sorted by pubtime desc, and consecutive rows with the same channelId
                // are merged into one item. Channels 5,5,8,5 give three items: 5 with two
                // articles, 8 with one, then 5 again with one.
                int tmpChannelId = 0;
                if (cursor != null) {
                    Logger.d("cursor count:" + cursor.getCount() + "cursor getColumnCount:" + cursor.getColumnCount());
                    while (cursor.moveToNext()) {
                        int channelId = cursor.getInt(cursor
                                .getColumnIndex("channelId"));
                        int article_id = cursor.getInt(cursor
                                .getColumnIndex("articleId"));
                        String title = cursor.getString(cursor
                                .getColumnIndex("title"));
                        String title2 = cursor.getString(cursor
                                .getColumnIndex("title2"));
                        String icon = cursor.getString(cursor
                                .getColumnIndex("icon"));
                        String pubtime = cursor.getString(cursor
                                .getColumnIndex("pubtime"));
                        int commentCount = cursor.getInt(cursor
                                .getColumnIndex("commentCount"));
                        String channelName = cursor.getString(cursor
                                .getColumnIndex("channelName"));

                        SubHomeListEntry.ArticleEntry articleEntry = subHomeListEntry.new ArticleEntry();
                        articleEntry.setId(article_id);
                        articleEntry.setTitle(title);
                        articleEntry.setTitle2(title2);
                        articleEntry.setIcon(icon);
                        articleEntry.setPubtime(pubtime);
                        articleEntry.setCommentCount(commentCount);
                        // Same channel as the previous row: the article is appended to the current
                        // entry, and the last item is pointed at that same entry again.
                        if (tmpChannelId == channelId) {
                            subHomeListEntry.getArticleList().add(articleEntry);
                            ((SubHomeListItem) items.get(items.size() - 1)).setmSubHomeListEntry(subHomeListEntry);
                            ((SubHomeListItem) items.get(items.size() - 1)).setmContext(SubHomeListActivity.this);
                            ((SubHomeListItem) items.get(items.size() - 1)).setSubHomeListActivity(
                                    SubHomeListActivity.this);
                        } else {
                            // A new channel starts a new entry and a new item, and this row's
                            // article becomes the entry's first article.
                            subHomeListEntry = new SubHomeListEntry();
                            subHomeListEntry.setArticleList(new ArrayList<SubHomeListEntry.ArticleEntry>());
                            subHomeListEntry.setChannelId(channelId);
                            subHomeListEntry.setChannelName(channelName);
                            SubHomeListItem subHomeListItem = new SubHomeListItem();
                            subHomeListItem.setSubHomeListActivity(SubHomeListActivity.this);
                            items.add(subHomeListItem);
                            subHomeListEntry.getArticleList().add(articleEntry);
                            ((SubHomeListItem) items.get(items.size() - 1)).setmSubHomeListEntry(subHomeListEntry);
                            ((SubHomeListItem) items.get(items.size() - 1)).setmContext(SubHomeListActivity.this);
                        }
                        tmpChannelId = channelId;

                    }
                }


                // The list is shown only when the query produced items; with an empty cache the
                // views stay as they are, and loadHttpData below chooses what to show.
                if(items!= null&&items.size() > 0)

                {
                    // Logs each group's channel name and copies the item into mTempItems.
                    for (int i = 0; i < items.size(); i++) {
                        SubHomeListItem temp_items = (SubHomeListItem) items.get(i);

                        Logger.d(temp_items.getmSubHomeListEntry().getChannelName() + "");

                        mTempItems.add(items.get(i));
                    }
                    mIsHasCache = true;
                    activity.mAdapter.loadItems(items);
                    mRefreshContainer.setVisibility(View.VISIBLE);
                    activity.getListView().setVisibility(
                            View.VISIBLE);//缓存渲染完成

                    if(mRefreshContainer.isRefreshing) {
                        mRefreshContainer.finishRefresh();
                    }

                    mIntranetcontent_relLayout.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                    mSubhome_sub_tv.setVisibility(View.GONE);
                    mSubhome_sub_tv1.setVisibility(View.GONE);
                }

                // Runs after every current-token result, with or without rows, so cached content
                // appears first and the network copy follows.
                activity.loadHttpData();


            }

            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Passes the layout to BaseListActivity.
     */
    public SubHomeListActivity() {
        super(R.layout.activity_subhome);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("SubHomeListActivity::onCreate()");

        // Must be assigned before initialize, which reads the topic-tab settings from these
        // preferences.
        mSharedPreferences = getSharedPreferences("four_topic", Context.MODE_PRIVATE);



        // initialize binds the views, and checkNids fills mTotalNids before the service connects.
        // The connection callback arrives on the main thread after onCreate returns, so
        // mQueryHandler and mRefreshContainer are both set by then.
        initialize();
        checkNids();
        mQueryHandler = new QueryHandler(this);

        // Keeps the footer from being added twice.
        if(getListView().getFooterViewsCount() == 0) {
            getListView().addFooterView(mShowAll_tv);
        }

        mAdapter = new SubHomeListAdapter(this, getImageLoader());
        setListAdapter(mAdapter);
        mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        // Shows the subscribe prompt at once when nothing is subscribed, without waiting for the
        // service.
        if (mTotalNids.equals("")) {
            mSubhome_sub_tv.setVisibility(View.VISIBLE);
            mSubhome_sub_tv1.setVisibility(View.VISIBLE);
        }

        mRefreshContainer = (PullToRefreshLinearLayout) findViewById(R.id.listContainer);
        // The list container stays hidden until data arrives or loadHttpData shows it.
        mRefreshContainer.setVisibility(View.GONE);
        // A pull re-reads the subscriptions, then reloads the cache, which chains to the network
        // request.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshLinearLayout.OnRefreshListener() {
                                                @Override
                                                public void onRefresh(
                                                        PullToRefreshLinearLayout pullToRefreshLayout) {
                                                    checkNids();
                                                    loadData();
                                                }
                                            });

    }

    /**
     * Runs a synchronous query of subscribed channels ordered by now_order and joins their ids.
     * Ids 3, 7, 12 build "3,7,12," and then become "3,7,12".
     */
    private void checkNids() {
        mTotalNids = "";
        Cursor cursor = getContentResolver().query(Normevio.Channels.CONTENT_URI, new String[] {"_id"},
                "isSubscribed" + "=?", new String[] { "1" }, "now_order");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String nid = cursor.getString(cursor.getColumnIndex(
                        "_id"));
                mTotalNids = mTotalNids + nid+ ',';
            }
            cursor.close();
        }
        // Once an id has been appended, the string ends in a comma, which is cut off. With no
        // rows, it stays the empty string assigned above.
        if (mTotalNids != "") {
            mTotalNids = mTotalNids.substring(0, mTotalNids.lastIndexOf(","));
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Redraws the rows when the screen comes back into view.
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();

        }
        Logger.d("SubHomeListActivity::onStart()");
    }

    @Override
    protected void onStop() {
        Logger.d("SubHomeListActivity::onStop()");

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Logger.d("SubHomeListActivity::onDestory()");

        // Unbinds only when a binding exists, and clears the flag.
        if (mIsBound) {
            unbindService(mServiceConnection);
            mIsBound = false;
        }

        super.onDestroy();
    }

    /**
     * Cancels the query still pending under the old token, then starts a new one with the next
     * token. The result reaches QueryHandler, which goes on to call loadHttpData. It requires
     * mQueryHandler, which onCreate creates.
     */
    public void loadData() {
        mQueryHandler.cancelOperation(mCurQueryToken);
        mCurQueryToken++;
        mQueryHandler.startQuery(mCurQueryToken, null, Normevio.SubscribeHomeArticles.CONTENT_URI,
                SUBHOMELIST_ARTICLE_ENTRY_PROJECTION, null, null, "pubtime desc");

    }

    /**
     * Sets up the views for a network load and sends the request. With a cache, it shows the
     * refresh header over the list; without one, it shows the full-screen progress, but only when
     * channels are subscribed.
     */
    public void loadHttpData() {
        if (mService == null) {
            Logger.w("HttpService is null");
        } else {

            if (isNetConnected()) {
                if (mIsHasCache) {
                    if (!mRefreshContainer.isRefreshing) {
                        mRefreshContainer.refreshForActivity();
                    }
                    mSubhome_sub_tv.setVisibility(View.GONE);
                    mSubhome_sub_tv1.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                    mIntranetcontent_relLayout.setVisibility(View.GONE);
                    mRefreshContainer.setVisibility(View.VISIBLE);
                } else {
                    if (mTotalNids.equals("")) {
                        mProgressBar.setVisibility(View.GONE);
                        mIntranetcontent_relLayout.setVisibility(View.GONE);
                    } else {
                        mSubhome_sub_tv.setVisibility(View.GONE);
                        mSubhome_sub_tv1.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.VISIBLE);
                        mIntranetcontent_relLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Skips sending while an earlier request is still pending; mCallback clears the
                // flag.
                if(!mIsLoadArticle){
                    mService.loadSubHomeListData(mTotalNids, System.currentTimeMillis(), mCallback);
                    mIsLoadArticle = true;

                }
            } else {
                // Offline: the refresh header stops. Without a cache, the offline panel appears
                // only when there are subscriptions; with none, the subscribe prompt stays.
                if(mRefreshContainer.isRefreshing) {
                    mRefreshContainer.finishRefresh();
                }

                if(!mIsHasCache) {
                    mProgressBar.setVisibility(View.GONE);
                    mIntranetcontent_relLayout.setVisibility(View.GONE);
                    if (!mTotalNids.equals("")) {
                        mOffline_content.setVisibility(View.VISIBLE);
                    } else {
                        mOffline_content.setVisibility(View.GONE);

                    }
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    mIntranetcontent_relLayout.setVisibility(View.GONE);
                }

            }
        }
    }
    /**
     * 第一次进入显示引导页的方法,设置点击事件,第一次点击进入第二个引导页
     */
    public void guideForSubscribe(int resource) {
        // The layout must contain the guide_sub and guide_sublist images; a tap on the whole view
        // moves between them.
        View diaView = View.inflate(this, resource, null);
        final ImageView guide_sub = (ImageView) diaView.findViewById(R.id.guide_sub);
        final ImageView guide_sublist = (ImageView) diaView.findViewById(R.id.guide_sublist);

        final Dialog mDialog = new Dialog(this, R.style.guide_dialog);
        // The first tap swaps to the second image; the next tap closes the dialog. mTimes is reset
        // to 0 so the next showing starts at the first image.
        diaView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                switch (mTimes) {
                    case 0:
                        mTimes++;
                        guide_sub.setVisibility(View.GONE);
                        guide_sublist.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mDialog.cancel();
                        mTimes = 0;
                        break;
                    default:
                        mDialog.cancel();
                        mTimes = 0;

                }
            }
        });
        // The window is made partly transparent. Outside taps and the back key cannot dismiss it,
        // so tapping through both steps is the only way to close it.
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.alpha = 0.8f;
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().setWindowAnimations(R.style.guide_dialog);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setContentView(diaView);
        mDialog.show();
    }


    private void initialize() {
        mSubhome_header = (LinearLayout) findViewById(R.id.subhome_header);
        mHeader_img_back = (ImageView) mSubhome_header.findViewById(R.id.header_img_back);
        mHeader_img_back.setVisibility(View.GONE);
        mHeader_tv_title = (TextView) mSubhome_header.findViewById(R.id.header_tv_title);
        mHeader_tv_title.setText("我的订阅");
        mHeader_right = (RelativeLayout) mSubhome_header.findViewById(R.id.header_right);
        mHeader_tv_right = (TextView) mHeader_right.findViewById(R.id.header_tv_right);
        mHeader_tv_right.setText("添加");

        mHeader_img_right = (ImageView) mHeader_right.findViewById(R.id.header_img_right);
        mHeader_img_right.setImageResource(R.drawable.pub_home_header_img);
        mHeader_right.setOnClickListener(this);
        // The header badge stays shown until discveryAddIsclick is written, which the header and
        // prompt clicks do.
        mHeader_right_badge = new BadgeView(this, mHeader_img_right);
        mHeader_right_badge.setText("  ");
        mHeader_right_badge.setTextSize(6);
        if(null == Settings.getString(getContentResolver(), "discveryAddIsclick")) {
            mHeader_right_badge.show();

        }

        mOffline_content = (RelativeLayout) findViewById(R.id.offline_content);
        mOffline_content.setOnClickListener(this);

        mProgressBar_relLayout = (RelativeLayout) findViewById(R.id.progressBar);
        mProgressBar_relLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
        mIntranetcontent_relLayout = (RelativeLayout) findViewById(R.id.intranet_content);
        mIntranetcontent_relLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
        mIntranetcontent_relLayout.setVisibility(View.GONE);
        mProgressBar = (ProgressBar) mProgressBar_relLayout.findViewById(R.id.mProgressBar);
        mProgressBar.setVisibility(View.GONE);

        // Inflated without a parent; onCreate attaches it as the list footer.
        mShowAll_tv = getLayoutInflater().inflate(R.layout.list_showall_item, null);
        mShowAll_tv.setBackgroundColor(Color.parseColor("#f5f5f5"));

        mSubhome_sub_tv1 = (TextView) findViewById(R.id.subhome_sub_tv1);
        mSubhome_sub_tv = (TextView) findViewById(R.id.subhome_sub_tv);
        mSubhome_sub_tv.setOnClickListener(this);


        mSubhome_footer = (LinearLayout) findViewById(R.id.subhome_footer);
        mFooter_sub_img = (ImageView) mSubhome_footer.findViewById(R.id.footer_img_sub);
        mFooter_sub_bag = (RelativeLayout) mSubhome_footer.findViewById(R.id.footer_sub_bag);
        // The footer subscribe badge follows the same flag, and onResume checks it again.
        sub_badge = new BadgeView(this, mFooter_sub_bag);
        sub_badge.setText("  ");
        sub_badge.setTextSize(6);
        if(null == Settings.getString(getContentResolver(), "discveryAddIsclick")) {
            sub_badge.show();
        }
        mFooter_sub_img.setImageResource(R.drawable.img_pub_s);
        mFooter_sub_tv = (TextView) mSubhome_footer.findViewById(R.id.footer_tv_sub);
        mFooter_sub_tv.setTextColor(Color.parseColor("#0f4784"));
        Paint mPaint = mFooter_sub_tv.getPaint();
        mPaint.setFakeBoldText(true);// 设置是否为粗体文字
        mFooter_tou_rel = (RelativeLayout) mSubhome_footer.findViewById(R.id.footer_tou);
        mFooter_tou_rel.setOnClickListener(this);
        mFooter_more_rel = (RelativeLayout) mSubhome_footer.findViewById(R.id.footer_more);
        mFooter_more_rel.setOnClickListener(this);
        mFooter_discovery_rel = (RelativeLayout) mSubhome_footer.findViewById(R.id.footer_discovery);
        mFooter_discovery_rel.setOnClickListener(this);

        mFooter_sub = (RelativeLayout) findViewById(R.id.footer_sub);

        //订阅焦点事件触发监听者
        ButtonOnTouchListener mListener = new ButtonOnTouchListener();
        // This tab uses a touch listener instead of a click listener, so that double taps can be
        // detected.
        mFooter_sub.setOnTouchListener(mListener);

        //添加对应的内容提醒的红点--发现
        mFooter_discovery_bag = (RelativeLayout) mSubhome_footer.findViewById(R.id.footer_discovery_bag);
        discovery_badge = new BadgeView(this, mFooter_discovery_bag);
        discovery_badge.setText("  ");
        discovery_badge.setTextSize(6);
        Settings.getString(getContentResolver(), "memberIsClicked");
        //专题,不加红点提示
        mFooter_topic_rel = (RelativeLayout)mSubhome_footer.findViewById(R.id.footer_topic);
        mFooter_topic_img = (ImageView)mFooter_topic_rel.findViewById(R.id.footer_img_topic);
        mFooter_topic_rel.setOnClickListener(this);
        // The topic tab is hidden when four_topic_enable is 2, which is also the default when the
        // key is missing. Otherwise it needs a stored image URL and a cached file.
        if(mSharedPreferences.getInt("four_topic_enable", 2)==2){
            mFooter_topic_rel.setVisibility(View.GONE);
        }else {
            String imgUrl = mSharedPreferences.getString("four_topic_imgUrl", "");
            if (imgUrl == null || imgUrl.equals("")) {
                mFooter_topic_rel.setVisibility(View.GONE);
            } else {
                Drawable drawable;
                File dir = new File(getDir("listPics", MODE_PRIVATE)
                        .getPath());
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The file name is the last path segment of the URL, so "img/topic.png" maps to
                // listPics/topic.png. A missing, unreadable or empty file hides the tab.
                File file = new File(dir, imgUrl.substring(imgUrl.lastIndexOf("/") + 1));
                if (!file.exists() || !file.canRead() || file.length() <= 0) {
                    mFooter_topic_rel.setVisibility(View.GONE);
                } else {
                    drawable = BitmapDrawable.createFromPath(file.getAbsolutePath());
                    mFooter_topic_img.setImageDrawable(drawable);
                    mFooter_topic_rel.setVisibility(View.VISIBLE);
                }
            }
        }



    }
    @Override
    protected void init() {
        mIsTop = true;
    }
    @Override
    public void onClick(View v) {
        Intent intent = null;
        int id = v.getId();

        switch(id) {
            // 点击重连
            case R.id.offline_content:
                // The retry re-reads the subscriptions and goes straight to the network request,
                // skipping the cache query.
                if (isNetConnected()) {
                    mOffline_content.setVisibility(View.GONE);
                    mIntranetcontent_relLayout.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    checkNids();
                    loadHttpData();
                } else {
                    showDialog(R.drawable.ico_kl, getString(R.string.unavailable_network),
                            1);
                }
                break;
            // Each footer tab starts its own screen and finishes this one, so the tabs do not
            // stack up.
            case R.id.footer_tou:
                intent = new Intent(SubHomeListActivity.this, HeaderlineNewsActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.footer_discovery:
                intent = new Intent(SubHomeListActivity.this, DiscoveryNewActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.footer_more:
                intent = new Intent(SubHomeListActivity.this, MoreActivity.class);
                startActivity(intent);
                finish();
                break;
            // Opens only when a topic URL is stored, records an analytics event, and keeps this
            // screen open.
            case R.id.footer_topic:
                String topicPVUrl = mSharedPreferences.getString("four_topic_url", "");
                if (!topicPVUrl.equals("")) {
                    MobclickAgent.onEvent(this, "topic_click_pv");
                    intent = new Intent(this, TopicActivity.class);
                    intent.putExtra("url", topicPVUrl);
                    intent.putExtra("source", "第五个频道");
                    startActivity(intent);
                }
                break;
            // Writing discveryAddIsclick hides the add badges from now on and enables the
            // double-tap refresh; the subscription screen then replaces this one.
            case R.id.header_right:
                // 设置内容提示触发
                mHeader_right_badge.hide();
                Settings.putString(getContentResolver(), "discveryAddIsclick", "yes");
                intent = new Intent(SubHomeListActivity.this, SubActivity.class);
                startActivity(intent);
                finish();
                break;
            // The prompt text does the same as the header add button.
            case R.id.subhome_sub_tv:
                // 设置内容提示触发
                mHeader_right_badge.hide();
                Settings.putString(getContentResolver(), "discveryAddIsclick", "yes");
                intent = new Intent(SubHomeListActivity.this, SubActivity.class);
                startActivity(intent);
                finish();
                break;

        }
    }

    /**
     * Left empty; row taps are not handled here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void onResume() {
        // The footer badge follows the flag again on each resume, because another screen may have
        // written it.
        if(null == Settings.getString(getContentResolver(), "discveryAddIsclick")) {
            sub_badge.show();
        } else {
            sub_badge.hide();
        }
        super.onResume();
    }

    // 通过touch实现的双击事件
    private class ButtonOnTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Only presses count. A second press within 500 ms of the first is a double tap:
            // presses at 1000 and 1300 ms trigger it. Presses at 1000 and 1700 ms reset the count,
            // so 1700 becomes a new first press.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 如果第一次点击时间距离大于设定时间间隔  初次值为0  后期重制也重置为0
                if (firstClick != 0 && System.currentTimeMillis() - firstClick > 500 ) {
                    // 清空所有数据，重新计数并记录第一次时间
                    count = 0;
                }
                // 累加计数
                count++;
                if ( count == 1 ) {
                    // 投机地认为是第一次点击，并记录第一次点击的时刻
                    firstClick = System.currentTimeMillis();
                } else if ( count == 2 ) {
                    // 记录第二次点击时间
                    lastClick = System.currentTimeMillis();


                    if ( lastClick - firstClick < 500 ) { // 如果第二次点击与第一次点击小于指定时间间隔
                        //双击事件处理--自动刷新
                        if(!mTotalNids.equals("")) {
                            // A double tap refreshes only when channels are subscribed and the add
                            // button has been used. It then scrolls the list to the top.
                            if (null != Settings.getString(getContentResolver(), "discveryAddIsclick")) {
                                mRefreshContainer.refresh();
                                getListView().setSelection(0);
                            }
                        }
                    }

                    // 清空所有数据，并准备接受新的记录
                    clear();
                }
            }

            // Returns false so the touch is not consumed and the view's normal handling still
            // runs.
            return false;
        }

        /**
         * 重值（初试）各项记录参数
         */
        private void clear() {
            // Returns the detector to its start state after each second press, whether or not it
            // counted as a double tap.
            count = 0;
            firstClick = 0;
            lastClick = 0;
        }
    }

    /**
     * 通过touch方式检测是否是双击事件
     */
    private int count = 0;
    /**
     * Time of the first press in the current pair, or 0 when no pair is open; it is read against
     * the 500 ms window.
     */
    private long firstClick = 0;
    private long lastClick = 0;
    /**
     * Created in onCreate; loadData uses it and requires it to be non-null.
     */
    private QueryHandler mQueryHandler;
    /**
     * Assigned in onCreate; the callbacks and loadHttpData read its isRefreshing field to decide
     * whether to finish or start a refresh.
     */
    private PullToRefreshLinearLayout mRefreshContainer;
    private SharedPreferences mSharedPreferences;
    private RelativeLayout mFooter_topic_rel;
    private ImageView mFooter_topic_img;

}
