/*
 * Tests the in-app web page screen with the intent the cheer list would send: its title and loaded
 * URL, the JavaScript bridge the page calls to cheer, the share flow, and the WebView settings. A
 * cheer goes from the bridge to a confirm dialog and then to the server. On success the page
 * reloads with the raised progress in its URL, which the tests compare with the server's own
 * count. The static parseParams and getUrlParam are checked on URLs whose query follows a hash
 * fragment.
 */
package com.quavenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;
import android.widget.GridView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.quavenia.AppTestBase;
import com.quavenia.R;
import com.quavenia.UserInfoStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MWebActivityTest extends AppTestBase {

    /** Opens the campaign page as YinyuanActivity does for cheer 2 (498 of 500). */
    private MWebActivity openCheerPage() {
        // mtarget=498/500 is the progress before any cheer; one cheer should raise it to 499/500.
        Intent intent = new Intent().putExtra("title", "新歌打榜应援").putExtra("share", false)
                .putExtra("url", "http://h5.shop.example:18003/#/yingyuan?id=2&htarget=500&mtarget=498/500&finiesd=99&perfert=4");
        return Robolectric.buildActivity(MWebActivity.class, intent).setup().get();
    }

    private static Object bridge(MWebActivity web) {
        return shadowOf(web.wb).getJavascriptInterface("android"); // the page in view (rebuilt after a cheer)
    }

    /** Calls the page's bridge, waits for the cheer dialog and confirms it; returns its text. */
    private static String cheerThroughDialog(MWebActivity web, String cheerId) {
        ((MWebActivity.JsBridge) bridge(web)).setYinYuanItem(cheerId);
        // The dialog text is read before confirming, while the dialog is still shown.
        waitUntil(() -> windowView(R.id.money_number_layout) != null);
        String text = ((TextView) windowView(R.id.dialog_txt)).getText().toString();
        windowView(R.id.money_number_layout).performClick();
        return text;
    }

    private static String lastUrl(MWebActivity web) {
        return shadowOf(web.wb).getLastLoadedUrl();
    }

    private int cheerProgress(int cheerId) throws Exception {
        // thisTarget is the server's progress count for the cheer, compared with the number
        // written into the reloaded URL.
        return post("zx-cheer-details/list", "cheerId=" + cheerId).getJSONObject("data").getIntValue("thisTarget");
    }

    @Test
    public void freeCheerFromPageIsRecordedAndProgressRewritten() throws Exception {
        launchMain();
        MWebActivity web = openCheerPage();
        assertEquals("新歌打榜应援", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(lastUrl(web).endsWith("yingyuan?id=2&htarget=500&mtarget=498/500&finiesd=99&perfert=4"));

        assertEquals("今日还有3次免费应援机会", cheerThroughDialog(web, "2"));
        waitUntil(() -> lastUrl(web).contains("mtarget=499/500"));
        assertEquals("应援成功", ShadowToast.getTextOfLatestToast());
        assertEquals(499, cheerProgress(2));
        String userId = UserInfoStore.getInstance(web).getUserId();
        // cheerTime returns 2 after this one cheer, against the 3 the dialog offered.
        assertEquals(2, post("zx-cheer/cheerTime", "userId=" + userId).getIntValue("data"));
        // The other query values survive the rewrite unchanged.
        Map<String, String> params = MWebActivity.parseParams(lastUrl(web));
        assertEquals("99", params.get("finiesd"));
        assertEquals("4", params.get("perfert"));
        assertEquals("2", params.get("id"));
        // the reloaded page keeps its bridge
        assertNotNull(bridge(web));
    }

    @Test
    public void withNoFreeCheersLeftPointsBuyTheCheer() throws Exception {
        launchMain();
        MWebActivity web = openCheerPage();
        String userId = UserInfoStore.getInstance(web).getUserId();
        // Three cheers made directly on the server use up the day's free ones before the page
        // asks.
        for (int i = 0; i < 3; i++) {
            post("zx-cheer-details/userCheer", "userId=" + userId + "&cheerId=1&integralAlterationId=-1");
        }
        assertEquals("免费次数用完啦，是否花费200增加一次应援次机会", cheerThroughDialog(web, "2"));
        waitUntil(() -> lastUrl(web).contains("mtarget=499/500"));
        assertEquals("应援成功", ShadowToast.getTextOfLatestToast());
        assertEquals(499, cheerProgress(2));
        // The paid cheer takes 200 of the 1000 points, leaving 800.
        assertEquals(800, post("zx-user/info", "").getJSONObject("data").getJSONObject("user").getIntValue("userIntegral"));
    }

    @Test
    public void cheerRefusedForTooFewPointsShowsServerMessage() throws Exception {
        launchMain();
        MWebActivity web = openCheerPage();
        String userId = UserInfoStore.getInstance(web).getUserId();
        for (int i = 0; i < 3; i++) {
            post("zx-cheer-details/userCheer", "userId=" + userId + "&cheerId=1&integralAlterationId=-1");
        }
        post("zx-order/saveOrder", "userId=" + userId + "&goodsId=5"); // 900 of 1000 points
        cheerThroughDialog(web, "2");
        // With 100 points left, the 200-point cheer is refused, the server's message shows, and
        // progress stays at 498.
        waitUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(498, cheerProgress(2));
    }

    /** ShareSDK's one-key share as the test sees it: keeps what each share was given. */
    @Implements(OnekeyShare.class)
    public static class SharedContent {
        /**
         * Static, so the captures outlive the share dialog; each show call adds the real object's
         * params map.
         */
        static final List<Map<String, Object>> shared = new ArrayList<>();
        @RealObject
        OnekeyShare real;

        @Implementation
        protected void show(Context context) {
            // params is the private map OnekeyShare holds when show is called, so reading it shows
            // exactly what the share was given.
            shared.add(ReflectionHelpers.getField(real, "params"));
        }
    }

    @Test
    @Config(shadows = SharedContent.class, instrumentedPackages = "cn.sharesdk.onekeyshare")
    public void vipShopShareSharesThePageValues() {
        MWebActivity web = openCheerPage();
        ((MWebActivity.JsBridge) bridge(web)).VipShopShare("http://www.shop.example:999/img/s.png", "标题", "内容",
                "http://h5.shop.example:18003/#/share");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView targets = dialog.findViewById(R.id.share_gridView);
        // A view taken from the adapter is passed with position 1, acting as a tap on the second
        // target.
        targets.performItemClick(targets.getAdapter().getView(1, null, targets), 1, 1);   // 朋友圈

        assertFalse(dialog.isShowing());
        assertEquals(1, SharedContent.shared.size());
        Map<String, Object> shared = SharedContent.shared.get(0);
        assertEquals("标题", shared.get("title"));
        assertEquals("内容", shared.get("text"));
        assertEquals("http://www.shop.example:999/img/s.png", shared.get("imageUrl"));
        assertEquals("http://h5.shop.example:18003/#/share", shared.get("url"));
        // The page URL serves as both the link and the title link.
        assertEquals("http://h5.shop.example:18003/#/share", shared.get("titleUrl"));
    }

    @Test
    public void pageBlocksMixedContentAndKeepsDomStorage() {
        MWebActivity web = openCheerPage();
        assertTrue(lastUrl(web).endsWith("yingyuan?id=2&htarget=500&mtarget=498/500&finiesd=99&perfert=4"));
        // MIXED_CONTENT_NEVER_ALLOW stops the page loading http resources when it is served over
        // https.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.wb.getSettings().getMixedContentMode());
        assertTrue(web.wb.getSettings().getDomStorageEnabled());
    }

    @Test
    public void parseParamsKeepsTheQueryCase() {
        Map<String, String> p = MWebActivity.parseParams("http://h.example/#/y?ID=7&token=AbC&mtarget=3/5&flag");
        assertEquals("7", p.get("ID"));
        assertEquals("AbC", p.get("token"));
        assertEquals("3/5", p.get("mtarget"));
        // A key with no = maps to an empty string, not null.
        assertEquals("", p.get("flag"));
        // A URL with no ? yields no parameters.
        assertTrue(MWebActivity.parseParams("http://h.example/#/y").isEmpty());
        // getUrlParam reads a single key from a plain query with no fragment.
        assertEquals("3/5", MWebActivity.getUrlParam("http://h.example/?mtarget=3/5", "mtarget"));
    }
}
