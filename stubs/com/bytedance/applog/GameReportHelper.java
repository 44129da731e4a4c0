// Stand-in for ByteDance AppLog's game event helper: logs the events through AppLog.
package com.bytedance.applog;

/**
 * Both methods only write a log line here; the real helper reports them as AppLog events.
 */
public class GameReportHelper {
    public static void onEventRegister(String method, boolean success) {
        AppLog.log("register method=" + method + " success=" + success);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNum,
                                       String paymentChannel, String currency, boolean success, int currencyAmount) {
        AppLog.log("purchase " + contentType + " " + contentName + " id=" + contentId + " num=" + contentNum
                + " via " + paymentChannel + " " + currency + currencyAmount + " success=" + success);
    }
}
