package account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenralia.app.appfactory.activity.sign.ModifyPhoneActivity;
import com.fenralia.app.user.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Binding the signed-in account to another mobile with the code sent to it: a wrong code and a mobile another
 * account has are refused with the server's messages; the right code binds it, and the saved user has it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = qa.Qa.App.class)
public class PhoneTest {

    @Test
    public void bindAnotherMobile() throws Exception {
        Account.server();
        PasswordTest.signIn("13900139002", "abc123456");
        Account.waitForToast("登录成功");

        ModifyPhoneActivity bind = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        View root = bind.getWindow().getDecorView();
        EditText phone = Account.child(root, EditText.class, 0), code = Account.child(root, EditText.class, 1);
        Button getCode = Account.child(root, Button.class, 0), submit = Account.child(root, Button.class, 1);

        phone.setText("13900139000");
        getCode.performClick();
        Account.waitForToast("验证码已发送");
        code.setText(Account.sentCode("13900139000"));
        submit.performClick();
        Account.waitForToast("手机号已被绑定");

        phone.setText("13700137000");
        getCode.performClick();
        Account.waitForToast("验证码已发送");
        code.setText("99999x");
        submit.performClick();
        Account.waitForToast("验证码错误");

        code.setText(Account.sentCode("13700137000"));
        submit.performClick();
        Account.waitForToast("绑定成功");
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("13700137000", UserInfo.getUserInfo(bind).getMobile());
    }
}
