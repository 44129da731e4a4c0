/*
 * Shows long toasts from a string resource or from plain text. The View overloads pass the view's
 * context to the matching Context overload, so each variant ends in Toast.makeText with
 * LENGTH_LONG.
 */
package com.quavenia.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toast 工具类
 */
public class ToastUtils {

    /**
     * 显示指定字符toast
     */
    public static void showStringToast(Context context, @StringRes int resId){
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示指定字符toast
     */
    public static void showTextToast(Context context, CharSequence text){
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示指定字符toast
     */
    public static void showStringToast(View view, @StringRes int resId){
        showStringToast(view.getContext(), resId);
    }

    /**
     * 显示指定字符toast
     */
    public static void showTextToast(View view, CharSequence text){
        showTextToast(view.getContext(), text);
    }

}
