// Stands in for the cache store of the NoHttp-style HTTP client the app calls, which no registry
// serves. It keeps the enable flag; the client sends only POSTs, whose replies are not cached.
package a.f.a.f0;

import android.content.Context;

public class d_2 {
    private boolean enabled;

    public d_2(Context context) {
    }

    /** Turns the cache on or off. */
    public d_2 c(boolean enable) {
        enabled = enable;
        return this;
    }
}
