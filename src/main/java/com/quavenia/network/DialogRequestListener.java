/*
 * Adapts request events to a ResponseCallback while showing an optional waiting dialog and error
 * toasts. The dialog is built only when an activity is given and display is requested; onStart
 * shows it and onFinish dismisses it. Cancelling the dialog cancels the request it was built for.
 * Success and failure are both passed on to the callback when one is set, and on failure a toast
 * chosen by the exception's type comes first.
 */
package com.quavenia.network;

import net.http.client.Logger;
import net.http.client.error.ConnectError;
import net.http.client.error.NetworkError;
import net.http.client.error.ServerError;
import net.http.client.error.TimeoutError;
import net.http.client.error.UnknownHostError;
import net.http.client.rest.OnResponseListener;
import net.http.client.rest.Request;
import net.http.client.rest.Response;

import android.app.Activity;
import android.content.DialogInterface;

import com.quavenia.R;
import com.quavenia.dialog.WaitingDialog;
import com.quavenia.util.ToastUtils;

/**
 * 含有对话框的网络请求监听器
 */
public class DialogRequestListener<T> implements OnResponseListener<T> {

    private Activity activity;
    private Request<?> request;
    /**
     * Stays null when no activity was given or display was off, and every later dialog step checks
     * for that.
     */
    private WaitingDialog loadingDialog;

    /** 回调对象. */
    private ResponseCallback<T> callback;

    private String exceptionTag = "Exception";

    /**
     * 用于显示网络请求等待状态，用于显示网络异常反馈
     *
     * @param activity       Activity，如果为null则不显示。
     * @param httpCallback   回调对象。
     * @param isCancelable   对话框是否可取消。
     * @param isLoadViewShow 是否显示对话框。
     */
    public DialogRequestListener(Activity activity, Request<?> request, ResponseCallback<T> httpCallback, boolean isCancelable, boolean isLoadViewShow) {
        this.activity = activity;
        this.request = request;
        if (activity != null && isLoadViewShow) {
            loadingDialog = new WaitingDialog(activity);
            loadingDialog.setCancelable(isCancelable);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancels the request passed to the constructor, which RequestManager also
                    // queues with this listener, so cancelling the dialog also stops the request.
                    DialogRequestListener.this.request.cancel();
                }
            });
        }

        this.callback = httpCallback;
    }

    /**
     * 成功回调的方法，用户需要判断what分别处理。
     */
    @Override
    public void onSucceed(int what, Response<T> response) {
        if (callback != null)
            callback.onSuccess(what, response);
    }

    /**
     * 开始请求, 这里显示一个dialog.
     */
    @Override
    public void onStart(int what) {
        // A non-null dialog implies a non-null activity, so the isFinishing call cannot meet null.
        // The dialog is neither shown over a finishing activity nor shown twice.
        if (loadingDialog != null && !activity.isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 结束请求, 这里关闭dialog.
     */
    @Override
    public void onFinish(int what) {
        // Dismisses only a dialog that is showing, so a finish after a cancel, or with no dialog,
        // does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 失败回调的方法，用户需要判断what分别处理。
     */
    @Override
    public void onFailed(int what, Response<T> response) {
        Exception exception = response.getException();
        // Network, unknown host, timeout and connect errors, and any other type, all get the same
        // check-network toast; only ServerError gets none.
        if (exception instanceof NetworkError) {
            ToastUtils.showStringToast(activity, R.string.error_please_check_network);
        } else if (exception instanceof UnknownHostError) {
            ToastUtils.showStringToast(activity, R.string.error_please_check_network);
        } else if (exception instanceof TimeoutError) {
            ToastUtils.showStringToast(activity, R.string.error_please_check_network);
        } else if (exception instanceof ConnectError) {
            ToastUtils.showStringToast(activity, R.string.error_please_check_network);
        } else if (exception instanceof ServerError) {
            // 此类异常不提示
        } else {
            ToastUtils.showStringToast(activity, R.string.error_please_check_network);
        }
        // Logged and forwarded to the callback for every exception type, ServerError included.
        Logger.d("错误：" + exception.getMessage());
        if (callback != null)
            callback.onError(what, response);
    }
}
