// Stands in for the initialization config (and its builder) of the NoHttp-style HTTP client the
// app calls, which no registry serves. The builder and the config are one object.
package a.f.a;

import android.content.Context;

public class l {
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private a.f.a.e0.d_2 cookieStore;
    private a.f.a.f0.d_2 cacheStore;
    private b0 executor = new b0();

    private l() {
    }

    /** Starts a config for the given context; timeouts default to 10 s each. */
    public static l m(Context context) {
        return new l();
    }

    /** Connect timeout in milliseconds. */
    public l p(int millis) {
        connectTimeout = millis;
        return this;
    }

    /** Read timeout in milliseconds. */
    public l t(int millis) {
        readTimeout = millis;
        return this;
    }

    /** Cookie store; without one no cookies are kept. */
    public l o(a.f.a.e0.d_2 store) {
        cookieStore = store;
        return this;
    }

    /** Cache store. */
    public l q(a.f.a.f0.d_2 store) {
        cacheStore = store;
        return this;
    }

    /** Network executor that opens the connections. */
    public l s(b0 networkExecutor) {
        executor = networkExecutor;
        return this;
    }

    /** Finishes the config. */
    public l n() {
        return this;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public a.f.a.e0.d_2 getCookieStore() {
        return cookieStore;
    }

    public b0 getExecutor() {
        return executor;
    }
}
