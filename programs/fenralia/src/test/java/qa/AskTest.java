/*
 * Drives the ask screen opened from the home's 提问 tab. Tapping its edit field starts a bottom
 * dialog activity for a result. Its submit either refuses an empty question with a toast or
 * finishes carrying the typed text. Robolectric does not deliver activity results by itself, so
 * each test hands the dialog's result code and intent back with receiveResult. The ask screen then
 * lists the question in its adapter, and that entry's like questions come back from the server.
 * The second test delivers two results before the looper runs, to check that each reply is matched
 * to its own question.
 */
package qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.adapter.SendRequestMessageAdapter;

import com.app.dahelifang.ui.activity.BottomDailogStyleActivity;
import com.app.dahelifang.ui.activity.SendQuestionActivityNew;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Asking (the home's 提问 tab): an empty question gets the screen's own message; a question typed shows the questions like it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class AskTest {
    @Test
    public void anEmptyQuestionIsRefusedAndATypedOneListsLikeQuestions() throws Exception {
        Qa.signIn("56", "测试用户");
        Activity home = Qa.home();
        shell.Fen.find(home.getWindow().getDecorView(), "提问").performClick();
        SendQuestionActivityNew ask = Qa.next(home, SendQuestionActivityNew.class);
        ask.findViewById(R.id.send_question_edit).performClick();
        BottomDailogStyleActivity box = Qa.next(ask, BottomDailogStyleActivity.class);

        box.findViewById(R.id.dialog_reply_bottom_submit).performClick();
        assertEquals("请输入您想问的问题", ShadowToast.getTextOfLatestToast());
        // The refused submit leaves the box open, so the user can type without opening it again.
        assertFalse(box.isFinishing());

        ((EditText) box.findViewById(R.id.dialog_reply_bottom_content)).setText("郑州周末带娃去哪玩");
        box.findViewById(R.id.dialog_reply_bottom_submit).performClick();
        assertTrue(box.isFinishing());
        // The result is handed back by hand: the request intent the ask screen started, together
        // with the box's result code and result intent. This is what onActivityResult would
        // receive.
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent,
                shadowOf(box).getResultCode(), shadowOf(box).getResultIntent());
        RecyclerView list = ask.findViewById(R.id.send_question_recycler);
        SendRequestMessageAdapter asked = (SendRequestMessageAdapter) list.getAdapter();
        // The test waits for the entry and for its single like question, because the like
        // questions arrive from the server after the entry is listed.
        Qa.waitFor(() -> asked.mList.size() == 1 && asked.mList.get(0).getQuestions().size() == 1);
        assertEquals("郑州周末带娃去哪玩", asked.mList.get(0).getQuestionTitle());
        // The one like question is the seeded question with id 1. Its title contains 哪里适合, which
        // the next line checks.
        assertEquals("1", asked.mList.get(0).getQuestions().get(0).getId());
        assertTrue(asked.mList.get(0).getQuestions().get(0).getQuestion().contains("哪里适合"));
    }

    /** Two questions sent before the like questions of the first come back: each lists its own. */
    @Test
    public void twoQuestionsSentTogetherEachListTheirOwnLikeQuestions() throws Exception {
        Qa.signIn("56", "测试用户");
        Activity home = Qa.home();
        shell.Fen.find(home.getWindow().getDecorView(), "提问").performClick();
        SendQuestionActivityNew ask = Qa.next(home, SendQuestionActivityNew.class);
        ask.findViewById(R.id.send_question_edit).performClick();
        // The intent is peeked, not taken, so it stays queued for Qa.next on the next line. It is
        // also kept, both to build the second box and to pair both results.
        android.content.Intent edit = shadowOf(ask).peekNextStartedActivityForResult().intent;
        BottomDailogStyleActivity first = Qa.next(ask, BottomDailogStyleActivity.class);
        ((EditText) first.findViewById(R.id.dialog_reply_bottom_content)).setText("郑州周末带娃去哪玩");
        first.findViewById(R.id.dialog_reply_bottom_submit).performClick();
        // The edit box tapped again: the same box, opened for the second question.
        BottomDailogStyleActivity second = org.robolectric.Robolectric.buildActivity(BottomDailogStyleActivity.class, edit).setup().get();
        ((EditText) second.findViewById(R.id.dialog_reply_bottom_content)).setText("洛阳牡丹几月开");
        second.findViewById(R.id.dialog_reply_bottom_submit).performClick();

        // Both are sent before the main looper runs again: the first answer comes after the second question is listed.
        shadowOf(ask).receiveResult(edit, shadowOf(first).getResultCode(), shadowOf(first).getResultIntent());
        // Both results reuse the same request intent. Only the result intents differ, each
        // carrying its own text.
        shadowOf(ask).receiveResult(edit, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        SendRequestMessageAdapter asked = (SendRequestMessageAdapter) ((RecyclerView) ask.findViewById(R.id.send_question_recycler)).getAdapter();
        // The test waits until two entries exist and hold two like questions between them. The
        // asserts then require one each, not both under the same entry.
        Qa.waitFor(() -> asked.mList.size() == 2
                && asked.mList.get(0).getQuestions().size() + asked.mList.get(1).getQuestions().size() == 2);
        assertEquals("郑州周末带娃去哪玩", asked.mList.get(0).getQuestionTitle());
        assertEquals(1, asked.mList.get(0).getQuestions().size());
        assertEquals("1", asked.mList.get(0).getQuestions().get(0).getId());
        assertEquals("洛阳牡丹几月开", asked.mList.get(1).getQuestionTitle());
        assertEquals(1, asked.mList.get(1).getQuestions().size());
        // Ids 1 and 2 are the seeded questions that match each title. Swapped ids would mean a
        // reply landed under the other question.
        assertEquals("2", asked.mList.get(1).getQuestions().get(0).getId());
    }
}
