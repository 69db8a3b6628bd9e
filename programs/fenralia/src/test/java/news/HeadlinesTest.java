package news;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;
import com.fenralia.app.newsmodule.fragment.ImportantNewsFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The headlines (首页 → 要闻, HomeFrg's ImportantNewsFragment on its channel 1094): the pinned items the Q&A server
 * recommends (a question opens its page) over the channel's articles (a row opens the article page, the app's name as the
 * author of an article without a self-media author). The stand-in data
 * has no article in channel 1094: the test puts one there for its run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class HeadlinesTest {
    private static final String TITLE = "要闻：郑州至济南高铁全线贯通";

    @After
    public void takeTheArticleOff() {
        java.util.Iterator<JsonElement> all = News.server.store().get("news/articles").getAsJsonArray().iterator();
        while (all.hasNext()) if (TITLE.equals(all.next().getAsJsonObject().get("title").getAsString())) all.remove();
    }

    @Test
    public void theHeadlinesShowThePinnedItemsOverTheChannelsArticles() throws Exception {
        News.server();
        JsonObject article = News.article("102").deepCopy();
        article.addProperty("id", 1941);
        article.addProperty("catid", ImportantNewsFragment.channelId);
        article.addProperty("catalogId", Integer.parseInt(ImportantNewsFragment.channelId));
        article.addProperty("title", TITLE);
        article.addProperty("content", "<p>全线贯通，今日起试运行。</p>");
        article.remove("spider_user");
        News.server.store().get("news/articles").getAsJsonArray().add(article);

        Activity home = shell.Fen.start();
        ImportantNewsFragment headlines = qa.Qa.page(home, "要闻", ImportantNewsFragment.class);
        qa.Qa.waitFor(home, () -> News.row(home, TITLE) != null && pinned(headlines) != null && pinned(headlines).getChildCount() == 2);
        pinned(headlines).getChildAt(0).performClick();
        Intent question = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), question.getComponent().getClassName());

        ImageTextDetailActivity page = News.open(home, TITLE, ImageTextDetailActivity.class);
        android.widget.TextView author = page.findViewById(R.id.spiderAuthor);
        // The author row is filled once the article's detail is read.
        qa.Qa.waitFor(page, () -> qa.Qa.texts(page).contains(TITLE) && author.getText().length() > 0);
        // No self-media author: the app's name stands as the author.
        assertEquals("fenralia", author.getText().toString());
    }

    /** The pinned items' list, once shown at the head of the channel's list. */
    private static android.view.ViewGroup pinned(ImportantNewsFragment headlines) {
        android.view.View v = headlines.getView().findViewById(R.id.top_news_list);
        return v != null && v.isShown() ? (android.view.ViewGroup) v : null;
    }
}
