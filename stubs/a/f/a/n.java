// Stands in for the logger of the NoHttp-style HTTP client the app calls, which no registry serves.
package a.f.a;

import android.util.Log;

public class n {
    /** Writes msg to the debug log. */
    public static void d(String msg) {
        Log.d("HttpClient", String.valueOf(msg));
    }
}
