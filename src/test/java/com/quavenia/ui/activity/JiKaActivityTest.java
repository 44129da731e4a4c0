/*
 * Tests the card-collecting game screen. It covers nine cards, draws, share, video and sign-in
 * rewards, an energy bar, three gift slots, the exchange of a full set, the daily reset and the
 * countdown text. Each test logs in through start-up and writes a UserCard into UserInfoStore
 * before building JiKaActivity, so the screen opens from that state. It then clicks views and
 * reads back both the screen and the card state saved in the store. A card counts as collected
 * according to the drawable resource its view shows.
 */
package com.quavenia.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.quavenia.AppTestBase;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.bean.xingtu.ItemCard;
import com.quavenia.bean.xingtu.UserCard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JiKaActivityTest extends AppTestBase {
    /**
     * Card views in index order: index i is the index ItemCard stores, and LETTERS[i] is the
     * letter its reward toast names.
     */
    private static final int[] CARDS = {R.id.z1, R.id.z2, R.id.z3, R.id.z4, R.id.z5, R.id.z6, R.id.z7, R.id.z8, R.id.z9};
    private static final String[] LETTERS = {"我", "为", "爱", "豆", "打", "C", "A", "L", "L"};
    /**
     * Reassigned by openGame and by tests that rebuild the activity after changing the store.
     */
    private JiKaActivity game;
    private UserInfoStore store;


    /** Logs in through start-up, stores the card state given (null: none yet) and opens the game. */
    private void openGame(UserCard saved) {
        // The card state is written after login but before the activity is built, so the screen
        // opens from it.
        store = UserInfoStore.getInstance(launchMain().getApplication());
        if (saved != null) {
            store.setUserCard(saved);
        }
        game = Robolectric.buildActivity(JiKaActivity.class).setup().get();
        settle();
    }

    private static UserCard cards(String date, int... indexes) {
        UserCard card = new UserCard();
        card.setCurrDate(date);
        card.setSelect1Index(1); // a gift is already picked, so the gift grid does not open by itself
        for (int i : indexes) {
            ItemCard item = new ItemCard();
            item.setIndex(i);
            item.setNum(1);
            // Each index given gets its own entry with count 1, so a repeated index gives a
            // duplicate entry, as the exchange test uses.
            card.getCardList().add(item);
        }
        return card;
    }

    private static String today() {
        // Same format as currDate; a stored date differing from this one triggers the daily reset.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /** Whether the card shows its collected picture (the grey ones are named z*_1). */
    private boolean collected(int index) {
        // getCreatedFromResId gives the resource the drawable came from; an entry name such as
        // z3_1 means grey, and this returns false.
        int shown = shadowOf(((ImageView) game.findViewById(CARDS[index])).getDrawable()).getCreatedFromResId();
        return !game.getResources().getResourceEntryName(shown).endsWith("_1");
    }

    private void click(int id) {
        game.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Picks the gift at position from the gift grid now shown. */
    private void pickGift(int position) {
        GridView grid = null;
        // The grid sits in a dialog window rather than the activity's, and the last visible root
        // holding it is used.
        for (View root : windowViews()) {
            if (root.findViewById(R.id.grid_test) != null && root.isShown()) {
                grid = root.findViewById(R.id.grid_test);
            }
        }
        assertNotNull("gift grid shown", grid);
        // getChildAt returns only item views the grid has laid out, so pending layout runs first.
        settle();
        grid.getChildAt(position).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void firstVisitShowsCardsCountdownGiftsAndFreeDraw() {
        openGame(null);
        for (int i = 0; i < 9; i++) {
            assertFalse(collected(i));
        }
        // A new round lasts seven days, so a countdown begun within the last ten seconds reads 6
        // days 23:59:5x.
        assertTrue(text(R.id.daojishi), text(R.id.daojishi).matches("6天 23:59:5\\d后活动结束"));
        pickGift(3); // the gift grid opens for the first slot by itself
        assertEquals("演唱会门票盲盒", text(R.id.stxt1));

        click(R.id.chouka);
        assertEquals("1", text(R.id.liannum));
        // The drawn card is saved and shown only after a delay, hence the 1.5-second advance of
        // the clock.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        List<ItemCard> list = store.getUserCard().getCardList();
        assertEquals(1, list.size());
        int index = list.get(0).getIndex();
        assertTrue(collected(index));
        assertNotNull(shownText("恭喜获得'" + LETTERS[index] + "'字卡X1"));
        // A gift's position is stored one higher: position 3 picked above is saved as 4.
        assertEquals(4, store.getUserCard().getSelect1Index());
    }

    @Test
    public void laterDrawsPlayAdAndTenthAddsExtraL() {
        // Cards 0 to 7 are held, so only index 8, the second L, is missing.
        UserCard saved = cards(today(), 0, 1, 2, 3, 4, 5, 6, 7);
        saved.setLianChouNum(9);
        openGame(saved);
        assertEquals("9", text(R.id.liannum));
        click(R.id.chouka);
        assertEquals("10", text(R.id.liannum));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNotNull(shownText("额外奖励'L'卡X1"));
        // No index may appear twice in the saved list, and with the extra L all nine are held.
        Set<Integer> indexes = new HashSet<>();
        for (ItemCard c : store.getUserCard().getCardList()) {
            assertTrue("card " + c.getIndex() + " once", indexes.add(c.getIndex()));
        }
        assertEquals(9, indexes.size());
        assertTrue(collected(8));
    }

    @Test
    public void shareAndVideoGiveTheirCardOnceADay() {
        openGame(cards(today()));
        // Share gives card 0 and video gives card 1, each once per day; a second tap is refused.
        click(R.id.ztbtn1);
        assertEquals("分享(1/1)", text(R.id.tt1));
        assertTrue(collected(0));
        click(R.id.ztbtn1);
        assertEquals("明天再来", ShadowToast.getTextOfLatestToast());

        click(R.id.ztbtn2);
        assertEquals("看视频(1/1)", text(R.id.tt2));
        assertTrue(collected(1));
        assertNotNull(shownText("恭喜获得‘为’字卡X1"));
        click(R.id.ztbtn2);
        assertEquals("明天再来", ShadowToast.getTextOfLatestToast());
        assertEquals(2, store.getUserCard().getCardList().size());
    }

    @Test
    public void signInOpensWeekAndSignsInThroughTaskAfterAd() {
        openGame(cards(today()));
        click(R.id.ztbtn3);
        waitUntil(() -> windowView(R.id.qiandaobutton) != null);
        windowView(R.id.qiandaobutton).performClick();
        waitUntil(() -> shownText("恭喜获得爱豆X") != null);
        assertEquals("签到(1/1)", text(R.id.tt3));
        assertTrue(store.getUserCard().isSign());
        click(R.id.ztbtn3);
        assertEquals("今日已经签到，请明日准备来哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void energyFillsPerAdAndGivesWildCardAtFifty() {
        UserCard saved = cards(today(), 0, 1, 3, 4, 5, 7, 8);
        saved.setChongNengNum(48);
        openGame(saved);
        assertEquals("97%", text(R.id.baifengbitxt)); // 48 of 49
        // Each charge adds one; the fiftieth fills the bar.
        click(R.id.chongneng);
        assertEquals("98%", text(R.id.baifengbitxt)); // 49 of 50
        click(R.id.chongneng);
        assertEquals("100%", text(R.id.baifengbitxt));
        assertNotNull(shownText("恭喜获得万能卡X1"));
        // Cards 2 and 6 were missing; the wild card filled 2, taking the list from 7 to 8 entries.
        assertTrue(collected(2));
        assertEquals(8, store.getUserCard().getCardList().size());
    }

    @Test
    public void giftSlotsTwoAndThreeOpenAfterAd() {
        openGame(cards(today()));
        assertEquals("拍立得相机", text(R.id.stxt1));
        // Slots 2 and 3 open the gift grid only on click; position p is saved as p + 1, so 1
        // becomes 2 and 5 becomes 6.
        click(R.id.select2);
        pickGift(1);
        assertEquals("新苹果ipad", text(R.id.stxt2));
        click(R.id.select3);
        pickGift(5);
        assertEquals("与爱豆合照", text(R.id.stxt3));
        UserCard kept = store.getUserCard();
        assertEquals(2, kept.getSelect2Index());
        assertEquals(6, kept.getSelect3Index());
    }

    @Test
    public void exchangeNeedsAllNineCardsAndStartsANewRound() {
        openGame(cards(today(), 0, 1, 2, 3, 4, 5, 6, 7, 7)); // a second 'L' (7) entry counts once
        click(R.id.duihuanZIBtn);
        // Entries 0 to 7 plus a repeated 7 make eight distinct cards, one short of the set.
        assertEquals("请先集齐所有卡片", ShadowToast.getTextOfLatestToast());

        ItemCard last = new ItemCard();
        last.setIndex(8);
        last.setNum(1);
        UserCard all = store.getUserCard();
        all.getCardList().add(last);
        store.setUserCard(all);
        store.setActivityEndTime(System.currentTimeMillis() + 86_400_000L); // a day of this round left
        // Rebuilt so the activity reads the completed set and the end time from the store.
        game = Robolectric.buildActivity(JiKaActivity.class).setup().get();
        settle();
        click(R.id.duihuanZIBtn);
        waitUntil(() -> shownText("集卡兑换成功！恭喜获得爱豆X688") != null);
        // The 688-point reward on top of the 1000 the guest starts with gives 1688.
        assertEquals(1688, (int) store.getUserIntegral());
        // taking the reward starts a new week-long round
        windowView(R.id.money_number_layout).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(text(R.id.daojishi), text(R.id.daojishi).matches("6天 23:59:5\\d后活动结束"));
    }

    /** The rewarded ad as it is when none can be had: never ready, loading brings none. */
    @Implements(ATRewardVideoAd.class)
    public static class NoAd {
        @Implementation
        protected boolean isAdReady() {
            return false;
        }

        @Implementation
        protected void load() {
        }
    }

    @Test
    @Config(shadows = NoAd.class, instrumentedPackages = "com.anythink.rewardvideo.api")
    public void drawWithoutAdCountsNoDraw() {
        UserCard saved = cards(today(), 0);
        // A draw count of 1 means this is not the first draw; with no ad ready, the count must
        // stay at 1 and the list at its single card.
        saved.setLianChouNum(1);
        openGame(saved);
        click(R.id.chouka);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("1", text(R.id.liannum));
        assertEquals(1, store.getUserCard().getLianChouNum());
        assertEquals(1, store.getUserCard().getCardList().size());
    }

    @Test
    public void rulesDialogOpens() {
        openGame(cards(today()));
        click(R.id.guize);
        assertNotNull(shownText("积满“我为爱豆打CALL”即可兑换心动礼物"));
    }

    @Test
    public void newDayResetsDailyCountersOnly() {
        // The saved date is in the past, so opening resets share, video, sign-in and the draw
        // count but keeps energy and the cards.
        UserCard saved = cards("2000-01-01", 0, 1);
        saved.setShareNum(1);
        saved.setVideoNum(1);
        saved.setSign(true);
        saved.setLianChouNum(5);
        saved.setChongNengNum(7);
        openGame(saved);
        assertEquals("分享(0/1)", text(R.id.tt1));
        assertEquals("看视频(0/1)", text(R.id.tt2));
        assertEquals("签到(0/1)", text(R.id.tt3));
        assertEquals("0", text(R.id.liannum));
        UserCard kept = store.getUserCard();
        assertEquals(today(), kept.getCurrDate());
        assertEquals(7, kept.getChongNengNum());
        assertEquals(2, kept.getCardList().size());

        // the same day again keeps them
        kept.setShareNum(1);
        store.setUserCard(kept);
        game = Robolectric.buildActivity(JiKaActivity.class).setup().get();
        assertEquals("分享(1/1)", text(R.id.tt1));
    }

    @Test
    public void formatTimeShowsDaysAndPaddedMinutesSeconds() {
        // Built without setup, so no lifecycle method runs; formatTime needs none.
        game = Robolectric.buildActivity(JiKaActivity.class).get();
        assertEquals("0天 0:00:00", game.formatTime(0));
        // 26 h 3 min 4.999 s: whole days come off the hours, spare milliseconds are dropped, hours
        // are unpadded and minutes and seconds take two digits.
        assertEquals("1天 2:03:04", game.formatTime(((26 * 60 + 3) * 60 + 4) * 1000L + 999));
        // 330000 ms is 5 min 30 s.
        assertEquals("0天 0:05:30", game.formatTime(330_000));
        assertEquals("0天 23:45:06", game.formatTime((23 * 3600 + 45 * 60 + 6) * 1000L));
        assertEquals("7天 0:10:59", game.formatTime(((7 * 24 * 60 + 10) * 60 + 59) * 1000L));
    }
}
