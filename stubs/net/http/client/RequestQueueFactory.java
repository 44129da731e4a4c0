// Stands in for the entry point of the NoHttp-style HTTP client the app calls, which no registry
// serves: keeps the config and makes requests and queues.
package net.http.client;

import net.http.client.rest.Request;
import net.http.client.rest.RequestQueue;
import net.http.client.simple.SimpleRequest;
import net.http.client.simple.SimpleRequestQueue;

public class RequestQueueFactory {
    private static volatile InitializationConfig config = InitializationConfig.newBuilder(null);

    /** Initializes the client with config (timeouts, stores, executor) for all later requests. */
    public static void initialize(InitializationConfig initConfig) {
        config = initConfig;
    }

    public static InitializationConfig getConfig() {
        return config;
    }

    /** A request for url whose reply body is delivered as a String. */
    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new SimpleRequest(url, method);
    }

    /** A request queue running requests on threadPoolSize worker threads. */
    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }

    /** A queue for simple requests, on threadPoolSize worker threads. */
    public static SimpleRequestQueue newSimpleRequestQueue(int threadPoolSize) {
        return new SimpleRequestQueue(threadPoolSize);
    }
}
