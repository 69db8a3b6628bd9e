package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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
 * Signing in with the password (the mobile and password RSA-encrypted for the account server); the forgotten
 * password is ForgottenPasswordTest's.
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
}
