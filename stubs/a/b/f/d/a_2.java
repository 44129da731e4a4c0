// Stand-in for the AnyThink rewarded video ad (obfuscated a.b.f.d.a_2): loads at once; showing plays,
// rewards and closes through the listener, on the main thread. Loaded ads are kept per placement, so
// an ad loaded by one instance is ready for another of the same placement.
package a.b.f.d;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import a.b.d.b.b_2;
import a.b.d.b.q;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class a_2 {
    private static final Set<String> loaded = Collections.synchronizedSet(new HashSet<String>());
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private c_2 listener;

    public a_2(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void n(c_2 listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void j() {
        main.post(new Runnable() {
            @Override
            public void run() {
                loaded.add(placementId);
                if (listener != null) {
                    listener.i();
                }
            }
        });
    }

    /** Whether a loaded ad is ready to show. */
    public boolean h() {
        return loaded.contains(placementId);
    }

    /** Shows the loaded ad; it is used up and must be loaded again. */
    public void p(Activity activity) {
        final boolean ready = loaded.remove(placementId);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                b_2 info = new b_2(placementId);
                if (!ready) {
                    listener.h(new q("ad not ready: " + placementId), info);
                    return;
                }
                listener.c(info);
                listener.g(info);
                listener.e(info);
                listener.d(info);
            }
        });
    }
}
