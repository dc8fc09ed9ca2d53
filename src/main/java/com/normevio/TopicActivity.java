/*
 * Shows one topic page: it binds to HttpService, asks it for the topic named by the "url" extra
 * once the service connects, and builds the page from the TopicBean passed back. The callback can
 * run off the main thread, so it hops to the UI through mUIHandler and gives up if the activity is
 * finishing. showTopic clears the container and then adds the banner and each module in list
 * order, with one addModule branch per style. Row taps all go through onRow, except company rows
 * and ads, which start their screens directly. A missing url, no network or a failed load shows
 * the offline view, and tapping that view retries.
 */
package com.normevio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarizo.mobile.BfdAgent;
import com.normevio.activity.ArticleDetailActivity;
import com.normevio.activity.CorpDetailActivity;
import com.normevio.activity.PictureSayActivity1;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.common.utils.AppInfoUtils;
import com.normevio.adapter.TopicModuleImageTitle2Adapter;
import com.normevio.adapter.TopicModuleImageTitleDesAdapter;
import com.normevio.adapter.TopicModuleTitleAdapter;
import com.normevio.data.IListItem;
import com.normevio.data.TopicBean;
import com.normevio.data.TopicModuleImageTitleDesItem;
import com.normevio.data.TopicModuleTitleItem;
import com.normevio.http.ErrorInfo;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.util.BFDAgentUtils;
import com.normevio.util.Logger;
import com.normevio.view.PrinterProgressbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题: one topic page, loaded from the topic XML named by the "url" extra (HttpService.loadTopic,
 * parser.TopicParser). A banner with the topic's picture, title and description, then each module
 * in order: articles as picture+title+description (style 1), titles (2), picture+title (3),
 * small pictures (6), one or two picture ads (4, 5) and companies (7). An article opens the
 * article, a picture story (tag 1) the picture screen, a topic (tag 2) another topic page, an ad
 * its page and a company the company screen.
 */
public class TopicActivity extends BaseActivityForList implements View.OnClickListener {

	/**
	 * Address of the topic XML; loadTopic returns early to the offline view when this is empty.
	 */
	private String mUrl;
	/**
	 * Only used for the ad-click statistic in onCreate.
	 */
	private String mSource;

	private TextView mHeader_title;
	private ScrollView mScrollView;
	private LinearLayout mModuleContainer;
	private RelativeLayout mOffline_content;
	private PrinterProgressbar mProgressBar;

	private boolean mIsBound;
	private HttpService mService;
	/**
	 * Created while the activity is constructed on the main thread, so posts from the HTTP
	 * callback run on the UI thread.
	 */
	private final Handler mUIHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic);
		mUrl = getIntent().getStringExtra("url");
		mSource = getIntent().getStringExtra("source");
		// A page opened from an ad records the click, with the ad's own address and the app
		// version, before anything is built.
		if ("ad".equals(getIntent().getStringExtra("from"))) {
			BFDAgentUtils.onMAd(this, getIntent().getStringExtra("bfd_ad_url"), "click", AppInfoUtils.getVersionName(this), "", mSource);
		}
		initialize();
		// Nothing loads here; loading starts in onServiceConnected, because mService is null until
		// the binding completes.
		mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void init() {
		mIsTop = false;
	}

	private void initialize() {
		LinearLayout header = (LinearLayout) findViewById(R.id.topic_header2);
		header.findViewById(R.id.header_img_back).setOnClickListener(this);
		mHeader_title = (TextView) header.findViewById(R.id.header_tv_title);
		mHeader_title.setText("专题");
		mScrollView = (ScrollView) findViewById(R.id.scrollView);
		// The scroll view stays hidden until showTopic has built the whole page, so a half-filled
		// page is never shown.
		mScrollView.setVisibility(View.GONE);
		mModuleContainer = (LinearLayout) findViewById(R.id.module_container2);
		mOffline_content = (RelativeLayout) findViewById(R.id.offline_content);
		mOffline_content.setOnClickListener(this);
		mProgressBar = (PrinterProgressbar) findViewById(R.id.progressBar);
		// The progress bar gets an opaque white background so it covers the page area while
		// loading.
		mProgressBar.setBackgroundColor(Color.parseColor("#ffffff"));
	}

	private final ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mIsBound = true;
			// Casting to HttpService.ServiceBinder only works because the service runs in this
			// process and returns that binder type.
			mService = ((HttpService.ServiceBinder) service).getService();
			loadTopic();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}
	};

	private void loadTopic() {
		// With no address or no network, no request is made; the offline view is shown instead,
		// and tapping it calls this method again.
		if (TextUtils.isEmpty(mUrl) || !isNetConnected()) {
			mProgressBar.setVisibility(View.GONE);
			mOffline_content.setVisibility(View.VISIBLE);
			return;
		}
		mProgressBar.setVisibility(View.VISIBLE);
		mOffline_content.setVisibility(View.GONE);
		// The result arrives in mCallback, which hides the progress bar whether the load worked or
		// not.
		mService.loadTopic(mUrl, mCallback);
	}

	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
		@Override
		public void onHttpReqCompleted(final Object result) {
			mUIHandler.post(new Runnable() {
				@Override
				public void run() {
					// A response that arrives after the user has left is dropped, so no views are
					// touched on a finishing activity.
					if (isFinishing()) {
						return;
					}
					mProgressBar.setVisibility(View.GONE);
					if (result instanceof TopicBean) {
						showTopic((TopicBean) result);
					} else {
						// Any result that is not a TopicBean counts as a failure; an ErrorInfo is
						// logged by its code and anything else as itself.
						Logger.d("TopicActivity: " + (result instanceof ErrorInfo ? ((ErrorInfo) result).getErrorCode() : result));
						mOffline_content.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	};

	private void showTopic(TopicBean topic) {
		LayoutInflater inflater = getLayoutInflater();
		// Clearing first keeps a retry, or a second response, from stacking a second copy of the
		// page.
		mModuleContainer.removeAllViews();
		// The header keeps its default label when the topic has no title.
		if (!TextUtils.isEmpty(topic.getTitle())) {
			mHeader_title.setText(topic.getTitle());
		}
		// The view is inflated with attachToRoot false so it takes the container's layout params,
		// and is then added once by addView.
		View banner = inflater.inflate(R.layout.topic_header, mModuleContainer, false);
		((TextView) banner.findViewById(R.id.title)).setText(topic.getTitle());
		((TextView) banner.findViewById(R.id.titles)).setText(topic.getDescription());
		inflateImageForTopic(topic.getIcon(), banner.findViewById(R.id.topic_img));
		mModuleContainer.addView(banner);

		if (topic.getModuleList() != null) {
			for (TopicBean.Module module : topic.getModuleList()) {
				addModule(inflater, module);
			}
		}
		mScrollView.setVisibility(View.VISIBLE);
	}

	/**
	 * Modules without a name get no header row at all.
	 */
	private void addModuleName(LayoutInflater inflater, String name) {
		if (TextUtils.isEmpty(name)) {
			return;
		}
		View header = inflater.inflate(R.layout.topic_module_header, mModuleContainer, false);
		((TextView) header.findViewById(R.id.id_title)).setText(name);
		mModuleContainer.addView(header);
	}

	/** Each row of the adapter is added to the page; the rows open what onRow says. */
	private void addRows(BaseAdapter adapter, final List<?> articles) {
		// Each row is a fresh view (convertView is null), because rows sit in a LinearLayout
		// rather than a list view. Row i is paired with articles.get(i), so the adapter must have
		// exactly one item per article, in the same order. The callers in addModule build it that
		// way.
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, mModuleContainer);
			final Object article = articles.get(i);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onRow(article);
				}
			});
			mModuleContainer.addView(row);
		}
	}

	private void addModule(LayoutInflater inflater, TopicBean.Module module) {
		// The cast in each case assumes the parser made the Module subclass that matches its style
		// number; an unknown style is skipped by default.
		switch (module.getStyle()) {
		case 1: {
			TopicBean.ImageTitleDesModule m = (TopicBean.ImageTitleDesModule) module;
			// The name header is added before the null check, so a named module with no article
			// list still shows its name.
			addModuleName(inflater, m.getName());
			if (m.getArticleList() == null) {
				break;
			}
			// Each article is wrapped in its own item, in list order, which keeps the adapter's
			// positions matching the indices addRows uses.
			List<IListItem> items = new ArrayList<IListItem>();
			for (TopicBean.ImageTitleDesModule.Article a : m.getArticleList()) {
				TopicModuleImageTitleDesItem item = new TopicModuleImageTitleDesItem();
				item.setArticle(a);
				items.add(item);
			}
			TopicModuleImageTitleDesAdapter adapter = new TopicModuleImageTitleDesAdapter(this, getImageLoader());
			adapter.loadItems(items);
			addRows(adapter, m.getArticleList());
			break;
		}
		case 2: {
			TopicBean.TitleModule m = (TopicBean.TitleModule) module;
			addModuleName(inflater, m.getName());
			if (m.getArticleList() == null) {
				break;
			}
			List<IListItem> items = new ArrayList<IListItem>();
			for (TopicBean.TitleModule.Article a : m.getArticleList()) {
				TopicModuleTitleItem item = new TopicModuleTitleItem();
				item.setArticle(a);
				items.add(item);
			}
			TopicModuleTitleAdapter adapter = new TopicModuleTitleAdapter(this, getImageLoader());
			adapter.loadItems(items);
			addRows(adapter, m.getArticleList());
			break;
		}
		// Picture+title rows are inflated here directly rather than through an adapter; news_ebrun
		// serves as both the loading image and the fallback.
		case 3: {
			TopicBean.ImageTitleModule m = (TopicBean.ImageTitleModule) module;
			addModuleName(inflater, m.getName());
			if (m.getArticleList() == null) {
				break;
			}
			for (final TopicBean.ImageTitleModule.Article a : m.getArticleList()) {
				View row = inflater.inflate(R.layout.topic_module_item_imagetitle, mModuleContainer, false);
				((TextView) row.findViewById(R.id.news_title)).setText(a.getTitle());
				inflateImage(a.getIcon(), row.findViewById(R.id.news_img), R.drawable.news_ebrun, R.drawable.news_ebrun);
				row.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onRow(a);
					}
				});
				mModuleContainer.addView(row);
			}
			break;
		}
		// A single-picture ad has no name header; with no ad the module adds nothing, and a tap
		// with an empty url does nothing (see openAd).
		case 4: {
			final TopicBean.ImageModule.Ad ad = ((TopicBean.ImageModule) module).getAd();
			if (ad == null) {
				break;
			}
			View view = inflater.inflate(R.layout.topic_module_image, mModuleContainer, false);
			ImageView img = (ImageView) view.findViewById(R.id.ad_img);
			inflateImageForTopic(ad.getIcon(), img);
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openAd(ad.getUrl(), ad.getTitle());
				}
			});
			mModuleContainer.addView(view);
			break;
		}
		case 5: {
			ArrayList<TopicBean.TwoImageModule.Ad> ads = ((TopicBean.TwoImageModule) module).getAdList();
			if (ads == null) {
				break;
			}
			View view = inflater.inflate(R.layout.topic_module_twoimage, mModuleContainer, false);
			// There are always exactly two slots. With one ad the second slot is INVISIBLE, which
			// keeps its space in the layout. With an empty list both slots are invisible but the
			// row is still added, and any ads after the second are ignored.
			int[] slots = { R.id.icon1, R.id.icon2 };
			for (int i = 0; i < slots.length; i++) {
				ImageView img = (ImageView) view.findViewById(slots[i]);
				if (i >= ads.size()) {
					img.setVisibility(View.INVISIBLE);
					continue;
				}
				final TopicBean.TwoImageModule.Ad ad = ads.get(i);
				inflateImageForTopic(ad.getIcon(), img);
				img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openAd(ad.getUrl(), ad.getTitle());
					}
				});
			}
			mModuleContainer.addView(view);
			break;
		}
		case 6: {
			TopicBean.ImageTitleModule2 m = (TopicBean.ImageTitleModule2) module;
			addModuleName(inflater, m.getName());
			if (m.getArticleList() == null) {
				break;
			}
			addRows(new TopicModuleImageTitle2Adapter(this, m.getArticleList(), getImageLoader()), m.getArticleList());
			break;
		}
		case 7: {
			TopicBean.ImageTitleModule3 m = (TopicBean.ImageTitleModule3) module;
			addModuleName(inflater, m.getName());
			if (m.getArticleList() == null) {
				break;
			}
			// Company rows do not go through onRow; each opens the company screen with its id and
			// a fixed source tag.
			for (final TopicBean.ImageTitleModule3.Article corp : m.getArticleList()) {
				View row = inflater.inflate(R.layout.topic_module_item_imagetitle3, mModuleContainer, false);
				((TextView) row.findViewById(R.id.news_title)).setText(corp.getCName());
				inflateImage(corp.getLogo(), row.findViewById(R.id.news_img), R.drawable.ic_corplogo, R.drawable.ic_corplogo);
				row.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(TopicActivity.this, CorpDetailActivity.class);
						intent.putExtra("source", "专题-企业");
						intent.putExtra("id", corp.getId());
						startActivity(intent);
					}
				});
				mModuleContainer.addView(row);
			}
			break;
		}
		default:
			break;
		}
	}

	/** tag 0 article, 1 picture story, 2 topic: what TopicParser records for article/tushuo/topic. */
	private void onRow(Object article) {
		// The four article classes have no shared type, so their fields are copied into these
		// locals before the tag decides the destination.
		int id;
		int tag;
		String title;
		String url;
		if (article instanceof TopicBean.ImageTitleDesModule.Article) {
			TopicBean.ImageTitleDesModule.Article a = (TopicBean.ImageTitleDesModule.Article) article;
			id = a.getId(); tag = a.getTag(); title = a.getTitle(); url = a.getUrl();
		} else if (article instanceof TopicBean.TitleModule.Article) {
			TopicBean.TitleModule.Article a = (TopicBean.TitleModule.Article) article;
			id = a.getId(); tag = a.getTag(); title = a.getTitle(); url = a.getUrl();
		} else if (article instanceof TopicBean.ImageTitleModule.Article) {
			TopicBean.ImageTitleModule.Article a = (TopicBean.ImageTitleModule.Article) article;
			id = a.getId(); tag = a.getTag(); title = a.getTitle(); url = a.getUrl();
		} else {
			// Any object not matched above is cast to the style-6 article type. Only rows from
			// styles 1, 2, 3 and 6 call onRow.
			TopicBean.ImageTitleModule2.Article a = (TopicBean.ImageTitleModule2.Article) article;
			id = a.getId(); tag = a.getTag(); title = a.getTitle(); url = a.getUrl();
		}
		Intent intent;
		// Tag 1 opens the picture screen, tag 2 opens a new TopicActivity for the linked topic's
		// url, and any other tag, including 0, opens the article. The id is sent as a string; for
		// example, 1234 becomes "1234".
		if (tag == 1) {
			intent = new Intent(this, PictureSayActivity1.class);
			intent.putExtra("id", String.valueOf(id));
			intent.putExtra("title", title);
		} else if (tag == 2) {
			intent = new Intent(this, TopicActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("source", "专题-专题");
		} else {
			intent = new Intent(this, ArticleDetailActivity.class);
			intent.putExtra("id", String.valueOf(id));
			intent.putExtra("title", title);
			intent.putExtra("source", "专题-文章");
		}
		startActivity(intent);
		// The slide transition is applied to all three destinations.
		overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
	}

	private void openAd(String url, String title) {
		// Ads without an address are not clickable in effect; an empty url returns before any
		// screen is started.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Intent intent = new Intent(this, NormevioWebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.putExtra("type", "other");
		startActivity(intent);
	}

	/**
	 * Returns a new loader on each call. It only forwards to the inflate methods this activity
	 * inherits, so the adapters load images through the activity.
	 */
	public BaseNormevioListAdapter.ImageLoader getImageLoader() {
		return new BaseNormevioListAdapter.ImageLoader() {
			@Override
			public void loadImage(String url, ImageView view, int loading, int dflt) {
				inflateImage(url, view, loading, dflt);
			}

			@Override
			public void loadCircleImageView(String url, ImageView view, int loading, int dflt) {
				inflateCircleImageView(url, view, loading, dflt);
			}

			@Override
			public void loadZoomImage(String url, ImageView view, int dflt, int loading, android.widget.FrameLayout fra) {
				inflateZoomImage(url, view, dflt, loading, fra);
			}
		};
	}

	@Override
	public void onClick(View v) {
		// The offline view doubles as the retry button.
		switch (v.getId()) {
		case R.id.header_img_back:
			finish();
			break;
		case R.id.offline_content:
			loadTopic();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page start and end are reported in onResume and onPause so each visible stretch of the
		// page is counted once.
		BfdAgent.onResume(this);
		BfdAgent.onPageStart(this, "专题");
	}

	@Override
	protected void onPause() {
		super.onPause();
		BfdAgent.onPause(this);
		BfdAgent.onPageEnd(this, "专题");
	}

	@Override
	protected void onDestroy() {
		// Unbinding is skipped if bindService returned false, and the flag is cleared so a second
		// call cannot unbind twice.
		if (mIsBound) {
			unbindService(mServiceConnection);
			mIsBound = false;
		}
		super.onDestroy();
	}
}
