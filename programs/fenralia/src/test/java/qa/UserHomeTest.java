/*
 * Robolectric test of a user's page, with follows and notices restored after it. It opens the
 * answer's author from the question page and waits for the name 大河答主. It checks that the follow
 * button shows, taps it, and waits for that button to hide and the followed button to show.
 */
package qa;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.ui.activity.UserHomeActivity;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Someone's page: their name, and following them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class UserHomeTest {
    /** The follow (and the notice it makes for the one followed), given back after the test. */
    @org.junit.Rule
    public final org.junit.rules.TestRule followed = Qa.keeps("qa/user_follows", "qa/actions");

    @Test
    public void aUsersPageShowsThemAndFollowsThem() throws Exception {
        Qa.signIn("56", "测试用户");
        QuestionDetailActivity question = Qa.question(Qa.home(), "郑州哪里适合周末带孩子去玩？");
        // Qa.row scrolls until the answer's row is shown, so the head image tapped is that
        // answer's and not the first one on the page.
        Qa.row(question, question.findViewById(R.id.answer_list), "可以去人民公园看看").findViewById(R.id.answer_head_image).performClick();
        UserHomeActivity page = Qa.next(question, UserHomeActivity.class);
        // This waitFor has no screen, so a time-out does not list the page's texts.
        Qa.waitFor(() -> Qa.texts(page).contains("大河答主"));
        View follow = page.findViewById(R.id.item_user_follow_btn);
        View followed = page.findViewById(R.id.user_home_attention_btn);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        // Both visibility changes are required, so only a completed follow swaps the buttons.
        Qa.waitFor(() -> followed.getVisibility() == View.VISIBLE && follow.getVisibility() == View.GONE);
    }
}
