package community;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralnenor.module_community.activity.CircleUserDetailActivity;
import com.ralnenor.module_community.activity.CommunityDetailActivity;
import com.ralnenor.module_community.activity.CommunitySearchActivity;
import com.ralnenor.module_community.activity.TopicDetailActivity;
import com.ralnenor.module_community.fragment.ArticleFragment;
import com.ralnenor.module_community.fragment.CommunityDetailListFragment;
import com.ralnenor.module_community.fragment.CommunityFragment;
import com.ralnenor.module_community.fragment.CommunityMineFragment;
import com.ralnenor.module_community.fragment.CommunitySearchCommonFragment;
import com.ralnenor.module_community.fragment.DataFragment;
import com.ralnenor.module_community.fragment.TopicListFragment;
import com.ralnenor.module_community.model.CommunityCircleModel;
import com.ralnenor.module_community.model.CommunityTopicModel;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.CreativeCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** From the community tab: searching (K2), a hot subject (K10) and a post author's page (K11). */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    private CommunityFragment tab;

    @Before
    public void openTheTab() throws Exception {
        Community.signIn();
        tab = (CommunityFragment) Community.tab(R.id.rb_community);
        Loopers.runUntil(() -> Community.posts(tab.mAdapter.getData()).contains("昨晚的二七塔灯光很好看"));
    }

    @After
    public void settle() throws Exception {
        Community.settle();
    }

    /** The search screen the tab's search box opens, the words typed and entered. */
    private CommunitySearchActivity search(String words) throws Exception {
        tab.getMBinding().layoutTop.switcherSearch.getCurrentView().performClick();
        CommunitySearchActivity search = Community.next(CommunitySearchActivity.class);
        search.getMBinding().etSearch.setText(words);
        search.getMBinding().etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        return search;
    }

    /** K2: the search box (the tab's rolling hint) finds the posts with the words typed. */
    @Test
    public void searchFindsPosts() throws Exception {
        CommunitySearchActivity search = search("二七塔");
        Loopers.runUntil(() -> {
            CommunitySearchCommonFragment posts = MineTest.fragment(search.getSupportFragmentManager(), f -> f instanceof CommunitySearchCommonFragment && f.isAdded());
            return posts != null && Community.posts(posts.mAdapter.getData()).equals(java.util.Collections.singletonList("昨晚的二七塔灯光很好看"));
        });
    }

    /** K2/K3: a circle found (圈子) and joined on its page shows 已加入 in its row once the page is left, before any answer comes. */
    @Test
    public void aCircleJoinedFromTheSearchShowsJoinedInItsRow() throws Exception {
        CommunitySearchActivity search = search("美食");
        search.getMBinding().vpResult.setCurrentItem(1);
        CommunitySearchCommonFragment[] circles = new CommunitySearchCommonFragment[1];
        Loopers.runUntil(() -> (circles[0] = MineTest.fragment(search.getSupportFragmentManager(), f -> f instanceof CommunitySearchCommonFragment
                && ((CommunitySearchCommonFragment) f).mAdapter.getData().stream().anyMatch(m -> m instanceof CommunityCircleModel))) != null);
        RecyclerView list = circles[0].getMBinding().rlvCommunity;
        Community.tapRow(list, 0, 0);
        CommunityDetailActivity circle = Community.next(CommunityDetailActivity.class);
        Loopers.runUntil(() -> "美食探店".equals(circle.getMBinding().communityName.getText().toString()));
        Community.settle();
        Community.tap(circle.getMBinding().follow);
        Loopers.runUntil(() -> "已加入".equals(circle.getMBinding().follow.getText().toString()));
        circle.onBackPressed();
        synchronized (LocalServer.pointAppAtServer().store()) { // no answer until the row is read
            shadowOf(search).receiveResult(circle.getIntent(), shadowOf(circle).getResultCode(), shadowOf(circle).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("已加入", ((TextView) Community.row(list, 0).findViewById(R.id.tv_Attention_circle)).getText().toString());
        }
        Community.tapRow(list, 0, R.id.tv_Attention_circle); // left again
        Loopers.runUntil(() -> "加入".equals(((TextView) Community.row(list, 0).findViewById(R.id.tv_Attention_circle)).getText().toString()));
    }

    /** K10: a hot subject of the tab opens its page, which lists the posts about it, and collecting it sticks. */
    @Test
    public void aSubjectListsItsPosts() throws Exception {
        Community.tapText(tab.getMBinding().rlvCommunity, "周末去哪儿");
        TopicDetailActivity subject = Community.next(TopicDetailActivity.class);
        Loopers.runUntil(() -> "#周末去哪儿#".equals(subject.getMBinding().topicName.getText().toString()));
        Loopers.runUntil(() -> {
            TopicListFragment posts = MineTest.fragment(subject.getSupportFragmentManager(), f -> f instanceof TopicListFragment && f.isAdded());
            return posts != null && Community.posts(posts.mAdapter.getData()).contains("投票选出周末的去处");
        });
    }

    /** K10/K13: a hot subject collected on its page (收藏) is listed under 我的 → 创作中心 → 收藏 → 热点. */
    @Test
    public void aCollectedSubjectIsListedInMyCollections() throws Exception {
        Community.tapText(tab.getMBinding().rlvCommunity, "周末去哪儿");
        TopicDetailActivity subject = Community.next(TopicDetailActivity.class);
        Loopers.runUntil(() -> "#周末去哪儿#".equals(subject.getMBinding().topicName.getText().toString()));
        Community.tap(subject.getMBinding().collect);
        Loopers.runUntil(() -> subject.getMViewModel().getResult().getValue() != null);

        CommunityMineFragment mine = (CommunityMineFragment) Community.tab(R.id.rb_mine);
        mine.getMBinding().createLayout.performClick();
        CreativeCenterActivity centre = Community.next(CreativeCenterActivity.class);
        centre.getMBinding().viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        ArticleFragment collections = MineTest.fragment(centre.getSupportFragmentManager(), f -> f instanceof ArticleFragment && ((ArticleFragment) f).getTabType() == 16388);
        collections.getMBinding().viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        DataFragment subjects = (DataFragment) collections.getRadioCollectFragment().get(3);
        Loopers.runUntil(() -> subjects.isAdded() && subjects.mAdapter.getData().stream()
                .anyMatch(m -> m instanceof CommunityTopicModel && "周末去哪儿".equals(((CommunityTopicModel) m).getTopicContent())));
        // its row shows the subject's display name, which holds its # marks already
        int at = 0;
        while (!"周末去哪儿".equals(((CommunityTopicModel) subjects.mAdapter.getData().get(at)).getTopicContent())) at++;
        assertEquals("#周末去哪儿#", ((TextView) Community.row(subjects.getMBinding().rlvCommunity, at).findViewById(R.id.tv_topic)).getText().toString());
    }

    /** K11: the author of a post (its avatar) has a page with the author's name and posts. */
    @Test
    public void anAuthorsPageShowsTheirPosts() throws Exception {
        Community.tapRow(tab.getMBinding().rlvCommunity, Community.postAt(tab.mAdapter.getData(), "昨晚的二七塔灯光很好看"), R.id.iv_author);
        CircleUserDetailActivity user = Community.next(CircleUserDetailActivity.class);
        Loopers.runUntil(() -> "圈主".equals(user.getMBinding().tvName.getText().toString()));
        Loopers.runUntil(() -> {
            CommunityDetailListFragment posts = MineTest.fragment(user.getSupportFragmentManager(), f -> f instanceof CommunityDetailListFragment);
            return posts != null && Community.posts(posts.mAdapter.getData()).contains("昨晚的二七塔灯光很好看");
        });
    }

    /** K11: an author's page left before the server answers shows no error for the request it gave up. */
    @Test
    public void anAuthorsPageLeftAtOnceShowsNoError() throws Exception {
        Community.tapRow(tab.getMBinding().rlvCommunity, Community.postAt(tab.mAdapter.getData(), "昨晚的二七塔灯光很好看"), R.id.iv_author);
        synchronized (cn.priromex.LocalServer.pointAppAtServer().store()) { // no answer until the page is gone
            CircleUserDetailActivity user = Community.next(CircleUserDetailActivity.class);
            new android.app.Instrumentation().callActivityOnDestroy(user);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Community.settle();
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast("未知错误"));
    }
}
