package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.R;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.me.MyInfoActivity;

/** Editing the profile from the Me tab (the second account of the start data; its nickname is put back after). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void theNicknameIsChangedWithTheEmptyAndTooLongMessages() throws Exception {
        TabActivity main = App.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.username)).setText("13800000002");
        ((TextView) login.findViewById(R.id.password)).setText("secret2");
        App.click(login.getWindow().getDecorView(), R.id.button_login);
        App.waitFor(login::isFinishing);
        main.mTabHost.setCurrentTab(4);
        View me = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(me).contains("林间小鹿"));
        App.click(me, R.id.tv_intro);
        MyInfoActivity info = App.next(main, MyInfoActivity.class);
        View root = info.getWindow().getDecorView();
        try {
            App.click(root, R.id.textView_input_nickname);
            Dialog box = ShadowDialog.getLatestDialog();
            TextView input = (TextView) box.findViewById(R.id.editText_input);
            input.setText(" ");
            box.findViewById(R.id.btn_ok).performClick();
            assertEquals(info.getString(R.string.please_input), App.toast());
            input.setText("一个长得超过二十个字的昵称一个长得超过二十个字的昵称");
            box.findViewById(R.id.btn_ok).performClick();
            assertEquals("太长了吧", App.toast());
            input.setText("林间小鹿鹿");
            box.findViewById(R.id.btn_ok).performClick();
            App.waitFor(() -> App.texts(root).contains("林间小鹿鹿"));
            assertEquals("林间小鹿鹿", ((TextView) info.findViewById(R.id.textView_input_nickname)).getText().toString());
            assertTrue(App.server().store().get("user/accounts").toString().contains("\"nickname\":\"林间小鹿鹿\""));
        } finally {
            App.server().store().get("user/accounts").getAsJsonObject().getAsJsonArray("accounts").get(1).getAsJsonObject()
                    .getAsJsonObject("user").addProperty("nickname", "林间小鹿");
        }
    }
}
