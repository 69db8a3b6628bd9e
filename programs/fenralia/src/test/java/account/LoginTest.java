package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity;
import com.fenralia.app.user.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in by SMS (the home's ask tab and the user centre open this screen when nobody is signed in): a wrong
 * code is refused with the account server's message, the code the server sent signs the mobile in (a new mobile
 * becomes an account) and the user is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = qa.Qa.App.class)
public class LoginTest {

    @Test
    public void wrongCodeRefusedRightCodeSignsIn() throws Exception {
        Account.server();
        LoginBySMSActivity login = Robolectric.buildActivity(LoginBySMSActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        EditText phone = Account.child(root, EditText.class, 0), code = Account.child(root, EditText.class, 1);
        Button getCode = Account.child(root, Button.class, 0), signIn = Account.child(root, Button.class, 1);

        phone.setText("1380013");
        getCode.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13800138000");
        getCode.performClick();
        Account.waitForToast("验证码已发送");
        code.setText("000000x");
        signIn.performClick();
        Account.waitForToast("验证码错误");
        assertFalse(UserInfo.isLogin(login));

        code.setText(Account.sentCode("13800138000"));
        signIn.performClick();
        Account.waitForToast("登录成功");
        assertTrue(login.isFinishing());
        UserInfo user = UserInfo.getUserInfo(login);
        assertTrue(user.isLogin());
        assertEquals("13800138000", user.mobile);
    }
}
