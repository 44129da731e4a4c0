package com.quavenia.ui.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavenia.AppTestBase;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.util.ApiUrls;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import apiserver.ApiServer;

public class FankuiActivityTest extends AppTestBase {

    @Before
    public void freshStore() {
        UserInfoStore.instance = null; // the singleton would keep an earlier test's Application
    }

    /** Posts form to the API stand-in as another part of the app would, returning the reply's data. */
    static Object call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.baseUrl + "/api/to/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(UTF_8));
        }
        JSONObject reply = JSON.parseObject(new String(c.getInputStream().readAllBytes(), UTF_8));
        assertEquals(reply.getString("message"), 200, (int) reply.getInteger("code"));
        return reply.get("data");
    }

    /** Logs a new guest in on the server and keeps its id where the app keeps it. */
    static String loginGuest() throws Exception {
        JSONObject data = (JSONObject) call("zx-user/sightseer", "sightseerId=" + System.nanoTime());
        String userId = data.getString("userId");
        UserInfoStore.getInstance(RuntimeEnvironment.getApplication()).setUserId(userId).setToken(data.getString("token"));
        return userId;
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> kept(ApiServer server, String field) throws Exception {
        java.lang.reflect.Field f = ApiServer.class.getDeclaredField(field);
        f.setAccessible(true);
        return (List<JSONObject>) f.get(server);
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndKeptWhenTyped() throws Exception {
        String userId = loginGuest();
        FankuiActivity activity = Robolectric.buildActivity(FankuiActivity.class).setup().get();

        activity.findViewById(R.id.subfankui).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先输入吐槽内容", ShadowToast.getTextOfLatestToast());
        assertTrue(kept(server, "records").isEmpty());

        ((EditText) activity.findViewById(R.id.inputtext)).setText("签到奖励太少了");
        activity.findViewById(R.id.subfankui).performClick();
        waitUntil(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        List<JSONObject> records = kept(server, "records");
        assertEquals(1, records.size());
        assertEquals("签到奖励太少了", records.get(0).getString("content"));
        assertEquals(userId, records.get(0).getString("userId"));
    }
}
