package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** The article page loads its article from the stand-in server and shows it with its related reading. */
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

    @Test
    public void showsTheArticleAndItsRelatedReading() throws Exception {
        ArticleDetailActivity activity = open("5012");
        waitFor(() -> activity.findViewById(R.id.llRelation) != null
                && ((LinearLayout) activity.findViewById(R.id.llRelation)).getChildCount() > 0);

        assertEquals("社区超市试水夜间自提", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("三家连锁超市把自提时间延长到深夜。", ((TextView) activity.findViewById(R.id.tvContent)).getText().toString().trim());
        assertTrue(((TextView) activity.findViewById(R.id.tvTime)).getText().toString().startsWith("零售"));
        LinearLayout related = activity.findViewById(R.id.llRelation);
        assertEquals(3, related.getChildCount());
        assertEquals("便利店会员体系重做", ((TextView) related.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ddpBar).getVisibility());
    }

    @Test
    public void anArticleTheServerDoesNotHoldShowsTheNoDataText() throws Exception {
        ArticleDetailActivity activity = open("999");
        TextView noData = (TextView) ((ViewGroup) activity.findViewById(R.id.iclStatus)).getChildAt(1);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals("文章不存在", noData.getText().toString());
        assertEquals(View.VISIBLE, noData.getVisibility());
    }
}
