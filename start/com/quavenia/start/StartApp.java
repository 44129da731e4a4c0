package com.quavenia.start;

import org.junit.runner.JUnitCore;

import apiserver.ApiServer;

/**
 * The app's start here: runs the API stand-in on loopback (its log on stdout), points the JVM's
 * HTTP proxy at it, then runs the app under Robolectric, its host, through {@link AppRun}.
 * Usage: StartApp [port]  (0 or none: any free port).
 */
public class StartApp {
    public static void main(String[] args) throws Exception {
        ApiServer server = ApiServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0, System.out);
        System.out.println("API stand-in on 127.0.0.1:" + server.port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // HTTPS too (Bugly's reports), so that nothing leaves this machine.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
        JUnitCore.runClasses(AppRun.class);
        server.stop();
        System.exit(0);
    }
}
