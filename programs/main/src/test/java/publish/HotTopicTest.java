/*
 * Follows a hot topic reached from a video and checks that the follow is kept on the server. The
 * topic chip on the video's page opens the topic screen; its counts and follow state load from the
 * server. A second topic screen, built from the same intent, must show the topic as already
 * followed. 我的 → 关注 → 话题 must then list it. The stored hot topics are snapshotted first and put
 * back at the end.
 */
package publish;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.Fragment;

import com.ralnenor.module_community.fragment.CommunityMineFragment;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.MyFollowActivity;
import com.ralnenor.module_main.activity.TopicConversationDetailActivity;
import com.ralnenor.module_main.activity.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Loopers;
import news.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * E1 a video's topic opens the hot topic's page (its counts from the server); following it is kept by the server,
 * so the page opened again shows it followed; E2 my follows' 话题 tab (我的 → 关注) lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class HotTopicTest {
    @Test
    public void topicOfAVideoIsFollowed() throws Exception {
        com.google.gson.JsonElement kept = cn.priromex.LocalServer.pointAppAtServer().store().get("main/news/hot_topics").deepCopy();
        MainActivity main = Home.main(true);
        Intent video = Home.tapRow(main, Home.page(main, "视频").getView().findViewById(R.id.rv), "视频一：航拍黄河湿地");
        VideoDetailActivity pager = Robolectric.buildActivity(VideoDetailActivity.class, video).setup().get();
        ViewPager2 pages = pager.findViewById(R.id.view_pager);
        // A holder the polling lambda fills with the first chip once the chip group has children.
        View[] chip = {null};
        Loopers.runUntil(() -> {
            View g = pages.findViewById(R.id.group_hot_topic);
            // The chip group is filled after the video loads; until it is a ViewGroup with at
            // least one child, null keeps the wait going.
            chip[0] = g instanceof android.view.ViewGroup && ((android.view.ViewGroup) g).getChildCount() > 0
                    ? ((android.view.ViewGroup) g).getChildAt(0) : null;
            return chip[0] != null;
        });
        assertEquals("城市更新进行时", ((TextView) chip[0]).getText().toString());
        chip[0].performClick();
        Intent open = shadowOf(pager).getNextStartedActivity();
        assertEquals(TopicConversationDetailActivity.class.getName(), open.getComponent().getClassName());

        TopicConversationDetailActivity topic = Robolectric.buildActivity(TopicConversationDetailActivity.class, open).setup().get();
        TextView counts = topic.findViewById(R.id.tv_topic_hot_num);
        // Both numbers come from the server, so the test waits for the combined text 12讨论 · 300阅读.
        Loopers.runUntil(() -> "12讨论 · 300阅读".equals(counts.getText().toString()));
        TextView follow = topic.findViewById(R.id.tv_attention);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        Loopers.runUntil(() -> "已关注".equals(follow.getText().toString()));

        // A fresh activity has no local state from the first one, so 已关注 here can only come from
        // the server.
        TopicConversationDetailActivity again = Robolectric.buildActivity(TopicConversationDetailActivity.class, open).setup().get();
        TextView followAgain = again.findViewById(R.id.tv_attention);
        Loopers.runUntil(() -> "已关注".equals(followAgain.getText().toString()));

        // E2 我的 → 关注 → 话题 lists it
        main.getMBinding().rbMine.setChecked(true);
        // The 我的 tab's fragment is added only after the radio button is checked, so the test waits
        // for its tag.
        Loopers.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_mine) != null);
        CommunityMineFragment mine = (CommunityMineFragment) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_mine);
        Home.pause();
        mine.getMBinding().llFollow.performClick();
        Intent follows = shadowOf(main).getNextStartedActivity();
        assertEquals(MyFollowActivity.class.getName(), follows.getComponent().getClassName());
        MyFollowActivity list = Robolectric.buildActivity(MyFollowActivity.class, follows).setup().get();
        androidx.viewpager.widget.ViewPager tabs = list.findViewById(R.id.view_pager);
        // Index 1 is the 话题 tab; the false argument selects it without a scroll animation.
        tabs.setCurrentItem(1, false);
        // A condition that is true at once, used to give queued work a single pass.
        Loopers.runUntil(() -> true);
        // The adapter's item at index 1 is taken as the topics tab, and its view is awaited before
        // rows are read.
        Fragment topics = ((androidx.fragment.app.FragmentPagerAdapter) tabs.getAdapter()).getItem(1);
        Loopers.runUntil(() -> topics.getView() != null);
        Home.row(topics.getView().findViewById(R.id.rv), "城市更新进行时");
        // Puts back the hot topics saved at the start.
        cn.priromex.LocalServer.pointAppAtServer().store().put("main/news/hot_topics", kept);
    }
}
