// Stand-in for the AnyThink ad SDK's setup entry point: keeps what it is given.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    static boolean debugLog;
    static Context context;
    static String appId, appKey, channel, subChannel;

    /** Turns the SDK's network debug log on or off. */
    public static void setNetworkLogDebug(boolean enabled) {
        debugLog = enabled;
    }

    /** Integration check against the given context; the stand-in keeps the context. */
    public static void integrationChecking(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Initialises the SDK with the app's id and key. */
    public static void init(Context ctx, String id, String key) {
        context = ctx.getApplicationContext();
        appId = id;
        appKey = key;
    }

    public static void setChannel(String ch) {
        channel = ch;
    }

    public static void setSubChannel(String subCh) {
        subChannel = subCh;
    }
}
