// Stands in for the request listener of the NoHttp-style HTTP client the app calls, which no
// registry serves. The queue calls it on the main thread: onStart, then onSucceed or onFailed, then onFinish.
package net.http.client.rest;

public interface OnResponseListener<T> {
    /** The request for what succeeded; response.get() is the reply. */
    void onSucceed(int what, Response<T> response);

    /** The request for what started. */
    void onStart(int what);

    /** The request for what finished, after onSucceed or onFailed. */
    void onFinish(int what);

    /** The request for what failed; response.getException() is the reason. */
    void onFailed(int what, Response<T> response);
}
