/*
 * Tests that logging out on the settings screen ends the session. After a normal start-up it taps
 * logout and checks that the screen finishes, that the splash screen is started and that the
 * stored token and user id are emptied. It then calls the server directly with the old token to
 * show that the server no longer accepts it.
 */
package com.quavenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quavenia.AppTestBase;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.util.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class SettingActivityTest extends AppTestBase {

    @Test
    public void logoutEndsSessionAndReturnsToSplash() throws Exception {
        UserInfoStore store = UserInfoStore.getInstance(launchMain().getApplication());
        // The token is read before logout because logout empties it in the store.
        String token = store.getToken();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.loginout).performClick();
        waitUntil(setting::isFinishing);
        Intent next = shadowOf(setting.getApplication()).getNextStartedActivity();
        assertEquals(FlashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(store.getToken().isEmpty());
        assertTrue(store.getUserId().isEmpty());

        // Bypasses the app and posts to the user-info URL with the old token in the X-API-Token
        // header. A 401 code in the JSON reply shows that the server has ended the session.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.zxUserInfoUrl).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("X-API-Token", token);
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(reply, reply.contains("\"code\":401"));
    }
}
