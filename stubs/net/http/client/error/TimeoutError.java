// Stands in for an error kind of the NoHttp-style HTTP client the app calls, which no registry
// serves. Timeout: connecting or reading took longer than the configured timeout.
package net.http.client.error;

public class TimeoutError extends Exception {
    public TimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}
