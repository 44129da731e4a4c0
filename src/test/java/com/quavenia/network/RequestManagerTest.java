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

import net.http.client.RequestMethod;
import net.http.client.RequestQueueFactory;
import net.http.client.error.ConnectError;
import net.http.client.error.ServerError;
import net.http.client.rest.Response;
import net.http.client.simple.SimpleRequest;
import net.http.client.simple.SimpleResponseListener;

public class RequestManagerTest extends AppTestBase {

    /** What a listener or callback hears, in order. */
    static class Heard implements SimpleResponseListener, ResponseCallback<String> {
        /**
         * Callbacks may come from other threads while the test thread reads the list, so a
         * copy-on-write list keeps reads and appends apart.
         */
        final List<String> events = new CopyOnWriteArrayList<>();

        public void onSucceed(int what, Response<String> r) { events.add("ok " + what + " " + r.get()); }
        public void onStart(int what) { events.add("start"); }
        public void onFinish(int what) { events.add("end"); }
        public void onFailed(int what, Response<String> r) { events.add("fail " + r.getException().getClass().getName()); }
        /**
         * onSuccess and onError forward to the simple-listener methods, so both interfaces log the
         * same way.
         */
        public void onSuccess(int what, Response<String> r) { onSucceed(what, r); }
        public void onError(int what, Response<String> r) { onFailed(what, r); }

        /**
         * Matching by prefix is needed because each logged entry also carries the request code and
         * the reply body or exception class.
         */
        boolean has(String prefix) {
            return events.stream().anyMatch(e -> e.startsWith(prefix));
        }
    }

    @Test
    public void eachQueueDeliversTheServersReply() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RequestManager manager = RequestManager.getInstance();
        Heard plain = new Heard(), simple = new Heard(), withDialog = new Heard();

        // The same config request goes through the plain queue, the simple queue and the dialog
        // variant, with request codes 1, 2 and 3.
        manager.sendRequest(1, RequestQueueFactory.createStringRequest(ApiUrls.configInitUrl, RequestMethod.POST), plain);
        manager.sendSimpleRequest(2, new SimpleRequest(ApiUrls.configInitUrl, RequestMethod.POST), simple);
        manager.sendRequestWithDialog(activity, 3, RequestQueueFactory.createStringRequest(ApiUrls.configInitUrl, RequestMethod.POST), withDialog, false, true);
        // The first two are awaited until they finish; the dialog variant is awaited until its
        // success, since that is the only event it logs.
        waitUntil(() -> plain.has("end") && simple.has("end") && withDialog.has("ok"));

        assertEquals("start", plain.events.get(0));
        // Entry 1 is the success for request 1, and its body must start with code 200.
        assertTrue(plain.events.get(1), plain.events.get(1).startsWith("ok 1 {\"code\":200"));
        assertTrue(simple.events.get(1).contains("\"adSequence\":\"1,2,3\""));
        // Only the success reaches the dialog variant's callback, with no start or finish.
        assertEquals(1, withDialog.events.size());
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof WaitingDialog);
        assertFalse(waiting.isShowing());   // shown on start, closed on finish
    }

    @Test
    public void waitingDialogShowsUntilCancelledAndThenNothingIsHeard() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) {   // takes the connection, never answers
            // HTTPS now goes to the silent socket, so the request hangs and the waiting dialog
            // stays up.
            System.setProperty("https.proxyPort", String.valueOf(silent.getLocalPort()));
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            Heard heard = new Heard();
            RequestManager.getInstance().sendRequestWithDialog(activity, 4, RequestQueueFactory.createStringRequest(ApiUrls.configInitUrl, RequestMethod.POST), heard, true, true);
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof WaitingDialog && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().cancel();   // back pressed
            // Gives the worker time to see the cancellation before the looper runs anything it
            // posted, so a late callback would show up in heard.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Nothing, not even start, reached the callback.
            assertTrue(heard.events.isEmpty());
        }
    }

    @Test
    public void failuresToastByKindExceptServerErrors() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RequestManager manager = RequestManager.getInstance();

        // the server's 404 is the kind that stays silent
        Heard notFound = new Heard();
        manager.sendRequestWithDialog(activity, 5, RequestQueueFactory.createStringRequest(ApiUrls.baseUrl + "/api/to/no-such-path", RequestMethod.POST), notFound, false, false);
        waitUntil(() -> notFound.has("fail"));
        assertEquals("fail " + ServerError.class.getName(), notFound.events.get(0));
        // A ServerError raises no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        // a refused connection asks to check the network
        try (ServerSocket closed = new ServerSocket(0)) {
            // The socket is closed when the block ends, so the next request to this port is
            // refused.
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        Heard refused = new Heard();
        manager.sendRequestWithDialog(activity, 6, RequestQueueFactory.createStringRequest(ApiUrls.configInitUrl, RequestMethod.POST), refused, false, false);
        waitUntil(() -> refused.has("fail"));
        assertEquals("fail " + ConnectError.class.getName(), refused.events.get(0));
        // A ConnectError raises the toast asking the user to check the network.
        assertEquals("网络连接失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
    }
}
