package qa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.ui.fragment.IndexFragmentNew;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;
import com.fenralia.app.util.DataInvokeUtil;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** A news article the recommended feed links in opens the app's article page: the module reaches it by class name (com.net.DaheImportantNews). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Qa.App.class)
public class LinkedNewsTest {
    @Test
    public void aLinkedArticleOpensItsPage() throws Exception {
        int port = Qa.server().port();
        DataInvokeUtil.initVariable(RuntimeEnvironment.getApplication());
        DataInvokeUtil.ServerURL = "http://127.0.0.1:" + port;
        Qa.signIn("56", "测试用户");
        IndexFragmentNew index = new IndexFragmentNew();
        FragmentActivity host = Qa.host(index);
        RecyclerView list = index.getView().findViewById(R.id.fragment_index_recyclerView);
        Qa.waitFor(host, () -> position(Qa.items(list), "101") >= 0);
        int at = position(Qa.items(list), "101");
        list.scrollToPosition(at);
        Qa.waitFor(host, () -> list.findViewHolderForAdapterPosition(at) != null);
        View row = list.findViewHolderForAdapterPosition(at).itemView;
        assertEquals(true, Qa.texts(row).contains("郑州地铁新线路今日开通"));
        row.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ImageTextDetailActivity.class.getName(), opened.getComponent().getClassName());
        ArticleItem article = opened.getParcelableExtra("data");
        assertEquals(101, article.getId());
        assertEquals("郑州地铁新线路今日开通", article.getTitle());
    }

    private static int position(List<?> items, String articleId) {
        for (int i = 0; i < items.size(); i++) {
            NewsDataBean.PageRecordsBean b = (NewsDataBean.PageRecordsBean) items.get(i);
            if (b.getArticle() != null && articleId.equals(b.getArticle().getArticleId())) return i;
        }
        return -1;
    }
}
