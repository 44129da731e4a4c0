// Stands in for the initialization config (and its builder) of the NoHttp-style HTTP client the
// app calls, which no registry serves. The builder and the config are one object.
package net.http.client;

import android.content.Context;

import net.http.client.cache.CacheStore;
import net.http.client.cookie.CookieStore;

public class InitializationConfig {
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private CookieStore cookieStore;
    private CacheStore cacheStore;
    private URLConnectionNetworkExecutor executor = new URLConnectionNetworkExecutor();

    private InitializationConfig() {
    }

    /** Starts a config for the given context; timeouts default to 10 s each. */
    public static InitializationConfig newBuilder(Context context) {
        return new InitializationConfig();
    }

    /** Connect timeout in milliseconds. */
    public InitializationConfig connectionTimeout(int millis) {
        connectTimeout = millis;
        return this;
    }

    /** Read timeout in milliseconds. */
    public InitializationConfig readTimeout(int millis) {
        readTimeout = millis;
        return this;
    }

    /** Cookie store; without one no cookies are kept. */
    public InitializationConfig cookieStore(CookieStore store) {
        cookieStore = store;
        return this;
    }

    /** Cache store. */
    public InitializationConfig cacheStore(CacheStore store) {
        cacheStore = store;
        return this;
    }

    /** Network executor that opens the connections. */
    public InitializationConfig networkExecutor(URLConnectionNetworkExecutor networkExecutor) {
        executor = networkExecutor;
        return this;
    }

    /** Finishes the config. */
    public InitializationConfig build() {
        return this;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public CookieStore getCookieStore() {
        return cookieStore;
    }

    public URLConnectionNetworkExecutor getExecutor() {
        return executor;
    }
}
