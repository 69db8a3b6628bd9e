package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.me.MyAttentionActivity;
import cn.priromex.module.me.MyFansActivity;
import cn.priromex.module.person.PersonalNormalActivity;

/** Personal pages: a fan's page from my fans, following and unfollowing there, and my follows. */
@RunWith(RobolectricTestRunner.class)
public class PersonTest {

    @Test
    public void followAFanFromTheirPageAndSeeThemInMyFollows() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        main.mTabHost.setCurrentTab(4);
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("河畔读者"));
        App.click(root, R.id.llFans);
        MyFansActivity fans = App.next(main, MyFansActivity.class);
        App.waitFor(() -> App.texts(fans.getWindow().getDecorView()).contains("嵩山脚下"));
        App.tapRow(NewsTest.shownList(fans.getWindow().getDecorView()), "嵩山脚下");
        PersonalNormalActivity page = App.next(fans, PersonalNormalActivity.class);
        TextView add = (TextView) page.findViewById(R.id.textView_add_attention);
        App.waitFor(() -> App.texts(page.getWindow().getDecorView()).contains("嵩山脚下")
                && page.getString(R.string.add_attention).equals(add.getText().toString()));
        add.performClick();
        App.waitFor(() -> page.getString(R.string.attention_success).equals(App.toast()));
        assertEquals(page.getString(R.string.cancel_attention), add.getText().toString());

        App.click(root, R.id.llAttention);
        MyAttentionActivity mine = App.next(main, MyAttentionActivity.class);
        App.waitFor(() -> App.texts(mine.getWindow().getDecorView()).contains("嵩山脚下"));
        assertTrue(App.texts(mine.getWindow().getDecorView()).contains("中原行者"));

        add.performClick();
        App.waitFor(() -> page.getString(R.string.cancel_success).equals(App.toast()));
        assertEquals(page.getString(R.string.add_attention), add.getText().toString());
        assertTrue(!App.server().store().get("user/follows").toString().contains("{\"userId\":\"u1\",\"followUserId\":\"u8\"}"));
    }
}
