package cn.priromex;

import android.content.Context;

import com.ralnenor.lib_network.ApiServers;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import stub.server.StubServer;

/** One stand-in server for the whole test run (the app caches its server setting), with the data of stubs/server/data. */
public final class LocalServer {
    private static StubServer server;

    /** Starts the server once and points the app's server setting at it; returns the server. */
    public static synchronized StubServer pointAppAtServer() throws IOException {
        if (server == null) server = StubServer.start(0, new File("../../stubs/server/data"));
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString(ApiServers.API_SERVER_BASE, "http://127.0.0.1:" + server.port() + "/").commit();
        return server;
    }
}
