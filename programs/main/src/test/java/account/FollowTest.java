package account;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_community.fragment.CommunityMineFragment;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.fragment.PersonPageFragment;
import com.ralnenor.module_main.activity.FansFollowListActivity;
import com.ralnenor.module_main.activity.MyFollowActivity;
import com.ralnenor.module_main.activity.OtherFollowActivity;
import com.ralnenor.module_main.activity.DescriptionActivity;
import com.ralnenor.module_main.activity.PersonalPageActivity;
import com.ralnenor.module_main.fragment.UserFollowFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** From 我的: G9 my fans and follows, G8 another user's page. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    /** G9 my fans (粉丝) and my follows (关注) from 我的, his fans and follows from his page; G8 a fan's page opened from my fans (his works listed), followed there (关注), its introduction read. */
    @Test
    public void aFanFollowedFromTheirPageIsInMyFollows() throws Exception {
        StubServer server = Accounts.signIn(Accounts.CREATOR);
        // CREATOR follows nobody yet: his fans' rows ask for his follows, which the server then keeps for him
        com.google.gson.JsonElement kept = server.store().get("main/account/follows").deepCopy();
        try {
            CommunityMineFragment mine = Screens.mineTab();
            mine.getMBinding().llFans.performClick();
            RecyclerView fanList = Screens.next(FansFollowListActivity.class).getMBinding().rvFansList;
            Loopers.runUntil(() -> Screens.items(fanList) == 1);
            View fan = Screens.row(fanList, 0);
            assertEquals("张记者", ((TextView) fan.findViewById(R.id.tv_name)).getText().toString());
            fan.performClick();
            PersonalPageActivity page = Screens.next(PersonalPageActivity.class);
            Loopers.runUntil(() -> "张记者".equals(page.getMBinding().tvName.getText().toString()));
            // his works (全部)
            RecyclerView works = Screens.view(Screens.fragment(page, PersonPageFragment.class).requireView(), RecyclerView.class);
            Loopers.runUntil(() -> Screens.items(works) == 2);
            for (int i = 0; i < 2; i++) assertTrue(Screens.row(works, i).getHeight() > 0);
            assertFalse(page.getMBinding().tvFollowAction.isFollow());
            page.getMBinding().tvFollowAction.performClick();
            Loopers.runUntil(() -> page.getMBinding().tvFollowAction.isFollow());
            assertTrue(String.valueOf(server.store().get("main/account/follows").getAsJsonObject().get("1002")).contains("1003"));
            // his fans (TA的粉丝): the user who just followed him; his follows (TA的关注), each followed or not by the user
            Screens.tap(page.getMBinding().tvFans);
            RecyclerView hisFans = Screens.next(OtherFollowActivity.class).getMBinding().rvFollowList;
            Loopers.runUntil(() -> Screens.items(hisFans) == 1);
            assertEquals("郑州小李", ((TextView) Screens.row(hisFans, 0).findViewById(R.id.tv_name)).getText().toString());
            Screens.tap(page.getMBinding().tvFollow);
            RecyclerView hisFollows = Screens.next(OtherFollowActivity.class).getMBinding().rvFollowList;
            Loopers.runUntil(() -> Screens.items(hisFollows) == 2);
            assertEquals("本地用户", ((TextView) Screens.row(hisFollows, 0).findViewById(R.id.tv_name)).getText().toString());
            assertEquals("关注", ((TextView) Screens.row(hisFollows, 0).findViewById(R.id.cb_follow)).getText().toString());
            // L4: the introduction, tapped, opens whole on its own page
            page.getMBinding().tvDescription.performClick();
            assertEquals("民生新闻记者", Screens.next(DescriptionActivity.class).getMBinding().tvContent.getText().toString());

            mine.getMBinding().llFollow.performClick();
            MyFollowActivity follows = Screens.next(MyFollowActivity.class);
            RecyclerView followList = userTab(follows).getMBinding().rvFansList;
            Loopers.runUntil(() -> Screens.items(followList) == 1);
            assertEquals("张记者", ((TextView) Screens.row(followList, 0).findViewById(R.id.tv_name)).getText().toString());
        } finally {
            server.store().put("main/account/follows", kept);
        }
    }

    private static UserFollowFragment userTab(MyFollowActivity page) throws Exception {
        Loopers.runUntil(() -> !page.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment f : page.getSupportFragmentManager().getFragments())
            if (f instanceof UserFollowFragment) return (UserFollowFragment) f;
        throw new AssertionError("no user tab");
    }
}
