package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenralia.app.user.model.UserInfo;
import com.lanmelor.controler.LanmeLorDetailController;
import com.lanmelor.interfaces.IGetSpecialNumberTypeCallback;
import com.lanmelor.interfaces.ILanmeLorAttention;
import com.lanmelor.model.attentionlist.PublicNumber;
import com.lanmelor.model.attentionlist.PublicNumberList;
import com.lanmelor.utils.AccessTokenUtil;
import com.fenralia.app.newsmodule.utils.SpiderFactoryReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscribing to a self-media account as the subscription pages do (LanmeLorDetailController with the account
 * server's access token): an unknown account is refused; a followed account is then in the user's list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = qa.Qa.App.class)
public class SubscriptionTest {

    private static List<String> myAccounts(LanmeLorDetailController c, String accessToken) throws Exception {
        final List<String> names = new ArrayList<>();
        final boolean[] done = new boolean[1];
        c.getMyAttentionPublicNumberList(accessToken, 1, 20, new IGetSpecialNumberTypeCallback<PublicNumberList>() {
            @Override
            public void onRefreshSuccess(PublicNumberList result, Object tag) {
                for (PublicNumber p : result.getData().getMeta()) names.add(p.getUserName());
                done[0] = true;
            }

            @Override
            public void onRefreshFailed(Object tag) {
                throw new AssertionError("list failed");
            }

            @Override
            public void onLoadMoreSuccess(PublicNumberList result, Object tag) {
            }

            @Override
            public void onLoadMoreFailed(Object tag) {
            }
        });
        News.waitFor(() -> done[0]);
        return names;
    }

    @Test
    public void followedAccountIsListed() throws Exception {
        News.server();
        News.signIn("1003");
        UserInfo user = UserInfo.getUserInfo(RuntimeEnvironment.getApplication());
        final String[] token = new String[1];
        AccessTokenUtil.getInstance().getAccessToken(user.getToken(), user.getUserid(), new AccessTokenUtil.Call() {
            @Override
            public void success(SpiderFactoryReceiver data) {
                token[0] = data.access_token;
            }

            @Override
            public void fault(Object obj) {
                token[0] = "";
            }
        });
        News.waitFor(() -> token[0] != null);
        assertTrue("no access token", token[0].length() > 0);

        LanmeLorDetailController c = new LanmeLorDetailController();
        assertTrue(myAccounts(c, token[0]).isEmpty());

        final Object[] answer = new Object[1];
        ILanmeLorAttention back = new ILanmeLorAttention() {
            @Override
            public void updateAttention(boolean hasAttention) {
                answer[0] = hasAttention;
            }

            @Override
            public void updateAttentionError() {
                answer[0] = "error";
            }

            @Override
            public void updateAttentionError(String description) {
                answer[0] = description;
            }
        };
        c.attention(token[0], "999", back);
        News.waitFor(() -> answer[0] != null);
        assertEquals("该账号不存在", answer[0]);

        answer[0] = null;
        c.attention(token[0], "502", back);
        News.waitFor(() -> answer[0] != null);
        assertEquals(Boolean.TRUE, answer[0]);
        List<String> mine = myAccounts(c, token[0]);
        assertEquals(1, mine.size());
        assertEquals("自然笔记", mine.get(0));
    }
}
