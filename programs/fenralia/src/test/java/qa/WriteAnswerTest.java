/*
 * Robolectric tests of the answer editor, AddAnswerActivity. uploads() creates SimpleUploadService
 * and registers its binder so the editor's bind reaches it. The first test opens the editor from a
 * question page and checks that an empty answer is refused and the editor stays open. It then
 * posts text, waits for the editor to finish, and reopens the question to find the answer listed.
 * The second test posts an answer as the signed-in user straight to the server and opens it
 * through "more" → 编辑答案. It checks that the editor holds the old text, changes it, and finds the
 * new text stored under that same answer id.
 */
package qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.ui.activity.AnswerDetailActivity;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.fenralia.app.answer.activity.AddAnswerActivity;
import com.fenralia.app.answer.appfactory.SimpleUploadService;
import com.pridetra.editor.RichEditorView;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Writing an answer in the editor the question's page opens (through ForwardStartActivityIntent): an empty one is
 * refused; a written one is posted, its page opens and it is listed under the question. Editing one's answer from its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class WriteAnswerTest {
    /** The editor binds the upload service; Robolectric hands it the service's own binder. */
    static void uploads() {
        // create() runs the service's onCreate before onBind hands out its binder.
        SimpleUploadService uploads = Robolectric.buildService(SimpleUploadService.class).create().get();
        // Any bindService on this component name now gets this binder directly in the test's
        // process.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SimpleUploadService.class), uploads.onBind(null));
    }

    @Test
    public void anEmptyAnswerIsRefusedAndAWrittenOneJoinsTheQuestion() throws Exception {
        // Registered before the editor is created, since the binding happens once the editor
        // opens.
        uploads();
        Qa.signIn("56", "测试用户");
        Activity home = Qa.home();
        QuestionDetailActivity page = Qa.question(home, "洛阳牡丹花会几月开？");
        // Waits for the question to load before tapping write.
        Qa.waitFor(page, () -> page.getData() != null);
        Qa.own(page, R.id.question_writ_answer).performClick();
        AddAnswerActivity editor = Qa.next(page, AddAnswerActivity.class);
        assertTrue(Qa.texts(editor).contains("洛阳牡丹花会几月开？"));

        editor.findViewById(R.id.text_add_answer).performClick();
        assertEquals("回答内容不能为空！", ShadowToast.getTextOfLatestToast());
        // The toast and the open editor are checked with no wait, so the refusal must happen
        // within the click.
        assertFalse(editor.isFinishing());

        ((RichEditorView) editor.findViewById(R.id.mEditorView)).getEditText().setText("四月中旬最好看");
        editor.findViewById(R.id.text_add_answer).performClick();
        // Finishing is the sign that the post has come back; the success toast is read after it.
        Qa.waitFor(editor, () -> editor.isFinishing());
        assertEquals("回答发布成功！", ShadowToast.getTextOfLatestToast());
        Intent answer = shadowOf(editor).getNextStartedActivity();
        assertEquals(AnswerDetailActivity.class.getName(), answer.getComponent().getClassName());

        // Tapping the question again starts a new QuestionDetailActivity, which fetches its
        // answers afresh, the new one included.
        QuestionDetailActivity again = Qa.question(home, "洛阳牡丹花会几月开？");
        RecyclerView answers = again.findViewById(R.id.answer_list);
        // At least one, not an exact count, since the store may already hold answers to this
        // question.
        Qa.waitFor(again, () -> again.getAnswerList().size() >= 1);
        // Scrolled so row 1 is laid out, because Qa.texts only reads shown views.
        answers.scrollToPosition(1);
        Qa.waitFor(again, () -> Qa.texts(again).contains("四月中旬最好看"));
    }

    /** The author's answer edited from its page (more → 编辑答案): the editor opens with its text; the text changed is kept for that answer. */
    @Test
    public void anAnswerIsEditedFromItsPage() throws Exception {
        uploads();
        Qa.signIn("56", "测试用户");
        String question = null;
        // The question's id is taken from the server's store by its title, not written into the
        // test.
        for (com.google.gson.JsonElement e : Qa.server().store().get("qa/questions").getAsJsonArray())
            if ("洛阳牡丹花会几月开？".equals(e.getAsJsonObject().get("questionTitle").getAsString())) question = e.getAsJsonObject().get("questionId").getAsString();
        // Posted with the signed-in user's id, 56, so the answer is that user's own; the new
        // answer id is read from the reply's data field.
        String id = com.google.gson.JsonParser.parseString(Qa.post("/qas/api/answer/save", "{\"questionId\":\"" + question
                + "\",\"answerContent\":\"王城公园的牡丹开得早\",\"userId\":\"56\"}")).getAsJsonObject().get("data").getAsString();
        AnswerDetailActivity answer = Qa.answer(Qa.home(), "洛阳牡丹花会几月开？", "王城公园的牡丹开得早");
        Qa.waitFor(answer, () -> answer.getData() != null);
        answer.findViewById(R.id.public_tool_bar_other).performClick();
        android.view.ViewGroup more = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_recycle);
        Qa.waitFor(() -> Qa.texts(more).contains("编辑答案"));
        // The wait only proves 编辑答案 is in the menu; the last child is taken to be it.
        more.getChildAt(more.getChildCount() - 1).performClick();
        assertEquals("为您打开编辑页面...", ShadowToast.getTextOfLatestToast());
        AddAnswerActivity editor = Qa.next(answer, AddAnswerActivity.class);
        RichEditorView text = editor.findViewById(R.id.mEditorView);
        // The editor's HTML must hold the posted text, showing it opened with that answer's
        // content.
        assertTrue(text.getHtmlString(false).contains("王城公园的牡丹开得早"));

        text.getEditText().setText("王城公园的牡丹四月初就开了");
        editor.findViewById(R.id.text_add_answer).performClick();
        Qa.waitFor(editor, editor::isFinishing);
        assertEquals("回答发布成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(AnswerDetailActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        com.google.gson.JsonObject kept = null;
        // Looks up the stored answer by the id posted earlier, so the check is on that same answer
        // being changed, not on a new one being added.
        for (com.google.gson.JsonElement e : Qa.server().store().get("qa/answers").getAsJsonArray())
            if (id.equals(e.getAsJsonObject().get("answerId").getAsString())) kept = e.getAsJsonObject();
        assertTrue(kept.toString(), kept.get("answerContentHtml").getAsString().contains("王城公园的牡丹四月初就开了"));
    }
}
