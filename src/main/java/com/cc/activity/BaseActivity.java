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
    private boolean permissionCheckOnResume = true;
    private int permissionRequestCode;
    private ResultListener permissionListener;
    private Object requestTag = new Object();
    private String toolbarTitle;
    private String backTitle;
    private String screenName;
    protected AdEventListener placeholderView;
    private View rootView;

    /**
     * Checks the current grant state each call, so the result can change after the user acts in
     * settings.
     */
    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求尚未授予的权限
     */
    private void requestPendingPermissions() {
        if (!pendingPermissions.isEmpty()) {
            int size = pendingPermissions.size();
            // The request code is the one stored by the last checkAndRequestPermissions call and
            // is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[size]), permissionRequestCode);
        }
    }

    protected void setStatusBarColor(int toolbarColor) {
        // 当toolbarColor为0的时候才执行
        if (toolbarColor == 0) {
            StatusBarUtil.setColor(getWindow(), getResources().getColor(R.color.default_color_primary));
        }
    }

    public <T> void sendRequest(int paramInt, Request<T> paramRequest, ResponseCallback<T> paramResponseCallback, boolean paramBoolean1, boolean paramBoolean2) {
        // Every request gets this activity's tag so onDestroy can cancel all of them at once.
        paramRequest.setCancelTag(this.requestTag);
        this.requestQueue.add(paramInt, paramRequest, new DialogRequestListener<T>(this, paramRequest, paramResponseCallback, paramBoolean1, paramBoolean2));
    }

    public void setPermissionCheckOnResume(boolean paramBoolean) {
        this.permissionCheckOnResume = paramBoolean;
    }

    public void setPlaceholderView(AdEventListener paramAdEventListener) {
        this.placeholderView = paramAdEventListener;
    }


    @Override
    public Resources getResources() {
        Resources localResources1 = super.getResources();
        // Resets any system font scale to the default so text sizes stay fixed regardless of the
        // user's font setting; the reset is applied to this Resources object each time it is
        // fetched with a non-default scale.
        if (localResources1.getConfiguration().fontScale != 1.0F) {
            Configuration localConfiguration = new Configuration();
            localConfiguration.setToDefaults();
            localResources1.updateConfiguration(localConfiguration, localResources1.getDisplayMetrics());
        }
        return localResources1;
    }

    /**
     * 重写返回键
     */
    @Override
    public void onBackPressed() {
        List<Fragment> localList = getSupportFragmentManager().getFragments();
        if (localList != null && localList.size() > 0) {
            Iterator localIterator = localList.iterator();
            while (localIterator.hasNext()) {
                Fragment localFragment = (Fragment) localIterator.next();
                // Back is swallowed while any attached BaseFragment reports isAutoLoad true, so
                // the activity neither pops nor finishes.
                if ((localFragment instanceof BaseFragment) && ((BaseFragment) localFragment).isAutoLoad()) {
                    return;
                }
            }
        }
        super.onBackPressed();
        finish();
    }

    public void onConfigurationChanged(Configuration paramConfiguration) {
        if (paramConfiguration.fontScale != 1.0F) {
            // Called only for its side effect of resetting the font scale before the superclass
            // handles the change.
            getResources();
        }
        super.onConfigurationChanged(paramConfiguration);
    }

    protected void onCreate(Bundle paramBundle) {
        // Orientation is locked before super.onCreate so the activity starts in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(paramBundle);
        initLayout();
        // The queue is created here and used by onDestroy, so sendRequest must not be called
        // before onCreate.
        this.requestQueue = RequestQueueFactory.newRequestQueue(3);
        this.context = this;
        this.resources = getResources();
        setStatusBarColor(0);
        this.handler = new Handler();
    }

    protected void onDestroy() {
        // Cancels this activity's own requests before stopping the queue so no callback reaches a
        // destroyed activity.
        this.requestQueue.cancelByTag(this.requestTag);
        this.requestQueue.stop();
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
        AppLog.onPause(this);
    }

    public void onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfInt);
        if (paramInt == this.permissionRequestCode) {
            if (paramArrayOfInt.length > 0) {
                // A non-empty result array is passed on; an empty one, which happens when the
                // request is interrupted, is treated as a cancel.
                this.permissionListener.onResult(paramArrayOfInt);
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
        // Above API 28 the resume hook runs after 500 ms through the handler instead of
        // immediately.
        if (Build.VERSION.SDK_INT > 28) {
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


    private void onAppResumed(Context paramContext) {
    }

    private void onContent(String paramString) {
    }

    public void onDataLoaded() {
    }

    public void onPageShown() {
    }

    public void onResetState() {
    }

    public void onStatusChanged() {
    }

    protected boolean shouldHandleIntent(Bundle paramBundle) {
        return true;
    }


    protected void initListeners() {
    }

    protected void cancelAllRequests() {
        this.requestQueue.cancelAll();
    }

    protected void cancelRequests(Object paramObject) {
        this.requestQueue.cancelByTag(paramObject);
    }

    public void clearClipboard() {
        ((ClipboardManager) this.context.getSystemService(CLIPBOARD_SERVICE)).setText(null);
    }

    protected void checkAndRequestPermissions(String[] paramArrayOfString, int paramInt, ResultListener paramResultListener) {
        // Null or empty input does nothing, and no listener is called.
        if (paramArrayOfString != null && paramArrayOfString.length != 0) {
            this.permissionListener = paramResultListener;
            this.permissionRequestCode = paramInt;
            // Collects every permission of this call not yet granted, then asks for all of them in
            // one request; entries left from earlier calls are dropped first.
            this.pendingPermissions.clear();
            for (int i = 0; ; i++) {
                if (i >= paramArrayOfString.length) {
                    requestPendingPermissions();
                    break;
                }
                if (!hasPermission(paramArrayOfString[i])) {
                    this.pendingPermissions.add(paramArrayOfString[i]);
                }
            }
        }
    }
}
