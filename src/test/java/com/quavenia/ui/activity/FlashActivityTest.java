/*
 * Exercises the splash screen's start-up. The steps are the consent dialog with its two policy
 * links, the phone-state permission prompt after agreeing, the start-up calls that fill
 * UserInfoStore, and the hand-off to MainActivity. Permission answers are fed to the activity by
 * hand, while server replies reach it through the main looper, which the tests idle or wait on.
 * The failure cases are a refused permission, a user logged out on the server, an API that answers
 * with an error, and an API that cannot be reached; each checks what the splash shows and whether
 * it stays up.
 */
package com.quavenia.ui.activity;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import net.http.client.rest.Request;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cc.activity.MainActivity;
import com.quavenia.AppTestBase;
import com.quavenia.R;
import com.quavenia.UserInfoStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.URL;

public class FlashActivityTest extends AppTestBase {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private static final String REFUSED = "拒绝权限，部分功能受限，很遗憾";

    /**
     * Started activities and granted permissions are recorded on this application's shadow, so
     * tests read and pop them from here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private FlashActivity launch() {
        return Robolectric.buildActivity(FlashActivity.class).setup().get();
    }

    /** Clicks 同意 in the consent dialog and answers the phone permission prompt that follows. */
    private void agreeAndAnswer(FlashActivity activity, boolean grant) {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // Runs the click's posted work so the permission request exists before it is read.
        shadowOf(getMainLooper()).idle();
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {PHONE}, ask.requestedPermissions);
        // Robolectric records the permission request as a started activity; popping it keeps
        // awaitNextActivity from taking it for the next screen.
        shadowOf(app).getNextStartedActivity(); // the system's prompt
        if (grant) {
            // Granting on the shadow as well keeps later permission checks in line with the result
            // handed over below.
            shadowOf(app).grantPermissions(PHONE);
        }
        // Robolectric does not answer the request itself, so the result goes to the activity
        // directly.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[] {grant ? PERMISSION_GRANTED : PERMISSION_DENIED});
    }

    private Intent awaitNextActivity() {
        // Peeks first so the intent stays queued until it exists, then pops it.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Asks the API stand-in directly (not through the app's proxy); returns its reply. */
    private JSONObject ask(String pathAndQuery, String token) throws Exception {
        URL url = new URL("http://127.0.0.1:" + server.port() + pathAndQuery);
        // NO_PROXY ignores any proxy set in system properties and connects straight to the local
        // server.
        HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        if (token != null) {
            c.setRequestProperty("X-API-Token", token);
        }
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), "UTF-8"));
        }
    }

    @Test
    public void consentLinksOpenBundledPagesAndDisagreeClosesSplash() throws Exception {
        FlashActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.tv_sprint_content);
        Spanned spanned = (Spanned) text.getText();
        // The links are expected in text order, and each is matched to the same row of expected.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] expected = {{"《用户协议》", "用户协议", "user.html"}, {"《隐私政策》", "隐私协议", "privacy.html"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(expected[i][0], spanned.subSequence(spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString());
            links[i].onClick(text);
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(MWebActivity.class.getName(), page.getComponent().getClassName());
            // The captured intent starts a real MWebActivity, so its title and the asset URL it
            // loads can be checked.
            MWebActivity web = Robolectric.buildActivity(MWebActivity.class, page).setup().get();
            assertEquals(expected[i][1], ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
            String url = "file:///android_asset/" + expected[i][2];
            assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wb)).getLastLoadedUrl());
            try (InputStream asset = web.getAssets().open(expected[i][2])) {
                // Reading at least one byte shows the asset is packaged and not empty.
                assertTrue(asset.read() >= 0);
            }
        }
        // Opening both links leaves the splash running.
        assertFalse(activity.isFinishing());

        dialog.findViewById(R.id.tv_dialog_no).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Declining starts no screen; the splash only finishes.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void agreeAndGrantRunStartUpAndOpenMainScreen() throws Exception {
        // A set device id makes the stored UUID predictable: getUuid must return it unchanged.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        FlashActivity activity = launch();
        agreeAndAnswer(activity, true);
        Intent next = awaitNextActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());

        UserInfoStore store = UserInfoStore.getInstance(app);
        // The task list and init settings are waited for rather than assumed stored by the time
        // MainActivity starts.
        waitUntil(() -> !store.getTask().isEmpty() && !store.getInit().isEmpty());
        assertEquals(5, JSON.parseArray(store.getTask()).size());
        assertEquals("1,2,3", JSON.parseObject(store.getInit()).getString("adSequence"));
        assertEquals("860000000000001", store.getUuid());
        assertEquals("1001", store.getUserId());
        assertEquals(1000, (int) store.getUserIntegral());
        // The stored token must be one the server accepts, and for the same user 1001.
        JSONObject info = ask("/api/to/zx-user/info", store.getToken());
        assertEquals(1001, info.getJSONObject("data").getJSONObject("user").getIntValue("userId"));
    }

    @Test
    public void refusedPermissionToastsAndStartUpGoesOnWithRandomUuid() {
        FlashActivity activity = launch();
        agreeAndAnswer(activity, false);
        Intent next = awaitNextActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ShadowToast.showedToast(REFUSED));
        String uuid = UserInfoStore.getInstance(app).getUuid();
        // Without the phone permission the UUID is generated: 15 digits, the first not zero.
        assertTrue(uuid, uuid.matches("[1-9][0-9]{14}"));
        assertFalse(UserInfoStore.getInstance(app).getToken().isEmpty());
    }

    @Test
    public void laterLaunchWithTaskStoredSkipsConsent() {
        // A stored task list marks start-up as done before; with the permission also granted,
        // neither the dialog nor a prompt appears.
        UserInfoStore.getInstance(app).setTask("[{\"taskId\":1}]");
        shadowOf(app).grantPermissions(PHONE);
        FlashActivity activity = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), awaitNextActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedUserInfoLeavesSplashUp() throws Exception {
        shadowOf(app).grantPermissions(PHONE);
        FlashActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // The login reply reaches the app only when the main looper runs: until then, log the new
        // guest (user 1001) out on the server, so the token the app stores is no longer known.
        long end = System.currentTimeMillis() + 10000;
        // The loop retries every 10 ms, within a 10-second limit, until logOut returns 200 for
        // user 1001.
        while (ask("/api/to/zx-user/logOut?userId=1001", null).getIntValue("code") != 200) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        UserInfoStore store = UserInfoStore.getInstance(app);
        waitUntil(() -> !store.getToken().isEmpty());
        // The token the app stored is now refused with 401.
        assertEquals(401, ask("/api/to/zx-user/info", store.getToken()).getIntValue("code"));
        // Fifty idles spaced 10 ms apart give any pending reply time to arrive and be handled on
        // the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // No points were stored from the refused reply.
        assertEquals(0, (int) store.getUserIntegral());
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    /** Agrees to the terms; start-up shows the network error and stays on the splash, logged out. */
    private void agreeAndSeeNetworkErrorOnSplash() {
        shadowOf(app).grantPermissions(PHONE);
        FlashActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        String error = app.getString(R.string.error_please_check_network);
        waitUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // An empty token shows no login result was stored.
        assertTrue(UserInfoStore.getInstance(app).getToken().isEmpty());
    }

    /** The API as it is when it answers every call, the guest login included, with an error and no data. */
    @Implements(Request.class)
    public static class RefusingApi {
        @Implementation
        protected Object execute() {
            return "{\"code\":500,\"message\":\"系统繁忙\",\"is_show\":\"0\"}";
        }
    }

    /**
     * instrumentedPackages is needed because Robolectric applies shadows only to classes it
     * instruments, and this library's package is not instrumented by default.
     */
    @Test
    @Config(shadows = RefusingApi.class, instrumentedPackages = "net.http.client.rest")
    public void loginReplyWithoutDataShowsErrorAndStays() {
        agreeAndSeeNetworkErrorOnSplash();
    }

    @Test
    public void unreachableApiShowsNetworkErrorAndStays() throws Exception {
        // Closing the socket leaves its port with nothing listening, so requests through the HTTPS
        // proxy fail to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        agreeAndSeeNetworkErrorOnSplash();
    }
}
