package com.quavenia.network;

import net.http.client.rest.Response;

/**
 * 网络请求响应回调
 */
public interface ResponseCallback<T> {
    /**
     * 请求成功
     */
    void onSuccess(int what, Response<T> response);

    /**
     * 请求错误
     */
    void onError(int what, Response<T> response);
}
