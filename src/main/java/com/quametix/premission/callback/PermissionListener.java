/*
 * A single callback that reports a request code with its list of denied permissions.
 */
package com.quametix.premission.callback;

import java.util.List;

/**
 * 权限请求回调接口
 */
public interface PermissionListener {
    void onPermissionsResult(int requestCode, List<String> deniedList);
}
