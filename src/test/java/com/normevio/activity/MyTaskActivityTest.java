/*
 * Drives the task screen against the StandInServer with a cached user id, and for the sign-in case
 * a token too, then reads results straight from the view tree by child position. The first test
 * checks the points header and the chosen-task panel, then checks that clicking a strip item
 * replaces the panel's texts. The second runs the sign-in screen first. It then expects the task
 * screen to show the daily sign-in as done and the new points total. After each test the server is
 * stopped, its system property cleared and the cached user data wiped.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.common.data.CacheDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The task page shows the user's points and tasks from the stand-in; a tap on a newer task shows that task. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("normevio.server");
        // clearCache drops everything either test cached, both the user id and the token, not just
        // one field.
        CacheDataSource.clearCache();
    }

    @Test
    public void showsPointsAndTasksAndSwitchesTheChosenTask() throws Exception {
        CacheDataSource.setUserId("1001");
        MyTaskActivity activity = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        RecyclerView strip = activity.findViewById(R.id.newsTaskRecyclerView);
        RecyclerView daily = activity.findViewById(R.id.recyclerView);
        // The two lists load separately, so the wait needs both counts at once: 4 items in the
        // task strip and 3 in the daily list.
        ArticleDetailActivityTest.waitFor(() -> strip.getAdapter().getItemCount() == 4 && daily.getAdapter().getItemCount() == 3);
        // Indexes follow the layout. Child 0 of the content root is the header, with the points
        // value at index 1. Child 2 is the chosen-task panel. Reordering the layout breaks these
        // lookups.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup header = (ViewGroup) root.getChildAt(0);
        ViewGroup chosen = (ViewGroup) root.getChildAt(2);
        assertEquals("130", ((TextView) header.getChildAt(1)).getText().toString());
        assertEquals("已完成", ((TextView) chosen.getChildAt(2)).getText().toString());

        // Under Robolectric a RecyclerView has no child views until it is measured and laid out.
        // The 480x200 box must be large enough to bind a second item, or getChildAt(1) is null.
        strip.measure(0, 0);
        strip.layout(0, 0, 480, 200);
        strip.getChildAt(1).performClick();
        // Idling the main looper runs any work the click queued before the panel texts are read.
        ShadowLooper.idleMainLooper();
        assertEquals("绑定手机", ((TextView) chosen.getChildAt(0)).getText().toString());
        assertEquals("完成可得 30 积分", ((TextView) chosen.getChildAt(2)).getText().toString());
    }

    @Test
    public void theDailySignInCompletesTheDayTaskAndAddsItsPoints() throws Exception {
        CacheDataSource.setUserId("1002");
        CacheDataSource.setUserToken("tok-editor");
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
        View progress = sign.findViewById(R.id.progress);
        // The task screen is built only after the sign-in progress view hides, so it reads the
        // state the sign-in left behind.
        ArticleDetailActivityTest.waitFor(() -> progress.getVisibility() == View.GONE);
        MyTaskActivity activity = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        RecyclerView daily = activity.findViewById(R.id.recyclerView);
        ArticleDetailActivityTest.waitFor(() -> daily.getAdapter().getItemCount() == 3);
        ViewGroup header = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // User 1002 is expected to have 5 points after signing in, against 130 for user 1001 in
        // the other test.
        assertEquals("5", ((TextView) header.getChildAt(1)).getText().toString());
        daily.measure(0, 0);
        daily.layout(0, 0, 480, 600);
        // Child 0 of the laid-out daily list is the sign-in task, with its name at index 0 and its
        // status at index 2.
        ViewGroup signIn = (ViewGroup) daily.getChildAt(0);
        assertEquals("每日签到", ((TextView) signIn.getChildAt(0)).getText().toString());
        assertEquals("已完成", ((TextView) signIn.getChildAt(2)).getText().toString());
    }
}
