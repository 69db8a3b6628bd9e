/*
 * Walks the community module's circle screens under Robolectric as a user would tap them, against
 * the local server that Community.signIn prepares before each test. Helpers open a screen from its
 * usual entry: the community tab's 更多 for all circles, a circle's page from that list, and 我的社群
 * for joined circles. They look circles up by uuid rather than by position. After each tap, a test
 * waits with Loopers.runUntil until the server's answer shows in an adapter, binding or LiveData,
 * because answers arrive asynchronously. Owner tests switch user midway with
 * Community.signInAsOwner, which relies on the users signIn added.
 */
package community;

import cn.priromex.Screens;
import android.app.Activity;

import com.ralnenor.module_community.activity.CircleNoticeActivity;
import com.ralnenor.module_community.activity.CircleUserDetailActivity;
import com.ralnenor.module_community.activity.CommunityActivity;
import com.ralnenor.module_community.activity.CommunityCirclePublicActivity;
import com.ralnenor.module_community.fragment.MyCommunityFragment;


import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_community.activity.CommunityDetailActivity;
import com.ralnenor.module_community.activity.CommunityMemberActivity;
import com.ralnenor.module_community.activity.CommunityPostDetailActivity;
import com.ralnenor.module_community.activity.MyCommunityActivity;
import com.ralnenor.module_community.activity.SelectCommunityActivity;
import com.ralnenor.module_community.adapter.CommunityChildListAdapter;
import com.ralnenor.module_community.adapter.CommunityDetailTopAdapter;
import com.ralnenor.module_community.adapter.CommunityLatestViewsAdapter;
import com.ralnenor.module_community.adapter.CommunityMemberAdapter;
import com.ralnenor.module_community.fragment.CommunityDetailListFragment;
import com.ralnenor.module_community.fragment.CommunityFragment;
import com.ralnenor.module_community.fragment.CommunityMineFragment;
import com.ralnenor.module_community.fragment.MyFollowCommunityFragment;
import com.ralnenor.module_community.model.ActivityType;
import com.ralnenor.module_community.model.CommunityActivityModel;
import com.ralnenor.module_community.model.CommunityListChildEntity;
import com.ralnenor.module_community.model.CommunityTopicModel;
import com.ralnenor.module_main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** K3, K4 and K12: all circles (the community tab's "更多"), joining and leaving one, a circle's posts, and "my circles" (我的 → 我的社群). */
@RunWith(RobolectricTestRunner.class)
public class CirclesTest {
    @Before
    public void signIn() throws Exception {
        // Adds the community user and the owner to the server's users and signs in as the user, so
        // each test starts as user 1002.
        Community.signIn();
    }

    @After
    public void settle() throws Exception {
        // Lets every request of this test be answered before the next test points the app at its
        // own server.
        Community.settle();
    }

    /** The community tab's nav "更多" opens all circles; returns its list of circles showing the category at {@code category}. */
    private static RecyclerView allCircles(int category) throws Exception {
        // Community.tab builds a new MainActivity on each call, so every entry here starts from a
        // fresh main screen.
        CommunityFragment tab = (CommunityFragment) Community.tab(R.id.rb_community);
        // 更多 is in the tab's nav list only once the tab's data has loaded, so tapping earlier
        // would find nothing.
        Loopers.runUntil(() -> !tab.mAdapter.getData().isEmpty());
        Community.tapText(tab.getMBinding().rlvCommunity, "更多");
        SelectCommunityActivity all = Community.next(SelectCommunityActivity.class);
        RecyclerView categories = all.findViewById(R.id.rv_parent_list);
        // The server's data holds exactly two categories, and the wait until both are listed keeps
        // tapRow from missing its row.
        Loopers.runUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        Community.settle(); // the screen's own load of the first category is in before another is picked
        // Category index 0 is cat1 and any other index is cat2; for example, allCircles(1) taps
        // the second row and then waits for a first circle whose categoryId is cat2.
        Community.tapRow(categories, category, R.id.cl_container);
        String categoryId = category == 0 ? "cat1" : "cat2";
        RecyclerView circles = all.findViewById(R.id.rv_child_list);
        // Checking the first row's category, not just a non-empty list, keeps the first category's
        // earlier load from ending the wait.
        Loopers.runUntil(() -> circles.getAdapter() != null && circles.getAdapter().getItemCount() > 0
                && ((CommunityChildListAdapter) circles.getAdapter()).getData().get(0).getCategoryId().equals(categoryId));
        Community.settle(); // the picked category's joined states are in before a tap
        return circles;
    }

    /**
     * Finds a circle's adapter position by uuid, so tests do not depend on the order of the
     * server's list. A missing uuid fails with its name instead of a position of -1.
     */
    private static int row(RecyclerView circles, String uuid) {
        List<CommunityListChildEntity> data = ((CommunityChildListAdapter) circles.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) if (data.get(i).getUuid().equals(uuid)) return i;
        throw new AssertionError("no circle " + uuid);
    }

    /** The circles that 我的 → 我的社群 → 加入的圈子 lists. */
    private static List<String> myCircles() throws Exception {
        // The 我的 tab of a fresh MainActivity; its myCommunity entry opens 我的社群.
        CommunityMineFragment mine = (CommunityMineFragment) Community.tab(R.id.rb_mine);
        Screens.tap(mine.getMBinding().myCommunity);
        MyCommunityActivity my = Community.next(MyCommunityActivity.class);
        // Page 1 of the pager holds the joined circles (加入的圈子), and its list is looked up by id
        // once that page is current.
        my.getMBinding().viewPager.setCurrentItem(1);
        RecyclerView joined = my.findViewById(R.id.rv_community_child_list);
        // The pager's fragments are found by type, since only one MyFollowCommunityFragment is
        // expected among them.
        MyFollowCommunityFragment page = (MyFollowCommunityFragment) my.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFollowCommunityFragment).findFirst().get();
        // The LiveData is set once the joined-circles request is answered, so an empty answer also
        // ends the wait and yields an empty list.
        Loopers.runUntil(() -> page.getMViewModel().getCommunityListChilidModelLD().getValue() != null);
        List<String> ids = new ArrayList<>();
        for (CommunityListChildEntity c : ((CommunityChildListAdapter) joined.getAdapter()).getData()) ids.add(c.getUuid());
        return ids;
    }

    /** K3/K12: joining a circle puts it in "my circles", leaving takes it out again. */
    @Test
    public void joinAndLeaveChangeMyCircles() throws Exception {
        // Circle c2 is in the second category, cat2.
        RecyclerView circles = allCircles(1);
        // follow_status toggles joining, so the same tap further down leaves the circle.
        Community.tapRow(circles, row(circles, "c2"), R.id.follow_status);
        // The row is looked up again on each poll, in case a reload moves the circle to another
        // position.
        Loopers.runUntil(() -> ((CommunityChildListAdapter) circles.getAdapter()).getData().get(row(circles, "c2")).getFollowed());
        assertTrue(myCircles().contains("c2"));

        // Opens the list again from a new main screen, so the joined state shown comes from a new
        // server answer.
        RecyclerView again = allCircles(1);
        Community.tapRow(again, row(again, "c2"), R.id.follow_status);
        Loopers.runUntil(() -> !((CommunityChildListAdapter) again.getAdapter()).getData().get(row(again, "c2")).getFollowed());
        assertFalse(myCircles().contains("c2"));
    }

    /** K4: a circle opened from the list shows its name, its latest posts, its activities (活动) and its subjects (热点); K12: 我的社群 lists it among the circles lately viewed. */
    @Test
    public void aCircleShowsItsPosts() throws Exception {
        // Circle c1 is in the first category, cat1.
        RecyclerView circles = allCircles(0);
        // cl_type_hor is the part of a circle's row that opens its page; follow_status is the join
        // toggle.
        Community.tapRow(circles, row(circles, "c1"), R.id.cl_type_hor);
        CommunityDetailActivity circle = Community.next(CommunityDetailActivity.class);
        Loopers.runUntil(() -> "郑州生活".equals(circle.getMBinding().communityName.getText().toString()));
        // The pager holds several CommunityDetailListFragments, so any of them showing the post
        // passes.
        Loopers.runUntil(() -> {
            for (Fragment f : circle.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommunityDetailListFragment && Community.posts(((CommunityDetailListFragment) f).mAdapter.getData()).contains("昨晚的二七塔灯光很好看")) return true;
            }
            return false;
        });
        // Page 3 is the activities list (活动) and page 4 the subjects (热点); each loads when its
        // page becomes current, hence a wait after each switch.
        circle.getMBinding().viewPager.setCurrentItem(3);
        Loopers.runUntil(() -> listed(circle, m -> m instanceof CommunityActivityModel && "周末去哪儿".equals(((CommunityActivityModel) m).getTitle())
                && ((CommunityActivityModel) m).getType() == ActivityType.VOTE));
        circle.getMBinding().viewPager.setCurrentItem(4);
        Loopers.runUntil(() -> listed(circle, m -> m instanceof CommunityTopicModel && "周末去哪儿".equals(((CommunityTopicModel) m).getTopicContent())));

        // Opening the circle above is what should put it among the lately viewed circles on page 1
        // of 我的社群.
        CommunityMineFragment mine = (CommunityMineFragment) Community.tab(R.id.rb_mine);
        Screens.tap(mine.getMBinding().myCommunity);
        MyCommunityActivity my = Community.next(MyCommunityActivity.class);
        my.getMBinding().viewPager.setCurrentItem(1);
        RecyclerView viewed = my.findViewById(R.id.rv_latest_views);
        Loopers.runUntil(() -> viewed.getAdapter() != null && ((CommunityLatestViewsAdapter) viewed.getAdapter()).getData().stream()
                .anyMatch(c -> c.getCircleName().equals("郑州生活")));
    }

    /** K5: creating a circle (更多 → 创建, /circle/public/aty) puts it, waiting for review, under 我的社群 → 我的创建 → 审核中. */
    @Test
    public void aCircleCreatedWaitsForReviewInMyCircles() throws Exception {
        // allCircles found the list in SelectCommunityActivity, so the list's context is that
        // screen, whose 创建 opens the create form.
        RecyclerView circles = allCircles(0);
        ((SelectCommunityActivity) circles.getContext()).getMBinding().tvCreate.performClick();
        CommunityCirclePublicActivity create = Community.next(CommunityCirclePublicActivity.class);
        create.getMBinding().editTitle.setText("金水河夜跑");
        // With a title but no category, submitting only gives a toast, and the form stays open for
        // the steps below.
        Community.tap(create.getMBinding().createCircle);
        Community.toast("请选择圈子分类");

        // The category picker is started for a result. Robolectric does not deliver it by itself,
        // so the test builds the picker, taps its first type, and hands the picker's result back
        // to the form.
        create.findViewById(R.id.catgory_layout).performClick();
        ShadowActivity.IntentForResult typePicker = shadowOf(create).getNextStartedActivityForResult();
        CommunityActivity types = Community.next(CommunityActivity.class);
        RecyclerView list = types.findViewById(R.id.rv_result);
        Loopers.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // childId 0 taps the whole row.
        Community.tapRow(list, 0, 0);
        shadowOf(create).receiveResult(typePicker.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        // Each picked picture is uploaded before the model holds its URL, so the avatar is awaited
        // before the cover is picked.
        Community.pick(create, create.findViewById(R.id.iv_head_view));
        Loopers.runUntil(() -> create.getMCircleItemModel().getAvatarUrl() != null);
        Community.pick(create, create.findViewById(R.id.iv_background_view));
        Loopers.runUntil(() -> create.getMCircleItemModel().getCoverUrl() != null);
        create.getMBinding().editContent.setText("每晚八点金水河边集合");
        // The second submit has a title, category, both pictures and content, so it should pass
        // the checks the first submit failed.
        Community.tap(create.getMBinding().createCircle);
        Community.toast("创建成功，待审核");
        // A successful create opens MyCommunityActivity, and the new circle is expected among the
        // MyCommunityFragment list's content.
        MyCommunityActivity my = Community.next(MyCommunityActivity.class);
        MyCommunityFragment mine = (MyCommunityFragment) my.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyCommunityFragment).findFirst().get();
        Loopers.runUntil(() -> mine.getMViewModel().getCommunityListDataLD().getValue() != null
                && mine.getMViewModel().getCommunityListDataLD().getValue().getContent().stream().anyMatch(c -> c.getName().equals("金水河夜跑")));
    }

    /** K5: its owner edits a circle (its picture on the circle's page → /circle/public/aty): the page shows the new description and the notice, which he then edits from its pinned row. */
    @Test
    public void theOwnerEditsHisCircleAndItsNotice() throws Exception {
        // The @Before sign-in has already added the owner's token to the server, so switching
        // needs no new server set-up.
        Community.signInAsOwner();
        // The circle helper opens c1 from the first category and waits for its name.
        CommunityDetailActivity circle = circle("c1");
        // For the owner, the circle's picture opens the same form as create, now editing c1.
        Community.tap(circle.getMBinding().communityImg);
        CommunityCirclePublicActivity edit = Community.next(CommunityCirclePublicActivity.class);
        Community.pick(edit, edit.findViewById(R.id.iv_head_view));
        // The wait is for a non-empty URL, not just a non-null one, so only a value set after the
        // pick ends it.
        Loopers.runUntil(() -> edit.getMCircleItemModel().getAvatarUrl() != null && !edit.getMCircleItemModel().getAvatarUrl().isEmpty());
        Community.pick(edit, edit.findViewById(R.id.iv_background_view));
        Loopers.runUntil(() -> edit.getMCircleItemModel().getCoverUrl() != null && !edit.getMCircleItemModel().getCoverUrl().isEmpty());
        edit.getMBinding().editContent.setText("聊聊郑州的大事小情");
        edit.getMBinding().noticeContent.setText("周末圈友聚会");
        Community.tap(edit.getMBinding().createCircle);
        Community.toast("修改成功，待审核");

        // The page is opened again so it loads the circle after the edit, not the state it had
        // before.
        CommunityDetailActivity edited = circle("c1");
        Loopers.runUntil(() -> "聊聊郑州的大事小情".equals(edited.getMBinding().describe.getText().toString()));
        // topPost holds the pinned rows, with the circle's notice among them.
        RecyclerView pinned = edited.getMBinding().topPost;
        Loopers.runUntil(() -> ((CommunityDetailTopAdapter) pinned.getAdapter()).getData().stream().anyMatch(t -> "周末圈友聚会".equals(t.getContent())));
        Community.tapRow(pinned, 0, R.id.toplayout); // the notice comes first
        CircleNoticeActivity notice = Community.next(CircleNoticeActivity.class);
        notice.getMBinding().editNotice.setText("周六下午圈友聚会");
        Community.tap(notice.getMBinding().finish);
        Community.toast("编辑成功");
        // Opened once more so the pinned rows reflect the notice saved from CircleNoticeActivity.
        CommunityDetailActivity again = circle("c1");
        Loopers.runUntil(() -> ((CommunityDetailTopAdapter) again.getMBinding().topPost.getAdapter()).getData().stream()
                .anyMatch(t -> "周六下午圈友聚会".equals(t.getContent())));
    }

    /** K5: its owner pins (置顶) and features (加精) a post of his circle from the post's share menu: the circle's page pins it, its 精华 tab lists it. */
    @Test
    public void theOwnerPinsAndFeaturesAPost() throws Exception {
        Community.signInAsOwner();
        // PostTest.open finds and opens a post by its text; the post belongs to circle c1.
        CommunityPostDetailActivity post = PostTest.open("周六下午的读书会，欢迎报名");
        // The share button opens a dialog, and ShadowDialog's latest dialog is that menu, holding
        // 置顶 and 加精.
        Community.tap(post.getMBinding().ivShare);
        Community.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvTopping));
        Community.toast("置顶成功");
        Community.tap(post.getMBinding().ivShare);
        Community.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvRefining));
        Community.toast("加精成功");

        CommunityDetailActivity circle = circle("c1");
        // The pinned row is matched by type 1 and the content 读书会报名, not by the post's text.
        Loopers.runUntil(() -> ((CommunityDetailTopAdapter) circle.getMBinding().topPost.getAdapter()).getData().stream()
                .anyMatch(t -> t.getType() == 1 && "读书会报名".equals(t.getContent())));
        // Page 2 of the circle's pager is the 精华 list.
        circle.getMBinding().viewPager.setCurrentItem(2);
        Loopers.runUntil(() -> {
            for (Fragment f : circle.getSupportFragmentManager().getFragments()) {
                // The list must hold the featured post and not the other post, so a list of every
                // post does not pass. isAdded skips fragments no longer attached.
                if (f instanceof CommunityDetailListFragment && f.isAdded() && Community.posts(((CommunityDetailListFragment) f).mAdapter.getData()).contains("周六下午的读书会，欢迎报名")
                        && !Community.posts(((CommunityDetailListFragment) f).mAdapter.getData()).contains("昨晚的二七塔灯光很好看")) return true;
            }
            return false;
        });
    }

    /** Whether one of a circle's lists shows a row that passes {@code row}. */
    private static boolean listed(CommunityDetailActivity circle, java.util.function.Predicate<Object> row) {
        for (Fragment f : circle.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityDetailListFragment && ((CommunityDetailListFragment) f).mAdapter.getData().stream().anyMatch(row)) return true;
        }
        return false;
    }

    /** K11: the owner of a circle who is a virtual user (美食探店's 吃货) has a page with that user's name and signature. */
    @Test
    public void aVirtualOwnersPageShowsTheUser() throws Exception {
        // c2's creator is the virtual user 吃货, whose page is checked below.
        RecyclerView circles = allCircles(1);
        Community.tapRow(circles, row(circles, "c2"), R.id.cl_type_hor);
        CommunityDetailActivity circle = Community.next(CommunityDetailActivity.class);
        Loopers.runUntil(() -> "美食探店".equals(circle.getMBinding().communityName.getText().toString()));
        // The creator view on the circle's page opens that user's page, CircleUserDetailActivity.
        Community.tap(circle.getMBinding().creator);
        CircleUserDetailActivity user = Community.next(CircleUserDetailActivity.class);
        Loopers.runUntil(() -> "吃货".equals(user.getMBinding().tvName.getText().toString()));
        assertEquals("带你吃遍郑州", user.getMBinding().tvDescription.getText().toString());
    }

    /** The page of a circle of the first category, opened from 更多. */
    private static CommunityDetailActivity circle(String uuid) throws Exception {
        // Only the first category is searched, so uuid must be a cat1 circle such as c1; any other
        // uuid fails in row.
        RecyclerView circles = allCircles(0);
        // The name is read from the list before the tap, so the wait below can match the opened
        // page's title.
        String name = ((CommunityChildListAdapter) circles.getAdapter()).getData().get(row(circles, uuid)).getName();
        Community.tapRow(circles, row(circles, uuid), R.id.cl_type_hor);
        CommunityDetailActivity page = Community.next(CommunityDetailActivity.class);
        Loopers.runUntil(() -> name.equals(page.getMBinding().communityName.getText().toString()));
        return page;
    }

    /** K5: the owner of a circle names one of its members a manager (the circle's page → 成员) and takes it back, and finds the member by name. */
    @Test
    public void theOwnerNamesAManager() throws Exception {
        // User 1002 joins c1 first, giving the circle a member besides its owner to promote.
        RecyclerView circles = allCircles(0);
        Community.tapRow(circles, row(circles, "c1"), R.id.follow_status);
        Loopers.runUntil(() -> ((CommunityChildListAdapter) circles.getAdapter()).getData().get(row(circles, "c1")).getFollowed());

        // The rest of the test runs as the owner, whose circle page offers the member settings.
        Community.signInAsOwner();
        RecyclerView owned = allCircles(0);
        Community.tapRow(owned, row(owned, "c1"), R.id.cl_type_hor);
        CommunityDetailActivity circle = Community.next(CommunityDetailActivity.class);
        Loopers.runUntil(() -> "郑州生活".equals(circle.getMBinding().communityName.getText().toString()));
        circle.getMBinding().setManagerLayout.performClick();
        CommunityMemberActivity members = Community.next(CommunityMemberActivity.class);
        RecyclerView list = members.getMBinding().rvMainList;
        // Two members are expected, the owner and user 1002, and row 1 is the member, as the name
        // check below confirms.
        Loopers.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // On a member row, follow_status toggles the manager role: the first tap sets admin type
        // 1, and the second tap sets it back to 0.
        Community.tapRow(list, 1, R.id.follow_status);
        Loopers.runUntil(() -> ((CommunityMemberAdapter) list.getAdapter()).getData().get(1).getCircleAdminType() == 1);
        assertEquals("社区用户", ((CommunityMemberAdapter) list.getAdapter()).getData().get(1).getMemberName());
        Community.tapRow(list, 1, R.id.follow_status);
        Loopers.runUntil(() -> ((CommunityMemberAdapter) list.getAdapter()).getData().get(1).getCircleAdminType() == 0);
        // its search (搜索) keeps the members whose name holds the words
        members.getMBinding().etSearch.setText("社区");
        // After the search, only the one member whose name holds 社区 should remain.
        members.getMBinding().tvSearch.performClick();
        Loopers.runUntil(() -> list.getAdapter().getItemCount() == 1 && "社区用户".equals(((CommunityMemberAdapter) list.getAdapter()).getData().get(0).getMemberName()));
    }
}
