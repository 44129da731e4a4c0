// Stands in for the response of the NoHttp-style HTTP client the app calls, which no registry
// serves: the reply of a succeeded request or the exception of a failed one.
package a.f.a.k0;

public class m<T> {
    private final T result;
    private final Exception exception;

    m(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** The reply; null when the request failed. */
    public T get() {
        return result;
    }

    /** Why the request failed; null when it succeeded. */
    public Exception e() {
        return exception;
    }
}
