/*
 * Covers the search screens against the StandInServer. This includes account and label search by
 * keyword, and the global search's start page and results. It also covers an empty search while
 * the hint is the prompt, and a label's page with its article list, subscribe toggle and tap
 * handling. Each test builds its activity, waits with waitFor until the expected row count
 * appears, then asserts. rows and press are shared helpers; press is public static so other tests
 * can call it.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.normevio.R;
import com.normevio.common.view.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.normevio.databinding.SearchActivityBinding;
import com.normevio.viewmodel.SearchViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The searches find what matches the keyword on the stand-in server; a label's page lists its articles and subscribes. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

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

    /**
     * The lists here wrap their data rows in a header and footer adapter. Counting the inner
     * adapter leaves those extra views out.
     */
    private static RecyclerView.Adapter rows(RecyclerView list) {
        return ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
    }

    @Test
    public void accountSearchFindsTheNamesHoldingTheKeyword() throws Exception {
        // The keyword arrives as the name extra, so nothing is typed; 2 accounts are expected to
        // contain 跨境.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchEbnumberActivity.class).putExtra("name", "跨境");
        SearchEbnumberActivity activity = Robolectric.buildActivity(SearchEbnumberActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvSearch);
        ArticleDetailActivityTest.waitFor(() -> rows(list).getItemCount() == 2);
        assertEquals(2, rows(list).getItemCount());
    }

    @Test
    public void labelSearchFindsTheLabelsHoldingTheKeyword() throws Exception {
        SearchTagActivity activity = Robolectric.buildActivity(SearchTagActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.etSearch);
        search.setText("团购");
        // The text is set first and startSearch is called directly, skipping any keyboard action.
        // 团购 is expected to match one label.
        activity.startSearch();
        RecyclerView list = activity.findViewById(R.id.rvSearch);
        ArticleDetailActivityTest.waitFor(() -> rows(list).getItemCount() == 1);
        assertEquals(1, rows(list).getItemCount());
    }

    @Test
    public void theGlobalSearchShowsItsStartPageThenTheArticlesAndTheLabelOfTheKeyword() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView hot = activity.findViewById(R.id.rvZiXun);
        // The hot list's adapter may not be set yet right after setup, hence the null check before
        // counting 3 items.
        ArticleDetailActivityTest.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 3);
        assertEquals(3, hot.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.etSearch)).setText("便利店");
        // A search for 便利店 is expected to give one article row.
        activity.startSearch();
        RecyclerView list = activity.findViewById(R.id.rvSearch);
        HeaderAndFooterRecyclerViewAdapter results = (HeaderAndFooterRecyclerViewAdapter) list.getAdapter();
        ArticleDetailActivityTest.waitFor(() -> results.getInnerAdapter().getItemCount() == 1);
        assertEquals(1, results.getInnerAdapter().getItemCount());
        // The results list carries exactly one header. The first child of llBusinessSearch is
        // expected to show the keyword.
        assertEquals(1, results.getHeaderViewsCount());
        assertEquals("便利店", ((android.widget.TextView) ((android.view.ViewGroup) activity.findViewById(R.id.llBusinessSearch)).getChildAt(0)).getText().toString());
    }

    @Test
    public void anEmptySearchWhileTheHintIsThePromptLeavesNoLoadingShown() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView hot = activity.findViewById(R.id.rvZiXun);
        ArticleDetailActivityTest.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 3);
        // The view model is reached through the data binding that owns the search field, so the
        // test can set its observable fields directly.
        SearchViewModel model = ((SearchActivityBinding) DataBindingUtil.findBinding(activity.findViewById(R.id.etSearch))).getSearchViewModel();
        // No text is typed and the hint is set to this prompt, so goSearch has no keyword to use.
        // The loading indicator must be GONE afterwards.
        model.searchDefault.set("请输入关键词");
        activity.goSearch();
        assertEquals(View.GONE, model.loadingVisible.get());
    }

    @Test
    public void aLabelsPageListsItsArticlesAndSubscribes() throws Exception {
        // Label 101 with type 1 is expected to list 4 articles.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelAggregationPageActivity.class).putExtra("id", 101).putExtra("type", 1);
        LabelAggregationPageActivity activity = Robolectric.buildActivity(LabelAggregationPageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        ArticleDetailActivityTest.waitFor(() -> rows(list).getItemCount() == 4);
        assertEquals(4, rows(list).getItemCount());
        // The subscribe control is the third child of the content header, and its label text is
        // the control's first child. That text must change from + 订阅 to 已订阅 after the click.
        android.view.ViewGroup subscribe = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(R.id.iclContentHeader)).getChildAt(2);
        android.widget.TextView text = (android.widget.TextView) subscribe.getChildAt(0);
        assertEquals("+ 订阅", text.getText().toString());
        subscribe.performClick();
        ArticleDetailActivityTest.waitFor(() -> "已订阅".equals(text.getText().toString()));
        assertEquals("已订阅", text.getText().toString());
    }

    @Test
    public void aLabelsArticleOpensOnATapButNotWhenThePressIsReleasedOutsideIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelAggregationPageActivity.class).putExtra("id", 101).putExtra("type", 1);
        LabelAggregationPageActivity activity = Robolectric.buildActivity(LabelAggregationPageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        ArticleDetailActivityTest.waitFor(() -> rows(list).getItemCount() == 4);
        // findViewById returns the first row carrying this id.
        View row = list.findViewById(R.id.rvrlItem);
        // Releasing 50 px below the row's bottom moves the pointer out of its bounds. Such a press
        // must start nothing.
        press(row, row.getHeight() + 50);
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
        // Pressing and releasing at y=5 stays inside the row, so the article must open.
        press(row, 5);
        assertEquals(true, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity() != null);
    }

    /** Presses the row near its top and releases it at the given height, then lets its ripple end. */
    public static void press(View row, float releaseY) {
        // All three events share one downTime, which makes them a single gesture. Their event
        // times step 50 ms apart.
        long now = android.os.SystemClock.uptimeMillis();
        // The down at (5,5) lands inside the row near its top-left corner. The move reaches the
        // release height before the up event, so the row sees the pointer's final position before
        // release.
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, 5, releaseY, 0));
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 5, releaseY, 0));
        // One second of looper time lets delayed work posted by the press and its release run
        // before the caller asserts.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }
}
