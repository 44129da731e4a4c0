/*
 * Shows the mdialog card in a Dialog two thirds of the screen wide, and can show an express banner
 * ad in a PopupWindow at the bottom of that dialog's window. Cancelling by back press or outside
 * touch, and the back and money taps, close both windows through dismissDialog and report to the
 * BaseDialogListener. With a Handler the back area appears three seconds after construction;
 * without one it is visible at once. The tap handlers call the listener directly, so setListener
 * must run before the card is tapped.
 */
package com.quavenia.ui.baseview;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quavenia.R;

import java.util.List;

public class BaseDialog {

    private Handler handler;
    private Dialog dialog;
    LinearLayout backLayout;
    TextView moneyNumber;
    Activity activity;
    private BaseDialogListener listener;

    private View dialogView;

    public View getDialogView() {
        return this.dialogView;
    }

    public BaseDialog(Activity activity, String title, String moneyText, Handler handler) {
        this.activity = activity;
        this.dialog = new Dialog(activity, R.style.myDialogStyle);
        this.handler = handler;
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.mdialog, null);
        dialog.setContentView(dialogView);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics); // 获取屏幕宽、高用
        int width = displayMetrics.widthPixels;
        android.view.WindowManager.LayoutParams attributes = dialogWindow.getAttributes(); //获取对话框当前的参数值
        // Integer math divides first: a 1080 px screen gives 360 * 2 = 720 px.
        attributes.width = width / 3 * 2;
        dialog.setCanceledOnTouchOutside(false);
        // Cancel fires on back press and, because of the later setCanceledOnTouchOutside(true), on
        // an outside touch; dismissDialog also closes the bottom ad popup.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Only this path checks for a null listener, so a back press or outside touch
                // works before setListener; the listener is told before the windows close.
                if (listener != null) {
                    listener.onCancelled();
                }
                //取消时的操作
                dismissDialog();
                if(bottomPopup != null){
                    bottomPopup.getContentView().callOnClick();
                }
            }
        });
        backLayout = dialogView.findViewById(R.id.back);
        backLayout.setAlpha(0.2f);
        backLayout.setVisibility(View.GONE);
        if(handler != null){
            // Posted on the given Handler, so the back area stays GONE for the first 3000 ms, and
            // the task runs even if the dialog was closed in the meantime.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    backLayout.setVisibility(View.VISIBLE);
                }
            }, 3000);
        }else{
            backLayout.setVisibility(View.VISIBLE);
        }
        TextView dialogTxt = dialogView.findViewById(R.id.dialog_txt);
        moneyNumber = dialogView.findViewById(R.id.money_number);

        if(!TextUtils.isEmpty(moneyText)){
            moneyNumber.setText(moneyText);
        }
        if(!TextUtils.isEmpty(title)){
            dialogTxt.setText(title);
        }
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // dismiss() does not fire the cancel listener, so onCancelled is reported once
                // here, after both windows close.
                listener.onCancelled();
            }
        });
        // The tap target is the money text itself, not a surrounding layout.
        moneyNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                listener.onMoneyClicked();
            }
        });
        //点击外部可取消
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Only the latest ad popup is kept; a second render replaces this reference, and the earlier
     * popup is no longer closed by dismissDialog.
     */
    PopupWindow bottomPopup;
    /**
     * Wraps the ad view in a wrap-content layout and shows it focused and outside-touchable at the
     * bottom of the dialog's window.
     */
    private void showBottomPopup(View adView) {
        LinearLayout tipView = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        tipView.setLayoutParams(params);
        bottomPopup = new PopupWindow(tipView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        tipView.addView(adView);
        bottomPopup.setFocusable(true);
        adView.requestFocus();
        bottomPopup.setOutsideTouchable(true);
        // Anchored on the dialog's window; tipView itself is in no window yet.
        bottomPopup.showAtLocation(dialog.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        bottomPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Requests one express banner for codeId at 600 by 150, renders the first ad returned, and
     * shows it in the bottom popup once rendering succeeds; errors are only printed.
     */
    public void loadExpressAd(String codeId) {
        TTAdSdk.getAdManager()
                .createAdNative(activity).loadBannerExpressAd(new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(600, 150)
                        .build(), new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        System.out.println(message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        System.out.println("onNativeExpressAdLoad");
                        TTNativeExpressAd ad = ads.get(0);
                        // 30000 milliseconds between slides.
                        ad.setSlideIntervalTime(30 * 1000);
                        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                System.out.println(type);
                                // 点击了广告
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                System.out.println("");
                                // 显示了广告
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                System.out.println(msg);
                                // 渲染出错
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                System.out.println(width + " ===  " + height);
                                // 渲染出成功回调时展示广告
                                showBottomPopup(view);
                            }
                        });
                        ad.render();
                    }
                });
    }

    /**
     * Closes each window only if it exists and is showing; dismiss() never fires the cancel
     * listener, so nothing is reported from here.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (bottomPopup != null && bottomPopup.isShowing()) {
            bottomPopup.dismiss();
        }
    }

    public boolean isDialogShowing(){
        if(dialog != null && dialog.isShowing()){
            return true;
        }
        return false;
    }

    public void setListener(BaseDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing if the dialog is already showing.
     */
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setTitleAndContent(String tvtitle,String content) {
    }
    public void setContent(String content) {
    }

    //响应监听器
    public interface BaseDialogListener {
        void onCancelled();

        void onMoneyClicked();
    }
}
