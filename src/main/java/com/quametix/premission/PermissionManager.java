package com.quametix.premission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quametix.premission.callback.PermissionCallback;
import com.quametix.premission.callback.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限申请入口：PermissionManager.with(activity).rationale(msg, code, perms).callback(cb).request()
 * <p>
 * Permissions already granted are reported to onPermissionsGranted at once. Otherwise the missing
 * ones are asked for through a headless fragment added to the activity, because the system's
 * answer reaches the fragment's onRequestPermissionsResult without the activity forwarding it;
 * the answer then goes to onPermissionsGranted (all granted) or onPermissionsDenied (the refused
 * ones). The rationale message is not shown; the system prompt is.
 */
public class PermissionManager {
    /**
     * Every request adds its fragment under this same tag.
     */
    private static final String FRAGMENT_TAG = "com.quametix.premission.PermissionFragment";

    private FragmentActivity activity;
    private int requestCode;
    /**
     * Empty until rationale is called; with no permissions, request reports an empty granted list
     * at once.
     */
    private String[] permissions = new String[0];
    private PermissionCallback callback;

    private PermissionManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionManager with(FragmentActivity activity) {
        return new PermissionManager(activity);
    }

    /**
     * @param rationaleMessage 申请权限的说明
     * @param requestCode      本次申请的请求码，回调时原样返回（0 到 65535）
     */
    public PermissionManager rationale(String rationaleMessage, int requestCode, String... permissions) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        return this;
    }

    public PermissionManager callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The callback must be set before this call, because it is called without a null check.
     */
    public void request() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // The callback runs synchronously on the calling thread, before request returns.
            callback.onPermissionsGranted(requestCode, Arrays.asList(permissions));
            return;
        }

        PermissionFragment fragment = new PermissionFragment();
        fragment.asked = denied.toArray(new String[0]);
        fragment.listener = new PermissionListener() {
            @Override
            public void onPermissionsResult(int code, List<String> deniedList) {
                if (deniedList.isEmpty()) {
                    // Reports every permission given to rationale, including those that were
                    // already granted before the prompt.
                    callback.onPermissionsGranted(code, Arrays.asList(permissions));
                } else {
                    callback.onPermissionsDenied(code, deniedList);
                }
            }
        };
        // commitNow attaches the fragment at once, because requestPermissions on a fragment that
        // is not attached throws.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        // Only the permissions that are still missing are asked for; the request code must fit in
        // 16 bits (0 to 65535).
        fragment.requestPermissions(fragment.asked, requestCode);
    }

    /**
     * 无界面的 fragment，只用来接收系统对权限申请的答复，答复后移除自己
     */
    public static class PermissionFragment extends Fragment {
        /**
         * Plain fields that are not saved with the fragment's state, so both are lost when the
         * fragment is recreated.
         */
        PermissionListener listener;
        String[] asked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recreated after a configuration change there is no one left to answer, so it goes.
            if (listener == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // A result that arrives for a recreated fragment has no listener and is dropped.
            if (listener == null) {
                return;
            }
            List<String> deniedList = new ArrayList<>();
            // In this case the loop below adds nothing, so the denied list is exactly what was
            // asked.
            if (grantResults.length == 0) {
                // An interrupted request comes back with no results: everything asked is refused.
                deniedList.addAll(Arrays.asList(asked));
            }
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permissions[i]);
                }
            }
            // The fragment removes itself before the listener runs.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            listener.onPermissionsResult(requestCode, deniedList);
        }
    }
}
