package msg;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import qa.Qa;
import shell.Fen;

/**
 * The notices list (msg/MyMsgNoteFragment): a channel of type 51 (ModuleReferenceConfig) in the server's channel list opens
 * it in the 新闻 tab; the stand-in data names none, so each test's server configures one and takes it off after.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class NoticesTest {
    JsonObject channel;

    @Before
    public void noticesChannel() throws Exception {
        channel = JsonParser.parseString("{\"id\": \"17\", \"parent_id\": \"1\", \"name\": \"通知\", \"catalog_type\": \"51\"}").getAsJsonObject();
        Qa.server().store().get("navigates").getAsJsonArray().add(channel);
    }

    @After
    public void noChannel() throws Exception {
        Qa.server().store().get("navigates").getAsJsonArray().remove(channel);
    }

    static Activity notices() throws Exception {
        Activity home = Fen.start();
        Fen.find(home.getWindow().getDecorView(), "新闻").performClick();
        Qa.waitFor(home, () -> Fen.find(home.getWindow().getDecorView(), "通知") != null);
        Fen.find(home.getWindow().getDecorView(), "通知").performClick();
        return home;
    }

    @Test
    public void theUsersNoticesAreListedAndOneTappedIsRead() throws Exception {
        Msg.signIn("71", "通知用户");
        JsonObject notice = JsonParser.parseString("{\"msg_id\": \"9001\", \"user_id\": \"71\", \"message_title\": \"审核通知\","
                + " \"message_content\": \"您的提问已通过审核\", \"create_time_format\": \"12-14 10:00\", \"is_read\": 0}").getAsJsonObject();
        if (Qa.server().store().get("messages") == null) Qa.server().store().put("messages", new JsonArray());
        Qa.server().store().get("messages").getAsJsonArray().add(notice);

        Activity home = notices();
        Qa.waitFor(home, () -> Qa.texts(home).contains("您的提问已通过审核"));
        ((android.view.View) Fen.find(home.getWindow().getDecorView(), "审核通知").getParent()).performClick();
        Qa.waitFor(home, () -> notice.get("is_read").getAsInt() == 1);
    }

    /** A read notice tapped opens to its whole text. */
    @Test
    public void aReadNoticeTappedShowsItsWholeText() throws Exception {
        Msg.signIn("72", "通知用户");
        JsonObject notice = JsonParser.parseString("{\"msg_id\": \"9002\", \"user_id\": \"72\", \"message_title\": \"系统通知\","
                + " \"message_content\": \"系统将于今晚升级\", \"create_time_format\": \"12-15 09:00\", \"is_read\": 1}").getAsJsonObject();
        if (Qa.server().store().get("messages") == null) Qa.server().store().put("messages", new JsonArray());
        Qa.server().store().get("messages").getAsJsonArray().add(notice);
        try {
            Activity home = notices();
            Qa.waitFor(home, () -> Qa.texts(home).contains("系统将于今晚升级"));
            ((android.view.View) Fen.find(home.getWindow().getDecorView(), "系统通知").getParent()).performClick();
            Qa.waitFor(home, () -> ((android.widget.TextView) Fen.find(home.getWindow().getDecorView(), "系统将于今晚升级")).getMaxLines() == Integer.MAX_VALUE);
        } finally {
            Qa.server().store().get("messages").getAsJsonArray().remove(notice);
        }
    }

    @Test
    public void signedOutTheChannelAsksForTheSignIn() throws Exception {
        Msg.imSignedOut();
        Qa.signOut();
        Activity home = Fen.start();
        Fen.find(home.getWindow().getDecorView(), "新闻").performClick();
        Qa.waitFor(home, () -> Fen.find(home.getWindow().getDecorView(), "通知") != null);
        // An earlier test's user answer still on its way (the start's sign-in refresh) saves its user: the server answers
        // in order, so it is in once the channels are; signed out again after it.
        Qa.signOut();
        Fen.find(home.getWindow().getDecorView(), "通知").performClick();
        Qa.waitFor(home, () -> Qa.texts(home).contains("登录后才能查看消息"));
    }
}
