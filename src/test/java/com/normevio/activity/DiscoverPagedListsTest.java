/*
 * Robolectric tests for three list screens that load from a StandInServer: activities, votes and
 * groups. All three use a list with id rlRecyclerView inside a header-and-footer adapter, and rows
 * unwraps it so that counts cover data rows only. The activities test checks a first page of 20,
 * then scrolls to the end and expects the next page to add two rows; the votes and groups test
 * expects five rows in each.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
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

/** Activities, votes and groups load from the stand-in server a page of 20 at a time. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverPagedListsTest {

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

    private static RecyclerView.Adapter rows(RecyclerView list) {
        return ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
    }

    @Test
    public void activitiesComeTwentyAPageAndLoadMoreAppendsTheRest() throws Exception {
        HuoDongListActivity activity = Robolectric.buildActivity(HuoDongListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlRecyclerView);
        // The first page holds 20 rows.
        ArticleDetailActivityTest.waitFor(() -> rows(list).getItemCount() == 20);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The title is child 0 of child 1 of the first row, a path that depends on the row layout.
        TextView title = (TextView) ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getChildAt(0);
        assertEquals("跨境电商峰会（第1期）", title.getText().toString());
        // Scrolling to position 20, just past the first page, is what makes the screen ask for the
        // next page; the server then adds two rows, giving 22.
        list.smoothScrollToPosition(20);
        ArticleDetailActivityTest.waitFor(() -> rows(list).getItemCount() == 22);
        assertEquals(22, rows(list).getItemCount());
    }

    @Test
    public void votesAndGroupsShowTheirRows() throws Exception {
        // Both screens are built before the wait, so their loads run together and one wait covers
        // both.
        VoteListActivity votes = Robolectric.buildActivity(VoteListActivity.class).setup().get();
        RenMaiListActivity groups = Robolectric.buildActivity(RenMaiListActivity.class).setup().get();
        RecyclerView voteList = votes.findViewById(R.id.rlRecyclerView);
        RecyclerView groupList = groups.findViewById(R.id.rlRecyclerView);
        ArticleDetailActivityTest.waitFor(() -> rows(voteList).getItemCount() == 5 && rows(groupList).getItemCount() == 5);
        assertEquals(5, rows(voteList).getItemCount());
        assertEquals(5, rows(groupList).getItemCount());
    }
}
