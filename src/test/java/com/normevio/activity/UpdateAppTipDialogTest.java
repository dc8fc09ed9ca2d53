/*
 * Opens the update offer activity with a description, an apk url and an updateMode, then works
 * with the dialog it shows. In mode 1 the offer has an update button and an ignore button.
 * Ignoring sets IndexActivity.ACESSABLE_TOP to true and stores a positive check_version_time. A
 * failed download must also set the flag, without any uncaught exception. In mode 2 the ignore
 * button is absent and a quit button is offered. The mode 1 tests set ACESSABLE_TOP to false
 * first, so a true value can only come from the dialog.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.normevio.IndexActivity;
import com.normevio.base.data.Settings;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The update offer: ignoring it releases the waiting start screen and records when it was asked. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppTipDialogTest {

    /**
     * Depth-first search for the first Button whose text equals text. contentEquals compares
     * against the CharSequence directly, and null comes back when none matches.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Dialog open(String updateMode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateAppTipDialog.class)
                .putExtra("description", "修复若干问题").putExtra("url", "http://127.0.0.1:1/app.apk")
                .putExtra("version", "v3.2.0").putExtra("updateMode", updateMode);
        // The dialog is taken from ShadowDialog.getLatestDialog, the most recently shown dialog,
        // rather than from the activity.
        Robolectric.buildActivity(UpdateAppTipDialog.class, intent).setup();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ignoringReleasesTheStartScreen() throws Exception {
        IndexActivity.ACESSABLE_TOP.set(false);
        Dialog dialog = open("1");
        View root = dialog.getWindow().getDecorView();
        assertTrue(button(root, "更新") != null);
        button(root, "忽略").performClick();
        assertTrue(IndexActivity.ACESSABLE_TOP.get());
        // Waits until check_version_time holds a positive value, since it may be stored after the
        // click returns.
        ArticleDetailActivityTest.waitFor(() -> Settings.getLong("check_version_time") > 0);
        assertTrue(Settings.getLong("check_version_time") > 0);
    }

    @Test
    public void aFailedDownloadIsReportedWithoutACrash() throws Exception {
        IndexActivity.ACESSABLE_TOP.set(false);
        // The apk url points at loopback port 1, and the test expects the download from there to
        // fail.
        View root = open("1").getWindow().getDecorView();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Uncaught exceptions from any thread are collected here instead of ending the run, so a
        // crash on a download thread fails the final assertion. The previous handler is restored
        // in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            button(root, "更新").performClick();
            ArticleDetailActivityTest.waitFor(() -> {
                // Each check advances the main looper by 100 ms, so work posted after the failed
                // download can run and set the flag.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return IndexActivity.ACESSABLE_TOP.get();
            });
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertTrue(IndexActivity.ACESSABLE_TOP.get());
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void aForcedUpdateOffersOnlyToLeave() {
        // This test leaves ACESSABLE_TOP alone because it only checks which buttons exist in mode
        // 2.
        Dialog dialog = open("2");
        View root = dialog.getWindow().getDecorView();
        assertEquals(null, button(root, "忽略"));
        assertTrue(button(root, "退出星讯") != null);
    }
}
