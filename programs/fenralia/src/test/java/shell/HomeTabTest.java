package shell;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.ui.fragment.IndexFragmentNew;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import qa.Qa;

/** The home's tab bar: tapping the tab that is already shown (首页) refreshes the page its pager shows; the home bar's avatar opens the user centre. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class HomeTabTest {
    /** The question posted for the refresh, given back after the test: the other tests read the 推荐 feed's first page. */
    @org.junit.Rule
    public final org.junit.rules.TestRule asked = Qa.keeps("qa/questions");

    @Test
    public void tappingTheShownHomeTabAgainRefreshesItsPage() throws Exception {
        Activity home = Fen.start();
        Fragment index = Qa.page(home, "推荐", IndexFragmentNew.class);
        Qa.waitFor(home, () -> !Qa.items(index.getView().findViewById(R.id.fragment_index_recyclerView)).isEmpty());
        Qa.post("/qas/api/question/save", "{\"questionTitle\":\"郑东新区的灯光秀几点开始？\",\"questionContent\":\"\",\"userId\":\"58\"}");
        Fen.find(home.getWindow().getDecorView(), "首页").performClick();
        Qa.waitFor(home, () -> {
            List<?> shown = Qa.items(index.getView().findViewById(R.id.fragment_index_recyclerView));
            return !shown.isEmpty() && "郑东新区的灯光秀几点开始？".equals(((NewsDataBean.PageRecordsBean) shown.get(0)).getQuestionTitle());
        });
    }

    /** The home bar's avatar opens the user centre as a screen of its own (UserCeneterHomeActivity): the signed-in user's name and rows. */
    @Test
    public void theAvatarOpensTheUserCentre() throws Exception {
        Activity home = Fen.start();
        Qa.signIn("56", "测试用户");
        home.findViewById(R.id.user_icon).performClick();
        Activity centre = Qa.next(home, com.fenralia.app.appfactory.activity.UserCeneterHomeActivity.class);
        Qa.waitFor(centre, () -> Qa.texts(centre).contains("测试用户"));
        org.junit.Assert.assertTrue(Qa.texts(centre), Qa.texts(centre).contains("编辑资料") && Qa.texts(centre).contains("账号设置"));
    }
}
