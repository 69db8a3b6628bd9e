/*
 * Exercises comments and replies on answers, through the stub server's API and the module's
 * screens. Tests either post data over the API and then reach the screen from the home, or open an
 * activity directly with the extras it reads. The direct route is used where going through the UI
 * would need the answer page's web view to load. Assertions read the module's lists
 * (getCommentList, adapter items) and, for likes, the reply stored on the server. A rule hands
 * back the lists these tests change, so their posts and removals do not carry into other tests.
 */
package qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.ReplyBean;
import com.app.dahelifang.ui.activity.AnswerDetailActivity;
import com.app.dahelifang.ui.activity.BottomReplyActivity;
import com.app.dahelifang.ui.activity.ReplyActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvivel.dahelifang.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Commenting on an answer: an empty comment gets the screen's message; one written shows under the answer; a reply
 * liked on its comment's page keeps the like; the comments' dialog lists an answer's comments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class CommentTest {
    /**
     * Covers every store list the tests below add to or take from, including the answers list the
     * refusal test edits.
     */
    @Rule
    public final org.junit.rules.TestRule comments = Qa.keeps("qa/answers", "qa/comments", "qa/replies", "qa/reply_agrees");

    @Test
    public void aCommentWrittenShowsUnderTheAnswer() throws Exception {
        Qa.signIn("56", "测试用户");
        // A new answer starts with no comments, so the size of 1 checked later counts only the
        // comment written here.
        Qa.post("/qas/api/answer/save", "{\"questionId\":\"1\",\"answerContent\":\"绿博园也行\",\"userId\":\"57\"}");
        Activity home = Qa.home();
        AnswerDetailActivity page = Qa.answer(home, "郑州哪里适合周末带孩子去玩？", "绿博园也行");
        // The test waits for the answer's data before opening the comment box, whose comment is
        // posted against that answer.
        Qa.waitFor(() -> page.getData() != null);
        page.findViewById(R.id.answer_add_comment).performClick();
        BottomReplyActivity reply = Qa.next(page, BottomReplyActivity.class);

        reply.findViewById(R.id.dialog_reply_bottom_submit).performClick();
        assertEquals("请填写评论", ShadowToast.getTextOfLatestToast());

        ((EditText) reply.findViewById(R.id.dialog_reply_bottom_content)).setText("周末人多，早点去");
        Thread.sleep(1000);
        reply.findViewById(R.id.dialog_reply_bottom_submit).performClick();
        // As the refusal test shows, the box stays open when the save fails. Its finishing here
        // therefore marks a save the server accepted.
        Qa.waitFor(reply::isFinishing);

        // The answer is opened again so its comment list is loaded from the server, not carried
        // over from the first page.
        AnswerDetailActivity again = Qa.answer(home, "郑州哪里适合周末带孩子去玩？", "绿博园也行");
        Qa.waitFor(() -> again.getCommentList().size() == 1);
        assertEquals("周末人多，早点去", again.getCommentList().get(0).getCommentData());
        // The nick is the signed-in user's (56), not the answer author's (57).
        assertEquals("测试用户", again.getCommentList().get(0).getUserNick());
    }

    /** A comment the server refuses (the answer taken off meanwhile): the box stays open with the text and says so. */
    @Test
    public void aCommentTheServerRefusesStaysInTheBox() throws Exception {
        Qa.signIn("56", "测试用户");
        AnswerDetailActivity page = Qa.answer(Qa.home(), "郑州哪里适合周末带孩子去玩？", "可以去人民公园看看");
        Qa.waitFor(() -> page.getData() != null);
        page.findViewById(R.id.answer_add_comment).performClick();
        BottomReplyActivity reply = Qa.next(page, BottomReplyActivity.class);
        ((EditText) reply.findViewById(R.id.dialog_reply_bottom_content)).setText("周末人多，早点去");
        // The list is given back afterwards.
        JsonElement all = Qa.takeOff("qa/answers", "answerId", "11");
        try {
            // Answer 11 is gone from the store at this point, so the server refuses the comment.
            reply.findViewById(R.id.dialog_reply_bottom_submit).performClick();
            // The toast is waited for rather than read at once, because it follows the server's
            // reply.
            Qa.waitFor(() -> "发布失败！".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(reply.isFinishing());
            // The typed text is still in the box, so the user can submit again without retyping.
            assertEquals("周末人多，早点去", ((EditText) reply.findViewById(R.id.dialog_reply_bottom_content)).getText().toString());
        } finally {
            // The try/finally puts answer 11 back even if an assertion fails.
            Qa.server().store().put("qa/answers", all);
        }
    }

    /** A reply liked on its comment's page keeps the like when its row is bound again; a second tap takes it back. */
    @Test
    public void aLikedReplyKeepsItsLikeWhenItsRowIsBoundAgain() throws Exception {
        Qa.signIn("56", "测试用户");
        // The comment is posted over the API. The data object from the response is kept to build
        // the page's title bean below.
        JsonObject comment = JsonParser.parseString(Qa.post("/qas/api/comment/save",
                "{\"answerId\":\"11\",\"commentData\":\"门票多少钱？\",\"userId\":\"57\"}")).getAsJsonObject().getAsJsonObject("data");
        String commentId = comment.get("commentId").getAsString();
        // There are three replies, so the liked row has to be found by its text among several
        // rows.
        for (String text : new String[]{"免费的", "不要门票", "周末也免费"})
            Qa.post("/qas/api/commentReply/save", "{\"commentId\":\"" + commentId + "\",\"replyData\":\"" + text + "\",\"userId\":\"57\"}");
        // replySum changes only on the local JSON copy, to match the three replies in the title
        // bean. The stored comment is left as it was.
        comment.addProperty("replySum", "3");
        // The comment's page as its 查看全部3条回复 opens it (the answer page shows its comments once its web view has loaded).
        ReplyActivity replies = Qa.open(ReplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReplyActivity.class)
                .putExtra("answerId", 11).putExtra("commentId", Integer.valueOf(commentId))
                .putExtra("titleBean", new Gson().fromJson(comment, ReplyBean.PageRecordsBean.class)));
        RecyclerView list = replies.findViewById(R.id.dialog_reply_recycler_view);

        View row = Qa.row(replies, list, "不要门票");
        row.findViewById(R.id.item_reply_detail_like).performClick();
        // The like count on the row goes from 0 to 1.
        Qa.waitFor(replies, () -> "1".equals(((TextView) row.findViewById(R.id.item_reply_detail_agree)).getText().toString()));

        // The rows bound again, as a reply written on the page binds them.
        list.getAdapter().notifyDataSetChanged();
        // The row is looked up again, because after a rebind the reply's text may sit in another
        // view than before.
        View again = Qa.row(replies, list, "不要门票");
        // This is read at once, without waiting: the rebound row must show the like from its own
        // data.
        assertEquals("1", ((TextView) again.findViewById(R.id.item_reply_detail_agree)).getText().toString());
        again.findViewById(R.id.item_reply_detail_like).performClick();
        Qa.waitFor(replies, () -> "0".equals(((TextView) again.findViewById(R.id.item_reply_detail_agree)).getText().toString()));
        // The stored reply must also be back at 0. This shows the second tap reached the server,
        // not only the screen.
        for (JsonElement r : Qa.server().store().get("qa/replies").getAsJsonArray())
            if ("不要门票".equals(r.getAsJsonObject().get("replyData").getAsString()))
                assertEquals("0", r.getAsJsonObject().get("agreeSum").getAsString());
    }

    @Test
    public void theCommentsDialogListsTheAnswersComments() throws Exception {
        Qa.signIn("56", "测试用户");
        // One comment is posted on answer 11, and the dialog opened below lists exactly that one.
        Qa.post("/qas/api/comment/save", "{\"answerId\":\"11\",\"commentData\":\"门票多少钱？\",\"userId\":\"57\"}");
        // over the answer's comments screen
        Activity over = Qa.open(com.app.dahelifang.ui.activity.CommentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                com.app.dahelifang.ui.activity.CommentActivity.class).putExtra("answerId", 11).putExtra("total", 1).putExtra("authorId", "57"));
        // The dialog gets the same answer id and count as the activity. Its list is found through
        // the latest dialog Robolectric recorded.
        new com.app.dahelifang.ui.dialog.ReplyDialog(over, 11, 1).show();
        View list = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_reply_recycler_view);
        Qa.waitFor(over, () -> Qa.items(list).size() == 1);
        assertEquals("门票多少钱？", ((ReplyBean.PageRecordsBean) Qa.items(list).get(0)).getCommentData());
    }
}
