package com.quametix.premission.callback;

import java.util.List;

/**
 * 权限请求回调
 */
public interface PermissionCallback {
    /**
     * 权限请求获得通过
     * @param requestCode 申请权限的请求码
     * @param permissions 获取权限的列表
     */
    void onPermissionsGranted(int requestCode, List<String> permissions);

    /**
     * 权限请求被拒绝
     * @param requestCode 申请权限的请求码
     * @param permissions 申请的权限中被拒绝的权限列表
     */
    void onPermissionsDenied(int requestCode, List<String> permissions);
}
