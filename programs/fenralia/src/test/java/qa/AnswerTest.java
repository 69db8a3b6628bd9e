package qa;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.app.dahelifang.ui.activity.AnswerDetailActivity;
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
}
