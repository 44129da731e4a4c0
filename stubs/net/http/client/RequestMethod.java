// Stands in for the request-method enum of the NoHttp-style HTTP client the app calls, which no
// registry serves. The app sends only form-encoded POSTs.
package net.http.client;

public enum RequestMethod {
    POST
}
