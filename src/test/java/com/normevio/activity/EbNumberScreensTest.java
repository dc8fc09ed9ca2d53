/*
 * Robolectric tests for an account's public page and for the signed-in reader's own account page,
 * against a StandInServer with token tok-editor. The first test waits for three feeds, checks the
 * account's description, taps follow and expects the selected "已关注" state. The second reads the
 * operator and email rows by their position in the layout once the page has filled them. Teardown
 * signs out, stops the server and clears its system property.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.view.recycleview.HeaderAndFooterRecyclerViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** An account's page shows the account and its feeds from the stand-in server, and follows it; a signed-in reader sees the account they run. */
@RunWith(RobolectricTestRunner.class)
public class EbNumberScreensTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startForApp();
        CacheDataSource.setLoginState(true);
        CacheDataSource.setUserToken("tok-editor");
    }

    @After
    public void stopServer() {
        CacheDataSource.setLoginState(false);
        server.stop();
        System.clearProperty("normevio.server");
    }

    @Test
    public void theAccountPageShowsItsFeedsAndFollows() throws Exception {
        // The account id is passed as int 1 under EBNEWSNUMBER_ID.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormevioNumberDetailsActivity.class).putExtra("EBNEWSNUMBER_ID", 1);
        NormevioNumberDetailsActivity activity = Robolectric.buildActivity(NormevioNumberDetailsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // The inner adapter is captured once and polled, so the count covers feed rows only and
        // excludes the header and footer.
        RecyclerView.Adapter feeds = ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        ArticleDetailActivityTest.waitFor(() -> feeds.getItemCount() == 3);
        assertEquals("关注零售观察的一手动态与深度分析", ((TextView) activity.findViewById(R.id.tvInfo)).getText().toString());

        ViewGroup header = activity.findViewById(R.id.iclContentHeader);
        // The follow control is the third child (index 2) of the content header; its child 0 holds
        // the label.
        View follow = header.getChildAt(2);
        follow.performClick();
        ArticleDetailActivityTest.waitFor(follow::isSelected);
        assertTrue(follow.isSelected());
        assertEquals("已关注", ((TextView) ((ViewGroup) follow).getChildAt(0)).getText().toString());
    }

    @Test
    public void theReadersOwnAccountShowsItsOperator() throws Exception {
        EbNumberPersonalInfoActivity activity = Robolectric.buildActivity(EbNumberPersonalInfoActivity.class).setup().get();
        // The info rows are reached from rlTitle's parent through child 1 and then child 0, so a
        // change in the page layout's order breaks this path.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.rlTitle).getParent()).getChildAt(1)).getChildAt(0);
        // Row 4's second child holds the operator; the wait is needed because the field is filled
        // only after the account loads.
        TextView operator = (TextView) ((ViewGroup) rows.getChildAt(4)).getChildAt(1);
        ArticleDetailActivityTest.waitFor(() -> "editor".equals(operator.getText().toString()));
        assertEquals("editor", operator.getText().toString());
        // Row 6's second child holds the email, read once the operator row shows that the load has
        // finished.
        assertEquals("editor@example.com", ((TextView) ((ViewGroup) rows.getChildAt(6)).getChildAt(1)).getText().toString());
    }
}
