package account;

import com.google.gson.JsonObject;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.AccountSettingActivity;
import com.ralnenor.module_main.activity.SettingActivity;
import com.ralnenor.module_main.databinding.ActivityAccountSettingBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;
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
        Loopers.runUntil(() -> "解绑成功".equals(Screens.toast()));
        assertEquals("去绑定", b.tvSetWx.getText().toString());
        JsonObject user = server.store().get("main/users").getAsJsonObject().getAsJsonObject("reporter-user-token");
        assertFalse(user.has("u_wx_openid"));
        assertFalse(server.store().get("main/account/binds").getAsJsonObject().has("WX:wx-openid-1003"));
    }
}
