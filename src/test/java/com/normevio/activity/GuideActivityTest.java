/*
 * Checks the last page of GuideActivity. The pager must hold three pages, and from the last one
 * the turn-next button stores "no" under isNeedGuide, starts the headline news screen by class
 * name and finishes the guide.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.normevio.R;
import com.normevio.settings.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The guide pages through its pages; the last page's button marks the guide seen and opens the headlines. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void lastPageEntersTheHeadlinesAndIsNotShownAgain() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpViewPager);
        assertEquals(3, pager.getAdapter().getCount());

        // Jumps to index 2, the last of the three pages, without smooth scrolling. Idling the main
        // looper then lets the page change settle before the button is tapped.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.guide_turn_next).performClick();

        assertEquals("no", Settings.getString(activity.getContentResolver(), "isNeedGuide"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.normevio.HeaderlineNewsActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
