package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.fenralia.app.appfactory.activity.collection.UserCollectionListActivity;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.utils.CollectionControllerIjk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.R;

/**
 * My collections (我的 → 我的收藏): an article collected with the article page's collect control is listed, and
 * removing it from the row's menu (删除) takes it off the list and off the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class CollectionTest {

    @Test
    public void aCollectedArticleIsListedAndRemoved() throws Exception {
        User.server();
        // User 1003 must have no other collection, since the list is expected to hold exactly one
        // row.
        User.signIn("1003");
        Activity centre = User.centre();
        ArticleItem article = new ArticleItem();
        article.setId(101);
        article.setType(1);
        article.setTitle("郑州地铁新线路今日开通");
        article.setUrl("https://news.example/a/101");
        CatalogItem catalog = new CatalogItem();
        catalog.setCatid("11");
        catalog.setCatalog_type("1");
        // Collects article 101 in catalog 11 without opening the article page. The toast awaited
        // next is the sign that the server answered.
        new CollectionControllerIjk(centre, catalog, article, null).collection();
        qa.Qa.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        User.tap(centre, "我的收藏");
        UserCollectionListActivity list = qa.Qa.next(centre, UserCollectionListActivity.class);
        ListView rows = list.findViewById(R.id.mCatalogContentItemListView);
        qa.Qa.waitFor(list, () -> rows.getChildCount() == 1);
        assertTrue(qa.Qa.texts(list).contains("郑州地铁新线路今日开通"));

        User.tap(list, "删除");
        qa.Qa.waitFor(list, () -> rows.getChildCount() == 0);
        // Removal must also reach the server: its stored collections are empty afterwards.
        assertEquals(0, User.stored("collections").size());
    }
}
