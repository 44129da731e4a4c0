/*
 * The same permission source as the platform-fragment variant, but for an androidx Fragment. Its
 * context comes from getContext, and its launches and rationale checks go through that fragment.
 */
package com.quametix.premission.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class SupportFragmentSource extends SpecialPermissionSource {
    private Fragment fragment;

    public SupportFragmentSource(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Context getContext() {
        // Null while the fragment is not attached. The inherited overlay and install checks read
        // their context from here.
        return fragment.getContext();
    }

    @Override
    public boolean isPermanentlyDenied(String permission) {
        // 在6.0以下，只要用户禁止权限了，返回的就是 PackageManager.PERMISSION_DENIED
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        // Permanent denial needs both conditions: not granted, and no rationale to show. A granted
        // permission yields false.
        return ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED
                && !fragment.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void startIntent(Intent intent) {
        fragment.startActivity(intent);
    }

    @Override
    public void startIntentForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }
}
