/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache): no local caching proxy runs
 * here, so the URL to play is the URL itself; when the system property peiyou.backend names a base address (the
 * setting that points the app's HTTP clients at this machine), it keeps its path and goes there.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        String backend = System.getProperty("peiyou.backend");
        if (backend == null) {
            return url;
        }
        Uri base = Uri.parse(backend);
        return Uri.parse(url).buildUpon().scheme(base.getScheme()).encodedAuthority(base.getEncodedAuthority()).build().toString();
    }
}
