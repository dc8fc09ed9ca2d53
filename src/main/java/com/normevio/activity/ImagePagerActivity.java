/*
 * Shows the image URLs passed in the intent as a full-screen pager. Entry zooms from the tapped
 * thumbnail's rectangle, and leaving from the first page shrinks the image back to it. onCreate
 * reads the extras and binds the view model, then puts a decoded copy of the first image into an
 * overlay PhotoView. A layout listener measures that overlay and animates it from the thumbnail to
 * full size before revealing the pager. Page changes keep currentPage, currentUrl and originalUrl
 * in step, and exiting and saving both read them. Saving asks for permission, downloads on a
 * background task, then reports the result on the UI thread.
 */
package com.normevio.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.normevio.Constants;
import com.normevio.R;
import com.normevio.adapter.ImagePagerAdapter;
import com.normevio.base.BaseActivity;
import com.normevio.common.Common;
import com.normevio.common.rx.RxManager;
import com.normevio.common.taskscheduler.TaskScheduler;
import com.normevio.common.utils.BitmapUtil;
import com.normevio.common.utils.FileUtils;
import com.normevio.common.utils.Folders;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.ToastCommom;
import com.normevio.common.view.photoview.PhotoView;
import com.normevio.databinding.ImagePagerActivityBinding;
import com.normevio.viewmodel.ImagePagerViewModel;
import com.normevio.viewmodel.ImagePagerViewModelContract;
import com.normevio.widget.transferee.ResizeTranslateAnimation;
import com.normevio.widget.transferee.ReverseInterpolator;
import com.normevio.widget.transferee.TransUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ImagePagerActivity extends BaseActivity implements ImagePagerViewModelContract {
	public static final String TAG = ImagePagerActivity.class.getSimpleName() + " ---->>";
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	public static final String EXTRA_IMAGE_INDEX = "image_index";
	private static final String STATE_POSITION_KEY = "STATE_POSITION";

	/**
	 * Shared by the enter resize, the dummy fade, the timer that swaps the overlay for the pager,
	 * and the exit fade, so all of them end together.
	 */
	private final int ANIMATION_DURATION = 600;//ms

	private View dummyView;
	private PhotoView sharedPhotoView;
	/**
	 * Thumbnail rectangle read from the intent; it is where the enter animation starts and the
	 * exit animation ends. Absent extras give 0, a zero-size box at the top-left.
	 */
	private int origX, origY;
	private int origWidth, origHeight;
	/**
	 * Full layout size and position of the overlay, measured on the first layout pass before it is
	 * shrunk; this is where the enter animation ends.
	 */
	private int targetWidth, targetHeight;
	private float targetX, targetY;
	/**
	 * Kept after entry so exitTransAnim can replay it in reverse. It stays null until the second
	 * layout pass, and in that case exit just finishes.
	 */
	private ResizeTranslateAnimation resizeAnimation;
	/**
	 * When localUrls is non-empty the pager shows it and currentUrl is read from it by the same
	 * index as imageUrls, so both lists must line up.
	 */
	private ArrayList<String> imageUrls;//真实路径
	private ArrayList<String> localUrls;//本地路径
	private String initialImageUrl;
	private int initialIndex, currentPage;
	private String currentUrl;
	private String originalUrl;
	private String fileName;
	private RxManager rxManager;
	private ImagePagerAdapter pagerAdapter;
	private Bitmap displayBitmap;

	private int screenWidth, screenHeight;
	private ImagePagerActivityBinding binding;
	private Animation enterAnimation;
	private ImagePagerViewModel viewModel;
	private String articleId;//文章id
	private String articleTitle;//文章标题
	private String articleUrl;//文章链接
	private String description;//分享描述
	private String commentUrl;///评论h5地址链接
	private String filePath;
	/**
	 * Set once by exitTransAnim, so a second back press or event during the reverse animation does
	 * not start it again.
	 */
	boolean isExiting = false;//是否退出


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onBackPressedSupport() {
		//当前页与起始页相同时才执行退出动画
		if (currentPage == initialIndex) {
			exitTransAnim();
			return;
		}
		super.onBackPressedSupport();
	}

	File cacheFile = null;

	/**
	 * 保存图片
	 */
	public void savePicture() {
		// Permission result decides: a full grant goes to prepareImageLoad, a partial grant shows
		// a failure toast, and a denial shows a dialog.
		XXPermissions.with(this)
				.permission("android.permission.READ_MEDIA_IMAGES")
				.request(new OnPermissionCallback() {
					@Override
					public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
						if (allGranted) {
							prepareImageLoad();
						} else {
							ToastCommom.getToastCommom().toastShow(ImagePagerActivity.this, "下载失败,,请先允许或者同意应用所需要的权限");
						}
					}

					@Override
					public void onDenied(@NonNull List<String> list, boolean b) {
						// The dialog's positive button opens the system permission settings for
						// the denied list.
						new AlertDialog.Builder(ImagePagerActivity.this)
								.setTitle(getString(R.string.tip_title1))
								.setCancelable(false)
								.setMessage("应用必要的权限被拒绝,将不能继续使用APP,请点击“前往设置”,允许权限,即可使用 ")
								.setPositiveButton(getString(R.string.no_permission_setting), (di, which) -> {
									di.cancel();
									//跳转到应用权限设置
									XXPermissions.startPermissionActivity(ImagePagerActivity.this, list);
								})
								.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
								.show();
					}
				});
	}

	/**
	 * Chooses which URL to download. If the cache folder already holds a file named after
	 * currentUrl's last segment, currentUrl is used; otherwise originalUrl is used. For example
	 * ".../a/b.jpg" gives the name "b.jpg".
	 */
	private void prepareImageLoad() {
		File dir = new File(Common.getApplication().getFilesDir().getAbsolutePath() + "/ebrun" + "/" + "MyPicture" + "/");
		if (!dir.exists())
			dir.mkdirs();

		// lastIndexOf gives -1 when there is no slash, so substring(0) keeps the whole string as
		// the name.
		final int index = currentUrl.lastIndexOf("/");
		//根据路径设置文件名
		fileName = currentUrl.substring(index + 1);

		if (!FileUtils.sdCardMounted()) {
			cacheFile = new File("file:///android_asset/normevioToLoading.png");
		} else {
			cacheFile = new File(Constants.sCacheFile.getPath() + "/" + fileName);
		}
		// A URL ending in "/" gives an empty name, and the cache lookup is skipped.
		if (fileName == null || "".equals(fileName)) {
			downloadImageAsync(originalUrl);
		} else {
			if (cacheFile.exists()) {
				downloadImageAsync(currentUrl);
			} else {
				downloadImageAsync(originalUrl);
			}
		}
	}

	private void setupViewPager(Bundle savedInstanceState) {
		enterAnimation = AnimationUtils.loadAnimation(this, R.anim.nn);
		// Needs the adapter that initView sets, so initView must run first; the indicator starts
		// at page 1 of the count.
		String text = getString(R.string.viewpager_indicator, 1, binding.pager.getAdapter().getCount());
		SpannableString span = createIndicatorSpan(text);
		binding.indicator.setText(span);
		binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// position is 0-based; the indicator shows it 1-based, for example position 2 of
				// 10 shows as "3/10".
				String text = getString(R.string.viewpager_indicator, position + 1, binding.pager.getAdapter().getCount());
				SpannableString span = createIndicatorSpan(text);
				currentPage = position;
				binding.indicator.setText(span);
				// Only the first URL is tested for an "http" prefix. Remote lists prefer the local
				// copy when one was passed.
				if (imageUrls.get(0).startsWith("http")) {
					if (localUrls != null && localUrls.size() > 0) {
						currentUrl = localUrls.get(position);
					} else {
						currentUrl = imageUrls.get(position);
					}
				} else {
					currentUrl = imageUrls.get(position);
				}
				// originalUrl always comes from imageUrls, whichever list currentUrl uses.
				originalUrl = imageUrls.get(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		// A restored position overrides the index passed in the intent for the page shown.
		int startPage = initialIndex;
		// A position saved by onSaveInstanceState overrides the intent index; a missing key reads
		// as 0.
		if (savedInstanceState != null) {
			startPage = savedInstanceState.getInt(STATE_POSITION_KEY);
		}
		currentPage = startPage;
		binding.pager.setCurrentItem(startPage);
		if (imageUrls.get(0).startsWith("http")) {
			if (localUrls != null && localUrls.size() > 0) {
				currentUrl = localUrls.get(startPage);
			} else {
				currentUrl = imageUrls.get(startPage);
			}
		} else {
			currentUrl = imageUrls.get(startPage);
		}
		originalUrl = imageUrls.get(startPage);
		WindowManager wm = this.getWindowManager();
		// Recomputed here, although loadBitmapToView already set them during initView.
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
	}

	private void readIntentExtras() {
		imageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
		// Defaults to 0 and indexes imageUrls further down, so imageUrls must be non-null and the
		// index in range.
		initialIndex = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
		articleId = getIntent().getStringExtra("acticle_id");
		articleTitle = getIntent().getStringExtra("acticle_title");
		articleUrl = getIntent().getStringExtra("acticle_url");
		commentUrl = getIntent().getStringExtra("comment_url");
		localUrls = getIntent().getStringArrayListExtra("local_url");
		description = getIntent().getStringExtra("description");
		origX = getIntent().getIntExtra("orig_x", 0);
		origY = getIntent().getIntExtra("orig_y", 0);
		origWidth = getIntent().getIntExtra("orig_width", 0);
		origHeight = getIntent().getIntExtra("orig_height", 0);
		Logger.d(TAG, "mOrigX ---->>" + origX);
		Logger.d(TAG, "mOrigY ---->>" + origY);
		Logger.d(TAG, "mOrigWidth ---->>" + origWidth);
		Logger.d(TAG, "mOrigHeight ---->>" + origHeight);
		initialImageUrl = imageUrls.get(initialIndex);
		currentPage = initialIndex;
		rxManager = new RxManager();
		// An event with this name closes the activity by the same rule as the back button. The
		// subscription is cleared in onDestroy.
		rxManager.on("finsh_pager_activity", new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				if (currentPage == initialIndex) {
					exitTransAnim();
				} else {
					ImagePagerActivity.this.finish();
				}
			}
		});
	}

	/**
	 * Decodes the starting image from the cache file named after its last URL segment. It falls
	 * back to the bundled loading asset when that file is missing, empty or undecodable. The
	 * result is scaled with BitmapUtil.comp to the screen size and shown in the overlay.
	 */
	private void loadBitmapToView() {
		InputStream is = null;
		WindowManager wm = this.getWindowManager();
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		try {
			final int index = initialImageUrl.lastIndexOf("/");
			//根据路径设置文件名
			fileName = initialImageUrl.substring(index + 1);
			File cacheFile;
			if (!FileUtils.sdCardMounted()) {
				cacheFile = new File("file:///android_asset/normevioToLoading.png");
			} else {
				cacheFile = new File(Constants.sCacheFile.getPath() + "/" + fileName);
				filePath = cacheFile.getAbsolutePath();
			}

			if (cacheFile.exists()) {
				is = new FileInputStream(cacheFile);
				// A probe read of up to 1024 bytes detects an empty file. The stream is reopened
				// so decoding starts at byte 0, and an empty cache file is deleted.
				byte[] bytes = new byte[1024];
				if (is.read(bytes) > 0) {
					is.close();
					is = new FileInputStream(cacheFile);
				} else {
					is.close();
					is = this.getResources().getAssets().open("normevioToLoading.png");
					cacheFile.delete();
				}
			} else {
				is = this.getResources().getAssets().open("normevioToLoading.png");
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha; a 1080x1920 image takes
			// about 4.1 MB instead of 8.3 MB.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inInputShareable = true;
			options.inPurgeable = true;
			displayBitmap = BitmapFactory.decodeStream(is, null, options);
			if (displayBitmap == null) {
				if (is != null)
					is.close();
				is = this.getResources().getAssets().open("normevioToLoading.png");
				displayBitmap = BitmapFactory.decodeStream(is, null, options);
			}
			displayBitmap = BitmapUtil.comp(displayBitmap, screenWidth, screenHeight);
		} catch (Exception e) {
			// On any failure the method goes on with whatever displayBitmap holds at that point.
			Logger.d("", e);
		} finally {
			try {
				// Closes whichever stream is current, including the reopened or asset stream.
				if (is != null)
					is.close();
			} catch (IOException e) {
				Logger.d("", e);
			}
		}
		BitmapDrawable bmpDraw = new BitmapDrawable(this.getResources(), displayBitmap);
		sharedPhotoView.setImageDrawable(bmpDraw);
	}

	/**
	 * A no-op base class so that anonymous listeners override only the callbacks they need.
	 */
	private static class EmptyAnimationListener implements Animation.AnimationListener {

		@Override
		public void onAnimationEnd(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

	}

	/**
	 * Enlarges the part before the first "/" by 1.5 times; in "3/10" only "3" grows. With no "/"
	 * the whole text is enlarged.
	 */
	private SpannableString createIndicatorSpan(CharSequence text) {
		String str = text.toString();
		SpannableString ss = new SpannableString(str);
		String[] arrays = str.split("/");
		ss.setSpan(new RelativeSizeSpan(1.5f), 0, arrays[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}

	/**
	 * Lets the content draw behind a transparent status bar so the overlay can animate across the
	 * full screen; onCreate calls it before setContentView.
	 */
	private void setTransparentStatusBar() {

		// 透明状态栏
		Window window = this.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		//设置窗口的status bar透明
		window.getDecorView()
				.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back by setupViewPager so a recreated activity returns to the same page.
		outState.putInt(STATE_POSITION_KEY, binding.pager.getCurrentItem());
	}

	/**
	 * Written on the background thread by downloadImage on Android Q and later, then read on the
	 * UI thread by saveBitmapToGallery.
	 */
	Bitmap downloadedBitmap;

	private void saveBitmapToGallery() {
		// Null means the download or decode failed. A false result from saveImageToGallery shows
		// no message at all.
		if (downloadedBitmap != null) {
			boolean isSuccess = BitmapUtil.saveImageToGallery(this, downloadedBitmap, System.currentTimeMillis() + ".png");
			if (isSuccess) {
				ToastCommom.getToastCommom().toastShow(ImagePagerActivity.this, "下载成功");
			}
		} else {
			ToastCommom.getToastCommom().toastShow(ImagePagerActivity.this, "下载失败");
		}
	}

	//单独保存图片
	private void insertImageToMediaStore() {
		// The file copied into DCIM is added to the media store under a fixed title and
		// description; a null or missing file means the copy failed.
		if (savedFile != null && savedFile.exists()) {
			try {
				MediaStore.Images.Media.insertImage(getContentResolver(), savedFile.getAbsolutePath(), "title", "description");
				ToastCommom.getToastCommom().toastShow(ImagePagerActivity.this, "下载成功");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				ToastCommom.getToastCommom().toastShow(ImagePagerActivity.this, "下载失败");
			}
		} else {
			ToastCommom.getToastCommom().toastShow(ImagePagerActivity.this, "下载失败");
		}
	}

	File savedFile = null;

	/**
	 * Runs on a worker thread because Glide's get() blocks until the file is downloaded. On Q and
	 * later the file is decoded and saved through BitmapUtil. On older versions it is copied into
	 * a public DCIM file and then inserted into the media store. Both paths report on the UI
	 * thread.
	 */
	private void downloadImage(String url) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			try {
				File downloadedFile = Glide.with(ImagePagerActivity.this)
						.load(url)
						.downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
						.get();
				downloadedBitmap = BitmapFactory.decodeFile(downloadedFile.getAbsolutePath());
			} catch (Exception e) {
				Logger.e("文章看大图保存图片失败");
				savedFile = null;
				downloadedBitmap = null;
			}
			TaskScheduler.runOnUIThread(() -> saveBitmapToGallery());
		} else {
			try {
				File downloadedFile = Glide.with(ImagePagerActivity.this)
						.load(url)
						.downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
						.get();
				// The name comes from getNameFromUrl with ".jpg" as suffix; for example
				// ".../p/cat.png?w=200" gives the name "cat.png".
				File file = Folders.Camera.getPublicFile(Environment.DIRECTORY_DCIM, getNameFromUrl(url), ".jpg");
				savedFile = file;
				FileUtils.copyFile(downloadedFile, file);
			} catch (Exception e) {
				Logger.e("文章看大图保存图片失败");
				savedFile = null;
			}
			TaskScheduler.runOnUIThread(() -> insertImageToMediaStore());
		}

	}

	private void downloadImageAsync(final String url) {
		TaskScheduler.execute(() -> downloadImage(url));
	}

	/**
	 * Runs the enter transition in two layout passes, measuring full size first and animating
	 * second.
	 */
	private void registerLayoutListener() {
		sharedPhotoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			// Belongs to this listener only; it tells the first pass, which measures, from the
			// second, which animates.
			private boolean hasBeenMeasured = false;

			@Override
			public void onGlobalLayout() {
				Logger.d(TAG, " onGlobalLayout ------>>>");
				if (sharedPhotoView.getViewTreeObserver().isAlive()) {
					if (!hasBeenMeasured) {
						Logger.d(TAG, " hasBeenMeasured ------>>>" + hasBeenMeasured);
						targetX = TransUtils.getXY(sharedPhotoView)[0];
						Logger.d(TAG, "mTargetX ---->>" + targetX);
						targetY = TransUtils.getXY(sharedPhotoView)[1];
						Logger.d(TAG, "mTargetY ---->>" + targetY);
						targetWidth = sharedPhotoView.getWidth();
						Logger.d(TAG, "mTargetWidth ---->>" + targetWidth);
						targetHeight = sharedPhotoView.getHeight();
						Logger.d(TAG, "mTargetHeight ---->>" + targetHeight);
						// Shrinks and moves the overlay onto the thumbnail rectangle;
						// requestLayout triggers the second pass.
						sharedPhotoView.getLayoutParams().height = origHeight;
						sharedPhotoView.getLayoutParams().width = origWidth;
						TransUtils.setX(sharedPhotoView, origX);
						TransUtils.setY(sharedPhotoView, origY);
						sharedPhotoView.requestLayout();
						hasBeenMeasured = true;
					} else {
						Logger.d(TAG, " hasBeenMeasured ------>>>" + hasBeenMeasured);
						// Animates from the thumbnail size to the full size and position measured
						// on the first pass.
						resizeAnimation = new ResizeTranslateAnimation(sharedPhotoView, origWidth, origHeight,
								targetWidth, targetHeight, targetX, targetY);
						resizeAnimation.setDuration(ANIMATION_DURATION);
						resizeAnimation.setAnimationListener(new EmptyAnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
								Logger.d(TAG, " onAnimationStart ------>>>");
								sharedPhotoView.setVisibility(View.VISIBLE);
								dummyView.animate()
										.alpha(1.0f)
										.setDuration(ANIMATION_DURATION);
								// A timer of the same length, observed on the main thread, hides
								// the overlay and dummy and shows the pager once the resize has
								// run.
								Observable
										.timer(ANIMATION_DURATION, TimeUnit.MILLISECONDS)
										.subscribeOn(Schedulers.io())
										.observeOn(AndroidSchedulers.mainThread())
										.subscribe(new Subscriber<Long>() {
											@Override
											public void onCompleted() {
												Logger.d(TAG, " onCompleted ------>>>");
												dummyView.setVisibility(View.GONE);
												sharedPhotoView.setVisibility(View.GONE);
												binding.pagerView.setVisibility(View.VISIBLE);
											}

											@Override
											public void onError(Throwable e) {
											}

											@Override
											public void onNext(Long aLong) {
											}
										});
							}
						});
						sharedPhotoView.startAnimation(resizeAnimation);
						// Removed after the second pass so later layouts do not restart the
						// animation.
						sharedPhotoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				}
			}
		});
	}

	@NonNull
	public static String getNameFromUrl(String url) {
		// Drops the query string first. A URL ending in "/" gives an empty name, which is replaced
		// by the current millis plus ".temp".
		if (url.contains("?")) {
			url = url.substring(0, url.indexOf("?"));
		}
		String filename = url.substring(url.lastIndexOf("/") + 1);
		return TextUtils.isEmpty(filename) ? System.currentTimeMillis() + ".temp" : filename;
	}

	private void initView() {
		UMShareAPI.get(this); //invoke the share SDK
		dummyView = binding.viewDummy;
		sharedPhotoView = (PhotoView) binding.ivShared;
		// The overlay gets its bitmap here but stays invisible until the resize starts, so the
		// full-size first pass is never seen.
		loadBitmapToView();
		// Starts transparent and fades to opaque during entry, then back to transparent on exit.
		TransUtils.setAlpha(dummyView, 0.0f);
		sharedPhotoView.setVisibility(View.INVISIBLE);
		registerLayoutListener();
		// Uses the same list choice as currentUrl, so the page shown matches the URL saved.
		if (localUrls != null && localUrls.size() > 0) {
			pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), localUrls);
		} else {
			pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls);
		}
		binding.pager.setAdapter(pagerAdapter);
	}


	/**
	 * Replays the enter animation with a reversing interpolator, so the overlay goes from full
	 * size back to the thumbnail while the dummy fades out.
	 */
	public void exitTransAnim() {
		// These visibility changes run on every call, even when an exit is already under way.
		sharedPhotoView.setVisibility(View.VISIBLE);
		dummyView.setVisibility(View.VISIBLE);
		binding.pagerView.setVisibility(View.GONE);
		if (!isExiting) {
			isExiting = true;
			if (resizeAnimation != null) {
				resizeAnimation.setInterpolator(new ReverseInterpolator());
				resizeAnimation.setAnimationListener(new EmptyAnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						dummyView.startAnimation(TransUtils.alphaAnim(ANIMATION_DURATION, 1.0f, 0.0f));
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						finish();
						// Turns off the default window transition so the shrink is the last thing
						// seen.
						overridePendingTransition(0, 0);
					}
				});
				sharedPhotoView.startAnimation(resizeAnimation);
			} else {
				// Without a recorded enter animation there is nothing to reverse, so the activity
				// closes at once.
				finish();
				overridePendingTransition(0, 0);
			}
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTransparentStatusBar();
		binding = DataBindingUtil.setContentView(this, R.layout.activity_image_pager);
		// Must run before the view model, which takes the article fields, and before initView,
		// which needs the URL lists.
		readIntentExtras();//获取传递过来的参数数据 url list
		viewModel = new ImagePagerViewModel(this, articleId, articleTitle, description, this);
		binding.setImagePagerViewModel(viewModel);
		// initView sets the pager adapter that setupViewPager reads right after.
		initView();
		setupViewPager(savedInstanceState);
		disableSlide();

	}

	@Override
	protected void onResume() {
		super.onResume();


	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results to the share SDK so share flows started from this screen can complete.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		cacheFile = null;
		savedFile = null;
		UMShareAPI.get(this).release();
		if (viewModel != null) {
			viewModel.onReset();
		}
		if (rxManager != null) {
			// Unsubscribes the close event registered in readIntentExtras.
			rxManager.clear();
			rxManager = null;
		}
		if (displayBitmap != null) {
			displayBitmap = null;
		}
		if (resizeAnimation != null) {
			// Stops a running resize so its listener does not call back into a destroyed activity.
			resizeAnimation.cancel();
			resizeAnimation = null;
		}

	}

}
