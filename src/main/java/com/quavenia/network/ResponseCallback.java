package com.quavenia.network;

import a.f.a.k0.m;

/**
 * 网络请求响应回调
 */
public interface ResponseCallback<T> {
    /**
     * 请求成功
     */
    void onSuccess(int what, m<T> response);

    /**
     * 请求错误
     */
    void onError(int what, m<T> response);
}
