/*
 * Checks the report list against the StandInServer. One user token gives a first page of 20 rows,
 * which grows to 23 after scrolling to its end. Another token gives the empty view. Each test
 * starts a fresh server first. Afterwards it stops the server, clears the normevio.server system
 * property and resets the cached user token, so the token set inside one test does not leak into
 * the next.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.normevio.R;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.view.recycleview.HeaderAndFooterRecyclerViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** My reports come from the stand-in for the signed-in user, 20 a page; a user with none sees the empty page. */
@RunWith(RobolectricTestRunner.class)
public class MyReportActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("normevio.server");
        // Clearing the token keeps the next test from running as the user set in this one.
        CacheDataSource.setUserToken(null);
    }

    /**
     * The list's adapter wraps the data rows with header and footer views. Counting the inner
     * adapter counts only data rows, so the expected 20 and 23 are not shifted by those extra
     * views.
     */
    private static RecyclerView.Adapter rows(RecyclerView list) {
        return ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
    }

    @Test
    public void theUsersReportsLoadAPageAtATime() throws Exception {
        CacheDataSource.setUserToken("tok-reader");
        MyReportActivity activity = Robolectric.buildActivity(MyReportActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlRecyclerView);
        ArticleDetailActivityTest.waitFor(() -> rows(list).getItemCount() == 20);
        // Position 20 is one past the last loaded row (indices 0 to 19). The test expects this
        // scroll to load the next page, whose 3 rows bring the count to 23.
        list.smoothScrollToPosition(20);
        ArticleDetailActivityTest.waitFor(() -> rows(list).getItemCount() == 23);
        assertEquals(23, rows(list).getItemCount());
    }

    @Test
    public void aUserWithoutReportsSeesTheEmptyPage() throws Exception {
        CacheDataSource.setUserToken("tok-editor");
        MyReportActivity activity = Robolectric.buildActivity(MyReportActivity.class).setup().get();
        // The check is on the parent of the refresh layout, which is expected to become GONE when
        // the user has no reports.
        View list = (View) activity.findViewById(R.id.nrlRefresh).getParent();
        ArticleDetailActivityTest.waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
