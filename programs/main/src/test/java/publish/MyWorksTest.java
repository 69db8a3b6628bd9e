package publish;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_community.fragment.ArticleFragment;
import com.ralnenor.module_community.fragment.CommunityMineFragment;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.CreativeCenterActivity;
import com.ralnenor.module_main.fragment.MinePublishFeedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Loopers;
import news.Home;

import static org.robolectric.Shadows.shadowOf;

/** E7 my published works: 我的 → 创作中心 → 资讯 → 已发布 lists the creator's articles from the server. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {
    @Test
    public void publishedWorksAreListed() throws Exception {
        MainActivity main = Home.main("creator-user-token");
        main.getMBinding().rbMine.setChecked(true);
        Loopers.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_mine) != null);
        CommunityMineFragment mine = (CommunityMineFragment) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_mine);
        Home.pause();
        mine.getMBinding().createLayout.performClick();
        CreativeCenterActivity centre = Robolectric.buildActivity(CreativeCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        Loopers.runUntil(() -> child(centre.getSupportFragmentManager().getFragments(), ArticleFragment.class) != null);
        ArticleFragment articles = child(centre.getSupportFragmentManager().getFragments(), ArticleFragment.class);
        Loopers.runUntil(() -> child(articles.getChildFragmentManager().getFragments(), MinePublishFeedFragment.class) != null);
        Fragment published = child(articles.getChildFragmentManager().getFragments(), MinePublishFeedFragment.class);
        Home.row((RecyclerView) published.getView().findViewById(R.id.rv), "我的第一篇：城市里的小事");
    }

    private static <T> T child(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) if (type.isInstance(f) && f.getView() != null && f.isResumed()) return type.cast(f);
        return null;
    }
}
