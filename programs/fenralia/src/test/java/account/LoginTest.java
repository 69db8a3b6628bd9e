package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.DataInvokeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stub.server.StubServer;

/**
 * Signing in by SMS (the home's ask tab and the user centre open this screen when nobody is signed in): a wrong
 * code is refused with the account server's message, the code the server sent signs the mobile in (a new mobile
 * becomes an account) and the user is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = qa.Qa.App.class)
public class LoginTest {
    static StubServer server;

    @Before
    public void server() throws Exception {
        if (server == null) server = StubServer.start(0, new File(System.getProperty("user.dir"), "../../stubs/server/data/fenralia"));
        DataInvokeUtil.initVariable(RuntimeEnvironment.getApplication());
        DataInvokeUtil.ServerURL = "http://127.0.0.1:" + server.port();
        UserInfo.loginOut(RuntimeEnvironment.getApplication());
    }

    static <T extends View> T child(View root, Class<T> type, int index) {
        java.util.List<T> found = new java.util.ArrayList<>();
        collect(root, type, found);
        return found.get(index);
    }

    static <T extends View> void collect(View v, Class<T> type, java.util.List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    static void waitForToast(String text) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!text.equals(ShadowToast.getTextOfLatestToast())) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() > end) throw new AssertionError("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast());
            Thread.sleep(20);
        }
    }

    @Test
    public void wrongCodeRefusedRightCodeSignsIn() throws Exception {
        LoginBySMSActivity login = Robolectric.buildActivity(LoginBySMSActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        EditText phone = child(root, EditText.class, 0), code = child(root, EditText.class, 1);
        Button getCode = child(root, Button.class, 0), signIn = child(root, Button.class, 1);

        phone.setText("1380013");
        getCode.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13800138000");
        getCode.performClick();
        waitForToast("验证码已发送");
        code.setText("000000x");
        signIn.performClick();
        waitForToast("验证码错误");
        assertFalse(UserInfo.isLogin(login));

        code.setText(server.store().get("captchas").getAsJsonObject().get("13800138000").getAsString());
        signIn.performClick();
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        UserInfo user = UserInfo.getUserInfo(login);
        assertTrue(user.isLogin());
        assertEquals("13800138000", user.mobile);
    }
}
