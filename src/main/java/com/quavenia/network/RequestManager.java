/*
 * Process-wide entry point that owns two request queues, built once by the factory with 5 and 3,
 * and routes each send call to one of them. Simple requests go to their own queue. Typed requests
 * go to the other, either with the caller's listener or wrapped in a DialogRequestListener that
 * adds the waiting dialog and error toasts.
 */
package com.quavenia.network;

import net.http.client.RequestQueueFactory;
import net.http.client.rest.OnResponseListener;
import net.http.client.rest.Request;
import net.http.client.rest.RequestQueue;
import net.http.client.simple.SimpleRequest;
import net.http.client.simple.SimpleRequestQueue;
import net.http.client.simple.SimpleResponseListener;

import android.app.Activity;

/**
 * 网络请求管理类
 */
public class RequestManager {
    private static RequestManager instance;
    private RequestQueue requestQueue;
    private SimpleRequestQueue simpleRequestQueue;

    private RequestManager() {
        requestQueue = RequestQueueFactory.newRequestQueue(5);
        simpleRequestQueue = RequestQueueFactory.newSimpleRequestQueue(3);
    }

    public static RequestManager getInstance() {
        // Checks for null both outside and inside the class lock. Only the first callers take the
        // lock, and a thread that waited on it sees the instance already made and creates no
        // second one.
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
    public void sendSimpleRequest(int what, SimpleRequest request, SimpleResponseListener simpleRequestListener) {
        simpleRequestQueue.add(what, request, simpleRequestListener);
    }

    /**
     * 发送普通的网络请求，不显示进度，也不显示Toast提示等处理，仅仅回调请求结果
     */
    public <T> void sendRequest(int what, Request<T> request, OnResponseListener<T> httpListener) {
        requestQueue.add(what, request, httpListener);
    }

    /**
     * 发送具有对话框处理的请求
     * @param activity 发起网络请求的Activity
     * @param isCancelable 对话框是否可以取消
     * @param isLoadViewShow 加载对话框是否显示
     */
    public <T> void sendRequestWithDialog(Activity activity, int what, Request<T> request, ResponseCallback<T> httpCallback, boolean isCancelable, boolean isLoadViewShow) {
        // The same request goes to the queue and to the listener, which needs it to cancel the
        // request when the dialog is cancelled.
        requestQueue.add(what, request, new DialogRequestListener<>(activity, request, httpCallback, isCancelable, isLoadViewShow));
    }
}
