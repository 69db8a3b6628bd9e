/*
 * Robolectric test of reporting an answer from its "more" menu. Its rule saves qa/reports before
 * the test and restores them after. The test opens the answer and taps the menu's last entry,
 * picks a reason, then sends the written report once empty and once with words. It checks the
 * refusal and success toasts, then reads the stored report's fields from the server's store.
 */
package qa;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.dahelifang.ui.activity.AnswerDetailActivity;
import com.google.gson.JsonObject;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Reporting an answer from its "more" menu: a report with no words is refused with the dialog's message; one written reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class ReportTest {
    /** The report, given back after the test: the test reads the server's first one. */
    @org.junit.Rule
    public final org.junit.rules.TestRule reported = Qa.keeps("qa/reports");

    @Test
    public void aWrittenReportOfAnAnswerIsKept() throws Exception {
        // The server is kept to read its store at the end; the call also points the app's dhlf_url
        // at it.
        StubServer server = Qa.server();
        Qa.signIn("56", "测试用户");
        AnswerDetailActivity answer = Qa.answer(Qa.home(), "郑州哪里适合周末带孩子去玩？", "可以去人民公园看看");
        Qa.waitFor(answer, () -> answer.getData() != null);
        answer.findViewById(R.id.public_tool_bar_other).performClick();
        ViewGroup more = ShadowDialog.getLatestDialog().findViewById(R.id.btn_recycle);
        Qa.waitFor(() -> Qa.texts(more).contains("举报"));
        // The wait only proves 举报 is somewhere in the menu; the last child is taken to be that
        // entry.
        more.getChildAt(more.getChildCount() - 1).performClick();

        Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.report_7).performClick();
        // Reference inequality makes sure the wait ends on the new write dialog, not on the
        // reasons dialog still being the latest.
        Qa.waitFor(() -> ShadowDialog.getLatestDialog() != reasons && ShadowDialog.getLatestDialog().findViewById(R.id.reportSend) != null);
        Dialog write = ShadowDialog.getLatestDialog();
        write.findViewById(R.id.reportSend).performClick();
        // Checked straight after the click with no wait, so the empty report must be refused
        // within the click itself.
        assertEquals("请填写举报内容", ShadowToast.getTextOfLatestToast());

        ((EditText) write.findViewById(R.id.reportInputBox)).setText("答非所问");
        write.findViewById(R.id.reportSend).performClick();
        Qa.waitFor(() -> "举报成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the first report in the store; the rule restores the list afterwards, so later
        // tests do not see it.
        JsonObject kept = server.store().get("qa/reports").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("11", kept.get("contentId").getAsString());
        assertEquals("2", kept.get("contentType").getAsString());
        assertEquals("答非所问", kept.get("reportContent").getAsString());
    }
}
