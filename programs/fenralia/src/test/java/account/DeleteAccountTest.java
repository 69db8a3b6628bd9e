/*
 * Drives account cancellation through the real screens against the test server. A user record is
 * added to the server's users array and also saved on the device as the signed-in user, then the
 * test clicks through settings, the notice, the SMS check and the confirmation. Each screen is
 * reached with next, which waits for the activity the previous screen started, so the steps must
 * run in this order. The server's stored captchas and users arrays are read directly, to get the
 * code that was sent and to check that the record is gone.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenralia.app.appfactory.activity.setting.AccountSettingActivity;
import com.fenralia.app.appfactory.activity.setting.LogoutCheckSmsActivity;
import com.fenralia.app.appfactory.activity.setting.LogoutConfirmActivity;
import com.fenralia.app.appfactory.activity.setting.RemoverAccountHintActivity;
import com.fenralia.app.user.model.UserInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.R;
import qa.Qa;
import shell.Fen;
import stub.server.StubServer;

/** Cancelling the account from 我的 → 账号设置: the notice must be agreed to, the SMS code must be right, then the account is gone and nobody is signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class DeleteAccountTest {

    /**
     * Polls until the source activity has started another, checks that the started component is
     * the expected class, then creates and sets up that class from the captured intent, since
     * Robolectric does not launch it by itself. The other account tests reuse this helper.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // One-slot array so the lambda can hand the intent back out; getNextStartedActivity
        // removes the intent it returns, so the first non-null read must be kept.
        final Intent[] i = new Intent[1];
        Qa.waitFor(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), i[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, i[0]).setup().get();
    }

    @Test
    public void theAccountIsCancelledAfterTheNoticeAndTheSmsCode() throws Exception {
        StubServer server = Qa.server();
        JsonObject user = new JsonObject();
        user.addProperty("userid", "1099");
        user.addProperty("mobile", "13900139099");
        user.addProperty("nickname", "注销用户");
        user.addProperty("token", "token-1099");
        // The server only knows the accounts in its users array; adding this one lets the cancel
        // request find userid 1099 and lets the final loop check that it was removed.
        server.store().get("users").getAsJsonArray().add(user);
        Activity home = Fen.start();
        // Marks the same record, with the token the server holds, as the signed-in user on the
        // device.
        UserInfo.saveUserInfo(new JSONObject(user.toString()), RuntimeEnvironment.getApplication());
        Fen.find(home.getWindow().getDecorView(), "我的").performClick();
        // Lets the tab switch settle before its contents are searched.
        Fen.idle(500);
        Fen.find(home.getWindow().getDecorView(), "账号设置").performClick();
        AccountSettingActivity settings = next(home, AccountSettingActivity.class);

        settings.findViewById(R.id.remover_text_out).performClick();
        RemoverAccountHintActivity notice = next(settings, RemoverAccountHintActivity.class);
        notice.findViewById(R.id.remover_account_confirm).performClick();
        // The checkbox is still unticked, so confirm refuses at once with this toast and starts
        // nothing.
        assertEquals("您还没有勾选注销须知。", ShadowToast.getTextOfLatestToast());
        notice.findViewById(R.id.remover_account_checkbox).performClick();
        // Waits until the notice's WebView has been given its content before confirming again.
        Qa.waitFor(notice, () -> shadowOf((android.webkit.WebView) notice.findViewById(R.id.remover_account_content)).getLastLoadDataWithBaseURL() != null);
        notice.findViewById(R.id.remover_account_confirm).performClick();
        LogoutCheckSmsActivity sms = next(notice, LogoutCheckSmsActivity.class);

        sms.findViewById(R.id.send_sms_btn).performClick();
        // Polls until the server has recorded a code for this mobile.
        Qa.waitFor(() -> server.store().get("captchas") != null && server.store().get("captchas").getAsJsonObject().has("13900139099"));
        String code = server.store().get("captchas").getAsJsonObject().get("13900139099").getAsString();
        ((EditText) sms.findViewById(R.id.check_sms_edit)).setText(code.equals("000000") ? "111111" : "000000");
        sms.findViewById(R.id.check_sms_confirm).performClick();
        // The wrong code must get the refusal and keep the user on this screen.
        Qa.waitFor(() -> "验证码不正确!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sms.findViewById(R.id.check_sms_edit)).setText(code);
        sms.findViewById(R.id.check_sms_confirm).performClick();
        LogoutConfirmActivity confirm = next(sms, LogoutConfirmActivity.class);

        confirm.findViewById(R.id.logout_confirm_btn).performClick();
        // Cancelling ends with the sign-in on the device cleared.
        Qa.waitFor(() -> !UserInfo.isLogin(confirm));
        // No user left in the server's users array may still have userid 1099.
        for (JsonElement e : server.store().get("users").getAsJsonArray())
            assertFalse(e.getAsJsonObject().get("userid").getAsString().equals("1099"));
    }
}
