/*
 * Builds the pages of a picture gallery for a ViewPager. Each page shows a zoomable image from
 * atlasList with its description, and the last page also shows the author and media from
 * pictureBean. The page count comes only from setmCount, not from the list size. That means
 * setmImageItems, setPictureBean and setmCount must be called and agree before the pager asks for
 * pages, and every position below the count needs a list entry. instantiateItem inflates a fresh
 * page each time, starts a loading spinner and asks GlideUtil to load the image; a tap retries the
 * load when the loading frame is tagged "error". reset drops the list, views, pool, bean and
 * context, after which no page can be built.
 */
package com.normevio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.util.Pools;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.bean.PictureBeans;
import com.normevio.util.GlideUtil;
import com.normevio.widget.TouchImageView;

import java.util.ArrayList;
import java.util.List;

public class ZoomViewPagerAdapter1 extends PagerAdapter {

    /**
     * Set only through setmCount and independent of atlasList.size(). A count of 0 gives the pager
     * no pages.
     */
    private int count;
    private List<PictureBeans.PictureBean.AtlasListBean> atlasList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private List<View> viewList = new ArrayList<>();
    private PictureBeans.PictureBean pictureBean;
    /**
     * Height in pixels of the spacer view tv_item_picturesay_mar. It is set through
     * setmMarginHeight and only affects pages created after the change.
     */
    private int marginHeight = 0;

    public ZoomViewPagerAdapter1(Context context) {
        this.context = context;
    }

    private Pools.Pool<View> viewPool = new Pools.SimplePool<View>(4);

    /**
     * Only detaches the page from the container. The view stays in viewList until reset.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = viewPool.acquire();
        inflater = LayoutInflater.from(context);
        // A new page is inflated on every call. The LayoutInflater is fetched from the stored
        // context, so context must still be set, which it is not after reset.
        view = inflater.inflate(R.layout.picturesay_item2, container, false);
        LinearLayout ll_item_picturesay_contentview = (LinearLayout) view.findViewById(R.id.llItemPicturesayContentview);
        TextView tv_item_picturesay_content = (TextView) view.findViewById(R.id.tvItemPicturesayContent);
        TextView tv_item_picturesay_author = (TextView) view.findViewById(R.id.tvItemPicturesayAuthor);
        TextView tv_item_picturesay_media = (TextView) view.findViewById(R.id.tvItemPicturesayMedia);
        TextView tv_item_picturesay_mar = (TextView) view.findViewById(R.id.tvItemPicturesayMarview);
        // Black with alpha 150 of 255, about 59% opaque, behind the caption text on top of the
        // image.
        ll_item_picturesay_contentview.setBackgroundColor(Color.argb(150, 0, 0, 0));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Fixed spacer height from marginHeight; the default 0 makes the spacer take no height.
        layoutParams.height = marginHeight;
        tv_item_picturesay_mar.setLayoutParams(layoutParams);

        //作者和来源只在最后一页显示
        if (getCount() > 0) {
            // Only the final index gets author and source. With a count of 5, page 4 shows them
            // and pages 0 to 3 hide them. pictureBean must be set by then, and an empty author or
            // media hides just that line.
            if (position == getCount() - 1) {
                tv_item_picturesay_author.setVisibility(View.VISIBLE);
                tv_item_picturesay_media.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(pictureBean.getAuthor())) {
                    tv_item_picturesay_author.setText("作者： " + pictureBean.getAuthor());
                } else {
                    tv_item_picturesay_author.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(pictureBean.getMedia())) {
                    tv_item_picturesay_media.setText("文章来源： " + pictureBean.getMedia());
                } else {
                    tv_item_picturesay_media.setVisibility(View.GONE);
                }
            } else {
                tv_item_picturesay_author.setVisibility(View.GONE);
                tv_item_picturesay_media.setVisibility(View.GONE);
            }
        }

        // A null entry leaves the description view as inflated, and an empty description hides it.
        // Both the image URL below and the retry in the click handler call atlasList.get(position)
        // again.
        if (atlasList.get(position) != null) {
            if (!TextUtils.isEmpty(atlasList.get(position).getDescription())) {
                tv_item_picturesay_content.setText(atlasList.get(position).getDescription());
            } else {
                tv_item_picturesay_content.setVisibility(View.GONE);
            }
        }

        final TouchImageView iv_zoomimageview = (TouchImageView) view.findViewById(R.id.ivZoomimageview);
        final FrameLayout flPicpro = (FrameLayout) view.findViewById(R.id.flPicpro);
        ImageView ivPicturesayload = (ImageView) flPicpro.findViewById(R.id.ivPicturesayload);
        // The spinner sits inside flPicpro, which is passed to loadZoomImage together with the
        // image view. The click handler below reads the tag of flPicpro to decide whether to
        // retry.
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.loadinganim_counterclockwise);
        ivPicturesayload.setAnimation(operatingAnim);
        ivPicturesayload.startAnimation(operatingAnim);

        GlideUtil.getInstance().loadZoomImage(atlasList.get(position).getImage(), iv_zoomimageview, R.drawable.normevio_logo, flPicpro);
        iv_zoomimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only reloads when flPicpro is tagged "error". It makes the frame visible
                // again first so the spinner shows during the retry; any other tag leaves the tap
                // without effect here.
                if ("error".equals(flPicpro.getTag())) {
                    flPicpro.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().loadZoomImage(atlasList.get(position).getImage(), iv_zoomimageview, R.drawable.normevio_logo, flPicpro);
                }
            }
        });
        iv_zoomimageview.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
            }
        });
        // Each callback returns false, reporting the tap or double tap as not handled by this
        // listener.
        iv_zoomimageview.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
        container.addView(view);
        // Every page created is added and never removed per page; only reset clears the list.
        viewList.add(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View itself as the key object, so identity comparison
        // matches a page to its key.
        return view == object;
    }

    public void setPictureBean(PictureBeans.PictureBean pictureBean) {
        this.pictureBean = pictureBean;
    }

    /**
     * Stores the caller's list by reference, not a copy. reset calls clear on it, which empties
     * the caller's list too.
     */
    public void setmImageItems(List<PictureBeans.PictureBean.AtlasListBean> atlasList) {
        this.atlasList = atlasList;
    }

    /**
     * 设置数量
     *
     * @param mCount
     */
    public void setmCount(int mCount) {
        // Only stores the count; nothing here notifies the pager of the change.
        this.count = mCount;
    }


    /**
     * 释放资源
     */
    public void reset() {
        // After this, atlasList, viewList, viewPool, pictureBean and context are all null, so
        // instantiateItem and the setters must not be relied on until new data and a new adapter
        // are in place.
        if (atlasList != null) {
            atlasList.clear();
            atlasList = null;
        }
        if (viewList != null) {
            viewList.clear();
            viewList = null;
        }

        if (viewPool != null) {
            for (int i = 0; i < 4; i++) {
                View view = viewPool.acquire();
                if (view != null) {
                    viewPool.release(view);
                }
            }
            viewPool = null;
        }
        inflater = null;
        pictureBean = null;

        context = null;
    }

    public void setmMarginHeight(int height) {
        this.marginHeight = height;
    }
}
