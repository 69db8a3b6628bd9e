package qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.ui.activity.DislikeActivityWindow;
import com.app.dahelifang.ui.fragment.IndexFragmentNew;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Not interested in a recommended question: the reasons window, then the question leaves the feed with the code's message, and the server leaves it out of the feed pulled down again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class DislikeTest {
    private static final String LUOYANG = "洛阳牡丹花会几月开？";

    private static List<String> titles(View list) {
        List<String> out = new ArrayList<>();
        for (Object o : Qa.items(list)) out.add(((NewsDataBean.PageRecordsBean) o).getQuestionTitle());
        return out;
    }

    @Test
    public void aQuestionNotWantedLeavesTheFeed() throws Exception {
        Qa.signIn("58", "路人甲");
        Activity host = Qa.home();
        IndexFragmentNew index = Qa.page(host, "推荐", IndexFragmentNew.class);
        RecyclerView list = index.getView().findViewById(R.id.fragment_index_recyclerView);
        Qa.waitFor(host, () -> titles(list).contains(LUOYANG));
        List<String> before = titles(list);
        Qa.row(host, list, LUOYANG).findViewById(R.id.item_index_deal).performClick();
        DislikeActivityWindow reasons = Qa.next(host, DislikeActivityWindow.class);
        reasons.findViewById(R.id.dislike_btn_image).performClick();
        assertTrue(reasons.isFinishing());
        Qa.waitFor(host, () -> titles(list).size() == before.size() - 1);
        assertEquals("将减少此类推荐", ShadowToast.getTextOfLatestToast());
        assertFalse(titles(list).contains(LUOYANG));

        // Pulled down, the feed is loaded again from the server (new items), which leaves the question out.
        Object shown = Qa.items(list).get(0);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) index.getView().findViewById(R.id.fragment_index_refresh)).autoRefresh();
        Qa.waitFor(host, () -> !Qa.items(list).isEmpty() && Qa.items(list).get(0) != shown);
        assertFalse(titles(list).contains(LUOYANG));
    }
}
