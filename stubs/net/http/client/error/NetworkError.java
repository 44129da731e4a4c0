// Stands in for an error kind of the NoHttp-style HTTP client the app calls, which no registry
// serves. Network error: the connection broke or the reply could not be read.
package net.http.client.error;

public class NetworkError extends Exception {
    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
