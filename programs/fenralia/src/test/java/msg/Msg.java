package msg;

import android.app.Activity;

import com.fenralia.app.msg.MessageFrg;
import com.fenralia.app.user.model.UserInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import qa.Qa;

/**
 * The messages tests' way in: a user of the Q&A server signed in with an IM id (the account server gives it as
 * user_chat_id: the user's id), what another user does through the Q&A server's routes, and the home's 消息 tab.
 */
final class Msg {
    /** Signs the user in as Qa.signIn does, the account server and the stored user carrying the user's IM id (and notices id). */
    static void signIn(String userId, String nickname) throws Exception {
        imSignedOut();
        Qa.signIn(userId, nickname);
        for (com.google.gson.JsonElement e : Qa.server().store().get("users").getAsJsonArray())
            if (userId.equals(e.getAsJsonObject().get("userid").getAsString())) {
                e.getAsJsonObject().addProperty("user_chat_id", userId);
                e.getAsJsonObject().addProperty("messageUserId", userId);
            }
        UserInfo.saveUserInfo(new org.json.JSONObject().put("userid", userId).put("nickname", nickname).put("username", nickname)
                .put("token", "token-" + userId).put("user_chat_id", userId).put("messageUserId", userId), RuntimeEnvironment.getApplication());
        com.app.dahelifang.util.AppConfig.userInfo = UserInfo.getUserInfo(RuntimeEnvironment.getApplication());
    }

    /** The IM session of an earlier test (kept by TXImManager for the process) signed out, as the app's sign-out does. */
    static void imSignedOut() {
        com.fenralia.im.sdk.TXImManager.getInstance().loginOut(null);
        shell.Fen.idle(10);
    }

    /** Posts to the Q&A server as another client would, giving the answer's data. */
    static String post(String path, String json) throws Exception {
        JsonObject answer = JsonParser.parseString(Qa.post("/qas/api/" + path, json)).getAsJsonObject();
        if (!"200".equals(answer.get("state").getAsString())) throw new AssertionError(path + ": " + answer);
        com.google.gson.JsonElement data = answer.get("data");
        return data == null || data.isJsonNull() ? null : data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }

    /** The home's 消息 tab tapped: its MessageFrg. */
    static MessageFrg tab(Activity home) throws Exception {
        shell.Fen.find(home.getWindow().getDecorView(), "消息").performClick();
        final MessageFrg[] tab = new MessageFrg[1];
        Qa.waitFor(home, () -> {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments())
                if (f instanceof MessageFrg && !f.isHidden() && f.getView() != null) tab[0] = (MessageFrg) f;
            return tab[0] != null;
        });
        return tab[0];
    }
}
