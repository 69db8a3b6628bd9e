package qa;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A question's page: its title and its answers; an answer posted appears under it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Qa.App.class)
public class QuestionTest {
    @Test
    public void aQuestionShowsItsAnswersAndOnePostedJoinsThem() throws Exception {
        Qa.server();
        Qa.signIn("56", "测试用户");
        Qa.post("/qas/api/answer/save", "{\"questionId\":\"1\",\"answerContent\":\"周末去动物园也不错\",\"userId\":\"57\"}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("id", "1");
        QuestionDetailActivity page = Qa.open(QuestionDetailActivity.class, i);
        RecyclerView answers = page.findViewById(R.id.answer_list);
        Qa.waitFor(() -> page.getAnswerList().size() == 2);
        assertTrue(Qa.texts(page).contains("郑州哪里适合周末带孩子去玩？"));
        answers.scrollToPosition(2);
        Qa.waitFor(() -> Qa.texts(page).contains("周末去动物园也不错"));
        answers.scrollToPosition(1);
        Qa.waitFor(() -> Qa.texts(page).contains("可以去人民公园看看"));
    }
}
