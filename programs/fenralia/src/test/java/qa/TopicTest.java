/*
 * Robolectric test that following a topic raises its follower count. Its rule restores the topics
 * and topic follows after the test. The test opens the 广场 page, taps the 城市美食 topic and opens
 * TopicDetailActivity. It waits for the count to read 8, taps follow, and waits for 9.
 */
package qa;

import android.app.Activity;
import android.widget.TextView;

import com.app.dahelifang.ui.activity.TopicDetailActivity;
import com.app.dahelifang.ui.fragment.PlazaFragment;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A topic's page (opened from the plaza): following it counts the follower. */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class TopicTest {
    /** The follow (the topic's follower count and the user's followed topics), given back after the test. */
    @org.junit.Rule
    public final org.junit.rules.TestRule followed = Qa.keeps("qa/topics", "qa/topic_follows");

    @Test
    public void followingATopicCountsTheFollower() throws Exception {
        Qa.signIn("56", "测试用户");
        Activity home = Qa.home();
        PlazaFragment plaza = Qa.page(home, "广场", PlazaFragment.class);
        // The topics list sits in a header row that appears only once bound; Qa.tap needs the list
        // itself to be non-null.
        Qa.waitFor(home, () -> plaza.getView().findViewById(R.id.header_plaza_title_recycler_view) != null);
        Qa.tap(home, plaza.getView().findViewById(R.id.header_plaza_title_recycler_view), "城市美食");
        TopicDetailActivity page = Qa.next(home, TopicDetailActivity.class);
        TextView followers = page.findViewById(R.id.plaza_question_followSum);
        // Compared with startsWith, so any text after the number does not matter; 8 going to 9 is
        // the one added follower.
        Qa.waitFor(page, () -> followers.getText().toString().startsWith("8"));
        page.findViewById(R.id.plaza_question_tvFollow).performClick();
        Qa.waitFor(page, () -> followers.getText().toString().startsWith("9"));
    }
}
