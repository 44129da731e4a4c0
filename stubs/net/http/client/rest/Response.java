// Stands in for the response of the NoHttp-style HTTP client the app calls, which no registry
// serves: the reply of a succeeded request or the exception of a failed one.
package net.http.client.rest;

public class Response<T> {
    private final T result;
    private final Exception exception;

    Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** The reply; null when the request failed. */
    public T get() {
        return result;
    }

    /** Why the request failed; null when it succeeded. */
    public Exception getException() {
        return exception;
    }
}
