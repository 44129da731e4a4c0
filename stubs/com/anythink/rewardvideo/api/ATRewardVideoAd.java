// Stand-in for the AnyThink rewarded video ad: loads at once; showing plays,
// rewards and closes through the listener, on the main thread. Loaded ads are kept per placement, so
// an ad loaded by one instance is ready for another of the same placement.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ATRewardVideoAd {
    private static final Set<String> loaded = Collections.synchronizedSet(new HashSet<String>());
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void load() {
        // Load never fails here; the real SDK fetches the ad over the network and can report
        // onRewardedVideoAdFailed instead.
        main.post(new Runnable() {
            @Override
            public void run() {
                loaded.add(placementId);
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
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
                    listener.onRewardedVideoAdPlayFailed(new AdError("ad not ready: " + placementId), info);
                    return;
                }
                listener.onRewardedVideoAdPlayStart(info);
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
                listener.onRewardedVideoAdClosed(info);
            }
        });
    }
}
