package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenralia.app.appfactory.activity.sign.InvitationCodeActivity;
import com.fenralia.app.appfactory.activity.sign.TelNumberBindActivity;
import com.fenralia.app.user.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.R;

/**
 * Binding a mobile after a third-party sign-in: TelNumberBindActivity as the sign-in callbacks (AbsLoginCallBack,
 * BaseLoginCallback) open it for a third-party account without a mobile, with its openid and platform. No sign-in of
 * the tree is a third-party one (their SDKs are stand-ins that never authorise), so the test opens it as they do.
 * A wrong mobile is refused on the screen, a wrong code with the server's message; the right code binds the mobile:
 * an existing account is signed in and the screen closes with RESULT_OK, a new one goes on to the invitation code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = qa.Qa.App.class)
public class PhoneBindTest {

    static TelNumberBindActivity open(String openid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TelNumberBindActivity.class)
                .putExtra("openid", openid).putExtra("platform", "qq");
        return Robolectric.buildActivity(TelNumberBindActivity.class, i).setup().get();
    }

    static void codeSent(TelNumberBindActivity bind, String mobile) throws Exception {
        ((EditText) bind.findViewById(R.id.et_phone_number)).setText(mobile);
        bind.findViewById(R.id.tv_get_verification_code).performClick();
        Account.waitForToast("验证码已发送");
    }

    static void submit(TelNumberBindActivity bind, String code) {
        ((EditText) bind.findViewById(R.id.ed_fill_in_verification_code)).setText(code);
        bind.findViewById(R.id.bt_next_step).performClick();
    }

    @Test
    public void theMobileIsBoundWithTheCodeSentToIt() throws Exception {
        Account.server();
        TelNumberBindActivity bind = open("qq-openid-1004");
        ((EditText) bind.findViewById(R.id.et_phone_number)).setText("1390013900");
        bind.findViewById(R.id.tv_get_verification_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        codeSent(bind, "13900139003");
        String code = Account.sentCode("13900139003");
        submit(bind, code.equals("0000") ? "1111" : "0000");
        Account.waitForToast("验证码错误");
        submit(bind, code);
        Account.waitForToast("绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        UserInfo user = UserInfo.getUserInfo(bind);
        assertEquals("1004", user.getUserid());
        assertEquals("qq", user.getPlatform());

        bind = open("qq-openid-new");
        codeSent(bind, "13600136001");
        submit(bind, Account.sentCode("13600136001"));
        Account.waitForToast("绑定成功");
        Intent invite = shadowOf(bind).getNextStartedActivity();
        assertEquals(InvitationCodeActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(UserInfo.getUserInfo(bind).getUserid(), invite.getStringExtra("userid"));
        assertEquals("13600136001", UserInfo.getUserInfo(bind).getMobile());
    }
}
