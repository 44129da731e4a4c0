// Stands in for the logger of the NoHttp-style HTTP client the app calls, which no registry serves.
package net.http.client;

import android.util.Log;

public class Logger {
    /** Writes msg to the debug log. */
    public static void d(String msg) {
        Log.d("HttpClient", String.valueOf(msg));
    }
}
