// Stand-in for the AnyThink banner view: loading fills it with a plain view naming its placement,
// then reports loaded and shown to the listener, on the main thread.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private b_2 listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(b_2 listener) {
        this.listener = listener;
    }

    /** Loads the banner. */
    public void q() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                TextView ad = new TextView(getContext());
                ad.setText(placementId);
                int pad = (int) (16 * getResources().getDisplayMetrics().density);
                ad.setPadding(pad, pad, pad, pad);
                addView(ad);
                if (listener != null) {
                    a.b.d.b.b_2 info = new a.b.d.b.b_2(placementId);
                    listener.h();
                    listener.b(info);
                }
            }
        });
    }
}
