// Stand-in for the AnyThink banner view: loading fills it with a plain view naming its placement,
// then reports loaded and shown to the listener, on the main thread.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /** Loads the banner. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Loading never fails here, while the real banner fetches its ad over the network.
                removeAllViews();
                TextView ad = new TextView(getContext());
                ad.setText(placementId);
                int pad = (int) (16 * getResources().getDisplayMetrics().density);
                ad.setPadding(pad, pad, pad, pad);
                addView(ad);
                if (listener != null) {
                    ATAdInfo info = new ATAdInfo(placementId);
                    listener.onBannerLoaded();
                    listener.onBannerShow(info);
                }
            }
        });
    }
}
