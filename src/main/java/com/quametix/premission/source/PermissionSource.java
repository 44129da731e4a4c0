/*
 * Picks a requester by platform version and defines what each must do: request permissions with
 * rationale texts, optionally show a rationale, and judge permanent denial.
 */
package com.quametix.premission.source;

import android.app.Activity;
import android.os.Build;

import java.util.List;

/**
 * <p>权限的真正执行（申请）者。
 * </p>
 */
public abstract class PermissionSource {
    private Activity activity;

    /**
     * Package-private, so only subclasses in this package can call it, and outside code gets
     * instances through create.
     */
    PermissionSource(Activity activity) {
        this.activity = activity;
    }

    /**
     * 根据系统版本创建申请者
     */
    public static PermissionSource create(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new LegacyPermissionSource(activity);
        }
        return new RuntimePermissionSource(activity);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     *
     * @param rationaleMessage 申请权限的通知信息
     */
    public abstract void requestPermissions(String rationaleMessage, String positiveText, String negativeText, int requestCode, String... permissions);

    /**
     * Empty by default; the runtime source overrides it to show a settings dialog.
     */
    public void showRationale() {
    }

    //某个权限对于应用程序是否被永久拒绝
    public abstract boolean hasPermanentlyDenied(List<String> deniedPermissions);
}
