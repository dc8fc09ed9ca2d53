/*
 * Builds views inside a Robolectric activity and checks them directly. A LoadRecyclerView gets an
 * adapter of blank rows, then its footer is switched through loading, network error, end and
 * dismissed; a 19-item list gets no footer at all. A TagFlowLayout 100 px wide is measured with
 * tags of given widths to check its row breaks. A RippleViewLinearLayout is pressed at two points,
 * then pressed again while disabled.
 */
package com.normevio.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.common.view.flowlayout.FlowLayout;
import com.normevio.common.view.flowlayout.TagAdapter;
import com.normevio.common.view.flowlayout.TagFlowLayout;
import com.normevio.common.view.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.normevio.common.view.recycleview.LoadRecyclerView;
import com.normevio.common.view.recycleview.utils.LoadingFooter;
import com.normevio.common.view.recycleview.utils.RecyclerViewStateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The paging footer as LoadRecyclerView switches it, FlowLayout's rows, and when a ripple row acts.
 */
@RunWith(RobolectricTestRunner.class)
public class ListWidgetsTest {

    /**
     * An adapter with count blank rows and no binding, enough to give the list its size.
     */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> items(final int count) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    private static LoadRecyclerView list(Activity activity, int count) {
        LoadRecyclerView list = new LoadRecyclerView(activity);
        list.setAdapter(items(count));
        // With 20 passed here, the 20-item list gets a footer and the 19-item one does not, as the
        // two tests show.
        list.setLoadView(activity, 20, view -> { });
        return list;
    }

    @Test
    public void footerFollowsLoadRecyclerViewStates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadRecyclerView list = list(activity, 20);
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) list.getAdapter();

        list.loadLoading();
        LoadingFooter footer = (LoadingFooter) adapter.getFooterView();
        assertEquals(LoadingFooter.State.Loading, footer.getState());
        // 21 is the 20 items plus the footer row the adapter appends.
        assertEquals(21, adapter.getItemCount());

        list.loadNetWorkError(v -> { });
        assertEquals(LoadingFooter.State.NetWorkError, RecyclerViewStateUtils.getFooterViewState(list));
        // Switching to the error state leaves the footer clickable.
        assertTrue(footer.hasOnClickListeners());

        list.loadTheEnd("没有了");
        assertEquals(LoadingFooter.State.TheEnd, footer.getState());
        // loadTheEnd with a text shows that text in the footer.
        assertEquals("没有了", footer.getText().toString());

        list.onDismiss();
        // onDismiss takes the footer off the adapter, and the state read through
        // RecyclerViewStateUtils falls back to Normal.
        assertNull(adapter.getFooterView());
        assertEquals(LoadingFooter.State.Normal, RecyclerViewStateUtils.getFooterViewState(list));
    }

    @Test
    public void shortListGetsNoFooter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadRecyclerView list = list(activity, 19);
        // Even when asked for the end state, the 19-item list adds no footer.
        list.loadTheEnd();
        assertNull(((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getFooterView());
    }

    @Test
    public void flowLayoutBreaksRowsWhenATagDoesNotFit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagFlowLayout layout = new TagFlowLayout(activity);
        layout.setAdapter(new TagAdapter<Integer>(Arrays.asList(40, 50, 30, 100)) {
            @Override
            public View getView(FlowLayout parent, int position, Integer width) {
                View view = new View(parent.getContext());
                // Each tag is a blank view of the given width and 10 px high, so rows stack in
                // steps of 10.
                view.setLayoutParams(new ViewGroup.MarginLayoutParams(width, 10));
                return view;
            }
        });
        // Exactly 100 px wide and unbounded in height, so the measured height is the sum of the
        // rows.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());

        // 40 + 50 fit in 100; 30 starts row 2; 100 does not fit after it and takes row 3.
        assertEquals(3, layout.getLineCount());
        // Three rows of 10 px give 30.
        assertEquals(30, layout.getMeasuredHeight());
        // Tag 30 opens row 2 at left 0 and top 10; tag 100 sits at top 20 on row 3.
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(10, layout.getChildAt(2).getTop());
        assertEquals(20, layout.getChildAt(3).getTop());
    }

    @Test
    public void aRippleRowActsOnlyOnAPressReleasedInsideItWhileEnabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RippleViewLinearLayout row = new RippleViewLinearLayout(activity);
        activity.setContentView(row, new ViewGroup.LayoutParams(200, 100));
        // Idled so the row is laid out at 200 by 100 before it is pressed.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        int[] completed = {0};
        row.setOnRippleCompleteListener(view -> completed[0]++);
        // press is shared from SearchScreensTest; the press at 150 completes nothing, while the
        // one at 5 below counts once.
        com.normevio.activity.SearchScreensTest.press(row, 150);
        assertEquals(0, completed[0]);
        com.normevio.activity.SearchScreensTest.press(row, 5);
        assertEquals(1, completed[0]);
        // Disabled, the same press at 5 that counted before is ignored and the count stays 1.
        row.setEnabled(false);
        com.normevio.activity.SearchScreensTest.press(row, 5);
        assertEquals(1, completed[0]);
    }
}
