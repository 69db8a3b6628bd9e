/*
 * Drives the answer page under Robolectric through the shared Qa helpers. Each test signs in,
 * reaches an answer from the home screen or from a question's page, acts on it, and checks the
 * shown text or the module's state. The agree test posts its own answer first, so its counter
 * starts from a known zero. The retry test takes answer 11 out of the stub server's store and puts
 * it back in a finally block. The last test drives the question page's controller by hand, so it
 * can destroy that page while the answer page is open.
 */
package qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.app.dahelifang.ui.activity.AnswerDetailActivity;
import com.app.dahelifang.ui.activity.BaseActivity;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.ui.fragment.IndexFragmentNew;
import com.google.gson.JsonElement;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** An answer's page: agreeing with it counts the agreement, agreeing again takes it back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class AnswerTest {
    @Test
    public void agreeingWithAnAnswerCountsItAndAgainTakesItBack() throws Exception {
        // Posting a fresh answer under question 1 gives a counter that starts at 0. The first wait
        // below relies on that.
        Qa.signIn("56", "测试用户");
        Qa.post("/qas/api/answer/save", "{\"questionId\":\"1\",\"answerContent\":\"去看看黄河\",\"userId\":\"57\"}");
        AnswerDetailActivity page = Qa.answer(Qa.home(), "郑州哪里适合周末带孩子去玩？", "去看看黄河");
        TextView agree = page.findViewById(R.id.answer_detail_bottom_like_text);
        // The count is checked as the whole label. For example, one tap turns 赞同 0 into 赞同 1, and
        // a second tap turns it back.
        Qa.waitFor(page, () -> "赞同 0".equals(agree.getText().toString()));
        page.findViewById(R.id.answer_detail_bottom_praise).performClick();
        Qa.waitFor(page, () -> "赞同 1".equals(agree.getText().toString()));
        Thread.sleep(1100);
        page.findViewById(R.id.answer_detail_bottom_praise).performClick();
        Qa.waitFor(page, () -> "赞同 0".equals(agree.getText().toString()));
        // The page's own counter is checked as well as the label, so a label and a stored count
        // that disagree would fail here.
        assertEquals(0, page.getAgreeSum());
    }

    /** An answer taken off the server after its question's page listed it: its page offers to load it again. */
    @Test
    public void anAnswerGoneFromTheServerOffersARetry() throws Exception {
        Qa.signIn("56", "测试用户");
        QuestionDetailActivity question = Qa.question(Qa.home(), "郑州哪里适合周末带孩子去玩？");
        // The row is found while answer 11 is still listed. Only the click after the removal meets
        // the missing answer.
        View row = Qa.row(question, question.findViewById(R.id.answer_list), "可以去人民公园看看");
        // The list is given back afterwards.
        JsonElement all = Qa.takeOff("qa/answers", "answerId", "11");
        // The try/finally puts answer 11 back even when an assertion fails. The comment tests open
        // that same answer.
        try {
            row.performClick();
            AnswerDetailActivity page = Qa.next(question, AnswerDetailActivity.class);
            TextView retry = (TextView) Qa.own(page, R.id.public_state_btn);
            // The test waits until the button is on screen, because the failed load is reported
            // after the page has started.
            Qa.waitFor(page, () -> retry.isShown());
            assertEquals("点击刷新", retry.getText().toString());
        } finally {
            Qa.server().store().put("qa/answers", all);
        }
    }

    /** The question's page destroyed by the system while the answer opened from it is shown: the answer's page stays the module's current screen. */
    @Test
    public void anAnswerStaysCurrentWhenItsQuestionPageIsDestroyed() throws Exception {
        Qa.signIn("56", "测试用户");
        android.app.Activity home = Qa.home();
        IndexFragmentNew index = Qa.page(home, "推荐", IndexFragmentNew.class);
        Qa.tap(home, index.getView().findViewById(R.id.fragment_index_recyclerView), "郑州哪里适合周末带孩子去玩？");
        // The question page is built through its own controller, from the intent the home started.
        // This lets the test pause, stop and destroy it later.
        ActivityController<QuestionDetailActivity> question = Robolectric.buildActivity(QuestionDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        Qa.tap(question.get(), question.get().findViewById(R.id.answer_list), "可以去人民公园看看");
        AnswerDetailActivity page = Qa.next(question.get(), AnswerDetailActivity.class);
        // The older page is torn down after the answer page exists. BaseActivity.getActivity must
        // still return the answer page afterwards.
        question.pause().stop().destroy();
        assertSame(page, BaseActivity.getActivity());
    }
}
