/*
 * Taps 发表 on the home tab and checks what each kind of user gets. A user who is not verified
 * (本地用户) gets only the real-name notice. The creator gets the publish menu, whose 草稿箱 count
 * matches the server's stored drafts and whose topic list shows 城市更新进行时. The drafts screen then
 * opens an article draft in the editor, and deleting another draft removes it from the server. The
 * drafts are snapshotted and restored in a finally block.
 */
package publish;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.DraftListActivity;
import com.ralnenor.module_main.activity.PublishActivityNew;
import com.ralnenor.module_main.fragment.HomeFragment;
import com.ralnenor.module_main.manager.LoginInfoManagerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.Loopers;
import news.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * E3 the home tab's 发表: a user not yet verified gets the code's own notice; a verified one gets the publish menu with
 * his draft count and the hot topics; E6 its 草稿箱 lists his drafts from the server, one
 * opens in the editor, one deleted leaves them.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishMenuTest {
    @Test
    public void unverifiedUserIsAskedToVerify() throws Exception {
        // Home.main(true) signs in as 本地用户, the unverified user.
        MainActivity main = Home.main(true);
        Loopers.runUntil(() -> "本地用户".equals(LoginInfoManagerKt.getUserInfo().getU_nickname()));
        publish(main);
        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice text is searched in the dialog's decor view, since it is not known by id.
        assertEquals(true, Home.shows(notice.getWindow().getDecorView(), "您尚未进行实名认证，请先完成实名认证。"));
    }

    @Test
    public void verifiedUserSeesTheMenuAndHisDrafts() throws Exception {
        MainActivity main = Home.main("creator-user-token");
        Loopers.runUntil(() -> "郑州小李".equals(LoginInfoManagerKt.getUserInfo().getU_nickname()));
        publish(main);
        Dialog menu = ShadowDialog.getLatestDialog();
        View window = menu.getWindow().getDecorView();
        TextView drafts = window.findViewById(R.id.tvDraft);
        stub.server.StubServer server = cn.priromex.LocalServer.pointAppAtServer();
        // The expected count is read from the server's drafts array under key 1002, so the test
        // follows whatever the store holds.
        int kept = server.store().get("main/news/drafts").getAsJsonObject().getAsJsonArray("1002").size();
        // The label is built as 草稿箱( + count + ); with two stored drafts, for example, it must
        // read 草稿箱(2).
        Loopers.runUntil(() -> ("草稿箱(" + kept + ")").equals(drafts.getText().toString()));
        Loopers.runUntil(() -> Home.showsLaidOut(window.findViewById(R.id.rvTopic), "城市更新进行时"));

        // The deep copy is restored in the finally block so the deleted draft returns for other
        // tests.
        com.google.gson.JsonElement given = server.store().get("main/news/drafts").deepCopy();
        try {
            drafts.performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(DraftListActivity.class.getName(), open.getComponent().getClassName());
            DraftListActivity list = Robolectric.buildActivity(DraftListActivity.class, open).setup().get();
            // an article's draft opens in the editor (after the location permission is asked)
            Home.row(list.findViewById(R.id.rv), "未写完的城市随笔").performClick();
            Intent[] edit = {null};
            // Start requests without a component are skipped until the editor's intent appears.
            Loopers.runUntil(() -> (edit[0] = shadowOf(list).getNextStartedActivity()) != null && edit[0].getComponent() != null);
            PublishActivityNew editor = Robolectric.buildActivity(PublishActivityNew.class, edit[0]).setup().get();
            assertEquals("未写完的城市随笔", ((EditText) editor.findViewById(R.id.edit_name)).getText().toString());
            // The row is looked up after the editor has started, so the list is still current when
            // its delete button is used.
            View draft = Home.row(list.findViewById(R.id.rv), "夜市一组照片");

            // a draft deleted (confirmed) leaves the list and the server
            draft.findViewById(R.id.iv_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            Loopers.runUntil(() -> "删除成功".equals(Home.toast()));
            // The draft deleted is the one whose stored nd_id is 72, so no entry with that id may
            // remain.
            assertEquals(false, server.store().get("main/news/drafts").toString().contains("\"nd_id\":72,"));
        } finally {
            server.store().put("main/news/drafts", given);
        }
    }

    /**
     * Clicks the home tab's publish button; the menu or notice is then read from the latest
     * dialog.
     */
    private static void publish(MainActivity main) throws Exception {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_home);
        Home.pause();
        home.getMBinding().tvPublish.performClick();
        // A condition that is true at once gives the click's queued work a single pass before the
        // dialog is read.
        Loopers.runUntil(() -> true);
    }
}
