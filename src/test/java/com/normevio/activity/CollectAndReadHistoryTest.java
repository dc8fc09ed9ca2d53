/*
 * Robolectric tests that open the article page against a StandInServer and then check what the
 * favourites and reading-history screens list; two more tests drive FavsAdapter and
 * ReadHistoryAdapter directly in a bare RecyclerView. A server is started before each test and
 * stopped after it, and the teardown also clears the normevio.server system property and the
 * sign-in state set through CacheDataSource, so none of it carries into the next test. openArticle
 * waits for the page's progress bar to go away before returning. firstTitle and box force a layout
 * pass so the list has child rows to read.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevio.LoginActivity;
import com.normevio.R;
import com.normevio.adapter.FavsAdapter;
import com.normevio.adapter.ReadHistoryAdapter;
import com.normevio.base.data.po.ArticleDetail;
import com.normevio.base.data.po.CollectArticles;
import com.normevio.common.data.CacheDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/**
 * The article page's collect control puts the article into the reader's favourites, which the
 * newer 我的收藏 lists; the article page's opening puts it into the reading history.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectAndReadHistoryTest {

    /**
     * One server per test, created in startServer and stopped in stopServer.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        // System properties live for the whole JVM, so clearing this keeps one test's server
        // setting out of the next test.
        System.clearProperty("normevio.server");
        // Some tests sign in and set user id 1001; resetting both here makes every test start
        // signed out.
        CacheDataSource.setLoginState(false);
        CacheDataSource.setUserId(null);
    }

    /**
     * setup() takes the activity through create, start and resume with the article id in the "id"
     * extra; the wait for ddpBar to become GONE is what the tests treat as the article having
     * loaded.
     */
    private static ArticleDetailActivity openArticle(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("id", id);
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        ArticleDetailActivityTest.waitFor(() -> activity.findViewById(R.id.ddpBar).getVisibility() == View.GONE);
        return activity;
    }

    /** The title of the list's first row, once the list shows one. */
    private static String firstTitle(RecyclerView list) throws Exception {
        // Polls until the first row exists and has a title view, so a list filled after a network
        // load is read only once it is bound.
        ArticleDetailActivityTest.waitFor(() -> {
            // Measures and lays out on every poll with a 480 by 800 area, so rows bound after the
            // data arrives become child views.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.title) != null;
        });
        return ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aCollectedArticleIsListedInTheFavourites() throws Exception {
        ImageView collect = openArticle("5012").findViewById(R.id.ivCollect);
        // The first tap is made while signed out, and the test expects it to start LoginActivity
        // rather than collect the article.
        collect.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // After signing in as user 1001, a second tap on the same control collects; the drawable
        // switching to article_collected is the sign the collect finished.
        CacheDataSource.setLoginState(true);
        CacheDataSource.setUserId("1001");
        collect.performClick();
        ArticleDetailActivityTest.waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.article_collected);

        // The favourites screen is built only after the collect, so its load sees the collected
        // article first.
        CollectActivity favourites = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertEquals("社区超市试水夜间自提", firstTitle(favourites.findViewById(R.id.rcvView)));
    }

    @Test
    public void leavingTheFavouritesRightAfterTappingARowDoesNotCrash() throws Exception {
        CacheDataSource.setLoginState(true);
        CacheDataSource.setUserId("1001");
        // Here the reader is signed in before the page opens, so a single tap collects.
        ImageView collect = openArticle("5012").findViewById(R.id.ivCollect);
        collect.performClick();
        ArticleDetailActivityTest.waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.article_collected);
        ActivityController<CollectActivity> favourites = Robolectric.buildActivity(CollectActivity.class).setup();
        RecyclerView list = favourites.get().findViewById(R.id.rcvView);
        // Waits until the favourites list has a bound row, so the later click has a row to hit.
        firstTitle(list);

        // RxAndroid hands an exception of a main-thread callback to the thread's handler, which
        // kills the app on a device.
        List<Throwable> crashes = new ArrayList<>();
        // Crashes are collected in the list instead of reaching the default handler, so a callback
        // that fails after the screen is gone shows up in the assertion below.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Tapping a row and then destroying the favourites screen at once lets work started by
            // the tap finish after the activity is gone.
            list.getChildAt(0).performClick();
            favourites.pause().stop().destroy();
            // The 300 ms sleep gives background work time to post its result, and idling the main
            // looper then runs whatever was posted.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored in finally so the handler does not stay on the thread when the test fails.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }

        assertEquals(Collections.emptyList(), crashes);
    }

    /** The check box of the laid-out row that shows the given title. */
    private static CheckBox box(RecyclerView list, String title) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString())) {
                return list.getChildAt(i).findViewById(R.id.checkBox);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static RecyclerView listOf(RecyclerView.Adapter<?> adapter) {
        // Builds a stand-alone list on the application context with a vertical linear layout.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // No item animator, so a removed row is not kept on screen as an animating child at the
        // next layout.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        return list;
    }

    @Test
    public void aFavouriteCheckedAfterARemovalIsSelectedAtItsOwnRow() throws Exception {
        FavsAdapter adapter = new FavsAdapter(RuntimeEnvironment.getApplication());
        RecyclerView list = listOf(adapter);
        List<CollectArticles> rows = new ArrayList<>();
        // Three rows titled 甲, 乙 and 丙 at indexes 0, 1 and 2.
        for (String title : new String[]{"甲", "乙", "丙"}) {
            rows.add(new CollectArticles());
            rows.get(rows.size() - 1).setTitle(title);
        }
        adapter.setData(rows);
        // Shows the check boxes before any row is clicked, since box reads the checkBox view of
        // each row.
        adapter.setShowBox();
        box(list, "甲").performClick();
        // Removing index 1 drops 乙, so 丙 moves from index 2 to index 1 before it is checked.
        adapter.remove(1);
        box(list, "丙").performClick();

        // the removal clears the selection; 丙 is now the second row
        assertEquals(Map.of(0, false, 1, true), adapter.getMap());
        // 甲's row is bound again after the removal, and its box must read as unchecked.
        assertFalse(box(list, "甲").isChecked());
    }

    @Test
    public void anOpenedArticleIsListedInTheReadingHistory() throws Exception {
        // Only opening the page is needed; the history screen is built afterwards and must list
        // the article first.
        openArticle("5012");
        ReadHistoryActivity history = Robolectric.buildActivity(ReadHistoryActivity.class).setup().get();
        assertEquals("社区超市试水夜间自提", firstTitle(history.findViewById(R.id.recyclerView)));
    }

    @Test
    public void aHistoryRowCheckedAfterARemovalIsSelectedAtItsOwnRow() throws Exception {
        // Same sequence as the favourites test, with ArticleDetail rows in ReadHistoryAdapter.
        ReadHistoryAdapter adapter = new ReadHistoryAdapter(RuntimeEnvironment.getApplication());
        RecyclerView list = listOf(adapter);
        List<ArticleDetail> rows = new ArrayList<>();
        for (String title : new String[]{"甲", "乙", "丙"}) {
            rows.add(new ArticleDetail());
            rows.get(rows.size() - 1).setTitle(title);
        }
        adapter.setData(rows);
        adapter.setShowBox();
        box(list, "甲").performClick();
        // 乙 at index 1 is removed, leaving 丙 at index 1.
        adapter.remove(1);
        box(list, "丙").performClick();

        // the removal clears the selection; 丙 is now the second row
        assertEquals(Map.of(0, false, 1, true), adapter.getMap());
        assertFalse(box(list, "甲").isChecked());
    }
}
