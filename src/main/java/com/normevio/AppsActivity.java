/*
 * Shows a paged list of recommended apps, split across three channel tabs and fetched through a
 * bound HttpService. Loading starts once the service connects, and tab clicks, pull-to-refresh and
 * the offline panel call loadHttpData again. Each request carries the channel id and a paging
 * flag. "0" asks for the first page, and other values come from the last non-empty response.
 * Responses move to the UI thread and are dropped if a newer request has started. mCallback then
 * fills the adapter, sets the footer state and clears the single-request lock.
 */
package com.normevio;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.adapter.AppsAdapter;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.data.AppsBean;
import com.normevio.data.AppsItem;
import com.normevio.data.IListItem;
import com.normevio.http.ErrorInfo;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.util.Logger;
import com.normevio.view.PullToRefreshLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppsActivity extends BaseListActivity implements View.OnClickListener {
  private RelativeLayout mRecommend_rel, mNews_rel, mNlectricity_supplier_rel, mOffline_content, mProgressBar_relLayout;
  private LinearLayout mHeader_linearLayout, mApps_channel;
  private TextView mHeader_tv_title, mApps_recommend, mApps_news, mApps_electricity_supplier;
  private ImageView mHeader_img_back;
  private PullToRefreshLinearLayout mRefreshContainer;
  private AppsAdapter mAdapter;
  /**
   * Paging position: "0" requests the first page, and after each non-empty page it becomes the
   * flag returned in that response.
   */
  private String mFlag = "0";

  public AppsActivity() {
	  super(R.layout.activity_apps);
  }
  
  public AppsAdapter getAdapter() {
    return mAdapter;
  }

  public void setAdapter(AppsAdapter adapter) {
    this.mAdapter = adapter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initialize();
    // bindService returns before the connection exists, so mService is still null here;
    // onServiceConnected starts the first load.
    mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
    mAdapter = new AppsAdapter(new BaseNormevioListAdapter(this, getImageLoader()), R.layout.more_item);
    setListAdapter(mAdapter);
    mRefreshContainer = (PullToRefreshLinearLayout) findViewById(R.id.listContainer);
    mRefreshContainer.setOnRefreshListener(new PullToRefreshLinearLayout.OnRefreshListener() {
      @Override
      public void onRefresh(PullToRefreshLinearLayout view) {
        // Pull-to-refresh always restarts from the first page, which also lets it replace a
        // request still in flight.
        mFlag = "0";
        loadHttpData();
      }
    });

    // Registered here and unregistered in onDestroy; each broadcast with this action redraws the
    // list.
    IntentFilter counterActionFilter = new IntentFilter("com.normevio.broadcast.action.UPDATE_APPSACTIVITY_UI");
    mReceiver = new UpdateUIBroadcastReceiver();
    registerReceiver(mReceiver, counterActionFilter);
  }

  @Override
  protected void onStart() {
    super.onStart();
    Logger.d("AppsActivity::onStart()");
  }

  @Override
  protected void onStop() {
    Logger.d("AppsActivity::onStop()");
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    Logger.d("AppsActivity::onDestory()");
    // Unbind only when bindService registered the connection.
    if (mIsBound) {
      unbindService(mServiceConnection);
      mIsBound = false;
    }
    unregisterReceiver(mReceiver);
    super.onDestroy();
  }

  @Override
  protected void init() {
    mIsTop = false;
  }

  private void initialize() {
    mHeader_linearLayout = (LinearLayout) findViewById(R.id.apps_header);
    mHeader_tv_title = (TextView) mHeader_linearLayout.findViewById(R.id.header_tv_title);
    mHeader_tv_title.setText("应用推荐");
    mHeader_img_back = (ImageView) mHeader_linearLayout.findViewById(R.id.header_img_back);
    mHeader_img_back.setOnClickListener(this);
    mOffline_content = (RelativeLayout) findViewById(R.id.offline_content);
    mOffline_content.setOnClickListener(this);
    mProgressBar_relLayout = (RelativeLayout) findViewById(R.id.progressBar);
    mRefreshContainer = (PullToRefreshLinearLayout) findViewById(R.id.listContainer);
    mApps_channel = (LinearLayout) findViewById(R.id.apps_channel);
    mNews_rel = (RelativeLayout) mApps_channel.findViewById(R.id.news_rel);
    mNews_rel.setOnClickListener(this);
    mApps_news = (TextView) mNews_rel.findViewById(R.id.apps_news);
    // News (channel "1") starts highlighted to match the initial mCid.
    mApps_news.setTextColor(Color.parseColor("#0f4784"));
    mNlectricity_supplier_rel = (RelativeLayout) mApps_channel.findViewById(R.id.electricity_supplier_rel);
    mNlectricity_supplier_rel.setOnClickListener(this);
    mApps_electricity_supplier = (TextView) mNlectricity_supplier_rel.findViewById(R.id.apps_electricity_supplier);
    mRecommend_rel = (RelativeLayout) mApps_channel.findViewById(R.id.recommend_rel);
    mRecommend_rel.setOnClickListener(this);
    mApps_recommend = (TextView) mRecommend_rel.findViewById(R.id.apps_recommend);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    switch (id) {
    case R.id.news_rel:
      // A tab reloads only when it changes the channel. It highlights itself, greys the other two
      // and resets mFlag so the new channel starts at its first page.
      if(!mCid.equals("1")) {
        mCid = "1";
        mApps_news.setTextColor(Color.parseColor("#0f4784"));
        mApps_electricity_supplier.setTextColor(Color.parseColor("#5e5e5e"));
        mApps_recommend.setTextColor(Color.parseColor("#5e5e5e"));
        mFlag = "0";
        loadHttpData();
      }
      break;
    case R.id.electricity_supplier_rel:
      if(!mCid.equals("2")) {
        mCid = "2";
        mApps_news.setTextColor(Color.parseColor("#5e5e5e"));
        mApps_electricity_supplier.setTextColor(Color.parseColor("#0f4784"));
        mApps_recommend.setTextColor(Color.parseColor("#5e5e5e"));
        mFlag = "0";
        loadHttpData();
      }
      break;
    case R.id.recommend_rel:
      if(!mCid.equals("3")) {
        mCid = "3";
        mApps_news.setTextColor(Color.parseColor("#5e5e5e"));
        mApps_electricity_supplier.setTextColor(Color.parseColor("#5e5e5e"));
        mApps_recommend.setTextColor(Color.parseColor("#0f4784"));
        mFlag = "0";
        loadHttpData();
      }
      break;
    // Retrying from the offline panel keeps the current mFlag, so the same paging position is
    // requested again.
    case R.id.offline_content:
      mOffline_content.setVisibility(View.GONE);
      mProgressBar_relLayout.setVisibility(View.VISIBLE);
      loadHttpData();
      break;
    case R.id.header_img_back:
      finish();
      break;
    default:
      break;
    }
  }

  /**
   * mIsLoadApps allows one request at a time, but a first-page request replaces one in flight.
   * Every callback branch clears it on the UI thread.
   */
  public void loadHttpData() {
    if (isNetConnected()) {
      // mService is null until onServiceConnected, so calls made before that do nothing; that
      // callback calls this method again.
      if (mService != null && (true != mIsLoadApps || "0".equals(mFlag))) {
        if (mAdapter != null && null != mAdapter.getMoreView() && mAdapter.getFootMoreViewFlag() != MoreListAdapterWrapper.VIEW_FLAG_LOADING) {
          mAdapter.onLoadingToLoadData();
        }
        // Each request gets a new number, and the callback forwards a response only if no later
        // request has started. Clearing the handler also drops UI runnables still queued from
        // earlier responses.
        final int seq = ++mRequestSeq;
        mUIHandler.removeCallbacksAndMessages(null);
        // Asks for channel mCid at the position named by mFlag, 10 items per page; mCallback uses
        // the same 10 to choose the footer.
        mService.appsRecommend(mCid, "0", mFlag, 10, System.currentTimeMillis(), new IHttpServiceCallback() {
          @Override
          public void onHttpReqCompleted(final Object obj) {
            // Posting runs the sequence check on the UI thread, the same thread that increments
            // mRequestSeq here.
            mUIHandler.post(new Runnable() {
              @Override
              public void run() {
                if (seq == mRequestSeq) {
                  mCallback.onHttpReqCompleted(obj);
                }
              }
            });
          }
        });
        // Set after the request is issued. The code that clears it always runs in later posted
        // runnables, so it cannot clear the lock before this line.
        mIsLoadApps = true;
      }
    } else {
      // Offline: warns the user, marks the footer as failed and stops the spinner. It shows the
      // retry panel only while the list is not visible.
      showDialog(R.drawable.ico_kl, getString(R.string.unavailable_network), 1);
      if (mAdapter != null && null != mAdapter.getMoreView()) {
        mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_ERROR);
      }
      mProgressBar_relLayout.setVisibility(View.GONE);
      if (getListView().getVisibility() != View.VISIBLE) {
        mOffline_content.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Keeps the bound service and starts the first load. On disconnect mService becomes null, which
   * makes loadHttpData skip requests.
   */
  private ServiceConnection mServiceConnection = new ServiceConnection() {
    public void onServiceConnected(ComponentName className, IBinder baseBinder) {
      Logger.d("ServiceConnection::onServiceConnected()");
      mIsBound = true;
      HttpService.ServiceBinder binder = (HttpService.ServiceBinder) baseBinder;
      mService = binder.getService();
      loadHttpData();
    }

    public void onServiceDisconnected(ComponentName className) {
      Logger.d("ServiceConnection::onServiceDisconnected()");
      mService = null;
    }
  };

  private HttpService mService;
  private boolean mIsBound;
  /**
   * Created with the activity on the main thread, so every post runs there; loadHttpData clears
   * all of its pending work.
   */
  private final Handler mUIHandler = new Handler();
  /**
   * Single-request lock, true while a request is outstanding and cleared by mCallback's UI
   * runnables.
   */
  private boolean mIsLoadApps = false;
  private int mRequestSeq = 0;
  /**
   * Selected channel, "1", "2" or "3", sent with every request.
   */
  private String mCid = "1";
  private UpdateUIBroadcastReceiver mReceiver;

  /**
   * Called on the UI thread through the wrapper in loadHttpData. It still posts its view updates,
   * so the next loadHttpData can discard them.
   */
  private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
    @Override
    public void onHttpReqCompleted(Object obj) {
      Logger.d("HttpServiceCallback::onHttpReqCompleted()");
      if (obj instanceof ErrorInfo) {
        ErrorInfo errorInfo = (ErrorInfo) obj;
        errorInfo.getErrorCode();
        mUIHandler.post(new Runnable() {
          @Override
          public void run() {
            if (mRefreshContainer.isRefreshing) {
              mRefreshContainer.finishRefresh();
            }
            if (null != mAdapter) {
              // A failed first page leaves no footer, and a failed later page shows the error
              // footer.
              if ("0".equals(mFlag)) {
                mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_NONE);
              } else {
                mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_ERROR);
              }
            }
            mIsLoadApps = false;
          }
        });
      } else if (obj instanceof AppsBean) {
        final AppsBean appsBean = (AppsBean) obj;
        if (appsBean != null) {
          // Each entry becomes an AppsItem tied to this activity before posting, so the UI
          // runnable only loads ready items.
          ArrayList<AppsBean.AppEntry> AppsList = appsBean.getApps();
          final List<IListItem> items = new ArrayList<IListItem>();
          if (AppsList != null && AppsList.size() != 0) {
            final int AppsSize = AppsList.size();
            for (int i = 0; i < AppsSize; i++) {
              AppsBean.AppEntry appsEntry = AppsList.get(i);
              AppsItem item = new AppsItem();
              item.setAppEntry(appsEntry);
              item.setContext(AppsActivity.this);
              items.add(item);
            }
            mUIHandler.post(new Runnable() {
              @Override
              public void run() {
                // On the first page the list becomes visible and the page size sets the footer.
                // For example, 7 items show everything loaded and exactly 10 keep the loading
                // footer; more than 10 leaves the footer unchanged.
                if ("0".equals(mFlag)) {
                  mAdapter.setFlag(1);
                  getListView().setVisibility(View.VISIBLE);
                  // fewer than a full page of 10 means nothing more to load
                  if (AppsSize < 10) {
                    if (null != mAdapter.getMoreView()) {
                      mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
                    }
                  } else if (AppsSize == 10) {
                    if (null != mAdapter.getMoreView()) {
                      mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_LOADING);
                    }
                  }
                } else {
                  mAdapter.setFlag(0);
                }
                if (mRefreshContainer.isRefreshing) {
                  mRefreshContainer.finishRefresh();
                }
                mOffline_content.setVisibility(View.GONE);
                mProgressBar_relLayout.setVisibility(View.GONE);
                // Appends the new page, then stores the response's flag so the next load continues
                // from it.
                mAdapter.loadItems(items);
                mFlag = appsBean.getFlag();
                mIsLoadApps = false;
              }
            });
          } else {
            // Empty page: a first-page request passes the empty list to loadItems, while a later
            // page keeps the rows already shown. Either way the footer marks everything as loaded.
            mUIHandler.post(new Runnable() {
              @Override
              public void run() {
                if (mRefreshContainer.isRefreshing) {
                  mRefreshContainer.finishRefresh();
                }
                if ("0".equals(mFlag)) {
                  mAdapter.setFlag(1);
                  mAdapter.loadItems(items);
                }
                mOffline_content.setVisibility(View.GONE);
                mProgressBar_relLayout.setVisibility(View.GONE);
                getListView().setVisibility(View.VISIBLE);
                mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
                mIsLoadApps = false;
              }
            });
          }
        }
      }
    }
  };

  /**
   * Redraws rows from the adapter's current data on each UPDATE_APPSACTIVITY_UI broadcast, without
   * fetching anything.
   */
  private class UpdateUIBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      mAdapter.notifyDataSetChanged();
    }
  }
}
