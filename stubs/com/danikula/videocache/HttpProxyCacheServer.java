/*
 * Stand-in for the unserved library com.danikula.videocache: caches nothing; getProxyUrl hands
 * back the URL itself, so the player streams it directly.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    /** The URL to play for url: here url itself. */
    public String getProxyUrl(String url) {
        return url;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        /** Cache limit in bytes; no cache is kept here. */
        public Builder maxCacheSize(long maxCacheSize) {
            return this;
        }

        /** Cache limit in files; no cache is kept here. */
        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
