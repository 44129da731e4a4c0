// Stands in for the cache store of the NoHttp-style HTTP client the app calls, which no registry
// serves. It keeps the enable flag; the client sends only POSTs, whose replies are not cached.
package net.http.client.cache;

import android.content.Context;

public class CacheStore {
    private boolean enabled;

    public CacheStore(Context context) {
    }

    /** Turns the cache on or off. */
    public CacheStore setEnable(boolean enable) {
        enabled = enable;
        return this;
    }
}
