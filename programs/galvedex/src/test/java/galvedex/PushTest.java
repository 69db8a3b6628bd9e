package galvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.galvedex.news.core.push.PushService;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.ui.tab.news.NewsDatailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import cn.priromex.R;

/** Push: the service starts with the device, an opened notification leads to its article. */
public class PushTest extends GalvedexTest {
    @Test
    public void anOpenedNotificationShowsItsArticle() throws Exception {
        App.start();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_ALERT, "地铁新线今日开通")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"10\",\"newsid\":\"101\"}"));
        App.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDatailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", ((NewsListBean) opened.getSerializableExtra("news_item")).getNewsid());
        NewsDatailActivity article = Robolectric.buildActivity(NewsDatailActivity.class, opened).setup().get();
        WebView web = article.findViewById(R.id.news_detail_view);
        App.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("全长二十公里"));
    }

    @Test
    public void theDeviceStartingUpStartsThePushService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        App.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
