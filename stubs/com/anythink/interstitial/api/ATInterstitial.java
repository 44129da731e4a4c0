// Stand-in for the AnyThink interstitial ad: loads at once; showing plays and
// closes through the listener, on the main thread. Loaded ads are kept per placement.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ATInterstitial {
    private static final Set<String> loaded = Collections.synchronizedSet(new HashSet<String>());
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void load() {
        // Load never fails here; the real SDK fetches the ad over the network and can report
        // onInterstitialAdLoadFail instead.
        main.post(new Runnable() {
            @Override
            public void run() {
                loaded.add(placementId);
                if (listener != null) {
                    listener.onInterstitialAdLoaded();
                }
            }
        });
    }

    /** Whether a loaded ad is ready to show. */
    public boolean isAdReady() {
        return loaded.contains(placementId);
    }

    /** Shows the loaded ad; it is used up and must be loaded again. */
    public void show(Activity activity) {
        final boolean ready = loaded.remove(placementId);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                ATAdInfo info = new ATAdInfo(placementId);
                if (!ready) {
                    listener.onInterstitialAdVideoError(new AdError("ad not ready: " + placementId));
                    return;
                }
                listener.onInterstitialAdShow(info);
                listener.onInterstitialAdVideoStart(info);
                listener.onInterstitialAdVideoEnd(info);
                listener.onInterstitialAdClose(info);
            }
        });
    }
}
