/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache): no local caching proxy runs
 * here, so the URL to play is the URL itself.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        return url;
    }
}
