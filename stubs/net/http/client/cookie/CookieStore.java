// Stands in for the cookie store of the NoHttp-style HTTP client the app calls, which no registry
// serves: keeps cookies in memory while it is enabled.
package net.http.client.cookie;

import android.content.Context;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CookieStore {
    private final CookieManager cookies = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
    private boolean enabled;

    public CookieStore(Context context) {
    }

    /** Turns keeping cookies on or off. */
    public CookieStore setEnable(boolean enable) {
        enabled = enable;
        return this;
    }

    /** Puts the cookies kept for uri on the connection. */
    public void load(URI uri, HttpURLConnection connection) throws IOException {
        if (!enabled) {
            return;
        }
        List<String> kept = cookies.get(uri, Collections.<String, List<String>>emptyMap()).get("Cookie");
        if (kept != null && !kept.isEmpty()) {
            connection.setRequestProperty("Cookie", String.join("; ", kept));
        }
    }

    /** Keeps the cookies a reply from uri sets. */
    public void save(URI uri, Map<String, List<String>> replyHeaders) throws IOException {
        if (enabled) {
            cookies.put(uri, replyHeaders);
        }
    }
}
