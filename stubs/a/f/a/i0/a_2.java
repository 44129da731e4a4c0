// Stands in for an error kind of the NoHttp-style HTTP client the app calls, which no registry
// serves. Network error: the connection broke or the reply could not be read.
package a.f.a.i0;

public class a_2 extends Exception {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
