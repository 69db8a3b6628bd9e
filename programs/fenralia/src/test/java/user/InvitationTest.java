package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.fenralia.app.appfactory.activity.sign.InvitationCodeActivity;
import com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity;
import com.fenralia.app.user.model.UserInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.R;

/**
 * The invitation code: a new mobile signed in from 我的 → 点击登录 becomes an account and is sent on to the
 * invitation-code screen with its token (the screen, as the code has it, finishes at once and goes on to the next
 * page; its form still answers). An empty or unknown code is refused with its message; another user's code is kept
 * as the one who invited the new user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class InvitationTest {

    /** The new account (the id after the highest) and the code kept on it, given back after each test (user.ProfileTest's user 1096 was then this one). */
    @org.junit.Rule
    public final org.junit.rules.TestRule users = qa.Qa.keeps("users");

    @Test
    public void aNewAccountsInvitationCodeIsChecked() throws Exception {
        User.server();
        android.app.Activity centre = User.centre();
        User.tap(centre, "点击登录");
        LoginBySMSActivity login = qa.Qa.next(centre, LoginBySMSActivity.class);
        EditText phone = account(login, EditText.class, 0), code = account(login, EditText.class, 1);
        phone.setText("13700137011");
        account(login, Button.class, 0).performClick();
        qa.Qa.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(User.server.store().get("captchas").getAsJsonObject().get("13700137011").getAsString());
        account(login, Button.class, 1).performClick();
        qa.Qa.waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));

        InvitationCodeActivity invite = qa.Qa.next(login, InvitationCodeActivity.class);
        assertTrue(invite.isFinishing());
        EditText input = invite.findViewById(R.id.ed_fill_in_verification_code);
        Button sure = invite.findViewById(R.id.bt_login);
        sure.performClick();
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());

        input.setText("FL9999");
        sure.performClick();
        qa.Qa.waitFor(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));

        input.setText("FL1002");
        sure.performClick();
        String userid = UserInfo.getUserInfo(invite).getUserid();
        qa.Qa.waitFor(() -> {
            JsonObject u = find(userid);
            return u.has("invited_by");
        });
        assertEquals("1002", find(userid).get("invited_by").getAsString());
    }

    private static JsonObject find(String userid) {
        for (com.google.gson.JsonElement e : User.stored("users"))
            if (e.getAsJsonObject().get("userid").getAsString().equals(userid)) return e.getAsJsonObject();
        throw new AssertionError("no user " + userid);
    }

    private static <T extends android.view.View> T account(android.app.Activity a, Class<T> type, int index) {
        java.util.List<T> found = new java.util.ArrayList<>();
        collect(a.getWindow().getDecorView(), type, found);
        return found.get(index);
    }

    private static <T extends android.view.View> void collect(android.view.View v, Class<T> type, java.util.List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), type, out);
    }
}
