package news;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.fenralia.app.appfactory.fragment.home.NewsFrg;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The news tab (NewsFrg, the fragment the home's tab bar shows; hosted here in a plain activity until the start
 * is in the build): with the server's configuration in force it loads the channels under the first navigation
 * entry and shows the channel's articles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = qa.Qa.App.class)
public class NewsTabTest {

    @Test
    public void tabShowsChannelArticles() throws Exception {
        News.server();
        String config = new String(Files.readAllBytes(new File(System.getProperty("user.dir"),
                "../../stubs/server/data/fenralia/app_config.json").toPath()), StandardCharsets.UTF_8);
        AppFactoryGlobalConfig.initServerConfig(new JSONObject(config), false, RuntimeEnvironment.getApplication());

        FragmentActivity host = qa.Qa.host(new NewsFrg());
        try {
            News.waitFor(() -> qa.Qa.texts(host).contains("本地冬季供暖全面启动") || qa.Qa.texts(host).contains("郑州地铁新线路今日开通"));
        } catch (AssertionError e) {
            throw new AssertionError("no article shown; the tab shows:\n" + qa.Qa.texts(host));
        }
        String shown = qa.Qa.texts(host);
        assertTrue(shown, shown.contains("本地") || shown.contains("要闻"));
    }
}
