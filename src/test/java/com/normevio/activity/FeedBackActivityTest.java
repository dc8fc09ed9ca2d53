/*
 * A Robolectric test of the feedback page against a StandInServer. It posts three UPLOAD_PICTURE
 * events through RxManager and expects three pictures and a hidden add button. A send tapped with
 * no content does not close the page; a send tapped after text is entered does close it once the
 * request finishes.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.normevio.R;
import com.normevio.common.rx.RxManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** Feedback takes at most three pictures and is sent only with content; the stand-in takes it and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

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
    public void threePicturesHideTheAddButtonAndContentIsNeeded() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView pictures = activity.findViewById(R.id.rvPicture);
        for (int i = 1; i <= 3; i++) {
            // Each picture is a URL under the server's address, posted as an UPLOAD_PICTURE event;
            // the page is expected to add each one to its picture list.
            new RxManager().post("UPLOAD_PICTURE", server.toString() + "/images/p" + i + ".png");
        }
        // Delivers the posted events on the main looper before the picture count is read.
        ShadowLooper.idleMainLooper();
        assertEquals(3, pictures.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ivAddPicture).getVisibility());

        // With the text box empty, tapping send must leave the page open.
        activity.findViewById(R.id.feedback_tv).performClick();
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.feedback_edt)).setText("列表页偶尔加载不出来");
        activity.findViewById(R.id.feedback_tv).performClick();
        // With content entered, the page finishes only after the server accepts the feedback, so
        // the test waits for it.
        ArticleDetailActivityTest.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
