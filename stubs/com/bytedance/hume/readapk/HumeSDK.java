// Stand-in for ByteDance HumeSDK, which reads the channel packed into the installed APK.
// This build packs no channel, so there is none to read.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return null;
    }
}
