/*
 * Builds one TextView per page of the pager's adapter inside a single horizontal LinearLayout, and
 * listens to the pager so selection follows page changes. mCurrentTab is shared between the
 * selection styling, the centring scroll and the underline drawn in onDraw. setViewPager has to
 * come before notifyDataSetChanged, because notifyDataSetChanged reads the pager's adapter without
 * a null check. A tap on a tab sets the pager's item, and the pager's onPageSelected then updates
 * the highlight.
 */
package com.normevio.common.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrollable row of tabs, one per page of a ViewPager (its page titles). A tap selects the page;
 * the selected tab is highlighted and underlined and follows the pager.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECTED = Color.parseColor("#ff9500");
    private static final int COLOR_UNSELECTED = Color.parseColor("#666666");

    /**
     * The scroll view's only child; child i is the tab for page i.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mCurrentTab;
    /**
     * Pixels after dp conversion; it is also the inset of the underline on each side.
     */
    private float mTabPadding;
    private float mDividerPadding;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The tab row is stretched to at least the scroll view's width when its tabs are narrower.
        setFillViewport(true);
        // Without this a ViewGroup skips onDraw and no underline would be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(COLOR_SELECTED);
        mTabPadding = dp2px(20);
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: 20 dp at density 2.625 gives 52.5 + 0.5 = 53.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The left and right padding of each tab, in dp.
     */
    public void setTabPadding(float tabPadding) {
        mTabPadding = dp2px(tabPadding);
        updateTabStyles();
    }

    /**
     * The padding of the dividers between tabs, in dp.
     */
    public void setDividerPadding(float dividerPadding) {
        mDividerPadding = dp2px(dividerPadding);
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        mViewPager = viewPager;
        // Removing first keeps repeated calls from registering this listener twice.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // The tabs are rebuilt from scratch, so call this again whenever the adapter's pages
        // change.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A page without a title gets an empty tab.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the tab already shown leaves the pager alone.
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Selection is taken from the pager rather than kept from before the rebuild.
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            tab.setPadding((int) mTabPadding, 0, (int) mTabPadding, 0);
        }
        updateTabSelection(mCurrentTab);
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab);
        }
        updateTabSelection(currentTab);
    }

    /**
     * Highlights the tab at position and scrolls it into view.
     */
    public void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            }
        }
        // getChildAt gives null for an out-of-range position, and then no scroll happens.
        View selectedTab = mTabsContainer.getChildAt(position);
        if (selectedTab != null) {
            // Centres the tab: with a view 1080 px wide and a tab at left 900 and 200 px wide, it
            // scrolls to 900 − 440 = 460; the scroll view clamps values outside its range.
            smoothScrollTo(selectedTab.getLeft() - (getWidth() - selectedTab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The underline is 2 dp tall at the bottom edge and inset by mTabPadding on both sides, so
        // it spans only the text area of the tab.
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            int height = getHeight();
            canvas.drawRect(tab.getLeft() + mTabPadding, height - dp2px(2), tab.getRight() - mTabPadding, height, mIndicatorPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
