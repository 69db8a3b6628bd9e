package qa;

import static org.junit.Assert.assertEquals;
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

/** Not interested in a recommended question: the reasons window, then the question leaves the feed with the code's message. */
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
        View row = list.getChildAt(0);
        row.findViewById(R.id.item_index_deal).performClick();
        DislikeActivityWindow reasons = Qa.next(host, DislikeActivityWindow.class);
        reasons.findViewById(R.id.dislike_btn_image).performClick();
        assertTrue(reasons.isFinishing());
        Qa.waitFor(host, () -> titles(list).size() == before.size() - 1);
        assertEquals("将减少此类推荐", ShadowToast.getTextOfLatestToast());
    }
}
