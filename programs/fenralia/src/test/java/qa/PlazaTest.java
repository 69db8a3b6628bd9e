/*
 * Two Robolectric tests of the home's 广场 page. The first waits for a question in the page's list
 * and for the two recommended topics in that list's header. It then taps the first topic and
 * checks that the started intent targets TopicDetailActivity with topicId "101". The second, run
 * without signing in, waits for the header's "all activities" button and opens ActiveActivity. It
 * waits for a current and a past activity, taps the current one, and checks that a
 * WebViewPageActivity intent carries the page URL.
 */
package qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import android.app.Activity;

import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.ui.activity.ActiveActivity;
import com.app.dahelifang.ui.activity.TopicDetailActivity;
import com.app.dahelifang.ui.fragment.PlazaFragment;
import com.fenralia.app.newsmodule.activity.WebViewPageActivity;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The plaza: the recommended topics over the recommended questions; a topic opens its page; the activities, now and past, one opening its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class PlazaTest {
    /**
     * Same reading of the adapter's items as in NearbyTest; a non-PageRecordsBean item throws on
     * the cast.
     */
    private static List<String> titles(View list) {
        List<String> out = new ArrayList<>();
        for (Object o : Qa.items(list)) out.add(((NewsDataBean.PageRecordsBean) o).getQuestionTitle());
        return out;
    }

    @Test
    public void thePlazaListsTopicsAndQuestionsAndATopicOpensItsPage() throws Exception {
        Qa.signIn("56", "测试用户");
        Activity host = Qa.home();
        PlazaFragment plaza = Qa.page(host, "广场", PlazaFragment.class);
        // Qa.own matches the id before it skips RecyclerViews, so it returns the fragment's own
        // list and not a view of the same id inside a row.
        ViewGroup questions = (ViewGroup) Qa.own(plaza.getView(), R.id.fragment_plaza_recycler_view);
        Qa.waitFor(host, () -> titles(questions).contains("郑州哪里适合周末带孩子去玩？"));
        // The topics list lives in the questions list's header row, so it is looked up through the
        // questions list only after questions have loaded.
        ViewGroup topics = questions.findViewById(R.id.header_plaza_title_recycler_view);
        // Waits for both the count and a known title, so a partly bound header does not pass.
        Qa.waitFor(host, () -> Qa.items(topics).size() == 2 && Qa.texts(topics).contains("亲子出行"));
        // Index 0 is the first laid-out topic row; the extra asserted below ties it to the topic
        // with id "101".
        topics.getChildAt(0).performClick();
        // Takes the started intent off Robolectric's queue without creating the activity.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("topicId"));
    }

    @Test
    public void theActivitiesNowAndPastAreListed() throws Exception {
        Activity host = Qa.home();
        PlazaFragment plaza = Qa.page(host, "广场", PlazaFragment.class);
        ViewGroup questions = (ViewGroup) Qa.own(plaza.getView(), R.id.fragment_plaza_recycler_view);
        // The header row exists only after the list binds it, so the test waits for the button
        // before clicking it.
        Qa.waitFor(host, () -> questions.findViewById(R.id.header_plaza_activity_all) != null);
        questions.findViewById(R.id.header_plaza_activity_all).performClick();
        ActiveActivity activities = Qa.next(host, ActiveActivity.class);
        Qa.waitFor(activities, () -> Qa.texts(activities).contains("晒晒家乡的冬天") && Qa.texts(activities).contains("秋日赏菊"));

        // An activity opens its page (ForwardStartActivityIntent.openMofun, called by name): the app's web page on its h5.
        Qa.tap(activities, activities.findViewById(R.id.activity_active_now), "晒晒家乡的冬天");
        Intent page = shadowOf(activities).getNextStartedActivity();
        assertEquals(WebViewPageActivity.class.getName(), page.getComponent().getClassName());
        // Only the end of the URL is compared, leaving the host part unchecked.
        assertTrue(page.getStringExtra("url").endsWith("/qa/activity/1.html"));
    }
}
