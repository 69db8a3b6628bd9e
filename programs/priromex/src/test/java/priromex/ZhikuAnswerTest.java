/*
 * Drives the expert's side of the zhiku end to end under Robolectric. An expert account signs in
 * and opens the zhiku entry from the me tab. It lists the questions asked of that expert and
 * answers one, then follows the asker's avatar to the asker's page. The first test checks the
 * description-required toast, the success toast, and the server's store afterwards, where the
 * first asked question holds the answer text and status 1.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.me.mineZhiku.MyZhikuActivity;
import cn.priromex.module.me.mineZhiku.MyZhikuAnswerActivity;
import cn.priromex.module.me.mineZhiku.SubmitAnswerActivity;
import cn.priromex.module.person.PersonalNormalActivity;

/** The expert's side of zhiku: the questions asked of them, one answered. */
@RunWith(RobolectricTestRunner.class)
public class ZhikuAnswerTest {

    @Test
    public void anExpertAnswersAQuestionAskedOfThem() throws Exception {
        TabActivity main = App.start();
        // Signs in through a separately built LoginActivity instead of App.signIn; the main screen
        // built first is the one whose tab host is switched once the login screen finishes.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.username)).setText("13800000003");
        ((TextView) login.findViewById(R.id.password)).setText("secret3");
        App.click(login.getWindow().getDecorView(), R.id.button_login);
        App.waitFor(login::isFinishing);
        // Tab index 4 is the one whose decor view holds R.id.layout_my_zhiku and the expert's
        // nickname once the new account has loaded.
        main.mTabHost.setCurrentTab(4);
        View me = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(me).contains("王律师"));
        App.click(me, R.id.layout_my_zhiku);
        MyZhikuActivity zhiku = App.next(main, MyZhikuActivity.class);
        // isShown is true only when the row and all of its ancestors are visible, so this fails if
        // the answer entry is hidden for this account.
        assertTrue(zhiku.findViewById(R.id.layout_my_answer).isShown());
        App.click(zhiku.getWindow().getDecorView(), R.id.layout_my_answer);
        MyZhikuAnswerActivity mine = App.next(zhiku, MyZhikuAnswerActivity.class);
        // Rows are read from the refreshable ListView inside the pull-to-refresh wrapper, not from
        // the wrapper itself.
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) mine.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        App.waitFor(() -> App.texts(list).contains("问：租房押金房东不退怎么办？"));
        assertTrue(App.texts(list).contains("河畔读者"));
        // The row is found by part of its question text, and the answer button inside that row
        // opens the submit screen.
        App.rowView(list, "租房押金").findViewById(R.id.button_answer).performClick();
        SubmitAnswerActivity answer = App.next(mine, SubmitAnswerActivity.class);
        View form = answer.getWindow().getDecorView();
        // An empty submit shows the description-required toast and leaves the screen open, so the
        // same form is filled and sent again below.
        App.click(form, R.id.button_submit);
        assertEquals("请输入问题描述", App.toast());
        ((TextView) answer.findViewById(R.id.editText_content)).setText("可先协商，协商不成可向法院起诉。");
        App.click(form, R.id.button_submit);
        App.waitFor(answer::isFinishing);
        assertEquals("提交成功", App.toast());
        // Reads the server's store directly; index 0 of questions/asked is expected to be the
        // question answered here, so this depends on the array's order.
        com.google.gson.JsonObject asked = App.server().store().get("questions/asked").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("可先协商，协商不成可向法院起诉。", asked.get("answer").getAsString());
        // Status 1 is the value the answered question must hold after the submit.
        assertEquals(1, asked.get("status").getAsInt());
    }

    @Test
    public void theAskersAvatarOpensTheAskersPage() throws Exception {
        TabActivity main = App.start();
        // App.signIn with the expert's account replaces the manual login of the test above.
        App.signIn("13800000003", "secret3");
        View me = App.me(main);
        App.waitFor(() -> App.texts(me).contains("王律师"));
        App.click(me, R.id.layout_my_zhiku);
        MyZhikuActivity zhiku = App.next(main, MyZhikuActivity.class);
        App.click(zhiku.getWindow().getDecorView(), R.id.layout_my_answer);
        MyZhikuAnswerActivity mine = App.next(zhiku, MyZhikuAnswerActivity.class);
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) mine.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        App.waitFor(() -> App.texts(list).contains("问：租房押金房东不退怎么办？"));
        // The asker's icon in the row is clicked, not its answer button. The opened
        // PersonalNormalActivity is then waited on until it shows the asker's nickname, the same
        // one the list row showed in the test above.
        App.rowView(list, "租房押金").findViewById(R.id.imageView_question_icon).performClick();
        PersonalNormalActivity asker = App.nextUp(mine, PersonalNormalActivity.class);
        App.waitFor(() -> App.texts(asker.getWindow().getDecorView()).contains("河畔读者"));
    }
}
