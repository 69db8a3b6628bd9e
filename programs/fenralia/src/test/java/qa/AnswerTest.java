package qa;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.app.dahelifang.ui.activity.AnswerDetailActivity;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An answer's page: agreeing with it counts the agreement, agreeing again takes it back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Qa.App.class)
public class AnswerTest {
    @Test
    public void agreeingWithAnAnswerCountsItAndAgainTakesItBack() throws Exception {
        Qa.server();
        Qa.signIn("56", "测试用户");
        String id = Qa.post("/qas/api/answer/save", "{\"questionId\":\"1\",\"answerContent\":\"去看看黄河\",\"userId\":\"57\"}")
                .replaceAll(".*\"data\":(\\d+).*", "$1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AnswerDetailActivity.class)
                .putExtra("id", id).putExtra("questionTitle", "郑州哪里适合周末带孩子去玩？").putExtra("answerCount", "2");
        AnswerDetailActivity page = Qa.open(AnswerDetailActivity.class, i);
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
