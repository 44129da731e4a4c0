/*
 * Two static helpers reuse one shared Toast for short centered or bottom messages, while each
 * instance wraps its own Toast through a chain: setMessage or setMessageRes, optional addView,
 * then show. The setters reuse the current toast unless addView has put extra views in it, in
 * which case they make a new one.
 */
package com.quavenia.ui.baseview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastHelper {
    private LinearLayout toastLayout;
    private Toast toast;
    /**
     * Made from the first context passed and kept; later calls only replace its text and gravity.
     */
    private static Toast sharedToast;

    public ToastHelper() {
    }

    public static void showCenterToast(Context context, String text){
        if (sharedToast == null){
            sharedToast = Toast.makeText(context,text,Toast.LENGTH_SHORT);
        } else {
            sharedToast.setText(text);
        }
        //设置位置
        sharedToast.setGravity(Gravity.CENTER, 0, 0);
        sharedToast.show();
    }

    public static void showBottomToast(Context context,String text){
        if (sharedToast == null){
            sharedToast = Toast.makeText(context,text,Toast.LENGTH_SHORT);
        } else {
            sharedToast.setText(text);
        }
        //设置位置
        sharedToast.setGravity(Gravity.BOTTOM, 0, 0);
        sharedToast.show();
    }

    public ToastHelper setMessageRes(Context context,int resId) {
        // A new toast is made when none exists or when views were added through addView, so
        // reused text never keeps extra children.
        if (this.toast == null || this.toastLayout != null && this.toastLayout.getChildCount() > 1) {
            this.toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            this.toastLayout = null;
        } else {
            setText(context.getText(resId));
            // Reset to short on reuse, so a duration given to the custom-view constructor does not
            // carry over.
            this.toast.setDuration(Toast.LENGTH_SHORT);
        }

        return this;
    }

    public ToastHelper setMessage(Context context,CharSequence message) {
        if (this.toast == null || this.toastLayout != null && this.toastLayout.getChildCount() > 1) {
            this.toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            this.toastLayout = null;
        } else {
            setText(message);
            this.toast.setDuration(Toast.LENGTH_SHORT);
        }

        return this;
    }

    /** A custom view's standard message text is set directly; one without it keeps its text. */
    private void setText(CharSequence message) {
        View view = this.toast.getView();
        View messageView = view == null ? null : view.findViewById(android.R.id.message);
        if (messageView instanceof TextView) {
            ((TextView) messageView).setText(message);
        } else if (view == null) {
            this.toast.setText(message);
        }
    }

    /**
     * Needs a toast from a setter or the constructor whose view is a LinearLayout; once that
     * layout holds more than one child, the next setter builds a fresh toast.
     */
    public ToastHelper addView(View view,int position) {
        this.toastLayout = (LinearLayout) this.toast.getView();
        this.toastLayout.addView(view,position);
        return this;
    }

    public Toast getToast() {
        return this.toast;
    }

    /**
     * The no-argument constructor leaves the toast null, so a setter must run first.
     */
    public ToastHelper show() {
        this.toast.show();
        return this;
    }

    public ToastHelper(Context context,View view,int duration) {
        this.toast = new Toast(context);
        this.toast.setView(view);
        this.toast.setDuration(duration);
    }
}
