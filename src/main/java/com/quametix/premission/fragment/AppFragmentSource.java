/*
 * Adapts a platform android.app.Fragment to SpecialPermissionSource. It uses the host activity as
 * the context, launches intents through the fragment, and decides permanent denial from the grant
 * state combined with the fragment's rationale flag.
 */
package com.quametix.premission.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * 对 {@link android.app.Fragment} 的封装，可以获取其宿主 activity 和判断 fragment 中的权限是否被永久拒绝
 */
public class AppFragmentSource extends SpecialPermissionSource {
    private static final String TAG = "FragmentSource";
    private Fragment fragment;

    public AppFragmentSource(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached. The
        // inherited overlay and install checks read their context through here.
        return fragment.getActivity();
    }

    @Override
    public boolean isPermanentlyDenied(String permission) {
        // 在6.0以下，只要用户禁止权限了，返回的就是 PackageManager.PERMISSION_DENIED
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        // Example: a denied permission with rationale false yields true, one with rationale true
        // yields false, and a granted one always yields false. The log line queries the rationale
        // flag a second, separate time.
        Log.d(TAG, "isShowRationalePermission: " + !fragment.shouldShowRequestPermissionRationale(permission));
        // 权限没被通过，并且回调 shouldShowRequestPermissionRationale 方法返回 false
        // 如果用户勾选了不再提示为 false ; 如果权限第一次申请还未说明权限用途，shouldShowRequestPermissionRationale 也为false，
        // 所以加一个权限是否通过的条件更严谨一些。
        return ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED
                && !fragment.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void startIntent(Intent intent) {
        fragment.startActivity(intent);
    }

    @Override
    public void startIntentForResult(Intent intent, int requestCode) {
        // The result is delivered to this fragment's onActivityResult, not to the activity's.
        fragment.startActivityForResult(intent, requestCode);
    }
}
