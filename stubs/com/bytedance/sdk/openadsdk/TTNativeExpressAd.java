// Stand-in for Pangle's express (banner) ad: rendering gives a plain view of the slot's size naming
// its code id, reported through the listener on the main thread; it reports shown once on screen.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    int slideIntervalMs;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setSlideIntervalTime(int ms) {
        // This is only stored and the stub never rotates, unlike the real banner, which switches
        // creatives at this interval.
        slideIntervalMs = ms;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // Plain text naming the code id takes the place of the creative the real SDK
                // renders, and onRenderFail is never called.
                final TextView view = new TextView(context);
                view.setText(slot.codeId);
                view.setGravity(Gravity.CENTER);
                view.setMinHeight((int) (slot.expressHeight * context.getResources().getDisplayMetrics().density));
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        listener.onAdShow(v, 0);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            }
        });
    }
}
