/*
 * Drives the account-settings screen through a WeChat unbind against the stub server, then checks
 * both the screen and the server's store. Both tests take the same path: the settings item in the
 * 我的 tab's menu, then 账号设置, then a tap on the WeChat row and on the confirm button of the dialog
 * it opens. The first test relies on the reporter user already having a binding. The second adds
 * that binding itself, keeps deep copies of the users and binds entries, and puts them back in its
 * finally block whatever the outcome.
 */
package account;

import android.app.Instrumentation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnenor.lib_network.request.NewRetrofitHelper;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.AccountSettingActivity;
import com.ralnenor.module_main.activity.SettingActivity;
import com.ralnenor.module_main.databinding.ActivityAccountSettingBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.Accounts;
import cn.priromex.LocalServer;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** G3 from 我的 → 设置 → 账号设置: a bound WeChat account is shown and unbound (signing in with it is a sign-in service the app only calls). */
@RunWith(RobolectricTestRunner.class)
public class BindTest {
    @Test
    public void aBoundWeChatIsUnbound() throws Exception {
        StubServer server = Accounts.signIn("reporter-user-token");
        Screens.signedInMineTab().getMBinding().toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0);
        Screens.next(SettingActivity.class).getMBinding().tvAccountSetting.performClick();
        ActivityAccountSettingBinding b = Screens.next(AccountSettingActivity.class).getMBinding();
        assertEquals("张记者的微信", b.tvSetWx.getText().toString());

        b.tvWx.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The unbind is answered by the server, so the label is checked only after the success
        // toast has appeared.
        Loopers.runUntil(() -> "解绑成功".equals(Screens.toast()));
        assertEquals("去绑定", b.tvSetWx.getText().toString());
        // Users are stored under their sign-in token, and unbinding must clear both the openid on
        // this user and the 'WX:'-prefixed key in the binds map.
        JsonObject user = server.store().get("main/users").getAsJsonObject().getAsJsonObject("reporter-user-token");
        assertFalse(user.has("u_wx_openid"));
        assertFalse(server.store().get("main/account/binds").getAsJsonObject().has("WX:wx-openid-1003"));
    }

    /** G3 the account page left while its unbind is answered: the request ends with the page, and no error shows for it. */
    @Test
    public void aPageLeftWhileUnbindingShowsNoError() throws Exception {
        Store store = LocalServer.pointAppAtServer().store();
        // Deep copies are needed because the lines below change the stored objects in place; a
        // plain reference would change along with them and restore nothing.
        JsonElement users = store.get("main/users").deepCopy(), binds = store.get("main/account/binds").deepCopy();
        try {
            JsonObject user = store.get("main/users").getAsJsonObject().getAsJsonObject("reporter-user-token");
            user.addProperty("u_wx_openid", "wx-openid-1003");
            user.addProperty("u_wx_nickname", "张记者的微信");
            store.get("main/account/binds").getAsJsonObject().addProperty("WX:wx-openid-1003", "13600000000");
            Accounts.signIn("reporter-user-token");
            Screens.signedInMineTab().getMBinding().toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0);
            Screens.next(SettingActivity.class).getMBinding().tvAccountSetting.performClick();
            AccountSettingActivity page = Screens.next(AccountSettingActivity.class);
            page.getMBinding().tvWx.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            // the server unbinds and answers, and the page is gone before the app takes the answer
            okhttp3.Dispatcher calls = NewRetrofitHelper.INSTANCE.getBuilder().build().dispatcher();
            long end = System.currentTimeMillis() + 60_000;
            // Both conditions must clear: the missing key shows the server has unbound, and the
            // idle dispatcher shows the call is done. The loop only sleeps and never drives the
            // main looper itself, and it gives up after 60 seconds.
            while (calls.runningCallsCount() > 0 || store.get("main/account/binds").getAsJsonObject().has("WX:wx-openid-1003")) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                Thread.sleep(10);
            }
            // The page is destroyed directly through Instrumentation, before the app has taken the
            // answer.
            new Instrumentation().callActivityOnDestroy(page);
            Screens.toast();
            // Only the generic error toast is checked, since an answer that arrives after the page
            // is gone must not surface as one.
            assertFalse(ShadowToast.showedToast("未知错误"));
        } finally {
            store.put("main/users", users);
            store.put("main/account/binds", binds);
        }
    }
}
