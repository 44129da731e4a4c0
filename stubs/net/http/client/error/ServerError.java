// Stands in for an error kind of the NoHttp-style HTTP client the app calls, which no registry
// serves. Server error: the server answered with a status other than 2xx.
package net.http.client.error;

public class ServerError extends Exception {
    public ServerError(String message, Throwable cause) {
        super(message, cause);
    }
}
