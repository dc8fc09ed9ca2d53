/*
 * Screen that lists the live posts of one event or conference in a sectioned RecyclerView, with a
 * foldable introduction header above the list, pull-to-refresh and paged load-more. The view model
 * fetches the data and calls back into showHeader, showData, showFooterEnd and onCompletedRefersh.
 * Rows call back through commentClick, linkClick, jumpAnimation and share. Sharing runs in three
 * steps: share fills a hidden share layout, waits for its layout pass and resizes it, then
 * captureAndShare draws the scroll view into a bitmap for the view model's share dialog. The
 * sharing flag keeps a second share from starting while one is in flight.
 */
package com.normevio.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.normevio.R;
import com.normevio.adapter.EventOrConferenceLiveAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.bean.ConferenceLiveBean;
import com.normevio.bean.ConferenceLiveSection;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.DisplayUtils;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.TimeUtil;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.common.view.ceil.bean.RcvSectionWrapper;
import com.normevio.common.view.ceil.listener.RcvLoadMoreListener;
import com.normevio.common.view.ceil.ui.RcvDefLoadMoreView;
import com.normevio.common.view.ceil.ui.RcvStickyLayout;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.databinding.EventOrConferenceActivityBinding;
import com.normevio.databinding.EventOrConferenceLiveHeaderBinding;
import com.normevio.viewmodel.EventOrConferenceLiveHeaderViewModel;
import com.normevio.viewmodel.EventOrConferenceLiveViewModelContract;
import com.normevio.viewmodel.EventOrConferenceViewModel;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EventOrConferenceLiveActivity extends BaseBfdActivity implements
												   EventOrConferenceLiveViewModelContract{

	private EventOrConferenceActivityBinding binding;
	private EventOrConferenceLiveHeaderBinding headerBinding;
	private EventOrConferenceViewModel viewModel;
	private EventOrConferenceLiveHeaderViewModel headerViewModel;

	private NestedRefreshLayout refreshLayout;
	private EventOrConferenceLiveAdapter adapter;
	private MyLottieAnimationView progress;
	private RecyclerView detailRecyclerView;
	private RcvStickyLayout stickyLayout;
	private int liveType;
	private int liveId;
	private Subscription subscription;
	private boolean sharing;
	private int shareContentHeight;
	private boolean loadMoreEnabled;
	private ConferenceLiveBean.EventBean event;
	private static int maxLine = 2;

	/**
	 * Static accessors that take the activity as a parameter, so the anonymous listeners below
	 * reach its fields through an explicit instance rather than directly.
	 */
	static EventOrConferenceActivityBinding getBinding(EventOrConferenceLiveActivity activity){
		return activity.binding;
	}

	static EventOrConferenceLiveHeaderBinding getHeaderBinding(EventOrConferenceLiveActivity activity){
		return activity.headerBinding;
	}

	static EventOrConferenceViewModel getViewModel(EventOrConferenceLiveActivity activity){
		return activity.viewModel;
	}

	static EventOrConferenceLiveHeaderViewModel getHeaderViewModel(EventOrConferenceLiveActivity activity){
		return activity.headerViewModel;
	}

	static void setSharing(EventOrConferenceLiveActivity activity, boolean isSharing){
		activity.sharing = isSharing;
	}

	static void startShare(EventOrConferenceLiveActivity activity, ConferenceLiveBean.LiveBean bean) {
		activity.captureAndShare(bean);
	}

	static void setupFoldFromPost(EventOrConferenceLiveActivity activity){
		activity.setupFold();
	}

	/**
	 * Number of lines the introduction shows while folded; FoldToggleListener reads it too.
	 */
	static int getMaxLine(){
		return maxLine;
	}

	/**
	 * Sums the heights of every child of svShareRoot on the io scheduler, after a 200 ms pause,
	 * then draws the whole scroll view on the main thread. The bitmap is as wide as the scroll
	 * view and as tall as that sum (RGB_565, so no alpha), and goes to the view model's share
	 * dialog. Both onNext and onError clear the sharing flag so the next share can start; the
	 * subscription is kept so onDestroy can cancel it.
	 */
	private void captureAndShare(final ConferenceLiveBean.LiveBean bean) {
		subscription = Observable.just(binding.svShareRoot).map(new Func1<ScrollView, Integer>() {
			@Override
			public Integer call(ScrollView scrollView) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				int h = 0;
				for (int i = 0; i < scrollView.getChildCount(); i++) {
					h += scrollView.getChildAt(i).getHeight();
				}
				return h;
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				setSharing(EventOrConferenceLiveActivity.this, false);
			}

			@Override
			public void onNext(Integer scrollViewH) {
				setSharing(EventOrConferenceLiveActivity.this, false);
				Bitmap bitmap = Bitmap.createBitmap(getBinding(EventOrConferenceLiveActivity.this).svShareRoot.getWidth(), scrollViewH, Bitmap.Config.RGB_565);
				final Canvas canvas = new Canvas(bitmap);
				getBinding(EventOrConferenceLiveActivity.this).svShareRoot.draw(canvas);
				if (getViewModel(EventOrConferenceLiveActivity.this) != null && bitmap != null) {
					getViewModel(EventOrConferenceLiveActivity.this).showShareDialog(bitmap, bean);
				}
			}
		});
	}

	/**
	 * Inflated against the content root only for its layout params, not attached; the adapter
	 * shows it as the empty view.
	 */
	private View createNoContentView() {
		return getLayoutInflater().inflate(R.layout.live_no_content, (ViewGroup) findViewById(android.R.id.content), false);
	}

	/**
	 * Fixes the introduction at maxLine lines, then after the next layout shows the fold toggle
	 * only when the text needs more lines. Example: line height 40 px gives 80 px; 5 lines makes
	 * the toggle visible, 2 lines hides it. A single-line text shrinks to 40 px so no blank second
	 * line stays. The listener removes itself so it runs once per call.
	 */
	private void setupFold(){
		headerBinding.tvIntroduction.setHeight(headerBinding.tvIntroduction.getLineHeight() * maxLine);
		headerBinding.tvIntroduction.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						headerBinding.tvIntroduction.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						getHeaderViewModel(EventOrConferenceLiveActivity.this).foldVis.set(
								headerBinding.tvIntroduction.getLineCount() > maxLine ?
										View.VISIBLE : View.GONE);
						if (headerBinding.tvIntroduction.getLineCount() == 1){
							headerBinding.tvIntroduction.setHeight(headerBinding.tvIntroduction.getLineHeight());
						}
						Logger.d("XYY", "mIntroduction.getLineCount() = " + headerBinding.tvIntroduction.getLineCount());
						Logger.d("XYY", "mIntroduction.getLineCount() > mMaxLine = " + (headerBinding.tvIntroduction.getLineCount() > maxLine));
					}
				});
		headerBinding.tvFold.setOnClickListener(new FoldToggleListener(
				headerBinding,
				headerViewModel));
	}

	/**
	 * Toggles the introduction between its full height and maxLine lines with a 200 ms height
	 * animation. The flag starts false, so the first click expands. Example: height 80, line
	 * height 40, 5 lines gives distance 200 - 80 = 120, growing 80 to 200; the next click animates
	 * from 200 by 80 - 200 = -120. The label switches between two strings to match.
	 */
	private static class FoldToggleListener implements View.OnClickListener{

		boolean folded;
		private EventOrConferenceLiveHeaderBinding binding;
		private EventOrConferenceLiveHeaderViewModel headerViewModel;

		public FoldToggleListener(EventOrConferenceLiveHeaderBinding binding,
								  EventOrConferenceLiveHeaderViewModel headerViewModel){
			this.binding = binding;
			this.headerViewModel = headerViewModel;
		}

		@Override
		public void onClick(View v) {
			folded = !folded;
			// Stops a running animation first so the new one starts from the height the view has
			// right now.
			binding.tvIntroduction.clearAnimation();
			final int height = binding.tvIntroduction.getHeight();
			final int distance;
			if (folded){
				distance = binding.tvIntroduction.getLineHeight() * binding.tvIntroduction.getLineCount() - height;
				headerViewModel.foldName.set("收起");
			}else{
				distance = binding.tvIntroduction.getLineHeight() * maxLine - height;
				headerViewModel.foldName.set("展开");
			}
			Animation animation = new Animation() {
				@Override
				protected void applyTransformation(float interpolatedTime, Transformation t) {
					binding.tvIntroduction.setHeight((int) (height + distance * interpolatedTime));
				}
			};
			animation.setDuration(200);
			binding.tvIntroduction.startAnimation(animation);
		}
	}

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
	   // Extras are read before super.onCreate, then read again below, so liveType falls back to
	   // the extra whenever the intent is not a VIEW link or the link gives no known type.
	   liveType = getIntent().getIntExtra("LIVE_TYPE", -1);
	   liveId = getIntent().getIntExtra("LIVE_ID", -1);
	   super.onCreate(savedInstanceState);
	   Intent intent = getIntent();
	   if (intent != null){
			/*从scheme中跳转*/
		   if (Intent.ACTION_VIEW.equals(intent.getAction())){
			   parseIntentType(intent);
		   }else{
			   liveType = intent.getIntExtra("LIVE_TYPE", -1);
		   }
	   }
	   // shareContentHeight keeps the layout's own height for the share text, because share may
	   // shrink it to 46 dp and must restore it first each time.
	   binding = DataBindingUtil.setContentView(this, R.layout.activity_event_or_conference);
	   shareContentHeight = binding.tvLiveShareContent.getLayoutParams().height;
	   viewModel = new EventOrConferenceViewModel(this, this);
	   binding.setViewModel(viewModel);
	   viewModel.onInit();
	   viewModel.onLoadData(null);
	   initBarWhite(this);
	   progress = binding.progress;
	   detailRecyclerView = binding.rcvDetail;
	   refreshLayout = binding.nrlLayout;
	   stickyLayout = binding.rsklLayout;
	   // Inflated with llRoot only for layout params and not attached; the adapter adds it as a
	   // header in initAdapter.
	   headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_event_conference_live, binding.llRoot, false);
	   headerViewModel = new EventOrConferenceLiveHeaderViewModel();
	   headerBinding.setViewModel(headerViewModel);
   }

	/**
	 * Runs once, on the first refresh result. An empty or null list shows the empty view and
	 * leaves load-more off; showData turns load-more on later if a refresh brings rows. The
	 * refresh listener and sticky section header are attached either way.
	 */
	private void initAdapter(List<RcvSectionWrapper<ConferenceLiveSection, ConferenceLiveBean.LiveBean>> list) {
		detailRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		adapter = new EventOrConferenceLiveAdapter(this, null, this);
		adapter.addHeaderView(headerBinding.llHeaderRoot);
		if (list == null || list.isEmpty()){
			adapter.setEmptyView(createNoContentView());
		}else {
			loadMoreEnabled = true;
			adapter.enableLoadMore(true, new RcvLoadMoreListener() {
				@Override
				public void onLoadMoreRequest() {
					getViewModel(EventOrConferenceLiveActivity.this).loadMore();
				}
			});
			adapter.refreshDatas(list);
		}
		refreshLayout.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getViewModel(EventOrConferenceLiveActivity.this).onRefresh();
			}
		});
		detailRecyclerView.setAdapter(adapter);
		stickyLayout.attachToRecyclerView(detailRecyclerView);
	}

	/**
	 * Only the "type" query parameter sets liveType, and only for the three values listed; any
	 * other value keeps what onCreate read from the extras. content_id is only logged.
	 */
	private void parseIntentType(Intent intent) {
		Logger.d("XYY", "Schema -----" + intent.getScheme());
		Uri uri = intent.getData();
		if (uri != null) {
			String dataString = intent.getDataString();
			Logger.d("XYY", "dataString -----" + dataString);
			String type = uri.getQueryParameter("type");
			Logger.d("XYY", "type -----" + type);
			String content_id = uri.getQueryParameter("content_id");
			Logger.d("XYY", "content_id -----" + content_id);
			if ("14".equals(type)){
				liveType = 14;
			} else if ("15".equals(type)){
				liveType = 15;
			} else if ("19".equals(type)){
				liveType = 19;
			}

		}
	}

   @Override
   public void share(final ConferenceLiveBean.LiveBean bean) {
	   // Re-entry guard: a share already in flight ignores further taps until captureAndShare
	   // clears the flag.
	   if (sharing) return;
	   sharing = true;
	   if (event != null) {
		   binding.tvName.setText(event.getTitle());
		   binding.tvTime.setText(TimeUtil.getLiveDate(bean.getTime()));
	   }
	   // Restores the text height a previous share may have cut to 46 dp, so this share measures
	   // the full content.
	   ViewGroup.LayoutParams contentParams = binding.tvLiveShareContent.getLayoutParams();
	   contentParams.height = shareContentHeight;
	   binding.tvLiveShareContent.setLayoutParams(contentParams);
	   showContentData(bean.getContent());
	   // The listener fires on the layout pass that requestLayout below triggers, after the new
	   // text has been measured. If clContent is taller than 235 dp, the spacer grows by the
	   // excess plus 44; with a 705 px target and 900 px content it becomes 900 - 705 + 44 = 239.
	   // Otherwise the spacer is 44 and the text is capped at 46 dp. Capture starts only after
	   // this resize.
	   final ViewTreeObserver observer = binding.clContent.getViewTreeObserver();
	   observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		   @Override
		   public void onGlobalLayout() {
			   observer.removeOnGlobalLayoutListener(this);
			   Logger.d("onGlobalLayout width=" + getBinding(EventOrConferenceLiveActivity.this).clContent.getWidth() + " height=" + getBinding(EventOrConferenceLiveActivity.this).clContent.getHeight());
			   int targetHeight = DisplayUtils.dip2px(EventOrConferenceLiveActivity.this, 235);
			   int currentHeight = getBinding(EventOrConferenceLiveActivity.this).clContent.getHeight();
			   if (currentHeight > targetHeight) {
				   LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getBinding(EventOrConferenceLiveActivity.this).viewHeader.getLayoutParams();
				   layoutParams.height = currentHeight - targetHeight + 44;
				   getBinding(EventOrConferenceLiveActivity.this).viewHeader.setLayoutParams(layoutParams);
			   } else {
				   LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getBinding(EventOrConferenceLiveActivity.this).viewHeader.getLayoutParams();
				   layoutParams.height = 44;
				   getBinding(EventOrConferenceLiveActivity.this).viewHeader.setLayoutParams(layoutParams);
				   ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) getBinding(EventOrConferenceLiveActivity.this).tvLiveShareContent.getLayoutParams();
				   constraintParams.height = DisplayUtils.dip2px(EventOrConferenceLiveActivity.this, 46);
				   getBinding(EventOrConferenceLiveActivity.this).tvLiveShareContent.setLayoutParams(constraintParams);
			   }
			   startShare(EventOrConferenceLiveActivity.this, bean);
		   }
	   });
	   binding.clContent.requestLayout();
   }

	public void removeAdapter() {

	}

	/**
	 * Stores the event for share's title and time, then defers fold setup with post, so the header
	 * has been laid out with the new text before the line count is read.
	 */
	public void showHeader(ConferenceLiveBean.EventBean event) {
		this.event = event;
		headerViewModel.setBean(event);
		headerBinding.llHeaderRoot.post(new Runnable() {
			@Override
			public void run() {
				setupFoldFromPost(EventOrConferenceLiveActivity.this);
			}
		});
	}

	public void onCompletedRefersh() {
		refreshLayout.refreshFinish();
	}

	public void showContentData(String content) {
	   binding.tvLiveShareContent.setText(content);
	}

	/**
	 * Pages are taken to hold 20 rows: fewer than 20 marks the end. A refresh with 12 rows shows
	 * them and stops load-more; with 20 it leaves load-more open. For a load-more page, null
	 * reports a failure, 0 to 19 rows are appended and end paging, and 20 or more go through
	 * notifyLoadMoreSuccess. Load-more pages assume initAdapter has already run.
	 */
	public void showData(List<RcvSectionWrapper<ConferenceLiveSection, ConferenceLiveBean.LiveBean>> list, boolean isRefresh) {
		if (isRefresh){
			if (adapter == null){
				initAdapter(list);
			}else {
				// Registers the load-more listener at most once, the first time a refresh returns
				// rows.
				if (!loadMoreEnabled && list != null && !list.isEmpty()){
					loadMoreEnabled = true;
					adapter.enableLoadMore(true, new RcvLoadMoreListener() {
						@Override
						public void onLoadMoreRequest() {
							getViewModel(EventOrConferenceLiveActivity.this).loadMore();
						}
					});
				}
				adapter.refreshDatas(list);
			}
			if (list != null && !list.isEmpty() && list.size() < 20){
				adapter.notifyLoadMoreHasNoMoreData();
			}
		}else{
			if (list == null){
				adapter.notifyLoadMoreFail();
			}
			if (list != null && (list.isEmpty() || list.size() < 20)){
				adapter.addDatas(list);
			    adapter.notifyLoadMoreHasNoMoreData();
			}
			if (list != null && list.size() >= 20){
				adapter.notifyLoadMoreSuccess(list, true);
			}
		}
	}

	public void showFooterEnd() {
		if (adapter != null){
			adapter.notifyLoadMoreHasNoMoreData();
		}
	}

	/**
	 * Builds page statistics only for live types 14, 15 and 19, each with its own page name and
	 * flag; any other type records nothing.
	 */
	@Override
	public void onBfdStatistics() {
		if (!TextUtils.isEmpty(liveId + "")){
			if (liveType == 14) {
				super.mBfdBuilder
						.setPageName("事件直播列表")
						.setPageId(liveId + "")
						.setPageFlag("ebrun-shijianzhiboliebiao")
						.build();
			}else  if (liveType == 15) {
				super.mBfdBuilder
						.setPageName("发布会直播列表")
						.setPageId(liveId + "")
						.setPageFlag("ebrun-fabuhuizhiboliebiao")
						.build();
			}else  if (liveType == 19) {
				super.mBfdBuilder
						.setPageName("会议事件直播列表")
						.setPageId(liveId + "")
						.setPageFlag("ebrun-huiyishijianzhiboliebiao")
						.build();
			}
		}
	}

	@Override
	public void commentClick(ConferenceLiveBean.LiveBean bean) {
		if (viewModel!=null){
			viewModel.commentClick(bean);
		}
	}

	@Override
	public void jumpAnimation(ConferenceLiveBean.LiveBean bean, View view) {
		if (viewModel!=null){
			viewModel.jumpAnimation(bean, view);
		}
	}

	@Override
	public void linkClick(ConferenceLiveBean.LiveBean bean) {
		if (viewModel!=null){
			viewModel.linkClick(bean);
		}
	}

	@Override
   protected void onDestroy() {
	   // Stops running animations and the pending share capture before the views go away, so no
	   // callback draws into a destroyed activity.
	   headerBinding.tvIntroduction.clearAnimation();
	   refreshLayout.onRefreshProgressDismiss();
		UMShareAPI.get(this).release();
	   ImmersionBar.with(this).destroy();
	   if (viewModel != null) {
		   viewModel.onReset();
	   }
	   if (progress != null) {
		   progress.cancelAnimation();
	   }
	   if (adapter != null) {
		   RcvDefLoadMoreView loadMoreView = adapter.getRcvDefLoadMoreView();
		   if (loadMoreView != null) {
			   LottieAnimationView ddpProgress = loadMoreView.getDdpProgress();
			   if (ddpProgress != null) {
				   ddpProgress.cancelAnimation();
			   }
		   }
	   }
	   if (subscription != null) {
		   subscription.unsubscribe();
		   subscription = null;
	   }
	   super.onDestroy();
   }

   @Override
   protected void onPause() {
	   super.onPause();
   }

   @Override
   protected void onResume() {
	   super.onResume();
   }

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The share SDK needs these callbacks forwarded to keep its state and receive results from
		// the apps it opens.
		UMShareAPI.get(this).onSaveInstanceState(outState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
