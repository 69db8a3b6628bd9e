package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity;
import com.fenralia.app.user.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import qa.Qa;
import shell.Fen;

/**
 * Signing in by SMS from the start (我的 → 点击登录; the ask tab opens the same screen when nobody is signed in): a wrong
 * mobile gets the screen's message, a wrong code the account server's; the code the server sent signs the account of
 * that mobile in and the user is kept (a new mobile's account goes on to the invitation code: user/InvitationTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class LoginTest {

    @Test
    public void wrongCodeRefusedRightCodeSignsIn() throws Exception {
        Account.server = Qa.server();
        Activity home = Fen.start();
        Fen.find(home.getWindow().getDecorView(), "我的").performClick();
        Fen.idle(500);
        Fen.find(home.getWindow().getDecorView(), "点击登录").performClick();
        LoginBySMSActivity login = Qa.next(home, LoginBySMSActivity.class);
        View root = login.getWindow().getDecorView();
        EditText phone = Account.child(root, EditText.class, 0), code = Account.child(root, EditText.class, 1);
        Button getCode = Account.child(root, Button.class, 0), signIn = Account.child(root, Button.class, 1);

        phone.setText("1390013");
        getCode.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13900139001");
        getCode.performClick();
        Account.waitForToast("验证码已发送");
        code.setText("000000x");
        signIn.performClick();
        Account.waitForToast("验证码错误");
        assertFalse(UserInfo.isLogin(login));

        code.setText(Account.sentCode("13900139001"));
        signIn.performClick();
        Account.waitForToast("登录成功");
        assertTrue(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        UserInfo user = UserInfo.getUserInfo(login);
        assertEquals("1002", user.getUserid());
        assertEquals("郑州读者", user.getNickname());
    }

    /** Once a code is sent, the button asks for another one. */
    @Test
    public void anotherCodeCanBeAskedFor() throws Exception {
        Account.server = Qa.server();
        Activity home = Fen.start();
        Fen.find(home.getWindow().getDecorView(), "我的").performClick();
        Qa.waitFor(() -> Fen.find(home.getWindow().getDecorView(), "点击登录") != null);
        Fen.find(home.getWindow().getDecorView(), "点击登录").performClick();
        LoginBySMSActivity login = Qa.next(home, LoginBySMSActivity.class);
        View root = login.getWindow().getDecorView();
        Button getCode = Account.child(root, Button.class, 0);
        Account.child(root, EditText.class, 0).setText("13900139001");
        getCode.performClick();
        assertFalse(getCode.isEnabled());
        Account.waitForToast("验证码已发送");
        assertTrue(getCode.isEnabled());
    }
}
