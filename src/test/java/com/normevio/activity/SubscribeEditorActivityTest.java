/*
 * Walks the subscription editor through a full cycle against the StandInServer. The first
 * category's tags load and the first tag is subscribed. Its label page then shows and cancels the
 * subscription, and on return the editor shows it unsubscribed. Switching to the second category
 * and back then shows each category's tag list. The editor's ActivityController is kept so the
 * editor can be paused, stopped and restarted around the label page. row lays the list out before
 * every lookup because the lists change between steps.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** The subscription editor shows a category's tags, subscribes to one, opens its page, and switches category. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeEditorActivityTest {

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
     * Measures and lays out the list on each call so newly bound rows exist as child views.
     * position is an index among laid-out child views, not an adapter position; the two only match
     * while the list sits at its top.
     */
    private static TextView row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void aTagIsSubscribedAndTheNextCategoryShowsItsOwn() throws Exception {
        ActivityController<SubscribeEditorActivity> editor = Robolectric.buildActivity(SubscribeEditorActivity.class).setup();
        SubscribeEditorActivity activity = editor.get();
        RecyclerView categories = activity.findViewById(R.id.recyclerView);
        // The tag list may not exist yet right after setup, so the wait checks for the view before
        // reading its count of 3.
        ArticleDetailActivityTest.waitFor(() -> activity.findViewById(R.id.rvSubEditorTags) != null
                && ((RecyclerView) activity.findViewById(R.id.rvSubEditorTags)).getAdapter().getItemCount() == 3);
        RecyclerView tags = activity.findViewById(R.id.rvSubEditorTags);
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("零售", row(tags, 0, R.id.tvTagName).getText().toString());

        row(tags, 0, R.id.subTag).performClick();
        // row is called again inside the wait so each check reads the freshly bound text, not a
        // stale view.
        ArticleDetailActivityTest.waitFor(() -> "已订阅".contentEquals(row(tags, 0, R.id.subTag).getText()));
        assertEquals("已订阅", row(tags, 0, R.id.subTag).getText().toString());

        // the tag's page knows the subscription, and ending it there shows in the editor on return
        ((View) row(tags, 0, R.id.tvTagName).getParent()).performClick();
        // The editor is paused and stopped before the label page is built, so the later restart
        // runs the editor's return path.
        editor.pause().stop();
        // The intent from the tag click is reused to build the label page, carrying whatever
        // extras the editor put into it.
        Intent page = shadowOf(activity).getNextStartedActivity();
        LabelAggregationPageActivity label = Robolectric.buildActivity(LabelAggregationPageActivity.class, page).setup().get();
        ArticleDetailActivityTest.waitFor(() -> label.findViewById(R.id.iclContentHeader).getVisibility() == View.VISIBLE);
        ViewGroup subscribe = (ViewGroup) ((ViewGroup) label.findViewById(R.id.iclContentHeader)).getChildAt(2);
        ArticleDetailActivityTest.waitFor(() -> "已订阅".contentEquals(((TextView) subscribe.getChildAt(0)).getText()));
        assertEquals("已订阅", ((TextView) subscribe.getChildAt(0)).getText().toString());
        subscribe.performClick();
        ArticleDetailActivityTest.waitFor(() -> "+ 订阅".contentEquals(((TextView) subscribe.getChildAt(0)).getText()));
        // After the restart, the editor must show the cancellation made on the label page, which
        // is + 订阅.
        editor.restart().start().resume();
        ArticleDetailActivityTest.waitFor(() -> "+ 订阅".contentEquals(row(tags, 0, R.id.subTag).getText()));
        assertEquals("+ 订阅", row(tags, 0, R.id.subTag).getText().toString());

        ((View) row(categories, 1, R.id.tvCategory).getParent()).performClick();
        ArticleDetailActivityTest.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rvSubEditorTags)).getAdapter().getItemCount() == 2);
        assertEquals("外卖", row(activity.findViewById(R.id.rvSubEditorTags), 0, R.id.tvTagName).getText().toString());
        ((View) row(categories, 0, R.id.tvCategory).getParent()).performClick();
        ArticleDetailActivityTest.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rvSubEditorTags)).getAdapter().getItemCount() == 3);
        assertEquals("+ 订阅", row(activity.findViewById(R.id.rvSubEditorTags), 0, R.id.subTag).getText().toString());
    }
}
