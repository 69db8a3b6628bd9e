package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.R;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.me.MainSettingActivity;
import cn.priromex.module.me.ThirdAccountActivity;

/**
 * Signing in with, and binding, a QQ or Weibo account. The SDKs' stand-ins never sign in (no QQ or Weibo app
 * here): they end in the listeners' error callbacks, which the code leaves empty, so the screens stay as they
 * were, with nobody signed in and nothing bound, and no request goes out.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest {

    @Test
    public void aThirdPartySignInEndsInTheSdkErrorAndLeavesTheGuest() throws Exception {
        TabActivity main = App.start();
        App.click(App.me(main), R.id.iv_avatar);
        LoginActivity login = App.next(main, LoginActivity.class);
        ShadowToast.reset();
        App.click(login.getWindow().getDecorView(), R.id.imageView_qq);
        App.click(login.getWindow().getDecorView(), R.id.imageView_sina);
        App.waitFor(() -> true);
        assertFalse(login.isFinishing());
        assertFalse(MainApplication.getInstance().isLogined());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(App.toast());
    }

    @Test
    public void bindingQqFromTheThirdAccountsEndsInTheSdkError() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        MainSettingActivity settings = App.settings(main);
        App.click(settings.getWindow().getDecorView(), R.id.layout_third_account);
        ThirdAccountActivity third = App.next(settings, ThirdAccountActivity.class);
        TextView qq = (TextView) third.findViewById(R.id.textView_bind_qq);
        App.waitFor(() -> "点击绑定".equals(qq.getText().toString()));
        ShadowToast.reset();
        qq.performClick();
        App.waitFor(() -> true);
        assertEquals("点击绑定", qq.getText().toString());
        assertNull(App.toast());
        assertEquals("[]", App.server().store().get("user/accounts").getAsJsonObject().getAsJsonArray("accounts").get(0)
                .getAsJsonObject().getAsJsonObject("user").get("thirdAccountList").toString());
    }
}
