/*
 * Builds a themed loading dialog from the loading layout. The nested Builder collects a message
 * and three flags through chained setters. create() inflates the layout, fills or hides the
 * message view, and applies the cancel flags to a new LoadingDialog. Each create() call makes a
 * fresh dialog and view from the builder's current values.
 */
package com.quavenia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavenia.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * Defaults: the message is shown, and the dialog cannot be cancelled by back press or by
         * an outside touch.
         */
        private boolean isShowMessage = true;
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置提示信息
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置是否显示提示信息
         */
        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        /**
         * 设置是否可以按返回键取消
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * 设置点击外部是否可以取消
         */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadingDialog create() {
            final LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent, so the layout's root becomes the dialog's content view as
            // it stands.
            View view = inflater.inflate(R.layout.loading,null);
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.LoadingDialog);
            TextView tv_msg = view.findViewById(R.id.tv_load_dialog);
            // 提示文字
            if (isShowMessage) {
                tv_msg.setText(this.message);
            } else {
                // Uses GONE rather than empty text, so the hidden message takes no space in the
                // layout.
                tv_msg.setVisibility(View.GONE);
            }

            // 布局
            loadingDialog.setContentView(view);
            // 是否可取消
            loadingDialog.setCancelable(this.isCancelable);
            // Runs after setCancelable. The platform makes a dialog cancelable when outside-touch
            // cancel is turned on, so isCancelOutside true with isCancelable false still lets back
            // cancel it.
            loadingDialog.setCanceledOnTouchOutside(this.isCancelOutside);

            return loadingDialog;
        }
    }
}
