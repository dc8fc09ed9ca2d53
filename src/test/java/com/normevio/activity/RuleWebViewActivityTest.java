/*
 * Starts the rules page with a title and a url. Checks that its ProgressWebView was given that
 * url, and that clicking the third child of the bar above the web view reloads the page once.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.normevio.R;
import com.normevio.widget.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The rules page loads the page it is given and loads it again on refresh. */
@RunWith(RobolectricTestRunner.class)
public class RuleWebViewActivityTest {

    @Test
    public void loadsThePageAndReloadsOnRefresh() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RuleWebViewActivity.class)
                .putExtra("title", "积分规则").putExtra("url", "http://127.0.0.1:9/m/rules.html");
        RuleWebViewActivity activity = Robolectric.buildActivity(RuleWebViewActivity.class, intent).setup().get();
        // Idling first lets a load the activity queued reach the web view before its URL is read.
        ShadowLooper.idleMainLooper();
        ProgressWebView page = activity.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:9/m/rules.html", page.getUrl());

        // The bar is the first child of the web view's parent. Its child at index 2 is taken as
        // the refresh control, found purely by position.
        android.view.ViewGroup bar = (android.view.ViewGroup) ((android.view.ViewGroup) page.getParent()).getChildAt(0);
        bar.getChildAt(2).performClick();
        // Robolectric's shadow counts reload calls. A count of 1 means the single click caused
        // exactly one reload.
        assertEquals(1, shadowOf(page).getReloadInvocations());
    }
}
