/*
 * Taps a linked news item in the recommended feed and checks the intent the home screen starts.
 * The intent must name the article page class and carry an ArticleItem under "data" with id 101
 * and the tapped title. The intent is read from Robolectric's record of started activities, so the
 * article page itself is never created.
 */
package qa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.dahelifang.ui.fragment.IndexFragmentNew;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A news article the recommended feed links in opens the app's article page: the module reaches it by class name (com.net.DaheImportantNews). */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class LinkedNewsTest {
    @Test
    public void aLinkedArticleOpensItsPage() throws Exception {
        Qa.signIn("56", "测试用户");
        Activity home = Qa.home();
        IndexFragmentNew index = Qa.page(home, "推荐", IndexFragmentNew.class);
        Qa.tap(home, index.getView().findViewById(R.id.fragment_index_recyclerView), "郑州地铁新线路今日开通");
        // The tap must have queued this intent as the home's next started activity.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageTextDetailActivity.class.getName(), opened.getComponent().getClassName());
        ArticleItem article = opened.getParcelableExtra("data");
        assertEquals(101, article.getId());
        assertEquals("郑州地铁新线路今日开通", article.getTitle());
    }
}
