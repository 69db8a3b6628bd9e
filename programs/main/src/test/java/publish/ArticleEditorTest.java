package publish;

import cn.priromex.Screens;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.PublishActivityNew;
import com.ralnenor.module_main.activity.PublishNextActivity;
import com.ralnenor.module_main.fragment.HomeFragment;
import com.ralnenor.module_main.manager.LoginInfoManagerKt;
import com.ralnenor.module_main.widget.editor.RichEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;
import news.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * E4 the publish menu's 文章: the editor's 下一步 (its text read back through the page's bridge, M4) saves a draft and
 * opens the publish step; there an article without a category is refused with the step's message, one with it is
 * published: the server lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleEditorTest {
    @Test
    public void articleIsWrittenAndPublished() throws Exception {
        MainActivity main = Home.main("creator-user-token");
        Loopers.runUntil(() -> "郑州小李".equals(LoginInfoManagerKt.getUserInfo().getU_nickname()));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_home);
        Home.pause();
        home.getMBinding().tvPublish.performClick();
        Home.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), "文章").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishActivityNew.class.getName(), open.getComponent().getClassName());

        PublishActivityNew editor = Robolectric.buildActivity(PublishActivityNew.class, open).setup().get();
        ((EditText) editor.findViewById(R.id.edit_name)).setText("老街换新颜的一天");
        ((RichEditor) editor.findViewById(R.id.rich_editor)).setHtml("<p>老街的石板路修好了。</p>");
        editor.findViewById(R.id.txt_publish).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(PublishNextActivity.class.getName(), next.getComponent().getClassName());

        PublishNextActivity step = Robolectric.buildActivity(PublishNextActivity.class, next).setup().get();
        Screens.tap(step.findViewById(R.id.btn_publish));
        Loopers.runUntil(() -> "请选择分类".equals(Home.toast()));
        Home.pause();
        step.findViewById(R.id.type).performClick();
        Loopers.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        Home.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), "财经").performClick();
        Home.pause();
        Screens.tap(step.findViewById(R.id.btn_publish));
        stub.server.StubServer server = cn.priromex.LocalServer.pointAppAtServer();
        Loopers.runUntil(() -> {
            for (java.util.Map.Entry<String, JsonElement> e : server.store().get("main/news/articles").getAsJsonObject().entrySet()) {
                if (e.getValue().getAsJsonObject().get("n_title").getAsString().equals("老街换新颜的一天")
                        && String.valueOf(e.getValue().getAsJsonObject().get("n_content")).contains("石板路")) return true;
            }
            return false;
        });
    }
}
