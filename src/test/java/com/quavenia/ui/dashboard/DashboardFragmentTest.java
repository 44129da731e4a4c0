/*
 * Tests the 应援 tab against the test server. Each test launches the main screen, switches to the
 * tab and waits for its three campaigns. It then follows taps into the campaign detail, its web
 * page and the campaign search screen, building each new activity from the intent its tap
 * recorded. The checks cover the campaign texts, progress bar and page URL, a refresh after a
 * cheer is recorded on the server, and a search with a match, with no match and after clearing.
 */
package com.quavenia.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.activity.MainActivity;
import com.quavenia.AppTestBase;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.ui.activity.MWebActivity;
import com.quavenia.ui.activity.SearchYinyuanActivity;
import com.quavenia.ui.activity.YinyuanActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DashboardFragmentTest extends AppTestBase {

    /** Opens the 应援 tab and waits for its three campaigns; returns the fragment's view. */
    private static View openTab(MainActivity main) {
        main.findViewById(R.id.Lin_three).performClick();
        // Idling lets the tab switch commit its fragment before the fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DashboardFragment).findFirst().get().getView();
        RecyclerView list = tab.findViewById(R.id.creat_mater_recyclerview);
        // Waiting for laid-out children as well as the item count means that item() finds a view
        // holder for position 0.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        return tab;
    }

    private static View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so callers use only rows that are on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Builds the screen the activity just started, checking it is of the class expected. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the tap started some other screen. getNextStartedActivity takes that
        // intent off the queue, so each call sees the next start.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void listsCampaignsOpensDetailAndItsCheerPage() throws Exception {
        MainActivity main = launchMain();
        View tab = openTab(main);
        RecyclerView list = tab.findViewById(R.id.creat_mater_recyclerview);
        View first = item(list, 0);
        assertEquals("生日应援大屏", text(first, R.id.yingyuantitle));
        assertEquals("目标:356/1000", text(first, R.id.banner_title));
        // 356 of 1000 is 35.6 per cent, and it is shown as 35, so the fraction is dropped rather
        // than rounded.
        assertEquals("完成:35%", text(first, R.id.banner_indicator));
        ProgressBar bar = first.findViewById(R.id.yingyuanbar);
        assertEquals(1000, bar.getMax());
        // The bar's maximum is the target and its progress is the amount reached, so it matches
        // the "356/1000" text.
        assertEquals(356, bar.getProgress());

        first.performClick();
        YinyuanActivity detail = next(main, YinyuanActivity.class);
        View d = detail.getWindow().getDecorView();
        assertEquals("生日应援大屏", text(d, R.id.y_title));
        assertEquals("发起人:星光后援会", text(d, R.id.banner_indicator2));
        assertEquals("2024-5-1 0:0:0-2030-5-31 23:59:59", text(d, R.id.time));
        assertEquals("目标:356/1000", text(d, R.id.banner_title));
        assertEquals("完成:35%", text(d, R.id.banner_indicator));

        detail.findViewById(R.id.nowcheerbtn).performClick();
        MWebActivity web = next(detail, MWebActivity.class);
        assertEquals("生日应援大屏", text(web.getWindow().getDecorView(), R.id.tv_title));
        // The web page gets its title from the campaign, and its URL passes the campaign id, the
        // target, the progress text and the percentage as query parameters.
        assertEquals("http://h5.shop.example:18003/#/yingyuan?id=1&htarget=1000&mtarget=356/1000&finiesd=35&perfert=3",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.wb)).getLastLoadedUrl());

        // a cheer recorded elsewhere shows after a pull to refresh; loading more finds no more
        String userId = UserInfoStore.getInstance(main).getUserId();
        // Records one cheer straight on the server, so the app sees it only once it fetches the
        // list again, which moves 356 to 357.
        post("zx-cheer-details/userCheer", "userId=" + userId + "&cheerId=1&integralAlterationId=-1");
        SmartRefreshLayout pull = tab.findViewById(R.id.refreshLayout);
        pull.autoRefresh();
        // Waits both for the refresh to finish and for the first row to show the new total.
        waitUntil(() -> settled(pull) && "目标:357/1000".equals(text(item(list, 0), R.id.banner_title)));
        pull.autoLoadMore();
        waitUntil(() -> settled(pull));
        // Loading more finds no further campaigns, so the list keeps its three items.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsByKeywordShowsNoMatchAndClears() {
        MainActivity main = launchMain();
        View tab = openTab(main);
        tab.findViewById(R.id.sousuo_liner).performClick();
        SearchYinyuanActivity search = next(main, SearchYinyuanActivity.class);
        EditText box = search.findViewById(R.id.sousuo_text);
        RecyclerView results = search.findViewById(R.id.rv);
        View clear = search.findViewById(R.id.clear_text);
        View noMatch = search.findViewById(R.id.nomore);

        box.setText("打榜");
        // The clear button appears as soon as there is text, before any search is run.
        assertEquals(View.VISIBLE, clear.getVisibility());
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> results.getChildCount() == 1);
        assertEquals("新歌打榜应援", text(item(results, 0), R.id.yingyuantitle));
        item(results, 0).performClick();
        YinyuanActivity detail = next(search, YinyuanActivity.class);
        // The detail opened from a search result shows that campaign's own figures.
        assertEquals("目标:498/500", text(detail.getWindow().getDecorView(), R.id.banner_title));

        // A keyword with no match replaces the earlier results.
        box.setText("没有这个");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> noMatch.getVisibility() == View.VISIBLE);
        // The no-match search empties the adapter rather than keeping the earlier result.
        assertEquals(0, results.getAdapter().getItemCount());

        // Clearing empties the box, hides both the clear button and the no-match view, and leaves
        // the list empty.
        clear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", box.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(View.GONE, noMatch.getVisibility());
        assertEquals(0, results.getAdapter().getItemCount());
    }
}
