/*
 * Shows a picture-story page whose content id comes either from a VIEW deep link's content_id
 * query parameter or from an "id" extra, and hands loading and display to PictureViewModel1
 * through data binding. The intent is parsed before super.onCreate, so pageId and fromPush are
 * already set when the base onCreate runs and when the view model is built. Observable flags on
 * the view model drive the praise and collect icon animations, and the end of the collect
 * animation sets the view model's mIsCollectClick to true. The share API gets this activity's
 * results and saved state, and it is released on destroy.
 */
package com.normevio.activity;

import android.animation.Animator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.base.BaseBfdActivity;
import com.normevio.common.utils.KeyBoardUtils;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.databinding.PictureBinding1;
import com.normevio.tools.UMUtils;
import com.normevio.viewmodel.PictureViewModel1;
import com.umeng.socialize.UMShareAPI;

/** 图片演示页面 **/
public class PictureSayActivity1 extends BaseBfdActivity {

	public static final String PICTURE_TYPE = "picture_type";
	private PictureBinding1 binding;
	private PictureViewModel1 viewModel;
	/**
	 * Page id reported to statistics; it is null when the intent has neither a content_id
	 * parameter nor an "id" extra.
	 */
	private String pageId;
	/**
	 * True for any deep link launch or for a "from" extra equal to "push"; it is passed to the
	 * view model's constructor.
	 */
	private boolean fromPush = false;

	@Override
	public void onBfdStatistics() {
		super.mBfdBuilder.setPageName("图说页").setPageId(pageId).setPageFlag("ebrun-tushuo").build();
		UMUtils.getInstance().onEvent(NormevioApplication.getAppContext(),"um_headline_picture_open");
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (intent != null) {
			// A VIEW action means the data comes from a URI, so the extras branch is skipped
			// entirely and a deep link never reads "id" or "from".
			boolean equals = Intent.ACTION_VIEW.equals(intent.getAction());
			if (equals) {
				parseSchemeIntent(intent);
			} else {
				pageId = getIntent().getStringExtra("id");
				String from = intent.getStringExtra("from");
				if ("push".equals(from)) {
					fromPush = true;
				}
			}
		}

		// Must come after the intent parsing above, so the fields are already filled when the base
		// class starts up.
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_picturesay1);

		viewModel = new PictureViewModel1(this, fromPush);
		// The view model gets its content container before onInit, which is called only after the
		// binding holds the view model.
		viewModel.setmContentView(binding.llContentview);
		binding.setViewModel(viewModel);

		viewModel.onInit();

		adjustStatusBarHeight();

		// Inherited field; it stays null for a deep link that carries no "from" extra.
		mFrom = getIntent().getStringExtra("from");
		UMShareAPI.get(this);
		// Any "diss" event on the Rx manager hides the soft keyboard, and the event payload is
		// ignored.
		mRxManager.on("diss", (o) -> {
			hideKeyboard(o);
		});

		observeViewModel();

	}

	/**
	 * 动态调节状态栏高度
	 */
	private void adjustStatusBarHeight() {
		int notchHeight = NotchSupportUtils.getNotchHeight(this);
		// Sizes the status-bar spacer to the notch height so content starts below it; a height of
		// 0 collapses the spacer.
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, notchHeight);
		binding.vStatusBar.setLayoutParams(rlp);
	}

	private void observeViewModel() {
		binding.ivFooterCollect.addAnimatorListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Only the end of the collect animation has an effect; the start, cancel and
				// repeat callbacks do nothing.
				viewModel.mIsCollectClick = true;
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});

		viewModel.updatePraise.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				// True plays the praise animation from progress 0 to 1; false jumps straight back
				// to the first frame without animating.
				if(viewModel.updatePraise.get()) {
					binding.tsBottomComment.ivFooterPraiseImg.setMinAndMaxProgress(0, 1);
					binding.tsBottomComment.ivFooterPraiseImg.playAnimation();
				} else {
					binding.tsBottomComment.ivFooterPraiseImg.setProgress(0);
				}
			}
		});

		viewModel.updateCollect.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				if(viewModel.updateCollect.get()) {
					binding.ivFooterCollect.setMinAndMaxProgress(0, 1);
					binding.ivFooterCollect.playAnimation();
				} else {
					binding.ivFooterCollect.setProgress(0);
				}
			}
		});

	}


	private void hideKeyboard(Object o) {
		KeyBoardUtils.hideKeyBoard(this);
	}

	private void parseSchemeIntent(Intent intent) {
		// Every deep link counts as a push launch, whatever its scheme or parameters.
		fromPush = true;
		Logger.d("XYY", "Schema -----" + intent.getScheme());
		Uri uri = intent.getData();
		if (uri != null) {
			String dataString = intent.getDataString();
			Logger.d("XYY", "dataString -----" + dataString);
			// Only content_id is used: for example, a URI with query "type=a&content_id=123" gives
			// pageId "123". The type value is only logged.
			String type = uri.getQueryParameter("type");
			Logger.d("XYY", "type -----" + type);
			String content_id = uri.getQueryParameter("content_id");
			Logger.d("XYY", "content_id -----" + content_id);
			pageId = content_id;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results on so that share flows started from this page receive their outcome.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		UMShareAPI.get(this).release();
		// Clears the pager's child views before the view model is reset and the base class is
		// destroyed.
		binding.vpPicturesay.removeAllViews();
		if (viewModel != null) {
			viewModel.onReset();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Acts only on the first back press event; repeat events from a held key fall straight
		// through to the base handler.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// This is true only when "from" equals "ad". In that case MainActivity is opened
			// first, so leaving an ad-launched page lands on the main screen rather than closing
			// the app.
			if (getIntent().getStringExtra("from") != null
					&& !"".equals(getIntent().getStringExtra("from"))
					&& "ad".equals(getIntent().getStringExtra("from"))) {
				startActivity(new Intent(this, MainActivity.class));
				finish();
			} else {
				finish();
			}

		}
		// The event still goes to the base handler after finish() has been called.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		UMShareAPI.get(this).onSaveInstanceState(outState);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
