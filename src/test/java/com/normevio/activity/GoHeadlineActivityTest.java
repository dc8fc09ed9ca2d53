/*
 * Drives the headline submission form against a local StandInServer. The test builds
 * GoHeadlineActivity with an industry extra and hands it a picked picture as a crop result. It
 * then waits for the upload to yield an image address under the server's base URL. The form is
 * submitted twice: first with a short phone number, which must leave the activity open, then with
 * an eleven-digit one, which must let it finish. The server is started before each test and
 * stopped after it, and the normevio.server property the test reads the base URL from is cleared.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.normevio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;

/** The headline form uploads a picked picture and closes once the server takes the filled form. */
@RunWith(RobolectricTestRunner.class)
public class GoHeadlineActivityTest {

    /**
     * Passed to onActivityResult as the request code, so it has to equal the code the activity
     * treats as its crop result for the upload to start.
     */
    private static final int REQUEST_CROP = 0x5102;  // the image picker's crop request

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
    public void aPictureIsUploadedAndTheFilledFormIsTaken() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoHeadlineActivity.class).putExtra("industry", "零售");
        GoHeadlineActivity activity = Robolectric.buildActivity(GoHeadlineActivity.class, intent).setup().get();

        File picture = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A few bytes are enough, because the test only checks that an uploaded address came
            // back, not what the picture holds.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // Tapping the add-picture view first puts the activity where a real pick would start; the
        // picker's answer is then injected directly as a file URI.
        activity.findViewById(R.id.ivAddPicture).performClick();
        activity.onActivityResult(REQUEST_CROP, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload runs asynchronously, so the test waits until getImages holds one entry before
        // checking its prefix and that the picture list shows exactly one row.
        ArticleDetailActivityTest.waitFor(() -> activity.getImages().size() == 1);
        assertTrue(activity.getImages().get(0).startsWith(System.getProperty("normevio.server")));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvPicture)).getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.etName)).setText("王经理");
        ((EditText) activity.findViewById(R.id.etContent)).setText("社区超市开了夜间自提点");
        ((EditText) activity.findViewById(R.id.etPhone)).setText("1380000");
        activity.findViewById(R.id.tvSubmit).performClick();
        // The first phone number has only seven digits, so the submit must be refused and the
        // activity must not be finishing.
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.etPhone)).setText("13800000000");
        activity.findViewById(R.id.tvSubmit).performClick();
        // The accepted submit goes through the server, so finishing is awaited rather than checked
        // at once.
        ArticleDetailActivityTest.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
