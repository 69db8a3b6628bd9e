package cn.priromex;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;

import com.ralnenor.lib_base.application.AppManager;
import com.ralnenor.lib_network.ApiServers;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import stub.server.StubServer;

/** One stand-in server for the whole test run (the app caches its server setting), with the data of stubs/server/data. */
public final class LocalServer {
    private static StubServer server;
    private static Application pointed;

    /**
     * Starts the server once and points the app's server setting at it; returns the server. The first time in a test,
     * the screens that the tests before left (the app's activity stack) are destroyed, which ends their view models'
     * work, so no answer they still wait for fills the app's cache (kept for the process) after this test clears it.
     */
    public static synchronized StubServer pointAppAtServer() throws IOException {
        if (server == null) server = StubServer.start(0, new File("../../stubs/server/data"));
        Application app = RuntimeEnvironment.getApplication();
        if (app != pointed) {
            pointed = app;
            for (Activity screen : new ArrayList<>(AppManager.INSTANCE.getActivityStack())) {
                if (screen.getApplication() != app) new Instrumentation().callActivityOnDestroy(screen);
            }
        }
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString(ApiServers.API_SERVER_BASE, "http://127.0.0.1:" + server.port() + "/").commit();
        return server;
    }
}
