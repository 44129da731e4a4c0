package com.quavenia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cc.activity.MainActivity;
import com.quavenia.ui.activity.FlashActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import apiserver.ApiServer;

/**
 * Starts the API stand-in on a free loopback port for each test and points the JVM's HTTP proxy at
 * it, so the app's own URLs reach it unchanged; holds the steps the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The store is a process-wide singleton; each test has a new Application and preferences.
        UserInfoStore.instance = null;
        // Port 0 lets the system choose a free port, which port() reports.
        server = ApiServer.start(0);
        // The app's plain HTTP goes through this proxy, so its absolute URLs reach the local
        // server unchanged.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // HTTPS too (Bugly's reports), so that nothing leaves this machine.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on worker threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        // Gives up after 10 seconds. Each round idles the main looper so posted callbacks run,
        // then sleeps 10 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the start-up as a person does (consent, guest login) and returns the main screen it opens. */
    protected static MainActivity launchMain() {
        return launchMain(store -> { });
    }

    /**
     * Launches the app, agrees to the terms and opens the main screen FlashActivity starts, once
     * start-up has stored token, config and tasks; beforeMain may change the store first.
     */
    protected static MainActivity launchMain(Consumer<UserInfoStore> beforeMain) {
        Application app = RuntimeEnvironment.getApplication();
        // setup takes the splash through create, start and resume, which puts the consent dialog
        // on screen.
        Robolectric.buildActivity(FlashActivity.class).setup();
        // Granted before consent is given, so the start-up that follows already holds the phone
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Taps OK on the consent dialog; if no dialog is showing, this throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        UserInfoStore store = UserInfoStore.getInstance(app);
        Intent[] main = new Intent[1];
        waitUntil(() -> {
            // Drains every activity start each round and keeps only the one for MainActivity.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(MainActivity.class.getName())) {
                    main[0] = i;
                }
            }
            // Also waiting for the init and task data means the start-up requests have finished,
            // not just the screen switch.
            return main[0] != null && !store.getInit().isEmpty() && !store.getTask().isEmpty();
        });
        beforeMain.accept(store);
        // The main screen is built from the intent FlashActivity sent, so its extras match a real
        // start.
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
    }

    /** The root view of every window now on screen (popups and dialogs included), oldest first. */
    protected static List<View> windowViews() {
        try {
            // WindowManagerGlobal is reached by reflection; any lookup failure fails the test.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            @SuppressWarnings("unchecked")
            List<View> roots = (List<View>) global.getDeclaredMethod("getWindowViews").invoke(instance);
            // Copied, so later window changes leave the returned list alone.
            return new ArrayList<>(roots);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown view with this id in the newest window holding one (popups included), or null. */
    protected static View windowView(int id) {
        List<View> roots = windowViews();
        // Walks from the newest window back, so a popup's view wins over one beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** The shown TextView whose text contains part, in any window, or null. */
    protected static TextView shownText(String part) {
        for (View root : windowViews()) {
            TextView found = findText(root, part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView findText(View v, String part) {
        // Depth-first in child order; the first shown match wins, and hidden views are skipped.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(part)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the view with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets pending frames (layout passes, animations) run. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the pull animations on and tells whether the refresh layout is at rest. */
    protected static boolean settled(SmartRefreshLayout pull) {
        settle();
        // RefreshState.None means no refresh or load-more is under way.
        return pull.getState() == RefreshState.None;
    }

    /** A form POST straight to the API stand-in, as the signed-in guest, to set up or read server state. */
    protected JSONObject post(String path, String form) throws Exception {
        return post(server, path, form);
    }

    protected static JSONObject post(ApiServer server, String path, String form) throws Exception {
        // Bypasses the JVM proxy settings, which point at this same server; the URL already names
        // it directly.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/to/" + path)
                .openConnection(Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        // Sends the token the app stored, so the call acts as the same user.
        c.setRequestProperty("X-API-Token", UserInfoStore.getInstance(RuntimeEnvironment.getApplication()).getToken());
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Posts form as post does, checks the server took it and returns the reply's data. */
    protected Object call(String path, String form) throws Exception {
        JSONObject reply = post(path, form);
        // The server's message becomes the failure text when the code isn't 200.
        assertEquals(reply.getString("message"), 200, (int) reply.getInteger("code"));
        return reply.get("data");
    }

    /** Logs a new guest in on the server and keeps its id and token where the app keeps them. */
    protected String loginGuest() throws Exception {
        // nanoTime gives each guest a distinct sightseer id within the run.
        JSONObject data = (JSONObject) call("zx-user/sightseer", "sightseerId=" + System.nanoTime());
        String userId = data.getString("userId");
        // Stored where the app reads them, so both the app and later post calls act as this guest.
        UserInfoStore.getInstance(RuntimeEnvironment.getApplication()).setUserId(userId).setToken(data.getString("token"));
        return userId;
    }
}
