package qa;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.adapter.BaseBindRecyclerViewAdapter;
import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.ui.fragment.HotQuestionFragment;
import com.app.dahelifang.ui.fragment.IndexFragmentNew;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The Q&A home's feeds (the pages HomeFrg shows; hosted here in a plain activity until the home is in the build):
 * a question asked is listed, newest first, in the recommended feed, and on the hot list after the hotter ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Qa.App.class)
public class FeedTest {
    private static List<?> shown(Fragment page, int listId) {
        RecyclerView list = page.getView().findViewById(listId);
        return ((BaseBindRecyclerViewAdapter<?, ?>) list.getAdapter()).mList;
    }

    private static Fragment host(Fragment page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void aQuestionAskedIsListedInTheFeedsNewestFirst() throws Exception {
        Qa.server();
        Qa.signIn("56", "测试用户");
        Qa.post("/qas/api/question/save", "{\"questionTitle\":\"二七塔晚上几点亮灯？\",\"questionContent\":\"\",\"userId\":\"56\"}");

        Fragment index = host(new IndexFragmentNew());
        Qa.waitFor(() -> !shown(index, R.id.fragment_index_recyclerView).isEmpty());
        assertEquals("二七塔晚上几点亮灯？", ((NewsDataBean.PageRecordsBean) shown(index, R.id.fragment_index_recyclerView).get(0)).getQuestionTitle());

        Fragment hot = host(new HotQuestionFragment());
        Qa.waitFor(() -> shown(hot, R.id.fragment_hot_question_recyclerView).size() >= 2);
        List<?> hottest = shown(hot, R.id.fragment_hot_question_recyclerView);
        assertEquals("郑州哪里适合周末带孩子去玩？", ((NewsDataBean.PageRecordsBean) hottest.get(0)).getQuestionTitle());
        assertEquals("二七塔晚上几点亮灯？", ((NewsDataBean.PageRecordsBean) hottest.get(hottest.size() - 1)).getQuestionTitle());
    }
}
