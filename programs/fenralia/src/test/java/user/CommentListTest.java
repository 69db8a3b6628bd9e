/*
 * Sends a comment as signed-in user 1001 through CommentPublishInvoker, waits for its callback,
 * then opens 我的评论 from the centre. The list must show the comment's text together with the article
 * title.
 */
package user;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenralia.app.appfactory.activity.collection.UserCommentListActivity;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.utils.CommentPublishInvoker;
import com.fenralia.app.user.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * My comments (我的 → 我的评论): a comment the user sent on an article (the comment popup's CommentPublishInvoker)
 * is listed with the article's title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class CommentListTest {

    @Test
    public void aSentCommentIsInMyComments() throws Exception {
        User.server();
        User.signIn("1001");
        Activity centre = User.centre();
        UserInfo user = UserInfo.getUserInfo(centre);
        ArticleItem article = new ArticleItem();
        article.setId(101);
        // A one-slot array lets the anonymous callback hand its result out. Both success and fault
        // fill it, so the wait below ends either way and this step does not check which one
        // happened.
        final Object[] sent = new Object[1];
        new CommentPublishInvoker(new DataInvokeCallBack<BaseMessageReciver>() {
            @Override
            public void success(BaseMessageReciver data) {
                sent[0] = data;
            }

            @Override
            public void fault(Object data) {
                sent[0] = data;
            }
        }).publishComment(1, user.getAvatar(), user.getNickname(), article, user.getUserid(), "地铁开通出行方便多了", 0, centre);
        qa.Qa.waitFor(() -> sent[0] != null);

        User.tap(centre, "我的评论");
        UserCommentListActivity mine = qa.Qa.next(centre, UserCommentListActivity.class);
        // The article sent here carries only id 101, so the title checked after this wait can only
        // come from the server's data for that article.
        qa.Qa.waitFor(mine, () -> qa.Qa.texts(mine).contains("地铁开通出行方便多了"));
        assertTrue(qa.Qa.texts(mine).contains("郑州地铁新线路今日开通"));
    }
}
