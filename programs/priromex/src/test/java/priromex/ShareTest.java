/*
 * Opens an article through ArticleTest.openArticle and taps its share button. On the share screen
 * it copies the link and checks the toast and the system clipboard.
 */
package priromex;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.news.NewsDescActivity;
import cn.priromex.tool.ShareUtilsActivity;

/** Sharing an article from its share button: its link copied for pasting. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void copyingTheArticlesLink() throws Exception {
        NewsDescActivity desc = ArticleTest.openArticle();
        App.click(desc.getWindow().getDecorView(), R.id.ivBottomShare);
        ShareUtilsActivity share = App.next(desc, ShareUtilsActivity.class);
        View root = share.getWindow().getDecorView();
        // The clipboard is read from the share screen's context after the copy toast is confirmed.
        App.click(root, R.id.ivShareLink);
        assertEquals("已复制到剪贴板", App.toast());
        ClipboardManager clip = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected link carries article id 101 in both the path and the query, along with c=6.
        assertEquals("http://www.newsapp.example/news/101.html?id=101&c=6", clip.getText().toString());
    }
}
