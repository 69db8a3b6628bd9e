/*
 * Goes from the Me tab's settings to the offline screen, chooses channels and starts the download,
 * then checks the page cache. Before that, each test creates the download service itself and
 * registers its binder with the shadow application. The binding done by the settings screen then
 * receives that binder, and the test can poll isDownloadFinish on it. Network state is set through
 * the shadow ConnectivityManager: the first test clicks download without wifi and then with it,
 * the second sets wifi beforehand.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.me.MainSettingActivity;
import cn.priromex.module.me.OfflineActivity;
import cn.priromex.module.service.OffLineDownloadService;
import cn.priromex.tool.cache.ACache;

/** Offline download from settings: a channel chosen, its news pages kept for reading without the network. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Test
    public void theChosenChannelsPagesAreDownloadedOverWifi() throws Exception {
        TabActivity main = App.start();
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("郑州地铁新线今日开通运营"));
        // the settings screen binds the download service, as Android hands a local service's binder to its binder
        Application app = RuntimeEnvironment.getApplication();
        // onBind is called with a null intent to get the service's binder, which is then
        // registered for the service's component name.
        OffLineDownloadService.MyBinder binder = (OffLineDownloadService.MyBinder) Robolectric.buildService(OffLineDownloadService.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OffLineDownloadService.class), binder);
        main.mTabHost.setCurrentTab(4);
        // The settings row is looked up only once the Me tab's layout contains it.
        App.waitFor(() -> root.findViewById(R.id.llSettings) != null);
        App.click(root, R.id.llSettings);
        MainSettingActivity settings = App.next(main, MainSettingActivity.class);
        App.click(settings.getWindow().getDecorView(), R.id.layout_offline);
        App.forResult(settings, OfflineActivity.class, offline -> {
            try {
                // Tapping the row selects the channel to download.
                App.tapRow((ListView) offline.findViewById(R.id.listview_channels), "头条");
                TextView download = withText(offline.getWindow().getDecorView(), "下载");
                download.performClick();
                // With no active wifi network, the click only toasts. Wifi is then set as the
                // connected active network, and the same button is clicked again.
                assertEquals("wifi网络不可用", App.toast());
                ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
                shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
                download.performClick();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ACache cache = ACache.get(app);
        App.waitFor(binder::isDownloadFinish); // its thread has tried every page it was given (a page not kept yet may still come)
        // Finishing does not mean every page is already kept, so the chosen channel's page is
        // waited for on its own before its content is read.
        App.waitFor(() -> cache.getAsString("http://www.newsapp.example/news/101.html?id=101") != null);
        assertTrue(cache.getAsString("http://www.newsapp.example/news/101.html?id=101").contains("新线全长二十六公里"));
        // The 301 page is expected to be absent from the cache after the chosen channel's
        // download.
        assertTrue(cache.getAsString("http://www.newsapp.example/news/301.html?id=301") == null);
    }

    @Test
    public void theSubscribeChannelWithoutSubscriptionsLetsTheDownloadStart() throws Exception {
        TabActivity main = App.start();
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("郑州地铁新线今日开通运营"));
        Application app = RuntimeEnvironment.getApplication();
        OffLineDownloadService.MyBinder binder = (OffLineDownloadService.MyBinder) Robolectric.buildService(OffLineDownloadService.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OffLineDownloadService.class), binder);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wifi is connected before the offline screen opens, so the first click on download starts
        // it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainSettingActivity settings = App.settings(main);
        App.click(settings.getWindow().getDecorView(), R.id.layout_offline);
        // a guest subscribed to no media: the subscribe channel asks nothing and counts as done
        App.forResult(settings, OfflineActivity.class, offline -> {
            try {
                App.tapRow((ListView) offline.findViewById(R.id.listview_channels), "头条");
                App.tapRow((ListView) offline.findViewById(R.id.listview_channels), "订阅");
                withText(offline.getWindow().getDecorView(), "下载").performClick();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ACache cache = ACache.get(app);
        // The download finishing and the 101 page being kept show that the subscribe channel did
        // not hold the download back.
        App.waitFor(binder::isDownloadFinish);
        App.waitFor(() -> cache.getAsString("http://www.newsapp.example/news/101.html?id=101") != null);
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text,
     * or null when none does; a null makes the caller's performClick fail the test.
     */
    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
