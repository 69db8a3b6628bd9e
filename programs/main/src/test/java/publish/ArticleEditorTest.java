/*
 * Walks an article from the publish menu through the editor and its topic picker to the publish
 * step, checking the server's stored data along the way. A new topic from the picker's search must
 * appear in the server's hot topics. Its id is then embedded in the editor's HTML and must come
 * back as the article's topics list. The publish step refuses the article until a category is
 * chosen. The hot topics held before the picker ran are put back at the end, so later tests see
 * the original list.
 */
package publish;

import cn.priromex.Screens;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.AddHotTopicActivity;
import com.ralnenor.module_main.activity.AddHotTopicActivityKt;
import com.ralnenor.module_main.activity.PublishActivityNew;
import com.ralnenor.module_main.activity.PublishNextActivity;
import com.ralnenor.module_main.fragment.HomeFragment;
import com.ralnenor.module_main.manager.LoginInfoManagerKt;
import com.ralnenor.module_main.model.HotTopicModel;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * E4 the publish menu's 文章: the editor's 下一步 (its text read back through the page's bridge, M4) saves a draft and
 * opens the publish step; there an article without a category is refused with the step's message, one with it is
 * published: the server lists it, with the topic added from the editor's topic picker (a new one, from its search).
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleEditorTest {
    @Test
    public void articleIsWrittenAndPublished() throws Exception {
        MainActivity main = Home.main("creator-user-token");
        // Signing in with the creator token loads the profile asynchronously; waiting for the
        // nickname ensures the publish button acts as that user.
        Loopers.runUntil(() -> "郑州小李".equals(LoginInfoManagerKt.getUserInfo().getU_nickname()));
        // Main tabs are found by the tag "tab_" plus the radio button's id.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_home);
        // Lets pending work settle before the click, so the tap reaches a steady screen.
        Home.pause();
        home.getMBinding().tvPublish.performClick();
        Home.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), "文章").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishActivityNew.class.getName(), open.getComponent().getClassName());

        PublishActivityNew editor = Robolectric.buildActivity(PublishActivityNew.class, open).setup().get();
        ((EditText) editor.findViewById(R.id.edit_name)).setText("老街换新颜的一天");
        // a topic not there yet, added from the picker's search, goes into the text as the editor inserts it
        stub.server.StubServer server = cn.priromex.LocalServer.pointAppAtServer();
        // A deep copy, because the picker adds a topic to the stored array; this copy is what gets
        // restored at the end.
        JsonElement topics = server.store().get("main/news/hot_topics").deepCopy();
        editor.findViewById(R.id.btn_talk).performClick();
        AddHotTopicActivity picker = Robolectric.buildActivity(AddHotTopicActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ((EditText) picker.findViewById(R.id.et_search)).setText("老街新貌");
        Home.pause();
        Home.row(picker.findViewById(R.id.rv_result_topic), "老街新貌").performClick();
        Loopers.runUntil(picker::isFinishing);
        // The picker hands back the chosen topic as a serializable HotTopicModel in its result
        // intent.
        HotTopicModel topic = (HotTopicModel) shadowOf(picker).getResultIntent().getSerializableExtra(AddHotTopicActivityKt.RESULT_HOT_TOPIC);
        // The JSON text must hold the topic's id immediately followed by its title, which shows
        // the search created a stored record and did not just echo the text.
        assertTrue(server.store().get("main/news/hot_topics").toString().contains("\"id\":" + topic.getId() + ",\"title\":\"老街新貌\""));
        ((RichEditor) editor.findViewById(R.id.rich_editor)).setHtml("<p>老街的石板路修好了。<span class='topicid' id='" + topic.getId() + "'>老街新貌</span></p>");
        Home.pause();
        editor.findViewById(R.id.txt_publish).performClick();
        // A one-element array lets the lambda store the intent it found.
        Intent[] next = {null};
        // a permission the editor asks may come first
        Loopers.runUntil(() -> (next[0] = shadowOf(editor).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(PublishNextActivity.class.getName(), next[0].getComponent().getClassName());

        PublishNextActivity step = Robolectric.buildActivity(PublishNextActivity.class, next[0]).setup().get();
        Screens.tap(step.findViewById(R.id.btn_publish));
        // With no category chosen, the publish step shows the toast 请选择分类 and publishes nothing.
        Loopers.runUntil(() -> "请选择分类".equals(Home.toast()));
        Home.pause();
        step.findViewById(R.id.type).performClick();
        Loopers.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        Home.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), "财经").performClick();
        Home.pause();
        Screens.tap(step.findViewById(R.id.btn_publish));
        Loopers.runUntil(() -> {
            // Articles are stored as an object keyed by entry; any entry that has the title,
            // content containing 石板路 and topics exactly [id] satisfies the wait.
            for (java.util.Map.Entry<String, JsonElement> e : server.store().get("main/news/articles").getAsJsonObject().entrySet()) {
                if (e.getValue().getAsJsonObject().get("n_title").getAsString().equals("老街换新颜的一天")
                        && String.valueOf(e.getValue().getAsJsonObject().get("n_content")).contains("石板路")
                        && String.valueOf(e.getValue().getAsJsonObject().get("topics")).equals("[" + topic.getId() + "]")) return true;
            }
            return false;
        });
        server.store().put("main/news/hot_topics", topics);
    }
}
