package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;
import com.lanmelor.details.MediaAuthorDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An author's page (lanmelor MediaAuthorDetailActivity): 新闻 → an article by a self-media account → its author row
 * opens the account's page with its name and articles; following it there counts the user among its fans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class AuthorPageTest {
    private static final String TITLE = "郑州地铁新线路今日开通";

    @Test
    public void theAuthorOfAnArticleIsFollowedOnItsPage() throws Exception {
        User.server();
        User.signIn("1002");
        if (User.server.store().get("spider_follows") != null) User.server.store().get("spider_follows").getAsJsonObject().remove("1002");
        Activity home = shell.Fen.start();
        shell.Fen.find(home.getWindow().getDecorView(), "新闻").performClick();
        qa.Qa.waitFor(home, () -> shell.Fen.find(home.getWindow().getDecorView(), TITLE) != null);
        Thread.sleep(1600); // the news list takes one tap in 1.5 s (of the wall clock), a previous test's included
        View title = shell.Fen.find(home.getWindow().getDecorView(), TITLE);
        View row = title;
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        ImageTextDetailActivity article = qa.Qa.next(home, ImageTextDetailActivity.class);

        TextView author = article.findViewById(R.id.spiderAuthor);
        qa.Qa.waitFor(article, () -> "城市观察".contentEquals(author.getText()));
        author.performClick();
        MediaAuthorDetailActivity page = qa.Qa.next(article, MediaAuthorDetailActivity.class);
        TextView follow = page.findViewById(R.id.btn_author_attention);
        qa.Qa.waitFor(page, () -> "城市观察".contentEquals(((TextView) page.findViewById(R.id.tv_author_name)).getText()) && qa.Qa.texts(page).contains(TITLE));
        assertTrue(qa.Qa.texts(page), qa.Qa.texts(page).contains(TITLE));
        assertEquals("关注", follow.getText().toString());
        TextView fans = page.findViewById(R.id.tv_author_fans);
        int before = Integer.parseInt(fans.getText().toString().replace("人关注", ""));

        follow.performClick();
        qa.Qa.waitFor(page, () -> "已关注".contentEquals(follow.getText()));
        assertEquals((before + 1) + "人关注", fans.getText().toString());
        page.finish(); // back through the article page (its finish leaves the event bus, as its pause would)
        article.finish();
    }
}
