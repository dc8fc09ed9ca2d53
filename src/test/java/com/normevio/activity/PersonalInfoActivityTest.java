/*
 * Checks the profile's nickname row. It shows the cached nickname, and clicking it starts the
 * nickname editor. A NICK_NAME_CHANGED event posted through RxManager then updates the shown name
 * without restarting the screen.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.rx.RxManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The profile shows the user's nickname; its row opens the editor, and a saved name shows here. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    @After
    public void clearUser() {
        // Resets the cached nickname so later tests do not start with this one.
        CacheDataSource.setUserNickName(null);
    }

    @Test
    public void nicknameRowOpensTheEditorAndShowsTheSavedName() {
        CacheDataSource.setUserNickName("老王");
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        ViewGroup row = activity.findViewById(R.id.rlNickName);
        // The nickname text is expected at index 1 of the row.
        TextView name = (TextView) row.getChildAt(1);
        ShadowLooper.idleMainLooper();
        assertEquals("老王", name.getText().toString());

        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NickNameEditorActivity.class.getName(), started.getComponent().getClassName());

        // The event is posted from a new RxManager, not one held by the activity. The screen must
        // still receive it once the main looper runs.
        new RxManager().post("NICK_NAME_CHANGED", "小李");
        ShadowLooper.idleMainLooper();
        assertEquals("小李", name.getText().toString());
    }
}
