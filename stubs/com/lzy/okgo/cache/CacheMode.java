// Stand-in for OkGo's CacheMode. The app asks for NO_CACHE: every request goes to the network.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
