package com.quavenia.ui.mine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cc.activity.MainActivity;
import com.quavenia.AppTestBase;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.bean.xingtu.ItemCard;
import com.quavenia.bean.xingtu.UserCard;
import com.quavenia.ui.activity.DuihuanActivity;
import com.quavenia.ui.activity.FankuiActivity;
import com.quavenia.ui.activity.JiKaActivity;
import com.quavenia.ui.activity.MWebActivity;
import com.quavenia.ui.activity.SettingActivity;
import com.quavenia.ui.activity.UserSetActivity;
import com.quavenia.ui.notifications.NotificationsFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Map;

import apiserver.ApiServer;

/**
 * Each test starts from the logged-in guest with 1000 爱豆 and five daily tasks, as the test server
 * hands them out; the worked totals below all start from 1000.
 */
public class MineFragmentTest extends AppTestBase {
    private MainActivity main;
    private View mine;

    /**
     * Switches to the fourth tab and waits for the user info to load. If no MineFragment is
     * attached, fragment stays null and getView throws. If several are attached, the last one
     * wins.
     */
    private void openMine() {
        main = launchMain();
        main.findViewById(R.id.Lin_four).performClick();
        shadowOf(getMainLooper()).idle();
        Fragment fragment = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                fragment = f;
            }
        }
        mine = fragment.getView();
        // The name arrives asynchronously, so the view is only read once it matches.
        waitUntil(() -> text(R.id.ftl2).matches("游客\\d+")); // the guest's name from the server
        settle();
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /** The task row whose title contains part. */
    private View taskRow(String part) {
        // Only rows that are laid out are searched, not all adapter items. The first title
        // containing part wins, so part must be unique among the task titles.
        RecyclerView list = mine.findViewById(R.id.task_recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.task_title)).getText().toString().contains(part)) {
                return row;
            }
        }
        throw new AssertionError("no task " + part);
    }

    private String taskButton(String part) {
        return ((TextView) taskRow(part).findViewById(R.id.task_com)).getText().toString();
    }

    private void clickTask(String part) {
        taskRow(part).findViewById(R.id.task_com).performClick();
    }

    /** Completes a task for the logged-in user straight on the server, as another device would. */
    private void completeOnServer(int taskId) throws Exception {
        call("zx-task-accomplish/accomplish2", "userId=" + UserInfoStore.getInstance(main).getUserId() + "&taskId=" + taskId);
    }

    /**
     * getValue runs from 1 for Monday to 7 for Sunday, which gives index 0 to 6. A Monday sign-in
     * pays 10 and a Sunday sign-in pays 666.
     */
    private static int todaysSignInReward() {
        int[] week = {10, 20, 30, 50, 80, 100, 666}; // api-data.json signInWeek
        return week[LocalDate.now().getDayOfWeek().getValue() - 1];
    }

    @Test
    public void mineTabShowsUserTasksAndBannerLinks() {
        openMine();
        assertEquals("1000", text(R.id.ftvalue));
        RecyclerView list = mine.findViewById(R.id.task_recycler);
        assertEquals(5, list.getChildCount());
        assertEquals("观看视频(0/5)", ((TextView) taskRow("视频").findViewById(R.id.task_title)).getText().toString());
        assertEquals("观看视频每次最高奖励888", ((TextView) taskRow("视频").findViewById(R.id.task_jb_ms)).getText().toString());
        assertEquals("去完成", taskButton("签到"));
        ViewGroup banner = mine.findViewById(R.id.banner);
        // The first banner links to a notice page. The second starts nothing when tapped.
        assertEquals(2, banner.getChildCount());
        banner.getChildAt(0).findViewById(R.id.banner_image).performClick();
        Intent web = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(MWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.shop.example:18003/#/notice?id=1", web.getStringExtra("url"));
        banner.getChildAt(1).findViewById(R.id.banner_image).performClick();
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    }

    @Test
    public void signInTaskPlaysAdCompletesOnceAndSaysWhenDone() {
        openMine();
        clickTask("签到");
        waitUntil(() -> taskButton("签到").equals("已完成"));
        int reward = todaysSignInReward();
        assertNotNull(shownText("恭喜获得爱豆X" + reward));
        // For example, a Wednesday sign-in adds 30 and shows 1030.
        assertEquals(String.valueOf(1000 + reward), text(R.id.ftvalue));
        // Completing one task must leave the other tasks' buttons in their not-done style.
        for (String other : new String[] {"视频", "浏览", "分享", "集卡"}) {
            assertEquals(R.drawable.bg_btn, shadowOf(taskRow(other).findViewById(R.id.task_com).getBackground()).getCreatedFromResId());
        }
        // A second tap on a finished task shows a toast instead of paying again.
        clickTask("签到");
        shadowOf(getMainLooper()).idle();
        assertEquals("今天已经完成任务，明天记得准时来哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoAndShareTasksCompleteWithRewards() {
        openMine();
        clickTask("视频");
        // Unlike sign-in, the video task has a target of 5, so after one watch it is still open
        // and only its counter moves.
        waitUntil(() -> shownText("观看视频(1/5)") != null);
        assertNotNull(shownText("恭喜获得爱豆X88"));
        // 1000 + 88 = 1088, then the share reward gives 1088 + 188 = 1276.
        assertEquals("1088", text(R.id.ftvalue));
        clickTask("分享");
        waitUntil(() -> taskButton("分享").equals("已完成"));
        assertNotNull(shownText("恭喜获得爱豆X188"));
        assertEquals("1276", text(R.id.ftvalue));
    }

    @Test
    public void browseTaskSwitchesToActivitiesTab() {
        openMine();
        clickTask("浏览");
        shadowOf(getMainLooper()).idle();
        // Exactly one fragment is visible afterwards: the activities tab.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertEquals(f instanceof NotificationsFragment, f.isVisible());
        }
    }

    @Test
    public void cardTaskOpensGameUntilNineCardsThenCompletesAndResetsCards() {
        openMine();
        // With no cards held, tapping the task opens the card game instead of completing it.
        clickTask("集卡");
        Intent game = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(JiKaActivity.class.getName(), game.getComponent().getClassName());

        UserInfoStore store = UserInfoStore.getInstance(main);
        UserCard card = store.getUserCard();
        // Nine cards, indices 0 to 8 with one each, are written to the store. The next tap reads
        // them, pays 688 (1000 + 688 = 1688), empties the list and opens no game.
        for (int i = 0; i < 9; i++) {
            ItemCard item = new ItemCard();
            item.setIndex(i);
            item.setNum(1);
            card.getCardList().add(item);
        }
        store.setUserCard(card);
        clickTask("集卡");
        waitUntil(() -> shownText("恭喜获得爱豆X688") != null);
        assertEquals("1688", text(R.id.ftvalue));
        assertTrue(store.getUserCard().getCardList().isEmpty());
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    }

    @Test
    public void signInEntryShowsWeekAndSignsInThroughTask() {
        openMine();
        int today = LocalDate.now().getDayOfWeek().getValue();
        int[] days = {R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7};
        mine.findViewById(R.id.qiandao).performClick();
        waitUntil(() -> windowView(R.id.qiandaobutton) != null);
        windowView(R.id.qiandaobutton).performClick();
        waitUntil(() -> taskButton("签到").equals("已完成"));
        assertNotNull(shownText("恭喜获得爱豆X" + todaysSignInReward()));

        mine.findViewById(R.id.qiandao).performClick();
        waitUntil(() -> windowView(R.id.qiandaobutton) != null);
        // days is Monday-first, matching getValue, so today's cell is days[today - 1].
        View dayView = windowView(days[today - 1]);
        assertEquals(R.drawable.daybgs2, shadowOf(dayView.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.lqok2, shadowOf(windowView(R.id.qiandaobutton).getBackground()).getCreatedFromResId());
        windowView(R.id.qiandaobutton).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("今天已经完成任务，明天记得准时来哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taskDoneElsewhereIsRefusedByServerAndRefreshShowsIt() throws Exception {
        openMine();
        // The task with id 4 is 分享. Completing it on the server does not update the screen, so the
        // button still offers 去完成.
        completeOnServer(4);
        assertEquals("去完成", taskButton("分享"));
        clickTask("分享");
        waitUntil(() -> "今日任务已完成".equals(ShadowToast.getTextOfLatestToast()));
        // The refused attempt pays nothing.
        assertEquals("1000", text(R.id.ftvalue));
        SmartRefreshLayout refresh = mine.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // The refresh is asynchronous, so pending work is settled on every poll. Afterwards the
        // server's completion shows with its reward: 1000 + 188 = 1188.
        waitUntil(() -> {
            settle();
            return taskButton("分享").equals("已完成");
        });
        assertEquals("1188", text(R.id.ftvalue));
    }

    @Test
    public void profileTapNeedsUserInfoButNoAvatarImage() throws Exception {
        // A one-element array lets the lambda hand back the real token so it can be restored
        // later.
        String[] token = new String[1];
        main = launchMain(store -> {
            token[0] = store.getToken();
            store.setToken("expired"); // the user-info request fails
        });
        main.findViewById(R.id.Lin_four).performClick();
        shadowOf(getMainLooper()).idle();
        mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Without user info, neither the avatar nor the name opens the profile.
        mine.findViewById(R.id.article_image).performClick();
        mine.findViewById(R.id.ftl2).performClick();
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());

        // An avatar image the image host cannot serve leaves the avatar empty.
        UserInfoStore.getInstance(main).setToken(token[0]);
        // The server's user table is edited through reflection. With a single user, next() returns
        // that user.
        Field users = ApiServer.class.getDeclaredField("users");
        users.setAccessible(true);
        ((Map<Integer, JSONObject>) users.get(server)).values().iterator().next()
                .put("userHeaderImage", "http://www.shop.example:999/img/nobody.png");
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil(() -> text(R.id.ftl2).matches("游客\\d+"));
        mine.findViewById(R.id.article_image).performClick();
        Intent profile = shadowOf(main.getApplication()).getNextStartedActivity();
        // The name still travels to the profile screen even though no avatar bytes do.
        assertEquals(text(R.id.ftl2), profile.getStringExtra("name"));
        assertNull(profile.getByteArrayExtra("headimg"));
    }

    @Test
    public void entriesOpenTheirScreens() {
        openMine();
        ShadowApplication app = shadowOf(main.getApplication());
        mine.findViewById(R.id.yijianfankui).performClick();
        assertEquals(FankuiActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.duihuanrecord).performClick();
        assertEquals(DuihuanActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.setting).performClick();
        assertEquals(SettingActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // The invite entry leaves the balance unchanged.
        mine.findViewById(R.id.yaoqing).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("1000", text(R.id.ftvalue));

        // The avatar and the name both open the same profile screen. It is built from the intent
        // the tap started and shows the same name and some avatar drawable.
        for (int entry : new int[] {R.id.article_image, R.id.ftl2}) {
            mine.findViewById(entry).performClick();
            Intent profile = app.getNextStartedActivity();
            assertEquals(UserSetActivity.class.getName(), profile.getComponent().getClassName());
            UserSetActivity set = Robolectric.buildActivity(UserSetActivity.class, profile).setup().get();
            assertEquals(text(R.id.ftl2), ((TextView) set.findViewById(R.id.bd_text)).getText().toString());
            assertNotNull(((ImageView) set.findViewById(R.id.seting_heand)).getDrawable());
        }
    }
}
