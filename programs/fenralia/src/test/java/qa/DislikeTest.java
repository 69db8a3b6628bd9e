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
    /** The disinterest, given back after the test (else the question stays out of that user's feeds). */
    @org.junit.Rule
    public final org.junit.rules.TestRule unwanted = Qa.keeps("qa/disinterests");

    private static final String LUOYANG = "洛阳牡丹花会几月开？";

    private static List<String> titles(View list) {
        List<String> out = new ArrayList<>();
        for (Object o : Qa.items(list)) out.add(((NewsDataBean.PageRecordsBean) o).getQuestionTitle());
        return out;
    }

    /** The server's disinterests (user:question) in the question (the server adds them on its own thread: read by index). */
    private static int disinterests(stub.server.Store store, String questionId) {
        com.google.gson.JsonElement all = store.get("qa/disinterests");
        int n = 0;
        for (int i = 0; all != null && i < all.getAsJsonArray().size(); i++)
            if (all.getAsJsonArray().get(i).getAsString().endsWith(":" + questionId)) n++;
        return n;
    }

    @Test
    public void aQuestionNotWantedLeavesTheFeed() throws Exception {
        stub.server.Store store = Qa.server().store();
        Qa.signIn("58", "路人甲");
        Activity host = Qa.home();
        IndexFragmentNew index = Qa.page(host, "推荐", IndexFragmentNew.class);
        RecyclerView list = index.getView().findViewById(R.id.fragment_index_recyclerView);
        Qa.waitFor(host, () -> titles(list).contains(LUOYANG));
        List<String> before = titles(list);
        String luoyang = null;
        for (Object o : Qa.items(list))
            if (LUOYANG.equals(((NewsDataBean.PageRecordsBean) o).getQuestionTitle())) luoyang = ((NewsDataBean.PageRecordsBean) o).getQuestionId();
        final String id = luoyang;
        int had = disinterests(store, id);
        Qa.row(host, list, LUOYANG).findViewById(R.id.item_index_deal).performClick();
        DislikeActivityWindow reasons = Qa.next(host, DislikeActivityWindow.class);
        reasons.findViewById(R.id.dislike_btn_image).performClick();
        assertTrue(reasons.isFinishing());
        Qa.waitFor(host, () -> titles(list).size() == before.size() - 1);
        assertEquals("将减少此类推荐", ShadowToast.getTextOfLatestToast());
        assertFalse(titles(list).contains(LUOYANG));

        // Pulled down, the feed is loaded again from the server (new items), which leaves the question out. The
        // disinterest goes to the server on a thread of its own (AppFacRoute.addQuestionCollect): the server has it first.
        Qa.waitFor(host, () -> disinterests(store, id) > had);
        Object shown = Qa.items(list).get(0);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) index.getView().findViewById(R.id.fragment_index_refresh)).autoRefresh();
        Qa.waitFor(host, () -> !Qa.items(list).isEmpty() && Qa.items(list).get(0) != shown);
        assertFalse(titles(list).contains(LUOYANG));
    }
}
