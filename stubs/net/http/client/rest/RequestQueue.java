// Stands in for the request queue of the NoHttp-style HTTP client the app calls, which no registry
// serves. Requests run on the queue's worker threads; listeners are called on the main thread.
package net.http.client.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService workers;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Requests added and not yet delivered. */
    private final Set<Request<?>> pending = ConcurrentHashMap.newKeySet();
    private volatile boolean stopped;

    public RequestQueue(int threadPoolSize) {
        workers = Executors.newFixedThreadPool(threadPoolSize, runnable -> {
            Thread thread = new Thread(runnable, "http-worker");
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Adds request under what. On the main thread the listener gets onStart, then onSucceed
     * or onFailed, then onFinish; a request canceled meanwhile delivers nothing more. A
     * stopped queue takes no more requests.
     */
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (stopped) {
            return;
        }
        pending.add(request);
        workers.execute(() -> run(what, request, listener));
    }

    private <T> void run(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (request.isCanceled()) {
            pending.remove(request);
            return;
        }
        mainHandler.post(() -> {
            if (!request.isCanceled()) {
                listener.onStart(what);
            }
        });
        T result = null;
        Exception exception = null;
        try {
            result = request.execute();
        } catch (Exception e) {
            exception = e;
        }
        final Response<T> response = new Response<>(result, exception);
        mainHandler.post(() -> {
            // removed only now, so that canceling by tag up to delivery still stops it
            pending.remove(request);
            if (request.isCanceled()) {
                return;
            }
            if (response.getException() == null) {
                listener.onSucceed(what, response);
            } else {
                listener.onFailed(what, response);
            }
            listener.onFinish(what);
        });
    }

    /** Cancels every request added with the given cancel tag. */
    public void cancelByTag(Object tag) {
        for (Request<?> request : pending) {
            Object requestTag = request.getTag();
            if (requestTag != null && requestTag.equals(tag)) {
                request.cancel();
            }
        }
    }

    /** Cancels every request added. */
    public void cancelAll() {
        for (Request<?> request : pending) {
            request.cancel();
        }
    }

    /** Stops the queue: cancels its requests, ends its worker threads and takes no more requests. */
    public void stop() {
        stopped = true;
        cancelAll();
        workers.shutdownNow();
    }
}
