package account;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.IDIdentifyActivity;
import com.ralnenor.module_main.activity.LeaderMessageWriteActivity;
import com.ralnenor.module_main.databinding.ActivityIdIdentifyBinding;
import com.ralnenor.module_main.fragment.LeaderBoardHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.Accounts;
import cn.priromex.LocalServer;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * G11: writing to a leader asks an unverified user to verify (去认证); an ID number whose check digit is wrong is
 * refused with the server's message, a right one verifies, and the message page then opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    private JsonElement user;

    /** The server's own user as it was: verified here, it is unverified again for the tests after (PublishMenuTest's unverified user is this user, and the order of the run's classes differs between machines). */
    @Before
    public void keepTheUser() throws Exception {
        user = LocalServer.pointAppAtServer().store().get("main/users").getAsJsonObject().get(Accounts.TOKEN).deepCopy();
    }

    @After
    public void restoreTheUser() throws Exception {
        LocalServer.pointAppAtServer().store().get("main/users").getAsJsonObject().add(Accounts.TOKEN, user);
    }

    @Test
    public void aValidIdNumberVerifiesTheUser() throws Exception {
        StubServer server = Accounts.signIn();
        LeaderBoardHomeFragment board = Screens.leaderTab();
        // the tab's own user call first: a user call of the test before (a verified user) may still be on its way, and the app takes any answer as its user
        Loopers.runUntil(() -> board.getMViewModel().getUserLiveData().getValue() != null);
        Screens.tap(board.getMBinding().tvMessage);
        Loopers.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        IDIdentifyActivity verify = Screens.next(IDIdentifyActivity.class);
        ActivityIdIdentifyBinding b = verify.getMBinding();

        Screens.tap(b.tvUpload);
        assertEquals("请输入真实姓名", Screens.toast());
        b.etRealName.setText("王小明");
        b.etID.setText("110105194912310021");
        Screens.tap(b.tvUpload);
        Loopers.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content3) != null);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("身份证号码不正确，请核对后重新输入", ((TextView) failed.findViewById(R.id.tv_content3)).getText().toString());
        failed.findViewById(R.id.tv_confirm).performClick();

        b.etID.setText("11010519491231002X");
        Screens.tap(b.tvUpload);
        Loopers.runUntil(() -> ShadowDialog.getLatestDialog() != failed && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        JsonObject user = server.store().get("main/users").getAsJsonObject().getAsJsonObject(Accounts.TOKEN);
        assertEquals("王小明", user.get("u_realname").getAsString());

        Screens.tap(board.getMBinding().tvMessage);
        Screens.next(LeaderMessageWriteActivity.class);
    }

    /** G11 the page closed while its check is on its way: the request ends with the page, and no failure shows. */
    @Test
    public void aCheckLeftWhileSentShowsNoFailure() throws Exception {
        StubServer server = Accounts.signIn();
        ActivityController<IDIdentifyActivity> page = Robolectric.buildActivity(IDIdentifyActivity.class).setup();
        ActivityIdIdentifyBinding b = page.get().getMBinding();
        b.etRealName.setText("王小明");
        b.etID.setText("110105194912310021");
        synchronized (server.store()) {
            Screens.tap(b.tvUpload);
            page.pause().stop().destroy();
        }
        Loopers.settle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || shown.findViewById(R.id.tv_content3) == null);
    }
}
