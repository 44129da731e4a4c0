/*
 * Base activity that locks portrait orientation and keeps text at the default font scale. It owns
 * a request queue whose requests carry a per-activity tag and are cancelled in onDestroy, and it
 * runs a permission request that reports through a ResultListener. onCreate builds the shared
 * state that sendRequest, onResume and clearClipboard rely on: the queue, context, resources and
 * handler. checkAndRequestPermissions stores the request code and listener that
 * onRequestPermissionsResult later matches, and subclasses hook in through the empty init and
 * callback methods.
 */
package com.cc.activity;

import net.http.client.RequestQueueFactory;
import net.http.client.rest.Request;
import net.http.client.rest.RequestQueue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bytedance.applog.AppLog;
import com.quavenia.R;
import com.quavenia.network.ResponseCallback;
import com.quavenia.network.DialogRequestListener;
import com.quavenia.ui.baseview.ResultListener;
import com.quavenia.ui.baseview.AdEventListener;
import com.quavenia.ui.fragment.BaseFragment;

import ui.util.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * 布局View
     */
    protected View contentView;
    /**
     * Handler
     */
    protected Handler handler;
    /**
     * 资源
     */
    protected Resources resources;
    /**
     * 上下文
     */
    protected Context context;
    private String logTag = "BaseActivity";
    private RequestQueue requestQueue;
    private List<String> pendingPermissions = new ArrayList<>();
    /**
     * When false, onResume returns right after AppLog.onResume and never reaches onAppResumed.
     */
    private boolean permissionCheckOnResume = true;
    private int permissionRequestCode;
    private ResultListener permissionListener;
    /**
     * A private object whose identity marks every request sent through sendRequest, so onDestroy
     * cancels those and leaves other requests in the shared queue alone.
     */
    private Object requestTag = new Object();
    private String toolbarTitle;
    private String backTitle;
    private String screenName;
    protected AdEventListener adEventListener;
    private View rootView;

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求尚未授予的权限
     */
    private void requestPendingPermissions() {
        // Nothing is requested when every permission is already granted, and in that case the
        // listener receives no callback at all.
        if (!pendingPermissions.isEmpty()) {
            int size = pendingPermissions.size();
            ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[size]), permissionRequestCode);
        }
    }

    protected void setStatusBarColor(int toolbarColor) {
        // 当toolbarColor为0的时候才执行
        if (toolbarColor == 0) {
            StatusBarUtil.setColor(getWindow(), getResources().getColor(R.color.default_color_primary));
        }
    }

    /**
     * Needs onCreate to have run, because the queue is created there; the callback is wrapped in a
     * DialogRequestListener built from the cancelable and showDialog flags.
     */
    public <T> void sendRequest(int what, Request<T> request, ResponseCallback<T> callback, boolean cancelable, boolean showDialog) {
        request.setCancelTag(this.requestTag);
        this.requestQueue.add(what, request, new DialogRequestListener<T>(this, request, callback, cancelable, showDialog));
    }

    public void setPermissionCheckOnResume(boolean enabled) {
        this.permissionCheckOnResume = enabled;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.adEventListener = listener;
    }


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A font scale other than 1.0, such as a system setting of 1.3, resets the whole
        // configuration to its defaults, not only fontScale, so text is laid out at scale 1.0.
        if (res.getConfiguration().fontScale != 1.0F) {
            Configuration defaultConfiguration = new Configuration();
            defaultConfiguration.setToDefaults();
            res.updateConfiguration(defaultConfiguration, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 重写返回键
     */
    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            Iterator<Fragment> iterator = fragments.iterator();
            while (iterator.hasNext()) {
                Fragment fragment = iterator.next();
                // Back is ignored while any attached BaseFragment reports isAutoLoad as true;
                // otherwise the default back handling runs and the activity is finished.
                if ((fragment instanceof BaseFragment) && ((BaseFragment) fragment).isAutoLoad()) {
                    return;
                }
            }
        }
        super.onBackPressed();
        finish();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1.0F) {
            // getResources is called for its side effect of resetting the font scale before the
            // framework applies the new configuration.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // initLayout runs before the queue, context, resources and handler are assigned, so an
        // override must not use them.
        initLayout();
        this.requestQueue = RequestQueueFactory.newRequestQueue(3);
        this.context = this;
        this.resources = getResources();
        setStatusBarColor(0);
        this.handler = new Handler();
    }

    protected void onDestroy() {
        this.requestQueue.cancelByTag(this.requestTag);
        this.requestQueue.stop();
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
        AppLog.onPause(this);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code stored by checkAndRequestPermissions is handled, and its listener must
        // already be set. A non-empty result array goes to onResult, while an empty one, as
        // delivered for an interrupted request, goes to onCancelled.
        if (requestCode == this.permissionRequestCode) {
            if (grantResults.length > 0) {
                this.permissionListener.onResult(grantResults);
                return;
            }
            this.permissionListener.onCancelled();
        }
    }

    protected void onResume() {
        super.onResume();
        AppLog.onResume(this);

        if (!this.permissionCheckOnResume) {
            return;
        }
        // Above API 28 the onAppResumed call is posted 500 ms later on the handler; on older
        // versions it runs at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    onAppResumed(context);
                }
            }, 500L);
            return;
        }
        onAppResumed(this.context);
    }


    public boolean onSupportNavigateUp() {
        // finish is called before the navigate-up result is returned, so Up always closes this
        // activity.
        finish();
        return super.onSupportNavigateUp();
    }

    public static void initDefaults() {
    }

    protected void initData() {
    }


    protected void initEvents() {
    }

    protected void initLayout() {
    }


    private void onAppResumed(Context context) {
    }

    private void onContent(String content) {
    }

    public void onDataLoaded() {
    }

    public void onPageShown() {
    }

    public void onResetState() {
    }

    public void onStatusChanged() {
    }

    protected boolean shouldHandleIntent(Bundle bundle) {
        return true;
    }


    protected void initListeners() {
    }

    protected void cancelAllRequests() {
        // Drops every queued request, unlike onDestroy, which drops only those carrying
        // requestTag.
        this.requestQueue.cancelAll();
    }

    protected void cancelRequests(Object tag) {
        this.requestQueue.cancelByTag(tag);
    }

    public void clearClipboard() {
        ((ClipboardManager) this.context.getSystemService(CLIPBOARD_SERVICE)).setText(null);
    }

    protected void checkAndRequestPermissions(String[] permissions, int requestCode, ResultListener listener) {
        // A null or empty array leaves the listener, code and pending list unchanged and requests
        // nothing.
        if (permissions != null && permissions.length != 0) {
            this.permissionListener = listener;
            this.permissionRequestCode = requestCode;
            // Collects every permission of this call not yet granted, then asks for all of them in
            // one request; entries left from earlier calls are dropped first.
            this.pendingPermissions.clear();
            for (int i = 0; ; i++) {
                if (i >= permissions.length) {
                    requestPendingPermissions();
                    break;
                }
                if (!hasPermission(permissions[i])) {
                    this.pendingPermissions.add(permissions[i]);
                }
            }
        }
    }
}
