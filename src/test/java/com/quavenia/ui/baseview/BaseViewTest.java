/*
 * Tests the shared dialogs, toasts and clickable text span on a bare Activity, with no server. The
 * dialog tests give listeners that append each callback's name to a list and then compare the
 * whole list, so both the order and the number of callbacks are checked. Delays that depend on a
 * Handler are driven by advancing the main looper's clock.
 */
package com.quavenia.ui.baseview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quavenia.R;
import com.quavenia.dialog.LoadingDialog;
import com.quavenia.util.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseViewTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loadingDialogShowsOrHidesItsMessage() {
        LoadingDialog shown = new LoadingDialog.Builder(activity).setMessage("加载中，请稍候").setCancelable(true).create();
        shown.show();
        assertEquals("加载中，请稍候", ((TextView) shown.findViewById(R.id.tv_load_dialog)).getText().toString());

        // The visibility is checked without show(), so create() alone must already have built the
        // view and applied setShowMessage(false).
        LoadingDialog quiet = new LoadingDialog.Builder(activity).setShowMessage(false).create();
        assertEquals(View.GONE, quiet.findViewById(R.id.tv_load_dialog).getVisibility());
    }

    @Test
    public void baseDialogShowsTextsAndReportsBackMoneyAndCancel() {
        List<String> heard = new ArrayList<>();
        BaseDialog.BaseDialogListener listener = new BaseDialog.BaseDialogListener() {
            public void onCancelled() { heard.add("cancel"); }
            public void onMoneyClicked() { heard.add("money"); }
        };
        // When a Handler is passed, the back control starts hidden and appears only once 3000 ms
        // of looper time have passed, as the next assertions show.
        BaseDialog dialog = new BaseDialog(activity, "恭喜获得积分", "+100", new Handler(Looper.getMainLooper()));
        dialog.setListener(listener);
        dialog.showDialog();
        View view = dialog.getDialogView();
        assertEquals("恭喜获得积分", ((TextView) view.findViewById(R.id.dialog_txt)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.back).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.VISIBLE, view.findViewById(R.id.back).getVisibility());
        // Tapping the money control reports "money" and dismisses the dialog.
        view.findViewById(R.id.money_number).performClick();
        assertFalse(dialog.isDialogShowing());

        // With null texts and no Handler, the back control is visible at once, with no delay.
        BaseDialog noHandler = new BaseDialog(activity, null, null, null);
        noHandler.setListener(listener);
        noHandler.showDialog();
        assertEquals(View.VISIBLE, noHandler.getDialogView().findViewById(R.id.back).getVisibility());
        // Tapping back reports the first "cancel". The dialog is then shown again so that a
        // cancel, as a back press would cause, can report the second one.
        noHandler.getDialogView().findViewById(R.id.back).performClick();
        noHandler.showDialog();
        ShadowDialog.getLatestDialog().cancel();   // back pressed
        // Runs any callbacks the cancel posted to the main looper before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The exact list also proves that dismissing after the money tap did not report a cancel
        // as well.
        assertEquals(List.of("money", "cancel", "cancel"), heard);
        assertFalse(noHandler.isDialogShowing());
    }

    @Test
    public void bannerDialogReportsEachTapOnceAndOtherDismissalAsBack() {
        List<String> heard = new ArrayList<>();
        BannerDialog.BannerDialogListener listener = new BannerDialog.BannerDialogListener() {
            public void onBackClicked() { heard.add("back"); }
            public void onMoneyClicked() { heard.add("money"); }
        };
        // Each control is tapped on its own fresh dialog, back first and then money, which gives
        // the first two entries.
        for (int control : new int[] {R.id.back, R.id.money_number_layout}) {
            BannerDialog dialog = new BannerDialog(activity, "恭喜获得爱豆X100", "收下", new Handler(Looper.getMainLooper()));
            dialog.setListener(listener);
            dialog.showDialog();
            dialog.getContentView().findViewById(control).performClick();
        }
        BannerDialog pressed = new BannerDialog(activity, null, null, null);
        pressed.setListener(listener);
        pressed.showDialog();
        // Dismissing without any tap reports "back", which is the third entry.
        pressed.dismissPopups(); // as a back press does
        assertEquals(List.of("back", "money", "back"), heard);
    }

    @Test
    public void toastsShowTheirTextWhereAsked() {
        // The two static helpers differ only in where they place the toast, which the gravity
        // checks show.
        ToastHelper.showCenterToast(activity, "兑换成功");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        ToastHelper.showBottomToast(activity, "积分不足");
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.BOTTOM, ShadowToast.getLatestToast().getGravity());

        // The instance form resolves a string resource into the toast's text.
        new ToastHelper().setMessageRes(activity, R.string.error_please_check_network).show();
        assertEquals("网络连接失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        ToastUtils.showTextToast(activity.getWindow().getDecorView(), "已复制");
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void colorSpanDrawsBySelectionAndClicksOnlyWhenAttached() {
        List<View> clicked = new ArrayList<>();
        // Going by the assertions, the four colours are the normal text, selected text, normal
        // background and selected background.
        ColorClickableSpan span = new ColorClickableSpan(0xff0000ff, 0xffff0000, 0xffffffff, 0xffcccccc) {
            @Override
            public void onSpanClicked(View widget) {
                clicked.add(widget);
            }
        };
        TextPaint paint = new TextPaint();
        // While not selected, the paint gets the first and third colours, and underline stays off
        // unless it has been turned on.
        span.updateDrawState(paint);
        assertEquals(0xff0000ff, paint.getColor());
        assertEquals(0xffffffff, paint.bgColor);
        assertFalse(paint.isUnderlineText());
        span.setSelected(true);
        span.setNeedUnderline(true);
        span.updateDrawState(paint);
        assertEquals(0xffff0000, paint.getColor());
        assertEquals(0xffcccccc, paint.bgColor);
        assertTrue(paint.isUnderlineText());

        TextView detached = new TextView(activity);
        // A click on a view not attached to a window is not passed on. After setContentView, the
        // same kind of click reaches onSpanClicked, so the list holds only the attached view.
        span.onClick(detached);
        TextView attached = new TextView(activity);
        activity.setContentView(attached);
        span.onClick(attached);
        assertEquals(List.of(attached), clicked);
    }
}
