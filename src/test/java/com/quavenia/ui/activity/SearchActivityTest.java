/*
 * Tests the goods search screen against the test API server set up by AppTestBase. Each test
 * launches the main screen, taps Home's search bar and builds the search activity from the intent
 * that tap started. HomeFragmentTest's static helpers read rows, drag lists and tap exchange
 * buttons here, so these checks use the same row format as Home's goods lists. The tests cover
 * keyword and hot-word search, clearing, paging by pulling, and exchanging with enough or too few
 * points.
 */
package com.quavenia.ui.activity;

import static com.quavenia.ui.home.HomeFragmentTest.dragToEnd;
import static com.quavenia.ui.home.HomeFragmentTest.drag;
import static com.quavenia.ui.home.HomeFragmentTest.exchange;
import static com.quavenia.ui.home.HomeFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cc.activity.MainActivity;
import com.quavenia.AppTestBase;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.ui.home.HomeFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SearchActivityTest extends AppTestBase {

    /** Opens search from Home's search bar, after the app's own start-up. */
    private SearchActivity openSearch() {
        // launchMain has to run first: the search bar lives on the main screen, and its click is
        // what records the intent that getNextStartedActivity hands back below.
        MainActivity main = launchMain();
        main.findViewById(R.id.searchlayout).performClick();
        // setup() takes the new activity through create, start and resume, so its views exist and
        // its first requests have begun before the test looks at them.
        return Robolectric.buildActivity(SearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** Types word into the search box and presses the keyboard's search key. */
    private static void search(SearchActivity search, String word) {
        EditText box = search.findViewById(R.id.sousuo_text);
        box.setText(word);
        // Setting the text alone does not search; the editor action with IME_ACTION_SEARCH is what
        // starts the query, just as a keyboard search press would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void keywordOrHotWordListsMatchingGoodsAndClearingShowsHotWordsAgain() {
        SearchActivity search = openSearch();
        ViewGroup tags = search.findViewById(R.id.hot_search_flow_layout);
        View hotWords = search.findViewById(R.id.hotwords);
        View list = search.findViewById(R.id.rv);
        View clear = search.findViewById(R.id.clear_text);
        // The hot-word tags come from the server, and seven of them are expected. The one at index
        // 1 is used later as a word that matches no goods.
        assertEquals(7, tags.getChildCount());
        assertEquals("王一博", ((TextView) tags.getChildAt(1).findViewById(R.id.common_title_tv)).getText());

        search(search, "应援");
        // Results arrive after a server round trip, so the test waits for the row count before it
        // compares the exact row texts.
        waitUntil(() -> rows(list).size() == 2);
        assertEquals(List.of("应援手幅 300爱豆 库存:20", "应援灯牌 900爱豆 库存:8"), rows(list));
        assertEquals(View.GONE, hotWords.getVisibility());
        assertEquals(View.VISIBLE, clear.getVisibility());

        // Clearing empties the box and the list, brings the hot words back and hides the clear
        // button again, as the next assertions check.
        clear.performClick();
        waitUntil(() -> rows(list).isEmpty());
        assertEquals("", ((EditText) search.findViewById(R.id.sousuo_text)).getText().toString());
        assertEquals(View.VISIBLE, hotWords.getVisibility());
        assertEquals(View.GONE, clear.getVisibility());

        // Tapping a tag both fills the box and runs the search, as the next line and the no-match
        // wait show.
        tags.getChildAt(1).performClick(); // 王一博: no goods match
        assertEquals("王一博", ((EditText) search.findViewById(R.id.sousuo_text)).getText().toString());
        View noMore = search.findViewById(R.id.nomore);
        // A search with no match leaves the list empty, so the test waits for the nomore view to
        // appear rather than for any rows.
        waitUntil(() -> noMore.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list).size());
        assertEquals(View.GONE, hotWords.getVisibility());
    }

    @Test
    public void resultsPageOnPullingAndANewKeywordReplacesThem() throws Exception {
        HomeFragmentTest.addGoods(server, "签名卡", 20); // 23 names hold 签名: a full page and a short one
        SearchActivity search = openSearch();
        View list = search.findViewById(R.id.rv);
        search(search, "签名");
        waitUntil(() -> rows(list).size() == 20);
        dragToEnd(list); // the last row of page 1 comes on screen
        drag(search.findViewById(R.id.refreshLayout), -150); // pulling on at the end appends page 2
        // 20 rows of page 1 plus the 3 left over on page 2 make 23.
        waitUntil(() -> rows(list).size() == 23);

        // A new keyword starts again from page 1 and replaces all 23 rows instead of adding to
        // them.
        search(search, "王一博"); // page 1 of a new keyword, with no match
        View noMore = search.findViewById(R.id.nomore);
        waitUntil(() -> noMore.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list).size());
    }

    @Test
    public void exchangeFromResultsSavesOrderOrOffersAdReward() throws Exception {
        SearchActivity search = openSearch();
        View list = search.findViewById(R.id.rv);
        // The store holds the points and user id that the exchange updates and that the order
        // query below needs.
        UserInfoStore store = UserInfoStore.getInstance(search);
        search(search, "签名");
        // With the default server data, three goods names contain the keyword.
        waitUntil(() -> rows(list).size() == 3);

        exchange(list, "亲笔签名写真"); // 800 of 1000
        waitUntil(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // 1000 starting points less the 800 price leaves 200 in the local store.
        assertEquals(200, (int) store.getUserIntegral());
        // The first record in this user's order list on the server must be the goods just
        // exchanged.
        assertEquals("亲笔签名写真", post("zx-order/list", "userId=" + store.getUserId())
                .getJSONObject("data").getJSONArray("records").getJSONObject(0).getString("goodsName"));

        exchange(list, "签名专辑"); // 1200: too few, so the watch-ad popup shows instead
        assertTrue(windowView(R.id.money_number_layout) != null);
        // Taps the popup's button and checks that the reward brings the points from 200 to 300.
        HomeFragmentTest.watchAdForReward(server, 200);
    }
}
