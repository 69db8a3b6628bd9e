/*
 * Drives the news tab's channel bar under Robolectric. Each test starts the main tab screen, waits
 * until the bar shows a known channel, and opens the channel-manage screen from the more-columns
 * button. One test moves a channel from the other-channels grid into the user's grid and checks
 * that the bar shows it after going back. The other signs in a second account and walks the
 * create-channel dialog through its validation toasts. It then checks that the new channel reaches
 * the server store, and resets that store entry in a finally block.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.news.channelManage.ChannelManageActivity;
import cn.priromex.module.news.channelManage.db.ChannelSpDao;

/** Channel management from the news tab's channel bar. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @Test
    public void addingAChannelPutsItOnTheBar() throws Exception {
        TabActivity main = App.start();
        View root = main.getWindow().getDecorView();
        // Waiting for "财经" first means the bar has been filled before the absence check that
        // follows, so that check cannot pass just because nothing has loaded yet.
        App.waitFor(() -> App.texts(root).contains("财经"));
        assertTrue(!App.texts(root.findViewById(R.id.mRadioGroup_content)).contains("体育"));
        App.click(root, R.id.button_more_columns);
        // The try/catch turns any checked exception raised on the manage screen into an
        // AssertionError, so the test still fails and carries the cause.
        App.forResult(main, ChannelManageActivity.class, manage -> {
            try {
                GridView other = (GridView) manage.findViewById(R.id.otherGridView);
                App.tapRow(other, "体育");
                // Both counts must hold at once: the saved list reaches 7 and the user grid shows
                // 8 items. Only then has the tapped channel been stored and shown before the
                // screen is left.
                App.waitFor(() -> new ChannelSpDao(manage).getMyChannels().size() == 7
                        && ((GridView) manage.findViewById(R.id.userGridView)).getCount() == 8);
                // Going back closes the manage screen, and the bar is expected to rebuild with the
                // new channel (checked below).
                manage.onBackPressed();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        App.waitFor(() -> App.texts(root.findViewById(R.id.mRadioGroup_content)).contains("体育"));
    }

    @Test
    public void aSignedInUserCreatesAChannelOfKeywords() throws Exception {
        TabActivity main = App.start();
        App.click(App.me(main), R.id.tv_name);
        cn.priromex.module.base.LoginActivity login = App.next(main, cn.priromex.module.base.LoginActivity.class);
        ((android.widget.TextView) login.findViewById(R.id.username)).setText("13800000002");
        ((android.widget.TextView) login.findViewById(R.id.password)).setText("secret2");
        App.click(login.getWindow().getDecorView(), R.id.button_login);
        // The login screen finishing is the sign that sign-in went through.
        App.waitFor(login::isFinishing);
        // Sign-in was started from the Me tab, so tab 0 brings the channel bar back into view.
        main.mTabHost.setCurrentTab(0);
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("财经"));
        App.click(root, R.id.button_more_columns);
        ChannelManageActivity manage = App.next(main, ChannelManageActivity.class);
        GridView other = (GridView) manage.findViewById(R.id.otherGridView);
        // The "+" row opens the create dialog, which ShadowDialog then hands back as the latest
        // dialog.
        App.tapRow(other, "+");
        android.app.Dialog box = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View ok = box.getWindow().findViewById(R.id.btn_ok);
        // The clicks run in a set order, one validation rule each: empty name, a name that already
        // exists, then a new name with no keyword. Each gets its own toast.
        ok.performClick();
        assertEquals(manage.getString(R.string.channel_create_hint_input_name), App.toast());
        ((android.widget.TextView) box.findViewById(R.id.editText_input_name)).setText("财经");
        ok.performClick();
        assertEquals("已经存在相同名称的频道了！", App.toast());
        ((android.widget.TextView) box.findViewById(R.id.editText_input_name)).setText("美食");
        ok.performClick();
        assertEquals(manage.getString(R.string.channel_create_hint_input_keyword_must), App.toast());
        ((android.widget.TextView) box.findViewById(R.id.editText_input1)).setText("烩面");
        try {
            ok.performClick();
            App.waitFor(() -> App.texts(other).contains("美食"));
            // The store's custom-columns entry, serialized as JSON, must now carry the new
            // columnName.
            assertTrue(App.server().store().get("news/customColumns").toString().contains("\"columnName\":\"美食\""));
        } finally {
            // The entry is reset to an empty array even when an assertion fails, so other tests
            // never see the created channel.
            App.server().store().put("news/customColumns", new com.google.gson.JsonArray());
        }
    }
}
