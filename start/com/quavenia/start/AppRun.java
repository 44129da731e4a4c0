package com.quavenia.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app as a person would, from the manifest's launcher activity: the consent dialog,
 * 同意, start-up, the main screen; prints what each screen shows. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is found from the manifest rather than named.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The consent dialog is the last dialog the splash screen showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        print("consent dialog", dialog.getWindow().getDecorView());
        // The phone-state permission is granted before 同意, so start-up already holds it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        clickText(dialog.getWindow().getDecorView(), "同意");
        Intent next = null;
        // Start-up finishes on other threads, so the main looper is polled up to 1000 times at
        // about 10 ms each, roughly 10 s.
        for (int i = 0; i < 1000 && next == null; i++) {
            idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        // If start-up stalls, the splash screen is printed instead of failing the run.
        if (next == null) {
            print("splash screen (start-up did not finish)", splash.getWindow().getDecorView());
            return;
        }
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // About 3 s is given for the main screen's data to arrive before it is printed.
        for (int i = 0; i < 300; i++) {
            idle();
        }
        print(main.getClass().getSimpleName(), main.getWindow().getDecorView());
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The sleep lets background threads make progress between idles.
        Thread.sleep(10);
    }

    /**
     * This is a depth-first search that clicks the first view whose text equals text exactly.
     * contentEquals also matches styled text.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void print(String screen, View root) {
        System.out.println("== " + screen + " ==");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
