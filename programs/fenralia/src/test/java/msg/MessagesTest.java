/*
 * Runs the app's messages tab against the Q&A server. Each test signs a user in through Msg.signIn
 * and posts what user 57 does (answers, likes, follows, comments) through Msg.post. It then starts
 * the app with Fen.start and checks the tab's counts and the pages they open. The Qa.keeps rule
 * gives the posted collections back after each test. The helpers count, open and list find a count
 * view, open a labelled page with its title checked, and give a page's RecyclerView.
 */
package msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.msg.MessageFrg;
import com.fenralia.app.msg.QuestionReplyActivity;
import com.fenralia.app.newsmodule.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import qa.Qa;
import shell.Fen;

/**
 * The messages tab (消息 → MessageFrg): what another user does to the signed-in user's questions and answers (an answer, a
 * like, a follow) is counted on the tab and listed on its pages (QuestionReplyActivity: 回答与评论, 赞同与喜欢, 关注);
 * the lists read clear the counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class MessagesTest {
    /** The stand-in server's Q&A data the tests post to (questions, answers, likes, follows and the events they make), given back after each test (qa.AskTest's like questions, say). */
    @Rule
    public final TestRule posted = Qa.keeps("qa/questions", "qa/answers", "qa/answer_likes", "qa/answer_agrees", "qa/user_follows", "qa/actions", "qa/read_messages");

    /**
     * Looks the count up inside the fragment's own view, which Msg.tab only returns once getView
     * is non-null.
     */
    static TextView count(MessageFrg tab, int id) {
        return tab.getView().findViewById(id);
    }

    /** A page of the tab (its label tapped): the list it shows once its rows hold the text. */
    static QuestionReplyActivity open(Activity home, MessageFrg tab, int label, String title) throws Exception {
        // The tap comes before Qa.next, which is handed the home activity and the page class to
        // find the page the tap started.
        tab.getView().findViewById(label).performClick();
        QuestionReplyActivity page = Qa.next(home, QuestionReplyActivity.class);
        // All three labels open the same activity class, so the toolbar title is what shows the
        // right list opened.
        assertEquals(title, ((TextView) page.findViewById(R.id.public_tool_bar_title)).getText().toString());
        return page;
    }

    static RecyclerView list(Activity page) {
        return page.findViewById(R.id.recyclerView);
    }

    @Test
    public void anotherUsersAnswerLikeAndFollowAreCountedListedAndReadOnce() throws Exception {
        Msg.signIn("61", "消息用户");
        // Msg.post gives the server's data as a string, here the new question's id, which the
        // following posts embed in their JSON.
        String question = Msg.post("question/save", "{\"questionTitle\":\"家门口的公园几点关门？\",\"userId\":\"61\"}");
        // The signed-in user's own answer; its id is kept as mine for the like and the later
        // comment.
        String mine = Msg.post("answer/save", "{\"questionId\":\"" + question + "\",\"answerContent\":\"我常去的那个十点关\",\"userId\":\"61\"}");
        Msg.post("answer/save", "{\"questionId\":\"" + question + "\",\"answerContent\":\"晚上九点半就关了\",\"userId\":\"57\"}");
        // actionContentId is concatenated without quotes, so mine has to come back as a bare
        // number for this JSON to parse.
        Msg.post("action/answerOpt", "{\"actionContentId\":" + mine + ",\"actionType\":3,\"actionUserId\":57,\"isCancel\":false}");
        Msg.post("action/attendUser", "{\"attentionuid\":57,\"attentioneduid\":\"61\"}");

        Activity home = Fen.start();
        MessageFrg tab = Msg.tab(home);
        // The three counts are waited for together. Then each must be 1: two answers were posted,
        // but only 57's counts, plus one like and one follow.
        Qa.waitFor(home, () -> count(tab, R.id.text_reply_count).getVisibility() == View.VISIBLE
                && count(tab, R.id.text_count).getVisibility() == View.VISIBLE && count(tab, R.id.text_focus_count).getVisibility() == View.VISIBLE);
        assertEquals("1", count(tab, R.id.text_reply_count).getText().toString());
        assertEquals("1", count(tab, R.id.text_count).getText().toString());
        assertEquals("1", count(tab, R.id.text_focus_count).getText().toString());

        QuestionReplyActivity replies = open(home, tab, R.id.text_reply, "回答与评论");
        String row = Qa.texts(Qa.row(replies, list(replies), "晚上九点半就关了"));
        assertTrue(row, row.contains("大河答主") && row.contains("家门口的公园几点关门？"));
        // Opening the replies page hides its count on the tab at once.
        assertEquals(View.GONE, count(tab, R.id.text_reply_count).getVisibility());

        QuestionReplyActivity likes = open(home, tab, R.id.text_like, "赞同与喜欢");
        row = Qa.texts(Qa.row(likes, list(likes), "喜欢 你发布的回答"));
        assertTrue(row, row.contains("大河答主") && row.contains("我常去的那个十点关") && row.contains("家门口的公园几点关门？"));

        QuestionReplyActivity follows = open(home, tab, R.id.text_focus, "关注");
        row = Qa.texts(Qa.row(follows, list(follows), "大河答主"));
        assertTrue(row, row.contains("+关注"));

        // Read: the next start counts only what came after (a comment on the user's answer).
        Msg.post("comment/save", "{\"answerId\":\"" + mine + "\",\"commentData\":\"谢谢，明天去\",\"userId\":\"57\"}");
        // A new start reads the counts again. Only the comment posted after the pages were read
        // counts, so replies show 1, and the like and follow counts stay hidden.
        Activity again = Fen.start();
        MessageFrg tab2 = Msg.tab(again);
        Qa.waitFor(again, () -> count(tab2, R.id.text_reply_count).getVisibility() == View.VISIBLE);
        assertEquals("1", count(tab2, R.id.text_reply_count).getText().toString());
        assertEquals(View.GONE, count(tab2, R.id.text_count).getVisibility());
        assertEquals(View.GONE, count(tab2, R.id.text_focus_count).getVisibility());
        // The list still holds both the new comment and the earlier answer: reading clears the
        // count, not the rows.
        QuestionReplyActivity all = open(again, tab2, R.id.text_reply, "回答与评论");
        Qa.row(all, list(all), "谢谢，明天去");
        Qa.row(all, list(all), "晚上九点半就关了");
    }

    @Test
    public void withNothingForTheUserTheTabCountsNothingAndTheListsAreEmpty() throws Exception {
        Msg.signIn("63", "新来的用户");
        Activity home = Fen.start();
        MessageFrg tab = Msg.tab(home);
        QuestionReplyActivity replies = open(home, tab, R.id.text_reply, "回答与评论");
        // The adapter's data is checked as well, so that no row can sit behind the 暂无内容 text.
        Qa.waitFor(replies, () -> Qa.texts(replies).contains("暂无内容"));
        assertEquals(0, ((com.fenralia.app.adapter.NewMsgAdapter) list(replies).getAdapter()).getData().size());
        // The test first waits for each count to read 0 and only then asserts GONE. Without the
        // wait, the GONE checks could pass before the counts had loaded.
        Qa.waitFor(home, () -> "0".contentEquals(count(tab, R.id.text_reply_count).getText()) && "0".contentEquals(count(tab, R.id.text_count).getText())
                && "0".contentEquals(count(tab, R.id.text_focus_count).getText()));
        for (int id : new int[]{R.id.text_reply_count, R.id.text_count, R.id.text_focus_count})
            assertEquals(View.GONE, count(tab, id).getVisibility());
    }

    @Test
    public void aFollowerIsFollowedBackFromTheListAndAReplyLiked() throws Exception {
        Msg.signIn("64", "被关注的用户");
        String question = Msg.post("question/save", "{\"questionTitle\":\"地铁几点停运？\",\"userId\":\"64\"}");
        String answer = Msg.post("answer/save", "{\"questionId\":\"" + question + "\",\"answerContent\":\"末班车十一点\",\"userId\":\"57\"}");
        // User 57 follows 64, so 57's row shows in 64's 关注 list.
        Msg.post("action/attendUser", "{\"attentionuid\":57,\"attentioneduid\":\"64\"}");
        Activity home = Fen.start();
        MessageFrg tab = Msg.tab(home);

        QuestionReplyActivity follows = open(home, tab, R.id.text_focus, "关注");
        // text_action is the row's follow button; tapping it makes 64 follow 57 back.
        TextView action = Qa.row(follows, list(follows), "大河答主").findViewById(R.id.text_action);
        action.performClick();
        Qa.waitFor(follows, () -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The row is looked up again because it is rebound once the follow succeeds, and it then
        // shows 已关注.
        Qa.waitFor(follows, () -> Qa.texts(Qa.row(follows, list(follows), "大河答主")).contains("已关注"));
        // The store writes a follow as follower:followed, so 64:57 is the follow back.
        assertTrue(Qa.server().store().get("qa/user_follows").toString().contains("64:57"));

        QuestionReplyActivity replies = open(home, tab, R.id.text_reply, "回答与评论");
        // Liking 57's answer from the replies row; the store then holds the pair 64:answer.
        Qa.row(replies, list(replies), "末班车十一点").findViewById(R.id.txt_like).performClick();
        Qa.waitFor(replies, () -> Qa.server().store().get("qa/answer_likes").toString().contains("64:" + answer));
    }
    /** The replies' page pulled to refresh and closed before the list comes: the list's answer finds no page and is dropped. */
    @Test
    public void aRepliesPageClosedBeforeItsListComesTakesNoneOfIt() throws Exception {
        // The errors collected while the block runs must print as an empty list.
        assertEquals("[]", Fen.rxErrors(() -> {
            Msg.signIn("73", "离开的用户");
            Activity home = Fen.start();
            MessageFrg tab = Msg.tab(home);
            tab.getView().findViewById(R.id.text_reply).performClick();
            // The page is built by hand from the intent the tap started, so the test holds its
            // controller and can destroy it.
            org.robolectric.android.controller.ActivityController<QuestionReplyActivity> opened = org.robolectric.Robolectric
                    .buildActivity(QuestionReplyActivity.class, org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()).setup();
            QuestionReplyActivity replies = opened.get();
            Qa.waitFor(replies, () -> Qa.texts(replies).contains("暂无内容"));
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) replies.findViewById(R.id.refresh)).autoRefresh();
            // Destroyed right after autoRefresh, before the refreshed list comes back.
            opened.pause().stop().destroy();
        }));
    }

    @Test
    public void theHomesBadgeCountsTheRepliesSinceTheyWereLastOpened() throws Exception {
        Msg.signIn("68", "首页用户");
        String question = Msg.post("question/save", "{\"questionTitle\":\"周末去哪里看花？\",\"userId\":\"68\"}");
        Fen.start();
        // The pause puts more than a second between the first start and the answers, so they come
        // after the point the badge counts from.
        Thread.sleep(1100);
        Msg.post("answer/save", "{\"questionId\":\"" + question + "\",\"answerContent\":\"植物园的郁金香开了\",\"userId\":\"57\"}");
        Msg.post("answer/save", "{\"questionId\":\"" + question + "\",\"answerContent\":\"碧沙岗公园也不错\",\"userId\":\"57\"}");

        Activity home = Fen.start();
        TextView badge = home.findViewById(R.id.text_message_count);
        Qa.waitFor(home, () -> home.findViewById(R.id.layout_message).getVisibility() == View.VISIBLE);
        // Both answers came after the first start, hence 2条新消息.
        assertEquals("2条新消息", badge.getText().toString());
        home.findViewById(R.id.layout_new_message).performClick();
        QuestionReplyActivity replies = Qa.next(home, QuestionReplyActivity.class);
        Qa.row(replies, list(replies), "植物园的郁金香开了");
        // Opening the replies from the badge hides it.
        assertEquals(View.GONE, home.findViewById(R.id.layout_message).getVisibility());

        // Another pause, so the third answer comes after the replies were opened.
        Thread.sleep(1100);
        Msg.post("answer/save", "{\"questionId\":\"" + question + "\",\"answerContent\":\"人民公园有菊展\",\"userId\":\"57\"}");
        Activity again = Fen.start();
        Qa.waitFor(again, () -> again.findViewById(R.id.layout_message).getVisibility() == View.VISIBLE);
        // Only the third answer is newer than that opening, so the count is 1.
        assertEquals("1条新消息", ((TextView) again.findViewById(R.id.text_message_count)).getText().toString());
    }
}
