/*
 * Signs in as the creator and fills the write page step by step, checking each refusal the page
 * gives when next is tapped too early. It then picks the category, field and leader in their
 * bottom dialogs, submits from the check page, and finds the message first among my messages. Two
 * helpers support the picks: listOf reads the page's private leader lists by reflection, and
 * dialogOf keeps tapping a field until a new dialog of the wanted type is the latest.
 */
package leader;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.LeaderMessageListActivity;
import com.ralnenor.module_main.activity.LeaderMessageWriteActivity;
import com.ralnenor.module_main.activity.LeaderMessageWriteCheckActivity;
import com.ralnenor.module_main.activity.MyLeaderMessageListActivity;
import com.ralnenor.module_main.databinding.ActivityMessageWriteBinding;
import com.ralnenor.module_main.dialog.LeaderSelectBottomDialog;
import com.ralnenor.module_main.dialog.LinkageBottomDialog;
import com.ralnenor.module_main.fragment.LeaderBoardHomeFragment;
import com.ralnenor.module_main.fragment.LeaderMessageFragment;
import com.ralnenor.module_main.widget.LeaderBreadSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;

import static org.junit.Assert.assertEquals;

/**
 * I3 a message written from the 留言板 tab (我要留言: title, text, category, field and leader picked, then checked and
 * submitted), with the page's own refusals; I5 it is then the first of my messages (进度查询).
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderMessageWriteTest {
    @Test
    public void aMessageWrittenIsInMyMessages() throws Exception {
        Accounts.signIn(Accounts.CREATOR);
        LeaderBoardHomeFragment board = Screens.leaderTab();
        board.getMBinding().tvMessage.performClick();
        LeaderMessageWriteActivity write = Screens.next(LeaderMessageWriteActivity.class);
        ActivityMessageWriteBinding b = write.getMBinding();

        // Refusals come in the page's order: no title, then a title under six characters (公交站台 has
        // four, the next title eleven), then no category.
        Screens.tap(b.tvNextStep);
        assertEquals("请输入标题", Screens.toast());
        b.etTitle.setText("公交站台");
        Screens.tap(b.tvNextStep);
        assertEquals("标题最少6个字", Screens.toast());
        b.etTitle.setText("花园路公交站台顶棚破损");
        b.etContent.setText("站台顶棚漏雨，候车的人只能站在雨里，希望尽快维修。");
        Screens.tap(b.tvNextStep);
        assertEquals("请选择分类", Screens.toast());

        // the page asks for its categories, fields and leaders when it opens, and a tap before they come asks again
        // (one more request a tap, behind the others at the stand-in server): the taps wait for them
        Loopers.runUntil(() -> write.getMViewModel().getCategoryData().getValue() != null
                && write.getMViewModel().getAreaData().getValue() != null
                && !listOf(write, "cityLeaderList").isEmpty() && !listOf(write, "hallLeaderList").isEmpty());
        // For the category, the second row of the single list is picked.
        Dialog category = dialogOf(b.tvCategory, LinkageBottomDialog.class);
        Screens.row(category.findViewById(R.id.rvOnlyOne), 1).performClick();
        category.findViewById(R.id.tv_confirm).performClick();
        // For the field, the first row of the first list is picked, then the second row of the
        // second list.
        Dialog field = dialogOf(b.tvArea, LinkageBottomDialog.class);
        Screens.row(field.findViewById(R.id.rvTwoFirst), 0).performClick();
        Screens.row(field.findViewById(R.id.rvTwoSecond), 1).performClick();
        field.findViewById(R.id.tv_confirm).performClick();
        Dialog leader = dialogOf(b.tvLeader, LeaderSelectBottomDialog.class);
        // The dialog goes through Screens.laidOut so that its rows exist before they are looked
        // up.
        LeaderBreadSelectView cities = Screens.view(Screens.laidOut(leader), LeaderBreadSelectView.class);
        Screens.row(cities.findViewById(R.id.rv), 0).findViewById(R.id.tv_content).performClick();
        ViewGroup levels = cities.findViewById(R.id.layout_2);
        // The first pick adds a list to layout_2, and its last child is the newest list, the
        // cities.
        RecyclerView city = (RecyclerView) levels.getChildAt(levels.getChildCount() - 1);
        // The dialog is laid out again so the list just added has rows to tap.
        Screens.laidOut(leader);
        Screens.row(city, 1).findViewById(R.id.tv_content).performClick();
        leader.findViewById(R.id.tv_confirm).performClick();

        Screens.tap(b.tvNextStep);
        LeaderMessageWriteCheckActivity check = Screens.next(LeaderMessageWriteCheckActivity.class);
        // The check page shows the chosen leader as @, then the city, title and name.
        assertEquals("@郑州市 市长 赵华", check.getMBinding().tvObject.getText().toString());
        check.getMBinding().tvSubmit.performClick();
        Loopers.runUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Waiting for the write page to finish as well means the list opened next is fetched after
        // the submit.
        Loopers.runUntil(write::isFinishing);

        board.getMBinding().tvMoreMessage.performClick();
        LeaderMessageListActivity list = Screens.next(LeaderMessageListActivity.class);
        Screens.fragment(list, LeaderMessageFragment.class).getMBinding().tvProgressSearch.performClick();
        MyLeaderMessageListActivity mine = Screens.next(MyLeaderMessageListActivity.class);
        RecyclerView rows = mine.getMBinding().recyclerView;
        Loopers.runUntil(() -> rows.getAdapter().getItemCount() > 0);
        // Row 0 should be the message just sent, titled with its category and title.
        assertEquals("建议 | 花园路公交站台顶棚破损", ((TextView) Screens.row(rows, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** A list the page keeps of the choices it loaded. */
    private static java.util.List<?> listOf(LeaderMessageWriteActivity page, String name) {
        try {
            // getDeclaredField finds only fields declared on this class itself. A missing name
            // becomes an IllegalStateException.
            java.lang.reflect.Field f = LeaderMessageWriteActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return (java.util.List<?>) f.get(page);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog a field opens once the page has its choices (a tap before they load loads them again). */
    private static Dialog dialogOf(View field, Class<? extends Dialog> type) throws Exception {
        // The dialog shown before any tap, so that a new one can be told from it.
        Dialog before = ShadowDialog.getLatestDialog();
        Loopers.runUntil(() -> {
            // Each pass clicks again, because a click before the choices load only requests them.
            // The loop ends once a click leaves a new dialog of the wanted type.
            field.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != before && type.isInstance(d);
        });
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog is shown here if it is not showing yet, so its views can be found and
        // clicked.
        if (!d.isShowing()) d.show();
        return d;
    }
}
