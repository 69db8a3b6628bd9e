/*
 * Checks rules that the app's jobs depend on by calling the helpers directly, not through the
 * screens: how a call URL is signed, equality of news items, how comment and push replies are
 * parsed, and how the list cache drops entries. Each test builds its own input and checks the
 * helper's result.
 */
package galvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import com.galvedex.news.cache.NewsMemeryCache;
import com.galvedex.news.core.ArrayReleasableList;
import com.galvedex.news.core.Parse;
import com.galvedex.news.core.UrlAddr;
import com.galvedex.news.core.push.PushBean;
import com.galvedex.news.model.DiscussBean;
import com.galvedex.news.model.NewsListBean;

import org.junit.Test;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The rules the jobs rest on: the signed calls, how replies and pushes are read, the list cache. */
public class RulesTest extends GalvedexTest {
    @Test
    public void aCallIsSignedOverItsMethodAndItsParametersAsSent() throws Exception {
        Uri call = Uri.parse(UrlAddr.Login("reader", "密码 & more"));
        String params = URLEncoder.encode(call.getQueryParameter("Params"), "utf-8");
        // The signed text is the key, Method and its value, Params and its URL-encoded value, then
        // the key again; e.g. the method part reads Methodset.member.login.
        String signed = "SIGN_KEY" + "Method" + "set.member.login" + "Params" + params + "SIGN_KEY";
        // BigInteger of the digest formatted with %032x gives 32 lowercase hex digits, keeping
        // leading zeros that toString(16) would drop.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes("utf-8"))));
        assertEquals(md5, call.getQueryParameter("Sign"));
        // Once decoded by Uri, the Params value is the plain JSON with the space and ampersand
        // kept.
        assertEquals("{\"username\":\"reader\",\"password\":\"密码 & more\"}", call.getQueryParameter("Params"));
    }

    @Test
    public void thePushConfirmationNamesItsMethod() {
        Uri call = Uri.parse(UrlAddr.ConfirmPush("1", "2"));
        assertEquals("set.mobile.pushmsg", call.getQueryParameter("Method"));
    }

    @Test
    public void newsOfOneIdAreOneItemInAHashedSet() {
        NewsListBean article = new NewsListBean(), photos = new NewsListBean();
        article.setNewsid("101");
        article.setArticletype("1");
        photos.setNewsid("101");
        photos.setArticletype("2");
        // The same news id with different article types counts as one item, so equality and
        // hashing do not tell them apart.
        assertEquals(1, new HashSet<>(Arrays.asList(article, photos)).size());
    }

    @Test
    public void repliesAreJoinedToTheirParentsAndCommentsOfNoArticleAreDropped() {
        // The reply appears before its parent, so joining must happen after all items are read.
        List<DiscussBean> list = Parse.ParseDiscussBean("{\"data\":["
                + "{\"commentid\":\"2\",\"newsid\":\"5\",\"comment\":\"同意\",\"ishot\":false,\"parentcomment\":[\"1\"]},"
                + "{\"commentid\":\"1\",\"newsid\":\"5\",\"comment\":\"好消息\",\"ishot\":false},"
                + "{\"commentid\":\"3\",\"newsid\":\"0\",\"comment\":\"无主\",\"ishot\":false}]}");
        // Comment 3 has news id 0 and is dropped, leaving 2.
        assertEquals(2, list.size());
        assertSame(list.get(1), list.get(0).parentcomment.get(0));
        // An item missing fields makes the whole parse give null rather than a partial list.
        assertNull(Parse.ParseDiscussBean("{\"data\":[{\"commentid\":\"1\",\"newsid\":\"5\"}]}"));
    }

    @Test
    public void aPushNamesItsArticleOnlyInThreeParts() {
        // With three parts the first is the news id and the third the content; with two parts
        // there is no news id and the second part is the content.
        List<PushBean> pushes = Parse.ParsePushList("{\"data\":[{\"id\":\"1\",\"content\":\"102|10|地铁开通\"},"
                + "{\"id\":\"2\",\"content\":\"10|天气转晴\"}]}");
        assertEquals("102", pushes.get(0).getNewsId());
        assertEquals("地铁开通", pushes.get(0).getContent());
        assertNull(pushes.get(1).getNewsId());
        assertEquals("天气转晴", pushes.get(1).getContent());
    }

    @Test
    public void aStartPageOrPushListReplyWithoutDataIsReadAsNone() {
        // An empty data array and a missing data key are both read as null.
        assertNull(Parse.ParseStartPage("{\"data\":[]}"));
        assertNull(Parse.ParsePushList("{\"result\":0}"));
    }

    @Test
    public void theListCacheDropsByPrefixAndLetsChangedListsGo() throws Exception {
        App.server();
        NewsMemeryCache cache = NewsMemeryCache.getInstance();
        for (String key : new String[]{"34-0", "34-1", "3-0"}) {
            ArrayReleasableList<NewsListBean> list = new ArrayReleasableList<>(key);
            list.add(new NewsListBean());
            cache.putFolderContent(key, list);
        }
        // Drops keys 34-0 and 34-1 but keeps 3-0, which does not start with 34.
        cache.clearFolderCache("34");
        assertNull(cache.getFolderContent("34-0"));
        assertNull(cache.getFolderContent("34-1"));
        assertEquals(1, cache.getFolderContent("3-0").size());
        ArrayReleasableList<NewsListBean> changed = new ArrayReleasableList<>("9-0");
        changed.add(new NewsListBean());
        changed.setDirty(true);
        cache.putFolderContent("9-0", changed);
        // a changed list is not handed out: it is dropped as it is taken out, and stays gone
        assertNull(cache.getFolderContent("9-0"));
        changed.setDirty(false);
        assertNull(cache.getFolderContent("9-0"));
    }
}
