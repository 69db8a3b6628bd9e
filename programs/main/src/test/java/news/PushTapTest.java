package news;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.activity.NewsDetailActivity;
import com.ralnenor.module_main.activity.PushOpenClickActivity;
import com.ralnenor.module_main.activity.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.priromex.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * M1 a tapped push notification (JPush's JMessageExtra) opens, through the push paths' route table, the detail screen
 * of its n_type with its id; a payload that isn't JSON opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTapTest {
    @Test
    public void pushTapOpensTheDetailOfItsType() throws Exception {
        LocalServer.pointAppAtServer();
        // ARouter keeps its start-up (and the Application it started with) for the life of the class loader, which
        // Robolectric shares between tests: a fresh start for this test's Application, as a new process has
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        Intent article = tap("{\"msg_id\":\"7\",\"n_extras\":\"{\\\"push_type\\\":99,\\\"n_type\\\":1,\\\"n_id\\\":\\\"1\\\"}\"}");
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1", article.getStringExtra("detail_id"));

        Intent video = tap("{\"msg_id\":\"8\",\"n_extras\":\"{\\\"push_type\\\":99,\\\"n_type\\\":2,\\\"n_id\\\":\\\"301\\\",\\\"channel\\\":-3}\"}");
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("301", video.getStringExtra("detail_id"));
        assertEquals("-3", video.getStringExtra("channel"));

        assertEquals(MainActivity.class.getName(), tap("not json").getComponent().getClassName());
    }

    @Test
    public void aPushWithoutExtrasOpensTheMainScreen() throws Exception {
        assertEquals(MainActivity.class.getName(), tap("{\"msg_id\":\"9\",\"n_title\":\"早间新闻\"}").getComponent().getClassName());
    }

    private static Intent tap(String payload) {
        Application app = RuntimeEnvironment.getApplication();
        PushOpenClickActivity trampoline = Robolectric.buildActivity(PushOpenClickActivity.class,
                new Intent(app, PushOpenClickActivity.class).putExtra("JMessageExtra", payload)).setup().get();
        assertTrue(trampoline.isFinishing());
        Intent next = shadowOf(trampoline).getNextStartedActivity();
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }
}
