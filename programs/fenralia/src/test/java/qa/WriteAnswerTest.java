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
 * refused; a written one is posted, its page opens and it is listed under the question.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class WriteAnswerTest {
    @Test
    public void anEmptyAnswerIsRefusedAndAWrittenOneJoinsTheQuestion() throws Exception {
        // The editor binds the upload service; Robolectric hands it the service's own binder.
        SimpleUploadService uploads = Robolectric.buildService(SimpleUploadService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SimpleUploadService.class), uploads.onBind(null));
        Qa.signIn("56", "测试用户");
        Activity home = Qa.home();
        QuestionDetailActivity page = Qa.question(home, "洛阳牡丹花会几月开？");
        Qa.waitFor(page, () -> page.getData() != null);
        Qa.own(page, R.id.question_writ_answer).performClick();
        AddAnswerActivity editor = Qa.next(page, AddAnswerActivity.class);
        assertTrue(Qa.texts(editor).contains("洛阳牡丹花会几月开？"));

        editor.findViewById(R.id.text_add_answer).performClick();
        assertEquals("回答内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        ((RichEditorView) editor.findViewById(R.id.mEditorView)).getEditText().setText("四月中旬最好看");
        editor.findViewById(R.id.text_add_answer).performClick();
        Qa.waitFor(editor, () -> editor.isFinishing());
        assertEquals("回答发布成功！", ShadowToast.getTextOfLatestToast());
        Intent answer = shadowOf(editor).getNextStartedActivity();
        assertEquals(AnswerDetailActivity.class.getName(), answer.getComponent().getClassName());

        QuestionDetailActivity again = Qa.question(home, "洛阳牡丹花会几月开？");
        RecyclerView answers = again.findViewById(R.id.answer_list);
        Qa.waitFor(again, () -> again.getAnswerList().size() >= 1);
        answers.scrollToPosition(1);
        Qa.waitFor(again, () -> Qa.texts(again).contains("四月中旬最好看"));
    }
}
