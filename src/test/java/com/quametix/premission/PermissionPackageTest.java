/*
 * Exercises the permission package against Robolectric activities and fragments. The first test
 * asks for CAMERA through PermissionSource, then shows its rationale dialog twice: the negative
 * button closes it and starts nothing, and the positive button opens this app's details page in
 * system settings. The second shows that a SettingsDialog built without a listener throws on show
 * and puts no dialog up. The third runs the same denial, overlay and start checks on the
 * support-library and framework fragment sources while only CAMERA is granted.
 */
package com.quametix.premission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quametix.premission.dialog.SettingsDialog;
import com.quametix.premission.fragment.AppFragmentSource;
import com.quametix.premission.fragment.SpecialPermissionSource;
import com.quametix.premission.fragment.SupportFragmentSource;
import com.quametix.premission.source.PermissionSource;
import com.quavenia.ui.activity.FankuiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PermissionPackageTest {

    @Test
    public void runtimeSourceAsksThenItsRationaleOpensTheAppsSettings() {
        // FankuiActivity serves as the running host for the source and its dialogs.
        Activity activity = Robolectric.buildActivity(FankuiActivity.class).setup().get();
        PermissionSource source = PermissionSource.create(activity);

        // The first string becomes the rationale's message, as checked below, and 12 is the
        // request code Robolectric records.
        source.requestPermissions("拍照需要相机权限", "去设置", "取消", 12, Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(12, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Taking this entry off the queue lets the later null check see only what the rationale's
        // buttons start.
        shadowOf(activity).getNextStartedActivity();   // the system's permission prompt
        // CAMERA is never granted in this test, and the source reports it as permanently denied.
        assertTrue(source.hasPermanentlyDenied(Collections.singletonList(Manifest.permission.CAMERA)));

        source.showRationale();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("拍照需要相机权限", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idles the main looper so the click's dismissal and anything it posts run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Nothing was started by the negative button.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        source.showRationale();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the app details page whose data is package: followed by this
        // app's package name.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void settingsDialogWithoutListenerRefusesToShow() {
        Activity activity = Robolectric.buildActivity(FankuiActivity.class).setup().get();
        // Built with title, message and both button texts but no listener.
        SettingsDialog dialog = new SettingsDialog.Builder(activity).setTitle("权限申请").setMessage("需要权限")
                .setPositiveText("去设置").setNegativeText("取消").build();
        // show throws IllegalArgumentException before any dialog reaches the screen, so none is
        // recorded.
        assertThrows(IllegalArgumentException.class, dialog::show);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void fragmentSourcesTellPermanentDenialAndStartFromTheFragment() {
        // A plain FragmentActivity hosts one support fragment and one framework fragment;
        // commitNow attaches each at once, so the sources can use them right away.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment support = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(support, "s").commitNow();
        android.app.Fragment app = new android.app.Fragment();
        activity.getFragmentManager().beginTransaction().add(app, "a").commitNow();
        // Only CAMERA is granted, so READ_CONTACTS below stays ungranted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        for (SpecialPermissionSource source : Arrays.asList(new SupportFragmentSource(support), new AppFragmentSource(app))) {
            assertFalse(source.isPermanentlyDenied(Manifest.permission.CAMERA));
            // An ungranted permission counts as permanently denied for both sources.
            assertTrue(source.isPermanentlyDenied(Manifest.permission.READ_CONTACTS));
            assertTrue(source.canDrawOverlays());
            source.startIntentForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), 9);
            // The intent started through either fragment is recorded on the host activity, so it
            // is read from there.
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started.intent.getAction());
        }
    }
}
