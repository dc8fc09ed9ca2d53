/*
 * Fills the report request form in two steps. With content alone, the send button must leave the
 * page open. Once a contact is added, the StandInServer takes the request and the page must
 * finish.
 */
package com.normevio.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.normevio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A report request needs content and a contact; a complete one is taken by the stand-in and closes the page. */
@RunWith(RobolectricTestRunner.class)
public class SeekingReportActivityTest {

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
    public void sendsACompleteRequestOnly() throws Exception {
        SeekingReportActivity activity = Robolectric.buildActivity(SeekingReportActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.content)).setText("新品发布会");
        // Only the content is filled in, so the click must be refused and the activity stays open.
        activity.findViewById(R.id.business_subscribe).performClick();
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.contact_information)).setText("13800000000");
        activity.findViewById(R.id.business_subscribe).performClick();
        // The wait uses activity::isFinishing as its condition, because the page closes only after
        // the request completes.
        ArticleDetailActivityTest.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
