/*
 * Exercises MainActivity against a local StandInServer. The fourth tab loads the discover page
 * into rvFind with seven rows; their nested lists are filled only after layout, and one row's more
 * button starts VoteListActivity. A second test opens the screen twice to check what startup
 * shows. The first run shows one dialog that is not an AlertDialog, plus the guide button. After
 * notifications are switched off, the second run shows one AlertDialog and no guide button. The
 * open helper and the showing filter serve that second test.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The home screen: its discover tab (the stand-in's discover page, a section a row, a section's
 * "more"), and what opening it shows (one notification prompt, the guide until its button).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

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
    public void theDiscoverTabShowsTheSectionsAndMoreOpensTheirList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.mainTabs)).getChildAt(3).performClick();
        ArticleDetailActivityTest.waitFor(() -> activity.findViewById(R.id.rvFind) != null
                && ((RecyclerView) activity.findViewById(R.id.rvFind)).getAdapter() != null);
        RecyclerView page = activity.findViewById(R.id.rvFind);
        assertEquals(7, page.getAdapter().getItemCount());
        // RecyclerView creates rows only when laid out. The page is measured and laid out in a
        // tall 480 by 4000 box, the main looper is drained so posted work runs, and layout is
        // repeated so rows bound during that idle get positions before getChildAt reads them.
        page.measure(0, 0);
        page.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        page.layout(0, 0, 480, 4000);
        // Row 0 holds the hot list with three laid-out children, and row 3 holds the question
        // list; both are read through getChildAt, which sees only laid-out rows.
        RecyclerView hot = page.getChildAt(0).findViewById(R.id.rvFindHot);
        assertEquals(3, hot.getChildCount());
        assertEquals("外卖平台调整配送费规则", ((TextView) hot.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView questions = page.getChildAt(3).findViewById(R.id.rvFindQuestion);
        assertEquals("年货节备货量怎么估？", ((TextView) questions.getChildAt(1).findViewById(R.id.tvQuestionTitle)).getText().toString());

        // Row 2's more button must start VoteListActivity, checked by the class name of the next
        // started intent.
        page.getChildAt(2).findViewById(R.id.tvFindMore).performClick();
        assertEquals(VoteListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the screen, waits for init's answer and lets the screen's own check (after 500 ms) run. */
    private static ActivityController<MainActivity> open() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // discoverNavBeanArrayList is filled from the init answer, so a non-empty list means the
        // server replied. Idling one simulated second runs the delayed check without real
        // sleeping.
        ArticleDetailActivityTest.waitFor(() -> !controller.get().discoverNavBeanArrayList.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    /**
     * ShadowDialog.getShownDialogs also returns dialogs that were dismissed, so only those still
     * showing are collected.
     */
    private static List<Dialog> showing() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    @Test
    public void thePushHintOrElseThePermissionPromptAndTheGuideOnce() throws Exception {
        ActivityController<MainActivity> first = open();
        assertEquals(1, showing().size());
        assertFalse(showing().get(0) instanceof AlertDialog);
        // The guide button exists on the first open. Tapping it before the first screen is
        // destroyed is what the second open relies on, since there the button must be absent.
        assertNotNull(first.get().findViewById(R.id.guide_news_btn));
        first.get().findViewById(R.id.guide_news_btn).performClick();
        first.pause().stop().destroy();

        // the push hint waits for its period; with the notifications switched off the screen asks for them
        shadowOf(first.get().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ActivityController<MainActivity> second = open();
        // With notifications off, the single showing dialog must now be an AlertDialog, and the
        // guide button must be gone.
        assertEquals(1, showing().size());
        assertTrue(showing().get(0) instanceof AlertDialog);
        assertNull(second.get().findViewById(R.id.guide_news_btn));
    }
}
