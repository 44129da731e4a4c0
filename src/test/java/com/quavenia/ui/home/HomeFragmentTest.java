/*
 * Tests the Home tab against the test ApiServer, and provides public static helpers that
 * SearchActivityTest reuses. addGoods grows the server's goods list through reflection. drag and
 * dragToEnd fake finger gestures on a SmartRefreshLayout. rows and exchange read and tap the rows
 * that are laid out, and watchAdForReward finishes the watch-ad popup flow. list and awaitList
 * find a category page's RecyclerView through HomeFragment's child fragments. The tests cover the
 * tabs, the goods of each category, pages surviving re-creation, banner links, paging by pulling,
 * and exchanges with enough points, too few points or no stock.
 */
package com.quavenia.ui.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cc.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.quavenia.AppTestBase;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.ui.activity.JiKaActivity;
import com.quavenia.ui.activity.MWebActivity;
import com.quavenia.ui.activity.SearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

public class HomeFragmentTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Adds n goods named prefix0.. to the server's goods, in the category of its first one. */
    public static void addGoods(ApiServer server, String prefix, int n) throws Exception {
        // The server keeps its goods in a private field, so reflection is used to reach it; a
        // NoSuchFieldException is thrown if that field is absent.
        Field f = ApiServer.class.getDeclaredField("goods");
        f.setAccessible(true);
        JSONArray goods = (JSONArray) f.get(server);
        for (int i = 0; i < n; i++) {
            // Each copy is made from the first goods, so it takes that goods' category, price and
            // stock. That is why "签名卡19" later shows 800 and stock 5.
            JSONObject g = goods.getJSONObject(0).clone();
            // Ids run from 100 upward; with n = 20 they are 100 to 119.
            g.put("goodsId", 100 + i);
            g.put("goodsName", prefix + i);
            // The copies are appended after the existing goods, so for 23 goods "签名卡19" is row 23,
            // at index 22.
            goods.add(g);
        }
    }

    /** A finger drag of dy pixels over a refresh layout (negative: upwards); waits till it settles. */
    public static void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        // The finger starts 5 px from the edge it moves away from. An upward drag starts near the
        // bottom, so the whole dy stays inside the view.
        float x = v.getWidth() / 2f, y = dy < 0 ? v.getHeight() - 5 : 5;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of dy/10 with 20 ms of looper time between them make a steady drag instead of
        // one jump; for dy = -150 each step is -15 px.
        for (int i = 1; i <= 10; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // The finger rests for 200 ms before it is lifted.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        // After release, the looper is advanced 100 ms per check until the layout is back in state
        // None, so any refresh or load the drag set off has finished. Because of the cast, v must
        // be a SmartRefreshLayout.
        waitUntil(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((SmartRefreshLayout) v).getState() == RefreshState.None;
        });
    }

    /** Drags the list up until it can go no further; its last row is then on screen. */
    public static void dragToEnd(View list) {
        // The list's parent is the scrolling container, and that container's parent is the refresh
        // layout that drag is applied to.
        View scroller = (View) list.getParent();
        // canScrollVertically(1) turns false at the bottom, and the loop stops after 60 drags at
        // most, so a list that never reaches its end cannot keep the test looping.
        for (int k = 0; k < 60 && scroller.canScrollVertically(1); k++) {
            drag((View) scroller.getParent(), -150);
        }
        assertTrue(onScreen(((RecyclerView) list).getChildAt(((RecyclerView) list).getChildCount() - 1)));
    }

    public static boolean onScreen(View v) {
        // getGlobalVisibleRect returns false when no part of the view is visible on screen.
        return v.getGlobalVisibleRect(new Rect());
    }

    /** "name price stock" of each goods row of the list. */
    public static List<String> rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        List<String> rows = new ArrayList<>();
        // Only the children that have been laid out are read, not the whole adapter, so the result
        // is what the RecyclerView has actually created.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View item = rv.getChildAt(i);
            rows.add(((TextView) item.findViewById(R.id.tvTitle)).getText() + " "
                    + ((TextView) item.findViewById(R.id.ftl1)).getText() + " "
                    + ((TextView) item.findViewById(R.id.ftl2)).getText());
        }
        return rows;
    }

    /** Taps 兑换 on the row showing name. */
    public static void exchange(View list, String name) {
        RecyclerView rv = (RecyclerView) list;
        // The first laid-out row whose title equals name is tapped; if no row matches, an
        // AssertionError is thrown.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View item = rv.getChildAt(i);
            if (((TextView) item.findViewById(R.id.tvTitle)).getText().toString().equals(name)) {
                item.findViewById(R.id.duihuan).performClick();
                // Idling runs what the tap posts, such as opening a popup or starting a request,
                // before the caller checks anything.
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps the watch-ad popup's button, waits for the reward and checks what it shows. */
    public static void watchAdForReward(ApiServer server, int pointsBefore) throws Exception {
        windowView(R.id.money_number_layout).performClick();
        UserInfoStore store = UserInfoStore.getInstance(RuntimeEnvironment.getApplication());
        // Starting from 200, the reward makes the total 300.
        waitUntil(() -> store.getUserIntegral() == pointsBefore + 100); // config homeVideoIntegral
        assertEquals("恭喜获得爱豆X100", ((TextView) windowView(R.id.dialog_txt)).getText().toString());
        assertEquals("收下", ((TextView) windowView(R.id.money_number)).getText().toString());
        // The server must hold the same new total as the local store.
        assertEquals(pointsBefore + 100, post(server, "zx-user/info", "").getJSONObject("data")
                .getJSONObject("user").getIntValue("userIntegral"));
    }

    private static View list(MainActivity main, String category) {
        // HomeFragment is the activity's first fragment, and its child fragments are the category
        // pages.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Every child is cast to HomeChildFragment. null is returned while the page for that
            // category has not been created yet.
            if (((HomeChildFragment) f).category.equals(category)) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    private static View awaitList(MainActivity main, String category, int rows) {
        // The list is looked up again on each check, because the page and its view may be created
        // or replaced while the test waits.
        waitUntil(() -> list(main, category) != null && rows(list(main, category)).size() == rows);
        return list(main, category);
    }

    @Test
    public void homeShowsBannerSearchAndEachCategorysGoods() {
        MainActivity main = launchMain();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals("明星玩偶", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.text1)).getText());
        assertEquals(List.of("亲笔签名写真 800爱豆 库存:5", "签名专辑 1200爱豆 库存:3", "签名海报 600爱豆 库存:0"),
                rows(awaitList(main, "明星签名", 3)));
        tabs.getTabAt(2).view.performClick();
        // One second of looper time lets the pager change page and the new page begin loading.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        View dolls = awaitList(main, "明星玩偶", 3);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("Q版爱豆玩偶 500爱豆 库存:10", rows(dolls).get(0));

        main.findViewById(R.id.banner_image).performClick(); // the config's homeImage has no link
        // With no link, a banner tap opens JiKaActivity instead of a web page.
        assertEquals(JiKaActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.searchlayout).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pagesStayThreeWhenTheViewOrTheScreenIsRecreated() {
        MainActivity main = launchMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Detaching and then attaching rebuilds the fragment's view. The tab count stays at 3, so
        // the tabs are not added a second time.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        assertEquals(3, ((TabLayout) home.getView().findViewById(R.id.tablayout)).getTabCount());

        // The system re-creates the screen (a rotation): each restored page keeps its category.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        screen.recreate();
        assertEquals("应援手幅 300爱豆 库存:20", rows(awaitList(screen.get(), "明星周边", 3)).get(0));
    }

    @Test
    public void bannerLinkOpensInWebPageWithHttpsAddedWhenMissing() {
        MainActivity main = launchMain(store -> {
            JSONObject config = JSON.parseObject(store.getInit());
            config.put("homeImage", "[{\"image\":\"http://www.shop.example:999/img/home.png\",\"click\":\"h5.shop.example:18003/#/notice?id=3\"}]");
            store.setInit(config.toJSONString());
        });
        main.findViewById(R.id.banner_image).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(MWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.shop.example:18003/#/notice?id=3", web.getStringExtra("url"));
        assertEquals("详情", web.getStringExtra("title"));
    }

    @Test
    public void goodsPastTheFirstScreenAreReachedAndPagedByPulling() throws Exception {
        addGoods(server, "签名卡", 20); // 明星签名 now has 23: a full page of 20 and a short one
        MainActivity main = launchMain();
        View list = awaitList(main, "明星签名", 20);
        // The hops go from the list to its scrolling container and then to the refresh layout.
        View refresh = (View) list.getParent().getParent();
        // Row 20, at index 19, is laid out but starts off screen.
        assertFalse(onScreen(((RecyclerView) list).getChildAt(19)));
        dragToEnd(list); // the last row of page 1 comes on screen
        drag(refresh, -150); // pulling on at the end loads page 2, appended
        waitUntil(() -> rows(list).size() == 23);
        dragToEnd(list);
        assertEquals("签名卡19 800爱豆 库存:5", rows(list).get(22));
        drag(refresh, -150); // page 2 was short: page 3 adds nothing and the footer closes
        assertEquals(23, rows(list).size());

        // Drags down until the list is at its top. The drag after that, made at the top, is what
        // triggers the refresh.
        while (((View) list.getParent()).canScrollVertically(-1)) {
            drag(refresh, 300);
        }
        drag(refresh, 300); // pull down at the top: page 1 replaces the list
        // The refresh fetches page 1 again, so the list goes from 23 rows back to 20.
        waitUntil(() -> rows(list).size() == 20);
        assertEquals("亲笔签名写真 800爱豆 库存:5", rows(list).get(0));
    }

    @Test
    public void exchangeSavesOrderWithEnoughPointsAndOffersAdRewardWithTooFew() throws Exception {
        MainActivity main = launchMain();
        View list = awaitList(main, "明星签名", 3);
        UserInfoStore store = UserInfoStore.getInstance(app);
        // The test user starts with 1000 points.
        assertEquals(1000, (int) store.getUserIntegral());

        exchange(list, "亲笔签名写真"); // 800 of 1000
        waitUntil(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(200, (int) store.getUserIntegral());
        // The server's own user record shows the same 200.
        assertEquals(200, post("zx-user/info", "").getJSONObject("data").getJSONObject("user").getIntValue("userIntegral"));
        JSONArray orders = post("zx-order/list", "userId=" + store.getUserId()).getJSONObject("data").getJSONArray("records");
        assertEquals("亲笔签名写真", orders.getJSONObject(0).getString("goodsName"));

        exchange(list, "签名专辑"); // 1200: too few, so the watch-ad popup shows instead
        assertEquals("爱豆不足，观看视频即可获得更多爱豆", ((TextView) windowView(R.id.dialog_txt)).getText().toString());
        assertEquals("看视频", ((TextView) windowView(R.id.money_number)).getText().toString());
        watchAdForReward(server, 200);
        // Only the first exchange made an order; the one with too few points made none, even after
        // the reward.
        assertEquals(1, post("zx-order/list", "userId=" + store.getUserId()).getJSONObject("data").getIntValue("total"));
    }

    @Test
    public void outOfStockExchangeShowsServersMessage() throws Exception {
        MainActivity main = launchMain();
        // The server refuses the exchange and its message is shown as a toast. The points stay at
        // 1000 both locally and on the server.
        exchange(awaitList(main, "明星签名", 3), "签名海报"); // 600 of 1000, but none in stock
        waitUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1000, (int) UserInfoStore.getInstance(app).getUserIntegral());
        assertEquals(1000, post("zx-user/info", "").getJSONObject("data").getJSONObject("user").getIntValue("userIntegral"));
    }
}
