/*
 * Checks the home's two feeds after a question is posted over the API. The recommended page must
 * list the new question first, and its row must show the expected texts. The hot page must keep
 * its items in non-increasing hot value, with the new question listed somewhere after the top one.
 * shown reads the adapter items of a fragment's list by view id.
 */
package qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.ui.fragment.HotQuestionFragment;
import com.app.dahelifang.ui.fragment.IndexFragmentNew;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The Q&A home's feeds (the home tab's 推荐 and 热榜 pages): a question asked is listed, newest first, in the
 * recommended feed, and on the hot list by hot value, after the hotter ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class FeedTest {
    private static List<?> shown(Fragment page, int listId) {
        return Qa.items(page.getView().findViewById(listId));
    }

    @Test
    public void aQuestionAskedIsListedInTheFeedsNewestFirst() throws Exception {
        Qa.signIn("56", "测试用户");
        Qa.post("/qas/api/question/save", "{\"questionTitle\":\"二七塔晚上几点亮灯？\",\"questionContent\":\"\",\"userId\":\"56\"}");
        Activity home = Qa.home();

        Fragment index = Qa.page(home, "推荐", IndexFragmentNew.class);
        Qa.waitFor(home, () -> !shown(index, R.id.fragment_index_recyclerView).isEmpty());
        assertEquals("二七塔晚上几点亮灯？", ((NewsDataBean.PageRecordsBean) shown(index, R.id.fragment_index_recyclerView).get(0)).getQuestionTitle());
        // These are the row's texts in order, each ending in a newline: title, asker nick, 0答 for
        // no answers yet, then the × mark.
        assertEquals("二七塔晚上几点亮灯？\n测试用户\n0答\n×\n", Qa.texts(Qa.row(home, index.getView().findViewById(R.id.fragment_index_recyclerView), "二七塔晚上几点亮灯？")));

        Fragment hot = Qa.page(home, "热榜", HotQuestionFragment.class);
        Qa.waitFor(home, () -> shown(hot, R.id.fragment_hot_question_recyclerView).size() >= 2);
        List<?> hottest = shown(hot, R.id.fragment_hot_question_recyclerView);
        // The seeded question with the highest hot value leads the hot list.
        assertEquals("郑州哪里适合周末带孩子去玩？", ((NewsDataBean.PageRecordsBean) hottest.get(0)).getQuestionTitle());
        int at = -1;
        for (int i = 0; i < hottest.size(); i++) {
            NewsDataBean.PageRecordsBean q = (NewsDataBean.PageRecordsBean) hottest.get(i);
            if ("二七塔晚上几点亮灯？".equals(q.getQuestionTitle())) at = i;
            // Each neighbouring pair must be in non-increasing order. For example, 30 then 0
            // passes and 0 then 30 fails. Hot values are strings, so they are parsed as ints.
            if (i > 0) assertTrue(Integer.parseInt(((NewsDataBean.PageRecordsBean) hottest.get(i - 1)).getHotValue()) >= Integer.parseInt(q.getHotValue()));
        }
        // at stays -1 if the new question is missing. A value above 0 means it is listed but not
        // first.
        assertTrue(at > 0);
    }
}
