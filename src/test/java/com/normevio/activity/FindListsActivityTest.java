/*
 * Robolectric tests of two find lists loaded from a StandInServer. The hot-articles list is read
 * without unwrapping and is expected to hold seven rows, with the most-read article first and its
 * count shown with a "阅读" suffix. The specials list sits in a header-and-footer adapter and is
 * expected to load 20 rows, then two more after a scroll to the end.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.common.view.recycleview.HeaderAndFooterRecyclerViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The find lists load from the stand-in server: the hot ranking most read first, the specials a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class FindListsActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("normevio.server");
    }

    @Test
    public void hotArticlesAreRankedByReads() throws Exception {
        HotArticleActivity activity = Robolectric.buildActivity(HotArticleActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlRecyclerView);
        // The hot list's adapter is not wrapped, so its count of seven is the article count.
        ArticleDetailActivityTest.waitFor(() -> list.getAdapter().getItemCount() == 7);
        list.measure(0, 0);
        // A 2000-high layout lets all seven rows become child views.
        list.layout(0, 0, 480, 2000);
        TextView first = list.getChildAt(0).findViewById(R.id.tvTitle);
        assertEquals("外卖平台调整配送费规则", first.getText().toString());
        // The first row's read count, 18620, is shown with the 阅读 suffix.
        assertEquals("18620阅读", ((TextView) list.getChildAt(0).findViewById(R.id.tvPv)).getText().toString());
    }

    @Test
    public void specialsComeTwentyAPageAndLoadMoreAppendsTheRest() throws Exception {
        SpecialListActivity activity = Robolectric.buildActivity(SpecialListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlRecyclerView);
        RecyclerView.Adapter inner = ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        ArticleDetailActivityTest.waitFor(() -> inner.getItemCount() == 20);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Scrolling to position 20, just past the first page, triggers the next page load; the two
        // added rows bring the count to 22.
        list.smoothScrollToPosition(20);
        ArticleDetailActivityTest.waitFor(() -> inner.getItemCount() == 22);
        assertEquals(22, inner.getItemCount());
    }
}
