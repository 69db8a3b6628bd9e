/*
 * Walks from the 我的 tab into the message centre, the 创作中心 collections and likes, and the activity
 * square, and checks what each screen lists. Each test signs in first and settles afterwards. The
 * tests that change server data copy the affected store entries and put them back in finally.
 * fragment searches a fragment tree depth-first and is also used by the other test classes.
 * myPosts opens the centre and moves its two nested view pagers, and posts then finds the 帖子 list
 * by the tab type of its parent.
 */
package community;

import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.ralnenor.module_community.activity.CommunityActivity;
import com.ralnenor.module_community.activity.CommunityPostDetailActivity;
import com.ralnenor.module_community.fragment.ActivityListFragment;
import com.ralnenor.module_community.fragment.ArticleFragment;
import com.ralnenor.module_community.fragment.SquareActivityListFragment;
import com.ralnenor.module_community.fragment.SquareActivityMoreListFragment;
import com.ralnenor.module_main.adapter.SearchFragmentAdapter;
import com.ralnenor.module_community.fragment.CommunityMineFragment;
import com.ralnenor.module_community.fragment.MessageFragment;
import com.ralnenor.module_community.fragment.ProduceFragment;
import com.ralnenor.module_community.model.CommunityActivityModel;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.ActivitiesSquareActivity;
import com.ralnenor.module_main.activity.CreativeCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab's community entries: the message centre (H1), my collected and liked posts (K13), the activity square (K14). */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Before
    public void signIn() throws Exception {
        Community.signIn();
    }

    @After
    public void settle() throws Exception {
        Community.settle();
    }

    /** The first fragment under this manager (its children too) that passes {@code test}. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentManager fm, Predicate<Fragment> test) {
        // A parent is tested before its children. Only fragments that are added have their child
        // managers searched, because asking an unattached fragment for its child manager throws.
        // The method returns null when nothing matches, and the unchecked cast moves any type
        // mismatch to the caller's assignment.
        for (Fragment f : fm.getFragments()) {
            if (test.test(f)) return (F) f;
            if (f.isAdded()) {
                F child = fragment(f.getChildFragmentManager(), test);
                if (child != null) return child;
            }
        }
        return null;
    }

    /** H1: 我的 → 我的消息 opens the message centre (/message/centre/frg) with the counts of likes, follows and comments. */
    @Test
    public void theMessageCentreShowsTheCounts() throws Exception {
        CommunityMineFragment mine = (CommunityMineFragment) Community.tab(R.id.rb_mine);
        mine.getMBinding().messageLayout.performClick();
        CommunityActivity host = Community.next(CommunityActivity.class);
        MessageFragment centre = fragment(host.getSupportFragmentManager(), f -> f instanceof MessageFragment);
        // Only the like count is waited for. The follow and comment counts are read right after
        // it, so they must already be shown once the like count is.
        Loopers.runUntil(() -> "5".equals(centre.getMBinding().tvLikeNumber.getText().toString()));
        assertEquals("3", centre.getMBinding().tvFollowNumber.getText().toString());
        assertEquals("0", centre.getMBinding().tvCommentNumber.getText().toString());
    }

    /**
     * K13: a post collected on its page is listed under 我的 → 创作中心 → 收藏 → 帖子, and again when the centre is made
     * anew by the system from its saved state (as after the app was ended in the background).
     */
    @Test
    public void aCollectedPostIsListedInMyCollections() throws Exception {
        CommunityPostDetailActivity post = PostTest.open("昨晚的二七塔灯光很好看");
        post.getMBinding().detailBottom.findViewById(R.id.cb_collection).performClick();
        // Waiting for the collected flag here ensures the collection has been answered before the
        // centre is opened and asked for its list.
        Loopers.runUntil(() -> post.getMViewModel().getPostModel().isCollected() == 1);
        ProduceFragment collected = myPosts(3, 16388);
        Loopers.runUntil(() -> Community.posts(collected.mAdapter.getData()).contains("昨晚的二七塔灯光很好看"));
        Bundle saved = new Bundle();
        // The centre's activity state is saved into a bundle and then handed to a freshly built
        // CreativeCenterActivity with the same intent. setup(saved) creates, starts, restores and
        // resumes it, much as when the system recreates a killed activity.
        new Instrumentation().callActivityOnSaveInstanceState(collected.requireActivity(), saved);
        CreativeCenterActivity again = Robolectric.buildActivity(CreativeCenterActivity.class, collected.requireActivity().getIntent()).setup(saved).get();
        // posts(again, ...) is looked up on every check, because the restored fragments may not
        // exist yet on the first poll.
        Loopers.runUntil(() -> posts(again, 16388) != null && Community.posts(posts(again, 16388).mAdapter.getData()).contains("昨晚的二七塔灯光很好看"));
    }

    /** K13: a post liked on its page is listed under 我的 → 创作中心 → 赞过 → 帖子 (the like given back after). */
    @Test
    public void aLikedPostIsListedInMyLikes() throws Exception {
        Store store = LocalServer.pointAppAtServer().store();
        JsonElement posts = store.get("main/community/posts").deepCopy();
        JsonElement likes = store.get("main/community/likes");
        // If the store had no likes entry, an empty object is put back in finally instead of
        // nothing.
        likes = likes == null ? new JsonObject() : likes.deepCopy();
        try {
            CommunityPostDetailActivity post = PostTest.open("昨晚的二七塔灯光很好看");
            post.getMBinding().detailBottom.findViewById(R.id.cb_like).performClick();
            Loopers.runUntil(() -> post.getMViewModel().getPostModel().isLike() == 1);
            ProduceFragment liked = myPosts(2, 16387);
            Loopers.runUntil(() -> Community.posts(liked.mAdapter.getData()).contains("昨晚的二七塔灯光很好看"));
        } finally {
            store.put("main/community/posts", posts);
            store.put("main/community/likes", likes);
        }
    }

    /** 我的 → 创作中心 → the centre's tab {@code page} (an ArticleFragment of {@code tabType}) → its 帖子. */
    private static ProduceFragment myPosts(int page, int tabType) throws Exception {
        CommunityMineFragment mine = (CommunityMineFragment) Community.tab(R.id.rb_mine);
        mine.getMBinding().createLayout.performClick();
        CreativeCenterActivity centre = Community.next(CreativeCenterActivity.class);
        // Each view pager change is followed by idling the main looper, so that the pager adds its
        // fragment before it is searched for. Without this, the lookup returns null and the next
        // line throws.
        centre.getMBinding().viewPager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        ArticleFragment tab = fragment(centre.getSupportFragmentManager(), f -> f instanceof ArticleFragment && ((ArticleFragment) f).getTabType() == tabType);
        // Inner page 2 of the ArticleFragment is the one holding its 帖子 list.
        tab.getMBinding().viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return posts(centre, tabType);
    }

    /** The centre's 帖子 list under its ArticleFragment of {@code tabType}. */
    private static ProduceFragment posts(CreativeCenterActivity centre, int tabType) {
        // The match is also made on the parent's tab type, so a 帖子 list under a different
        // ArticleFragment of the centre is not taken.
        return fragment(centre.getSupportFragmentManager(), f -> f instanceof ProduceFragment
                && f.getParentFragment() instanceof ArticleFragment && ((ArticleFragment) f.getParentFragment()).getTabType() == tabType);
    }

    /** K14: 我的 → 活动广场 → 社区活动 (/squareActivityMore/public/frg) lists the community's votes and sign-ups; its 我的活动 (/myActivity/public/frg) → 发起活动 those of the user's posts. */
    @Test
    public void theActivitySquareListsTheActivities() throws Exception {
        // This changes the sign-in made in @Before, so the 我的活动 lists below are those of that
        // account.
        Community.signInAsOwner();
        CommunityMineFragment mine = (CommunityMineFragment) Community.tab(R.id.rb_mine);
        mine.getMBinding().activityLayout.performClick();
        ActivitiesSquareActivity square = Community.next(ActivitiesSquareActivity.class);
        square.getMBinding().goCommunityActivity.performClick();
        CommunityActivity host = Community.next(CommunityActivity.class);
        ActivityListFragment all = fragment(host.getSupportFragmentManager(), f -> f instanceof ActivityListFragment);
        // The wait is for at least two rows, then both titles are checked. Every row is cast to
        // CommunityActivityModel, so a row of any other type fails the test.
        Loopers.runUntil(() -> all.mAdapter.getData().size() >= 2);
        List<String> titles = new ArrayList<>();
        for (Object a : all.mAdapter.getData()) titles.add(((CommunityActivityModel) a).getTitle());
        assertEquals(true, titles.contains("周末去哪儿") && titles.contains("读书会报名"));

        SquareActivityMoreListFragment more = fragment(host.getSupportFragmentManager(), f -> f instanceof SquareActivityMoreListFragment);
        Community.tap(more.getMBinding().toolbarMyActivity);
        CommunityActivity myHost = Community.next(CommunityActivity.class);
        SquareActivityListFragment my = fragment(myHost.getSupportFragmentManager(), f -> f instanceof SquareActivityListFragment);
        my.getMBinding().viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The 发起活动 list is taken from the pager's adapter at position 1. The wait then also
        // requires it to be added, since it may not be attached right after the page change.
        ActivityListFragment started = (ActivityListFragment) ((SearchFragmentAdapter) my.getMBinding().viewPager.getAdapter()).getItem(1);
        Loopers.runUntil(() -> started.isAdded() && started.mAdapter.getData().size() == 2);
    }
}
