/*
 * Opens the module's own centre directly and follows its entries into the list screen. It runs
 * under Qa.App rather than the shell application the other tests use, and calls Qa.server() before
 * signing in. The first test posts a question and expects it among the user's two questions. The
 * second test adds twelve topics and follows them all. Its list shows ten at first and reaches
 * twelve once the last topic is looked up. A rule hands back the topic and follow lists
 * afterwards.
 */
package qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.dahelifang.bean.PackageObjectBean;
import com.app.dahelifang.ui.activity.MyAllActivity;
import com.app.dahelifang.ui.activity.MyCenterActivity;
import com.app.dahelifang.ui.fragment.MyUserDataFragment;
import com.renvivel.dahelifang.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** My centre: what I did (asked, answered) and my questions, a question asked among them; the topics I follow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Qa.App.class)
public class MyCentreTest {
    @Rule
    public final org.junit.rules.TestRule topics = Qa.keeps("qa/topics", "qa/topic_follows");

    @Test
    public void myCentreListsWhatIAskedAndMyQuestions() throws Exception {
        Qa.server();
        Qa.signIn("57", "大河答主");
        Qa.post("/qas/api/question/save", "{\"questionTitle\":\"黄河游览区冬天开放吗？\",\"userId\":\"57\"}");
        MyCenterActivity centre = Qa.open(MyCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCenterActivity.class));
        Qa.waitFor(centre, () -> Qa.texts(centre).contains("黄河游览区冬天开放吗？"));

        centre.findViewById(R.id.my_center_my_question).performClick();
        MyAllActivity mine = Qa.next(centre, MyAllActivity.class);
        View list = mine.findViewById(R.id.my_data_list);
        // Two questions are expected: the one posted here and the seeded 洛阳牡丹花会几月开？. Order is not
        // checked, so the titles are collected and looked up.
        Qa.waitFor(mine, () -> Qa.items(list).size() == 2);
        List<String> asked = new ArrayList<>();
        for (Object o : Qa.items(list)) asked.add(((PackageObjectBean) o).getQuestionBean().getQuestionTitle());
        assertTrue(asked.contains("黄河游览区冬天开放吗？") && asked.contains("洛阳牡丹花会几月开？"));
        assertEquals("我的提问", ((TextView) mine.findViewById(R.id.public_tool_bar_title)).getText().toString());
    }

    @Test
    public void followedTopicsOfMoreThanOnePageAllShowAsTheListIsScrolled() throws Exception {
        Qa.server();
        Qa.signIn("57", "大河答主");
        com.google.gson.JsonArray all = Qa.server().store().get("qa/topics").getAsJsonArray(), follows = new com.google.gson.JsonArray();
        for (int i = 1; i <= 12; i++) {
            // Each new topic is a deep copy of the second stored topic, with a fresh id (201 to
            // 212) and its own name.
            com.google.gson.JsonObject t = all.get(1).getAsJsonObject().deepCopy();
            t.addProperty("topicId", String.valueOf(200 + i));
            t.addProperty("topicName", "关注的话题" + i);
            all.add(t);
            // Follows are stored as user:topic strings, for example 57:201. The whole follow list
            // is replaced, so user 57 follows exactly these twelve.
            follows.add("57:" + (200 + i));
        }
        Qa.server().store().put("qa/topic_follows", follows);
        MyCenterActivity centre = Qa.open(MyCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCenterActivity.class));
        // The tap waits until a click listener is attached, not just until the view exists.
        Qa.waitFor(centre, () -> centre.findViewById(R.id.my_center_my_topic) != null && centre.findViewById(R.id.my_center_my_topic).hasOnClickListeners());
        centre.findViewById(R.id.my_center_my_topic).performClick();
        MyAllActivity mine = Qa.next(centre, MyAllActivity.class);
        final androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        // Searches the screen's fragments for the one whose list uses the topic follow adapter. It
        // keeps that list in the one-slot array, because a lambda cannot assign a local variable.
        Qa.waitFor(mine, () -> {
            for (androidx.fragment.app.Fragment f : mine.getSupportFragmentManager().getFragments())
                if (f instanceof MyUserDataFragment && ((MyUserDataFragment) f).mBinding.myDataList.getAdapter() instanceof com.app.dahelifang.adapter.TopicFollowAdapter)
                    list[0] = ((MyUserDataFragment) f).mBinding.myDataList;
            // At this point 10 of the 12 topics are shown. The remaining 2 must come from loading
            // further.
            return list[0] != null && Qa.items(list[0]).size() == 10;
        });
        // Asking for the twelfth topic's row requires the rest of the list. After that, all 12
        // topics must be items.
        Qa.row(mine, list[0], "关注的话题12");
        assertEquals(12, Qa.items(list[0]).size());
    }
}
