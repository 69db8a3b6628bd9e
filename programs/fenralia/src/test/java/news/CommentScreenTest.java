package news;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.CommentActivity;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;
import com.fenralia.app.newsmodule.fragment.comment.NewsCommentFragment;
import com.fenralia.app.newsmodule.view.CommentPopupWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Commenting on an article from the start: 新闻 → an article open to comments (isComment 1) → the bottom bar's comment
 * button opens the full-screen comment screen (CommentActivity → NewsCommentFragment); "写评论" opens the comment
 * popup, and a comment sent from it is then listed on the screen with the user's name; a reply to it (回复) is listed
 * under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class CommentScreenTest {
    /** The comment and its reply, given back after the test (the article's comment screen starts with 暂无评论). */
    @org.junit.Rule
    public final org.junit.rules.TestRule commented = qa.Qa.keeps("news_comments");

    @After
    public void barOff() {
        News.barOff();
    }

    @Test
    public void commentSentFromTheArticlesCommentScreenIsListed() throws Exception {
        News.server();
        News.signIn("1001");
        Activity home = News.newsTabWithTheBar("102");
        shell.Fen.find(home.getWindow().getDecorView(), "要闻").performClick();
        qa.Qa.waitFor(home, () -> News.row(home, "黄河湿地迎来首批越冬候鸟") != null);
        ImageTextDetailActivity article = News.open(home, "黄河湿地迎来首批越冬候鸟", ImageTextDetailActivity.class);
        qa.Qa.waitFor(article, () -> article.findViewById(R.id.commentBadgeView).isShown());

        article.findViewById(R.id.commentBadgeView).performClick();
        CommentActivity screen = qa.Qa.next(article, CommentActivity.class);
        Fragment f = screen.getSupportFragmentManager().findFragmentById(R.id.commentContent);
        assertTrue(String.valueOf(f), f instanceof NewsCommentFragment);
        // the screen's first list (its own call) is in before the comment is sent: its page 1 replaces the list, so a
        // first answer coming after the comment's refresh would list the article without the comment
        android.widget.TextView tips = f.getView().findViewById(R.id.emptyTipsText);
        qa.Qa.waitFor(screen, () -> "暂无评论".equals(tips.getText().toString()));
        screen.findViewById(R.id.lemesaylinly).performClick();
        java.lang.reflect.Field popupField = NewsCommentFragment.class.getDeclaredField("commentDialogFram");
        popupField.setAccessible(true);
        CommentPopupWindow popup = (CommentPopupWindow) popupField.get(f);
        EditText input = popup.commentInputText;
        input.setText("候鸟越来越多了");
        popup.writeComment.performClick();
        qa.Qa.waitFor(screen, () -> qa.Qa.texts(screen).contains("候鸟越来越多了"));
        assertTrue(qa.Qa.texts(screen), qa.Qa.texts(screen).contains("河南网友"));

        // 回复 on the comment: the popup answers it, and the reply is listed under it
        News.row(screen, "候鸟越来越多了").findViewById(R.id.comment_item_reply).performClick();
        popup.commentInputText.setText("第一批是灰鹤");
        popup.writeComment.performClick();
        qa.Qa.waitFor(screen, () -> qa.Qa.texts(screen).contains("河南网友: 第一批是灰鹤"));
    }
}
