package qa;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.app.dahelifang.ui.activity.AnswerDetailActivity;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.google.gson.JsonElement;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An answer's page: agreeing with it counts the agreement, agreeing again takes it back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class AnswerTest {
    @Test
    public void agreeingWithAnAnswerCountsItAndAgainTakesItBack() throws Exception {
        Qa.signIn("56", "测试用户");
        Qa.post("/qas/api/answer/save", "{\"questionId\":\"1\",\"answerContent\":\"去看看黄河\",\"userId\":\"57\"}");
        AnswerDetailActivity page = Qa.answer(Qa.home(), "郑州哪里适合周末带孩子去玩？", "去看看黄河");
        TextView agree = page.findViewById(R.id.answer_detail_bottom_like_text);
        Qa.waitFor(page, () -> "赞同 0".equals(agree.getText().toString()));
        page.findViewById(R.id.answer_detail_bottom_praise).performClick();
        Qa.waitFor(page, () -> "赞同 1".equals(agree.getText().toString()));
        Thread.sleep(1100);
        page.findViewById(R.id.answer_detail_bottom_praise).performClick();
        Qa.waitFor(page, () -> "赞同 0".equals(agree.getText().toString()));
        assertEquals(0, page.getAgreeSum());
    }

    /** An answer taken off the server after its question's page listed it: its page offers to load it again. */
    @Test
    public void anAnswerGoneFromTheServerOffersARetry() throws Exception {
        Qa.signIn("56", "测试用户");
        QuestionDetailActivity question = Qa.question(Qa.home(), "郑州哪里适合周末带孩子去玩？");
        View row = Qa.row(question, question.findViewById(R.id.answer_list), "可以去人民公园看看");
        // The list is given back afterwards.
        JsonElement all = Qa.takeOff("qa/answers", "answerId", "11");
        try {
            row.performClick();
            AnswerDetailActivity page = Qa.next(question, AnswerDetailActivity.class);
            TextView retry = (TextView) Qa.own(page, R.id.public_state_btn);
            Qa.waitFor(page, () -> retry.isShown());
            assertEquals("点击刷新", retry.getText().toString());
        } finally {
            Qa.server().store().put("qa/answers", all);
        }
    }
}
