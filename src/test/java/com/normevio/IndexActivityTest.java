package com.normevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.normevio.activity.GuideActivity;
import com.normevio.host.RealAsyncQueryHandler;
import com.normevio.service.HttpService;
import com.normevio.settings.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/** The splash (IndexActivity) against the stand-in server: it moves on by itself, to the guide the first time. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealAsyncQueryHandler.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the ad is read with BitmapFactory.decodeFile
public class IndexActivityTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.startForApp();
        app = RuntimeEnvironment.getApplication();
        // bindService hands the screen the running HttpService, as on a device
        HttpService service = Robolectric.setupService(HttpService.class);
        Intent bind = new Intent(app, HttpService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
    }

    @After
    public void tearDown() {
        System.clearProperty("normevio.server");
        server.stop();
    }

    /** Starts the splash and runs it (it waits 3.5 s on its own thread) until it opens a screen. */
    private Intent nextScreen() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(IndexActivity.class).setup().get();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                assertTrue(splash.isFinishing());
                return next;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the splash did not move on");
    }

    @Test
    public void firstStartMovesOnToTheGuide() throws Exception {
        assertEquals(GuideActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void laterStartsMoveOnToTheHeadlines() throws Exception {
        Settings.putString(app.getContentResolver(), "isNeedGuide", "no");
        assertEquals(HeaderlineNewsActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
