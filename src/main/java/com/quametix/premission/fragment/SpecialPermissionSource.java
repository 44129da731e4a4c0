/*
 * Base for wrappers that expose a context and intent launching, and that answer two special-access
 * questions on top of them: whether the app may draw overlays and whether it may install packages
 * from unknown sources. Subclasses supply getContext, the permanent-denial check and the two
 * launch methods. The final checks here reach the system through a lazily cached AppOpsManager,
 * PackageManager and target SDK value, each resolved from getContext on first use.
 */
package com.quametix.premission.fragment;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

public abstract class SpecialPermissionSource {
    /**
     * Numeric op passed to the int overload of checkOpNoThrow, which is reached only by reflection
     * below.
     */
    private static final int OP_REQUEST_INSTALL_PACKAGES = 66;// android 8
    private static final String OP_SYSTEM_ALERT_WINDOW = "android:system_alert_window";// android 6
    private AppOpsManager appOpsManager;
    private PackageManager packageManager;
    private int targetSdkVersion;

    private AppOpsManager getAppOpsManager() {
        if (appOpsManager == null) {
            appOpsManager = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
        }
        return appOpsManager;
    }

    private PackageManager getPackageManager() {
        if (packageManager == null) {
            packageManager = getContext().getPackageManager();
        }
        return packageManager;
    }

    private int getTargetSdkVersion() {
        // The field starts at 0, so the first call reads the real target. Later calls skip the
        // read only when the cached value is at least ICE_CREAM_SANDWICH, so an app targeting
        // below that re-reads on every call.
        if (targetSdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            targetSdkVersion = getContext().getApplicationInfo().targetSdkVersion;
        }
        return targetSdkVersion;
    }

    public abstract Context getContext();
    // 永久拒绝是通过 shouldShowRequestPermissionRationale 这个方法实现的：
    // 如果用户勾选了不再提示为 false ; 如果第一次申请还未说明权限用途，shouldShowRequestPermissionRationale 也为false
    // 但是如果第一次申请就通过了，直接返回 false ， 所以还应该结合权限是否已被授予一起判断。

    // 目前的判断是：如果拒绝了，且 shouldShowRequestPermission 为 false，代表永久拒绝。

    /**
     * 权限是否被永久拒绝，只判断指定一个权限
     */
    public abstract boolean isPermanentlyDenied(String permission);

    /**
     * 系统悬浮层权限是否已被授予
     */
    public final boolean canDrawOverlays() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            Context context = getContext();
            int mode = getAppOpsManager().checkOpNoThrow(OP_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(), context.getPackageName());
            // Any mode other than MODE_ALLOWED, such as MODE_IGNORED or MODE_DEFAULT, counts as
            // not granted.
            if (mode != AppOpsManager.MODE_ALLOWED) {
                return false;
            }

            return true;
        }
    }

    /**
     * 是否允许安装未知来源应用；检查失败时视为允许
     */
    public final boolean canRequestPackageInstalls() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.getTargetSdkVersion() < Build.VERSION_CODES.O) {
                try {
                    Method method = AppOpsManager.class.getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class);
                    // If the lookup or the invoke throws, the catch swallows it and control falls
                    // to the final return true.
                    Integer modeObj = (Integer)method.invoke(this.getAppOpsManager(), OP_REQUEST_INSTALL_PACKAGES, android.os.Process.myUid(), this.getContext().getPackageName());
                    return modeObj.intValue() == AppOpsManager.MODE_ALLOWED;
                } catch (Exception ignored) {
                }
            } else {
                return this.getPackageManager().canRequestPackageInstalls();
            }
        }

        return true;
    }

    public abstract void startIntent(Intent intent);

    public abstract void startIntentForResult(Intent intent, int requestCode);
}
