/*
 * Opens the nickname editor with a cached nickname. A blank entry must be refused. A padded entry
 * must be trimmed, saved to CacheDataSource, and must close the screen. find walks the view tree
 * to locate the text field and the save button by type and text, because the test uses no view ids
 * for them.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.normevio.common.data.CacheDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The nickname editor starts with the user's nickname, refuses an empty one and saves a new one. */
@RunWith(RobolectricTestRunner.class)
public class NickNameEditorActivityTest {

    /**
     * Depth-first search that returns the first view that is an instance of type and, when text is
     * not null, whose text matches exactly. A view is checked before its children. The text
     * comparison casts to TextView, so a non-null text only fits TextView types. Returns null when
     * nothing matches.
     */
    static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void savesTheEditedNickname() {
        CacheDataSource.setUserNickName("老王");
        NickNameEditorActivity activity = Robolectric.buildActivity(NickNameEditorActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        EditText field = (EditText) find(root, EditText.class, null);
        // The field is read only after idling, so any initial text the activity queued has been
        // applied.
        ShadowLooper.idleMainLooper();
        assertEquals("老王", field.getText().toString());

        // Two spaces are blank after trimming. The save must leave the cached name unchanged and
        // keep the screen open.
        field.setText("  ");
        find(root, TextView.class, "保存").performClick();
        assertEquals("老王", CacheDataSource.getUserNickName());
        assertFalse(activity.isFinishing());

        // The surrounding spaces are expected to be stripped, so the stored value is exactly 小李.
        field.setText(" 小李 ");
        find(root, TextView.class, "保存").performClick();
        assertEquals("小李", CacheDataSource.getUserNickName());
        assertTrue(activity.isFinishing());
    }
}
