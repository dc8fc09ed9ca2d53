/*
 * Loads live updates from a local StandInServer into the rcvDetail list of two screens.
 * ConferenceLiveActivity, opened with caller_resource_id 301, must hold 22 entries. It must show a
 * day section at the first position after the header rows and another twelve positions later.
 * EventOrConferenceLiveActivity, opened with LIVE_TYPE 14 and LIVE_ID 401, must hold four entries
 * and show the event title beside its introduction. The server runs per test, and its property is
 * cleared after each one.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.normevio.R;
import com.normevio.common.view.ceil.RcvSectionAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** A meeting's live updates come from the stand-in server, newest first, under a heading per day. */
@RunWith(RobolectricTestRunner.class)
public class LiveScreensTest {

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
    public void aMeetingsUpdatesComeUnderTheirDays() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConferenceLiveActivity.class).putExtra("caller_resource_id", "301");
        ConferenceLiveActivity activity = Robolectric.buildActivity(ConferenceLiveActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcvDetail);
        // The adapter is set only once the server answers, so its presence marks the data as
        // loaded.
        ArticleDetailActivityTest.waitFor(() -> list.getAdapter() != null);
        RcvSectionAdapter adapter = (RcvSectionAdapter) list.getAdapter();
        assertEquals(22, adapter.getDatas().size());
        // Positions are offset by getHeadCount to skip header rows. The first wrapper after them
        // must be a section, and its day string is then compared.
        assertTrue(adapter.getWrapper(adapter.getHeadCount()).isSection());
        assertEquals("2026-12-16", ((com.normevio.bean.ConferenceLiveSection) adapter.getWrapper(adapter.getHeadCount()).getSection()).getSection());
        // The next section sits at the first section's position plus 12. If no other section falls
        // between them, the first day holds eleven updates (positions +1 to +11).
        assertTrue(adapter.getWrapper(adapter.getHeadCount() + 12).isSection());
    }

    @Test
    public void anEventsPageShowsTheEventAboveItsUpdates() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventOrConferenceLiveActivity.class)
                .putExtra("LIVE_TYPE", 14).putExtra("LIVE_ID", 401);
        EventOrConferenceLiveActivity activity = Robolectric.buildActivity(EventOrConferenceLiveActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcvDetail);
        ArticleDetailActivityTest.waitFor(() -> list.getAdapter() != null);
        // Four entries in the section adapter make up the event's updates.
        assertEquals(4, ((RcvSectionAdapter) list.getAdapter()).getDatas().size());
        // The title is child 1 of the introduction view's parent, so this check depends on the
        // order of views in that container.
        assertEquals("双十二品牌发布会", ((android.widget.TextView) ((android.view.ViewGroup) activity.findViewById(R.id.tvIntroduction).getParent()).getChildAt(1)).getText().toString());
    }
}
