/*
 * Opens 推荐一 from the 推荐 page with Home.main(true), opens its share menu and taps 举报, which must
 * start the report screen. Submitting with no reason must show 请选择原因. After the 标题夸张 reason is
 * checked, a second submit must show the server's success text.
 */
package news;

import cn.priromex.Screens;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.NewsDetailActivity;
import com.ralnenor.module_main.activity.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * B11 an article's share menu → 举报: a report with no reason is refused with the screen's message; one with a reason
 * is taken by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    @Test
    public void articleIsReportedWithAReason() throws Exception {
        com.ralnenor.module_main.MainActivity main = Home.main(true);
        Intent open = Home.tapRow(main, Home.page(main, "推荐").getView().findViewById(R.id.rv), "推荐一：黄河文化旅游节开幕");
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        // The title is filled in only after the article loads, so the loopers run until it shows
        // before the menu is used.
        Loopers.runUntil(() -> "推荐一：黄河文化旅游节开幕".equals(((android.widget.TextView) article.findViewById(R.id.tv_title)).getText().toString()));
        // The top-right icon opens the share menu as a dialog, and its items are read from the
        // latest dialog.
        article.findViewById(R.id.img_nav_right).performClick();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_item);
        Home.row(menu, "举报").performClick();
        Intent report = shadowOf(article).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());

        // Robolectric does not launch started activities, so the report screen is built from the
        // captured intent.
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        // First submit, with no reason checked yet.
        Screens.tap(screen.findViewById(R.id.tv_submit));
        Loopers.runUntil(() -> "请选择原因".equals(Home.toast()));
        // Checks the reason through its row's own checkbox, found by the row's text 标题夸张.
        Home.row(screen.findViewById(R.id.rv_reason), "标题夸张").findViewById(R.id.cb_reason).performClick();
        Home.pause();
        Screens.tap(screen.findViewById(R.id.tv_submit));
        Loopers.runUntil(() -> "举报成功，我们会尽快核实处理".equals(Home.toast()));
    }
}
