/*
 * Covers two ways of setting a password against the test server: recovery while signed out,
 * reached from the password sign-in screen, and setting it while signed in, reached from account
 * settings. Both tests add a user record with a known password to the server's users array and
 * read the code the server stored under the mobile in captchas. Each tries a wrong code and a
 * too-short password before the right values. Screens are reached through DeleteAccountTest.next,
 * and the recovery test signs in again on its first LoginByPasswordActivity instance to show that
 * the old password fails and the new one works.
 */
package account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenralia.app.appfactory.activity.sign.FindPasswordActivity;
import com.fenralia.app.appfactory.activity.sign.LoginByPasswordActivity;
import com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity;
import com.fenralia.app.appfactory.activity.sign.ReSetPasswordSuccessActivity;
import com.fenralia.app.appfactory.activity.setting.AccountSettingActivity;
import com.fenralia.app.appfactory.activity.sign.ResetPasswordWithForgetActivity;
import com.fenralia.app.appfactory.activity.sign.RetrievePasswordActivity;
import com.fenralia.app.appfactory.activity.sign.VerificationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.R;
import qa.Qa;
import shell.Fen;
import stub.server.StubServer;

/**
 * The forgotten password from the start: 我的 → 点击登录 → 密码登录 → 遇到问题 → 忘记密码; the code is sent to the mobile,
 * typed into the verification screen's four boxes (a wrong one refused with the screen's own message, deleted box by
 * box; after the minute's countdown a new code is asked for), then the new password (too short refused); the old password no longer signs in, the new one does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class ForgottenPasswordTest {

    /**
     * Puts one character into each child EditText of the code view, in order; the code must be no
     * longer than the number of boxes, because getChildAt returns null past the last child.
     */
    static void type(ViewGroup boxes, String code) {
        for (int i = 0; i < code.length(); i++) ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
    }

    /**
     * Fills in mobile 13900139088 and the given password, then taps sign in; the outcome shows
     * only as a toast.
     */
    static void signIn(LoginByPasswordActivity login, String password) {
        ((EditText) login.findViewById(R.id.et_login_phone_number)).setText("13900139088");
        ((EditText) login.findViewById(R.id.ed_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void aForgottenPasswordIsSetAfterTheCodeIsVerified() throws Exception {
        StubServer server = Qa.server();
        JsonObject user = new JsonObject();
        user.addProperty("userid", "1088");
        user.addProperty("mobile", "13900139088");
        user.addProperty("nickname", "找回密码的用户");
        user.addProperty("password", "abc123456");
        // abc123456 is the password that the final sign-in must fail with once the reset is done.
        server.store().get("users").getAsJsonArray().add(user);
        Activity home = Fen.start();
        Fen.find(home.getWindow().getDecorView(), "我的").performClick();
        Fen.idle(500);
        Fen.find(home.getWindow().getDecorView(), "点击登录").performClick();
        LoginBySMSActivity sms = DeleteAccountTest.next(home, LoginBySMSActivity.class);
        Fen.find(sms.getWindow().getDecorView(), "密码登录").performClick();
        LoginByPasswordActivity login = DeleteAccountTest.next(sms, LoginByPasswordActivity.class);
        login.findViewById(R.id.tv_encounter_problems).performClick();
        // 遇到问题 opens a dialog, so the forget-password entry is looked up in the latest dialog, not
        // in the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_forget_password).performClick();
        FindPasswordActivity find = DeleteAccountTest.next(login, FindPasswordActivity.class);

        // The first EditText in the screen's view tree is taken as the mobile field.
        Account.child(find.getWindow().getDecorView(), EditText.class, 0).setText("13900139088");
        Fen.find(find.getWindow().getDecorView(), "获取验证码").performClick();
        VerificationActivity verify = DeleteAccountTest.next(find, VerificationActivity.class);
        // The screen must name the mobile the code went to.
        assertEquals("验证码已发送至 13900139088", ((TextView) verify.findViewById(R.id.tv_phone_number)).getText().toString());
        // The server records the last code sent to each mobile under captchas, and it is read
        // directly here.
        String code = server.store().get("captchas").getAsJsonObject().get("13900139088").getAsString();
        ViewGroup boxes = verify.findViewById(R.id.VerificationCodeInputView);
        // There are four boxes, so the wrong code is 0000, or 1111 if the server sent 0000.
        type(boxes, code.equals("0000") ? "1111" : "0000");
        Qa.waitFor(() -> "验证码不正确!".equals(ShadowToast.getTextOfLatestToast()));
        // Sends one DEL key-down to each box, from the last back to the first, so all four are
        // empty before the new code is typed.
        for (int i = 3; i >= 0; i--) boxes.getChildAt(i).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        // Advances the main looper a full minute so the resend countdown runs out and the button
        // shows its resend text.
        Fen.idle(60000);
        TextView resend = verify.findViewById(R.id.get_verification_code);
        assertEquals("重新获取验证码", resend.getText().toString());
        resend.performClick();
        Account.waitForToast("验证码已发送");
        // The resend stored a new code under the same mobile; filling the boxes with it is enough
        // to move on, with no button pressed.
        type(boxes, server.store().get("captchas").getAsJsonObject().get("13900139088").getAsString());
        ResetPasswordWithForgetActivity reset = DeleteAccountTest.next(verify, ResetPasswordWithForgetActivity.class);

        EditText password = Account.child(reset.getWindow().getDecorView(), EditText.class, 0);
        password.setText("short");
        Fen.find(reset.getWindow().getDecorView(), "确定").performClick();
        // A five-character password is refused on the screen straight away, by the 6-to-16 rule in
        // the message.
        assertEquals("密码长度必须为6到16位", ShadowToast.getTextOfLatestToast());
        password.setText("new-pass-9");
        Fen.find(reset.getWindow().getDecorView(), "确定").performClick();
        // The valid password leads to the success screen.
        DeleteAccountTest.next(reset, ReSetPasswordSuccessActivity.class);

        // The login activity from the start of the flow is still alive and is reused, and the old
        // password must now be refused.
        signIn(login, "abc123456");
        Account.waitForToast("登录失败");
        signIn(login, "new-pass-9");
        Account.waitForToast("登录成功");
    }

    /** Signed in, 我的 → 账号设置 → 设置密码 (RetrievePasswordActivity): the code sent to the user's own mobile; a short password and a wrong code get the screen's messages; the right code sets the new password. */
    @Test
    public void aSignedInUserSetsThePasswordFromTheAccountSettings() throws Exception {
        StubServer server = Qa.server();
        JsonObject user = new JsonObject();
        user.addProperty("userid", "1087");
        user.addProperty("mobile", "13900139087");
        user.addProperty("nickname", "设置密码的用户");
        user.addProperty("password", "abc123456");
        user.addProperty("token", "token-1087");
        server.store().get("users").getAsJsonArray().add(user);
        Activity home = Fen.start();
        // Saves the record, with its token, as the signed-in user on the device after the start.
        com.fenralia.app.user.model.UserInfo.saveUserInfo(new org.json.JSONObject(user.toString()), org.robolectric.RuntimeEnvironment.getApplication());
        Fen.find(home.getWindow().getDecorView(), "我的").performClick();
        Fen.idle(500);
        Fen.find(home.getWindow().getDecorView(), "账号设置").performClick();
        AccountSettingActivity settings = DeleteAccountTest.next(home, AccountSettingActivity.class);
        settings.findViewById(R.id.layout_password).performClick();
        RetrievePasswordActivity set = DeleteAccountTest.next(settings, RetrievePasswordActivity.class);
        // The notice masks the middle four digits of 13900139087: 139, then ****, then 9087.
        assertEquals("您正在设置手机号为139****9087的账号密码", ((TextView) set.findViewById(R.id.text_notice)).getText().toString());

        set.findViewById(R.id.btn_code).performClick();
        Account.waitForToast("验证码已发送");
        String code = server.store().get("captchas").getAsJsonObject().get("13900139087").getAsString();
        EditText verify = set.findViewById(R.id.edit_verify), password = set.findViewById(R.id.et_password);
        // The right code with a short password shows that the length check refuses first.
        verify.setText(code);
        password.setText("short");
        set.findViewById(R.id.btn_reset_password).performClick();
        assertEquals("密码长度必须为6到16位", ShadowToast.getTextOfLatestToast());
        // Next a valid password with a wrong code (0000, or 1111 if that was sent) must get the
        // server's 修改失败.
        verify.setText(code.equals("0000") ? "1111" : "0000");
        password.setText("set-pass-7");
        set.findViewById(R.id.btn_reset_password).performClick();
        Account.waitForToast("修改失败");
        verify.setText(code);
        set.findViewById(R.id.btn_reset_password).performClick();
        Account.waitForToast("修改成功");
        DeleteAccountTest.next(set, ReSetPasswordSuccessActivity.class);
        // The password is read back from the same JsonObject the test put into users, which the
        // server edited.
        assertEquals("set-pass-7", user.get("password").getAsString());
    }
}
