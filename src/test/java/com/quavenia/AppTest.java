/*
 * Checks App's static helpers and that start-up still works when plain HTTP is blocked. check
 * builds a reply with code, message and is_show; checkResponse passes only code 200, and the
 * toasts show it displays the message when is_show is "1" and for code 910 even when is_show is
 * "0".
 */
package com.quavenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

public class AppTest extends AppTestBase {

    /**
     * The JSON is built by concatenation, so message must not contain quotes or backslashes.
     */
    private static boolean check(int code, String isShow, String message) {
        return App.checkResponse(JSON.parseObject("{\"code\":" + code + ",\"message\":\"" + message
                + "\",\"is_show\":\"" + isShow + "\",\"data\":null}"));
    }

    @Test
    public void checkResponsePassesOnly200AndToastsAsTheReplyAsks() {
        assertTrue(check(200, "0", "操作成功"));
        assertFalse(check(500, "0", "积分不足"));
        assertFalse(check(401, "0", "用户不存在"));
        // Codes 200, 500 and 401 with is_show "0" show no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        assertFalse(check(910, "0", "账号已在别处登录"));
        assertEquals("账号已在别处登录", ShadowToast.getTextOfLatestToast());
        assertFalse(check(500, "1", "今日兑换次数已用完"));
        assertEquals("今日兑换次数已用完", ShadowToast.getTextOfLatestToast());
        assertTrue(check(200, "1", "签到成功"));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void generateRandomNumberGivesFifteenDigitsNotStartingWithZero() {
        for (int i = 0; i < 1000; i++) {
            String n = App.generateRandomNumber();
            // The pattern requires exactly fifteen digits, the first from 1 to 9.
            assertTrue(n, n.matches("[1-9][0-9]{14}"));
        }
    }

    @Test
    public void startUpReachesTheApiOverHttps() throws Exception {
        // Plain HTTP through the proxy goes to a closed port: only encrypted requests reach the API.
        try (ServerSocket closed = new ServerSocket(0)) {
            // The socket is closed on leaving the block, so this port refuses connections, while
            // the HTTPS proxy set by AppTestBase stays in place.
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        assertNotNull(launchMain());
    }
}
