// Stands in for the simple (String) request of the NoHttp-style HTTP client the app calls, which no
// registry serves: the reply body is delivered as text.
package net.http.client.simple;

import net.http.client.RequestMethod;
import net.http.client.rest.Request;

public class SimpleRequest extends Request<String> {
    public SimpleRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected String parse(String body) {
        return body;
    }
}
