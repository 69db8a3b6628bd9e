package qa;

import android.content.Intent;
import android.widget.TextView;

import com.app.dahelifang.ui.activity.TopicDetailActivity;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A topic's page (opened from the plaza): following it counts the follower. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Qa.App.class)
public class TopicTest {
    @Test
    public void followingATopicCountsTheFollower() throws Exception {
        Qa.server();
        Qa.signIn("56", "测试用户");
        TopicDetailActivity page = Qa.open(TopicDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra("topicId", "102").putExtra("isSecondDetail", true));
        TextView followers = page.findViewById(R.id.plaza_question_followSum);
        Qa.waitFor(page, () -> followers.getText().toString().startsWith("8"));
        page.findViewById(R.id.plaza_question_tvFollow).performClick();
        Qa.waitFor(page, () -> followers.getText().toString().startsWith("9"));
    }
}
