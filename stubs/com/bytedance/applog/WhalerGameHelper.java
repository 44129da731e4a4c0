// Stand-in for ByteDance AppLog's ad event helper: logs the ad events through AppLog.
package com.bytedance.applog;

import java.util.Map;

/**
 * Each method only logs a line, while the real helper reports these as analytics events.
 */
public class WhalerGameHelper {
    public static void adButtonClick(String adType, String position, String name, Map<String, Object> extra) {
        AppLog.log("ad button click " + adType + "/" + position + "/" + name + " " + extra);
    }

    public static void adShow(String adType, String position, String name, Map<String, Object> extra) {
        AppLog.log("ad show " + adType + "/" + position + "/" + name + " " + extra);
    }

    public static void adShowEnd(String adType, String position, String name, String result, Map<String, Object> extra) {
        AppLog.log("ad show end " + adType + "/" + position + "/" + name + " " + result + " " + extra);
    }
}
