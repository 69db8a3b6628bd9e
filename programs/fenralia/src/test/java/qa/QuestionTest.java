package qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A question's page: its title and its answers; an answer posted appears under it; signed out, answering asks for sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class QuestionTest {
    @Test
    public void aQuestionShowsItsAnswersAndOnePostedJoinsThem() throws Exception {
        Qa.signIn("56", "测试用户");
        String id = Qa.post("/qas/api/question/save", "{\"questionTitle\":\"开封夜市几点收摊？\",\"userId\":\"56\"}")
                .replaceAll(".*\"data\":(\\d+).*", "$1");
        Qa.post("/qas/api/answer/save", "{\"questionId\":\"" + id + "\",\"answerContent\":\"可以去人民公园看看\",\"userId\":\"57\"}");
        Qa.post("/qas/api/answer/save", "{\"questionId\":\"" + id + "\",\"answerContent\":\"周末去动物园也不错\",\"userId\":\"57\"}");
        QuestionDetailActivity page = Qa.question(Qa.home(), "开封夜市几点收摊？");
        RecyclerView answers = page.findViewById(R.id.answer_list);
        Qa.waitFor(() -> page.getAnswerList().size() == 2);
        assertTrue(Qa.texts(page).contains("开封夜市几点收摊？"));
        answers.scrollToPosition(2);
        Qa.waitFor(() -> Qa.texts(page).contains("周末去动物园也不错"));
        answers.scrollToPosition(1);
        Qa.waitFor(() -> Qa.texts(page).contains("可以去人民公园看看"));
    }

    /** A question taken off the server after the feed listed it: its page offers to load it again. */
    @Test
    public void aQuestionGoneFromTheServerOffersARetry() throws Exception {
        Qa.signIn("56", "测试用户");
        android.app.Activity home = Qa.home();
        com.app.dahelifang.ui.fragment.IndexFragmentNew index = Qa.page(home, "推荐", com.app.dahelifang.ui.fragment.IndexFragmentNew.class);
        android.view.View row = Qa.row(home, index.getView().findViewById(R.id.fragment_index_recyclerView), "洛阳牡丹花会几月开？");
        // The list is given back afterwards.
        com.google.gson.JsonElement all = Qa.takeOff("qa/questions", "questionId", "2");
        try {
            row.performClick();
            QuestionDetailActivity page = Qa.next(home, QuestionDetailActivity.class);
            android.widget.TextView retry = (android.widget.TextView) Qa.own(page, R.id.public_state_btn);
            Qa.waitFor(page, () -> retry.isShown());
            assertEquals("点击刷新", retry.getText().toString());
        } finally {
            Qa.server().store().put("qa/questions", all);
        }
    }

    /** Signed out, writing an answer asks for sign-in: the module calls the app's user centre by name, which opens the SMS sign-in. */
    @Test
    public void signedOutAnsweringOpensTheSignIn() throws Exception {
        Qa.signOut();
        QuestionDetailActivity page = Qa.question(Qa.home(), "郑州哪里适合周末带孩子去玩？");
        Qa.waitFor(page, () -> page.getData() != null);
        Qa.own(page, R.id.question_writ_answer).performClick();
        assertEquals(LoginBySMSActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
