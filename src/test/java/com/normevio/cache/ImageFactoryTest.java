/*
 * Loads an image from StandInServer through ImageFactory, then checks where it comes from as
 * sources drop away. First the same factory answers from memory; after the server stops and the
 * bitmaps are recycled, a new factory finds the downloaded file on disk. NATIVE graphics mode lets
 * the checks see the bitmaps' real width and height.
 */
package com.normevio.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/** The older screens' image cache (BaseActivityForList's inflateImage family) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFactoryTest {

    @Test
    public void aDownloadedImageIsKeptInMemoryThenOnDisk() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start();
        ImageInfo info = new ImageInfo(server.url() + "/images/focus_40x30.png", System.currentTimeMillis());
        ImageFactory factory = new ImageFactory(context);
        // A new factory holds nothing for this image before the download.
        assertNull(factory.getCachedImage(info));
        Bitmap loaded = factory.loadAsynchronousImage(info, "yes");
        assertEquals(40, loaded.getWidth());
        // The same Bitmap object comes back from memory, not a second decode.
        assertSame(loaded, factory.getCachedImage(info));

        // the server is gone and the memory dropped: the file downloaded before still serves it
        server.stop();
        factory.recycleBitmaps();
        // A second factory starts with an empty memory cache, so the height below can only come
        // from the file on disk.
        ImageFactory next = new ImageFactory(context);
        assertNull(next.getCachedImage(info));
        assertEquals(30, next.loadAsynchronousImage(info, "yes").getHeight());
        assertNotNull(next.getCacheLocaleImage(info));
    }
}
