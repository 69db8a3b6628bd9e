/*
 * Creates the app's Volley queue on first use and returns that same queue afterwards. The method
 * is synchronized so that concurrent first calls cannot build two queues.
 */
package cn.priromex.tool.volley;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import cn.priromex.module.base.MainApplication;

/** The one Volley request queue of the app. */
public class RequestManager {

    private static RequestQueue requestQueue;

    private RequestManager() {
    }

    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            File cacheDir = new File(MainApplication.getInstance().getCacheDir(), "volley");
            // Answers are cached on disk in a volley folder under the app's cache dir. start()
            // launches the dispatchers so that queued requests run.
            requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }
}
