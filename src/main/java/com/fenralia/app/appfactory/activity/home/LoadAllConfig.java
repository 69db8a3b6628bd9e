package com.fenralia.app.appfactory.activity.home;

import android.app.Activity;
import android.content.Context;

import com.fenralia.app.appfactory.utils.ServerConfigRx;

import org.json.JSONObject;

/**
 * Once the home screen is up: loads the app's configuration from the server again (with the second-level
 * navigation) and keeps it in "configuration.json" under "config", which the next start reads first.
 */
public class LoadAllConfig {

    public static void loadConfig(final Activity activity) {
        final Context app = activity.getApplicationContext();
        new ServerConfigRx().loadServerConfig(new ServerConfigRx.ConfigSecondNavCallBack() {
            @Override
            public void ready(JSONObject config) {
                if (config.optBoolean("state", false)) {
                    app.getSharedPreferences(ServerConfigRx.ConfigFileName, Context.MODE_PRIVATE).edit()
                            .putString("config", config.toString()).apply();
                }
            }

            @Override
            public void failed() {
            }

            @Override
            public void getBaseConfig(JSONObject extInfo) {
            }
        }, true);
    }
}
