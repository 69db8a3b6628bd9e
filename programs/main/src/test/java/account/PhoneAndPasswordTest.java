/*
 * Two account-settings flows, each reached through the toolbar's setting action on a signed-in 我的
 * tab and then 账号设置. Each tries a wrong entry first, checks its toast, then the right entry, and
 * finally reads the result from the server's store. The password is read under the account's
 * phone-number key. The phone change reads each SMS code straight from the store's sms object and
 * checks the new number on the user's entry.
 */
package account;

import com.google.gson.JsonObject;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.AccountSettingActivity;
import com.ralnenor.module_main.activity.ChangePhoneActivity;
import com.ralnenor.module_main.activity.PasswordActivity;
import com.ralnenor.module_main.activity.SettingActivity;
import com.ralnenor.module_main.databinding.ActivityChangePhoneOriginBinding;
import com.ralnenor.module_main.databinding.ActivityPasswordBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;

/** G2 from 我的 → 设置 → 账号设置: a password set (the two entries must match), and the phone changed with the codes sent to both phones. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndPasswordTest {
    @Test
    public void aPasswordSetIsTheAccountsPassword() throws Exception {
        StubServer server = Accounts.signIn(Accounts.CREATOR);
        accountSettings().getMBinding().tvPassword.performClick();
        PasswordActivity page = Screens.next(PasswordActivity.class);
        ActivityPasswordBinding b = page.getMBinding();
        b.etPassword1.setText("qwe12345");
        // This entry is one character short of the first, so the page refuses it with a toast
        // before anything is sent.
        b.etPassword2.setText("qwe1234");
        Screens.tap(b.btn);
        assertEquals("两次输入的密码不一致", Screens.toast());
        b.etPassword2.setText("qwe12345");
        Screens.tap(b.btn);
        // The wait covers both the success toast and the page closing.
        Loopers.runUntil(() -> "设置密码成功".equals(ShadowToast.getTextOfLatestToast()) && page.isFinishing());
        JsonObject account = server.store().get("main/account/accounts").getAsJsonObject().getAsJsonObject("13700000000");
        assertEquals("qwe12345", account.get("password").getAsString());
    }

    @Test
    public void thePhoneChangesWithTheCodesOfBothPhones() throws Exception {
        // Signs in as a different user from the password test, so the changed phone number is
        // recorded on that user's entry.
        StubServer server = Accounts.signIn("reporter-user-token");
        accountSettings().getMBinding().tvChangePhone.performClick();
        ChangePhoneActivity origin = Screens.next(ChangePhoneActivity.class);
        ActivityChangePhoneOriginBinding b = origin.getMBinding();
        // This number does not match the signed-in user's phone, so the page refuses it before
        // sending a code.
        b.etNumber.setText("13600000001");
        Screens.tap(b.cv);
        assertEquals("原手机号输入错误", Screens.toast());
        b.etNumber.setText("13600000000");
        Screens.tap(b.cv);
        Loopers.runUntil(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the server's store, keyed by phone number.
        b.etCode.setText(code(server, "13600000000"));
        Screens.tap(b.btn);
        Loopers.runUntil(origin::isFinishing);

        // The second step is another ChangePhoneActivity, started once the first one has finished.
        ChangePhoneActivity next = Screens.next(ChangePhoneActivity.class);
        ActivityChangePhoneOriginBinding n = next.getMBinding();
        n.etNumber.setText("13611112222");
        ShadowToast.reset(); // the first phone's 发送验证码成功 is still the latest toast
        n.cv.performClick();
        // the server keeps the code before it answers: the app's own answer (its toast) is waited for too, so it
        // cannot come after the wrong code's 验证码错误
        Loopers.runUntil(() -> server.store().get("main/account/sms").getAsJsonObject().has("13611112222")
                && "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = code(server, "13611112222");
        // Picks a code that cannot match: 111111 when the real code is 000000, and 000000
        // otherwise.
        n.etCode.setText(code.equals("000000") ? "111111" : "000000");
        Screens.tap(n.btn);
        Loopers.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        n.etCode.setText(code);
        Screens.tap(n.btn);
        Loopers.runUntil(next::isFinishing);
        JsonObject user = server.store().get("main/users").getAsJsonObject().getAsJsonObject("reporter-user-token");
        assertEquals("13611112222", user.get("u_cellphone").getAsString());
    }

    /**
     * Each call builds a new main screen and waits for its user before opening the settings menu.
     */
    private static AccountSettingActivity accountSettings() throws Exception {
        Screens.signedInMineTab().getMBinding().toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0);
        Screens.next(SettingActivity.class).getMBinding().tvAccountSetting.performClick();
        return Screens.next(AccountSettingActivity.class);
    }

    /**
     * If no code was stored for the phone, get returns null and getAsString fails.
     */
    private static String code(StubServer server, String phone) {
        return server.store().get("main/account/sms").getAsJsonObject().get(phone).getAsString();
    }
}
