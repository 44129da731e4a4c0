// Stands in for the simple-request listener of the NoHttp-style HTTP client the app calls, which no
// registry serves: the request listener for String replies.
package net.http.client.simple;

import net.http.client.rest.OnResponseListener;

public interface SimpleResponseListener extends OnResponseListener<String> {
}
