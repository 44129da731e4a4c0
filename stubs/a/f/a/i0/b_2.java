// Stands in for an error kind of the NoHttp-style HTTP client the app calls, which no registry
// serves. Server error: the server answered with a status other than 2xx.
package a.f.a.i0;

public class b_2 extends Exception {
    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}
