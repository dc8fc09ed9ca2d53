/*
 * Renders InvitationActivity for order 5001 as user 1001 against a local StandInServer. The letter
 * is filled from the response: a salutation in its first child and the meeting name in its second.
 * Sharing opens a list dialog with three entries. Downloading, given fake storage stats and the
 * image permission, saves exactly one non-empty file and shows a custom success toast. Each test
 * sets the user id, and the after-hook resets it to null.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.common.data.CacheDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.StandInServer;

/** The invitation letter names the order's guest and meeting; share offers three platforms. */
@RunWith(RobolectricTestRunner.class)
public class InvitationActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("normevio.server");
        // setUserId is a static call, so without this reset the id would carry over into later
        // tests run in the same JVM.
        CacheDataSource.setUserId(null);
    }

    @Test
    public void showsTheLetterAndOffersToShareIt() throws Exception {
        CacheDataSource.setUserId("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvitationActivity.class)
                .putExtra("INTENT_ORDER_NUMBER", "5001");
        InvitationActivity activity = Robolectric.buildActivity(InvitationActivity.class, intent).setup().get();
        // The letter is child 1 of rlRoot; its children 0 and 1 hold the salutation and the
        // meeting name.
        android.view.ViewGroup letter = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(R.id.rlRoot)).getChildAt(1);
        // The letter is filled only after the order response arrives. The test waits for the
        // meeting name, then reads the salutation.
        ArticleDetailActivityTest.waitFor(() -> "全球零售创新大会".equals(((TextView) letter.getChildAt(1)).getText().toString()));
        assertEquals("尊敬的 王小明：", ((TextView) letter.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.tvShare).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The share dialog's list must offer exactly three entries.
        assertEquals(3, dialog.getListView().getAdapter().getCount());
    }

    @Test
    public void downloadSavesTheLetterAsAPicture() throws Exception {
        CacheDataSource.setUserId("1001");
        // Registers 1000 blocks, all free and available, for the external storage directory, so
        // any free-space query on it sees room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        // Granting the image permission up front keeps the save from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvitationActivity.class)
                .putExtra("INTENT_ORDER_NUMBER", "5001");
        InvitationActivity activity = Robolectric.buildActivity(InvitationActivity.class, intent).setup().get();

        activity.findViewById(R.id.tvDown).performClick();
        // The plain toast text must not be the failure message. The success message is read from
        // child 1 of the toast's custom view.
        assertNotEquals("保存失败", ShadowToast.getTextOfLatestToast());
        LinearLayout toast = (LinearLayout) ShadowToast.getLatestToast().getView();
        assertEquals("保存成功", ((TextView) toast.getChildAt(1)).getText().toString());
        // Exactly one saved file with some bytes in it shows that the letter was drawn and written
        // out.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "ebrun_article").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
