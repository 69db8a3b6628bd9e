package qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.app.dahelifang.ui.activity.AnswerDetailActivity;
import com.app.dahelifang.ui.activity.BottomReplyActivity;
import com.google.gson.JsonElement;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Commenting on an answer: an empty comment gets the screen's message; one written shows under the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class CommentTest {
    @Test
    public void aCommentWrittenShowsUnderTheAnswer() throws Exception {
        Qa.signIn("56", "测试用户");
        Qa.post("/qas/api/answer/save", "{\"questionId\":\"1\",\"answerContent\":\"绿博园也行\",\"userId\":\"57\"}");
        Activity home = Qa.home();
        AnswerDetailActivity page = Qa.answer(home, "郑州哪里适合周末带孩子去玩？", "绿博园也行");
        Qa.waitFor(() -> page.getData() != null);
        page.findViewById(R.id.answer_add_comment).performClick();
        BottomReplyActivity reply = Qa.next(page, BottomReplyActivity.class);

        reply.findViewById(R.id.dialog_reply_bottom_submit).performClick();
        assertEquals("请填写评论", ShadowToast.getTextOfLatestToast());

        ((EditText) reply.findViewById(R.id.dialog_reply_bottom_content)).setText("周末人多，早点去");
        Thread.sleep(1000);
        reply.findViewById(R.id.dialog_reply_bottom_submit).performClick();
        Qa.waitFor(reply::isFinishing);

        AnswerDetailActivity again = Qa.answer(home, "郑州哪里适合周末带孩子去玩？", "绿博园也行");
        Qa.waitFor(() -> again.getCommentList().size() == 1);
        assertEquals("周末人多，早点去", again.getCommentList().get(0).getCommentData());
        assertEquals("测试用户", again.getCommentList().get(0).getUserNick());
    }

    /** A comment the server refuses (the answer taken off meanwhile): the box stays open with the text and says so. */
    @Test
    public void aCommentTheServerRefusesStaysInTheBox() throws Exception {
        Qa.signIn("56", "测试用户");
        AnswerDetailActivity page = Qa.answer(Qa.home(), "郑州哪里适合周末带孩子去玩？", "可以去人民公园看看");
        Qa.waitFor(() -> page.getData() != null);
        page.findViewById(R.id.answer_add_comment).performClick();
        BottomReplyActivity reply = Qa.next(page, BottomReplyActivity.class);
        ((EditText) reply.findViewById(R.id.dialog_reply_bottom_content)).setText("周末人多，早点去");
        // The list is given back afterwards.
        JsonElement all = Qa.takeOff("qa/answers", "answerId", "11");
        try {
            reply.findViewById(R.id.dialog_reply_bottom_submit).performClick();
            Qa.waitFor(() -> "发布失败！".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(reply.isFinishing());
            assertEquals("周末人多，早点去", ((EditText) reply.findViewById(R.id.dialog_reply_bottom_content)).getText().toString());
        } finally {
            Qa.server().store().put("qa/answers", all);
        }
    }
}
