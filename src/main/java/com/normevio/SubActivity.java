/*
 * Hosts two swipeable tabs, a BussinesFragment at position 0 and a ColumnFragment at position 1,
 * in a ViewPager, with two header buttons that mirror the selected tab. onCreate reads the source,
 * from and index extras, builds or recovers the fragments in initData and creates the adapter in
 * initView. It then selects the starting tab without animation. Tab changes from a button tap or a
 * swipe both go through onclickChange, which restyles the buttons on the UI thread. The back
 * button and the hardware Back key both start the screen chosen by from and then finish this one.
 */
package com.normevio;

import com.normevio.activity.ArticleDetailActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.fragment.BussinesFragment;
import com.normevio.fragment.ColumnFragment;
import com.normevio.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: SubActivity
 * @Description 产业集群与专栏周刊页面
 * 
 */
public class SubActivity extends BaseActivityForList implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	private ViewPager mViewPager = null;
	private FragmentPagerAdapter mAdapter = null;
	/**
	 * Holds the two fragments in pager order (0 business, 1 column); the adapter's count and items
	 * come from this list.
	 */
	private List<Fragment> mTabs = new ArrayList<Fragment>();

	private Button left = null;
	private Button right = null;

	private TextView seartch = null;
	private ImageView back = null;

	private BussinesFragment mBussiness = null;
	private ColumnFragment mColumn = null;

	/**
	 * Chooses where Back goes: 1 leads to SubListActivity, 2 to ArticleDetailActivity, and any
	 * other value, including the default 0, to MoreActivity.
	 */
	private int from = 0;
	/**
	 * Passed unchanged to both fragments; null when the intent has no "source" extra.
	 */
	private String mSource;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_businessandcolumns);

		mSource = getIntent().getStringExtra("source");
		from = getIntent().getIntExtra("from", 0);

		// initData fills mTabs before setAdapter below asks the adapter for its count.
		initData();
		initView();

		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(this);

		// One index drives both the button styling and the page; passing false to setCurrentItem
		// jumps there without animation. Example: index 1 highlights the right button and opens
		// the column tab.
		onclickChange(getIntent().getIntExtra("index", 0));
		mViewPager.setCurrentItem(getIntent().getIntExtra("index", 0), false);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {

		// After recreation the fragment manager has already restored the pager's fragments, and the
		// adapter reuses them without calling getItem, so those instances are taken over here.
		Fragment restored = findPagerFragment(0);
		// A missing fragment, or one of another type under that tag, fails the instanceof test and
		// a fresh instance is created instead.
		mBussiness = restored instanceof BussinesFragment ? (BussinesFragment) restored
				: new BussinesFragment();
		restored = findPagerFragment(1);
		mColumn = restored instanceof ColumnFragment ? (ColumnFragment) restored
				: new ColumnFragment();

		// The source is set on restored fragments too, so they take this intent's value.
		mBussiness.setSource(mSource);
		mColumn.setSource(mSource);

		mTabs.add(mBussiness);
		mTabs.add(mColumn);
	}

	private Fragment findPagerFragment(int position) {
		// Rebuilds the tag FragmentPagerAdapter gives its fragments, "android:switcher:" + pager
		// id + ":" + position; position 1 gives the column tab's tag.
		return getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + R.id.viewpager + ":" + position);
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		left = (Button) findViewById(R.id.left);
		right = (Button) findViewById(R.id.right);
		seartch = (TextView) findViewById(R.id.tv_search);
		back = (ImageView) findViewById(R.id.back);

		left.setOnClickListener(this);
		right.setOnClickListener(this);
		seartch.setOnClickListener(this);
		back.setOnClickListener(this);

		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		// getItem returns the instances built or restored in initData, so getmBussiness and
		// getmColumn refer to the fragments this adapter shows.
		mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return mTabs.size();
			}

			@Override
			public Fragment getItem(int position) {
				return mTabs.get(position);
			}
		};
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 产业集群
		case R.id.left:
			onclickChange(0);
			// Smooth scroll; the resulting onPageSelected calls onclickChange again with the same
			// index, which gives the same styling.
			mViewPager.setCurrentItem(0, true);
			break;
		// 专栏周刊
		case R.id.right:
			onclickChange(1);
			mViewPager.setCurrentItem(1, true);
			break;
		// 搜索按钮
		case R.id.tv_search:
			Intent intent1 = new Intent(SubActivity.this, SearchActivity.class);
			startActivity(intent1);
			break;
		// 返回来源页面
		case R.id.back:
			Intent intent = null;
			// Same destination table as onKeyDown, keyed on from.
			switch (from) {
			case 1:
				intent = new Intent(SubActivity.this, SubListActivity.class);
				break;
			case 2:
				intent = new Intent(SubActivity.this,
						ArticleDetailActivity.class);
				break;
			default:
				intent = new Intent(SubActivity.this, MoreActivity.class);
				break;
			}

			startActivity(intent);
			// Only the return to the article detail screen gets the custom transition.
			if (from == 2) {
				overridePendingTransition(R.anim.activity_right_to_left,
						R.anim.activity_left_to_right);
			}
			// Finishing after starting the target replaces this screen instead of leaving it in
			// the back stack.
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int index) {
	}

	@Override
	public void onPageScrolled(int index, float x, int y) {
	}

	@Override
	public void onPageSelected(int index) {
		onclickChange(index);
	}

	/**
	 * 按钮状态转换
	 * 
	 * @param type 选中按钮的索引
	 */
	private void onclickChange(final int type) {
		// Styling is posted to mUIHandler and runs after the current message. Each run first
		// resets both buttons to white text on their unselected drawables, then highlights the
		// chosen one; a type other than 0 or 1 leaves both unselected.
		mUIHandler.post(new Runnable() {
			@Override
			public void run() {
				left.setBackgroundResource(R.drawable.sub_left);
				left.setTextColor(Color.parseColor("#ffffff"));
				right.setBackgroundResource(R.drawable.sub_right);
				right.setTextColor(Color.parseColor("#ffffff"));
				switch (type) {
				case 0:
					left.setBackgroundResource(R.drawable.sub_left_s);
					left.setTextColor(Color.parseColor("#1d71da"));
					break;
				case 1:
					right.setBackgroundResource(R.drawable.sub_right_s);
					right.setTextColor(Color.parseColor("#1d71da"));
					break;
				}
			};
		});
	}

	/*
	 * Handler实例化
	 */
	private Handler mUIHandler = new Handler();

	@Override
	protected void init() {
		// Hook from BaseActivityForList; this screen clears the inherited mIsTop flag.
		mIsTop = false;
	}

	public BaseNormevioListAdapter.ImageLoader getImageLoader() {
		// Each call returns a new loader that forwards every request, with the same arguments, to
		// the matching inflate method of the base activity.
		return new BaseNormevioListAdapter.ImageLoader() {

			@Override
			public void loadImage(String pImageUrl, ImageView imageView,
					int loadingBitmap, int defaultBitmap) {
				inflateImage(pImageUrl, imageView, loadingBitmap, defaultBitmap);
			}

			@Override
			public void loadCircleImageView(String pImageUrl,
					ImageView imageView, int loadingBitmap, int defaultBitmap) {
				inflateCircleImageView(pImageUrl, imageView, loadingBitmap,
						defaultBitmap);
			}

			@Override
			public void loadZoomImage(String pImageUrl, ImageView imageView,
					int defaultBitmap, int loadingBitmap, FrameLayout fra) {
				inflateZoomImage(pImageUrl, imageView, defaultBitmap,
						loadingBitmap, fra);
			}
		};
	}

	public BussinesFragment getmBussiness() {
		return mBussiness;
	}

	/**
	 * The setters replace only these references; the adapter keeps serving the instances held in
	 * mTabs.
	 */
	public void setmBussiness(BussinesFragment mBussiness) {
		this.mBussiness = mBussiness;
	}

	public ColumnFragment getmColumn() {
		return mColumn;
	}

	public void setmColumn(ColumnFragment mColumn) {
		this.mColumn = mColumn;
	}

	private PopupWindow lastPopupWindow = null;

	/**
	 * 点击Back键返回来源页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any open prompt is dismissed on every key before Back is checked.
		lastPopupWindow = Utils.lastPopupWindow;
		if (lastPopupWindow != null) {
			lastPopupWindow.dismiss();
		}
		// Back is consumed by returning true, so super never sees it; the destination is chosen
		// from from, as in onClick.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = null;
			switch (from) {
			case 1:
				intent = new Intent(SubActivity.this, SubListActivity.class);
				break;
			case 2:
				intent = new Intent(SubActivity.this,
						ArticleDetailActivity.class);
				break;
			default:
				intent = new Intent(SubActivity.this, MoreActivity.class);
				break;
			}

			startActivity(intent);
			if (from == 2) {
				overridePendingTransition(R.anim.activity_right_to_left,
						R.anim.activity_left_to_right);
			}
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 生命周期
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
