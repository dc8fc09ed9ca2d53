/*
 * Opens YiBangArticleDetailActivity under Robolectric with an article id in its intent, against a
 * StandInServer started before each test, and waits for the page to fill in. One test checks the
 * title and body text the server returns for a known id. The other checks that an id the server
 * does not hold hides the article frame and shows the empty page. After each test the server stops
 * and the normevio.server property is cleared.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.normevio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The mvvm article page shows an article from the stand-in, and the empty page for one it does not hold. */
@RunWith(RobolectricTestRunner.class)
public class YiBangArticleDetailActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Started fresh for each test, so the two tests share no server state.
        server = StandInServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared after stop so a later test does not reach an address that no longer answers.
        System.clearProperty("normevio.server");
    }

    private static YiBangArticleDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YiBangArticleDetailActivity.class).putExtra("id", id);
        // setup() runs create, start and resume, but the article can arrive after this returns,
        // which is why both tests wait on their views.
        return Robolectric.buildActivity(YiBangArticleDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheArticle() throws Exception {
        YiBangArticleDetailActivity activity = open("5012");
        // Polls until the title view exists and holds text; waitFor is shared from
        // ArticleDetailActivityTest.
        ArticleDetailActivityTest.waitFor(() -> activity.findViewById(R.id.tvYbTitle) != null
                && ((TextView) activity.findViewById(R.id.tvYbTitle)).getText().length() > 0);
        assertEquals("社区超市试水夜间自提", ((TextView) activity.findViewById(R.id.tvYbTitle)).getText().toString());
        assertEquals("三家连锁超市把自提时间延长到深夜。", ((TextView) activity.findViewById(R.id.tvYbContent)).getText().toString().trim());
    }

    @Test
    public void anArticleTheServerDoesNotHoldShowsTheEmptyPage() throws Exception {
        YiBangArticleDetailActivity activity = open("999");
        View article = activity.findViewById(R.id.flYbArticle);
        // The empty page is found by position: the third child (index 2) of the parent that holds
        // the article frame.
        View empty = ((android.view.ViewGroup) article.getParent()).getChildAt(2);
        ArticleDetailActivityTest.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, article.getVisibility());
    }
}
