// Stands in for an error kind of the NoHttp-style HTTP client the app calls, which no registry
// serves. Timeout: connecting or reading took longer than the configured timeout.
package a.f.a.i0;

public class h extends Exception {
    public h(String message, Throwable cause) {
        super(message, cause);
    }
}
