// Stands in for an error kind of the NoHttp-style HTTP client the app calls, which no registry
// serves. Connect error: the connection was refused or the host unreachable.
package net.http.client.error;

public class ConnectError extends Exception {
    public ConnectError(String message, Throwable cause) {
        super(message, cause);
    }
}
