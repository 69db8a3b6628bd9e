/*
 * Walks account deletion from the settings screens against the stub server. The path runs through
 * the notice page, which needs its box ticked, then the reason page, then the code page, which
 * sends a code as it opens and deletes the account once that code is entered. agreeAndGiveAReason
 * follows the first test's path, but ticks the box before the first tap, and leaves the code page
 * as the next activity to start. The other two tests use that path for a user without a phone and
 * for a code page destroyed before the server answers.
 */
package account;

import android.content.Intent;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.AccountSettingActivity;
import com.ralnenor.module_main.activity.CodeVerifyActivity;
import com.ralnenor.module_main.activity.DeleteAccountActivity;
import com.ralnenor.module_main.activity.DeleteAccountReasonActivity;
import com.ralnenor.module_main.activity.SettingActivity;
import com.ralnenor.module_main.manager.LoginManagerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** G4 from 我的 → 设置 → 账号设置 → 注销账号: agreed to, a reason given and confirmed with the code sent, the account is gone and the app signed out. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
    @Test
    public void anAccountDeletedWithTheCodeIsGone() throws Exception {
        // The sms and accounts maps below are keyed by this account's phone number, 13500000000.
        StubServer server = Accounts.signIn("leaving-user-token");
        Screens.signedInMineTab().getMBinding().toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0);
        Screens.next(SettingActivity.class).getMBinding().tvAccountSetting.performClick();
        Screens.next(AccountSettingActivity.class).getMBinding().tvDeleteAccount.performClick();
        DeleteAccountActivity notice = Screens.next(DeleteAccountActivity.class);
        Screens.tap(notice.getMBinding().btn);
        // The unticked box is refused by the page itself, so the toast is read at once.
        assertEquals("请阅读注销须知并同意注销该账号", Screens.toast());
        notice.getMBinding().checkbox.setChecked(true);
        Screens.tap(notice.getMBinding().btn);
        Screens.next(DeleteAccountReasonActivity.class).getMBinding().btnLogout.performClick();

        CodeVerifyActivity verify = Screens.next(CodeVerifyActivity.class);
        Loopers.runUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is taken from what the stub stored for this number, so the test never has to
        // know it in advance.
        verify.getMBinding().code.setText(server.store().get("main/account/sms").getAsJsonObject().get("13500000000").getAsString());
        verify.getMBinding().btn.performClick();
        // The code page finishing marks the end of deletion; the checks after it look at the
        // server's accounts, the sign-in state and the intent that restarts the main screen with
        // loginInvalid set.
        Loopers.runUntil(verify::isFinishing);

        assertFalse(server.store().get("main/account/accounts").getAsJsonObject().has("13500000000"));
        assertFalse(LoginManagerKt.isLogin());
        Intent main = Screens.nextIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("loginInvalid", false));
    }

    @Test
    public void anAccountWithoutAPhoneOpensTheCodePage() throws Exception {
        Accounts.signIn();
        agreeAndGiveAReason();

        CodeVerifyActivity verify = Screens.next(CodeVerifyActivity.class);
        // With no phone the label ends at the colon, and sending the code is refused by the
        // phone-format check.
        assertEquals("验证码已发送至：", verify.getMBinding().tvPhone.getText().toString());
        Loopers.runUntil(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingTheCodePageBeforeTheCodeIsSentShowsNoError() throws Exception {
        StubServer server = Accounts.signIn();
        agreeAndGiveAReason();

        // the code page asks for its code as it opens, and the user goes back before the server answers
        Intent codePage = Screens.nextIntent();
        // The store's monitor is held from setup through destroy and the toast check, so any
        // server work that locks the same store cannot finish in between.
        synchronized (server.store()) {
            Robolectric.buildActivity(CodeVerifyActivity.class, codePage).setup().pause().stop().destroy();
            // No toast may show at all, neither success nor error, for the dropped request.
            assertNull(Screens.toast());
        }
    }

    /** 注销账号 from 我的 → 设置 → 账号设置, its notice agreed to and a reason given: the code page is opened next. */
    private static void agreeAndGiveAReason() throws Exception {
        Screens.signedInMineTab().getMBinding().toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0);
        Screens.next(SettingActivity.class).getMBinding().tvAccountSetting.performClick();
        Screens.next(AccountSettingActivity.class).getMBinding().tvDeleteAccount.performClick();
        DeleteAccountActivity notice = Screens.next(DeleteAccountActivity.class);
        // The box is ticked before the first tap, so the notice's refusal toast never appears on
        // this path.
        notice.getMBinding().checkbox.setChecked(true);
        Screens.tap(notice.getMBinding().btn);
        Screens.next(DeleteAccountReasonActivity.class).getMBinding().btnLogout.performClick();
    }
}
