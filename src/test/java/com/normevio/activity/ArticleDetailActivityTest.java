/*
 * Opens ArticleDetailActivity against the local server, either directly by article id or by
 * clicking the first headline. The tests check the title, the comment count, the comment and
 * related rows, the paged layout and the missing-article text. waitFor is the shared polling
 * helper that AccountAndSignScreensTest also calls. It returns without failing when time runs out,
 * so each test's assertions do the actual checking.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.normevio.HeaderlineNewsActivity;
import com.normevio.R;
import com.normevio.base.data.StyleArticleBean;
import com.normevio.host.RealAsyncQueryHandler;
import com.normevio.service.HttpService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import server.StandInServer;
import xiaofei.library.hermeseventbus.HermesEventBus;

import static org.robolectric.Shadows.shadowOf;

/** The article page loads its article from the stand-in server and shows it with its related reading and comments. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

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
     * Checks done up to 500 times, sleeping 10 ms and then idling the main looper each round, for
     * about five seconds in all.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ArticleDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
    }

    /**
     * Returns the adapter of the RecyclerView with the given id, so callers must first be sure
     * that view exists.
     */
    private static RecyclerView.Adapter rows(ArticleDetailActivity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter();
    }

    @Test
    @Config(shadows = RealAsyncQueryHandler.class)
    public void anArticleFromTheHeadlinesShowsItsCommentsAndRelatedReading() throws Exception {
        // Only this test binds HttpService, because it reaches the article through
        // HeaderlineNewsActivity while the others open it directly.
        HttpService service = Robolectric.setupService(HttpService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), HttpService.class), service.onBind(new Intent()));
        HeaderlineNewsActivity headlines = Robolectric.buildActivity(HeaderlineNewsActivity.class).setup().get();
        waitFor(() -> headlines.findViewById(R.id.list) != null && ((ListView) headlines.findViewById(R.id.list)).getCount() > 2);
        ListView list = headlines.findViewById(R.id.list);
        // Position getHeaderViewsCount() is the first article row below any header views.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent opened = shadowOf(headlines).getNextStartedActivity();
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, opened).setup().get();
        waitFor(() -> activity.findViewById(R.id.rvComment) != null && rows(activity, R.id.rvComment).getItemCount() > 0
                && rows(activity, R.id.rvRelation).getItemCount() > 0);

        assertEquals("社区超市试水夜间自提", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("评论 2", ((TextView) activity.findViewById(R.id.tvCommentCount)).getText().toString());
        RecyclerView comments = activity.findViewById(R.id.rvComment);
        // Measuring and laying out the RecyclerView creates its child views, which getChildAt(0)
        // needs before it can be read.
        comments.measure(0, 0);
        comments.layout(0, 0, 480, 2000);
        assertEquals("夜间自提对上班族太友好了。", ((TextView) comments.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        RecyclerView related = activity.findViewById(R.id.rvRelation);
        related.measure(0, 0);
        related.layout(0, 0, 480, 2000);
        assertEquals(3, related.getAdapter().getItemCount());
        assertEquals("便利店会员体系重做", ((TextView) related.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aPagedArticleReloadedAfterAStyleDownloadKeepsItsTwoPages() throws Exception {
        // Article 5011 has pages. The first adapter is kept so the wait can detect its replacement
        // after a StyleArticleBean is posted on HermesEventBus, which makes the screen reload.
        ArticleDetailActivity activity = open("5011");
        ViewPager pager = activity.findViewById(R.id.vpVertical);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        PagerAdapter first = pager.getAdapter();
        HermesEventBus.getDefault().post(new StyleArticleBean());
        waitFor(() -> pager.getAdapter() != first);

        // After the reload, the new adapter must still report two pages.
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void anArticleTheServerDoesNotHoldShowsTheNoDataText() throws Exception {
        // The server holds no article 999, so the second child of the status include must become
        // visible and read 文章不存在.
        ArticleDetailActivity activity = open("999");
        TextView noData = (TextView) ((ViewGroup) activity.findViewById(R.id.iclStatus)).getChildAt(1);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals("文章不存在", noData.getText().toString());
        assertEquals(View.VISIBLE, noData.getVisibility());
    }
}
