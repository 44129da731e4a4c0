package com.quavenia.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.activity.MainActivity;
import com.quavenia.AppTestBase;
import com.quavenia.R;
import com.quavenia.UserInfoStore;
import com.quavenia.ui.activity.HuodongActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationsFragmentTest extends AppTestBase {

    /** Opens the 活动 tab and waits for its list; returns the list. */
    private static RecyclerView openTab(MainActivity main) {
        // The second tab holds the activities list.
        main.findViewById(R.id.Lin_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationsFragment tab = (NotificationsFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NotificationsFragment).findFirst().get();
        RecyclerView list = tab.getView().findViewById(R.id.creat_mater_recyclerview);
        // The rows must also be laid out, because findViewHolderForAdapterPosition returns null
        // for rows that are not attached.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        return list;
    }

    /** Clicks an article and opens the detail screen with the intent the click started. */
    private static HuodongActivity openArticle(MainActivity main, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The detail screen is started from the activity, so the activity's shadow records it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HuodongActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HuodongActivity.class, intent).setup().get();
    }

    @Test
    public void listsActivitiesAndOpensDetailThatCountsTheView() {
        MainActivity main = launchMain();
        RecyclerView list = openTab(main);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("夏日追星季开启", text(first, R.id.article_name));
        assertEquals("2024-7-1", text(first, R.id.article_time));
        assertEquals("128", text(first, R.id.articlr_ll));

        HuodongActivity detail = openArticle(main, list, 0);
        assertEquals("夏日追星季开启", text(detail.getWindow().getDecorView(), R.id.y_title));
        assertEquals("2024-7-1", text(detail.getWindow().getDecorView(), R.id.a_time));
        assertEquals("128", text(detail.getWindow().getDecorView(), R.id.a_num));
        WebView page = detail.findViewById(R.id.wb);
        assertEquals("http://h5.shop.example:18003/#/activity?id=1", shadowOf(page).getLastLoadedUrl());
        // The detail page's web view refuses mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());

        // back on the tab, a pull to refresh shows the counted view; loading more finds no more
        detail.finish();
        SmartRefreshLayout pull = ((View) list.getParent()).findViewById(R.id.refreshLayout);
        pull.autoRefresh();
        // Opening the detail counted one view on the server, 128 → 129. The list only shows this
        // after a refresh.
        waitUntil(() -> settled(pull) && "129".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.articlr_ll)));
        pull.autoLoadMore();
        waitUntil(() -> settled(pull));
        // Loading more adds nothing, because the server has only these three.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void htmlArticleShowsTextAndThirdViewAwardsBrowseTask() {
        MainActivity main = launchMain();
        RecyclerView list = openTab(main);
        HuodongActivity last = null;
        for (int i = 0; i < 3; i++) {
            // Article 1 carries HTML rather than a link, so it is loaded as data and no URL is
            // set.
            HuodongActivity detail = last = openArticle(main, list, 1);
            WebView page = detail.findViewById(R.id.wb);
            assertNull(shadowOf(page).getLastLoadedUrl());
            assertEquals("<h3>集卡赢门票</h3><p>集齐九张字卡即可兑换演唱会门票盲盒。</p>",
                    shadowOf(page).getLastLoadDataWithBaseURL().data);
            assertEquals(View.GONE, detail.findViewById(R.id.content).getVisibility());
            // This is copied into an effectively final local for the lambda. Each opening raises
            // the server's count by one.
            int views = i + 1;
            waitUntil(() -> browseTaskDone() == views);
        }
        // the third view completes the task (target 3): the reward is shown and kept
        HuodongActivity third = last;
        waitUntil(() -> windowView(R.id.dialog_txt) != null);
        assertEquals("恭喜获得爱豆X66", ((TextView) windowView(R.id.dialog_txt)).getText().toString());
        // 1000 + 66 = 1066.
        assertEquals(1066, (int) UserInfoStore.getInstance(third).getUserIntegral());
    }

    /** Today's progress of the 浏览活动 task (id 3) as the server keeps it. */
    private int browseTaskDone() {
        try {
            // Index 2 of the task array is the browse task. Checked exceptions are rethrown
            // unchecked so this can be used inside waitUntil.
            return post("zx-user/info", "").getJSONObject("data")
                    .getJSONArray("task").getJSONObject(2).getIntValue("num");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
