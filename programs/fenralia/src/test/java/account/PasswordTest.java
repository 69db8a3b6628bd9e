/*
 * Drives password sign-in on LoginByPasswordActivity against the test server, using an account for
 * 13900139000 that the server already holds. After three refusals in a row, the next try with the
 * right password opens AuthenticationActivity for a result instead of signing in. The test opens
 * that screen from the captured intent, reads the picture code the server keeps in
 * picture_captchas, and passes the result back to the login screen by hand. places checks that the
 * 验证码登录 text shows at one screen position only.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenralia.app.appfactory.activity.sign.AuthenticationActivity;
import com.fenralia.app.appfactory.activity.sign.LoginByPasswordActivity;
import com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity;
import com.fenralia.app.user.model.UserInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.R;
import qa.Qa;
import shell.Fen;

/**
 * Signing in with the password (我的 → 点击登录 → 密码登录, which offers 验证码登录 in one place, its top bar; the mobile and
 * password RSA-encrypted for the account server):
 * a short password gets the screen's message, a wrong one the server's refusal; after three refusals the next try asks
 * for the picture code first (AuthenticationActivity: a wrong code refused, the right one goes on to the sign-in). The
 * forgotten password is ForgottenPasswordTest's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class PasswordTest {

    /**
     * Public so other tests can reuse it; it fills both fields by id and taps sign in, leaving the
     * outcome to toasts or started activities.
     */
    public static void signIn(LoginByPasswordActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_login_phone_number)).setText(mobile);
        ((EditText) login.findViewById(R.id.ed_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    /** Where the shown views with the text are on the screen. */
    static java.util.Set<String> places(View v, String text, java.util.Set<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so the walk stops there.
        if (v.getVisibility() != View.VISIBLE) return out;
        // contentEquals compares characters with any CharSequence, so styled text still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            // Positions go into a set as x,y strings, so several matching views at the same spot
            // count once.
            out.add(at[0] + "," + at[1]);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) places(((ViewGroup) v).getChildAt(i), text, out);
        return out;
    }

    @Test
    public void passwordSignIn() throws Exception {
        Activity home = Fen.start();
        Fen.find(home.getWindow().getDecorView(), "我的").performClick();
        Fen.idle(500);
        Fen.find(home.getWindow().getDecorView(), "点击登录").performClick();
        LoginBySMSActivity sms = Qa.next(home, LoginBySMSActivity.class);
        Fen.find(sms.getWindow().getDecorView(), "密码登录").performClick();
        LoginByPasswordActivity login = Qa.next(sms, LoginByPasswordActivity.class);
        Fen.idle(10);
        // After the short idle, layout has given positions, and exactly one distinct position must
        // show the switch to SMS sign-in.
        assertEquals(1, places(login.getWindow().getDecorView(), "验证码登录", new java.util.HashSet<>()).size());

        // A three-character password is refused on the screen before any request.
        signIn(login, "13900139000", "123");
        assertEquals("请输入正确的手机号和至少6位的密码", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            // Cleared each round so that waitForToast sees this try's 登录失败 and not the previous
            // one.
            ShadowToast.reset();
            signIn(login, "13900139000", "wrong-password");
            Account.waitForToast("登录失败");
        }
        assertFalse(UserInfo.isLogin(login));

        // The fourth try uses the right password, but the screen now asks for the picture code
        // first.
        signIn(login, "13900139000", "abc123456");
        // The screen started AuthenticationActivity for a result, and the intent is kept so the
        // result can be matched to it later.
        Intent asked = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(AuthenticationActivity.class.getName(), asked.getComponent().getClassName());
        AuthenticationActivity picture = Qa.open(AuthenticationActivity.class, asked);
        // Waits until the screen has fetched a picture code, which the server records in
        // picture_captchas.
        Qa.waitFor(() -> Qa.server().store().get("picture_captchas") != null && Qa.server().store().get("picture_captchas").getAsJsonObject().size() > 0);
        // Takes the value of the first stored picture code; the key is not needed.
        String code = Qa.server().store().get("picture_captchas").getAsJsonObject().entrySet().iterator().next().getValue().getAsString();
        EditText typed = picture.findViewById(R.id.et_verification_code_number);
        // A four-character code that differs from the real one: 1234, or 4321 if 1234 is the code.
        typed.setText(code.equals("1234") ? "4321" : "1234");
        picture.findViewById(R.id.bt_login).performClick();
        Account.waitForToast("验证码错误");
        // A wrong picture code leaves the screen open for another try.
        assertFalse(picture.isFinishing());
        // Asks for a new picture; the code is read from the store again afterwards instead of
        // reusing the old value.
        picture.findViewById(R.id.tv_change_verification_code).performClick();
        Qa.waitFor(() -> Qa.server().store().get("picture_captchas").getAsJsonObject().size() > 0);
        typed.setText(Qa.server().store().get("picture_captchas").getAsJsonObject().entrySet().iterator().next().getValue().getAsString());
        picture.findViewById(R.id.bt_login).performClick();
        // The right code makes the screen finish with a result.
        Qa.waitFor(picture, picture::isFinishing);

        // Passes the picture screen's result code and intent back to the login screen by hand, and
        // the login screen then goes on with the sign-in.
        shadowOf(login).receiveResult(asked, shadowOf(picture).getResultCode(), shadowOf(picture).getResultIntent());
        Account.waitForToast("登录成功");
        assertTrue(login.isFinishing());
        assertEquals("河南网友", UserInfo.getUserInfo(login).getNickname());
    }
}
