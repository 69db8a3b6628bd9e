/*
 * End-to-end Robolectric tests of the zhiku from the asker's side: picking an expert and
 * submitting a question, closing an answered one as satisfied, opening a finished one to like,
 * keep and comment on it, asking a follow-up, commenting on an answer, and searching. Each test
 * starts with App.start and moves from screen to screen with App.next. The tests share the
 * server's store: those that add records copy the affected key first and put it back in a finally
 * block. Several assertions read fixed indexes of questions/asked, so they rely on that array's
 * order. The helpers find an expert's ask button, open the finished question, and post a comment
 * through the chat dialog.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.me.mineZhiku.SelectAskActivity;
import cn.priromex.module.me.mineZhiku.SubmitAskActivity;

/** The zhiku: the experts of a field, asking one a question, my answered question closed as satisfied or asked again, a finished one opened, liked and commented on; the search of experts and answers. */
@RunWith(RobolectricTestRunner.class)
public class ZhikuTest {

    /** The ask button of the expert's row. */
    private static View askButton(View v, String expert) {
        // A view matches only if it is an ask button whose tag is a Media with the expert's
        // nickname; every row's button shares the id, so the tag is what tells one expert's button
        // from another.
        if (v.getId() == R.id.button_ask && v.getTag() instanceof cn.priromex.module.base.media.Media
                && expert.equals(((cn.priromex.module.base.media.Media) v.getTag()).getNickname())) return v;
        // Otherwise the children are searched depth first and the first match is returned; a leaf
        // that does not match falls through to null.
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = askButton(((android.view.ViewGroup) v).getChildAt(i), expert);
                if (found != null) return found;
            }
        // Null when no row belongs to the expert, so a performClick on the result then throws
        // NullPointerException.
        return null;
    }

    @Test
    public void askAnExpertOfTheListAQuestion() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        App.click(App.me(main), R.id.layout_my_zhiku);
        cn.priromex.module.me.mineZhiku.MyZhikuActivity zhiku = App.next(main, cn.priromex.module.me.mineZhiku.MyZhikuActivity.class);
        App.click(zhiku.getWindow().getDecorView(), R.id.layout_my_question);
        cn.priromex.module.me.mineZhiku.MyZhikuAskActivity asks = App.next(zhiku, cn.priromex.module.me.mineZhiku.MyZhikuAskActivity.class);
        App.clickText(asks.getWindow().getDecorView(), asks.getString(R.string.I_want_ask));
        SelectAskActivity select = App.next(asks, SelectAskActivity.class);
        View root = select.getWindow().getDecorView();
        // The list shows only the experts of its field. The second nickname is checked absent only
        // after the first has loaded, so an empty, still-loading list cannot pass the check.
        App.waitFor(() -> App.texts(root).contains("王律师"));
        assertTrue(!App.texts(root).contains("李医生"));
        askButton(root, "王律师").performClick();
        SubmitAskActivity ask = App.next(select, SubmitAskActivity.class);
        View form = ask.getWindow().getDecorView();
        // Validation has an order: with nothing filled, the missing category is reported first;
        // once a category is picked, the missing description is reported next.
        App.click(form, R.id.button_submit);
        assertEquals("请选择问题分类", App.toast());
        App.click(form, R.id.textView_question_type);
        // The category is picked by row text from the list in the latest dialog, which the type
        // text view opened; the check below expects categoryId 2 for it.
        App.tapRow((ListView) ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.list), "评论");
        App.click(form, R.id.button_submit);
        assertEquals("请输入问题描述", App.toast());
        ((EditText) ask.findViewById(R.id.editText_content)).setText("单位拖欠工资怎么办？");
        ((EditText) ask.findViewById(R.id.edit_keyword1)).setText("工资");
        // Copies questions/asked before the submit so the finally block restores it whether the
        // assertions pass or fail; other tests index this array and would otherwise see the extra
        // question.
        com.google.gson.JsonElement before = App.server().store().get("questions/asked").deepCopy();
        try {
            App.click(form, R.id.button_submit);
            App.waitFor(() -> "提交成功".equals(App.toast()));
            String asked = App.server().store().get("questions/asked").toString();
            // Checks the stored JSON text: the chosen expert's id under qxpertId, the category id
            // and the description must all appear.
            assertTrue(asked.contains("\"qxpertId\":\"u21\"") && asked.contains("\"categoryId\":\"2\"") && asked.contains("单位拖欠工资怎么办？"));

            // the expert finds it among the questions asked of them, dated when it was asked
            App.signIn("13800000003", "secret3");
            // After switching to the expert's account, the first tab is selected and the me view
            // is waited on for the expert's nickname, which shows the new account has loaded.
            main.mTabHost.setCurrentTab(0);
            App.waitFor(() -> App.texts(App.me(main)).contains("王律师"));
            App.click(main.getWindow().getDecorView(), R.id.layout_my_zhiku);
            cn.priromex.module.me.mineZhiku.MyZhikuActivity expert = App.next(main, cn.priromex.module.me.mineZhiku.MyZhikuActivity.class);
            App.click(expert.getWindow().getDecorView(), R.id.layout_my_answer);
            cn.priromex.module.me.mineZhiku.MyZhikuAnswerActivity mine = App.next(expert, cn.priromex.module.me.mineZhiku.MyZhikuAnswerActivity.class);
            ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) mine.findViewById(R.id.pull_refresh_list)).getRefreshableView();
            App.waitFor(() -> App.texts(list).contains("问：单位拖欠工资怎么办？"));
            // The time column reads "刚刚" for a question dated when it was asked, seconds before.
            assertEquals("刚刚", ((TextView) App.rowView(list, "单位拖欠工资").findViewById(R.id.textView_time)).getText().toString());
        } finally {
            // Puts back the copy taken before the submit, so the new question does not outlive
            // this test.
            App.server().store().put("questions/asked", before);
        }
    }

    @Test
    public void myAnsweredQuestionIsClosedAsSatisfied() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        main.mTabHost.setCurrentTab(4);
        View me = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(me).contains("河畔读者"));
        App.click(me, R.id.layout_my_zhiku);
        cn.priromex.module.me.mineZhiku.MyZhikuActivity zhiku = App.next(main, cn.priromex.module.me.mineZhiku.MyZhikuActivity.class);
        App.click(zhiku.getWindow().getDecorView(), R.id.layout_my_question);
        cn.priromex.module.me.mineZhiku.MyZhikuAskActivity asks = App.next(zhiku, cn.priromex.module.me.mineZhiku.MyZhikuAskActivity.class);
        View root = asks.getWindow().getDecorView();
        // The wait is on the answer's text, so the answered question's row exists before it is
        // looked up.
        App.waitFor(() -> App.texts(root).contains("多喝温水，持续三天以上请就医。"));
        // The list holding the question is kept, and the same list is later checked for the row's
        // removal.
        ListView underway = NewsTest.listWith(root, "孩子夜里咳嗽要紧吗？");
        App.rowView(underway, "孩子夜里咳嗽要紧吗？").findViewById(R.id.textView_satisfy).performClick();
        // Both must hold: the feedback toast has shown and the row has left the underway list.
        App.waitFor(() -> "感谢您的反馈".equals(App.toast()) && !App.texts(underway).contains("孩子夜里咳嗽要紧吗？"));
        // Index 1 of questions/asked is the question closed here; status 2 is the value it must
        // hold once closed as satisfied.
        assertEquals(2, App.server().store().get("questions/asked").getAsJsonArray().get(1).getAsJsonObject().get("status").getAsInt());
    }

    /** My finished question about the labour contract, opened from my asks. */
    private static cn.priromex.module.zhiku.ZhikuQaDescActivity openFinishedQuestion(TabActivity main) throws Exception {
        // Shared by three tests: signs in with the default account, then goes from the me tab
        // through my zhiku to my asks.
        App.signIn(main);
        main.mTabHost.setCurrentTab(4);
        View me = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(me).contains("河畔读者"));
        App.click(me, R.id.layout_my_zhiku);
        cn.priromex.module.me.mineZhiku.MyZhikuActivity zhiku = App.next(main, cn.priromex.module.me.mineZhiku.MyZhikuActivity.class);
        App.click(zhiku.getWindow().getDecorView(), R.id.layout_my_question);
        cn.priromex.module.me.mineZhiku.MyZhikuAskActivity asks = App.next(zhiku, cn.priromex.module.me.mineZhiku.MyZhikuAskActivity.class);
        View root = asks.getWindow().getDecorView();
        // The finish text view is clicked before the wait, so the finished question is looked for
        // after that view is chosen rather than in the first list shown.
        App.click(root, R.id.textView_finish);
        App.waitFor(() -> App.texts(root).contains("劳动合同到期不续签有补偿吗？"));
        App.tapRow(NewsTest.listWith(root, "劳动合同到期不续签有补偿吗？"), "劳动合同到期不续签有补偿吗？");
        // Returns the detail screen opened from the asks screen; each caller waits for the answer
        // text itself.
        return App.next(asks, cn.priromex.module.zhiku.ZhikuQaDescActivity.class);
    }

    @Test
    public void myFinishedQuestionOpensWithItsAnswerAndIsLiked() throws Exception {
        TabActivity main = App.start();
        cn.priromex.module.zhiku.ZhikuQaDescActivity qa = openFinishedQuestion(main);
        View page = qa.getWindow().getDecorView();
        App.waitFor(() -> App.texts(page).contains("答：有，按工作年限支付经济补偿。"));
        TextView likes = (TextView) qa.findViewById(R.id.textView_good_count);
        // The like count starts at 0. One like makes it 1, and a second tap is refused with the
        // already-liked toast instead of reaching 2.
        assertEquals("0", likes.getText().toString());
        App.click(page, R.id.ImageButton_good);
        App.waitFor(() -> "1".equals(likes.getText().toString()));
        App.click(page, R.id.ImageButton_good);
        assertEquals("已经赞过", App.toast());

        // kept from its more menu
        App.click(page, R.id.ImageButton_more);
        // The keep entry lives in the dialog the more button opens, so it is found in the latest
        // dialog's window, not in the page.
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.layout_collection).performClick();
        try {
            App.waitFor(() -> "收藏成功".equals(App.toast()));
            App.click(App.me(main), R.id.llCollection);
            cn.priromex.module.me.MyCollectionActivity mine = App.next(main, cn.priromex.module.me.MyCollectionActivity.class);
            App.click(mine.getWindow().getDecorView(), R.id.textView_qa);
            // The kept question must then appear in the Q&A part of my collection.
            App.waitFor(() -> App.texts(mine.getWindow().getDecorView()).contains("劳动合同到期不续签有补偿吗？"));
        } finally {
            com.google.gson.JsonObject kept = App.server().store().get("user/favorites").getAsJsonObject();
            // Removes each favorite whose key starts with u1_5_; the key set is copied first,
            // because removing while iterating the live key set would throw
            // ConcurrentModificationException.
            for (String k : new java.util.ArrayList<>(kept.keySet())) if (k.startsWith("u1_5_")) kept.remove(k);
        }

        App.click(page, R.id.ImageButton_comment);
        cn.priromex.module.zhiku.QuestionCommentActivity comments = App.next(qa, cn.priromex.module.zhiku.QuestionCommentActivity.class);
        App.settle(); // the page's first load answered: after the post's reload it would list the comment twice
        comment(comments, "谢谢律师，很有帮助");
        App.waitFor(() -> App.texts(comments.getWindow().getDecorView()).contains("谢谢律师，很有帮助"));
        comment(comments, "已按此办理");
        App.waitFor(() -> App.texts(comments.getWindow().getDecorView()).contains("已按此办理"));
        // Counts occurrences with split and limit -1, which keeps empty pieces: one occurrence
        // gives 2 pieces, so "a X b".split("X", -1) has length 2 and a doubled listing would give
        // 3 pieces, counting 2.
        assertEquals(1, App.texts(comments.getWindow().getDecorView()).split("谢谢律师，很有帮助", -1).length - 1);

        // a reply to that comment, from its own page
        App.tapText(((com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) comments.findViewById(R.id.plvRecyclerView)).getRefreshableView(), "谢谢律师，很有帮助");
        // Tapping the first comment's text opens the reply page, which hosts the same comment row
        // and chatMsgDialog, so the comment helper works there too.
        cn.priromex.module.zhiku.QaCommentAgainActivity again = App.next(comments, cn.priromex.module.zhiku.QaCommentAgainActivity.class);
        comment(again, "同问");
        App.waitFor(() -> App.texts(again.getWindow().getDecorView()).contains("同问"));
    }

    /** Writes the comment in the page's comment box and sends it. */
    private static void comment(android.support.v7.app.AppCompatActivity page, String text) throws Exception {
        // Clicking the comment row shows a dialog fragment tagged chatMsgDialog. Its view exists
        // only once the fragment is created, so both the fragment and its view are waited on
        // before the edit box is looked up.
        App.click(page.getWindow().getDecorView(), R.id.layout_comment);
        App.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("chatMsgDialog") != null
                && page.getSupportFragmentManager().findFragmentByTag("chatMsgDialog").getView() != null);
        View box = page.getSupportFragmentManager().findFragmentByTag("chatMsgDialog").getView();
        ((EditText) box.findViewById(R.id.editText_comment)).setText(text);
        // The send button is found inside the dialog fragment's view, not in the page behind it.
        App.click(box, R.id.button_send_comment);
    }

    @Test
    public void aFollowUpQuestionGoesBackToTheExpert() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        main.mTabHost.setCurrentTab(4);
        View me = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(me).contains("河畔读者"));
        App.click(me, R.id.layout_my_zhiku);
        cn.priromex.module.me.mineZhiku.MyZhikuActivity zhiku = App.next(main, cn.priromex.module.me.mineZhiku.MyZhikuActivity.class);
        App.click(zhiku.getWindow().getDecorView(), R.id.layout_my_question);
        cn.priromex.module.me.mineZhiku.MyZhikuAskActivity asks = App.next(zhiku, cn.priromex.module.me.mineZhiku.MyZhikuAskActivity.class);
        View root = asks.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("加班费怎么算？"));
        // The continue-ask text of that row opens the follow-up form, which must show both the
        // original question and the expert it went to.
        App.rowView(NewsTest.listWith(root, "加班费怎么算？"), "加班费怎么算？").findViewById(R.id.textView_continue_ask).performClick();
        cn.priromex.module.me.mineZhiku.SubmitAskAgainActivity again = App.next(asks, cn.priromex.module.me.mineZhiku.SubmitAskAgainActivity.class);
        View form = again.getWindow().getDecorView();
        assertTrue(App.texts(form).contains("加班费怎么算？") && App.texts(form).contains("王律师"));
        App.click(form, R.id.button_submit);
        // An empty follow-up is refused with the description toast, as with a first question.
        assertEquals("请输入问题描述", App.toast());
        ((EditText) again.findViewById(R.id.editText_content)).setText("周末加班呢？");
        App.click(form, R.id.button_submit);
        App.waitFor(again::isFinishing);
        assertEquals("提交成功", App.toast());
        // Index 3 of questions/asked is expected to be the followed-up question: its requestion
        // field takes the new text and its status becomes 3.
        com.google.gson.JsonObject q = App.server().store().get("questions/asked").getAsJsonArray().get(3).getAsJsonObject();
        assertEquals("周末加班呢？", q.get("requestion").getAsString());
        assertEquals(3, q.get("status").getAsInt());
    }

    @Test
    public void anAnswerIsCommentedOn() throws Exception {
        cn.priromex.module.zhiku.ZhikuQaDescActivity qa = openFinishedQuestion(App.start());
        View page = qa.getWindow().getDecorView();
        App.waitFor(() -> App.texts(page).contains("答：有，按工作年限支付经济补偿。"));
        // Tapping the answer row opens AnswerCommentActivity; the comment is then sent by the same
        // steps as the comment helper, written out in full.
        App.tapRow(NewsTest.listWith(page, "答：有，按工作年限支付经济补偿。"), "答：有，按工作年限支付经济补偿。");
        cn.priromex.module.zhiku.AnswerCommentActivity comments = App.next(qa, cn.priromex.module.zhiku.AnswerCommentActivity.class);
        App.click(comments.getWindow().getDecorView(), R.id.layout_comment);
        App.waitFor(() -> comments.getSupportFragmentManager().findFragmentByTag("chatMsgDialog") != null
                && comments.getSupportFragmentManager().findFragmentByTag("chatMsgDialog").getView() != null);
        View box = comments.getSupportFragmentManager().findFragmentByTag("chatMsgDialog").getView();
        ((EditText) box.findViewById(R.id.editText_comment)).setText("补偿怎么算年限？");
        App.click(box, R.id.button_send_comment);
        App.waitFor(() -> App.texts(comments.getWindow().getDecorView()).contains("补偿怎么算年限？"));
    }

    @Test
    public void anAnswersNewCommentIsCountedOnTheQuestionPage() throws Exception {
        cn.priromex.module.zhiku.ZhikuQaDescActivity qa = openFinishedQuestion(App.start());
        View page = qa.getWindow().getDecorView();
        String answer = "答：有，按工作年限支付经济补偿。";
        App.waitFor(() -> App.texts(page).contains(answer));
        ListView answers = NewsTest.listWith(page, answer);
        // The row's comment count before the new comment, parsed as a number so the expected value
        // after it can be computed.
        int before = Integer.parseInt(((TextView) App.rowView(answers, answer).findViewById(R.id.textView_comment_count)).getText().toString());
        // Copies news/getComment so the finally block drops the comment added below.
        com.google.gson.JsonElement kept = App.server().store().get("news/getComment").deepCopy();
        try {
            App.tapRow(answers, answer);
            // The block gets the comment screen opened from the question page; it posts, waits for
            // the comment to show, then finishes the screen to return.
            App.forResult(qa, cn.priromex.module.zhiku.AnswerCommentActivity.class, comments -> {
                try {
                    comment(comments, "经济补偿按月工资算吗？");
                    App.waitFor(() -> App.texts(comments.getWindow().getDecorView()).contains("经济补偿按月工资算吗？"));
                    comments.finish();
                } catch (Exception e) {
                    // The lambda cannot throw checked exceptions, so any failure is rethrown as an
                    // AssertionError, which JUnit reports as a test failure.
                    throw new AssertionError(e);
                }
            });
            // The same row must show the count plus one; for example, 0 before must read "1" after
            // the return.
            App.waitFor(() -> String.valueOf(before + 1).equals(((TextView) App.rowView(answers, answer).findViewById(R.id.textView_comment_count)).getText().toString()));
        } finally {
            App.server().store().put("news/getComment", kept);
        }
    }

    /** The rows of a pull-to-refresh list, its loading row left out. */
    private static int rows(View pull) {
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) pull).getRefreshableView();
        // getCount includes header views, so they are subtracted; for example, 2 counted with 1
        // header leaves 1 row.
        return list.getCount() - list.getHeaderViewsCount();
    }

    @Test
    public void searchedAnswersAndExpertsAreListedOnceWhenPulled() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        App.click(App.me(main), R.id.layout_my_zhiku);
        cn.priromex.module.me.mineZhiku.MyZhikuActivity zhiku = App.next(main, cn.priromex.module.me.mineZhiku.MyZhikuActivity.class);
        App.click(zhiku.getWindow().getDecorView(), R.id.layout_my_question);
        cn.priromex.module.me.mineZhiku.MyZhikuAskActivity asks = App.next(zhiku, cn.priromex.module.me.mineZhiku.MyZhikuAskActivity.class);
        App.clickText(asks.getWindow().getDecorView(), asks.getString(R.string.I_want_ask));
        SelectAskActivity select = App.next(asks, SelectAskActivity.class);
        ((android.view.ViewGroup) select.findViewById(R.id.subTitleBar)).getChildAt(2).performClick(); // the search icon at the title's right
        cn.priromex.module.zhiku.ZhikuSearchActivity search = App.next(select, cn.priromex.module.zhiku.ZhikuSearchActivity.class);
        View root = search.getWindow().getDecorView();
        View answers = search.findViewById(R.id.pull_refresh_list_dynamic), experts = search.findViewById(R.id.pull_refresh_list_news);

        // the Q&A tab: pulled up, its one page of answers has no more
        App.clickText(root, "问答");
        App.type(search, R.id.et_keyword, "加班");
        App.click(root, R.id.tv_search);
        App.waitFor(() -> App.texts(answers).contains("加班费怎么算？"));
        // Calls the activity's pull-up handler directly instead of dragging. With only one page of
        // answers, the pull must not append a copy, so exactly one row remains.
        search.onPullUpToRefresh((com.handmark.pulltorefresh.library.PullToRefreshListView) answers);
        App.settle();
        assertEquals(1, rows(answers));

        // the expert tab: pulled down, its experts are found anew
        App.clickText(root, "专家");
        App.type(search, R.id.et_keyword, "律师");
        App.click(root, R.id.tv_search);
        App.waitFor(() -> App.texts(experts).contains("王律师"));
        ((com.handmark.pulltorefresh.library.PullToRefreshListView) experts).setRefreshing();
        App.waitFor(() -> !((com.handmark.pulltorefresh.library.PullToRefreshListView) experts).isRefreshing());
        App.settle();
        assertEquals(1, rows(experts));
    }
}
