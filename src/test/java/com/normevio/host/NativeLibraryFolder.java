package com.normevio.host;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;

/**
 * Host setting: the native library folder a device gives every app. Robolectric's ApplicationInfo
 * has no nativeLibraryDir, and SoLoader, which Fresco.initialize starts in the Application's
 * onCreate, opens it. Application.onCreate (the app's super.onCreate(), before its own lines)
 * gives the app a folder lib in its data directory when it has none. Robolectric's own
 * ShadowApplication stays in force. Registered for every test and the start command in
 * robolectric.properties.
 */
@Implements(Application.class)
public class NativeLibraryFolder extends ShadowApplication {

    @RealObject
    private Application application;

    @Implementation
    protected void onCreate() {
        ApplicationInfo info = application.getApplicationInfo();
        if (info.nativeLibraryDir == null) {
            File dir = new File(info.dataDir, "lib");
            dir.mkdirs();
            info.nativeLibraryDir = dir.getPath();
        }
    }
}
