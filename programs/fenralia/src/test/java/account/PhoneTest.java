/*
 * Changes the signed-in account's mobile on ModifyPhoneActivity against the test server, with user
 * 1095 added to the server's users array and saved on the device. Three submits run in order.
 * First the real code for 13900139000, a mobile another account holds, is refused. Then a
 * malformed code for a free mobile is refused. Finally the right code binds 13700137095, and the
 * server rewrites the record the test added. The profile screen then gets the bind screen's result
 * by hand and must sign the user out and open SMS sign-in.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity;
import com.fenralia.app.appfactory.activity.sign.ModifyPhoneActivity;
import com.fenralia.app.appfactory.activity.sign.UserProfileActivity;
import com.fenralia.app.user.model.UserInfo;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import cn.priromex.R;
import qa.Qa;
import shell.Fen;

/**
 * Binding the signed-in account to another mobile (我的 → 编辑资料 → the mobile row → ModifyPhoneActivity) with the code
 * sent to it: a wrong code and a mobile another account has are refused with the server's messages; the right code
 * binds it; the profile then signs the user out and asks for a new sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class PhoneTest {

    @Test
    public void bindAnotherMobile() throws Exception {
        Account.server = Qa.server();
        JsonObject user = new JsonObject();
        user.addProperty("userid", "1095");
        user.addProperty("mobile", "13900139095");
        user.addProperty("nickname", "换手机号的用户");
        user.addProperty("token", "token-1095");
        // The server only knows the accounts in its users array; this record is also the one
        // checked for the new mobile at the end.
        Account.server.store().get("users").getAsJsonArray().add(user);
        Activity home = Fen.start();
        UserInfo.saveUserInfo(new JSONObject(user.toString()), RuntimeEnvironment.getApplication());
        // Also sets AppConfig.userInfo from the saved record, so code that reads that static field
        // sees the same user.
        com.app.dahelifang.util.AppConfig.userInfo = UserInfo.getUserInfo(RuntimeEnvironment.getApplication());
        Fen.find(home.getWindow().getDecorView(), "我的").performClick();
        Fen.idle(500);
        Fen.find(home.getWindow().getDecorView(), "编辑资料").performClick();
        UserProfileActivity profile = Qa.next(home, UserProfileActivity.class);
        profile.findViewById(R.id.phoneNumLayout).performClick();
        ModifyPhoneActivity bind = Qa.next(profile, ModifyPhoneActivity.class);
        View root = bind.getWindow().getDecorView();
        // Fields and buttons are picked by their order in the view tree: the first EditText is the
        // mobile and the second is the code; the first Button sends the code and the second
        // submits.
        EditText phone = Account.child(root, EditText.class, 0), code = Account.child(root, EditText.class, 1);
        Button getCode = Account.child(root, Button.class, 0), submit = Account.child(root, Button.class, 1);

        phone.setText("13900139000");
        getCode.performClick();
        Account.waitForToast("验证码已发送");
        // The real code for 13900139000, so the refusal comes from the mobile being taken, not
        // from the code.
        code.setText(Account.sentCode("13900139000"));
        submit.performClick();
        Account.waitForToast("手机号已被绑定");

        phone.setText("13700137095");
        getCode.performClick();
        Account.waitForToast("验证码已发送");
        // Contains a letter, so it is not the code the server sent.
        code.setText("99999x");
        submit.performClick();
        Account.waitForToast("验证码错误");

        code.setText(Account.sentCode("13700137095"));
        submit.performClick();
        Account.waitForToast("绑定成功");
        // The bind screen sets RESULT_OK once the server accepts.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The server edited the same JsonObject the test put into users, so the new mobile shows
        // on it.
        assertEquals("13700137095", user.get("mobile").getAsString());

        // The profile started the bind screen for a result, and RESULT_OK is passed to it by hand.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // On that result the profile clears the sign-in and asks for a new one, even though the
        // bind succeeded.
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());
        assertFalse(UserInfo.isLogin(profile));
        assertEquals(LoginBySMSActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
