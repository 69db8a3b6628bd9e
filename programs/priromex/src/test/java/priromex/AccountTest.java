package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;

/** The account: signing in, with the mistakes the login screen checks for. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private LoginActivity login(String name, String password) throws Exception {
        App.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.username)).setText(name);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        App.click(login.getWindow().getDecorView(), R.id.button_login);
        return login;
    }

    @Test
    public void signInWithTheRightPassword() throws Exception {
        LoginActivity login = login("13800000001", "secret1");
        App.waitFor(login::isFinishing);
        assertTrue(MainApplication.getInstance().isLogined());
        assertEquals("u1", MainApplication.getInstance().getUserId_2());
        assertTrue(MainApplication.getInstance().getToken().startsWith("tn-u1-"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        login("13800000001", "wrong");
        App.waitFor(() -> "用户名或密码错误".equals(App.toast()));
        assertTrue(!MainApplication.getInstance().isLogined());
    }

    @Test
    public void anEmptyNameIsRefusedBeforeAsking() throws Exception {
        login("", "secret1");
        assertEquals(MainApplication.getInstance().getString(R.string.User_name_cannot_be_empty), App.toast());
    }
}
