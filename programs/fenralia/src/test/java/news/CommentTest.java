/*
 * Sends comments for article 103 through CommentPublishInvoker and reads them back through
 * CommentListDataInvoker, each with an anonymous DataInvokeCallBack. Calls are asynchronous, so
 * publish() waits on the shared answer slot, which back() clears before each call and either
 * callback fills. The order matters: the signed-out and empty-text refusals come before
 * News.signIn, and the accepted comment is sent before the list is read.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.model.CommentListDataReciver;
import com.fenralia.app.newsmodule.model.NewsCommentItem;
import com.fenralia.app.newsmodule.utils.CommentListDataInvoker;
import com.fenralia.app.newsmodule.utils.CommentPublishInvoker;
import com.fenralia.app.user.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An article's comments as the comment screen sends and lists them (CommentPublishInvoker, the comment popup's
 * call; CommentListDataInvoker, the list's): a signed-out user and an empty text are refused with the server's
 * messages; a signed-in user's comment is then listed first, with their name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = qa.Qa.App.class)
public class CommentTest {
    /** The comment and the article's comment count, given back after the test. */
    @org.junit.Rule
    public final org.junit.rules.TestRule commented = qa.Qa.keeps("news_comments", "news/articles");

    /**
     * A one-element array so the anonymous callbacks can write the latest answer: a
     * BaseMessageReciver on success, a String on fault.
     */
    private final Object[] answer = new Object[1];

    private DataInvokeCallBack<BaseMessageReciver> back() {
        answer[0] = null;
        return new DataInvokeCallBack<BaseMessageReciver>() {
            @Override
            public void success(BaseMessageReciver data) {
                answer[0] = data;
            }

            @Override
            public void fault(Object data) {
                // A refusal carrying a BaseMessageReciver is reduced to its message, so assertions
                // compare the server's text; any other fault becomes "fault " plus the data, which
                // matches none of the expected messages.
                answer[0] = data instanceof BaseMessageReciver ? ((BaseMessageReciver) data).message : "fault " + data;
            }
        };
    }

    /**
     * The author's avatar, nickname and id are read from the stored UserInfo at each call, so a
     * call after News.signIn sends the signed-in user.
     */
    private void publish(ArticleItem article, String text) throws Exception {
        UserInfo user = UserInfo.getUserInfo(RuntimeEnvironment.getApplication());
        new CommentPublishInvoker(back()).publishComment(1, user.getAvatar(), user.getNickname(), article, user.getUserid(), text, 0,
                RuntimeEnvironment.getApplication());
        News.waitFor(() -> answer[0] != null);
    }

    @Test
    public void postedCommentIsListed() throws Exception {
        News.server();
        ArticleItem article = new ArticleItem();
        article.setId(103);

        publish(article, "供暖提前真好");
        assertEquals("请先登录", answer[0]);

        News.signIn("1002");
        // Whitespace-only text is expected to be refused like an empty one.
        publish(article, "   ");
        assertEquals("评论内容不能为空", answer[0]);

        publish(article, "供暖提前真好");
        assertTrue(String.valueOf(answer[0]), answer[0] instanceof BaseMessageReciver);

        final CommentListDataReciver[] list = new CommentListDataReciver[1];
        new CommentListDataInvoker(new DataInvokeCallBack<CommentListDataReciver>() {
            @Override
            public void success(CommentListDataReciver data) {
                list[0] = data;
            }

            @Override
            public void fault(Object data) {
                throw new AssertionError("list failed: " + data);
            }
        }).getCommentList(1, "103", 1, "1002");
        News.waitFor(() -> list[0] != null);
        // The comment just posted is expected at index 0 of the list, carrying the nickname of
        // user 1002.
        assertFalse(list[0].commentList.isEmpty());
        NewsCommentItem first = list[0].commentList.get(0);
        assertEquals("供暖提前真好", first.getContent());
        assertEquals("郑州读者", first.getNickname());
    }
}
