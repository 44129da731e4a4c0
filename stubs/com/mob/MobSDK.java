// Stand-in for MobSDK, the base of ShareSDK: keeps the privacy-policy grant and the app's context.
// The real SDK finds the context by itself when the process starts; so does this one, on first use.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;
    private static Boolean policyGranted;

    /** Records the user's answer to the privacy policy, then runs the callback if one is given. */
    public static void submitPolicyGrantResult(boolean granted, Runnable callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.run();
        }
    }

    public static synchronized Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                context = (Context) app;
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return context;
    }
}
