/*
 * Registers listeners on two RxManager instances, clears one, then posts from a third and idles
 * the main looper. Only the listener still registered under the posted tag receives the payload.
 */
package com.normevio.common.rx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Events between screens: each RxManager posts to one bus of the process. */
@RunWith(RobolectricTestRunner.class)
public class RxManagerTest {

    @Test
    public void postReachesOtherManagersButNotClearedOnes() {
        List<Object> received = new ArrayList<>();
        List<Object> afterClear = new ArrayList<>();
        RxManager listening = new RxManager();
        RxManager cleared = new RxManager();
        listening.on("UPLOAD_PICTURE", received::add);
        // Registered under another tag; if it fired, received would hold an extra entry and the
        // first check would fail.
        listening.on("LOGIN_OUT", o -> received.add("wrong tag"));
        cleared.on("UPLOAD_PICTURE", afterClear::add);
        cleared.clear();

        new RxManager().post("UPLOAD_PICTURE", "/sdcard/a.jpg");
        // Idled so events delivered through the main looper arrive before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("/sdcard/a.jpg"), received);
        assertEquals(List.of(), afterClear);
        // Cleared at the end so this listener does not stay on the shared bus.
        listening.clear();
    }
}
