/*
 * Builds a discovery screen with featured images, up to six exhibition cards and three rows of tag
 * chips. It fills them first from a local content-provider cache and then from a network response.
 * onStart binds HttpService; once it connects, loadData starts an asynchronous query, QueryHandler
 * turns the rows into three lists keyed by a flag column (0 featured, 1 exhibition, 2 tag),
 * renders them, and only then calls loadDiscoveryData for fresh data. The network callback
 * rewrites the cached rows in one batch and posts the same rendering to the main thread. Both
 * paths share mHandpickList, mExhibitionList, mTagsList and mHasCache, which the click handlers
 * and the offline logic read.
 */
package com.normevio;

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
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarizo.mobile.BfdAgent;
import com.normevio.activity.ArticleDetailActivity;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.data.ConventionTag;
import com.normevio.data.DiscoveryNewBean;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.util.Logger;
import com.normevio.util.Utils;
import com.normevio.view.BadgeView;
import com.normevio.view.ConventionTagView;
import com.normevio.view.PrinterProgressbar;
import com.normevio.view.TagView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 发现
 */
public class DiscoveryNewActivity extends BaseActivityForList implements
        View.OnClickListener {

    // header
    private LinearLayout mHeader_lin;
    private TextView mHeader_title;
    private ImageView mHeader_back_img;
    //会员的小圆点
    private BadgeView discovery_badge;

    /**
     * Badge on the subscription footer tab, attached to mFooter_sub_bag in initialize with a
     * one-space label at text size 5.
     */
    private BadgeView sub_badge;

    // scrollView
    private ScrollView mScrollView;
    // 数据
    private LinearLayout mDiscovery_type;
    /**
     * Entry row inside mDiscovery_type; a click on it goes to onClick, which opens
     * DataListActivity.
     */
    private RelativeLayout mDiscovery_data;
    //活动入口
    private RelativeLayout mDiscovery_header_activity;
    // 寻找报道
    private RelativeLayout mDiscovery_seekingreport;
    // 会员入口
    private RelativeLayout mHeader_member;
    // 精选活动
    private RelativeLayout mDiscovery_fe;
    /**
     * More-link of the featured block. It is shown or hidden together with mDiscovery_fe and line,
     * and both render paths show it only when exactly four featured entries are present.
     */
    private LinearLayout mDiscovery_featured_event;
    //精选活动1
    private ImageView mFe_img_1;
    //精选活动2
    private ImageView mFe_img_2;
    //精选活动3
    private ImageView mFe_img_3;
    //精选活动4
    private ImageView mFe_img_4;

    /**
     * More-link above the exhibition cards; onClick opens the unfiltered event list from it.
     */
    private LinearLayout mExhibition;
    //展会大三，最下层容器
    private LinearLayout mExhibition_all;
    //精选活动和电商活动之间的划线
    private View line;

    /**
     * Views of the six exhibition cards. Card n shows entry n-1 of the current exhibition list
     * (title, start date, region and icon), and a click on card n opens that same entry through
     * turnToArticleDetailActivity.
     */
    private TextView mDiscovery_ac1_child1_titlte;
    private ImageView mDiscovery_ac1_child1_img;
    private TextView mDiscovery_ac1_child1_time;
    private TextView mDiscovery_ac1_child1_area;
    private RelativeLayout mDiscovery_ac1;
    private TextView mDiscovery_ac2_child2_titlte;
    private ImageView mDiscovery_ac2_child2_img;
    private TextView mDiscovery_ac2_child2_time;
    private TextView mDiscovery_ac2_child2_area;
    private RelativeLayout mDiscovery_ac2;
    private TextView mDiscovery_ac3_child3_titlte;
    private ImageView mDiscovery_ac3_child3_img;
    private TextView mDiscovery_ac3_child3_time;
    private TextView mDiscovery_ac3_child3_area;
    private RelativeLayout mDiscovery_ac3;
    private TextView mDiscovery_ac4_child4_titlte;
    private ImageView mDiscovery_ac4_child4_img;
    private TextView mDiscovery_ac4_child4_time;
    private TextView mDiscovery_ac4_child4_area;
    private RelativeLayout mDiscovery_ac4;

    private TextView mDiscovery_ac5_child5_titlte;
    private ImageView mDiscovery_ac5_child5_img;
    private TextView mDiscovery_ac5_child5_time;
    private TextView mDiscovery_ac5_child5_area;
    private RelativeLayout mDiscovery_ac5;
    private TextView mDiscovery_ac6_child6_titlte;
    private ImageView mDiscovery_ac6_child6_img;
    private TextView mDiscovery_ac6_child6_time;
    private TextView mDiscovery_ac6_child6_area;
    private RelativeLayout mDiscovery_ac6;
    // 无网络
    private RelativeLayout mOffline_content;

    /**
     * Progress view, hidden at start. onQueryComplete shows it when no exhibition rows are cached,
     * and both network outcomes and the offline branch hide it again.
     */
    private PrinterProgressbar mProgressBar_relLayout;

    // footer
    private LinearLayout mFooter_linearLayout;
    // 订阅
    private RelativeLayout mFooter_sub_rel;
    /**
     * Container that sub_badge is attached to.
     */
    private RelativeLayout mFooter_sub_bag;
    // 头条
    private RelativeLayout mFooter_tou_rel;
    // 发现
    private ImageView mFooter_discovery_img;
    /**
     * Container that discovery_badge is attached to; onResume hides that badge once the member
     * setting has a value.
     */
    private RelativeLayout mFooter_discovery_bag;
    /**
     * Preferences read by initialize to decide whether the fifth footer tab appears, and by the
     * footer_topic click to get the topic URL, so onCreate opens them before initialize runs.
     */
    private SharedPreferences mSharedPreferences;

    private TextView mFooter_discovery_tv;
    // 更多
    private RelativeLayout mFooter_more_rel;
    // 第五个频道
    private RelativeLayout mFooter_topic_rel;
    private ImageView mFooter_topic_img;//绑定后的第五个频道
    /**
     * Three tag rows. When exactly 12 tags are held, each row gets four chips (tag indices 0–3,
     * 4–7 and 8–11), and a tap on a chip opens EventListNewActivity with that chip's tid as the
     * topic.
     */
    private ConventionTagView mConventionTagView;

    private ConventionTagView mConventionTagView1;
    private ConventionTagView mConventionTagView2;
    /**
     * Scratch lists used to build each row's chips during a render. They are filled, handed to
     * setTags and cleared again each time.
     */
    private final List<ConventionTag> mTags = new ArrayList<ConventionTag>();
    private final List<ConventionTag> mTags1 = new ArrayList<ConventionTag>();
    private final List<ConventionTag> mTags2 = new ArrayList<ConventionTag>();
    /**
     * Columns requested from DiscoveryArticles. The numbers in the comments mark positions, but
     * onQueryComplete looks each column up by name with getColumnIndex, so reading back does not
     * depend on this order.
     */
    private static final String[] DISCOVERY_ARTICLE_ENTRY_PROJECTION = new String[]{
            //列表id 0
            "articleId",
            //标题 1
            "title",
            //配图 2
            "icon",
            //姓名 3
            "name",
            //公司 4
            "company",
            //城市 5
            "city",
            // 类型 6
            "type",
            // 频道 7
            "channelId",
            // 图标url 8
            "icon",
            // url 9
            "url",
            // img 10
            "img",
            // position 11
            "position",
            // variate 12
            "variate",
            // time 13
            "time",
            // flag 14
            "flag",
            // tname 15
            "tname",
            // tid 16
            "tid"
    };
    /**
     * Runs the cache query off the main thread and delivers the cursor to onQueryComplete.
     */
    private QueryHandler mQueryHandler;
    /**
     * Token of the newest cache query. loadData increments it before each start, and
     * onQueryComplete drops any result carrying an older token.
     */
    private int mCurQueryToken = 0;
    /**
     * Set only by onQueryComplete, and true when the cache read found at least one exhibition row.
     * It decides whether a failed or empty network result leaves the cached screen in place or
     * shows the offline panel.
     */
    private boolean mHasCache = false;
    /**
     * Lists that the click handlers index into. The cache read always replaces them; the network
     * callback replaces each one only when its part of the response is non-empty. They are raw
     * ArrayLists, so every read casts to the entry type.
     */
    private ArrayList mHandpickList = new ArrayList();
    private ArrayList mExhibitionList = new ArrayList();
    private ArrayList mTagsList = new ArrayList();

    /**
     * Returns a new loader on every call whose three methods forward to the inherited inflate
     * methods, so the card code can call loadImage like the list adapters do. Because a new object
     * is always returned, the result is never null.
     */
    public BaseNormevioListAdapter.ImageLoader getImageLoader() {
        return new BaseNormevioListAdapter.ImageLoader() {

            @Override
            public void loadImage(String pImageUrl,
                                  ImageView pNormevioList_item_imgImageView, int pResID,
                                  int pDefaultImgResID) {
                inflateImage(pImageUrl, pNormevioList_item_imgImageView, pResID,
                        pDefaultImgResID);
            }

            @Override
            public void loadCircleImageView(String pImageUrl,
                                            ImageView pArticleAuthorIconImageView, int pResID,
                                            int pDefaultImgResID) {
                inflateCircleImageView(pImageUrl, pArticleAuthorIconImageView,
                        pResID, pDefaultImgResID);
            }

            @Override
            public void loadZoomImage(String pImageUrl,
                                      final ImageView pArticleIconImageView, int pResID,
                                      int pDefaultImgResID, final FrameLayout fra) {
                inflateZoomImage(pImageUrl, pArticleIconImageView, pResID,
                        pDefaultImgResID, fra);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up preferences, layout and views, then the query handler. No data is loaded here;
        // loading starts once the service binding connects.
        super.onCreate(savedInstanceState);
        mSharedPreferences = getSharedPreferences("four_topic", Context.MODE_PRIVATE);
        setContentView(R.layout.activity_discovery1);
        // initialize looks up views by id, so it needs the layout set on the line above, and it
        // reads mSharedPreferences, which was opened on the line before that.
        initialize();

        // Created after the views exist. Its first use is in loadData, which only runs from
        // onServiceConnected.
        mQueryHandler = new QueryHandler(this);
    }

    /**
     * Result of bindService in onStart. onServiceConnected also sets it, and onStop uses it to
     * decide whether to unbind.
     */
    private boolean mIsBound;
    /**
     * Bound service, set in onServiceConnected and cleared in onServiceDisconnected.
     * loadDiscoveryData calls it directly, so the network fetch depends on the connection being
     * up.
     */
    private HttpService mService;

    @Override
    protected void onStart() {
        super.onStart();
        // Binding starts the load chain: onServiceConnected calls loadData, and the cache query's
        // completion calls loadDiscoveryData. Because onStop unbinds, each return to this screen
        // binds again and reads both cache and network again.
        mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class),
                mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // mIsBound records the binding made in onStart, so it is unbound even if the connection
        // never came up.
        if (mIsBound) {
            unbindService(mServiceConnection);
            mIsBound = false;
        }
    }

    /**
     * Receives the result of the request started in loadDiscoveryData. An ErrorInfo only changes
     * visibility. A DiscoveryNewBean is written to the provider inside this method first, and all
     * view work is then posted to mUIHandler so that it runs on the main thread.
     */
    private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

        @Override
        public void onHttpReqCompleted(final Object pData) {
            // On failure the progress view goes away in both branches. The offline panel appears
            // only when mHasCache is false, so a screen already filled from cache stays as it is.
            if (pData instanceof ErrorInfo) {
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mHasCache) {
                            mProgressBar_relLayout.setVisibility(View.GONE);
                            mOffline_content.setVisibility(View.GONE);
                        } else {
                            mProgressBar_relLayout.setVisibility(View.GONE);
                            mOffline_content.setVisibility(View.VISIBLE);
                        }

                    }
                });
            } else if (pData instanceof DiscoveryNewBean) {
                final DiscoveryNewBean discoveryNewBean = (DiscoveryNewBean) pData;

                if (discoveryNewBean != null) {
                    // The three parts of the response are handled independently. Each one may be
                    // null or empty without affecting the others.
                    final ArrayList handpickList = discoveryNewBean.getHandpickList();
                    final ArrayList exhibitionList = discoveryNewBean.getExhibitionList();
                    final ArrayList tagsList = discoveryNewBean.getTagsList();
                    // Stays null when all three lists are null or empty; then no batch is applied
                    // and the cached rows remain. Example: 4 featured entries, 6 exhibitions and
                    // 12 tags give 1 delete plus 22 inserts in one batch.
                    ArrayList<ContentProviderOperation> operations = null;

                    // Featured rows keep only id, url, icon and type, which are the fields the
                    // featured images and handPickToActivity use.
                    if (handpickList == null || handpickList.size() == 0) {
                    } else {
                        operations = new ArrayList<ContentProviderOperation>();
                        // The delete comes first in the batch so the inserts replace everything
                        // cached in DiscoveryArticles rather than add to it. It is queued by the
                        // first list in the response that carries entries.
                        operations.add(ContentProviderOperation.newDelete(
                                Normevio.DiscoveryArticles.CONTENT_URI).build());
                        for (int i = 0; i < handpickList.size(); i++) {
                            // mHandpickList, which is what the click handlers read, is refreshed
                            // on the main thread in the post below.
                            DiscoveryNewBean.HandPickEntry handPickEntry = (DiscoveryNewBean.HandPickEntry) handpickList.get(i);
                            ContentValues values = new ContentValues();
                            values.put("articleId", handPickEntry.getId());
                            values.put("url", handPickEntry.getUrl());
                            values.put("icon", handPickEntry.getIcon());
                            values.put("type", handPickEntry.getType());
                            // flag tells onQueryComplete which list a row goes back into; 0 means
                            // featured.
                            values.put("flag", 0);
                            operations.add(ContentProviderOperation.newInsert(
                                            Normevio.DiscoveryArticles.CONTENT_URI).withValues(values)
                                            .build());
                        }
                    }
                    // Exhibition rows use flag 1. They also store the start date in the time
                    // column and the region in the city column, which is where onQueryComplete
                    // reads them back for the cards.
                    if (exhibitionList == null || exhibitionList.size() == 0) {
                    } else {
                        // Builds the list and queues the delete here only when the featured part
                        // was empty and did not already do so.
                        if (operations == null) {
                            operations = new ArrayList<ContentProviderOperation>();
                            operations.add(ContentProviderOperation.newDelete(
                                    Normevio.DiscoveryArticles.CONTENT_URI).build());
                        }
                        for (int i = 0; i < exhibitionList.size(); i++) {
                            DiscoveryNewBean.ExhibitionEntity exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) exhibitionList.get(i);
                            ContentValues values = new ContentValues();
                            values.put("articleId", exhibitionEntity.getId());
                            values.put("url", exhibitionEntity.getUrl());
                            values.put("title", exhibitionEntity.getTitle());
                            values.put("time", exhibitionEntity.getStartdate());
                            values.put("city", exhibitionEntity.getRegion());
                            values.put("icon", exhibitionEntity.getIcon());
                            values.put("type", exhibitionEntity.getType());
                            values.put("flag", 1);
                            operations.add(ContentProviderOperation.newInsert(
                                            Normevio.DiscoveryArticles.CONTENT_URI).withValues(values)
                                            .build());
                        }
                    }
                    // Tag rows use flag 2 with a fixed articleId of "0" and store only the tag
                    // name and tag id.
                    if (tagsList == null || tagsList.size() == 0) {
                    } else {
                        if (operations == null) {
                            operations = new ArrayList<ContentProviderOperation>();
                            operations.add(ContentProviderOperation.newDelete(
                                    Normevio.DiscoveryArticles.CONTENT_URI).build());
                        }
                        for (int i = 0; i < tagsList.size(); i++) {
                            DiscoveryNewBean.TagsEntity tagsEntity = (DiscoveryNewBean.TagsEntity) tagsList.get(i);
                            ContentValues values = new ContentValues();
                            //article_id
                            values.put("articleId", "0");
                            values.put("tname", tagsEntity.getTname());
                            values.put("tid", tagsEntity.getTid());
                            // flag
                            values.put("flag", 2);
                            operations.add(ContentProviderOperation.newInsert(
                                            Normevio.DiscoveryArticles.CONTENT_URI).withValues(values)
                                            .build());
                        }
                    }
                    // applyBatch runs the queued delete and inserts against the named provider
                    // authority. A RemoteException or OperationApplicationException is only
                    // logged, and the rendering below still goes ahead from the response lists in
                    // memory.
                    if (operations != null) {
                        ContentResolver contentResolver = getContentResolver();
                        try {
                            contentResolver.applyBatch("com.normevio.provider.Normevio", operations);
                        } catch (RemoteException e) {
                            Logger.d("", e);
                        } catch (OperationApplicationException e) {
                            Logger.d("", e);
                        }
                    }
                    // Main-thread rendering of the response. Each shared list is replaced only
                    // when its response part is non-empty, so an empty part keeps whatever the
                    // cache read loaded.
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (handpickList != null && handpickList.size() > 0) {
                                mHandpickList.clear();
                                mHandpickList.addAll(handpickList);
                            }
                            if (exhibitionList != null && exhibitionList.size() > 0) {
                                mExhibitionList.clear();
                                mExhibitionList.addAll(exhibitionList);
                            }
                            if (tagsList != null && tagsList.size() > 0) {
                                mTagsList.clear();
                                mTagsList.addAll(tagsList);
                            }
                            // Content is revealed only when featured entries arrived. Otherwise
                            // the outcome is the same as the failure case, decided by mHasCache.
                            if (handpickList != null && handpickList.size() > 0) {
                                mProgressBar_relLayout.setVisibility(View.GONE);
                                mOffline_content.setVisibility(View.GONE);
                                mScrollView.setVisibility(View.VISIBLE);
                            } else {
                                if (mHasCache) {
                                    mProgressBar_relLayout.setVisibility(View.GONE);
                                    mOffline_content.setVisibility(View.GONE);
                                } else {
                                    mProgressBar_relLayout.setVisibility(View.GONE);
                                    mOffline_content.setVisibility(View.VISIBLE);
                                }
                            }
                            // Exhibition cards fill in order, one per entry, up to six. A list of
                            // 3 fills cards 1–3 and does not touch cards 4–6; entries past the
                            // sixth are not displayed.
                            if (exhibitionList == null || exhibitionList.size() == 0) {
                                mExhibition_all.setVisibility(View.GONE);
                            } else {
                                mExhibition_all.setVisibility(View.VISIBLE);
                                if (exhibitionList.size() > 0 && exhibitionList.get(0) != null) {
                                    DiscoveryNewBean.ExhibitionEntity exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) exhibitionList.get(0);
                                    mDiscovery_ac1_child1_titlte.setText(exhibitionEntity.getTitle());
                                    mDiscovery_ac1_child1_time.setText(exhibitionEntity.getStartdate());
                                    mDiscovery_ac1_child1_area.setText(exhibitionEntity.getRegion());
                                    if (getImageLoader() != null) {
                                        getImageLoader().loadImage(exhibitionEntity.getIcon(), mDiscovery_ac1_child1_img, R.drawable.news_ebrun, R.drawable.news_ebrun);
                                    }
                                }
                                if (exhibitionList.size() > 1 && exhibitionList.get(1) != null) {
                                    DiscoveryNewBean.ExhibitionEntity exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) exhibitionList.get(1);
                                    mDiscovery_ac2_child2_titlte.setText(exhibitionEntity.getTitle());
                                    mDiscovery_ac2_child2_time.setText(exhibitionEntity.getStartdate());
                                    mDiscovery_ac2_child2_area.setText(exhibitionEntity.getRegion());
                                    if (getImageLoader() != null) {
                                        getImageLoader().loadImage(exhibitionEntity.getIcon(), mDiscovery_ac2_child2_img, R.drawable.news_ebrun, R.drawable.news_ebrun);
                                    }
                                }
                                if (exhibitionList.size() > 2 && exhibitionList.get(2) != null) {
                                    DiscoveryNewBean.ExhibitionEntity exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) exhibitionList.get(2);
                                    mDiscovery_ac3_child3_titlte.setText(exhibitionEntity.getTitle());
                                    mDiscovery_ac3_child3_time.setText(exhibitionEntity.getStartdate());
                                    mDiscovery_ac3_child3_area.setText(exhibitionEntity.getRegion());
                                    if (getImageLoader() != null) {
                                        getImageLoader().loadImage(exhibitionEntity.getIcon(), mDiscovery_ac3_child3_img, R.drawable.news_ebrun, R.drawable.news_ebrun);
                                    }
                                }
                                if (exhibitionList.size() > 3 && exhibitionList.get(3) != null) {
                                    DiscoveryNewBean.ExhibitionEntity exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) exhibitionList.get(3);
                                    mDiscovery_ac4_child4_titlte.setText(exhibitionEntity.getTitle());
                                    mDiscovery_ac4_child4_time.setText(exhibitionEntity.getStartdate());
                                    mDiscovery_ac4_child4_area.setText(exhibitionEntity.getRegion());
                                    if (getImageLoader() != null) {
                                        getImageLoader().loadImage(exhibitionEntity.getIcon(), mDiscovery_ac4_child4_img, R.drawable.news_ebrun, R.drawable.news_ebrun);
                                    }
                                }
                                if (exhibitionList.size() > 4 && exhibitionList.get(4) != null) {
                                    DiscoveryNewBean.ExhibitionEntity exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) exhibitionList.get(4);
                                    mDiscovery_ac5_child5_titlte.setText(exhibitionEntity.getTitle());
                                    mDiscovery_ac5_child5_time.setText(exhibitionEntity.getStartdate());
                                    mDiscovery_ac5_child5_area.setText(exhibitionEntity.getRegion());
                                    if (getImageLoader() != null) {
                                        getImageLoader().loadImage(exhibitionEntity.getIcon(), mDiscovery_ac5_child5_img, R.drawable.news_ebrun, R.drawable.news_ebrun);
                                    }
                                }
                                if (exhibitionList.size() > 5 && exhibitionList.get(5) != null) {
                                    DiscoveryNewBean.ExhibitionEntity exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) exhibitionList.get(5);
                                    mDiscovery_ac6_child6_titlte.setText(exhibitionEntity.getTitle());
                                    mDiscovery_ac6_child6_time.setText(exhibitionEntity.getStartdate());
                                    mDiscovery_ac6_child6_area.setText(exhibitionEntity.getRegion());
                                    if (getImageLoader() != null) {
                                        getImageLoader().loadImage(exhibitionEntity.getIcon(), mDiscovery_ac6_child6_img, R.drawable.news_ebrun, R.drawable.news_ebrun);
                                    }
                                }
                            }
                            // The featured block needs exactly four entries, one per image. With 3
                            // or 5 entries, the block, its divider and its more-link are all
                            // hidden.
                            if (handpickList != null && handpickList.size() == 4) {
                                mDiscovery_fe.setVisibility(View.VISIBLE);
                                line.setVisibility(View.VISIBLE);
                                mDiscovery_featured_event.setVisibility(View.VISIBLE);
                                getImageLoader().loadImage(((DiscoveryNewBean.HandPickEntry) handpickList.get(0)).getIcon(), mFe_img_1, R.drawable.news_ebrun, R.drawable.news_ebrun);
                                getImageLoader().loadImage(((DiscoveryNewBean.HandPickEntry) handpickList.get(1)).getIcon(), mFe_img_2, R.drawable.news_ebrun, R.drawable.news_ebrun);
                                getImageLoader().loadImage(((DiscoveryNewBean.HandPickEntry) handpickList.get(2)).getIcon(), mFe_img_3, R.drawable.news_ebrun, R.drawable.news_ebrun);
                                getImageLoader().loadImage(((DiscoveryNewBean.HandPickEntry) handpickList.get(3)).getIcon(), mFe_img_4, R.drawable.news_ebrun, R.drawable.news_ebrun);
                            } else {
                                mDiscovery_fe.setVisibility(View.GONE);
                                line.setVisibility(View.GONE);
                                mDiscovery_featured_event.setVisibility(View.GONE);
                            }
                            // Tag rows are filled only when exactly 12 tags are held. mTagsList
                            // was just replaced if the response had tags, so this reads either the
                            // new tags or the ones from the cache read. Any other count hides all
                            // three rows.
                            if (mTagsList == null || mTagsList.size() == 0 || mTagsList.size() != 12) {
                                mConventionTagView.setVisibility(View.GONE);
                                mConventionTagView1.setVisibility(View.GONE);
                                mConventionTagView2.setVisibility(View.GONE);
                            } else {
                                // Chip ids follow the tag's position in the list, running 0 to 11
                                // across the three rows.
                                for (int i = 0; i < 4; i++) {
                                    ConventionTag t = new ConventionTag();
                                    t.setId(i);
                                    t.setChecked(true);
                                    t.setTitle(((DiscoveryNewBean.TagsEntity) mTagsList.get(i)).getTname());
                                    t.setTid(((DiscoveryNewBean.TagsEntity) mTagsList.get(i)).getTid());
                                    mTags.add(t);
                                }
                                for (int i = 4; i < 8; i++) {
                                    ConventionTag t = new ConventionTag();
                                    t.setId(i);
                                    t.setChecked(true);
                                    t.setTitle(((DiscoveryNewBean.TagsEntity) mTagsList.get(i)).getTname());
                                    t.setTid(((DiscoveryNewBean.TagsEntity) mTagsList.get(i)).getTid());
                                    mTags1.add(t);
                                }
                                for (int i = 8; i < 12; i++) {
                                    ConventionTag t = new ConventionTag();
                                    t.setId(i);
                                    t.setChecked(true);
                                    t.setTitle(((DiscoveryNewBean.TagsEntity) mTagsList.get(i)).getTname());
                                    t.setTid(((DiscoveryNewBean.TagsEntity) mTagsList.get(i)).getTid());
                                    mTags2.add(t);
                                }
                                mConventionTagView.setTags(mTags);
                                mConventionTagView1.setTags(mTags1);
                                mConventionTagView2.setTags(mTags2);
                                // The scratch lists are emptied right after setTags, so the next
                                // render adds its four tags per row to empty lists instead of to
                                // the previous set.
                                mTags.clear();
                                mTags1.clear();
                                mTags2.clear();
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * Asynchronous query handler for the cached rows. It holds the activity through a weak
     * reference, and onQueryComplete closes the cursor before each of its returns.
     */
    private final class QueryHandler extends AsyncQueryHandler {
        private final WeakReference<DiscoveryNewActivity> mActivity;

        /**
         * The constructor casts pContext to DiscoveryNewActivity, so the caller must pass this
         * activity, as onCreate does.
         */
        public QueryHandler(Context pContext) {
            super(pContext.getContentResolver());

            mActivity = new WeakReference<DiscoveryNewActivity>(
                    (DiscoveryNewActivity) pContext);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            DiscoveryNewActivity activity = mActivity.get();
            // A finishing or collected activity gets no rendering and no network request, but the
            // cursor is still closed.
            if (activity == null || activity.isFinishing()) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
            // This result belongs to a query that loadData has since replaced. Example: tokens 1
            // and then 2 were started and result 1 arrives while mCurQueryToken is 2, so result 1
            // is closed and ignored.
            if (token != mCurQueryToken) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
            ArrayList handPickList = new ArrayList();
            ArrayList exhibitionList = new ArrayList();
            ArrayList tagList = new ArrayList();
            // Holder instance needed only because the entry types are inner classes, which are
            // created with discoveryNewBean.new.
            DiscoveryNewBean discoveryNewBean = new DiscoveryNewBean();
            // A null cursor skips the loop and leaves all three lists empty, which renders as
            // having no cache.
            while (cursor != null && cursor.moveToNext()) {
                int articleId = cursor.getInt(cursor.getColumnIndex("articleId"));
                int articleType = cursor.getInt(cursor.getColumnIndex("type"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String imgUrl = cursor.getString(cursor.getColumnIndex("icon"));
                String city = cursor.getString(cursor.getColumnIndex("city"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                cursor.getString(cursor.getColumnIndex("img"));
                String tname = cursor.getString(cursor.getColumnIndex("tname"));
                String tid = cursor.getString(cursor.getColumnIndex("tid"));
                String time = cursor.getString(cursor.getColumnIndex("time"));
                // flag is read as text, so the integers 0, 1 and 2 stored by the callback compare
                // as "0", "1" and "2". Rows with any other flag are skipped.
                String flag = cursor.getString(cursor.getColumnIndex("flag"));

                if ("0".equals(flag)) {
                    DiscoveryNewBean.HandPickEntry handPickEntry = discoveryNewBean.new HandPickEntry();
                    handPickEntry.setId(articleId);
                    handPickEntry.setIcon(imgUrl);
                    handPickEntry.setUrl(url);
                    handPickEntry.setType(articleType);
                    handPickList.add(handPickEntry);
                } else if ("1".equals(flag)) {
                    DiscoveryNewBean.ExhibitionEntity exhibitionEntity = discoveryNewBean.new ExhibitionEntity();
                    exhibitionEntity.setId(articleId);
                    exhibitionEntity.setUrl(url);
                    exhibitionEntity.setIcon(imgUrl);
                    exhibitionEntity.setRegion(city);
                    exhibitionEntity.setStartdate(time);
                    exhibitionEntity.setTitle(title);
                    exhibitionEntity.setType(articleType);
                    exhibitionEntity.setUrl(url);
                    exhibitionList.add(exhibitionEntity);
                } else if ("2".equals(flag)) {
                    DiscoveryNewBean.TagsEntity tagsEntity = discoveryNewBean.new TagsEntity();
                    tagsEntity.setTname(tname);
                    tagsEntity.setTid(tid);
                    tagList.add(tagsEntity);
                }
            }
            // The shared lists are replaced by the cached content even when it is empty. This
            // differs from the network path, which keeps old content for empty parts.
            mExhibitionList.clear();
            for (int i = 0; i < exhibitionList.size(); i++) {
                mExhibitionList.add(exhibitionList.get(i));
            }
            mHandpickList.clear();
            for (int j = 0; j < handPickList.size(); j++) {
                mHandpickList.add(handPickList.get(j));
            }
            mTagsList.clear();
            for (int i = 0; i < tagList.size(); i++) {
                mTagsList.add(tagList.get(i));
            }
            // Whether cache exists is judged only by exhibition rows. With none, the progress view
            // stays up while the network request runs; with some, the content shows at once and
            // the progress view is hidden.
            if (exhibitionList == null || exhibitionList.size() == 0) {
                mHasCache = false;
                mProgressBar_relLayout.setVisibility(View.VISIBLE);
                mOffline_content.setVisibility(View.GONE);
            } else {
                mHasCache = true;
                mProgressBar_relLayout.setVisibility(View.GONE);
                mScrollView.setVisibility(View.VISIBLE);
            }
            // Same six-card fill as in mCallback, this time from the cached rows.
            if (exhibitionList == null || exhibitionList.size() == 0) {
                mExhibition_all.setVisibility(View.GONE);
            } else {
                if (exhibitionList.size() > 0 && exhibitionList.get(0) != null) {
                    DiscoveryNewBean.ExhibitionEntity exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) exhibitionList.get(0);
                    mDiscovery_ac1_child1_titlte.setText(exhibitionEntity.getTitle());
                    mDiscovery_ac1_child1_time.setText(exhibitionEntity.getStartdate());
                    mDiscovery_ac1_child1_area.setText(exhibitionEntity.getRegion());
                    if (getImageLoader() != null) {
                        getImageLoader().loadImage(exhibitionEntity.getIcon(), mDiscovery_ac1_child1_img, R.drawable.news_ebrun, R.drawable.news_ebrun);
                    }
                }
                if (exhibitionList.size() > 1 && exhibitionList.get(1) != null) {
                    DiscoveryNewBean.ExhibitionEntity exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) exhibitionList.get(1);
                    mDiscovery_ac2_child2_titlte.setText(exhibitionEntity.getTitle());
                    mDiscovery_ac2_child2_time.setText(exhibitionEntity.getStartdate());
                    mDiscovery_ac2_child2_area.setText(exhibitionEntity.getRegion());
                    if (getImageLoader() != null) {
                        getImageLoader().loadImage(exhibitionEntity.getIcon(), mDiscovery_ac2_child2_img, R.drawable.news_ebrun, R.drawable.news_ebrun);
                    }
                }
                if (exhibitionList.size() > 2 && exhibitionList.get(2) != null) {
                    DiscoveryNewBean.ExhibitionEntity exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) exhibitionList.get(2);
                    mDiscovery_ac3_child3_titlte.setText(exhibitionEntity.getTitle());
                    mDiscovery_ac3_child3_time.setText(exhibitionEntity.getStartdate());
                    mDiscovery_ac3_child3_area.setText(exhibitionEntity.getRegion());
                    if (getImageLoader() != null) {
                        getImageLoader().loadImage(exhibitionEntity.getIcon(), mDiscovery_ac3_child3_img, R.drawable.news_ebrun, R.drawable.news_ebrun);
                    }
                }
                if (exhibitionList.size() > 3 && exhibitionList.get(3) != null) {
                    DiscoveryNewBean.ExhibitionEntity exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) exhibitionList.get(3);
                    mDiscovery_ac4_child4_titlte.setText(exhibitionEntity.getTitle());
                    mDiscovery_ac4_child4_time.setText(exhibitionEntity.getStartdate());
                    mDiscovery_ac4_child4_area.setText(exhibitionEntity.getRegion());
                    if (getImageLoader() != null) {
                        getImageLoader().loadImage(exhibitionEntity.getIcon(), mDiscovery_ac4_child4_img, R.drawable.news_ebrun, R.drawable.news_ebrun);
                    }
                }
                if (exhibitionList.size() > 4 && exhibitionList.get(4) != null) {
                    DiscoveryNewBean.ExhibitionEntity exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) exhibitionList.get(4);
                    mDiscovery_ac5_child5_titlte.setText(exhibitionEntity.getTitle());
                    mDiscovery_ac5_child5_time.setText(exhibitionEntity.getStartdate());
                    mDiscovery_ac5_child5_area.setText(exhibitionEntity.getRegion());
                    if (getImageLoader() != null) {
                        getImageLoader().loadImage(exhibitionEntity.getIcon(), mDiscovery_ac5_child5_img, R.drawable.news_ebrun, R.drawable.news_ebrun);
                    }
                }
                if (exhibitionList.size() > 5 && exhibitionList.get(5) != null) {
                    DiscoveryNewBean.ExhibitionEntity exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) exhibitionList.get(5);
                    mDiscovery_ac6_child6_titlte.setText(exhibitionEntity.getTitle());
                    mDiscovery_ac6_child6_time.setText(exhibitionEntity.getStartdate());
                    mDiscovery_ac6_child6_area.setText(exhibitionEntity.getRegion());
                    if (getImageLoader() != null) {
                        getImageLoader().loadImage(exhibitionEntity.getIcon(), mDiscovery_ac6_child6_img, R.drawable.news_ebrun, R.drawable.news_ebrun);
                    }
                }
            }
            // Same exactly-four rule for the featured images as in the network path, using the
            // list just read from the cursor.
            if (handPickList.size() == 4) {
                mDiscovery_fe.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                mDiscovery_featured_event.setVisibility(View.VISIBLE);
                getImageLoader().loadImage(((DiscoveryNewBean.HandPickEntry) handPickList.get(0)).getIcon(), mFe_img_1, R.drawable.news_ebrun, R.drawable.news_ebrun);
                getImageLoader().loadImage(((DiscoveryNewBean.HandPickEntry) handPickList.get(1)).getIcon(), mFe_img_2, R.drawable.news_ebrun, R.drawable.news_ebrun);
                getImageLoader().loadImage(((DiscoveryNewBean.HandPickEntry) handPickList.get(2)).getIcon(), mFe_img_3, R.drawable.news_ebrun, R.drawable.news_ebrun);
                getImageLoader().loadImage(((DiscoveryNewBean.HandPickEntry) handPickList.get(3)).getIcon(), mFe_img_4, R.drawable.news_ebrun, R.drawable.news_ebrun);
            } else {
                mDiscovery_fe.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                mDiscovery_featured_event.setVisibility(View.GONE);
            }
            // Tags render only when there are exactly 12. Unlike the network path, other counts
            // leave the rows' visibility unchanged here.
            if (mTagsList != null && mTagsList.size() != 0 && mTagsList.size() == 12) {
                for (int i = 0; i < 4; i++) {
                    ConventionTag t = new ConventionTag();
                    t.setId(i);
                    t.setChecked(true);
                    t.setTitle(((DiscoveryNewBean.TagsEntity) mTagsList.get(i)).getTname());
                    t.setTid(((DiscoveryNewBean.TagsEntity) mTagsList.get(i)).getTid());
                    mTags.add(t);
                }
                for (int i = 4; i < 8; i++) {
                    ConventionTag t = new ConventionTag();
                    t.setId(i);
                    t.setChecked(true);
                    t.setTitle(((DiscoveryNewBean.TagsEntity) mTagsList.get(i)).getTname());
                    t.setTid(((DiscoveryNewBean.TagsEntity) mTagsList.get(i)).getTid());
                    mTags1.add(t);
                }
                for (int i = 8; i < 12; i++) {
                    ConventionTag t = new ConventionTag();
                    t.setId(i);
                    t.setChecked(true);
                    t.setTitle(((DiscoveryNewBean.TagsEntity) mTagsList.get(i)).getTname());
                    t.setTid(((DiscoveryNewBean.TagsEntity) mTagsList.get(i)).getTid());
                    mTags2.add(t);
                }
                mConventionTagView1.setTags(mTags1);
                mConventionTagView.setTags(mTags);
                mConventionTagView2.setTags(mTags2);
                mTags.clear();
                mTags1.clear();
                mTags2.clear();
            }
            // The network request starts only after the cache has been shown. This relies on
            // mService, which onServiceConnected set before it called loadData.
            activity.loadDiscoveryData();
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Cancels any pending cache query, bumps the token and starts a new query over every
     * DiscoveryArticles row, sorted by channelId descending, so that only the newest result is
     * rendered.
     */
    private void loadData() {
        mQueryHandler.cancelOperation(mCurQueryToken);
        mCurQueryToken++;
        mQueryHandler.startQuery(mCurQueryToken, null,
                Normevio.DiscoveryArticles.CONTENT_URI,
                DISCOVERY_ARTICLE_ENTRY_PROJECTION, null, null,
                "channelId desc");
    }

    /**
     * Looks up the header, entry rows, featured images, exhibition cards, offline panel, progress
     * view, footer and tag rows, and attaches click handling. Most targets go to onClick through
     * this; the check-more link and the tag chips have their own listeners.
     */
    private void initialize() {
        // header
        mHeader_lin = (LinearLayout) findViewById(R.id.discovery_header);
        mHeader_title = (TextView) mHeader_lin
                .findViewById(R.id.header_tv_title);
        mHeader_title.setText("发现");

        mHeader_back_img = (ImageView) mHeader_lin
                .findViewById(R.id.header_img_back);
        mHeader_back_img.setVisibility(View.GONE);

        // 数据
        mDiscovery_type = (LinearLayout) findViewById(R.id.discovery_type);
        mDiscovery_data = (RelativeLayout) mDiscovery_type
                .findViewById(R.id.discovery_data);
        mDiscovery_data.setOnClickListener(this);
        // 寻找报道
        mDiscovery_seekingreport = (RelativeLayout) mDiscovery_type
                .findViewById(R.id.header_seekingreport);
        mDiscovery_seekingreport.setOnClickListener(this);
        //活动
        mDiscovery_header_activity = (RelativeLayout) mDiscovery_type
                .findViewById(R.id.header_activity);
        mDiscovery_header_activity.setOnClickListener(this);
        //ScrollView
        mScrollView = (ScrollView) findViewById(R.id.discovery_scrollView);
        // The scrolling content stays hidden until a cache read or a response has something to
        // show.
        mScrollView.setVisibility(View.GONE);
        // 会员入口
        mHeader_member = (RelativeLayout) findViewById(R.id.header_member);
        mHeader_member.setOnClickListener(this);

        //精选活动
        mDiscovery_featured_event = (LinearLayout) findViewById(R.id.discovery_data_more);
        mDiscovery_featured_event.setOnClickListener(this);
        // Divider between the featured block and the section below it; it follows the featured
        // block's visibility.
        line = findViewById(R.id.fe_line);
        mDiscovery_fe = (RelativeLayout) findViewById(R.id.discovery_fe);
        mFe_img_1 = (ImageView) findViewById(R.id.discovery_fe_1);
        mFe_img_1.setOnClickListener(this);
        mFe_img_2 = (ImageView) findViewById(R.id.discovery_fe_2);
        mFe_img_2.setOnClickListener(this);
        mFe_img_3 = (ImageView) findViewById(R.id.discovery_fe_3);
        mFe_img_3.setOnClickListener(this);
        mFe_img_4 = (ImageView) findViewById(R.id.discovery_fe_4);
        mFe_img_4.setOnClickListener(this);

        //展会大三
        mExhibition_all = (LinearLayout) findViewById(R.id.discovery_activity);
        mExhibition = (LinearLayout) findViewById(R.id.discovery_activity_more);
        mExhibition.setOnClickListener(this);
        //展会第一行）
        mDiscovery_ac1 = (RelativeLayout) findViewById(R.id.discovery_activity1);
        mDiscovery_ac1.setOnClickListener(this);
        mDiscovery_ac1_child1_titlte = (TextView) mDiscovery_ac1.findViewById(R.id.eventlist_item_title);
        mDiscovery_ac1_child1_img = (ImageView) mDiscovery_ac1.findViewById(R.id.eventlist_item_img);
        mDiscovery_ac1_child1_time = (TextView) mDiscovery_ac1.findViewById(R.id.eventlist_item_time);
        mDiscovery_ac1_child1_area = (TextView) mDiscovery_ac1.findViewById(R.id.eventlist_item_area);
//	展会第一行（第二个）
        mDiscovery_ac2 = (RelativeLayout) findViewById(R.id.discovery_activity2);
        mDiscovery_ac2.setOnClickListener(this);
        mDiscovery_ac2_child2_titlte = (TextView) mDiscovery_ac2.findViewById(R.id.eventlist_item_title);
        mDiscovery_ac2_child2_img = (ImageView) mDiscovery_ac2.findViewById(R.id.eventlist_item_img);
        mDiscovery_ac2_child2_time = (TextView) mDiscovery_ac2.findViewById(R.id.eventlist_item_time);
        mDiscovery_ac2_child2_area = (TextView) mDiscovery_ac2.findViewById(R.id.eventlist_item_area);
        //第一行（第三个）
        mDiscovery_ac3 = (RelativeLayout) findViewById(R.id.discovery_activity3);
        mDiscovery_ac3.setOnClickListener(this);
        mDiscovery_ac3_child3_titlte = (TextView) mDiscovery_ac3.findViewById(R.id.eventlist_item_title);
        mDiscovery_ac3_child3_img = (ImageView) mDiscovery_ac3.findViewById(R.id.eventlist_item_img);
        mDiscovery_ac3_child3_time = (TextView) mDiscovery_ac3.findViewById(R.id.eventlist_item_time);
        mDiscovery_ac3_child3_area = (TextView) mDiscovery_ac3.findViewById(R.id.eventlist_item_area);
        //第二行第一个
        mDiscovery_ac4 = (RelativeLayout) findViewById(R.id.discovery_activity4);
        mDiscovery_ac4.setOnClickListener(this);
        mDiscovery_ac4_child4_titlte = (TextView) mDiscovery_ac4.findViewById(R.id.eventlist_item_title);
        mDiscovery_ac4_child4_img = (ImageView) mDiscovery_ac4.findViewById(R.id.eventlist_item_img);
        mDiscovery_ac4_child4_time = (TextView) mDiscovery_ac4.findViewById(R.id.eventlist_item_time);
        mDiscovery_ac4_child4_area = (TextView) mDiscovery_ac4.findViewById(R.id.eventlist_item_area);
        //第二行第二个
        mDiscovery_ac5 = (RelativeLayout) findViewById(R.id.discovery_activity5);
        mDiscovery_ac5.setOnClickListener(this);
        mDiscovery_ac5_child5_titlte = (TextView) mDiscovery_ac5.findViewById(R.id.eventlist_item_title);
        mDiscovery_ac5_child5_img = (ImageView) mDiscovery_ac5.findViewById(R.id.eventlist_item_img);
        mDiscovery_ac5_child5_time = (TextView) mDiscovery_ac5.findViewById(R.id.eventlist_item_time);
        mDiscovery_ac5_child5_area = (TextView) mDiscovery_ac5.findViewById(R.id.eventlist_item_area);
        //第二行第三个
        mDiscovery_ac6 = (RelativeLayout) findViewById(R.id.discovery_activity6);
        mDiscovery_ac6.setOnClickListener(this);
        mDiscovery_ac6_child6_titlte = (TextView) mDiscovery_ac6.findViewById(R.id.eventlist_item_title);
        mDiscovery_ac6_child6_img = (ImageView) mDiscovery_ac6.findViewById(R.id.eventlist_item_img);
        mDiscovery_ac6_child6_time = (TextView) mDiscovery_ac6.findViewById(R.id.eventlist_item_time);
        mDiscovery_ac6_child6_area = (TextView) mDiscovery_ac6.findViewById(R.id.eventlist_item_area);
        // 查看更多
        findViewById(R.id.discovery_check_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DiscoveryNewActivity.this,
                        EventListNewActivity.class);
                i.putExtra("type", "0");
                i.putExtra("area", "all");
                i.putExtra("topic", "0");
                startActivity(i);
            }
        });
        // 无网络
        mOffline_content = (RelativeLayout) findViewById(R.id.offline_content);
        mOffline_content.setOnClickListener(this);

        // 进度条
        mProgressBar_relLayout = (PrinterProgressbar) findViewById(R.id.progressBar);
        mProgressBar_relLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        mProgressBar_relLayout.setVisibility(View.GONE);

        // footer
        mFooter_linearLayout = (LinearLayout) findViewById(R.id.discovery_footer);
        // 订阅
        mFooter_sub_rel = (RelativeLayout) mFooter_linearLayout
                .findViewById(R.id.footer_sub);
        mFooter_sub_rel.setOnClickListener(this);
        mFooter_sub_bag = (RelativeLayout) mFooter_linearLayout
                .findViewById(R.id.footer_sub_bag);
        // Both footer badges get a single-space label at text size 5 when they are created.
        sub_badge = new BadgeView(this, mFooter_sub_bag);
        sub_badge.setText(" ");
        sub_badge.setTextSize(5);
        // 头条

        mFooter_tou_rel = (RelativeLayout) mFooter_linearLayout
                .findViewById(R.id.footer_tou);
        mFooter_tou_rel.setOnClickListener(this);
        // 发现
        mFooter_discovery_img = (ImageView) mFooter_linearLayout
                .findViewById(R.id.footer_img_discovery);
        mFooter_discovery_bag = (RelativeLayout) mFooter_linearLayout
                .findViewById(R.id.footer_discovery_bag);
        discovery_badge = new BadgeView(this, mFooter_discovery_bag);
        discovery_badge.setText(" ");
        discovery_badge.setTextSize(5);
        // The value returned here is not kept.
        Settings.getString(getContentResolver(), "memberIsClicked");
        // The discovery tab is drawn selected, with its icon, label colour and bold text, because
        // this screen is that tab.
        mFooter_discovery_img.setImageResource(R.drawable.img_discovery_s);
        mFooter_discovery_tv = (TextView) mFooter_linearLayout
                .findViewById(R.id.footer_tv_discovery);
        mFooter_discovery_tv.setTextColor(Color.parseColor("#1d71da"));
        mFooter_discovery_tv.getPaint().setFakeBoldText(true); // 设置为粗体

        // 更多
        mFooter_more_rel = (RelativeLayout) mFooter_linearLayout
                .findViewById(R.id.footer_more);
        mFooter_more_rel.setOnClickListener(this);
        mFooter_topic_rel = (RelativeLayout) mFooter_linearLayout.findViewById(R.id.footer_topic);
        mFooter_topic_img = (ImageView) mFooter_topic_rel.findViewById(R.id.footer_img_topic);
        mFooter_topic_rel.setOnClickListener(this);
        // The fifth footer tab shows only when the enable setting is not 2 (2 is also the default
        // when the setting is absent), a non-empty image URL is stored, and that image already
        // exists as a readable, non-empty file in the private listPics directory.
        if (mSharedPreferences.getInt("four_topic_enable", 2) == 2) {
            mFooter_topic_rel.setVisibility(View.GONE);
        } else {
            if (mSharedPreferences.getString("four_topic_imgUrl", "") == null || mSharedPreferences.getString("four_topic_imgUrl", "").equals("")) {
                mFooter_topic_rel.setVisibility(View.GONE);
            } else {
                File imgDir = new File(getDir("listPics", Context.MODE_PRIVATE).getPath());
                if (!imgDir.exists()) {
                    imgDir.mkdirs();
                }
                // The file name is the URL text after the last slash, so a URL ending in
                // /topic/icon.png maps to icon.png. A URL with no slash gives lastIndexOf -1, so
                // the whole string is used.
                File topicImage = new File(imgDir, mSharedPreferences.getString("four_topic_imgUrl", "").substring(mSharedPreferences.getString("four_topic_imgUrl", "").lastIndexOf("/") + 1));
                if (topicImage.exists() && topicImage.canRead() && topicImage.length() > 0) {
                    mFooter_topic_img.setImageDrawable(BitmapDrawable.createFromPath(topicImage.getAbsolutePath()));
                    mFooter_topic_rel.setVisibility(View.VISIBLE);
                } else {
                    mFooter_topic_rel.setVisibility(View.GONE);
                }
            }
        }
        mConventionTagView = (ConventionTagView) findViewById(R.id.tagview1);
        mConventionTagView1 = (ConventionTagView) findViewById(R.id.tagview2);
        mConventionTagView2 = (ConventionTagView) findViewById(R.id.tagview3);
        // Each of the three rows opens the event list filtered by the tapped chip's tid, with type
        // 0 and area all; the rows differ only in which four tags they hold.
        mConventionTagView.setOnTagClickListener(new ConventionTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView pTagView, ConventionTag pTag) {

                Intent i = new Intent(DiscoveryNewActivity.this, EventListNewActivity.class);
                i.putExtra("topic", pTag.getTid());
                i.putExtra("type", "0");
                i.putExtra("area", "all");
                startActivity(i);
            }
        });
        mConventionTagView1.setOnTagClickListener(new ConventionTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView pTagView, ConventionTag pTag) {
                //跳转列表页
                Intent i = new Intent(DiscoveryNewActivity.this, EventListNewActivity.class);
                i.putExtra("type", "0");
                i.putExtra("area", "all");
                i.putExtra("topic", pTag.getTid());
                startActivity(i);

            }
        });
        mConventionTagView2.setOnTagClickListener(new ConventionTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView pTagView, ConventionTag pTag) {
                //跳转列表页
                Intent i = new Intent(DiscoveryNewActivity.this, EventListNewActivity.class);
                i.putExtra("type", "0");
                i.putExtra("area", "all");
                i.putExtra("topic", pTag.getTid());
                startActivity(i);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches every click registered with this. The featured, exhibition and retry targets
        // read the shared lists and state filled by the cache read or the network callback.
        int id = v.getId();
        switch (id) {
            case R.id.offline_content: //触摸无网络界面
                // Retry from the offline panel: the progress view replaces the panel and the
                // network fetch runs again without reading the cache again.
                mProgressBar_relLayout.setVisibility(View.VISIBLE);
                mOffline_content.setVisibility(View.GONE);
                loadDiscoveryData();
                break;
            case R.id.discovery_data: //数据列表

                Intent i = new Intent(DiscoveryNewActivity.this, DataListActivity.class);
                startActivity(i);
                break;
            // The two more-links and the activity entry share one unfiltered event-list target.
            case R.id.discovery_data_more: //精选活动更多列表
            case R.id.discovery_activity_more: //展会更多列表
            case R.id.header_activity:
                Intent intent2 = new Intent(DiscoveryNewActivity.this, EventListNewActivity.class);
                intent2.putExtra("type", "0");
                intent2.putExtra("area", "all");
                intent2.putExtra("topic", "0");
                startActivity(intent2);
                break;
            case R.id.discovery_fe_1:
                //从缓存中获取对象
                DiscoveryNewBean.HandPickEntry handPickEntry1 = (DiscoveryNewBean.HandPickEntry) mHandpickList.get(0);
                handPickToActivity(handPickEntry1);
                break;
            case R.id.discovery_fe_2:
                handPickEntry1 = (DiscoveryNewBean.HandPickEntry) mHandpickList.get(1);
                handPickToActivity(handPickEntry1);
                break;
            case R.id.discovery_fe_3:
                handPickEntry1 = (DiscoveryNewBean.HandPickEntry) mHandpickList.get(2);
                handPickToActivity(handPickEntry1);
                break;
            case R.id.discovery_fe_4:
                handPickEntry1 = (DiscoveryNewBean.HandPickEntry) mHandpickList.get(3);
                handPickToActivity(handPickEntry1);
                break;
            // Card n reads exhibition entry n-1. Cards 2–6 open nothing when their index lies
            // beyond the current list.
            case R.id.discovery_activity1:
                DiscoveryNewBean.ExhibitionEntity exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) mExhibitionList.get(0);
                turnToArticleDetailActivity(exhibitionEntity);
                break;
            case R.id.discovery_activity2:
                if (mExhibitionList.size() > 1) {
                    exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) mExhibitionList.get(1);
                    turnToArticleDetailActivity(exhibitionEntity);
                }
                break;
            case R.id.discovery_activity3:
                if (mExhibitionList.size() > 2) {
                    exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) mExhibitionList.get(2);
                    turnToArticleDetailActivity(exhibitionEntity);
                }
                break;
            case R.id.discovery_activity4:
                if (mExhibitionList.size() > 3) {
                    exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) mExhibitionList.get(3);
                    turnToArticleDetailActivity(exhibitionEntity);
                }
                break;
            case R.id.discovery_activity5:
                if (mExhibitionList.size() > 4) {
                    exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) mExhibitionList.get(4);
                    turnToArticleDetailActivity(exhibitionEntity);
                }
                break;
            case R.id.discovery_activity6:
                if (mExhibitionList.size() > 5) {
                    exhibitionEntity = (DiscoveryNewBean.ExhibitionEntity) mExhibitionList.get(5);
                    turnToArticleDetailActivity(exhibitionEntity);
                }
                break;
            // The member entry opens a fixed page in NormevioWebActivity with from set to member1,
            // using the bottom-to-top transition.
            case R.id.header_member: //会员入口
                String u = "http://m.news.example/vip/app_vip.shtml";
                Intent intent = new Intent(this,
                        NormevioWebActivity.class);
                intent.putExtra("title", "网页");
                intent.putExtra("url", u);
                intent.putExtra("type", "other");
                intent.putExtra("from", "member1");
                startActivity(intent);
                overridePendingTransition(R.anim.activity_bottom_to_top,
                        R.anim.activity_top_to_bottom);
                break;
            case R.id.header_seekingreport: //寻找报道
                Intent intent2_seek = null;
                intent2_seek = new Intent(DiscoveryNewActivity.this,
                        SeekingReportActivity.class);

                this.startActivity(intent2_seek);
                break;

            // Each footer tab starts its own main screen and finishes this one, so this screen
            // leaves the back stack when the user switches tabs.
            case R.id.footer_tou:
                Intent intent_tou = new Intent(this, HeaderlineNewsActivity.class);
                startActivity(intent_tou);
                finish();
                break;
            case R.id.footer_sub:
                Intent intent_sub = new Intent(this, SubListActivity.class);
                startActivity(intent_sub);
                finish();
                break;
            case R.id.footer_more:
                Intent intent_more = new Intent(this, MoreActivity.class);
                startActivity(intent_more);
                finish();
                break;
            // The fifth tab acts only when a topic URL is stored. It then logs an analytics event
            // and opens TopicActivity with that URL.
            case R.id.footer_topic:
                if (!mSharedPreferences.getString("four_topic_url", "").equals("")) {
                    MobclickAgent.onEvent(this, "topic_click_pv");
                    Intent intent3 = new Intent(this, TopicActivity.class);
                    intent3.putExtra("url", mSharedPreferences.getString("four_topic_url", ""));
                    intent3.putExtra("source", "第五个频道");
                    startActivity(intent3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens a featured entry only while exactly four featured entries are held. Type 1 opens
     * ArticleDetailActivity with the id as a string, for example id 52 is sent as "52"; any other
     * type opens the entry's url in NormevioWebActivity.
     */
    private void handPickToActivity(DiscoveryNewBean.HandPickEntry mHand) {
        if (mHandpickList != null && mHandpickList.size() == 4) {
            Intent intent;
            if (mHand.getType() == 1) {
                intent = new Intent(DiscoveryNewActivity.this, ArticleDetailActivity.class);
                intent.putExtra("id", String.valueOf(mHand.getId()));

            } else {
                intent = new Intent(DiscoveryNewActivity.this, NormevioWebActivity.class);
                intent.putExtra("url", mHand.getUrl());
            }
            intent.putExtra("title", "电商活动");
            intent.putExtra("type", "other");
            startActivity(intent);
            overridePendingTransition(R.anim.activity_bottom_to_top,
                    R.anim.activity_top_to_bottom);
        }
    }

    /**
     * Applies the same type rule as handPickToActivity to an exhibition entry, guarded by a
     * non-null first exhibition entry. Both targets also get a source extra naming the discovery
     * activity module, and only the web target gets type other.
     */
    private void turnToArticleDetailActivity(DiscoveryNewBean.ExhibitionEntity mExhibiton) {
        if (mExhibitionList.size() > 0 && mExhibitionList.get(0) != null) {
            Intent intent;
            if (mExhibiton.getType() == 1) {
                intent = new Intent(DiscoveryNewActivity.this,
                        ArticleDetailActivity.class);
                intent.putExtra("id", String.valueOf(mExhibiton.getId()));
            } else {
                intent = new Intent(DiscoveryNewActivity.this,
                        NormevioWebActivity.class);
                intent.putExtra("type", "other");
                intent.putExtra("url", mExhibiton.getUrl());

            }
            intent.putExtra("title", "电商活动");
            intent.putExtra("source", "发现-活动模块");
            startActivity(intent);
            // Exhibition entries use a horizontal transition, while featured entries use the
            // bottom-to-top one.
            overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
        }
    }

    @Override
    protected void init() {
        // Sets the inherited mIsTop flag to true for this screen.
        mIsTop = true;
    }

    /**
     * Callbacks for the HttpService binding. Connecting is what starts the first cache read and,
     * through it, the network fetch.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            Logger.d("ServiceConnection::onServiceConnected()");

            mIsBound = true;
            // The binder is HttpService's own ServiceBinder, which hands back the service object
            // so that loadDiscoveryNewData can be called directly.
            mService = ((HttpService.ServiceBinder) service).getService();

            // The cache query starts only now, which guarantees that mService is set by the time
            // onQueryComplete calls loadDiscoveryData.
            loadData();
        }

        public void onServiceDisconnected(ComponentName className) {
            Logger.d("ServiceConnection::onServiceDisconnected()");
            // After a disconnect, mService stays null until the next onServiceConnected.
            mService = null;
        }
    };
    /**
     * Created while the activity is being constructed on the main thread, so its posts run on the
     * main looper. mCallback routes all of its view changes through it.
     */
    private final Handler mUIHandler = new Handler();

    /**
     * 网络判断
     */
    private void loadDiscoveryData() {
        // With a network, the request goes to the bound service, which answers through mCallback.
        // Without one, the method decides between keeping cached content and showing the offline
        // panel with a prompt.
        if (isNetConnected()) {
            mService.loadDiscoveryNewData("http://www.news.example/mobiledata/xml/saveas/v3_9/find.xml",mCallback);
        } else {
            // Offline with cache, only the progress view is removed. Offline without cache, the
            // panel and a prompt appear, and a tap on the panel retries through onClick.
            if (mHasCache) {
                mProgressBar_relLayout.setVisibility(View.GONE);
            } else {
                mProgressBar_relLayout.setVisibility(View.GONE);
                mOffline_content.setVisibility(View.VISIBLE);
                showMessage(R.string.unavailable_network2, 2);
            }
        }

    }

    private void showMessage(int inf, int type) {
        // The prompt is skipped once the activity is finishing. Otherwise it is anchored on the
        // offline panel.
        if (!isFinishing()) {
            Utils.showPromptWindow(DiscoveryNewActivity.this, mOffline_content, inf, type);
        }
    }

    @Override
    protected void onResume() {
        // The discovery tab's badge is hidden once the memberIsClicked setting holds any value;
        // nothing here shows it again.
        if (Settings.getString(getContentResolver(), "memberIsClicked") != null){
            discovery_badge.hide();
        }
        super.onResume();
        // Page tracking: onPageStart here pairs with onPageEnd in onPause under the same page
        // name.
        BfdAgent.onResume(this);
        BfdAgent.onPageStart(this, "发现");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BfdAgent.onPause(this);
        BfdAgent.onPageEnd(this, "发现");
    }
}
