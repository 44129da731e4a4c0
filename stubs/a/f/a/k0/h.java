// Stands in for the request listener of the NoHttp-style HTTP client the app calls, which no
// registry serves. The queue calls it on the main thread: b, then a or d, then c.
package a.f.a.k0;

public interface h<T> {
    /** The request for what succeeded; response.get() is the reply. */
    void a(int what, m<T> response);

    /** The request for what started. */
    void b(int what);

    /** The request for what finished, after a or d. */
    void c(int what);

    /** The request for what failed; response.e() is the reason. */
    void d(int what, m<T> response);
}
