// Stands in for the simple (String) request of the NoHttp-style HTTP client the app calls, which no
// registry serves: the reply body is delivered as text.
package a.f.a.h0;

import a.f.a.k0.j;
import a.f.a.x;

public class d_2 extends j<String> {
    public d_2(String url, x method) {
        super(url, method);
    }

    @Override
    protected String parse(String body) {
        return body;
    }
}
