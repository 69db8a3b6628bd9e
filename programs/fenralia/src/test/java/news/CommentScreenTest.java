package news;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.CommentActivity;
import com.fenralia.app.newsmodule.fragment.comment.NewsCommentFragment;
import com.fenralia.app.newsmodule.view.CommentPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The full-screen comment screen (CommentActivity with NewsCommentFragment): "写评论" opens the comment popup;
 * a comment sent from it is then listed on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = qa.Qa.App.class)
public class CommentScreenTest {

    @Test
    public void commentSentFromTheScreenIsListed() throws Exception {
        News.server();
        News.signIn("1001");
        ArticleItem article = new ArticleItem();
        article.setId(102);
        article.setTitle("黄河湿地迎来首批越冬候鸟");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("data", article).putExtra("type", 1);
        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class, i).setup().get();
        News.waitFor(() -> true);
        Fragment f = screen.getSupportFragmentManager().findFragmentById(R.id.commentContent);
        assertTrue(String.valueOf(f), f instanceof NewsCommentFragment);

        screen.findViewById(R.id.lemesaylinly).performClick();
        java.lang.reflect.Field popupField = NewsCommentFragment.class.getDeclaredField("commentDialogFram");
        popupField.setAccessible(true);
        CommentPopupWindow popup = (CommentPopupWindow) popupField.get(f);
        EditText input = popup.commentInputText;
        input.setText("候鸟越来越多了");
        TextView send = popup.writeComment;
        send.performClick();
        News.waitFor(() -> qa.Qa.texts(screen).contains("候鸟越来越多了"));
        assertTrue(qa.Qa.texts(screen).contains("河南网友"));
    }
}
