/*
 * Drives the feedback screen through three submits. After each one it checks the toast shown and
 * what the test API server kept in its records list: nothing for an empty box or for spaces, and
 * otherwise one record holding the text and the user id.
 */
package com.quavenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.quavenia.AppTestBase;
import com.quavenia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.ApiServer;

public class FankuiActivityTest extends AppTestBase {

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

        // The empty-box refusal toast shows after a single idle of the main looper, with no wait
        // on the server.
        activity.findViewById(R.id.subfankui).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先输入吐槽内容", ShadowToast.getTextOfLatestToast());
        assertTrue(kept(server, "records").isEmpty());

        ((EditText) activity.findViewById(R.id.inputtext)).setText("   "); // only spaces: the server refuses it
        activity.findViewById(R.id.subfankui).performClick();
        waitUntil(() -> "反馈内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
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
