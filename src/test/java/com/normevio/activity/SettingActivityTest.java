/*
 * Writes a 4096-byte file into the app cache before the settings page is shown. Checks that the
 * cache row shows that size and the version row shows 1.0. Clicking the cache row must delete the
 * file and show a size of zero. valueOf finds a value text by the label text just before it in the
 * same parent.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** The settings page shows the cache size and the version, and its clear-cache row empties the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** The text view that follows the one reading label, in the same row. */
    static TextView valueOf(View view, String label) {
        // Depth-first. In each group, a TextView whose text equals label returns its next sibling;
        // otherwise that child's subtree is searched. If the label is the group's last child,
        // getChildAt(i + 1) returns null. Returns null when no label matches.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView && label.equals(((TextView) child).getText().toString())) {
                    return (TextView) group.getChildAt(i + 1);
                }
                TextView found = valueOf(child, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsCacheSizeAndVersionAndClearsTheCache() throws Exception {
        // This first activity is only created to get a Context for getCacheDir. The file has to
        // exist before the second activity is set up, because the size is expected to show on
        // start.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).create().get();
        File cached = new File(activity.getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        TextView size = valueOf(root, "清除缓存");
        // Formatter.formatFileSize gives the same locale-dependent text the screen should show for
        // 4096 bytes, so the units are not hard-coded.
        assertEquals(Formatter.formatFileSize(activity, 4096), size.getText().toString());
        assertEquals("1.0", valueOf(root, "当前版本").getText().toString());

        ((View) size.getParent()).performClick();
        // Idling runs the work the click queued before the file and the text are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(cached.exists());
        assertEquals(Formatter.formatFileSize(activity, 0), size.getText().toString());
    }
}
