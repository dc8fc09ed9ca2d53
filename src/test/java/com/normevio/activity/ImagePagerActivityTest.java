/*
 * Checks ImagePagerActivity with two fixed image URLs on a port no server in this file listens on,
 * so no picture has to load. The pager holds one page per URL, and the indicator reads position
 * over count. The third child of the pager bar opens WebViewActivity with comment_url passed on as
 * url. A second test presses back before the first layout and expects the activity to finish.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.normevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The gallery pages through the article's pictures, counts them and opens the article's comments. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

    @Test
    public void pagesThePicturesAndOpensTheComments() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putStringArrayListExtra("image_urls", new ArrayList<>(Arrays.asList(
                        "http://127.0.0.1:9/images/a.png", "http://127.0.0.1:9/images/b.png")))
                .putExtra("image_index", 0)
                .putExtra("comment_url", "http://127.0.0.1:9/m/comment_5012.html");
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // With image_index 0 and two URLs, the indicator reads 1/2, showing the index one-based.
        assertEquals("1/2", ((TextView) activity.findViewById(R.id.indicator)).getText().toString());

        android.view.ViewGroup bar = activity.findViewById(R.id.llPagerBar);
        // The test relies on child 2 of llPagerBar being the comments entry, so reordering the
        // bar's views breaks it.
        bar.getChildAt(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // The comment address must arrive unchanged under the url extra.
        assertEquals("http://127.0.0.1:9/m/comment_5012.html", started.getStringExtra("url"));
    }

    @Test
    public void backRightAfterOpeningClosesTheGallery() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putStringArrayListExtra("image_urls", new ArrayList<>(Arrays.asList("http://127.0.0.1:9/images/a.png")))
                .putExtra("image_index", 0);
        // Resumed but not yet laid out, so the enter animation has not been built.
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).create().start().resume().get();

        // Back must finish the activity even though no enter animation exists yet to reverse.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
