/*
 * The version-specific PermissionSource that PermissionSource.create returns below API 23; it
 * gives both abstract methods fixed behaviour.
 */
package com.quametix.premission.source;

import android.app.Activity;

import java.util.List;

/**
 * <p> 用于 API 23 以下版本的权限申请，api 23以下只要检查了 AndroidManifest 中的权限申明，都会默认认为应用已经获取了该权限
 * </p>
 */
class LegacyPermissionSource extends PermissionSource {

    LegacyPermissionSource(Activity activity) {
        super(activity);
    }

    /**
     * Nothing is requested here, so no result arrives for this request code.
     */
    @Override
    public void requestPermissions(String rationaleMessage, String positiveText, String negativeText, int requestCode, String... permissions) {
        // do nothing.
    }

    @Override
    public boolean hasPermanentlyDenied(List<String> deniedPermissions) {
        return false;
    }
}
