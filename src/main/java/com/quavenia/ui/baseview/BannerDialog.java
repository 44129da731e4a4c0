/*
 * Shows the mdialog card centered in a focusable PopupWindow that covers the activity, and can add
 * a second PopupWindow along the bottom holding a banner ad from either of two ad SDKs. The back
 * and money taps, and any other dismissal of the card, go through dismissPopups, which closes both
 * popups, and then report to the BannerDialogListener. That listener is called without a null
 * check, so setListener must run before the card can be closed. Both popups anchor on the
 * activity's decor view.
 */
package com.quavenia.ui.baseview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quavenia.App;
import com.quavenia.R;

import java.util.List;

public class BannerDialog {

    private Handler handler;
    private PopupWindow dialogPopup;
    LinearLayout moneyNumberLayout;
    LinearLayout backLayout;
    TextView moneyNumber;
    Activity activity;
    private BannerDialogListener callback;

    private View contentView;

    public View getContentView() {
        return this.contentView;
    }

    public BannerDialog(Activity activity, String title, String moneyText, Handler handler) {
        this.activity = activity;
        // Inflated with no parent, so the card's layout params come from the addView call below
        // rather than from the XML root.
        this.contentView = LayoutInflater.from(activity).inflate(R.layout.mdialog, null);
        // Full-screen wrapper that paints the tinted backdrop from harf_trastrant and centers the
        // card inside it.
        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        layout.setBackgroundColor(activity.getResources().getColor(R.color.harf_trastrant));
        layout.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics); // 获取屏幕宽、高用
        int width = displayMetrics.widthPixels;
        // Card width is four fifths of the screen, divided first in integer math: 1080 px gives
        // 216 * 4 = 864 px, and 1083 px gives the same 864.
        layout.addView(this.contentView, new LinearLayout.LayoutParams(width / 5 * 4, LinearLayout.LayoutParams.WRAP_CONTENT));
        // MATCH_PARENT in both directions makes the popup cover the whole window, so taps beside
        // the card land on the wrapper instead of the activity; the last argument makes it
        // focusable.
        this.dialogPopup = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        this.handler = handler;
        dialogPopup.setFocusable(true);
        dialogPopup.setOutsideTouchable(false);
        // A dismissal not started by a tap (a back press) reports onBackClicked; the back and
        // money taps drop this listener first and report their own callback once.
        dialogPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // By now dialogPopup is no longer showing, so this call only closes bottomPopup if
                // it is open.
                dismissPopups();
                callback.onBackClicked();
            }
        });
        backLayout = contentView.findViewById(R.id.back);
        backLayout.setAlpha(0.2f);
        backLayout.setVisibility(View.GONE);
        // The back area shows only when a Handler is passed; with null it stays GONE and the card
        // can be left only by the money tap or another dismissal.
        if(handler != null){
            backLayout.setVisibility(View.VISIBLE);
        }
        TextView dialogTxt = contentView.findViewById(R.id.dialog_txt);
        moneyNumber = contentView.findViewById(R.id.money_number);
        moneyNumberLayout = contentView.findViewById(R.id.money_number_layout);
        // Null or empty texts leave the layout's own text in place.
        if(!TextUtils.isEmpty(moneyText)){
            moneyNumber.setText(moneyText);
        }
        if(!TextUtils.isEmpty(title)){
            dialogTxt.setText(title);
        }
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cleared dismiss listener is never restored, so after a tap, a later
                // showDialog on the same instance reports nothing when the card is dismissed
                // another way.
                dialogPopup.setOnDismissListener(null);
                dismissPopups();
                callback.onBackClicked();
            }
        });
        moneyNumberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPopup.setOnDismissListener(null);
                dismissPopups();
                callback.onMoneyClicked();
            }
        });
    }

    /**
     * Only the most recent bottom popup is kept; a second load replaces this reference, and
     * dismissPopups then reaches only the newer one.
     */
    PopupWindow bottomPopup;
    /**
     * Wraps the ad view in a white, full-width layout and shows it at the bottom of the activity
     * window, unfocusable so the card popup keeps focus.
     */
    private void showBottomPopup(View adView) {
        LinearLayout tipView = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        tipView.setLayoutParams(params);
        tipView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        // The true passed here is overridden by setFocusable(false) below, which runs before the
        // popup is shown.
        bottomPopup = new PopupWindow(tipView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        tipView.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ColorDrawable cd = new ColorDrawable();
        bottomPopup.setOutsideTouchable (false);
        bottomPopup.setTouchable (true);
        bottomPopup.setFocusable (false);//控制输入法的弹出
        cd.setColor(activity.getResources().getColor(R.color.white));
        // Alpha 0 overrides the white just set, so the popup's drawable is fully transparent and
        // only tipView's own white background shows.
        cd.setAlpha(0);
        bottomPopup.setBackgroundDrawable(cd);//背景透明
        // Anchored on the activity window, as the dialog is; tipView itself is in no window yet.
        bottomPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        bottomPopup.update();
        // Closing the bottom popup reports nothing to the callback.
        bottomPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Does nothing unless App.hasAdConfig() is true. The banner goes into the bottom popup right
     * after loadAd is called, without waiting for onBannerLoaded, and load failures are ignored.
     */
    public void loadBannerAd(String placementId) {
        if(!App.hasAdConfig()){
            return;
        }
        ATBannerView bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(placementId);
        //获取屏幕宽度
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerFailed(AdError adError) {
            }
            @Override
            public void onBannerShow(ATAdInfo entity) {

            }
            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {

            }
            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Removes the banner from tipView; the bottom popup itself stays open until
                // dismissPopups closes it.
                if(bannerView != null){
                    if(bannerView.getParent() != null){
                        ((ViewGroup)bannerView.getParent()).removeView(bannerView);
                    }
                }

            }
            @Override
            public void onBannerClicked(ATAdInfo entity) {
                //兑换
                GameReportHelper.onEventPurchase("兑换", "爱豆", "001", 1, "wechat", "¥", true, 1);
            }
            @Override
            public void onBannerLoaded() {

            }
            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }
        });
        bannerView.loadAd();
        showBottomPopup(bannerView);
    }

    /**
     * Requests one express banner for codeId at an accepted size of 600 by 150; on load it takes
     * the first ad, renders it, and shows the rendered view in the bottom popup once rendering
     * succeeds. Errors are only printed, and unlike loadBannerAd there is no App.hasAdConfig()
     * check.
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
                        // 30 * 1000 gives a slide interval of 30000 milliseconds.
                        ad.setSlideIntervalTime(30 * 1000);
                        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) { }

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
     * Each popup is closed only if it exists and is showing, so repeat calls do nothing. While the
     * card's dismiss listener is still set, closing dialogPopup here runs onDismiss, which
     * re-enters this method and reports onBackClicked.
     */
    public void dismissPopups() {
        if (dialogPopup != null && dialogPopup.isShowing()) {
            dialogPopup.dismiss();
        }
        if (bottomPopup != null && bottomPopup.isShowing()) {
            bottomPopup.dismiss();
        }
    }

    public boolean isBottomPopupShowing(){
        if(bottomPopup != null && bottomPopup.isShowing()){
            return true;
        }
        return false;
    }

    public void setListener(BannerDialogListener listener) {
        this.callback = listener;
    }

    /**
     * Does nothing if the card is already showing; otherwise centers it on the activity's decor
     * view.
     */
    public void showDialog() {
        if (dialogPopup != null && !dialogPopup.isShowing()) {
            dialogPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public void setTitleAndContent(String tvtitle,String content) {
    }
    public void setContent(String content) {
    }

    //响应监听器
    public interface BannerDialogListener {
        void onBackClicked();

        void onMoneyClicked();
    }
}
