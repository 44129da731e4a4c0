/*
 * Application subclass that publishes itself as a static instance in onCreate, then configures the
 * HTTP request queue and a default list footer before any screen starts. Its static helpers judge
 * a server reply by its code and may toast its message, test the stored init JSON for an ad
 * sequence, and build a 15-digit random string. Helpers that toast or read storage need onCreate
 * to have run first.
 */
package com.quavenia;

import net.http.client.InitializationConfig;
import net.http.client.RequestQueueFactory;
import net.http.client.URLConnectionNetworkExecutor;
import net.http.client.cache.CacheStore;
import net.http.client.cookie.CookieStore;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.multidex.MultiDex;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavenia.bean.xingtu.ZxConfig;
import com.quavenia.databinding.SrlClassicsFooterBinding;
import com.quavenia.ui.baseview.ToastHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

import java.util.UUID;

public class App extends Application {

    /**
     * Null until onCreate runs; getInstance returns this field directly.
     */
    private static App instance;

    private String channel = "toutiao001";


    /**
     * 请求成功但是返回不成功处理方式
     */
    public static synchronized boolean checkResponse(JSONObject response) {
        // Only code 200 succeeds. Code 910 toasts the message and fails; any other code fails,
        // with a toast only when is_show is "1". Example: code 500 with is_show "1" toasts once
        // and returns false. A reply that lacks code fails when intValue runs on the null Integer.
        boolean success;
        if (response.getInteger("code").intValue() == 200) {
            success = true;
        } else if (response.getInteger("code").intValue() == 910) {
            ToastHelper.showCenterToast(App.getInstance(), response.getString("message"));
            success = false;
        } else {
            success = false;
        }
        // When "is_show" is "1" the message is toasted, unless the 910 branch above already did.
        if (response.getInteger("code").intValue() != 910 && response.getString("is_show") != null && response.getString("is_show").equals("1")) {
            ToastHelper.showCenterToast(App.getInstance(), response.getString("message"));
        }
        return success;
    }

    /**
     * 检测广告位是否存在
     */
    public static boolean hasAdConfig() {
        // An empty string is what UserInfoStore returns when no init was saved, and it means no ad
        // config.
        String appInit = UserInfoStore.getInstance(App.getInstance()).getInit();
        if (TextUtils.isEmpty(appInit)) {
            return false;
        }
        ZxConfig zxConfig = JSON.parseObject(appInit).toJavaObject(ZxConfig.class);
        // Only a non-empty adSequence counts; its contents are not examined.
        if (TextUtils.isEmpty(zxConfig.getAdSequence())) {
            return false;
        }
        return true;
    }


    public static String generateRandomNumber() {
        // Math.random() lies in [0, 1), so this is 1 to 9 and the result never starts with 0.
        String firstDigit = String.valueOf((int) (Math.random() * 9 + 1));
        // Held as a long, so negating Integer.MIN_VALUE gives a positive value as well.
        long restDigits = UUID.randomUUID().toString().hashCode();
        if (restDigits < 0) {
            restDigits = -restDigits;
        }
        // The absolute hash is at most 2147483648, which has ten digits, so padding always gives
        // 14 characters. Example: hash -12345 with first digit 7 gives 700000000012345.
        String remaining14Digits = String.format("%014d", restDigits);
        return firstDigit + remaining14Digits;
    }


    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super has set the base context and before onCreate, so classes in secondary
        // dex files can load from then on.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that code reached from the setup below can already call getInstance.
        instance = this;
        //网络框架初始化
        RequestQueueFactory.initialize(InitializationConfig.newBuilder(this)
                .connectionTimeout(10000)
                .readTimeout(10000)
                .cookieStore(new CookieStore(this).setEnable(true))
                .cacheStore(new CacheStore(this).setEnable(true))
                .networkExecutor(new URLConnectionNetworkExecutor())
                .build());
        // SmartRefreshLayout 2 brings no footer of its own, and without one it never loads more:
        // every list gets the classic footer layout, as version 1 gave it by default.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(
                SrlClassicsFooterBinding.inflate(LayoutInflater.from(context), new RelativeLayout(context)).getRoot()));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
