package news;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.ui.activity.UserHomeActivity;
import com.fenralia.app.appfactory.activity.search.SearchActivity;
import com.fenralia.app.appfactory.activity.search.SearchResultActivity;
import com.fenralia.app.appfactory.fragment.search.AllResultFragment;
import com.fenralia.app.appfactory.fragment.search.SearchQuestionFragment;
import com.fenralia.app.user.UserListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.priromex.R;
import qa.Qa;
import shell.Fen;

/** The search results' 用户 and 问题 sections (SearchResultActivity's 综合 page and its 用户 / 问题 pages), from the home's search button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class SearchSectionsTest {
    private static final String ASKED = "大河村遗址怎么去？", ASKED_TOO = "测试过的公交卡能退吗？";

    /** The questions these tests asked are taken off the shared server again: the other tests read the 推荐 feed's first page. */
    @After
    public void takeTheQuestionsOff() throws Exception {
        com.google.gson.JsonArray questions = Qa.server().store().get("qa/questions").getAsJsonArray();
        for (int i = questions.size() - 1; i >= 0; i--) {
            String title = questions.get(i).getAsJsonObject().get("questionTitle").getAsString();
            if (title.equals(ASKED) || title.equals(ASKED_TOO)) questions.remove(i);
        }
    }

    @Test
    public void aWordFindsItsUserAndQuestionInTheirSections() throws Exception {
        Qa.post("/qas/api/question/save", "{\"questionTitle\":\"" + ASKED + "\",\"questionContent\":\"\",\"userId\":\"56\"}");
        SearchResultActivity results = search("大河");
        View all = page(results, AllResultFragment.class);
        Qa.waitFor(results, () -> Qa.texts(all).contains(ASKED));
        Qa.waitFor(results, () -> Qa.texts(all.findViewById(R.id.recyclerview_user)).equals("大河答主\n回答城市生活的问题\n"));
        assertEquals(1, ((RecyclerView) all.findViewById(R.id.recyclerview_question)).getAdapter().getItemCount());

        all.findViewById(R.id.text_user).performClick();
        View users = page(results, UserListFragment.class);
        Qa.tap(results, users.findViewById(R.id.recyclerView), "大河答主");
        assertEquals("57", Qa.next(results, UserHomeActivity.class).getIntent().getStringExtra("id"));

        all.findViewById(R.id.text_question).performClick();
        View questions = page(results, SearchQuestionFragment.class);
        Qa.tap(results, questions.findViewById(R.id.recyclerView), ASKED);
        Qa.next(results, QuestionDetailActivity.class);
    }

    @Test
    public void aWordFindingNothingShowsTheEmptyViewsUntilTheBarSearchesAnother() throws Exception {
        Qa.post("/qas/api/question/save", "{\"questionTitle\":\"" + ASKED_TOO + "\",\"questionContent\":\"\",\"userId\":\"57\"}");
        SearchResultActivity results = search("没有这个词");
        View all = page(results, AllResultFragment.class);
        View users = page(results, UserListFragment.class), questions = page(results, SearchQuestionFragment.class);
        // the sections' titles show until their empty answers come (each its own call)
        Qa.waitFor(results, () -> all.findViewById(R.id.mLoadingView).getVisibility() == View.VISIBLE
                && all.findViewById(R.id.text_user1).getVisibility() == View.GONE
                && all.findViewById(R.id.text_question1).getVisibility() == View.GONE);
        Qa.waitFor(results, () -> Qa.texts(users).contains("暂无内容") && Qa.texts(questions).contains("暂无内容"));
        // the 用户 page shows 暂无内容 before its answer comes, and a new word's request does not drop one in flight (the
        // first commit's pages): the old word's answers are let in first, else the last to come may be the old one's
        // (the 用户 pages log each answer under "data", the 问题 page under its class's name)
        Qa.waitFor(results, () -> warnings("data") >= 2 && warnings(SearchQuestionFragment.class.getName()) >= 1);

        // the results' own bar: a new word goes to every page
        EditText bar = results.findViewById(R.id.searchText);
        bar.setText("测试");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the users' and questions' answers let in before the clock moves on: 500 ms after the 资讯 answer the page
        // shows its empty view or closes it by the lists filled by then (AllResultFragment.resultData)
        Qa.waitForWithoutTheClock("no users and questions for 测试",
                () -> ((RecyclerView) all.findViewById(R.id.recyclerview_user)).getAdapter().getItemCount() > 0
                && ((RecyclerView) all.findViewById(R.id.recyclerview_question)).getAdapter().getItemCount() > 0);
        Qa.waitFor(results, () -> Qa.texts(all.findViewById(R.id.recyclerview_user)).contains("测试用户")
                && Qa.texts(all).contains(ASKED_TOO) && all.findViewById(R.id.mLoadingView).getVisibility() == View.GONE);
        Qa.waitFor(results, () -> Qa.texts(users).contains("测试用户") && Qa.texts(questions).contains(ASKED_TOO));
    }

    @Test
    public void resultsClosedBeforeANewWordsAnswersComeTakeNoneOfThem() throws Exception {
        assertEquals("[]", Fen.rxErrors(() -> {
            Activity home = Fen.start();
            Qa.waitFor(home, () -> home.findViewById(R.id.search_icon) != null);
            home.findViewById(R.id.search_icon).performClick();
            SearchActivity search = Qa.next(home, SearchActivity.class);
            EditText word = search.findViewById(R.id.searchText);
            word.setText("测试");
            word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            org.robolectric.android.controller.ActivityController<SearchResultActivity> opened = org.robolectric.Robolectric
                    .buildActivity(SearchResultActivity.class, org.robolectric.Shadows.shadowOf(search).getNextStartedActivity()).setup();
            SearchResultActivity results = opened.get();
            View all = page(results, AllResultFragment.class);
            View users = page(results, UserListFragment.class);
            page(results, SearchQuestionFragment.class);
            Qa.waitFor(results, () -> Qa.texts(all.findViewById(R.id.recyclerview_user)).contains("测试用户")
                    && Qa.texts(users).contains("测试用户"));

            // a new word searched and the results closed (back) before its answers come
            EditText bar = results.findViewById(R.id.searchText);
            bar.setText("大河");
            bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            opened.pause().stop().destroy();
        }));
    }

    /** A next page of questions the server fails keeps the questions shown; the next load asks for that page again. */
    @Test
    public void aFailedNextPageOfQuestionsKeepsThoseShownAndIsAskedForAgain() throws Exception {
        com.google.gson.JsonArray kept = Qa.server().store().get("qa/questions").getAsJsonArray(), more = kept.deepCopy();
        for (int i = 1; i <= 12; i++) {
            com.google.gson.JsonObject q = kept.get(0).getAsJsonObject().deepCopy();
            q.addProperty("questionId", String.valueOf(900 + i));
            q.addProperty("questionTitle", "邙山第" + i + "问");
            more.add(q);
        }
        try {
            Qa.server().store().put("qa/questions", more);
            SearchResultActivity results = search("邙山");
            View questions = page(results, SearchQuestionFragment.class);
            SearchQuestionFragment shown = null;
            for (Fragment f : results.getSupportFragmentManager().getFragments())
                if (f instanceof SearchQuestionFragment) shown = (SearchQuestionFragment) f;
            final SearchQuestionFragment found = shown;
            Qa.waitFor(results, () -> found.getMAdapter().getData().size() == 10);
            com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = questions.findViewById(R.id.refreshLayout);

            // the server fails the next page (a question it cannot read)
            com.google.gson.JsonArray broken = more.deepCopy();
            broken.add(1);
            Qa.server().store().put("qa/questions", broken);
            long answers = warnings(SearchQuestionFragment.class.getName());
            refresh.autoLoadMore();
            Qa.waitFor(results, () -> warnings(SearchQuestionFragment.class.getName()) > answers);
            assertEquals(10, found.getMAdapter().getData().size());

            Qa.server().store().put("qa/questions", more);
            refresh.autoLoadMore();
            Qa.waitFor(results, () -> found.getMAdapter().getData().size() == 12);
        } finally {
            Qa.server().store().put("qa/questions", kept);
        }
    }

    /** The warnings the program logged under the tag. */
    static long warnings(String tag) {
        return org.robolectric.shadows.ShadowLog.getLogsForTag(tag).stream().filter(l -> l.type == android.util.Log.WARN).count();
    }

    /** The home's search button, the word typed and searched: the results. */
    static SearchResultActivity search(String text) throws Exception {
        Activity home = Fen.start();
        Qa.waitFor(home, () -> home.findViewById(R.id.search_icon) != null);
        home.findViewById(R.id.search_icon).performClick();
        SearchActivity search = Qa.next(home, SearchActivity.class);
        EditText word = search.findViewById(R.id.searchText);
        word.setText(text);
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return Qa.next(search, SearchResultActivity.class);
    }

    /** The view of the results' page of that kind. */
    static View page(SearchResultActivity results, Class<? extends Fragment> type) throws Exception {
        final View[] view = new View[1];
        Qa.waitFor(results, () -> {
            for (Fragment f : results.getSupportFragmentManager().getFragments())
                if (f.getClass() == type && f.getView() != null) view[0] = f.getView();
            return view[0] != null;
        });
        return view[0];
    }
}
