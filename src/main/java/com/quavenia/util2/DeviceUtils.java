package com.quavenia.util2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * Device identity helpers.
 */
public class DeviceUtils {

    /**
     * The phone's device id (IMEI) when the phone permission allows reading it, else the
     * ANDROID_ID; an empty string when neither can be read.
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        // Without READ_PHONE_STATE the telephony lookup is skipped, and ANDROID_ID is used.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    deviceId = tm.getDeviceId();
                }
            } catch (SecurityException e) {
                // Android 10 and later no longer give the device id to ordinary apps.
            }
        }
        // isEmpty covers both null and an empty id from the telephony manager before the fallback.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Callers never get null.
        return deviceId == null ? "" : deviceId;
    }
}
