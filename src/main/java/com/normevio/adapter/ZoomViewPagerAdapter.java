/*
 * Pages through picture images in a pager, with one extra last page listing recommended picture
 * sets. setmCount sets the page total. Positions below mCount - 1 get a zoomable image page, and
 * positions at or past the image count get the recommendation page, provided there is at least one
 * image. Tapping any image flips the shared comment_status and animates the title and zoom frames
 * passed in from outside. Clicking a recommendation tile starts PictureSayActivity1 with that
 * item's id, title and icon.
 */
package com.normevio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.activity.PictureSayActivity1;
import com.normevio.R;
import com.normevio.data.PicturesayBean;
import com.normevio.view.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

public class ZoomViewPagerAdapter extends PagerAdapter implements View.OnClickListener {

	private Context mContext;
	/**
	 * With five images and mCount 6, positions 0 to 4 become image pages and position 5 becomes
	 * the recommendation page.
	 */
	private int mCount;// 页数
	private List<PicturesayBean.PicturesayImage> mImageItems = new ArrayList<PicturesayBean.PicturesayImage>();
	/**
	 * The last page reads indices 0 to 5, so when an image loader is set this list needs at least
	 * six entries.
	 */
	List<PicturesayBean.Recommends> mTsItems = new ArrayList<PicturesayBean.Recommends>();
	private List<View> mViews = new ArrayList<View>();

	/**
	 * comment_status switches between these two values on every image tap and is shared by all
	 * pages, so one tap state applies to the whole pager.
	 */
	private static final int COMMENT_HIDDEN = 0;
	private static final int COMMENT_APPLER = 1;
	public int comment_status = COMMENT_APPLER;
	
	/**
	 * These animations are loaded again each time an image page is created; every tap listener
	 * uses whichever set was loaded last.
	 */
	private Animation anim_in, anim_out;// 图标换页动画效果
	private Animation title_in, title_out;
	private FrameLayout zoomFra;
	private FrameLayout titleFra;
	private BaseNormevioListAdapter.ImageLoader mImageLoader;
	
	private LayoutInflater mInflater;

	public ZoomViewPagerAdapter(Context pContext, BaseNormevioListAdapter.ImageLoader pImageLoader) {
		mContext = pContext;
		mImageLoader = pImageLoader;
	}

	
	
	@Override
	public int getCount() {
		return mCount;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = null;
		// 实例化图片列表,最后一个位图片推荐
		int imageCount = mImageItems.size();
		if (position < mCount - 1) {// 添加一个图片的布局文件
			anim_in = AnimationUtils
					.loadAnimation(mContext, R.anim.picturesay_pers_in);
			anim_out = AnimationUtils.loadAnimation(mContext,
					R.anim.picturesay_pers_out);
			title_in = AnimationUtils.loadAnimation(mContext,
					R.anim.picturesay_title_in);
			title_out = AnimationUtils.loadAnimation(mContext,
					R.anim.picturesay_title_out);
			mInflater = LayoutInflater.from(mContext);
			view = mInflater.inflate(R.layout.picturesay_item, null);
			ZoomImageView mImageView = (ZoomImageView) view.findViewById(R.id.my_zoomimageview);
			// 添加显示加载动画
			 
			FrameLayout fra =(FrameLayout)view.findViewById(R.id.pic_pro);
			if(mImageLoader!=null){
				// A null url first shows the placeholder; the loader is still called with that
				// url.
				if(mImageItems.get(position).url==null){
					mImageView.setImageResource(R.drawable.news_ebrun);
				}
			    mImageLoader.loadZoomImage(mImageItems.get(position).url, mImageView, R.drawable.news_ebrun, R.drawable.news_ebrun, fra);
			}
			mImageView.setBackgroundColor(Color.BLACK);
			// 点击后隐藏评论部分的脚本代码

			mImageView.setmListener(new ZoomImageView.ZoomDownListener() {

				@Override
				public void onZoomClick() {
					// 所有的图标一起出现和消失
					
					if (comment_status == COMMENT_APPLER) {
						if (zoomFra!=null&&titleFra!=null) {
							// Clearing first stops any animation still running, so a quick second
							// tap starts its animation from the beginning.
							titleFra.clearAnimation();
							zoomFra.clearAnimation();
							titleFra.startAnimation(title_in);
							zoomFra.startAnimation(anim_in);
						}
						comment_status = COMMENT_HIDDEN;
					} else if (comment_status == COMMENT_HIDDEN) {
						if (zoomFra!=null&&titleFra!=null) {

							titleFra.clearAnimation();
							zoomFra.clearAnimation();
							titleFra.startAnimation(title_out);
							zoomFra.startAnimation(anim_out);
						}
						comment_status = COMMENT_APPLER;
					}
				}
			});
			container.addView(view);
			// mViews keeps creation order; destroyItem removes the page object it is given.
			mViews.add(view);
		}
		
		// With no images the recommendation page is not built and this position returns null.
		if(position>=imageCount){
			if (imageCount > 0) {
				//获取图片推荐列表,至少有一个图片的集合之后
				mInflater = LayoutInflater.from(mContext);
				view = mInflater.inflate(R.layout.picturesay_lastitem, null);
				ImageView lastBack = (ImageView)view.findViewById(R.id.last_back);
				lastBack.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The context must be an Activity; tapping the back image closes it.
						Activity ac = (Activity)mContext;
						ac.finish();
					}
				});
				// Without an image loader the last page is still added, but its tiles get no data
				// and no click handlers.
				if(mImageLoader!=null){
					
					RelativeLayout rel_child1 = (RelativeLayout)view.findViewById(R.id.morets_chlid1);
					// This adapter handles tile clicks itself in onClick, keyed on the tile's view
					// id.
					rel_child1.setOnClickListener(this);
					ImageView rel_child1_img = (ImageView)rel_child1.findViewById(R.id.morets_chlid1_img);
					TextView rel_child1_txt = (TextView)rel_child1.findViewById(R.id.morets_chlid1_txt);
					mImageLoader.loadImage(mTsItems.get(0).getIcon(), rel_child1_img,R.drawable.last_default,R.drawable.last_default);
					rel_child1_txt.setText(mTsItems.get(0).getTitle());
					
					RelativeLayout rel_child2 = (RelativeLayout)view.findViewById(R.id.morets_chlid2);
					rel_child2.setOnClickListener(this);
					ImageView rel_child2_img = (ImageView)rel_child2.findViewById(R.id.morets_chlid2_img);
					TextView rel_child2_txt = (TextView)rel_child2.findViewById(R.id.morets_chlid2_txt);
					mImageLoader.loadImage(mTsItems.get(1).getIcon(), rel_child2_img,R.drawable.last_default,R.drawable.last_default);
					rel_child2_txt.setText(mTsItems.get(1).getTitle());
					
					RelativeLayout rel_child3 = (RelativeLayout)view.findViewById(R.id.morets_chlid3);
					rel_child3.setOnClickListener(this);
					ImageView rel_child3_img = (ImageView)rel_child3.findViewById(R.id.morets_chlid3_img);
					TextView rel_child3_txt = (TextView)rel_child3.findViewById(R.id.morets_chlid3_txt);
					mImageLoader.loadImage(mTsItems.get(2).getIcon(), rel_child3_img,R.drawable.last_default,R.drawable.last_default);
					rel_child3_txt.setText(mTsItems.get(2).getTitle());
					
					RelativeLayout rel_child4 = (RelativeLayout)view.findViewById(R.id.morets_chlid4);
					rel_child4.setOnClickListener(this);
					ImageView rel_child4_img = (ImageView)rel_child4.findViewById(R.id.morets_chlid4_img);
					TextView rel_child4_txt = (TextView)rel_child4.findViewById(R.id.morets_chlid4_txt);
					mImageLoader.loadImage(mTsItems.get(3).getIcon(), rel_child4_img,R.drawable.last_default,R.drawable.last_default);
					rel_child4_txt.setText(mTsItems.get(3).getTitle());
					
					RelativeLayout rel_child5 = (RelativeLayout)view.findViewById(R.id.morets_chlid5);
					rel_child5.setOnClickListener(this);
					ImageView rel_child5_img = (ImageView)rel_child5.findViewById(R.id.morets_chlid5_img);
					TextView rel_child5_txt = (TextView)rel_child5.findViewById(R.id.morets_chlid5_txt);
					mImageLoader.loadImage(mTsItems.get(4).getIcon(), rel_child5_img,R.drawable.last_default,R.drawable.last_default);
					rel_child5_txt.setText(mTsItems.get(4).getTitle());
					
					RelativeLayout rel_child6 = (RelativeLayout)view.findViewById(R.id.morets_chlid6);
					rel_child6.setOnClickListener(this);
					ImageView rel_child6_img = (ImageView)rel_child6.findViewById(R.id.morets_chlid6_img);
					TextView rel_child6_txt = (TextView)rel_child6.findViewById(R.id.morets_chlid6_txt);
					mImageLoader.loadImage(mTsItems.get(5).getIcon(), rel_child6_img,R.drawable.last_default,R.drawable.last_default);
					rel_child6_txt.setText(mTsItems.get(5).getTitle());
				}
				container.addView(view);
				mViews.add(view);
			}
		}
		
		
		// The returned view is the page key: isViewFromObject compares by identity, and
		// destroyItem removes this same view.
		return view;

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the page view passed in as the key object.
		container.removeView((View) object);
	}

	public void setZoomFra(FrameLayout pZoomFra) {
		zoomFra = pZoomFra;
	}

	public void setTitleFra(FrameLayout pTitleFra) {
		titleFra = pTitleFra;
	}

	public void setmImageItems(List<PicturesayBean.PicturesayImage> pImageItems) {
		// The list is stored by reference, so later changes to it by the caller show up in pages
		// created afterwards.
		mImageItems = pImageItems;
	}

	public void setmTsItems(List<PicturesayBean.Recommends> pTsItems) {
		mTsItems = pTsItems;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(mContext,PictureSayActivity1.class);
		// Each tile id maps to the recommendation at the matching index, morets_chlid1 to index 0
		// up to morets_chlid6 to index 5; any other id starts the activity with no extras.
		switch (v.getId()) {
		case R.id.morets_chlid1:
			intent.putExtra("id", mTsItems.get(0).getId());
			intent.putExtra("title", mTsItems.get(0).getTitle());
			intent.putExtra("icon", mTsItems.get(0).getIcon());
			break;
		case R.id.morets_chlid2:
			intent.putExtra("id", mTsItems.get(1).getId());
			intent.putExtra("title", mTsItems.get(1).getTitle());
			intent.putExtra("icon", mTsItems.get(1).getIcon());
			break; 
		case R.id.morets_chlid3:
			intent.putExtra("id", mTsItems.get(2).getId());
			intent.putExtra("title", mTsItems.get(2).getTitle());
			intent.putExtra("icon", mTsItems.get(2).getIcon());
			break;
		case R.id.morets_chlid4:
			intent.putExtra("id", mTsItems.get(3).getId());
			intent.putExtra("title", mTsItems.get(3).getTitle());
			intent.putExtra("icon", mTsItems.get(3).getIcon());
			break;
		case R.id.morets_chlid5:
			intent.putExtra("id", mTsItems.get(4).getId());
			intent.putExtra("title", mTsItems.get(4).getTitle());
			intent.putExtra("icon", mTsItems.get(4).getIcon());
			break;
		case R.id.morets_chlid6:
			intent.putExtra("id", mTsItems.get(5).getId());
			intent.putExtra("title", mTsItems.get(5).getTitle());
			intent.putExtra("icon", mTsItems.get(5).getIcon());
			break;
		default:
			break;
		}
		mContext.startActivity(intent);
	}
	/**
	 * Until this is called mCount is 0, so getCount reports no pages.
	 */
	public void setmCount(int pCount) {
		mCount = pCount;
	}
}
