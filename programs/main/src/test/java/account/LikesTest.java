package account;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnenor.module_main.activity.CreativeCenterActivity;
import com.ralnenor.module_main.fragment.MineLikeFeedFragment;
import com.ralnenor.module_main.model.HomeNewsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;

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
