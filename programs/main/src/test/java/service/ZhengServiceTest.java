/*
 * Checks the 郑好办 card on the home tab's recommend page. The card's inner list must show three
 * services. Tapping the image of the second one must start ZhengServiceActivity with targetId 3.
 * That recorded intent is then used to build the activity by hand. In the built activity, a text
 * item inside a group row must open a WebActivity at its page. clickText is a recursive helper
 * that clicks text views by their content.
 */
package service;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.WebActivity;
import com.ralnenor.module_main.activity.ZhengServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Screens;
import news.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J2 the home tab's 郑好办 card: a service of the card opens the Zhenghaoban services at its group; one opens as its web page. */
@RunWith(RobolectricTestRunner.class)
public class ZhengServiceTest {
    @Test
    public void cardOpensTheServicesAndAServiceItsPage() throws Exception {
        MainActivity main = Home.main(false);
        RecyclerView rows = Home.page(main, "推荐").getView().findViewById(R.id.rv);
        View card = Home.row(rows, "郑好办");
        Home.layout(card);
        RecyclerView services = card.findViewById(R.id.rvService);
        assertEquals(3, services.getAdapter().getItemCount());
        // Position 1 is the second of the three services. The click goes to the image view inside
        // its holder, and targetId 3 is expected, so the target is not simply the adapter
        // position.
        services.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivImage).performClick();
        // Robolectric only records started activities; it does not launch them. The intent is
        // therefore taken from MainActivity's shadow and replayed into a freshly built
        // ZhengServiceActivity below.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ZhengServiceActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("targetId", 0));

        ZhengServiceActivity list = Robolectric.buildActivity(ZhengServiceActivity.class, open).setup().get();
        RecyclerView groups = list.getMBinding().rv;
        View fund = Home.row(groups, "社保公积金");
        Home.pause();
        clickText(fund, "公积金查询");
        WebActivity page = Screens.next(WebActivity.class);
        assertEquals("https://zhb.example/fund/query", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * Walks the tree depth first and clicks every TextView whose text equals the given string, not
     * just the first one found. contentEquals compares with any CharSequence, so styled text
     * matches by its characters alone.
     */
    private static void clickText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) v.performClick();
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) clickText(((android.view.ViewGroup) v).getChildAt(i), text);
    }
}
