/*
 * Robolectric test that the 身边 page's question list follows the chosen city. It signs in and opens
 * the home's 身边 page, then checks that one city's question is listed and the other city's is not.
 * It taps the city header to open ChangeCityActivity and clicks the second of its two rows. The
 * result is handed back to the home by hand, and the test waits for the list to swap one city's
 * question for the other's.
 */
package qa;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.ui.activity.ChangeCityActivity;
import com.app.dahelifang.ui.fragment.SideFragment;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The nearby page: the questions of the city it is in (Zhengzhou by default), and those of the city chosen instead. */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class NearbyTest {
    /**
     * Reads the titles from the adapter's item list (Qa.items), so it sees items that are not laid
     * out yet; each item must be a PageRecordsBean or the cast throws.
     */
    private static List<String> titles(View list) {
        List<String> out = new ArrayList<>();
        for (Object o : Qa.items(list)) out.add(((NewsDataBean.PageRecordsBean) o).getQuestionTitle());
        return out;
    }

    @Test
    public void theNearbyListFollowsTheCityChosen() throws Exception {
        Qa.signIn("56", "测试用户");
        Activity host = Qa.home();
        SideFragment side = Qa.page(host, "身边", SideFragment.class);
        View list = side.getView().findViewById(R.id.fragment_side_recyclerView);
        Qa.waitFor(host, () -> titles(list).contains("郑州哪里适合周末带孩子去玩？"));
        // Checked only after the first city's question has arrived, so the absence is not just an
        // empty list.
        org.junit.Assert.assertFalse(titles(list).contains("洛阳牡丹花会几月开？"));

        side.getView().findViewById(R.id.header_side_city).performClick();
        ChangeCityActivity cities = Qa.next(host, ChangeCityActivity.class);
        RecyclerView cityList = cities.findViewById(R.id.activity_change_recycler_view);
        // The clicked row, index 1, exists only once both city rows are laid out.
        Qa.waitFor(cities, () -> cityList.getChildCount() == 2);
        cityList.getChildAt(1).performClick();
        // Robolectric does not pass a result back to the caller by itself, so the result code and
        // intent that ChangeCityActivity set on the click are delivered to the home activity here.
        shadowOf(host).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // Both conditions must hold at once, so the list has to be replaced by the other city's
        // questions, not only extended.
        Qa.waitFor(host, () -> titles(list).contains("洛阳牡丹花会几月开？") && !titles(list).contains("郑州哪里适合周末带孩子去玩？"));
    }
}
