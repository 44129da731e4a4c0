// Stand-in for the AnyThink ad SDK's setup entry point (obfuscated a.b.d.b.o): keeps what it is given.
package a.b.d.b;

import android.content.Context;

public class o {
    static boolean debugLog;
    static Context context;
    static String appId, appKey, channel, subChannel;

    /** Turns the SDK's network debug log on or off. */
    public static void r(boolean enabled) {
        debugLog = enabled;
    }

    /** Integration check against the given context; the stand-in keeps the context. */
    public static void j(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Initialises the SDK with the app's id and key. */
    public static void f(Context ctx, String id, String key) {
        context = ctx.getApplicationContext();
        appId = id;
        appKey = key;
    }

    public static void o(String ch) {
        channel = ch;
    }

    public static void s(String subCh) {
        subChannel = subCh;
    }
}
