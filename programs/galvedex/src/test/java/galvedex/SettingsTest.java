/*
 * Exercises the settings screen and the other pages of the user tab against the test server:
 * feedback validation and storage, the about text, the article font size, cache clearing, offline
 * download, the member-only shop, and the no-image prompt on mobile data. settings opens the
 * settings screen from tab 4. item finds a SettingItem's row through position and clicks it, then
 * waits for the activity it should open. Results are checked through toasts, view text, the
 * server's stored documents, Robolectric shadows and the app's singletons.
 */
package galvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galvedex.news.ui.adapter.SettingItem;
import com.galvedex.news.ui.base.MainActivity;
import com.galvedex.news.ui.tab.news.NewsDatailActivity;
import com.galvedex.news.ui.tab.user.AboutActivity;
import com.galvedex.news.ui.tab.user.FeedbackActivity;
import com.galvedex.news.ui.tab.user.FontSizeActivity;
import com.galvedex.news.ui.tab.user.SettingsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.priromex.R;

/** Settings and the other pages of the user tab: feedback, about, the article font, the cache, offline reading, the shop. */
public class SettingsTest extends GalvedexTest {
    /**
     * Needs a started MainActivity. It returns the SettingsActivity that the settings entry
     * starts, waiting for it through App.next.
     */
    private static SettingsActivity settings(MainActivity main) throws Exception {
        App.tab(main, R.id.tab_04);
        App.tapFirst(main.getWindow().getDecorView(), R.id.userpage_settings);
        return App.next(main, SettingsActivity.class);
    }

    /**
     * The row view is built with getView so the click handler receives a real row. Passing null
     * for opens suits items that start no activity, and the method then returns null.
     */
    private static <T extends Activity> T item(SettingsActivity settings, SettingItem item, Class<T> opens) throws Exception {
        ListView list = settings.findViewById(R.id.setting_list);
        int at = position(list, item);
        list.performItemClick(list.getAdapter().getView(at, null, list), at, 0);
        return opens == null ? null : App.next(settings, opens);
    }

    /**
     * Items are matched by reference, so getItem must return the very SettingItem instance. An
     * unlisted item fails the test with its name.
     */
    private static int position(ListView list, SettingItem item) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (list.getAdapter().getItem(i) == item) return i;
        throw new AssertionError(item + " not listed");
    }

    @Test
    public void feedbackNeedsWordsAndAContactThenReachesTheServer() throws Exception {
        // Each send fills one more field, and the next validation toast is expected each time. The
        // order matters, because every send stops at the first check that fails.
        FeedbackActivity feedback = item(settings(App.start()), SettingItem.SETTING_FEEDBACK, FeedbackActivity.class);
        EditText words = feedback.findViewById(R.id.your_suggest), contact = feedback.findViewById(R.id.your_contact);
        View send = feedback.findViewById(R.id.feedback_submit);
        send.performClick();
        App.waitFor(() -> App.toast().equals("请输入你想对我们说的。"));
        words.setText("希望增加夜间模式");
        send.performClick();
        App.waitFor(() -> App.toast().equals("请先输入你的联系方式。"));
        // A five-digit contact gets the format toast. The eleven-digit number at the next step
        // passes.
        contact.setText("12345");
        send.performClick();
        App.waitFor(() -> App.toast().equals("请输入正确的联系方式"));
        contact.setText("13800000000");
        send.performClick();
        App.waitFor(() -> App.toast().equals("提交成功"));
        // The server's stored feedback document is turned into a string, and both the message and
        // the contact must appear in it.
        String stored = App.server().store().get("feedback").toString();
        assertTrue(stored, stored.contains("希望增加夜间模式") && stored.contains("13800000000"));
    }

    @Test
    public void aboutShowsTheServersText() throws Exception {
        AboutActivity about = item(settings(App.start()), SettingItem.SETTING_ABOUT_ME, AboutActivity.class);
        // The about text is fetched, so the test waits for the title before it reads the content.
        App.waitFor(() -> "关于晨光新闻".equals(((TextView) about.findViewById(R.id.about_title)).getText().toString()));
        assertTrue(((TextView) about.findViewById(R.id.about_content)).getText().toString().contains("本地新闻"));
    }

    @Test
    public void theChosenFontSizeIsTheArticlesSize() throws Exception {
        MainActivity main = App.start();
        FontSizeActivity font = item(settings(main), SettingItem.SETTING_FONT_SIZE, FontSizeActivity.class);
        ListView sizes = font.findViewById(R.id.item_list);
        // Size index 2 is chosen, and the assertion below looks for the same index of
        // text_size_num. If that entry were 18, the article HTML would have to contain "18px".
        sizes.performItemClick(null, 2, 0);
        App.tab(main, R.id.tab_01);
        App.tapNews(main.getWindow().getDecorView(), "城市地铁新线今日开通");
        NewsDatailActivity article = App.next(main, NewsDatailActivity.class);
        WebView web = article.findViewById(R.id.news_detail_view);
        // The shadow records the last loadDataWithBaseURL call. It stays null until the article
        // has been rendered into the WebView.
        App.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains(font.getResources().getIntArray(R.array.text_size_num)[2] + "px"));
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheSize() throws Exception {
        SettingsActivity settings = settings(App.start());
        // A 4096-byte file is written into the cache directory, so the clear action has something
        // to delete.
        File cached = new File(settings.getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        ListView list = settings.findViewById(R.id.setting_list);
        int at = position(list, SettingItem.SETTING_CLEAR_CACHE);
        // The row is kept rather than going through item, so the subtitle of that same view can be
        // read after the click.
        View row = list.getAdapter().getView(at, null, list);
        list.performItemClick(row, at, 0);
        TextView size = row.findViewById(R.id.setting_sub_title);
        // The test waits until the file is gone and the row reports a zero size, in the
        // two-decimal MB format.
        App.waitFor(() -> !cached.exists() && "0.00MB".equals(size.getText().toString()));
        assertFalse(cached.exists());
    }

    @Test
    public void offlineDownloadGoesThroughEveryChannelAndTheActivities() throws Exception {
        SettingsActivity settings = settings(App.start());
        // Offline download opens dialogs, not an activity, so null is passed and nothing is
        // awaited here.
        item(settings, SettingItem.SETTING_DOWNLOAD_OFFLINE, null);
        // on mobile data (the test device's network) it asks first
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("离线下载会消耗手机数据流量"));
        // Confirming the data-use warning starts the download, and a progress dialog naming the
        // channels appears.
        App.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在下载频道"));
        // The progress dialog is held directly, because later dialogs would replace
        // getLatestDialog. Its closing marks the end of the download.
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        // After the download, the cache under folder "34-0" is expected to hold exactly three
        // entries.
        App.waitFor(() -> !progress.isShowing());
        // the last step keeps the activities for reading without a network
        assertEquals(3, com.galvedex.news.cache.NewsMemeryCache.getInstance().getFolderContent("34-0").size());
    }

    @Test
    public void theIntegralShopIsForSignedInMembers() throws Exception {
        MainActivity main = App.start();
        App.tab(main, R.id.tab_04);
        App.tapFirst(main.getWindow().getDecorView(), R.id.userpage_shop);
        // While signed out, tapping the shop starts LoginActivity, which is checked through the
        // shadow's next started activity without waiting.
        assertEquals(com.galvedex.news.ui.tab.user.LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        App.signIn(main);
        App.tab(main, R.id.tab_04);
        App.tapFirst(main.getWindow().getDecorView(), R.id.userpage_shop);
        com.galvedex.news.ui.tab.user.ShopActivity shop = App.next(main, com.galvedex.news.ui.tab.user.ShopActivity.class);
        // The shop's content view has the WebView as its first child.
        WebView page = (WebView) ((android.view.ViewGroup) shop.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        // The URL must start with the server address from the galvedex.server property and end
        // with the signed-in member's id, 1001.
        assertTrue(url, url.startsWith(System.getProperty("galvedex.server") + "/index.php?s=/addon/IntegralShop/") && url.endsWith("app_userid=1001"));
    }

    @Test
    public void onMobileDataTheAppInFrontOffersTheNoImageMode() throws Exception {
        MainActivity main = App.start();
        android.app.Application app = main.getApplication();
        // Starting the main screen starts NetService. Robolectric does not run started services by
        // itself, so the service is built from that intent at the next step.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(com.galvedex.news.core.NetService.class.getName(), started.getComponent().getClassName());
        org.robolectric.Robolectric.buildService(com.galvedex.news.core.NetService.class, started).create();
        // A task list with the main screen as its base activity is installed, so the service finds
        // the app in front.
        android.app.ActivityManager.RunningTaskInfo front = new android.app.ActivityManager.RunningTaskInfo();
        front.baseActivity = main.getComponentName();
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(front));
        // The connectivity broadcast sets off the network check that shows the no-image prompt.
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否切换为无图模式"));
        App.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Confirming the prompt must leave the no-image preference set.
        assertTrue(com.galvedex.news.Preferences.getInstance().isNoImageStyle());
    }
}
