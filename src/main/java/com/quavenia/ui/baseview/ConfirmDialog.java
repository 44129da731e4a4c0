package com.quavenia.ui.baseview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavenia.R;
import com.quavenia.databinding.WidgetUserDialogBinding;

/**
 * Two-button dialog built from the widget_user_dialog layout: a title, a text whose clickable
 * spans work, and the buttons tv_dialog_ok / tv_dialog_no. Either button closes the dialog and
 * then calls the listener with the clicked view; back and outside touches do not close it.
 */
public class ConfirmDialog {

    private Dialog dialog;
    private TextView okText;
    private TextView noText;
    private View.OnClickListener listener;

    public ConfirmDialog(Context context, CharSequence text, View.OnClickListener listener, String title) {
        this.listener = listener;
        dialog = new Dialog(context, R.style.myDialogStyle);
        WidgetUserDialogBinding binding = WidgetUserDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // Back does not close the dialog, so only the two buttons can end it.
        dialog.setCancelable(false);

        binding.sprintTitleText.setText(title);
        binding.sprintContentText.setText(text);
        // 让文字中的链接可以点击
        binding.sprintContentText.setMovementMethod(LinkMovementMethod.getInstance());
        // Keeps a tapped link from flashing a highlight behind the text.
        binding.sprintContentText.setHighlightColor(Color.TRANSPARENT);

        okText = binding.dialogOkText;
        noText = binding.dialogNoText;
        View.OnClickListener buttonClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs; the listener tells the buttons
                // apart by the view it receives.
                dialog.dismiss();
                // The listener is read at click time, so one set later through
                // setOnButtonClickListener still applies.
                if (ConfirmDialog.this.listener != null) {
                    ConfirmDialog.this.listener.onClick(v);
                }
            }
        };
        okText.setOnClickListener(buttonClick);
        noText.setOnClickListener(buttonClick);
    }

    public void setButtons(String ok, String no) {
        okText.setText(ok);
        noText.setText(no);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
