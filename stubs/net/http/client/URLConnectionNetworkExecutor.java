// Stands in for the network executor of the NoHttp-style HTTP client the app calls, which no
// registry serves: opens connections with the JDK's HttpURLConnection.
package net.http.client;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class URLConnectionNetworkExecutor {
    /**
     * Opens a connection to url with the given timeouts (milliseconds). URL.openConnection follows
     * the JVM's proxy settings (http.proxyHost/http.proxyPort).
     */
    public HttpURLConnection open(String url, int connectTimeout, int readTimeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        return connection;
    }
}
