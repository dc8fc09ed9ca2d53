package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.normevio.R;
import com.normevio.fragment.NormevioUntieWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web container opens the page it is given, or a topic's page from a link; back with no history closes it. */
@RunWith(RobolectricTestRunner.class)
public class NormevioUniteWebViewActivityTest {

    /**
     * The page lives in a fragment placed in flContent. The cast assumes the container holds this
     * fragment type.
     */
    private static NormevioUntieWebViewFragment page(NormevioUniteWebViewActivity activity) {
        return (NormevioUntieWebViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    @Test
    public void opensTheGivenPageAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormevioUniteWebViewActivity.class)
                .putExtra("name", "会议").putExtra("url", "http://127.0.0.1:9/m/meeting_88.html");
        NormevioUniteWebViewActivity activity = Robolectric.buildActivity(NormevioUniteWebViewActivity.class, intent).setup().get();
        // The assertion reads the URL the web view was told to load; the address only has to match
        // as a string.
        assertEquals("http://127.0.0.1:9/m/meeting_88.html", page(activity).getWebView().getUrl());
        // Back is sent straight to onKeyDown. Right after the first load there is no earlier page,
        // so the activity is expected to finish.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTopicLinkOpensTheTopicsPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("normevio://open?type=3&content_id=77"));
        intent.setClass(RuntimeEnvironment.getApplication(), NormevioUniteWebViewActivity.class);
        NormevioUniteWebViewActivity activity = Robolectric.buildActivity(NormevioUniteWebViewActivity.class, intent).setup().get();
        // With type 3 and content_id 77, the link is expected to map to the topic page built from
        // 77.
        assertEquals("http://m.newsportal.example/tc/77.html", page(activity).getWebView().getUrl());
    }
}
