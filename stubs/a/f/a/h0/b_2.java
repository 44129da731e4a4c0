// Stands in for the simple-request listener of the NoHttp-style HTTP client the app calls, which no
// registry serves: the request listener for String replies.
package a.f.a.h0;

import a.f.a.k0.h;

public interface b_2 extends h<String> {
}
