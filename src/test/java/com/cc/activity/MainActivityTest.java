/*
 * Drives MainActivity through its bottom tab bar, the back key and runtime permission requests,
 * each test starting from launchMain in AppTestBase. The tab test clicks tabs in a fixed order
 * and, after each click, checks which single fragment is visible and the labels, text colours and
 * icon resources of all four tabs; it then clicks the current tab again to show nothing is
 * rebuilt. The back test installs a SecurityManager that turns System.exit into an exception on
 * the second press. The permission test sends two requests in turn and checks that the last one
 * carries only its own permission.
 */
package com.cc.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quavenia.AppTestBase;
import com.quavenia.R;
import com.quavenia.ui.baseview.ResultListener;
import com.quavenia.ui.dashboard.DashboardFragment;
import com.quavenia.ui.home.HomeFragment;
import com.quavenia.ui.mine.MineFragment;
import com.quavenia.ui.notifications.NotificationsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

public class MainActivityTest extends AppTestBase {
    /**
     * Returns the one visible fragment and fails the test if a second visible one is found;
     * returns null when none is visible.
     */
    private static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tabsShowTheirFragmentsAndHighlightOnlyTheChosenOne() {
        MainActivity activity = launchMain();
        // Index i of tabs, texts, icons, art, labels and fragments all describe the same tab, in
        // bar order.
        int[] tabs = {R.id.Lin_one, R.id.Lin_two, R.id.Lin_three, R.id.Lin_four};
        int[] texts = {R.id.txt_one_bottom, R.id.txt_two_bottom, R.id.txt_three_bottom, R.id.txt_four_bottom};
        int[] icons = {R.id.img_one_bottom, R.id.img_two_bottom, R.id.img_three_bottom, R.id.img_four_bottom};
        // Each pair holds the highlighted drawable first and the plain one second, as art[i][i ==
        // chosen ? 0 : 1] below expects.
        int[][] art = {{R.mipmap.home1, R.mipmap.home2}, {R.mipmap.huodong1, R.mipmap.huodong2},
                {R.mipmap.yinyuan1, R.mipmap.yinyuan2}, {R.mipmap.geren1, R.mipmap.genren2}};
        String[] labels = {"首页", "活动", "应援", "我的"};
        // In this order Lin_two shows NotificationsFragment and Lin_three shows DashboardFragment.
        Class<?>[] fragments = {HomeFragment.class, NotificationsFragment.class, DashboardFragment.class, MineFragment.class};
        int primary = activity.getResources().getColor(R.color.default_color_primary);
        int black = activity.getResources().getColor(R.color.theme_black);

        assertTrue(shown(activity) instanceof HomeFragment);
        // Visits every tab, then comes back to tabs 0 and 2, so fragments created earlier are
        // shown again; the run ends on tab 2.
        for (int chosen : new int[] {1, 2, 3, 0, 2}) {
            activity.findViewById(tabs[chosen]).performClick();
            // Idles the main looper so the fragment transaction the click posted runs before the
            // checks.
            shadowOf(getMainLooper()).idle();
            assertEquals(fragments[chosen], shown(activity).getClass());
            for (int i = 0; i < 4; i++) {
                TextView text = activity.findViewById(texts[i]);
                assertEquals(labels[i], text.getText().toString());
                // The label is the assertion message, so a failure names the tab; only the chosen
                // tab gets the primary colour, the rest black.
                assertEquals(labels[i], i == chosen ? primary : black, text.getCurrentTextColor());
                ImageView icon = activity.findViewById(icons[i]);
                // getCreatedFromResId gives the mipmap the icon was loaded from: index 0 for the
                // chosen tab, 1 for the others.
                assertEquals(labels[i], art[i][i == chosen ? 0 : 1], shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }

        // The loop ended on tab 2 (Lin_three), so clicking it again must keep the same fragment
        // instance and add no fragment.
        Fragment before = shown(activity);
        int count = activity.getSupportFragmentManager().getFragments().size();
        activity.findViewById(R.id.Lin_three).performClick();
        shadowOf(getMainLooper()).idle();
        assertSame(before, shown(activity));
        assertEquals(count, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(primary, ((TextView) activity.findViewById(R.id.txt_three_bottom)).getCurrentTextColor());
    }

    /**
     * Sends a key down followed by a key up, as one real press does.
     */
    private static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backOnceShowsHintTwiceWithinTwoSecondsExits() {
        MainActivity activity = launchMain();
        pressBack(activity);
        assertEquals("再按一次返回退出程序", ShadowToast.getTextOfLatestToast());
        // The first press only shows the hint and leaves the activity running.
        assertFalse(activity.isFinishing());

        // The second press ends the process: stop System.exit here so the test JVM survives.
        SecurityManager before = System.getSecurityManager();
        // checkPermission is overridden to allow everything, so only checkExit throws, and its
        // exception carries the exit status out of pressBack.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            pressBack(activity);
            fail("no exit");
        } catch (SecurityException e) {
            // Status 0 is what the activity passes to System.exit on the second press.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restoring the earlier manager in finally keeps the exit block out of later tests.
            System.setSecurityManager(before);
        }
        // isFinishing is true even though System.exit threw, so finish ran before the exit call.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSecondPermissionCheckAsksOnlyForItsOwnPermissions() {
        MainActivity activity = launchMain();
        // Both callbacks do nothing, because the test only inspects what was requested.
        ResultListener ignored = new ResultListener() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onResult(int[] results) {
            }
        };
        activity.checkAndRequestPermissions(new String[] {Manifest.permission.CAMERA}, 7, ignored);
        // Requests 7 and 8 go out back to back, with no answer to the first in between.
        activity.checkAndRequestPermissions(new String[] {Manifest.permission.RECORD_AUDIO}, 8, ignored);
        // Robolectric keeps only the latest request, which must be code 8 with RECORD_AUDIO alone,
        // not merged with CAMERA.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(8, asked.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
    }
}
