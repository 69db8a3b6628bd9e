/*
 * Drives push handling through broadcasts sent to the app's own package: an opened notification
 * whose extra JSON names a type and a news id, a custom message that the app turns into its own
 * notification, and the boot broadcast. Each test finds what was started through the application
 * shadow, and where needed builds that activity from the recorded intent with Robolectric to check
 * that its content loads. The opened helper packs the send, wait and build steps for one type and
 * id.
 */
package galvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.galvedex.news.core.push.MyReceiver;
import com.galvedex.news.core.push.PushDialog;
import com.galvedex.news.core.push.PushService;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.ui.tab.live.LiveRoomActivity;
import com.galvedex.news.ui.tab.news.NewsDatailActivity;
import com.galvedex.news.ui.tab.news.TopicDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;
import cn.priromex.R;

/** Push: the service starts with the device, an opened notification leads to its article, live or topic. */
public class PushTest extends GalvedexTest {
    @Test
    public void anOpenedNotificationShowsItsArticle() throws Exception {
        App.start();
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to receivers in this app.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_ALERT, "地铁新线今日开通")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"10\",\"newsid\":\"101\"}"));
        // peek checks without taking the intent off the queue; getNextStartedActivity then takes
        // it.
        App.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDatailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", ((NewsListBean) opened.getSerializableExtra("news_item")).getNewsid());
        // Robolectric records started activities without creating them, so the article is built
        // from the recorded intent to see its body load.
        NewsDatailActivity article = Robolectric.buildActivity(NewsDatailActivity.class, opened).setup().get();
        WebView web = article.findViewById(R.id.news_detail_view);
        App.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("全长二十公里"));
    }

    /** The activity that an opened notification of that kind and id starts, created and shown. */
    private static <T extends Activity> T opened(Class<T> type, String kind, String id) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_ALERT, "推送").putExtra(JPushInterface.EXTRA_EXTRA,
                        "{\"type\":\"" + kind + "\",\"newsid\":\"" + id + "\"}"));
        App.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The recorded intent is consumed here, so each call reads its own started activity.
        return Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aLiveOrTopicNotificationOpensItsRoomOrTopic() throws Exception {
        App.start();
        // Type 5 with id 51 opens a live room; type 11 with id 21 opens a topic, each checked by
        // text its screen loads.
        LiveRoomActivity room = opened(LiveRoomActivity.class, "5", "51");
        App.waitFor(() -> App.texts(room.getWindow().getDecorView()).contains("选手们已经出发"));
        TopicDetailActivity topic = opened(TopicDetailActivity.class, "11", "21");
        App.waitFor(() -> App.texts(topic.getWindow().getDecorView()).contains("老街区改造完成第一期"));
    }

    @Test
    public void aCustomMessagesNotificationTappedShowsTheMessage() throws Exception {
        App.start();
        Application app = RuntimeEnvironment.getApplication();
        // A custom message in the form 1|0|text must make the receiver post a notification for it.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "1|0|马拉松明早七点开跑"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        App.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        // Sending the notification's content intent plays the user's tap; it must show a
        // PushDialog with the message.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        App.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PushDialog);
        assertTrue(App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("马拉松明早七点开跑"));
    }

    @Test
    public void twoCustomMessagesKeepTheirOwnNotifications() throws Exception {
        App.start();
        Application app = RuntimeEnvironment.getApplication();
        // Android makes a receiver declared in the manifest anew for each broadcast
        for (String message : new String[]{"1|0|马拉松明早七点开跑", "2|0|地铁新线今日开通"})
            new MyReceiver().onReceive(app, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                    .putExtra(JPushInterface.EXTRA_MESSAGE, message));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        App.waitFor(() -> shadowOf(manager).getAllNotifications().stream().anyMatch(n -> "地铁新线今日开通".contentEquals(n.tickerText)));
        assertTrue(shadowOf(manager).getAllNotifications().stream().anyMatch(n -> "马拉松明早七点开跑".contentEquals(n.tickerText)));
        // Tapping the second notification must show the second message, so each notification keeps
        // its own intent rather than the last one received.
        shadowOf(manager).getAllNotifications().stream().filter(n -> "地铁新线今日开通".contentEquals(n.tickerText))
                .findFirst().get().contentIntent.send();
        App.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PushDialog);
        assertTrue(App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("地铁新线今日开通"));
    }

    @Test
    public void theDeviceStartingUpStartsThePushService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No App.start here: the boot broadcast alone must start PushService.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        App.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
