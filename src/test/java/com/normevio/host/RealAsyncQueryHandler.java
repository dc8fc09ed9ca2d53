package com.normevio.host;

import android.content.AsyncQueryHandler;

import org.robolectric.annotation.Implements;

/**
 * Host setting: AsyncQueryHandler runs as on a device. Robolectric's own shadow of it answers every
 * query inside the start...() call, so onQueryComplete runs before the caller's next line; on a
 * device the answer comes later, from the handler's worker thread through the caller's looper, and
 * the older screens rely on that (HeaderlineNewsActivity starts its channel queries in onCreate
 * before it finds its views). This shadow implements nothing, so the framework's own code runs.
 * Use: @Config(shadows = RealAsyncQueryHandler.class).
 */
@Implements(AsyncQueryHandler.class)
public class RealAsyncQueryHandler {
}
