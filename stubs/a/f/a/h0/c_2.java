// Stands in for the simple-request queue of the NoHttp-style HTTP client the app calls, which no
// registry serves: a request queue, add(what, request, listener) being a(...).
package a.f.a.h0;

import a.f.a.k0.l;

public class c_2 extends l {
    public c_2(int threadPoolSize) {
        super(threadPoolSize);
    }
}
