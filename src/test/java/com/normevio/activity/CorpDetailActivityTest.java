/*
 * A single Robolectric test opens the company page for id 8 against a StandInServer and checks the
 * company text, a count of two tabs, four rows in the first tab's list, and that tapping the
 * second label starts LabelJumpMiddleActivity with label id 103. The server is started and stopped
 * inside the test, and the finally block stops it and clears its system property even when an
 * assertion fails.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.common.view.flowlayout.TagFlowLayout;
import com.normevio.common.view.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The company page loads the company and its first tab's list from the stand-in; a label opens the label page. */
@RunWith(RobolectricTestRunner.class)
public class CorpDetailActivityTest {

    @Test
    public void showsTheCompanyItsTabsAndItsNewsAndOpensALabel() throws Exception {
        StandInServer server = StandInServer.startForApp();
        try {
            // The company id is passed as an int extra.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CorpDetailActivity.class).putExtra("id", 8);
            CorpDetailActivity activity = Robolectric.buildActivity(CorpDetailActivity.class, intent).setup().get();
            // rvList is checked for null before its adapter, since the wait can poll before the
            // list is present.
            ArticleDetailActivityTest.waitFor(() -> activity.findViewById(R.id.rvList) != null
                    && ((RecyclerView) activity.findViewById(R.id.rvList)).getAdapter().getItemCount() > 0);

            assertEquals(true, ((TextView) activity.findViewById(R.id.tvInfo)).getText().toString().startsWith("鲜邻超市是一家"));
            assertEquals(2, ((SlidingTabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
            RecyclerView news = activity.findViewById(R.id.rvList);
            // This list's adapter is read directly, and its count of four is the first tab's rows.
            assertEquals(4, news.getAdapter().getItemCount());

            TagFlowLayout labels = activity.findViewById(R.id.flowlayoutArticle);
            assertEquals(2, labels.getChildCount());
            // The second label (index 1) is tapped.
            labels.getChildAt(1).performClick();
            Intent label = shadowOf(activity).getNextStartedActivity();
            assertEquals(LabelJumpMiddleActivity.class.getName(), label.getComponent().getClassName());
            // getIntExtra falls back to 0, so a missing id fails this assertion rather than
            // throwing.
            assertEquals(103, label.getIntExtra("id", 0));
        } finally {
            server.stop();
            System.clearProperty("normevio.server");
        }
    }
}
