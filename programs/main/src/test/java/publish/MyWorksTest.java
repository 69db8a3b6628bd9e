/*
 * Opens the creator centre's 资讯 page as the signed-in creator and checks its lists against the
 * server's stored manuscripts. One test finds a published article on the first tab. The other
 * opens the 未通过 tab, edits the refused manuscript, then deletes it, checking the list and the
 * stored array. The centre() and articles() helpers share the navigation; child() picks a fragment
 * only once it is resumed and has a view.
 */
package publish;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnenor.module_community.fragment.ArticleFragment;
import com.ralnenor.module_community.fragment.CommunityMineFragment;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.CreativeCenterActivity;
import com.ralnenor.module_main.activity.PublishActivityNew;
import com.ralnenor.module_main.fragment.MinePublishFeedFragment;
import com.ralnenor.module_main.manager.LoginInfoManagerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;
import news.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * E7 my published works: 我的 → 创作中心 → 资讯 → 已发布 lists the creator's articles from the server; 未通过 lists his
 * refused manuscript, whose 修改 opens it in the editor and whose 删除 takes it off the list and the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {
    /**
     * The title of the refused manuscript; it labels the row and must reach the editor's title
     * field unchanged.
     */
    private static final String REFUSED = "我的第二篇：夜市里的烟火气";

    @Test
    public void publishedWorksAreListed() throws Exception {
        ArticleFragment articles = articles(centre());
        // Child fragments of the 资讯 page attach asynchronously; child() returns null until one is
        // resumed with a view, which keeps the wait going.
        Loopers.runUntil(() -> child(articles.getChildFragmentManager().getFragments(), MinePublishFeedFragment.class) != null);
        Fragment published = child(articles.getChildFragmentManager().getFragments(), MinePublishFeedFragment.class);
        Home.row((RecyclerView) published.getView().findViewById(R.id.rv), "我的第一篇：城市里的小事");
    }

    @Test
    public void refusedWorkIsEditedAndDeleted() throws Exception {
        JsonObject manuscripts = LocalServer.pointAppAtServer().store().get("main/news/manuscripts").getAsJsonObject();
        // A deep copy is put back in the finally block, so the deletion never leaks into other
        // tests, even when an assertion fails.
        JsonObject kept = manuscripts.deepCopy();
        try {
            CreativeCenterActivity centre = centre();
            ArticleFragment articles = articles(centre);
            // Index 2 is 未通过, going by the tab order 已发布, 审核中, 未通过, 仅我可见.
            articles.getMBinding().viewPager.setCurrentItem(2);
            Loopers.runUntil(() -> articles.getRadioArticleFragment().get(2).getView() != null);
            RecyclerView list = articles.getRadioArticleFragment().get(2).getView().findViewById(R.id.rv);
            // Tapping a refused row opens a dialog whose rv_list holds actions such as 修改 and 删除.
            Home.row(list, REFUSED).performClick();
            Home.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), "修改").performClick();
            Intent[] open = {null};
            // the centre asks for the location permission first; the editor is the next screen it opens
            Loopers.runUntil(() -> (open[0] = shadowOf(centre).getNextStartedActivity()) != null && open[0].getComponent() != null);
            PublishActivityNew editor = Robolectric.buildActivity(PublishActivityNew.class, open[0]).setup().get();
            assertEquals(REFUSED, ((EditText) editor.findViewById(R.id.edit_name)).getText().toString());

            // Lets the editor's start settle before the same row is tapped again for deletion.
            Home.pause();
            Home.row(list, REFUSED).performClick();
            Home.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), "删除").performClick();
            // Waits until no laid-out row in the list shows the refused title.
            Loopers.runUntil(() -> !Home.showsLaidOut(list, REFUSED));
            // Reads the manuscripts object fetched at the start; its array under key 1002 must be
            // empty after the delete.
            assertEquals(0, manuscripts.getAsJsonArray("1002").size());
        } finally {
            LocalServer.pointAppAtServer().store().put("main/news/manuscripts", kept);
        }
    }

    /** 我的 → 创作中心, signed in as the creator. */
    private static CreativeCenterActivity centre() throws Exception {
        // The creator token is used so the centre has works to list.
        MainActivity main = Home.main("creator-user-token");
        Loopers.runUntil(() -> "郑州小李".equals(LoginInfoManagerKt.getUserInfo().getU_nickname()));
        main.getMBinding().rbMine.setChecked(true);
        Loopers.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_mine) != null);
        CommunityMineFragment mine = (CommunityMineFragment) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_mine);
        Home.pause();
        mine.getMBinding().createLayout.performClick();
        // The centre is built from the intent that the click on createLayout started.
        return Robolectric.buildActivity(CreativeCenterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The centre's 资讯 page (its tabs 已发布, 审核中, 未通过, 仅我可见). */
    private static ArticleFragment articles(CreativeCenterActivity centre) throws Exception {
        Loopers.runUntil(() -> child(centre.getSupportFragmentManager().getFragments(), ArticleFragment.class) != null);
        return child(centre.getSupportFragmentManager().getFragments(), ArticleFragment.class);
    }

    /**
     * Returns the first fragment of the given type that has a view and is resumed, or null when
     * none qualifies. Returning null lets callers use it directly as a wait condition. For
     * example, a fragment that is added but not yet resumed is skipped.
     */
    private static <T> T child(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) if (type.isInstance(f) && f.getView() != null && f.isResumed()) return type.cast(f);
        return null;
    }
}
