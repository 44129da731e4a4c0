/*
 * Checks the exchange-order list against the test API server. Orders are placed through direct
 * calls, then the activity is built and its RecyclerView is read once the adapter has filled. One
 * test pages through 20 orders, a failed and retried load-more, and a refresh back to one page;
 * the other opens the screen with no orders.
 */
package com.quavenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavenia.AppTestBase;
import com.quavenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;

public class DuihuanActivityTest extends AppTestBase {

    private static RecyclerView list(DuihuanActivity activity) {
        return activity.findViewById(R.id.creat_mater_recyclerview);
    }

    @Test
    public void listsOrdersNewestFirstWithLoadMoreAndRefresh() throws Exception {
        String userId = loginGuest();
        // The 22 orders below are placed from these 20000 points.
        call("zx-integral-alteration/noTaskAwardUserIntegral2", "userId=" + userId + "&integral=20000");
        for (int i = 0; i < 22; i++) {   // 20 hand fans, then 2 plush toys: the toys are newest
            call("zx-order/saveOrder", "userId=" + userId + "&goodsId=" + (i < 20 ? 4 : 8));
        }
        DuihuanActivity activity = Robolectric.buildActivity(DuihuanActivity.class).setup().get();
        RecyclerView list = list(activity);
        // The first page holds 20 of the 22 orders; the last 2 come only through load-more.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // Without an exact measure and layout the RecyclerView creates no view holders, so
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("毛绒公仔", text(first, R.id.article_name));
        assertEquals("-400", text(first, R.id.articlr_ll));
        assertTrue(text(first, R.id.article_time).matches("\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}"));
        // Positions 0 and 1 are the two newer toys, so position 2 is the newest fan.
        assertEquals("应援手幅", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.article_name));

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        String port = System.getProperty("https.proxyPort");
        // The socket binds a free port and closes at once, leaving nothing listening there, so
        // requests through that proxy fail; the old value saved in port is put back before the
        // retry.
        try (ServerSocket closed = new ServerSocket(0)) { // a load-more that fails is asked for again
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        refresh.autoLoadMore();
        String error = activity.getString(R.string.error_please_check_network);
        waitUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // Lets delayed main-thread work from the failed attempt run before autoLoadMore is called
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.setProperty("https.proxyPort", port);
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> list.getAdapter().getItemCount() == 22);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the footer slides back

        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A refresh reloads from the first page, so the count falls from 22 back to 20 and the
        // no-more view stays hidden.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, activity.findViewById(R.id.nomore).getVisibility());
    }

    @Test
    public void noOrdersShowsNoMoreView() throws Exception {
        loginGuest();
        DuihuanActivity activity = Robolectric.buildActivity(DuihuanActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.nomore).getVisibility() == View.VISIBLE);
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }
}
