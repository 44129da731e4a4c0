package com.quavenia.network;

import a.f.a.h0.b_2;
import a.f.a.h0.c_2;
import a.f.a.h0.d_2;
import a.f.a.k0.h;
import a.f.a.k0.j;
import a.f.a.k0.l;
import a.f.a.q;

import android.app.Activity;

/**
 * 网络请求管理类
 */
public class RequestManager {
    private static RequestManager instance;
    private l requestQueue;
    private c_2 simpleRequestQueue;

    private RequestManager() {
        requestQueue = q.F(5);
        simpleRequestQueue = q.D(3);
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * 发送简单请求
     */
    public void sendSimpleRequest(int what, d_2 request, b_2 simpleRequestListener) {
        simpleRequestQueue.a(what, request, simpleRequestListener);
    }

    /**
     * 发送普通的网络请求，不显示进度，也不显示Toast提示等处理，仅仅回调请求结果
     */
    public <T> void sendRequest(int what, j<T> request, h<T> httpListener) {
        requestQueue.a(what, request, httpListener);
    }

    /**
     * 发送具有对话框处理的请求
     * @param activity 发起网络请求的Activity
     * @param isCancelable 对话框是否可以取消
     * @param isLoadViewShow 加载对话框是否显示
     */
    public <T> void sendRequestWithDialog(Activity activity, int what, j<T> request, ResponseCallback<T> httpCallback, boolean isCancelable, boolean isLoadViewShow) {
        requestQueue.a(what, request, new DialogRequestListener<>(activity, request, httpCallback, isCancelable, isLoadViewShow));
    }
}
