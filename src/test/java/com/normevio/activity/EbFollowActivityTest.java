/*
 * A Robolectric test, with the reader signed in as tok-reader against a StandInServer, follows the
 * second account on the more-accounts screen. It checks that the button's label changes from "+
 * 关注" to "已关注". It then opens the followed-accounts screen and expects that one account there.
 * Teardown signs out, stops the server and clears its system property.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import server.StandInServer;

/** A signed-in reader follows an account from the more-accounts list and finds it among the accounts followed. */
@RunWith(RobolectricTestRunner.class)
public class EbFollowActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startForApp();
        CacheDataSource.setLoginState(true);
        CacheDataSource.setUserToken("tok-reader");
    }

    @After
    public void stopServer() {
        CacheDataSource.setLoginState(false);
        server.stop();
        System.clearProperty("normevio.server");
    }

    private static RecyclerView.Adapter rows(RecyclerView list) {
        return ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
    }

    @Test
    public void aFollowedAccountShowsAsFollowedAndInTheFollowList() throws Exception {
        EbFollowMoreActivity more = Robolectric.buildActivity(EbFollowMoreActivity.class).setup().get();
        RecyclerView list = more.findViewById(R.id.rlRecyclerView);
        // Waits for the full first page of 20 accounts before laying out the list.
        ArticleDetailActivityTest.waitFor(() -> rows(list).getItemCount() == 20);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The follow control of the second row (index 1); its child 0 is the label.
        View follow = list.getChildAt(1).findViewById(R.id.llFollow);
        TextView followText = (TextView) ((ViewGroup) follow).getChildAt(0);
        assertEquals("+ 关注", followText.getText().toString());
        follow.performClick();
        // The button becomes selected only once the follow request has finished, so the wait comes
        // before the label is checked.
        ArticleDetailActivityTest.waitFor(() -> follow.isSelected());
        assertEquals("已关注", followText.getText().toString());

        EbMyFollowActivity mine = Robolectric.buildActivity(EbMyFollowActivity.class).setup().get();
        RecyclerView followed = mine.findViewById(R.id.lrcvView);
        // The followed-accounts list is expected to hold exactly the one account just followed.
        ArticleDetailActivityTest.waitFor(() -> rows(followed).getItemCount() == 1);
        followed.measure(0, 0);
        followed.layout(0, 0, 480, 800);
        // The account name is child 0 of child 1 of the first row.
        TextView name = (TextView) ((ViewGroup) ((ViewGroup) followed.getChildAt(0)).getChildAt(1)).getChildAt(0);
        assertEquals("跨境笔记", name.getText().toString());
        // The button on the first screen stays selected after the second screen is opened.
        assertTrue(follow.isSelected());
    }
}
