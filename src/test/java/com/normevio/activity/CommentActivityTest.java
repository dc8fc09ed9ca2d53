/*
 * Robolectric tests for the comment list and a single comment's replies, both loaded from a
 * StandInServer. Before each test the reader is signed in with token tok-reader and a nickname,
 * and after it they are signed out and the server and its system property are cleared. rows
 * unwraps the header-and-footer adapter so that counts cover comments only, and text reads a
 * comment's text by its position in the row layout. open and bottom are public static helpers that
 * build the comment page for article 5012 and find its input bar.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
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

/** An article's comments come from the stand-in server; a signed-in reader's comment joins them; a comment's replies show under it. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startForApp();
        // A posted comment needs a signed-in reader, so sign-in is set before any page is built.
        CacheDataSource.setLoginState(true);
        CacheDataSource.setUserToken("tok-reader");
        CacheDataSource.setUserNickName("测试读者");
    }

    @After
    public void stopServer() {
        CacheDataSource.setLoginState(false);
        server.stop();
        System.clearProperty("normevio.server");
    }

    private static RecyclerView.Adapter rows(RecyclerView list) {
        // The inner adapter holds only the comment rows; the wrapping adapter's count would
        // include header and footer views.
        return ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
    }

    private static String text(RecyclerView list, int row) {
        list.measure(0, 0);
        // A 1600-high layout lets several rows become child views, so the row index given can be
        // read.
        list.layout(0, 0, 480, 1600);
        // The path is fixed: child 1 of the row is a column and child 2 of that column is the
        // comment text; a change to the row layout's order breaks it.
        ViewGroup column = (ViewGroup) ((ViewGroup) list.getChildAt(row)).getChildAt(1);
        return ((TextView) column.getChildAt(2)).getText().toString();
    }

    /** The comments of article 5012, as the article page opens them. */
    public static CommentActivity open() {
        // The extras name article 5012 as the resource, of type "article".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("caller_resource_id", "5012").putExtra("callerResourceType", "article");
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    /** The comment box and its send button. */
    public static ViewGroup bottom(CommentActivity activity) {
        // The input bar is the fifth child (index 4) of the view that contains vStatusBar, so this
        // depends on the order of the page's layout.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.vStatusBar).getParent()).getChildAt(4);
    }

    @Test
    public void aPostedCommentComesFirst() throws Exception {
        CommentActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rvComment);
        // The server returns two comments for the article, and the first one's text is checked.
        ArticleDetailActivityTest.waitFor(() -> rows(list).getItemCount() == 2);
        assertEquals("夜间自提对上班族太友好了。", text(list, 0));

        ViewGroup bottom = bottom(activity);
        // In the input bar, child 0 is the text box and child 1 is the send control.
        EditText box = (EditText) bottom.getChildAt(0);
        box.setText("自提柜也要跟上。");
        bottom.getChildAt(1).performClick();
        // A third row appearing marks the post as done, and the new comment is expected at row 0,
        // ahead of the older ones.
        ArticleDetailActivityTest.waitFor(() -> rows(list).getItemCount() == 3);
        assertEquals("自提柜也要跟上。", text(list, 0));
    }

    @Test
    public void aCommentsRepliesFollowIt() throws Exception {
        // Opens the replies for comment c1 on article 5012.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class)
                .putExtra("callerResourceId", "5012").putExtra("commentId", "c1").putExtra("callerResourceType", "article");
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvCommentDetail);
        // The adapter is checked for null first, since the wait polls before the page has set up
        // its list; three rows are expected.
        ArticleDetailActivityTest.waitFor(() -> list.getAdapter() != null && rows(list).getItemCount() == 3);
        assertEquals("回复 老王说零售:", ((TextView) activity.findViewById(R.id.tvCommentDetail)).getText().toString());
        // Index 2 is the third reply row.
        assertEquals("回复 便利店小李：效果怎么样？", text(list, 2));
    }
}
