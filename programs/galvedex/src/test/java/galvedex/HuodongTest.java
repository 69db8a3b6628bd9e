/*
 * Drives the activities tab of the main screen through its list: first all entries, then one kind
 * chosen by tapping the first tab of the kind bar, then a search typed in the box and sent either
 * by the search button or by the keyboard's search action. Each step is checked through the titles
 * read from the list's adapter. The first test ends by tapping the single result and checking the
 * live id that the opened room received.
 */
package galvedex;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galvedex.news.model.LiveBean;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.ui.base.MainActivity;
import com.galvedex.news.ui.tab.live.LiveRoomActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.R;

/** The activities tab: activities by kind, the search, opening one. */
public class HuodongTest extends GalvedexTest {
    /**
     * Collects titles only from adapter items that are NewsListBean, so header, footer or other
     * rows add nothing; an empty adapter gives an empty list.
     */
    private static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++)
            if (a.getItem(i) instanceof NewsListBean) out.add(((NewsListBean) a.getItem(i)).getTlilte());
        return out;
    }

    @Test
    public void activitiesByKindAndBySearchOpenTheirRoom() throws Exception {
        MainActivity main = App.start();
        App.tab(main, R.id.tab_03);
        ListView list = main.findViewById(R.id.refresh_list_view);
        App.waitFor(() -> titles(list).size() == 3);
        App.tapFirst(main.getWindow().getDecorView(), R.id.tab_layout_01);
        App.waitFor(() -> titles(list).size() == 1);
        assertEquals("老字号美食品鉴会", titles(list).get(0));
        ((EditText) main.findViewById(R.id.search_box)).setText("音乐");
        App.tapFirst(main.getWindow().getDecorView(), R.id.activity_search);
        App.waitFor(() -> titles(list).contains("夏夜音乐节招募志愿者") && titles(list).size() == 1);
        // The first data row sits after any header views, so its adapter position equals the
        // header count, e.g. 1 with one header.
        int position = list.getHeaderViewsCount();
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, 0);
        // The tapped activity must start a LiveRoomActivity, whose intent carries the LiveBean of
        // the tapped row.
        LiveRoomActivity room = App.next(main, LiveRoomActivity.class);
        assertEquals("51", ((LiveBean) room.getIntent().getSerializableExtra("live_item")).getLiveID());
    }

    @Test
    public void theKeyboardsSearchKeySearchesToo() throws Exception {
        MainActivity main = App.start();
        App.tab(main, R.id.tab_03);
        ListView list = main.findViewById(R.id.refresh_list_view);
        App.waitFor(() -> titles(list).size() == 3);
        EditText box = main.findViewById(R.id.search_box);
        box.setText("音乐");
        // Fires the search action on the box itself with no button tap, so the same single result
        // must come from the editor-action path.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        App.waitFor(() -> titles(list).contains("夏夜音乐节招募志愿者") && titles(list).size() == 1);
    }
}
