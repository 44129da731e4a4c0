package com.quavenia.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;

import com.quavenia.ui.activity.FankuiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void formatsDatesRoundsToTwoPlacesAndScalesDp() {
        // With five parts, ":00" seconds are appended. Parts are joined as given, without zero
        // padding.
        assertEquals("2020-1-5 9:3:00", AppUtils.formatDateTime(Arrays.asList("2020", "1", "5", "9", "3")));
        assertEquals("2024-12-31 23:59:58", AppUtils.formatDateTime(Arrays.asList("2024", "12", "31", "23", "59", "58")));

        assertEquals("7.25", AppUtils.subtractPrice("10.5", "3.25"));
        // The result is always rounded to two places and printed with both digits.
        assertEquals("0.30", AppUtils.addPrice("0.1", "0.2"));      // double noise is rounded away
        assertEquals("1.00", AppUtils.addPrice("1.005", "0"));      // 1.005 is 1.00499.. as a double
        // 0.625 is exact in binary, so half-even rounding gives 0.62, not 0.63.
        assertEquals("0.62", AppUtils.addPrice("0.5", "0.125"));    // an exact half goes to the even digit
        // The second argument is taken as a percentage of the first: 50 / 200 = 25.00 and 2 / 3 →
        // 66.67.
        assertEquals("25.00", AppUtils.percentOf("200", "50"));
        assertEquals("66.67", AppUtils.percentOf("3", "2"));
        assertEquals("0.50", AppUtils.formatTwoDecimals(0.5));

        RuntimeEnvironment.setQualifiers("xhdpi");
        // xhdpi has a density of 2, so 10 dp becomes 20 px.
        assertEquals(20, AppUtils.dpToPx(10, RuntimeEnvironment.getApplication()));
    }

    /** The device's gallery (Robolectric cannot decode a file by descriptor): keeps what it gets. */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        /**
         * This is never cleared, so the later assertion holds only while a single save runs in
         * this class.
         */
        static final List<String> inserted = new ArrayList<>();

        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            inserted.add(path + " as " + name);
            // A fake content URI is numbered by the insert count.
            return "content://media/external/images/media/" + inserted.size();
        }
    }

    @Test
    @Config(shadows = Gallery.class)
    public void savesAJpegToTheGalleryAndFindsItsOwnProcessAndActivity() throws Exception {
        Activity activity = Robolectric.buildActivity(FankuiActivity.class).setup().get();
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // The saved file is looked for in DCIM, so the folder must exist first.
        assertTrue(dcim.isDirectory() || dcim.mkdirs());   // a phone has its camera folder
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);

        AppUtils.saveBitmapToGallery(bitmap, activity);

        File[] saved = dcim.listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        byte[] head = Arrays.copyOf(Files.readAllBytes(saved[0].toPath()), 2);
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);   // JPEG start of image
        // The gallery receives the file's own path and its name as the title.
        assertEquals(List.of(saved[0].getPath() + " as " + saved[0].getName()), Gallery.inserted);
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("file://" + saved[0].getPath(), scan.getDataString());

        assertTrue(AppUtils.isProcessRunning(activity, Process.myPid()));
        // A pid that is not the test's own is not reported as running.
        assertFalse(AppUtils.isProcessRunning(activity, Process.myPid() + 1));
        // An empty task list means no activity is on top.
        assertFalse(AppUtils.isTopActivity(activity, activity.getPackageName(), "FankuiActivity"));   // no task listed
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        // The top activity is matched by package and simple class name.
        assertTrue(AppUtils.isTopActivity(activity, activity.getPackageName(), "FankuiActivity"));
        assertFalse(AppUtils.isTopActivity(activity, activity.getPackageName(), "DuihuanActivity"));
    }
}
