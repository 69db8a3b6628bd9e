package account;

import android.app.Instrumentation;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnenor.module_main.activity.CreativeCenterActivity;
import com.ralnenor.module_main.fragment.MineLeaderMessageFragment;
import com.ralnenor.module_main.fragment.MineLikeFeedFragment;
import com.ralnenor.module_main.model.HomeNewsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import news.Home;

/** G10 the news I liked (赞过) and collected (收藏), in the creator centre's tabs (我的 → 创作中心). */
@RunWith(RobolectricTestRunner.class)
public class LikesTest {
    @Test
    public void likedAndCollectedNewsAreListed() throws Exception {
        Accounts.signIn(Accounts.CREATOR);
        Screens.mineTab().getMBinding().createLayout.performClick();
        CreativeCenterActivity centre = Screens.next(CreativeCenterActivity.class);
        centre.getMBinding().viewPager.setCurrentItem(2);
        Loopers.runUntil(() -> titles(centre).contains("推荐二：地铁新线路试运营"));
        centre.getMBinding().viewPager.setCurrentItem(3);
        Loopers.runUntil(() -> titles(centre).contains("推荐五：公园花展本周开放"));
        // made anew by the system from its saved state (as after the app was ended in the background)
        Bundle state = new Bundle();
        new Instrumentation().callActivityOnSaveInstanceState(centre, state);
        CreativeCenterActivity again = Robolectric.buildActivity(CreativeCenterActivity.class, centre.getIntent()).setup(state).get();
        Loopers.runUntil(() -> titles(again).contains("推荐五：公园花展本周开放"));
    }

    /**
     * G10 the list of the leader messages I collected (收藏 → 留言), made anew by the system from its saved state (as
     * after the app was ended in the background), lists them again.
     */
    @Test
    public void collectedMessagesAreListedWhenTheirListIsMadeAnew() throws Exception {
        Accounts.signIn(Accounts.CREATOR);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineLeaderMessageFragment(16388)).commitNow();
        Loopers.runUntil(() -> shows(host.get(), "公交站台缺少遮阳棚"));
        Bundle state = new Bundle();
        host.saveInstanceState(state);
        AppCompatActivity again = Robolectric.buildActivity(AppCompatActivity.class).setup(state).get();
        Loopers.runUntil(() -> shows(again, "公交站台缺少遮阳棚"));
    }

    /** Whether a leader message list of the screen shows a row with that text. */
    private static boolean shows(AppCompatActivity screen, String text) {
        for (MineLeaderMessageFragment list : Screens.fragments(screen, MineLeaderMessageFragment.class))
            if (list.getView() != null && Home.shownRow(list.getMBinding().rv, text) != null) return true;
        return false;
    }

    /** The titles the likes and collections lists show. */
    private static List<String> titles(CreativeCenterActivity centre) {
        List<String> titles = new ArrayList<>();
        for (MineLikeFeedFragment list : Screens.fragments(centre, MineLikeFeedFragment.class))
            if (list.getView() != null && list.getMBinding().rv.getAdapter() instanceof BaseQuickAdapter)
                for (Object news : ((BaseQuickAdapter<?, ?>) list.getMBinding().rv.getAdapter()).getData())
                    if (news instanceof HomeNewsBean) titles.add(((HomeNewsBean) news).getN_title());
        return titles;
    }
}
