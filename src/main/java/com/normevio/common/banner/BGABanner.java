/*
 * Shows a horizontally paged banner. setData inflates one page view per model up front and
 * installs a PagerAdapter over those views, so the page count equals the model count. When the
 * pager binds a page, instantiateItem wires that page's click to the Delegate and lets the Adapter
 * fill it from its model, then attaches it to the pager. The Adapter and Delegate are read only at
 * bind time, so a page bound before they are set stays unfilled or unclickable until the pager
 * binds it again. Either one may be null, and then that step is skipped.
 */
package com.normevio.common.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: a ViewPager with one page per model, each page inflated from the given layout and
 * filled by the Adapter. A tap on a page goes to the Delegate.
 */
public class BGABanner extends FrameLayout {

    /**
     * Created once in the constructor and added to fill this frame; every page and page listener
     * goes through it.
     */
    private final ViewPager mViewPager;
    /**
     * Page views aligned by index with mModels, so entry i is the view for model i; setData
     * replaces the whole list.
     */
    private List<View> mViews = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private Adapter mAdapter;
    private Delegate mDelegate;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    /**
     * The page view of the model at position, whether or not the pager has it bound now.
     */
    public View getItemView(int position) {
        // Indexes mViews directly, so a position outside the current model range throws.
        return mViews.get(position);
    }

    public List<String> getTips() {
        return mTips;
    }

    /**
     * One page per model, each inflated from layoutResId; tips are the pages' texts (may be null).
     */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        // A null models list gives an empty banner with zero pages rather than failing in the loop
        // below.
        mModels = models != null ? models : new ArrayList<>();
        mTips = tips;
        mViews = new ArrayList<>();
        for (int i = 0; i < mModels.size(); i++) {
            // The pager is passed as parent only for layout params and the view is not attached
            // (false); instantiateItem attaches it when the pager asks for that position.
            mViews.add(LayoutInflater.from(getContext()).inflate(layoutResId, mViewPager, false));
        }
        // A fresh adapter on each call makes the pager drop the pages of the previous data set.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its view itself, so the match is by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = mViews.get(position);
                final Object model = mModels.get(position);
                // The listener captures this position's model, so a click reports the model the
                // page was bound with; rebinding sets the listener again.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDelegate != null) {
                            mDelegate.onBannerItemClick(BGABanner.this, v, model, position);
                        }
                    }
                });
                if (mAdapter != null) {
                    mAdapter.loadBanner(BGABanner.this, view, model, position);
                }
                // A view still held by a parent has to be detached first, because addView throws
                // for a child that already has a parent.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view; it stays in mViews and is reused when the position is
                // bound again.
                container.removeView((View) object);
            }
        });
    }

    public interface Adapter<V extends View, M> {
        void loadBanner(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
