/*
 * Runs MainActivity against a local StandInServer in three scenarios. On a plain start the tab bar
 * holds five tabs, and the headline pager's channel "0" fragment lists twelve articles. Tapping
 * the second tab then shows its entry list and changes that tab's label color. A dialog fragment
 * tagged TDialog must survive recreate with its button text. A push extra carrying a page URL must
 * start WebViewActivity once, and not again after recreate.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.ChannelPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import server.StandInServer;

/** The home screen opens on the headline tab with the stand-in's articles on its first page, and a tab tap switches the page. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
    public void headlinesFirstThenTheTappedTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.mainTabs);
        assertEquals(5, tabs.getChildCount());
        ViewPager channels = activity.findViewById(R.id.vpChannels);
        // The pager adapter and the channel "0" fragment are created asynchronously, so both are
        // awaited before the fragment's view is read.
        ArticleDetailActivityTest.waitFor(() -> channels.getAdapter() != null && ((ChannelPagerAdapter) channels.getAdapter()).getFragments("0") != null);
        RecyclerView headlines = ((ChannelPagerAdapter) channels.getAdapter()).getFragments("0").getView().findViewById(R.id.rvList);
        // The articles arrive after the fragment exists, so the count of twelve is awaited on its
        // own.
        ArticleDetailActivityTest.waitFor(() -> headlines.getAdapter().getItemCount() == 12);
        assertEquals(12, headlines.getAdapter().getItemCount());
        // Measuring and laying out in a 480 by 2000 box creates the visible rows; without it
        // getChildAt(0) returns null.
        headlines.measure(0, 0);
        headlines.layout(0, 0, 480, 2000);
        assertEquals("社区超市试水夜间自提", ((TextView) headlines.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        tabs.getChildAt(1).performClick();
        // Idling runs the work the tab click posts to the main looper, and the following wait
        // covers an entries view that appears later still.
        shadowOf(Looper.getMainLooper()).idle();
        ArticleDetailActivityTest.waitFor(() -> activity.findViewById(R.id.llEntries) != null);
        ViewGroup entries = activity.findViewById(R.id.llEntries);
        assertEquals("活动报名", ((TextView) entries.getChildAt(0)).getText().toString());
        // The label is child 1 of the tab. The expected color is a fixed opaque ARGB value, so
        // changing that color in the app's resources fails this line.
        assertEquals(0xFF1D71DA, ((TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void pushHintStillShowsAfterARotation() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The dialog fragment appears some time after setup, so the test waits for it before
        // recreating. After recreate, controller.get() returns the new activity, whose fragment
        // manager is searched.
        ArticleDetailActivityTest.waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("TDialog") != null);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment hint = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("TDialog");
        // The restored fragment must still have its dialog built, with tvYes showing the
        // no_permission_setting string.
        assertEquals(controller.get().getString(R.string.no_permission_setting),
                ((TextView) hint.getDialog().findViewById(R.id.tvYes)).getText().toString());
    }

    @Test
    public void aPushOpensItsPageOnceEvenWhenTheHomeScreenIsRecreated() {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("JMessageExtra", "{\"normevioContent\":\"http://127.0.0.1:9/m/vote_1.html\"}");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, push).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(WebViewActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        // recreate rebuilds the activity from the same controller, so a second WebViewActivity
        // start here would mean the push had been handled twice.
        home.recreate();

        assertNull(app.getNextStartedActivity());
    }
}
