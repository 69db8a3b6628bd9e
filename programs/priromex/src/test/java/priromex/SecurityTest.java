/*
 * Tests password and account-security flows with the second account of the start data: resetting a
 * forgotten password with a sent code, binding an address and changing the password from account
 * security, and unbinding a linked WeChat account. The codeSentTo helper waits for the code-sent
 * toast and then reads the code from the server store's "user/codes" object, keyed by the phone
 * number or address. The login helper fills in and submits the form but does not wait, so each
 * caller waits on isFinishing. Each test that changes the second account's password or third-party
 * list in the store writes the start value back at its end.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.me.AccountSecureActivity;
import cn.priromex.module.me.BindEmailActivity;
import cn.priromex.module.me.ForgetPasswordActivity;
import cn.priromex.module.me.MainSettingActivity;
import cn.priromex.module.me.ResetPasswordActivity;

/** Passwords, account security and third-party accounts, with the second account of the start data (the others sign in with the first). */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    /** The code the server sent to the phone or address, once the screen has said it was sent. */
    private static String codeSentTo(String name) throws Exception {
        // The expected text comes from the app's own resources, so the comparison follows whatever
        // that string holds.
        String sent = MainApplication.getInstance().getString(R.string.verifycode_sent);
        // The store is read only after the screen reports the code sent; read any earlier, it
        // might not yet hold an entry for this name.
        App.waitFor(() -> sent.equals(App.toast()));
        // JsonObject.get returns null for a name with no entry, so a code never sent ends in a
        // NullPointerException here.
        return App.server().store().get("user/codes").getAsJsonObject().get(name).getAsString();
    }

    private static LoginActivity login(String account, String password) throws Exception {
        // This only submits the form; the caller decides when sign-in is over.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.username)).setText(account);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        App.click(login.getWindow().getDecorView(), R.id.button_login);
        return login;
    }

    @Test
    public void aForgottenPasswordIsReplacedWithTheCodeSent() throws Exception {
        // The app is started first even though its main screen is not used in this test.
        App.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        App.click(login.getWindow().getDecorView(), R.id.button_forgetPassword);
        ForgetPasswordActivity forgot = App.next(login, ForgetPasswordActivity.class);
        View root = forgot.getWindow().getDecorView();
        ((TextView) forgot.findViewById(R.id.editText_account)).setText("13800000002");
        // The code request goes out for the account typed above, and codeSentTo reads the code
        // kept under that same number.
        App.click(root, R.id.textView_obtain);
        ((TextView) forgot.findViewById(R.id.editText_verification_code)).setText(codeSentTo("13800000002"));
        ((TextView) forgot.findViewById(R.id.editText_password)).setText("fresh22");
        ((TextView) forgot.findViewById(R.id.editText_password_confirm)).setText("fresh23");
        // The two passwords differ in their last character, so this confirm must be refused with
        // the mismatch toast before anything is sent.
        App.click(root, R.id.btn_confirm);
        assertEquals(forgot.getString(R.string.Two_input_password), App.toast());
        ((TextView) forgot.findViewById(R.id.editText_password_confirm)).setText("fresh22");
        App.click(root, R.id.btn_confirm);
        // The screen closes on success, and the success toast is checked after that.
        App.waitFor(forgot::isFinishing);
        assertEquals(forgot.getString(R.string.modify_success), App.toast());
        // Logging out first makes the next login a fresh sign-in that has to use the new password.
        MainApplication.getInstance().logout();
        LoginActivity again = login("13800000002", "fresh22");
        App.waitFor(again::isFinishing);
        // A successful sign-in with the new password leaves the second account's user id, u2, in
        // the application.
        assertEquals("u2", MainApplication.getInstance().getUserId_2());
        MainApplication.getInstance().logout();
        // Index 1 of the accounts array is the second account; its start password is written back
        // so the other tests in this class can still sign in with it.
        App.server().store().get("user/accounts").getAsJsonObject().getAsJsonArray("accounts").get(1).getAsJsonObject().addProperty("password", "secret2");
    }

    @Test
    public void anAddressIsBoundAndThePasswordChangedFromAccountSecurity() throws Exception {
        TabActivity main = App.start();
        LoginActivity signIn = login("13800000002", "secret2");
        App.waitFor(signIn::isFinishing);
        // Index 4 is the Me tab, which leads to settings and then to account security.
        main.mTabHost.setCurrentTab(4);
        View me = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(me).contains("林间小鹿"));
        App.click(me, R.id.llSettings);
        MainSettingActivity settings = App.next(main, MainSettingActivity.class);
        App.click(settings.getWindow().getDecorView(), R.id.layout_account_secure);
        AccountSecureActivity secure = App.next(settings, AccountSecureActivity.class);
        View root = secure.getWindow().getDecorView();
        // The security screen shows the account's phone number before anything is bound.
        assertTrue(App.texts(root).contains("13800000002"));
        // the phone stays while no address is bound
        App.click(root, R.id.textView_phone_bind);
        // With no address bound, tapping the phone's bind entry only shows the forbidden toast and
        // leaves the phone bound.
        assertEquals(secure.getString(R.string.unbind_forbidden), App.toast());

        App.click(root, R.id.textView_email_bind);
        BindEmailActivity bind = App.next(secure, BindEmailActivity.class);
        View form = bind.getWindow().getDecorView();
        ((TextView) bind.findViewById(R.id.email)).setText("lu@mail.example");
        // The code is requested for the address typed above and read back under that address.
        App.click(form, R.id.button_getVerifyCode);
        ((TextView) bind.findViewById(R.id.verifycode)).setText(codeSentTo("lu@mail.example"));
        ((android.widget.CheckBox) bind.findViewById(R.id.checkBox)).setChecked(true);
        // The check box is set before this click, together with the address and code.
        App.click(form, R.id.button_bindEmail);
        App.waitFor(bind::isFinishing);
        assertEquals(bind.getString(R.string.bind_successfully), App.toast());
        // refreshUi is called by hand so the security screen shows the new address without being
        // resumed.
        secure.refreshUi();
        assertTrue(App.texts(root).contains("lu@mail.example"));

        // The old password is wrong on the first try; the refusal comes from the server, so the
        // test waits for its toast.
        App.click(root, R.id.layout_modify_code);
        ResetPasswordActivity reset = App.next(secure, ResetPasswordActivity.class);
        View change = reset.getWindow().getDecorView();
        ((TextView) reset.findViewById(R.id.username)).setText("13800000002");
        ((TextView) reset.findViewById(R.id.old_password)).setText("wrong");
        ((TextView) reset.findViewById(R.id.new_password)).setText("newer2");
        ((TextView) reset.findViewById(R.id.confirm_password)).setText("newer2");
        ((android.widget.CheckBox) reset.findViewById(R.id.checkBox)).setChecked(true);
        App.click(change, R.id.button_modify);
        App.waitFor(() -> "原密码错误".equals(App.toast()));
        ((TextView) reset.findViewById(R.id.old_password)).setText("secret2");
        // Only the old password is corrected; the other fields keep their values from the first
        // try.
        App.click(change, R.id.button_modify);
        App.waitFor(reset::isFinishing);
        assertEquals(reset.getString(R.string.modify_success), App.toast());
        // The change is undone in the store so the second account again signs in with its start
        // password.
        App.server().store().get("user/accounts").getAsJsonObject().getAsJsonArray("accounts").get(1).getAsJsonObject().addProperty("password", "secret2");
    }

    @Test
    public void aLinkedWeChatAccountIsUnboundFromSettings() throws Exception {
        TabActivity main = App.start();
        LoginActivity signIn = login("13800000002", "secret2");
        App.waitFor(signIn::isFinishing);
        // App.settings opens the settings screen from the main screen.
        MainSettingActivity settings = App.settings(main);
        App.click(settings.getWindow().getDecorView(), R.id.layout_third_account);
        cn.priromex.module.me.ThirdAccountActivity third = App.next(settings, cn.priromex.module.me.ThirdAccountActivity.class);
        TextView weixin = (TextView) third.findViewById(R.id.textView_bind_weixin);
        // The linked WeChat name comes from the account's data, so the test waits for it before
        // reading the bind labels.
        App.waitFor(() -> App.texts(third.getWindow().getDecorView()).contains("小鹿的微信"));
        // A linked account shows the unbind label and an unlinked one shows the bind label, as the
        // QQ row does next.
        assertEquals("解除绑定", weixin.getText().toString());
        assertEquals("点击绑定", ((TextView) third.findViewById(R.id.textView_bind_qq)).getText().toString());
        App.settle();
        // The finally block puts the WeChat link back even if an assertion fails, so the store
        // keeps the second account's start data.
        try {
            weixin.performClick();
            App.waitFor(() -> third.getString(R.string.unbind_successfully).equals(App.toast()));
            // After unbinding, the WeChat row shows the bind label and the linked name is gone.
            assertEquals("点击绑定", weixin.getText().toString());
            assertTrue(!App.texts(third.getWindow().getDecorView()).contains("小鹿的微信"));
        } finally {
            // The rebuilt entry has type 2 and the linked name, and it replaces the whole
            // thirdAccountList of the second account's user object.
            com.google.gson.JsonObject wechat = new com.google.gson.JsonObject();
            wechat.addProperty("type", 2);
            wechat.addProperty("associationName", "小鹿的微信");
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            list.add(wechat);
            App.server().store().get("user/accounts").getAsJsonObject().getAsJsonArray("accounts").get(1).getAsJsonObject()
                    .getAsJsonObject("user").add("thirdAccountList", list);
        }
    }
}
