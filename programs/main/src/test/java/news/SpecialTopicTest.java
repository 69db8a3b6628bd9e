/*
 * Checks that the home tab's 专题 channel lists a special topic, and that tapping it starts
 * TopicActivity, which then shows its content count, a 节庆 section and a news row. The tap's own
 * intent is used to build the topic screen, so the test covers both what the channel sends and
 * what the screen does with it.
 */
package news;

import android.content.Intent;
import android.widget.TextView;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.TopicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;

/** B5 the home tab's 专题 channel lists the special topics; a tap opens one with its count, sections and their news. */
@RunWith(RobolectricTestRunner.class)
public class SpecialTopicTest {
    @Test
    public void specialTopicOpensWithItsSections() throws Exception {
        MainActivity main = Home.main(false);
        Intent open = Home.tapRow(main, Home.page(main, "专题").getView().findViewById(R.id.rv), "黄河文化专题");
        assertEquals(TopicActivity.class.getName(), open.getComponent().getClassName());

        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, open).setup().get();
        TextView count = topic.findViewById(R.id.tv_content_num);
        // The count fills in after loading, so the test waits for the text 2条内容 instead of reading
        // it once.
        Loopers.runUntil(() -> "2条内容".equals(count.getText().toString()));
        assertEquals(true, Home.shows(topic.findViewById(R.id.group_child_topic), "节庆"));
        Home.row(topic.findViewById(R.id.rv), "推荐二：地铁新线路试运营");
    }
}
