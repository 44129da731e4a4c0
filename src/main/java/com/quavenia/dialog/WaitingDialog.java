/*
 * A spinner progress dialog with no title bar and a fixed wait message, which outside touches do
 * not dismiss.
 */
package com.quavenia.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

/**
 * 等待对话框
 */
public class WaitingDialog extends ProgressDialog {
    public WaitingDialog(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setProgressStyle(STYLE_SPINNER);
        setMessage("请稍等...");
    }
}
