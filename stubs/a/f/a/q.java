// Stands in for the entry point of the NoHttp-style HTTP client the app calls, which no registry
// serves: keeps the config and makes requests and queues.
package a.f.a;

import a.f.a.h0.c_2;
import a.f.a.h0.d_2;
import a.f.a.k0.j;

public class q {
    private static volatile l config = l.m(null);

    /** Initializes the client with config (timeouts, stores, executor) for all later requests. */
    public static void B(l initConfig) {
        config = initConfig;
    }

    public static l getConfig() {
        return config;
    }

    /** A request for url whose reply body is delivered as a String. */
    public static j<String> p(String url, x method) {
        return new d_2(url, method);
    }

    /** A request queue running requests on threadPoolSize worker threads. */
    public static a.f.a.k0.l F(int threadPoolSize) {
        return new a.f.a.k0.l(threadPoolSize);
    }

    /** A queue for simple requests, on threadPoolSize worker threads. */
    public static c_2 D(int threadPoolSize) {
        return new c_2(threadPoolSize);
    }
}
