// Stands in for the simple-request queue of the NoHttp-style HTTP client the app calls, which no
// registry serves: a request queue, adding with add(what, request, listener).
package net.http.client.simple;

import net.http.client.rest.RequestQueue;

public class SimpleRequestQueue extends RequestQueue {
    public SimpleRequestQueue(int threadPoolSize) {
        super(threadPoolSize);
    }
}
