package news;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.HotListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** B6 the recommend page's 热点 card: its 热榜's "more" opens the hot list, grouped as the server's. */
@RunWith(RobolectricTestRunner.class)
public class HotListTest {
    @Test
    public void hotCardOpensTheHotList() throws Exception {
        MainActivity main = Home.main(false);
        RecyclerView rows = Home.page(main, "推荐").getView().findViewById(R.id.rv);
        View card = Home.row(rows, "今日要闻一");
        Home.layout(card);
        card.findViewById(R.id.tv_more).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HotListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("热榜", open.getStringExtra("title"));

        HotListActivity list = Robolectric.buildActivity(HotListActivity.class, open).setup().get();
        Home.row(list.findViewById(R.id.rv_list), "今日要闻二");
    }
}
