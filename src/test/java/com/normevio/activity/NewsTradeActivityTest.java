/*
 * Checks that the industry grid loads 8 entries from the StandInServer. The next button must start
 * the headline form only after an industry is picked, passing that name as the industry extra.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.normevio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The industry picker shows the configured industries and goes on to the form only once one is chosen. */
@RunWith(RobolectricTestRunner.class)
public class NewsTradeActivityTest {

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

    @Test
    public void theChosenIndustryGoesOnToTheForm() throws Exception {
        NewsTradeActivity activity = Robolectric.buildActivity(NewsTradeActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvNewsTrade);
        // The adapter can still be absent right after setup, so the wait checks for null before
        // reading the count.
        ArticleDetailActivityTest.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 8);
        // Measure and layout create the grid's child views, so that getChildAt(1) returns the
        // second cell.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        TextView next = activity.findViewById(R.id.tvNext);

        // With nothing selected, the next click must start no activity at all.
        next.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        TextView second = grid.getChildAt(1).findViewById(R.id.tvName);
        assertEquals("跨境电商", second.getText().toString());
        ((android.view.View) second.getParent()).performClick();
        next.performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.normevio.activity.GoHeadlineActivity", form.getComponent().getClassName());
        assertEquals("跨境电商", form.getStringExtra("industry"));
    }
}
