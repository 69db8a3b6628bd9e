package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.fenralia.app.answer.activity.AddQuestionActivity;
import com.fenralia.app.answer.appfactory.SimpleUploadService;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;
import com.fenralia.app.style.ssp.activity.SspVideoVodHorizontalStyleActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qa.Qa;

/**
 * The questions asked about an article (NewsDetailQuestion's stack under the article, the video page's 追问 list,
 * both from /qas/api/question/getAskedByArticle): asked from the article's 追问一下 with the article linked, a question
 * shows in the article's stack, whose card opens it; the video page's 追问 list shows the questions linked to the
 * video with their answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class ArticleQuestionsTest {
    private static final String ARTICLE = "社区食堂开进老旧小区";
    private static final String ASKED = "社区食堂的饭菜算城市美食吗？";

    /** The question asked about the article and its topic's question list, the answers and their agreements, given back after each test (nobody has asked about the article before). */
    @org.junit.Rule
    public final org.junit.rules.TestRule asked = Qa.keeps("qa/questions", "qa/topics", "qa/answers", "qa/answer_agrees");

    @Test
    public void aQuestionAskedAboutAnArticleShowsUnderIt() throws Exception {
        News.server();
        Qa.signIn("56", "测试用户");
        // The ask screen binds the upload service; Robolectric hands it the service's own binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SimpleUploadService.class),
                Robolectric.buildService(SimpleUploadService.class).create().get().onBind(null));
        Activity tab = News.newsTab();
        ImageTextDetailActivity page = News.open(tab, ARTICLE, ImageTextDetailActivity.class);
        // Nobody has asked about it yet: once the article is in, its stack stays hidden.
        WebView web = page.findViewById(R.id.mNewsContentView);
        News.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        shell.Fen.idle(1000);
        assertEquals(View.GONE, page.findViewById(R.id.zhuiwen_out).getVisibility());

        page.findViewById(R.id.tv_letme_say).performClick();
        AddQuestionActivity ask = Qa.next(page, AddQuestionActivity.class);
        assertEquals(ARTICLE, ((TextView) ask.findViewById(com.google.android.answer.R.id.text_add_article)).getText().toString());
        ((EditText) ask.findViewById(com.google.android.answer.R.id.txt_title)).setText("社区食堂的饭菜算城市美食吗");
        Qa.waitFor(() -> ask.getTopicAdapter().getData().size() == 1);
        ask.findViewById(com.google.android.answer.R.id.text_add).performClick();
        Intent[] asked = new Intent[1];
        Qa.waitFor(ask, () -> (asked[0] = shadowOf(ask).getNextStartedActivity()) != null);

        ImageTextDetailActivity again = News.open(tab, ARTICLE, ImageTextDetailActivity.class);
        News.waitFor(() -> again.findViewById(R.id.zhuiwen_out).getVisibility() == View.VISIBLE);
        RecyclerView stack = again.findViewById(R.id.zhuiwen);
        Qa.row(again, stack, ASKED).findViewById(R.id.card_question_title).performClick();
        QuestionDetailActivity question = Qa.next(again, QuestionDetailActivity.class);
        assertEquals(asked[0].getStringExtra("id"), question.getIntent().getStringExtra("id"));
        // The question's page shows the article it was asked about.
        Qa.waitFor(question, () -> Qa.texts(question).contains(ARTICLE));
    }

    @Test
    public void theVideoPageListsTheQuestionsAskedAboutIt() throws Exception {
        News.server();
        SspVideoVodHorizontalStyleActivity page = videoQuestions();
        RecyclerView list = page.findViewById(R.id.zhuiwen);
        // Under the question its newest answer (the list shows a question's first two answers, newest first).
        JsonObject newest = null;
        for (JsonElement e : Qa.server().store().get("qa/answers").getAsJsonArray())
            if ("1".equals(e.getAsJsonObject().get("questionId").getAsString())) newest = e.getAsJsonObject();
        View answer = Qa.row(page, list, newest.get("answerContent").getAsString());
        assertTrue(Qa.texts(answer), Qa.texts(answer).contains(newest.get("userNick").getAsString()));
        View asked = Qa.row(page, list, "郑州哪里适合周末带孩子去玩？");
        assertTrue(Qa.texts(asked), Qa.texts(asked).contains("测试用户"));
        asked.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("id"));
    }

    /** The video page of 航拍黄河滩区新貌, opened from the 视频 tab, showing its 追问 list. */
    private static SspVideoVodHorizontalStyleActivity videoQuestions() throws Exception {
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "视频").performClick();
        Qa.waitFor(home, () -> News.row(home, "航拍黄河滩区新貌") != null);
        SspVideoVodHorizontalStyleActivity page = News.open(home, "航拍黄河滩区新貌", SspVideoVodHorizontalStyleActivity.class);
        shell.Fen.find(page.getWindow().getDecorView(), "追问").performClick();
        return page;
    }

    /** An answer's agreement in the video page's 追问 list goes to that answer, though its row shows another answer by the time the server answers. */
    @Test
    public void anAgreementStaysWithItsAnswerWhenItsRowIsBoundAgain() throws Exception {
        News.server();
        Qa.signIn("56", "测试用户");
        JsonObject other = Qa.server().store().get("qa/answers").getAsJsonArray().get(0).getAsJsonObject().deepCopy();
        other.addProperty("answerId", "12");
        other.addProperty("answerContent", "也可以去动物园");
        other.addProperty("agreeSum", "5");
        Qa.server().store().get("qa/answers").getAsJsonArray().add(other);
        SspVideoVodHorizontalStyleActivity page = videoQuestions();
        RecyclerView list = page.findViewById(R.id.zhuiwen);
        int otherAt = list.getChildAdapterPosition(Qa.row(page, list, "也可以去动物园"));
        View liked = Qa.row(page, list, "可以去人民公园看看");
        int likedAt = list.getChildAdapterPosition(liked);
        RecyclerView.ViewHolder holder = list.getChildViewHolder(liked);
        TextView count = liked.findViewById(R.id.likeCount);
        count.performClick();
        // The row is bound to the other answer before the server's answer comes in.
        list.getAdapter().bindViewHolder(holder, otherAt);
        Qa.waitFor(page, count::isClickable);
        assertEquals("5", count.getText().toString());
        assertFalse(count.isSelected());
        list.getAdapter().bindViewHolder(holder, likedAt);
        assertEquals("3", count.getText().toString());
        assertTrue(count.isSelected());
    }

    @Test
    public void askingAboutAnArticleSignedOutOpensTheSignIn() throws Exception {
        News.server();
        Activity tab = News.newsTab();
        ImageTextDetailActivity page = News.open(tab, "黄河湿地迎来首批越冬候鸟", ImageTextDetailActivity.class);
        page.findViewById(R.id.tv_letme_say).performClick();
        assertEquals("com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity",
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
