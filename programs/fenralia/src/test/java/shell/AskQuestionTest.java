package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.ui.activity.SendQuestionActivityNew;
import com.fenralia.app.answer.activity.AddArticleActivity;
import com.fenralia.app.answer.activity.AddQuestionActivity;
import com.fenralia.app.answer.activity.AddTopicActivity;
import com.fenralia.app.answer.appfactory.SimpleUploadService;
import com.google.android.answer.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import qa.Qa;

/** Asking from the 提问 tab: 直接提问 opens the ask screen; an empty question gets its message, one with a title and a description is published (its page shows both above the three answerers it recommends) with the topic its title names, and the home's feed lists it; topics picked and a linked article go with a question. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class AskQuestionTest {
    /** The questions asked here, their topics' question lists and the answerers added, given back after each test: the other tests read the 推荐 feed's first page. */
    @org.junit.Rule
    public final org.junit.rules.TestRule asked = Qa.keeps("qa/questions", "qa/topics", "qa/users");

    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        final Intent[] i = new Intent[1];
        Qa.waitFor(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), i[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, i[0]).setup().get();
    }

    /** The signed-in user's ask screen: the 提问 tab → 直接提问; the server has three answerers to recommend besides the user (大河答主 and two added). */
    static AddQuestionActivity ask(Activity home) throws Exception {
        Qa.signIn("56", "测试用户");
        for (String[] u : new String[][]{{"58", "古城向导"}, {"59", "夜市食客"}})
            Qa.server().store().get("qa/users").getAsJsonArray().add(com.google.gson.JsonParser.parseString("{\"userId\": \"" + u[0] + "\", \"userName\": \"" + u[1] + "\"}"));
        Fen.find(home.getWindow().getDecorView(), "提问").performClick();
        SendQuestionActivityNew send = next(home, SendQuestionActivityNew.class);
        // The ask screen binds the upload service; Robolectric hands it the service's own binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SimpleUploadService.class),
                Robolectric.buildService(SimpleUploadService.class).create().get().onBind(null));
        Fen.find(send.getWindow().getDecorView(), "直接提问").performClick();
        return next(send, AddQuestionActivity.class);
    }

    /** Whether the screen shows the text within its bounds. */
    static boolean shown(Activity screen, String text) {
        android.view.View v = Fen.find(screen.getWindow().getDecorView(), text);
        return v != null && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    @Test
    public void anEmptyQuestionIsRefusedAndOneAskedIsPublished() throws Exception {
        Activity home = Fen.start();
        AddQuestionActivity ask = ask(home);

        ask.findViewById(R.id.text_add).performClick();
        assertEquals("请先输入问题", ShadowToast.getTextOfLatestToast());

        ((EditText) ask.findViewById(R.id.txt_title)).setText("亲子出行带什么零食好");
        ((com.pridetra.editor.RichEditorView) ask.findViewById(R.id.mEditorView)).getEditText().setText("孩子三岁，坐车两小时");
        Qa.waitFor(() -> ask.getTopicAdapter().getData().size() == 1);
        ask.findViewById(R.id.text_add).performClick();
        QuestionDetailActivity page = next(ask, QuestionDetailActivity.class);
        Qa.waitFor(page, () -> Qa.texts(page).contains("夜市食客") && shown(page, "亲子出行带什么零食好？") && shown(page, "孩子三岁，坐车两小时"));

        Activity again = Fen.start();
        Qa.waitFor(() -> Qa.texts(again).contains("亲子出行带什么零食好？"));
    }

    /** A title under five characters and one naming no topic are refused with the screen's messages; a topic found in 话题 (AddTopicActivity) and a news article linked in 添加追问资讯 (AddArticleActivity) go with the published question. */
    @Test
    public void aQuestionGoesWithThePickedTopicAndTheLinkedArticle() throws Exception {
        AddQuestionActivity ask = ask(Fen.start());
        ((EditText) ask.findViewById(R.id.txt_title)).setText("烩 面");
        ask.findViewById(R.id.text_add).performClick();
        assertEquals("问题标题至少需要5个字", ShadowToast.getTextOfLatestToast());
        Object none = ask.getTopicAdapter().getData(); // the short title's topics (none; it asks for no analysis)
        ((EditText) ask.findViewById(R.id.txt_title)).setText("烩面哪家店最正宗");
        Qa.waitFor(() -> ask.getTopicAdapter().getData() != none); // the title's topic analysis (none) answered: its list replaces the topics
        ask.findViewById(R.id.text_add).performClick();
        assertEquals("请至少添加一个话题", ShadowToast.getTextOfLatestToast());

        ask.findViewById(R.id.text_add_topic).performClick();
        AddTopicActivity topics = next(ask, AddTopicActivity.class);
        ((EditText) topics.findViewById(R.id.searchText)).setText("美食");
        Qa.row(topics, topics.findViewById(R.id.recyclerview), "城市美食").findViewById(R.id.text_action).performClick();
        assertEquals("1/5", ((TextView) topics.findViewById(R.id.text_num)).getText().toString());
        topics.findViewById(R.id.text_add).performClick();
        assertTrue(topics.isFinishing());
        assertEquals("话题 (1/5)", ((TextView) ask.findViewById(R.id.text_add_topic)).getText().toString());

        ask.findViewById(R.id.text_add_article).performClick();
        AddArticleActivity articles = next(ask, AddArticleActivity.class);
        Qa.tap(articles, articles.findViewById(R.id.recyclerview), "郑州地铁新线路今日开通");
        assertTrue(articles.isFinishing());
        assertEquals("郑州地铁新线路今日开通", ((TextView) ask.findViewById(R.id.text_add_article)).getText().toString());

        ask.findViewById(R.id.text_add).performClick();
        QuestionDetailActivity page = next(ask, QuestionDetailActivity.class);
        Qa.waitFor(() -> Qa.texts(page).contains("烩面哪家店最正宗？"));
        Qa.waitFor(() -> Qa.texts(page).contains("城市美食")); // the topics are their own call (loadTopic)
        JsonArray qs = Qa.server().store().get("qa/questions").getAsJsonArray();
        JsonObject asked = qs.get(qs.size() - 1).getAsJsonObject();
        assertEquals("烩面哪家店最正宗？", asked.get("questionTitle").getAsString());
        assertEquals("101", asked.get("questionRelaContentId").getAsString());
    }

    /** The topic its title names, taken off in 话题 (AddTopicActivity) so that none is left, leaves the question without topics: it is refused until one is added. */
    @Test
    public void theLastTopicTakenOffInThePickerLeavesNone() throws Exception {
        AddQuestionActivity ask = ask(Fen.start());
        ((EditText) ask.findViewById(R.id.txt_title)).setText("城市美食哪条街最多");
        Qa.waitFor(() -> ask.getTopicAdapter().getData().size() == 1);
        assertEquals("话题 (1/5)", ((TextView) ask.findViewById(R.id.text_add_topic)).getText().toString());

        ask.findViewById(R.id.text_add_topic).performClick();
        AddTopicActivity topics = next(ask, AddTopicActivity.class);
        ((EditText) topics.findViewById(R.id.searchText)).setText("美食");
        Qa.row(topics, topics.findViewById(R.id.recyclerview), "城市美食").findViewById(R.id.text_action).performClick();
        assertEquals("0/5", ((TextView) topics.findViewById(R.id.text_num)).getText().toString());
        topics.findViewById(R.id.text_add).performClick();
        assertTrue(topics.isFinishing());
        assertEquals("话题 (至少添加一个)", ((TextView) ask.findViewById(R.id.text_add_topic)).getText().toString());
        ask.findViewById(R.id.text_add).performClick();
        assertEquals("请至少添加一个话题", ShadowToast.getTextOfLatestToast());
    }

    /** The asker's question edited from its page (more → 编辑问题): the editor opens with its title and topic; the description written is kept for that question. */
    @Test
    public void aQuestionIsEditedFromItsPage() throws Exception {
        Activity home = Fen.start();
        Qa.signIn("56", "测试用户");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SimpleUploadService.class),
                Robolectric.buildService(SimpleUploadService.class).create().get().onBind(null));
        QuestionDetailActivity page = Qa.question(home, "郑州哪里适合周末带孩子去玩？");
        Qa.waitFor(page, () -> page.getData() != null);
        Qa.own(page, com.renvivel.dahelifang.R.id.public_tool_bar_other).performClick();
        android.view.ViewGroup more = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.renvivel.dahelifang.R.id.btn_recycle);
        Qa.waitFor(() -> Qa.texts(more).contains("编辑问题"));
        more.getChildAt(more.getChildCount() - 1).performClick();
        assertEquals("为您打开编辑页面...", ShadowToast.getTextOfLatestToast());
        AddQuestionActivity edit = next(page, AddQuestionActivity.class);
        assertEquals("郑州哪里适合周末带孩子去玩？", ((EditText) edit.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("话题 (1/5)", ((TextView) edit.findViewById(R.id.text_add_topic)).getText().toString());

        JsonObject kept = Qa.server().store().get("qa/questions").getAsJsonArray().get(0).getAsJsonObject();
        JsonObject before = kept.deepCopy();
        try {
            ((com.pridetra.editor.RichEditorView) edit.findViewById(R.id.mEditorView)).getEditText().setText("孩子五岁，喜欢看动物");
            edit.findViewById(R.id.text_add).performClick();
            Qa.waitFor(edit, edit::isFinishing);
            assertEquals("问题发布成功！", ShadowToast.getTextOfLatestToast());
            assertTrue(kept.toString(), kept.get("questionContentHtml").getAsString().contains("孩子五岁，喜欢看动物"));
        } finally {
            for (String k : new String[]{"questionContentHtml", "questionContent", "questionTitle"}) kept.add(k, before.get(k));
        }
    }
}
