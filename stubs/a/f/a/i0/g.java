// Stands in for an error kind of the NoHttp-style HTTP client the app calls, which no registry
// serves. Connect error: the connection was refused or the host unreachable.
package a.f.a.i0;

public class g extends Exception {
    public g(String message, Throwable cause) {
        super(message, cause);
    }
}
