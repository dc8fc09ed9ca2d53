package com.normevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.normevio.activity.GuideActivity;
import com.normevio.host.RealAsyncQueryHandler;
import com.normevio.service.HttpService;
import com.normevio.settings.Settings;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BfdEndpoints;
import server.StandInServer;

/** The splash (IndexActivity) against the stand-in server: it moves on by itself, to the guide the first time, and reports its page to the analytics collector. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealAsyncQueryHandler.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the ad is read with BitmapFactory.decodeFile
@SuppressWarnings("unchecked")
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

    /** Starts the splash and runs it (it waits 3.5 s on its own thread) until it opens a screen and closes. */
    private Intent nextScreen() throws InterruptedException {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                assertTrue(controller.get().isFinishing());
                controller.pause().stop().destroy();
                return next;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the splash did not move on");
    }

    @Test
    public void firstStartMovesOnToTheGuideAndReportsTheSplashPage() throws Exception {
        assertEquals(GuideActivity.class.getName(), nextScreen().getComponent().getClassName());
        // the analytics key is the manifest's BFD_APPKEY (the splash names none)
        List<JsonObject> batches = (List<JsonObject>) server.data().state().get(BfdEndpoints.BATCHES);
        for (int i = 0; i < 100 && !batches.toString().contains("初始页"); i++) Thread.sleep(50);
        assertTrue(batches.toString().contains("初始页"));
        assertEquals("normevio", batches.get(0).get("appkey").getAsString());
    }

    @Test
    public void laterStartsMoveOnToTheHeadlines() throws Exception {
        Settings.putString(app.getContentResolver(), "isNeedGuide", "no");
        assertEquals(HeaderlineNewsActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
