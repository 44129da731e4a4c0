// Stands in for an error kind of the NoHttp-style HTTP client the app calls, which no registry
// serves. Unknown host: the host name could not be resolved.
package net.http.client.error;

public class UnknownHostError extends Exception {
    public UnknownHostError(String message, Throwable cause) {
        super(message, cause);
    }
}
