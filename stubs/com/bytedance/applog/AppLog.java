// Stand-in for ByteDance AppLog (analytics): keeps its configuration and a device id of its own,
// and logs every event it is given to the configured ILogger, or to logcat before init.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class AppLog {
    private static InitConfig config;
    private static Context context;
    private static String did = "";

    public static synchronized void init(Context ctx, InitConfig initConfig) {
        context = ctx.getApplicationContext();
        config = initConfig;
        if (did.isEmpty()) {
            did = UUID.randomUUID().toString();
        }
        log("init app " + initConfig.appId + " channel " + initConfig.channel);
    }

    /** Device id, given at init; empty before. */
    public static synchronized String getDid() {
        return did;
    }

    public static void onResume(Context ctx) {
        log("resume " + ctx.getClass().getSimpleName());
    }

    public static void onPause(Context ctx) {
        log("pause " + ctx.getClass().getSimpleName());
    }

    static void log(String msg) {
        ILogger logger = config == null ? null : config.logger;
        if (logger != null) {
            logger.log(msg, null);
        } else {
            Log.i("AppLog", msg);
        }
    }
}
