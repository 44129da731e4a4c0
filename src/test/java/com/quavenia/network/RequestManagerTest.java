package com.quavenia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.quavenia.AppTestBase;
import com.quavenia.dialog.WaitingDialog;
import com.quavenia.util.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import a.f.a.h0.b_2;
import a.f.a.h0.d_2;
import a.f.a.k0.m;
import a.f.a.q;
import a.f.a.x;

public class RequestManagerTest extends AppTestBase {

    /** What a listener or callback hears, in order. */
    static class Heard implements b_2, ResponseCallback<String> {
        final List<String> events = new CopyOnWriteArrayList<>();

        public void a(int what, m<String> r) { events.add("ok " + what + " " + r.get()); }
        public void b(int what) { events.add("start"); }
        public void c(int what) { events.add("end"); }
        public void d(int what, m<String> r) { events.add("fail " + r.e().getClass().getName()); }
        public void onSuccess(int what, m<String> r) { a(what, r); }
        public void onError(int what, m<String> r) { d(what, r); }

        boolean has(String prefix) {
            return events.stream().anyMatch(e -> e.startsWith(prefix));
        }
    }

    @Test
    public void eachQueueDeliversTheServersReply() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RequestManager manager = RequestManager.getInstance();
        Heard plain = new Heard(), simple = new Heard(), withDialog = new Heard();

        manager.sendRequest(1, q.p(ApiUrls.configInitUrl, x.POST), plain);
        manager.sendSimpleRequest(2, new d_2(ApiUrls.configInitUrl, x.POST), simple);
        manager.sendRequestWithDialog(activity, 3, q.p(ApiUrls.configInitUrl, x.POST), withDialog, false, true);
        waitUntil(() -> plain.has("end") && simple.has("end") && withDialog.has("ok"));

        assertEquals("start", plain.events.get(0));
        assertTrue(plain.events.get(1), plain.events.get(1).startsWith("ok 1 {\"code\":200"));
        assertTrue(simple.events.get(1).contains("\"adSequence\":\"1,2,3\""));
        assertEquals(1, withDialog.events.size());
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof WaitingDialog);
        assertFalse(waiting.isShowing());   // shown on start, closed on finish
    }

    @Test
    public void waitingDialogShowsUntilCancelledAndThenNothingIsHeard() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) {   // takes the connection, never answers
            System.setProperty("https.proxyPort", String.valueOf(silent.getLocalPort()));
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            Heard heard = new Heard();
            RequestManager.getInstance().sendRequestWithDialog(activity, 4, q.p(ApiUrls.configInitUrl, x.POST), heard, true, true);
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof WaitingDialog && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().cancel();   // back pressed
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(heard.events.isEmpty());
        }
    }

    @Test
    public void failuresToastByKindExceptServerErrors() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RequestManager manager = RequestManager.getInstance();

        // the server's 404 is the kind that stays silent
        Heard notFound = new Heard();
        manager.sendRequestWithDialog(activity, 5, q.p(ApiUrls.baseUrl + "/api/to/no-such-path", x.POST), notFound, false, false);
        waitUntil(() -> notFound.has("fail"));
        assertEquals("fail " + a.f.a.i0.b_2.class.getName(), notFound.events.get(0));
        assertEquals(0, ShadowToast.shownToastCount());

        // a refused connection asks to check the network
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        Heard refused = new Heard();
        manager.sendRequestWithDialog(activity, 6, q.p(ApiUrls.configInitUrl, x.POST), refused, false, false);
        waitUntil(() -> refused.has("fail"));
        assertEquals("fail " + a.f.a.i0.g.class.getName(), refused.events.get(0));
        assertEquals("网络连接失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
    }
}
