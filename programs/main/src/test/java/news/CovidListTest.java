/*
 * Robolectric test for the 疫情 page of the recommend feed's 热点 card. It pages the card's ViewPager2
 * to its second page and checks that four rows fit within the pager's height. It then taps 详情 and
 * builds CovidListActivity from the captured intent to find a row that only the full list holds.
 */
package news;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.CovidListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Loopers;
import cn.priromex.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B6 the recommend page's 热点 card: its 疫情 page (model 11) shows its news, a row each, four within the page; its 详情 opens the whole list (CovidListActivity). */
@RunWith(RobolectricTestRunner.class)
public class CovidListTest {
    @Test
    public void theCovidPageOpensItsList() throws Exception {
        MainActivity main = Home.main(false);
        RecyclerView rows = Home.page(main, "推荐").getView().findViewById(R.id.rv);
        View card = Home.row(rows, "今日要闻一");
        ViewPager2 pages = card.findViewById(R.id.viewPager2);
        // Passing false jumps to page 1 without a smooth scroll, so no animation has to finish
        // first.
        pages.setCurrentItem(1, false);
        // The page binds only after the jump, so the card is laid out again on each try until its
        // text shows.
        Loopers.runUntil(() -> Home.showsLaidOut(card, "疫情防控：最新出行提示"));
        // The ViewPager2's only child is its inner RecyclerView, and adapter position 1 holds the
        // 疫情 page.
        View page = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        assertTrue(Home.shows(page, "疫情防控：疫苗接种点公布"));
        RecyclerView rowsShown = page.findViewById(R.id.rv_list);
        assertEquals(4, rowsShown.getChildCount());
        // A row's bottom is relative to its list, so the list's top is added. With top 100 and
        // bottom 300 the sum is 400, which passes against a pager 450 high.
        for (int i = 0; i < 4; i++) assertTrue("row " + i, rowsShown.getTop() + rowsShown.getChildAt(i).getBottom() <= pages.getHeight());
        assertEquals("详情", ((TextView) page.findViewById(R.id.tv_detail)).getText().toString());
        page.findViewById(R.id.tv_detail).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CovidListActivity.class.getName(), open.getComponent().getClassName());

        CovidListActivity list = Robolectric.buildActivity(CovidListActivity.class, open).setup().get();
        // The list screen's RecyclerView is found by type in the decor view, because no id is
        // used.
        RecyclerView news = Screens.view(list.getWindow().getDecorView(), RecyclerView.class);
        // This row is sought in the full list, beyond the four that the card's page showed.
        Home.row(news, "疫情防控：药品保供措施");
    }
}
