// Stands in for an error kind of the NoHttp-style HTTP client the app calls, which no registry
// serves. Unknown host: the host name could not be resolved.
package a.f.a.i0;

public class f extends Exception {
    public f(String message, Throwable cause) {
        super(message, cause);
    }
}
