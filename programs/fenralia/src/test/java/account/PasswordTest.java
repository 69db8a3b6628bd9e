package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenralia.app.appfactory.activity.sign.FindPasswordActivity;
import com.fenralia.app.appfactory.activity.sign.LoginByPasswordActivity;
import com.fenralia.app.user.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.R;

/**
 * Signing in with the password (the mobile and password RSA-encrypted for the account server), and setting a
 * forgotten password with the code sent to the mobile, after which the new password signs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = qa.Qa.App.class)
public class PasswordTest {

    @Before
    public void server() throws Exception {
        Account.server();
    }

    static LoginByPasswordActivity signIn(String mobile, String password) {
        LoginByPasswordActivity login = Robolectric.buildActivity(LoginByPasswordActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone_number)).setText(mobile);
        ((EditText) login.findViewById(R.id.ed_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    @Test
    public void passwordSignIn() throws Exception {
        signIn("13900139000", "123");
        assertEquals("请输入正确的手机号和至少6位的密码", ShadowToast.getTextOfLatestToast());

        signIn("13900139000", "wrong-password");
        Account.waitForToast("登录失败");
        assertFalse(UserInfo.isLogin(org.robolectric.RuntimeEnvironment.getApplication()));

        LoginByPasswordActivity login = signIn("13900139000", "abc123456");
        Account.waitForToast("登录成功");
        assertTrue(login.isFinishing());
        assertEquals("河南网友", UserInfo.getUserInfo(login).getNickname());
    }

    @Test
    public void forgottenPasswordSetWithTheCode() throws Exception {
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        View root = find.getWindow().getDecorView();
        EditText phone = Account.child(root, EditText.class, 0), code = Account.child(root, EditText.class, 1),
                password = Account.child(root, EditText.class, 2);
        Button getCode = Account.child(root, Button.class, 0), submit = Account.child(root, Button.class, 1);
        phone.setText("13900139001");
        getCode.performClick();
        Account.waitForToast("验证码已发送");
        code.setText("12345x");
        password.setText("new-pass-1");
        submit.performClick();
        Account.waitForToast("验证码错误");

        code.setText(Account.sentCode("13900139001"));
        password.setText("short");
        submit.performClick();
        assertEquals("密码长度必须为6到16位", ShadowToast.getTextOfLatestToast());
        password.setText("new-pass-1");
        submit.performClick();
        Account.waitForToast("修改成功");

        signIn("13900139001", "abc123456");
        Account.waitForToast("登录失败");
        signIn("13900139001", "new-pass-1");
        Account.waitForToast("登录成功");
    }
}
