package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.normevio.IndexActivity;
import com.normevio.base.data.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The update offer: ignoring it releases the waiting start screen and records when it was asked. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppTipDialogTest {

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
        ArticleDetailActivityTest.waitFor(() -> Settings.getLong("check_version_time") > 0);
        assertTrue(Settings.getLong("check_version_time") > 0);
    }

    @Test
    public void aForcedUpdateOffersOnlyToLeave() {
        Dialog dialog = open("2");
        View root = dialog.getWindow().getDecorView();
        assertEquals(null, button(root, "忽略"));
        assertTrue(button(root, "退出星讯") != null);
    }
}
