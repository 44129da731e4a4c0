/*
 * Shows a non-cancelable explanation dialog. Its positive button opens this app's system settings
 * details page, and its negative button runs a listener the caller supplies. Instances come only
 * from the nested Builder, which collects the activity, texts, listener and request code and
 * passes them to the private constructor. show then builds an AlertDialog from them. The dialog
 * object is itself the positive button's click listener, so onClick launches the settings page
 * through the stored activity.
 */
package com.quametix.premission.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * 跳转系统权限设置页面有弹窗说明的情况，用于对这些说明弹窗的封装。
 */
public class SettingsDialog implements DialogInterface.OnClickListener {
    public static final int DEFAULT_REQUEST_CODE = 234;
    private Activity activity;
    /**
     * Stays -1 unless the builder sets a code. A negative code passed to startActivityForResult
     * means no result is delivered back to onActivityResult.
     */
    private int requestCode = -1;
    private String title, message, positiveText, negativeText;
    private DialogInterface.OnClickListener listener;

    /**
     * 要在当前 activity 中显示一个 Dialog，
     * 并设定“确定”按钮为跳转系统权限设置页面，参考 {@link SettingsDialog#onClick}
     * “取消”按钮的点击事件为 android.content.DialogInterface.OnClickListener
     */
    public void show() {
        // The negative button is wired to this listener, so show rejects a null listener rather
        // than showing a dialog whose cancel does nothing custom.
        if (listener == null) {
            throw new IllegalArgumentException("对话框取消监听不能为空");
        }

        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // the user has to pick one of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(positiveText, this) //确定
                .setNegativeButton(negativeText,listener)//取消
                .create()
                .show();
    }

    //“确定”按钮为跳转系统权限设置页面
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme URI narrows the generic settings action to this app's own details
        // page, built from the activity's package name.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // The result comes back to the activity's onActivityResult, where it can be matched by
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    private SettingsDialog(Activity activity, String title, String message, String positiveText, String negativeText,
                          DialogInterface.OnClickListener listener, int requestCode) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    /**
     * Each fluent setter returns the same builder. Fields never set stay null, and requestCode
     * stays -1.
     */
    public static class Builder {
        private Activity activity;
        private int requestCode = -1;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Title, message and button texts may be null; nothing here checks them before show.
         */
        public SettingsDialog build() {
            return new SettingsDialog(activity, title, message, positiveText, negativeText, listener, requestCode);
        }

        public Builder setListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
