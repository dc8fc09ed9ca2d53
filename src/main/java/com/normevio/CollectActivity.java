/*
 * Shows the user's saved articles and topics from the Normevio.Collect provider and keeps them in
 * step with a remote copy through HttpService. loadData starts an asynchronous query, and
 * QueryHandler.onQueryComplete turns the cursor into CollectItems. The same pass also fills two
 * shared buffers: ids already synchronised, and an XML payload of rows still pending. When a
 * userUid setting exists, the handler binds HttpService; onServiceConnected then calls
 * synchronousFavoriteData, and mCallback writes the returned entries into the local tables, marks
 * pending rows synchronised and calls loadData again. The header's right button toggles an edit
 * mode, in which onClick deletes the selected rows locally and, when a userUid exists, also asks
 * the service to delete them remotely.
 */
package com.normevio;

import com.normevio.activity.ArticleDetailActivity;
import android.content.AsyncQueryHandler;
import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarizo.mobile.BfdAgent;
import com.normevio.adapter.CollectAdapter;
import com.normevio.data.CollectEntry;
import com.normevio.data.CollectItem;
import com.normevio.data.IListItem;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.util.BFDAgentUtils;
import com.normevio.util.Logger;
import com.normevio.util.Utils;
import com.normevio.view.PullToRefreshLinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen listing saved articles and topics. Rows with category 1 are articles, stored in
 * Normevio.CollectArticles; rows with category 2 are topics, stored in Normevio.CollectTopics. In id
 * lists an article is its plain _id and a topic is its _id prefixed with "t", e.g. "12" and "t7".
 */
public class CollectActivity extends BaseListActivity implements View.OnClickListener {

    /**
     * Columns read from Normevio.Collect. onQueryComplete looks each one up by name with
     * getColumnIndex, so the order here does not matter to that reader.
     */
    private static final String[] COLLECT_ENTRY_PROJECTION = new String[] {
        "_id", // 0
        "title", // 1 
        "description", // 2
        "icon", // 3
        "pubtime", // 4
        "insertTime", // 5
        "commentCount", // 6
        "contentFile",//7
        "channelId", // 8
        "url", // 9
        "ismore", // 10
        "articleFrom",//11
        "insertTime",//12
        "isSynchronous",//13
        "category"//14
    };
    
    private LinearLayout mHeader_linearLayout;
    private PullToRefreshLinearLayout mRefreshContainer;
    /**
     * Footer row, inflated in initialize but not attached there; onStart and the delete path
     * attach it only when the list has no footer, so it is never added twice.
     */
    private View mCollect_all ;
    
    private TextView mHeader_tv_title;
    private ImageView mHeader_img_back;
    private TextView mHeader_tv_right;
    private RelativeLayout mNodata;
    private CollectAdapter mAdapter;//存放ListView的adapter
    /**
     * Row whose swipe view is scrolled back to x=0 when the white area is touched or the footer
     * row is clicked; it stays null until setLastView is called.
     */
    private View lastView;
    /**
     * Sync-prompt header, inflated anew in onQueryComplete each time the prompt is due and
     * detached with removeHeaderView; it is null until the first inflation.
     */
    private View mCollect_listHeader = null;
    
    
    private QueryHandler mQueryHandler;
    /**
     * Ids of the selected rows in the plain or "t"-prefixed form. Every CollectItem built in
     * onQueryComplete and in mCallback gets this instance through setDeleteList. onClick joins its
     * entries with commas for the remote delete.
     */
    private ArrayList<String> mDeleteList = new ArrayList<String>();
    private TextView mCollect_delete;
    private View mCollect_white;
    /**
     * Incremented before every query; onQueryComplete drops any result whose token differs, so
     * only the newest refresh updates the screen.
     */
    private int mCurQueryToken = 0;
    /**
     * Comma-terminated ids of rows whose isSynchronous is 1, e.g. "5,t3,". It is cleared at the
     * start of each completed query, and synchronousFavoriteData trims the trailing comma.
     */
    private StringBuilder mSynchronousedFavoriteData = new StringBuilder();
    /**
     * XML payload of rows not yet synchronised. onCreate opens it with "<normevio>\r\n",
     * onQueryComplete reopens it and appends one <collect> block per pending row, and
     * synchronousFavoriteData sends a copy closed with "</normevio>".
     */
    private StringBuilder mNeedSynchronousFavoriteDate = new StringBuilder();
    
    /**
     * True while the delete bar is shown (edit mode); set by the header right button and reset
     * after a delete.
     */
    private boolean mIsVisiably;
    /**
     * Set when bindService returns true and again in onServiceConnected; onDestroy unbinds only
     * while it is true.
     */
    private boolean mIsBound;
    /**
     * Rows currently shown. A non-empty query result replaces them, mCallback appends server
     * entries, and the delete path removes the selected ones.
     */
    List<IListItem> mItems = new ArrayList<IListItem>();
    /**
     * CollectItems ticked for deletion; checkCallback adds to it and checkCallback2 removes from
     * it.
     */
    List<IListItem> mDeleteItems = new ArrayList<IListItem>();
    /**
     * Ids of rows still pending from the last query that found any. It is replaced only when that
     * query found pending rows, so an all-synchronised result leaves the previous contents in
     * place.
     */
    private List<String> mNeedSynchronousList = new ArrayList<String>();
    
    public boolean ismIsVisiably() {
        return mIsVisiably;
    }
    
    public void setmIsVisiably(boolean mIsVisiably) {
        this.mIsVisiably = mIsVisiably;
    }

    public List<IListItem> getDeleteItems() {
        return mDeleteItems;
    }

    public void setDeleteItems(List<IListItem> mDeleteItems) {
        this.mDeleteItems = mDeleteItems;
    }
    
    public List<IListItem> getmItems() {
        return mItems;
    }

    public TextView getCollect_delete() {
        return mCollect_delete;
    }
    
    /**
     * Replaces mDeleteList itself; items built earlier were handed the previous instance through
     * setDeleteList.
     */
    public void setCollect_delete(ArrayList<String> deleteList) {
        this.mDeleteList = deleteList;
    }
    
    public CollectAdapter getmAdapter() {
        return mAdapter;
    }
    
    /**
     * Posted to mUIHandler so the query always starts from the UI thread, whichever thread calls
     * this. Cancelling the old token and then incrementing it makes any late result from an
     * earlier query fail the token check in onQueryComplete. Needs mQueryHandler and
     * mRefreshContainer, which onCreate sets up.
     */
    public void loadData() {
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                mQueryHandler.cancelOperation(mCurQueryToken);
                ++mCurQueryToken;
                mQueryHandler.startQuery(mCurQueryToken, null,
                		Normevio.Collect.CONTENT_URI, COLLECT_ENTRY_PROJECTION,
                        null, null, "insertTime desc");
                // The refresh indicator is stopped as soon as the query is queued, not when its
                // result arrives.
                mRefreshContainer.finishRefresh();
            }
        });
    }

    public CollectActivity() {
        // The layout id goes to BaseListActivity's constructor.
        super(R.layout.activity_collect);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("CollectActivity::onCreate()");
        // Views are looked up before the handler and refresh container are set up; onStart relies
        // on mCollect_delete and mQueryHandler both existing by then.
        initialize();
        
        // Created here, before onStart's first loadData, because loadData dereferences it.
        mQueryHandler = new QueryHandler(this);
        // Opening tag of the pending-sync payload. synchronousFavoriteData compares against this
        // exact prefix plus "</normevio>" to detect an empty payload.
        mNeedSynchronousFavoriteDate.append("<ebnews>\r\n");
        
        mRefreshContainer = (PullToRefreshLinearLayout)findViewById(R.id.collect_listContainer);
        // Pull-to-refresh simply reruns the provider query; no network call starts here.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshLinearLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLinearLayout layout) {
                loadData();
            }
        });
    }

    
    /**
     * Looks up the header, the empty-state view, the delete bar and the white touch area, and
     * attaches listeners. Must run after the content view is set, which BaseListActivity does with
     * the layout passed to its constructor.
     */
    private void initialize() {
        mHeader_linearLayout = (LinearLayout) findViewById(R.id.collect_header);
        mHeader_tv_title = (TextView) mHeader_linearLayout.findViewById(R.id.header_tv_title);
        // Header title is a fixed label, not a resource.
        mHeader_tv_title.setText("我的收藏");
        mHeader_img_back = (ImageView) mHeader_linearLayout.findViewById(R.id.header_img_back);
        mHeader_img_back.setOnClickListener(this);
        mHeader_tv_right = (TextView) mHeader_linearLayout.findViewById(R.id.header_tv_right);
        mHeader_tv_right.setOnClickListener(this);
        mNodata = (RelativeLayout)findViewById(R.id.nodata);
        
        mCollect_all = getLayoutInflater().inflate(R.layout.list_showall_item, null);
        // The footer's background colour is set in code on the inflated view.
        mCollect_all.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
        //ListView的脚部元素
        
        mCollect_delete = (TextView) findViewById(R.id.collect_delete);
        mCollect_delete.setOnClickListener(this);
        
        mCollect_white = findViewById(R.id.collect_white);
        // On ACTION_DOWN in the white area, the last swiped row is scrolled closed. Returning
        // false leaves the event unconsumed, so the touch still reaches the views that normally
        // handle it.
        mCollect_white.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					if (lastView != null) {
						CollectItem.ViewHolder viewHolder = (CollectItem.ViewHolder) lastView.getTag();
						viewHolder.gethSView().smoothScrollTo(0, 0);
					}
			   }
			return false;
			}
        });
    }

    @Override
    protected void init() {
        mIsTop = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here with the same page label that onPause uses to end it.
        BfdAgent.onResume(this);
        BfdAgent.onPageStart(this, "收藏界面");
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        BfdAgent.onPause(this);
        BfdAgent.onPageEnd(this, "收藏界面");
    }

    
    /**
     * Unbind only if bindService succeeded.
     */
    @Override
    protected void onDestroy() {
        Logger.d("CollectActivity::onDestory()");
        if (mIsBound) {
            unbindService(mServiceConnection);
            // Cleared so a later pass cannot call unbindService a second time.
            mIsBound = false;
        }
        super.onDestroy();
    }
    
    
    @Override
    protected void onStart() {
        Logger.d("CollectActivity::onStart()");
        
        if(mCollect_delete.getVisibility()==View.GONE){
            if (getListView().getFooterViewsCount() == 0){
                getListView().addFooterView(mCollect_all);
            }
            loadData();
        }
        super.onStart();
    }
    
    @Override
    protected void onStop() {
        Logger.d("CollectActivity::onStop()");
        super.onStop();
    }
    
    private void synchronousFavoriteData() {
        // Sends the pending XML payload and the list of already-synchronised ids to the service
        // under the current userUid; the reply arrives in mCallback. Only called from
        // onServiceConnected, so mService has just been set.
        String ids = "";
        // Trimming is skipped when the buffer is empty, since lastIndexOf(",") would then be -1
        // and substring would throw; ids stays "". Example: "5,t3," becomes "5,t3".
        if(mSynchronousedFavoriteData.toString() != null && !mSynchronousedFavoriteData.toString().equals("")) {
            ids = mSynchronousedFavoriteData.toString().substring(0, mSynchronousedFavoriteData.toString().lastIndexOf(","));
        }
        // The closing tag is appended to a copy; the field keeps its open form for the next query
        // to reset.
        String collections = mNeedSynchronousFavoriteDate.toString() + "</ebnews>";
        mService.synchronousFavoriteData(Settings.getString(getContentResolver(), "userUid"),collections,ids, mCallback);
   	 	JSONObject jsonobject =new JSONObject();
		try {
			// Only the analytics JSON gets "" for a payload with no <collect> blocks; the service
			// call above has already received the wrapper unchanged.
			if("<ebnews>\r\n</ebnews>".equals(collections)){
				collections = "";
			}
			jsonobject.put("collections", collections);
			jsonobject.put("ids", ids);
		} catch (JSONException e) {
			e.printStackTrace();
		}							
		String syncCategory = "收藏";
		// Integer.parseInt requires userUid to be a decimal integer string; any other value throws
		// NumberFormatException here.
		BFDAgentUtils.onMSync(CollectActivity.this, syncCategory,Integer.parseInt(Settings.getString(getContentResolver(), "userUid")),Settings.getString(getContentResolver(), "userName"),"我的收藏",AndroidUtil.getVersionName(CollectActivity.this),jsonobject);
    }
    
    /**
     * Uses the same mCallback as the sync request, so the callback's List and ErrorInfo branches
     * handle delete replies too.
     */
    public void deleteFavoriteData(String uid,String ids) {
        mService.deleteFavoriteData(uid,ids, mCallback);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	
        // Positions count header and footer rows. With a header, index is position-1; without one,
        // position equals mItems.size() only on the footer. Example with 3 items and no header:
        // position 3 is the footer, so no item opens and the last swiped row is closed.
        if (position <= mItems.size()) {
            CollectItem collectItem = null;
            if(getListView().getHeaderViewsCount()>0){
        		collectItem = (CollectItem) mItems.get(position-1);
            }else if(position<mItems.size()){
                collectItem = (CollectItem) mItems.get(position);
            }else{
                if(lastView!=null){
                	CollectItem.ViewHolder lastHolder = (CollectItem.ViewHolder) lastView.getTag();
                	lastHolder.gethSView().smoothScrollTo(0, 0);
                }
            }
        	if(collectItem!=null) {
	            CollectEntry collectEntry = collectItem.getCollectEntry();
	            // Articles open the detail screen with every field the entry holds, so the detail
	            // screen is filled from this data.
	            if(collectEntry.getCategory()==1) {
                    Intent intent = new Intent(this, ArticleDetailActivity.class);
                    intent.putExtra("source", "我的收藏");
                    intent.putExtra("id", String.valueOf(collectEntry.getId()));
                    intent.putExtra("article_title", collectEntry.getTitle());
                    intent.putExtra("product", collectEntry.getDescription());
                    intent.putExtra("article_from", collectEntry.getFrom());
                    intent.putExtra("article_time", collectEntry.getPubtime());
                    intent.putExtra("article_content", collectEntry.getContent());
                    intent.putExtra("article_ismore", collectEntry.getIsMore());
                    intent.putExtra("article_count", collectEntry.getCommentCount());
                    intent.putExtra("article_url", collectEntry.getUrl());
                    intent.putExtra("sort_id", collectEntry.getSort_id());
                    String channelName = "头条";
                    // Channel name is looked up in Channels by the entry's sort_id; "头条" stays
                    // when the cursor is null or has no matching row.
                    Cursor cursor = getContentResolver()
                            .query(Normevio.Channels.CONTENT_URI,
                                    new String[] {"name"},
                                    "_id=?",
                                    new String[] {collectEntry.getSort_id()},
                                    null);
                    if (cursor != null) {
                        if (cursor.moveToNext()) {
                            channelName = cursor.getString(cursor.getColumnIndex("name"));
                        }
                        cursor.close();
                    }
                    intent.putExtra("title", channelName);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
	            }else if(collectEntry.getCategory()==2) {
                    Intent intent = new Intent(this, TopicActivity.class);
                    String id2 = String.valueOf(collectEntry.getId());
                    String url = "http://www.newsportal.example/mobiledata/xml/topics/" + id2 +".xml";
                    intent.putExtra("url", url);
                    intent.putExtra("source", "更多-我的收藏-收藏列表");
			        startActivity(intent);
			        overridePendingTransition(R.anim.in_to_right,R.anim.out_to_left);
	            }
        	}
        }
    }

    public void checkCallback(IListItem obj) {
    	// Adds the item only if its plain numeric id string is not already in mDeleteList; it does
    	// not touch mDeleteList itself.
    	CollectItem iCollectItem = (CollectItem)obj;
    	if (!mDeleteList.contains(String.valueOf(iCollectItem.getCollectEntry().getId()))) {
    		mDeleteItems.add(obj);
		}
    }

    public void checkCallback2(IListItem obj) {
        // The contains check makes a repeated untick a no-op.
        if(mDeleteItems.contains(obj)) {
            mDeleteItems.remove(obj);
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        
        // Any prompt popup still showing is dismissed before any button acts.
        if (Utils.lastPopupWindow != null) {
            Utils.lastPopupWindow.dismiss();
        }
        
        switch (id) {
            case R.id.header_img_back:
                finish();
                break;
            case R.id.collect_delete:
                // The gate is the count of ticked items, while the ids sent and deleted come from
                // mDeleteList; the two lists are filled by different callbacks and both must
                // reflect the selection.
                int size = mDeleteItems.size();//选中
                if(size > 0) {
                    if(isNetConnected()) {
                        // With a userUid, the remote delete is requested and local rows are
                        // removed at once without waiting for the reply.
                        if(Settings.getString(getContentResolver(), "userUid") != null) {
                            String ids = "";
                            for(int i=0; i<mDeleteList.size(); i++) {
                                ids += mDeleteList.get(i) + ",";
                            }
                            if(!ids.equals("") && ids != null) {
                                // Drops the trailing comma: "5,t3," becomes "5,t3". Skipped when
                                // no ids were collected, so no request is sent.
                                ids = ids.substring(0, ids.lastIndexOf(","));
                                deleteFavoriteData(Settings.getString(getContentResolver(), "userUid"),ids);
                            }
                        }else {
                            // Without a userUid, rows still pending from the last query are
                            // flagged isSynchronous 1 in one batch before the local delete runs.
                            if(mNeedSynchronousList.size()>0) {
                                ArrayList<ContentProviderOperation> ops2 = new ArrayList<ContentProviderOperation>();
                                for (int i = 0; i < mNeedSynchronousList.size(); i++) {
                                    ContentValues values = new ContentValues();
                                    // A "t" in the id marks a topic; the text after the first "t"
                                    // is its table _id, e.g. "t3" gives "3".
                                    if(mNeedSynchronousList.get(i).contains("t")) {
                                        values.put("isSynchronous", 1);
                                        ops2.add(ContentProviderOperation
                                                .newUpdate(Normevio.CollectTopics.CONTENT_URI)
                                                .withSelection("_id=?",
                                                        new String[] {mNeedSynchronousList.get(i).substring(mNeedSynchronousList.get(i).indexOf("t")+1)})
                                                        .withValues(values).build());
                                    } else {
                                        values.put("isSynchronous", 1);
                                        ops2.add(ContentProviderOperation
                                                .newUpdate(Normevio.CollectArticles.CONTENT_URI)
                                                .withSelection("_id=?",
                                                        new String[] {mNeedSynchronousList.get(i)})
                                                        .withValues(values).build());
                                    }
                                }
                                if (ops2 != null) {
                                    ContentResolver resolver = this.getContentResolver();
                                    try {
                                        // Batch failures are only logged, and the local delete
                                        // below still runs.
                                        resolver.applyBatch("com.normevio.provider.Normevio", ops2);
                                    } catch (RemoteException e) {
                                        Logger.d("", e);
                                    } catch (OperationApplicationException e) {
                                        Logger.d("", e);
                                    }
                                }
                            }
                            
                        }
                        // Each selected id is matched against the ticked items to choose the
                        // table: articles by plain id, topics by "t" plus id. The topic row is
                        // deleted by its plain _id.
                        for (String articleIds : mDeleteList) {
                            for(int j=0; j<mDeleteItems.size(); j++) {
                                CollectItem collectItems = (CollectItem) mDeleteItems.get(j);
                                if(collectItems.getCollectEntry().getCategory()==1){
                                    if(String.valueOf(collectItems.getCollectEntry().getId()).equals(articleIds)) {
                                        getContentResolver().delete(Normevio.CollectArticles.CONTENT_URI,
                                                "_id=?", new String[] { articleIds });
                                    }
                                }else if(collectItems.getCollectEntry().getCategory()==2){
                                    if(("t"+String.valueOf(collectItems.getCollectEntry().getId())).equals(articleIds)) {
                                        getContentResolver().delete(Normevio.CollectTopics.CONTENT_URI,
                                                "_id=?", new String[] { String.valueOf(collectItems.getCollectEntry().getId()) });
                                    }
                                }
                            }
                        }
                         
                        mCollect_delete.setVisibility(View.GONE);
                        mHeader_tv_right.setText("编辑");
                        // The old adapter is cleared and replaced, and mItems minus the ticked
                        // items is loaded into a fresh one, so the screen updates without a new
                        // query.
                        mAdapter.clearItems();
                        mAdapter = null;
                        for (int i = 0; i < mDeleteItems.size(); i++) {
                            if(mItems.contains(mDeleteItems.get(i))){
                                mItems.remove(mDeleteItems.get(i));
                            }
                        }
                        mAdapter = new CollectAdapter(this, getImageLoader());
                        setListAdapter(mAdapter);
                        mAdapter.loadItems2(mItems);
                        // Read before the lists are cleared so the message shows the number just
                        // deleted.
                        int deletedCount = mDeleteList.size();
                        mDeleteItems.clear();
                        mDeleteList.clear();
                        showMessage("已成功删除" + deletedCount + "条", 1);
                        mCollect_delete.setText("删除");
                        setmIsVisiably(false);
                        // Leaves edit mode with every remaining row unticked.
                        mAdapter.setCheck(mItems, false);
                        if (getListView().getFooterViewsCount() == 0){
                            getListView().addFooterView(mCollect_all);
                        }
                        // When nothing remains, the list, edit button and white area are hidden
                        // and the empty-state view is shown.
                        if(mAdapter.getList().size()==0){
                        	mHeader_tv_right.setVisibility(View.GONE);
                        	getListView().setVisibility(View.GONE);
                        	mNodata.setVisibility(View.VISIBLE);
                        	mCollect_white.setVisibility(View.GONE);
						}
                    }else {
                        // With no network, nothing is deleted and both selection lists are kept.
                        showMessage(R.string.unavailable_network, 2);
                    }
                }else {
                    showMessage("请选择要删除的文章", 3);
                }
                
                break;
            case R.id.header_tv_right:
                // Entering or leaving edit mode clears both selection lists and unticks every row.
                // Only the delete bar's visibility, the button label and mIsVisiably differ
                // between the two branches.
                if(mCollect_delete.getVisibility()==View.GONE) {
                    mCollect_delete.setVisibility(View.VISIBLE);
                    mDeleteItems.clear();
                    mDeleteList.clear();
                    mHeader_tv_right.setText("取消");
                    setmIsVisiably(true);
                    mAdapter.setCheck(mItems, false);
                }else {
                    mCollect_delete.setVisibility(View.GONE);
                    mDeleteItems.clear();
                    mDeleteList.clear();
                    mHeader_tv_right.setText("编辑");
                    setmIsVisiably(false);
                    mAdapter.setCheck(mItems, false);
                }
                break;
            default:
                break;
        }
    }

    public View getLastView() {
        return lastView;
    }

    public void setLastView(View lastView) {
        this.lastView = lastView;
    }

    
    private void showMessage(int inf,int type){
        // Skipped while finishing so no prompt window is anchored to a window being torn down;
        // type is passed unchanged to Utils.showPromptWindow.
        if (!isFinishing()){
            Utils.showPromptWindow(CollectActivity.this, mHeader_linearLayout, inf,type);
        }
    }
    
    private void showMessage(String inf,int type){
        if (!isFinishing()){
            Utils.showPromptWindow(CollectActivity.this, mHeader_linearLayout, inf,type);
        }
    }
    
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event){
    	// Back dismisses any prompt and finishes; the event still goes to super afterwards.
    	if(keyCode == KeyEvent.KEYCODE_BACK){
    		if(Utils.lastPopupWindow!=null){
        		Utils.lastPopupWindow.dismiss();
    		}
    		finish();
    	}
    	return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Builds the displayed list and the sync buffers from each query result. It reaches the
     * activity through a WeakReference and, when that is gone or finishing, only closes the
     * cursor.
     */
    private final class QueryHandler extends AsyncQueryHandler {

        private final WeakReference<CollectActivity> mActivity;

        public QueryHandler(Context context) {
            super(context.getContentResolver());
            mActivity = new WeakReference<CollectActivity>((CollectActivity) context);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            Logger.d("CollectActivity$QueryHandler::onQueryComplete()");
            CollectActivity activity = mActivity.get();
            if (activity != null && !activity.isFinishing()) {
                // Result of a cancelled or superseded query: the cursor is closed and nothing
                // changes.
                if (token != activity.mCurQueryToken) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    return;
                }
                // Both buffers are reset here, so a refresh rebuilds them from the current rows
                // instead of appending duplicates; the pending payload gets its opening tag back.
                mSynchronousedFavoriteData.setLength(0);
                mNeedSynchronousFavoriteDate.setLength(0);
                mNeedSynchronousFavoriteDate.append("<ebnews>\r\n");
                List<IListItem> items = new ArrayList<IListItem>();
                List<String> needSysList = new ArrayList<String>();
                CollectItem item = new CollectItem();
                
                // A null cursor skips the loop and is handled like an empty result.
                while(cursor != null && cursor.moveToNext()) {
                    int id =cursor.getInt(cursor.getColumnIndex("_id"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String description = cursor.getString(cursor.getColumnIndex("description"));
                    String icon = cursor.getString(cursor.getColumnIndex("icon"));
                    int commentCount = cursor.getInt(cursor.getColumnIndex("commentCount"));
                    String pubtime = cursor.getString(cursor.getColumnIndex("pubtime"));
                    int channlesId = cursor.getInt(cursor.getColumnIndex("channelId"));
                    // Content is read per row by id through Utils.getContent, not from the cursor.
                    String content = Utils.getContent(CollectActivity.this, String.valueOf(id));
                    String from = cursor.getString(cursor.getColumnIndex("articleFrom"));
                    String ismore = cursor.getString(cursor.getColumnIndex("ismore"));
                    String url = cursor.getString(cursor.getColumnIndex("url"));
                    String insertTime = cursor.getString(cursor.getColumnIndex("insertTime"));
                    int isSynchronous = cursor.getInt(cursor.getColumnIndex("isSynchronous"));
                    int category = cursor.getInt(cursor.getColumnIndex("category"));
                    // Rows with isSynchronous 1 go to the id list and rows with 0 to the pending
                    // payload. Rows with any other value, or a category other than 1 or 2, go to
                    // neither but are still shown.
                    if(isSynchronous==1) {
                        if(category==1) {
                            mSynchronousedFavoriteData.append(id).append(",");
                        }else if(category==2){
                            mSynchronousedFavoriteData.append("t" + id).append(",");
                        }
                    } else if(isSynchronous==0) {
                        if(category==1) {
                            needSysList.add(String.valueOf(id));
                            // One <collect> block per pending article. Title and description are
                            // wrapped in CDATA; the other fields are appended raw.
                            mNeedSynchronousFavoriteDate.append("<collect>\r\n").append("<id>")
                            .append(id).append("</id>\r\n")
                            .append("<title><![CDATA[").append(title).append("]]></title>\r\n")
                            .append("<description><![CDATA[").append(description).append("]]></description>\r\n")
                            .append("<icon>").append(icon).append("</icon>\r\n")
                            .append("<channelid>").append(channlesId).append("</channelid>\r\n")
                            .append("<collectedtime>").append(insertTime).append("</collectedtime>\r\n")
                            .append("<category>").append(category).append("</category>\r\n").append("</collect>\r\n");
                        }else if(category==2){
                            needSysList.add("t"+String.valueOf(id));
                            // Same block for a topic, except the id is written with the "t"
                            // prefix, e.g. <id>t3</id>.
                            mNeedSynchronousFavoriteDate.append("<collect>\r\n").append("<id>t")
                            .append(id).append("</id>\r\n")
                            .append("<title><![CDATA[").append(title).append("]]></title>\r\n")
                            .append("<description><![CDATA[").append(description).append("]]></description>\r\n")
                            .append("<icon>").append(icon).append("</icon>\r\n")
                            .append("<channelid>").append(channlesId).append("</channelid>\r\n")
                            .append("<collectedtime>").append(insertTime).append("</collectedtime>\r\n")
                            .append("<category>").append(category).append("</category>\r\n").append("</collect>\r\n");
                        }
                    }
                    // Every row becomes a CollectItem sharing this activity and mDeleteList,
                    // whatever its sync state.
                    CollectEntry collectEntry = new CollectEntry();
                    collectEntry.setId(id);
                    collectEntry.setTitle(title);
                    collectEntry.setDescription(description);
                    collectEntry.setIcon(icon);
                    collectEntry.setCommentCount(commentCount);
                    collectEntry.setPubtime(pubtime);
                    collectEntry.setSort_id(String.valueOf(channlesId));
                    collectEntry.setContent(content);
                    collectEntry.setFrom(from);
                    collectEntry.setIsMore(ismore);
                    collectEntry.setUrl(url);
                    collectEntry.setInsertTime(insertTime);
                    collectEntry.setIsSynchronous(isSynchronous);
                    collectEntry.setCategory(category);
                    item = new CollectItem();
                    item.setCollectEntry(collectEntry);
                    item.setActivity(activity);
                    item.setDeleteList(mDeleteList);
                    items.add(item);
                }
                
                if(needSysList.size()>0) {
                    mNeedSynchronousList.clear();
                    for(int i=0; i<needSysList.size(); i++) {
                        mNeedSynchronousList.add(needSysList.get(i));
                    }
                }

                // mItems is replaced only for a non-empty result; an empty result leaves it and
                // shows the empty-state view instead.
                if (items.size() != 0) {
                    mItems.clear();
                    for(int i=0; i<items.size(); i++) {
                        mItems.add(items.get(i));
                    }
                    activity.getListView().setVisibility(View.VISIBLE);
                    mCollect_white.setVisibility(View.VISIBLE);
                    /* 收藏同步提示 */
                    if (Settings.getString(getContentResolver(), "IsSynchronousFavorite") != null) {
                        /* 已经同步 */
                         if (activity.getListView().getHeaderViewsCount() != 0) {
                            activity.getListView().removeHeaderView(mCollect_listHeader);
                         }
                    } else {
                        /* 没有同步 */
                        Date formerTime = null;
                        Date nowDate = null;
                        long promptTime = 0;
                        long timeMillis = System.currentTimeMillis();
                        try {
                            // A missing setting throws and is only logged, leaving promptTime 0 so
                            // the first-time branch runs.
                            promptTime = Settings.getLong(getContentResolver(), "collect_prompt_time");
                        } catch (Settings.SettingNotFoundException e) {
                            Logger.d("", e);
                        }
                        // First prompt: the current time is stored and the header is attached with
                        // a click that opens LoginActivity.
                        if (promptTime == 0) { // 第一次
                            Settings.putLong(getContentResolver(), "collect_prompt_time", timeMillis);
                            mCollect_listHeader = getLayoutInflater().inflate(R.layout.activity_collect_listheader, null);
                            activity.getListView().addHeaderView(mCollect_listHeader);
                            mCollect_listHeader.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent aIntent = new Intent(CollectActivity.this, LoginActivity.class);
                                    aIntent.putExtra("source", "收藏-同步");
                                    startActivity(aIntent);
                                }
                            });
                        } else {
                            formerTime = new Date(promptTime);
                            nowDate = new Date(timeMillis);
                            // Whole days elapsed, truncated by integer division. 36 hours gives
                            // 129600000 ms, then 129600 s, 2160 min, 36 h and 1 day, so the prompt
                            // shows again; 23 hours gives 0, so it is removed.
                            long time =  ((nowDate.getTime()-formerTime.getTime())/1000)/60/60/24;
                            if(time >= 1) {
                                Settings.putLong(getContentResolver(), "collect_prompt_time", timeMillis);
                                mCollect_listHeader = getLayoutInflater().inflate(R.layout.activity_collect_listheader, null);
                                activity.getListView().addHeaderView(mCollect_listHeader);
                                mCollect_listHeader.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent aIntent = new Intent(CollectActivity.this, LoginActivity.class);
                                        aIntent.putExtra("source", "收藏-同步");
                                        startActivity(aIntent);
                                    }
                                });
                            } else {
                                 if (activity.getListView().getHeaderViewsCount() != 0) {
                                    activity.getListView().removeHeaderView(mCollect_listHeader);
                                 }
                            }
                        }
                    }
                    mAdapter = null;
                    // A fresh adapter is set each load and filled with the new items.
                    mAdapter = new CollectAdapter(CollectActivity.this, getImageLoader());
                    setListAdapter(mAdapter);
                    activity.mAdapter.loadItems2(items);
                    mHeader_tv_right.setText("编辑");
                    mNodata.setVisibility(View.GONE);
                }else {
                	// Empty result: the list and white area are hidden and the edit button text is
                	// blanked.
                	activity.getListView().setVisibility(View.GONE);
                	mHeader_tv_right.setText("");
                	mNodata.setVisibility(View.VISIBLE);
                	mCollect_white.setVisibility(View.GONE);
                }
                /* 同步收藏信息 */
                if (Settings.getString(getContentResolver(), "userUid") != null) {
                    if (bindService(new Intent(getApplicationContext(), HttpService.class), mServiceConnection,
                            BIND_AUTO_CREATE)) {
                        mIsBound = true;
                    }
                }
            }
            // Reached on every path except the stale-token return, which closes its own cursor.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Created on the thread that constructs the activity, the UI thread, so work posted through it
     * runs there.
     */
    private final Handler mUIHandler = new Handler();

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; synchronousFavoriteData and
     * deleteFavoriteData call it directly.
     */
    public HttpService mService;

    /**
     * Handles replies to both the sync and delete requests. A non-empty List of CollectEntry
     * replaces the matching local rows with the server's copies, marked isSynchronous 1, and
     * appends them to mItems. Pending rows are then flagged synchronised, IsSynchronousFavorite is
     * set and the list is requeried.
     */
    private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
        @Override
        public void onHttpReqCompleted(Object result) {
            Logger.d("HttpServiceCallback::onHttpReqCompleted()");
            if (result instanceof List<?>) {
                @SuppressWarnings("unchecked")
                ArrayList<CollectEntry> collectList = (ArrayList<CollectEntry>) result;
                if (collectList != null && collectList.size() > 0) {
                    ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
                        for(int i=0; i<collectList.size(); i++) {
                            CollectEntry collectEntry = collectList.get(i);
                            if(collectEntry.getCategory()==1) {
                                ContentValues values = new ContentValues();
                                values.put("_id", collectEntry.getId());
                                values.put("title", collectEntry.getTitle());
                                values.put("description", collectEntry.getDescription());
                                values.put("icon", collectEntry.getIcon());
                                // sort_id must be a decimal integer string, or Integer.valueOf
                                // throws here and the rest of the batch is not applied.
                                values.put("channelId", Integer.valueOf(collectEntry.getSort_id()));
                                values.put("insertTime", collectEntry.getInsertTime());
                                values.put("isSynchronous", 1);
                                // An existing local row is deleted before the insert in the same
                                // batch, so the server copy replaces it instead of clashing on
                                // _id. When the cursor is null, the entry is inserted without the
                                // check.
                                Cursor cursor = getContentResolver().query(Normevio.CollectArticles.CONTENT_URI,
                        		        new String[] {"_id"},
                        		       "_id=?",
                        		       new String[] {String.valueOf(collectEntry.getId())},
                        		       null);
                                if(cursor != null) {
                                    if(cursor.moveToNext()) {
                        			   ops.add(ContentProviderOperation
                        					   .newDelete(Normevio.CollectArticles.CONTENT_URI)
                        					   .withSelection("_id=?",
                        							   new String[] {String.valueOf(collectEntry.getId())})
                        					   .build());
                        		    }
                                    ops.add(ContentProviderOperation
                                        .newInsert(Normevio.CollectArticles.CONTENT_URI)
                                        .withValues(values)
                                        .build());
                                    CollectItem collectItems = new CollectItem();
                                    collectItems.setCollectEntry(collectEntry);
                                    collectItems.setActivity(CollectActivity.this);
                                    collectItems.setDeleteList(mDeleteList);
                                    mItems.add(collectItems);
                        		       cursor.close();
                        		} else {
                        		    ops.add(ContentProviderOperation
                                            .newInsert(Normevio.CollectArticles.CONTENT_URI)
                                            .withValues(values)
                                            .build());
                                    CollectItem collectItems = new CollectItem();
                                    collectItems.setCollectEntry(collectEntry);
                                    collectItems.setActivity(CollectActivity.this);
                                    collectItems.setDeleteList(mDeleteList);
                                    mItems.add(collectItems);
                        		}
                            } else if(collectEntry.getCategory()==2){
                                ContentValues values = new ContentValues();
                                values.put("_id", collectEntry.getId());
                                values.put("title", collectEntry.getTitle());
                                values.put("description", collectEntry.getDescription());
                                values.put("icon", collectEntry.getIcon());
                                values.put("channelId", Integer.valueOf(collectEntry.getSort_id()));
                                values.put("insertTime", collectEntry.getInsertTime());
                                values.put("isSynchronous", 1);
                                // Same replace-or-insert for topics, against the topics table.
                                Cursor cursors = getContentResolver().query(Normevio.CollectTopics.CONTENT_URI,
                                        new String[] {"_id"},
                                       "_id=?",
                                       new String[] {String.valueOf(collectEntry.getId())},
                                       null);
                                if(cursors != null) {
                                    if(cursors.moveToNext()) {
                                       ops.add(ContentProviderOperation
                                               .newDelete(Normevio.CollectTopics.CONTENT_URI)
                                               .withSelection("_id=?",
                                                       new String[] {String.valueOf(collectEntry.getId())})
                                               .build());
                                    }
                                        ops.add(ContentProviderOperation
                                            .newInsert(Normevio.CollectTopics.CONTENT_URI)
                                            .withValues(values)
                                            .build());
                                        CollectItem collectItems = new CollectItem();
                                        collectItems.setCollectEntry(collectEntry);
                                        collectItems.setActivity(CollectActivity.this);
                                        collectItems.setDeleteList(mDeleteList);
                                        mItems.add(collectItems);
                                       cursors.close();
                                } else {
                                    ops.add(ContentProviderOperation
                                            .newInsert(Normevio.CollectTopics.CONTENT_URI)
                                            .withValues(values)
                                            .build());
                                    CollectItem collectItems = new CollectItem();
                                    collectItems.setCollectEntry(collectEntry);
                                    collectItems.setActivity(CollectActivity.this);
                                    collectItems.setDeleteList(mDeleteList); 
                                    mItems.add(collectItems);
                                }
                            }
                        }
                        // Rows still pending from the last query were sent with this request, so
                        // they are flagged synchronised in the same batch.
                        if(mNeedSynchronousList.size()>0) {
                            for (int i = 0; i < mNeedSynchronousList.size(); i++) {
                                ContentValues values = new ContentValues();
                                if(mNeedSynchronousList.get(i).contains("t")) {
                                    values.put("isSynchronous", 1);
                                    ops.add(ContentProviderOperation
                                            .newUpdate(Normevio.CollectTopics.CONTENT_URI)
                                            .withSelection("_id=?",
                                                    new String[] {mNeedSynchronousList.get(i).substring(mNeedSynchronousList.get(i).indexOf("t")+1)})
                                                    .withValues(values).build());
                                } else {
                                    values.put("isSynchronous", 1);
                                    ops.add(ContentProviderOperation
                                            .newUpdate(Normevio.CollectArticles.CONTENT_URI)
                                            .withSelection("_id=?",
                                                    new String[] {mNeedSynchronousList.get(i)})
                                                    .withValues(values).build());
                                }
                            }
                        }
                     if (ops != null) {
                        ContentResolver resolver = getContentResolver();
                        try {
                            // All deletes, inserts and updates go to the provider authority in one
                            // applyBatch call; failures are only logged.
                            resolver.applyBatch("com.normevio.provider.Normevio", ops);
                        } catch (RemoteException e) {
                            Logger.d("", e);
                        } catch (OperationApplicationException e) {
                            Logger.d("", e);
                        }
                     }
                     // Set once, so later queries drop the sync prompt header.
                     if (Settings.getString(getContentResolver(), "IsSynchronousFavorite") == null) {
                         Settings.putString(getContentResolver(), "IsSynchronousFavorite", "yes");
                     }
                     // Requery on the UI thread so the screen shows the merged rows; this replaces
                     // the items just appended to mItems.
                     mUIHandler.post(new Runnable() {
                         @Override
                         public void run() {
                             loadData();
                         }
                     });
                } else {
                    /* 列表为空的情况 */
                    ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
                    if(mNeedSynchronousList.size()>0) {
                        for (int i = 0; i < mNeedSynchronousList.size(); i++) {
                            ContentValues values = new ContentValues();
                            if(mNeedSynchronousList.get(i).contains("t")) {
                                values.put("isSynchronous", 1);
                                ops.add(ContentProviderOperation
                                        .newUpdate(Normevio.CollectTopics.CONTENT_URI)
                                        .withSelection("_id=?",
                                                new String[] {mNeedSynchronousList.get(i).substring(mNeedSynchronousList.get(i).indexOf("t")+1)})
                                                .withValues(values).build());
                            } else {
                                values.put("isSynchronous", 1);
                                ops.add(ContentProviderOperation
                                        .newUpdate(Normevio.CollectArticles.CONTENT_URI)
                                        .withSelection("_id=?",
                                                new String[] {mNeedSynchronousList.get(i)})
                                                .withValues(values).build());
                            }
                        }
                        if (ops != null) {
                            ContentResolver resolver = getContentResolver();
                            try {
                                resolver.applyBatch("com.normevio.provider.Normevio", ops);
                            } catch (RemoteException e) {
                                Logger.d("", e);
                            } catch (OperationApplicationException e) {
                                Logger.d("", e);
                            }
                        }
                    }
                    // Header removal is posted to the UI thread, since it changes the ListView.
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() { 
                             if (getListView().getHeaderViewsCount() != 0) {
                                 getListView().removeHeaderView(mCollect_listHeader);
                             }
                        }
                    });
                }
            } else if (result instanceof ErrorInfo) {
                ErrorInfo error = (ErrorInfo) result;
                int errorCode = error.getErrorCode();
                // Only error codes 100 and 103 flag the pending rows as synchronised; any other
                // error leaves them pending, so the next sync sends them again.
                if (errorCode == 100 || errorCode == 103) {
                    if(mNeedSynchronousList.size()>0) {
                        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
                        for (int i = 0; i < mNeedSynchronousList.size(); i++) {
                            ContentValues values = new ContentValues();
                            if(mNeedSynchronousList.get(i).contains("t")) {
                                values.put("isSynchronous", 1);
                                ops.add(ContentProviderOperation
                                        .newUpdate(Normevio.CollectTopics.CONTENT_URI)
                                        .withSelection("_id=?",
                                                new String[] {mNeedSynchronousList.get(i).substring(mNeedSynchronousList.get(i).indexOf("t")+1)})
                                                .withValues(values).build());
                            } else {
                                values.put("isSynchronous", 1);
                                ops.add(ContentProviderOperation
                                        .newUpdate(Normevio.CollectArticles.CONTENT_URI)
                                        .withSelection("_id=?",
                                                new String[] {mNeedSynchronousList.get(i)})
                                                .withValues(values).build());
                            }
                        }
                        if (ops != null) {
                            ContentResolver resolver = getContentResolver();
                            try {
                                resolver.applyBatch("com.normevio.provider.Normevio", ops);
                            } catch (RemoteException e) {
                                Logger.d("", e);
                            } catch (OperationApplicationException e) {
                                Logger.d("", e);
                            }
                        }
                    }
                }
            }
        }
    };
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Logger.d("ServiceConnection::onServiceConnected()");
            mIsBound = true;
            HttpService.ServiceBinder binder = (HttpService.ServiceBinder) iBinder;
            mService = binder.getService();
            synchronousFavoriteData();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only mService is cleared; mIsBound stays true, so onDestroy still unbinds.
            Logger.d("ServiceConnection::onServiceDisconnected()");
            mService = null;
        }

    };
    

}
