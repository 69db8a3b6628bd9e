/*
 * Runs a bound service whose binder downloads the HTML of a list of URLs on one background thread
 * and stores each page in ACache keyed by its URL. A client binds, calls init(), fills urls, then
 * calls startDownload(). While the thread runs, currentUrl and isDownloadFinish() report progress,
 * and setDownloadFinish() asks the loop to stop. When the loop ends, the service stops itself.
 */
package cn.priromex.module.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import cn.priromex.tool.HtmlUtil;
import cn.priromex.tool.cache.ACache;

import java.util.ArrayList;

public class OffLineDownloadService extends Service {
    public static final String TAG = "OffLineDownloadService";
    /**
     * onBind always returns this one binder, so every client that binds shares the same URL list,
     * cache handle and progress state.
     */
    private MyBinder mBinder =new MyBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        Log.w(TAG,"onCreate() executed");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.w(TAG,"onStartCommand() executed");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.w(TAG,"onDestroy() executed");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class MyBinder extends Binder{
        public ArrayList<String> urls =new ArrayList<>();
        private ACache aCache;
        /**
         * Counts URLs processed so far, failed ones included; volatile so a client thread reading
         * progress sees the worker thread's increments.
         */
        public volatile int currentUrl;
        private volatile boolean downloadFinish;

        /**
         * Must run before startDownload, because it creates aCache, which the worker uses for
         * every put; it also resets the progress state so the binder can be reused.
         */
        public void init() {
            Log.w(TAG, "init() executed");
            urls.clear();
            currentUrl=0;
            downloadFinish=false;
            aCache = ACache.get(getApplicationContext());
        }

        public void startDownload() {
            Log.w(TAG, "startDownload() executed");
            loadHtml();
        }

        private void loadHtml() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // urls must not be changed while this loop runs, since the for-each iterator
                    // over an ArrayList fails on concurrent modification.
                    for (String url : urls) {
                        // Checked once per URL, so setDownloadFinish stops the loop before the
                        // next fetch, not during the current one.
                        if (downloadFinish) {
                            break;
                        }
                        try {
                            String htmlString = HtmlUtil.getHtml(url);
                            aCache.put(url, htmlString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        currentUrl++;
                    }
                    // Reached whether the list ran out or the loop was stopped early, so the flag
                    // ends true either way.
                    downloadFinish=true;
                    stopSelf();
                }
            }).start();
        }

        public boolean isDownloadFinish() {
            return downloadFinish;
        }

        public void setDownloadFinish() {
            downloadFinish = true;
        }

    }
}
