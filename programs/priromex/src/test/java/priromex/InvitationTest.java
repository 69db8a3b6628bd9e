/*
 * Drives the invitation row of the Me tab through Robolectric. An invitation code is submitted
 * first empty, then rejected, then accepted, and a gift is then chosen for it on a result screen.
 * The second test makes the invitation load fail first and checks that a code can still be
 * submitted. It edits two entries of the shared server store and writes both back in a finally
 * block, so later tests see the data as before.
 */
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
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.me.GiftActivity;

/** The Me tab's invitation: the code the app was installed with, then the gift chosen for it. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    @Test
    public void anInvitationCodeIsSubmittedAndAGiftChosen() throws Exception {
        TabActivity main = App.start();
        // Tab index 4 is the Me tab that holds the invitation row.
        main.mTabHost.setCurrentTab(4);
        View root = main.getWindow().getDecorView();
        // The row is clicked only after the application holds its local invitation, so the click
        // acts on loaded data.
        App.waitFor(() -> MainApplication.getInstance().getLocalInvitation() != null);
        App.click(root, R.id.llInvitation);
        TextView submit = (TextView) root.findViewById(R.id.tvSubmitCode);
        assertTrue(submit.isShown());
        // With the field still empty, the first submit is answered by a toast at once, so it is
        // asserted without a wait.
        submit.performClick();
        assertEquals("请输入邀请码", App.toast());
        ((TextView) root.findViewById(R.id.etInviteCode)).setText("9999");
        // The server rejects this code, and its toast comes only after the request, so it is
        // waited for rather than asserted.
        submit.performClick();
        App.waitFor(() -> "邀请码有误".equals(App.toast()));
        ((TextView) root.findViewById(R.id.etInviteCode)).setText("1024");
        submit.performClick();
        // Once a code is accepted, the submit label turns into a text starting with the
        // activation-date prefix, which is how success is recognised.
        App.waitFor(() -> submit.getText().toString().startsWith("激活日期"));

        TextView gift = (TextView) root.findViewById(R.id.textview_gift);
        assertTrue(gift.isShown());
        gift.performClick();
        // The gift screen is opened for a result. Submitting with nothing selected toasts first;
        // then the row's radio button is picked and submitted. Exceptions inside the callback are
        // rethrown as AssertionError so they still fail the test.
        App.forResult(main, GiftActivity.class, choose -> {
            try {
                App.click(choose.getWindow().getDecorView(), R.id.button_submit);
                assertEquals("请选择礼物", App.toast());
                ListView list = (ListView) choose.findViewById(R.id.listview);
                App.rowView(list, "帆布袋").findViewById(R.id.rb_light).performClick();
                App.click(choose.getWindow().getDecorView(), R.id.button_submit);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The chosen gift's name showing on the gift label marks the result as applied.
        App.waitFor(() -> "帆布袋".equals(gift.getText().toString()));
    }

    @Test
    public void aCodeIsTakenWhenTheInvitationDidNotLoad() throws Exception {
        // Both entries are saved before they are changed, so the finally block can put them back
        // even when an assertion fails.
        com.google.gson.JsonElement info = App.server().store().get("base/getDownloadInfo");
        com.google.gson.JsonElement kept = App.server().store().get("base/invitations");
        App.server().store().put("base/invitations", new com.google.gson.JsonObject()); // no code submitted yet
        // A null download-info entry keeps the invitation from loading. It is restored after
        // settling and before the code is submitted, so the submit itself can succeed.
        App.server().store().put("base/getDownloadInfo", null);
        try {
            TabActivity main = App.start();
            View root = App.me(main);
            App.settle(); // the invitation asked for and not found
            App.server().store().put("base/getDownloadInfo", info);
            App.click(root, R.id.llInvitation);
            ((TextView) root.findViewById(R.id.etInviteCode)).setText("1024");
            TextView submit = (TextView) root.findViewById(R.id.tvSubmitCode);
            submit.performClick();
            App.waitFor(() -> submit.getText().toString().startsWith("激活日期"));
        } finally {
            App.server().store().put("base/getDownloadInfo", info);
            App.server().store().put("base/invitations", kept);
        }
    }
}
