/*
 * Covers the one-step service hall opened from the Me tab while signed out. The hall lists two
 * sections. In the first section's nested list, the first service opens a WebActivity loading its
 * page, and the second opens the sub-list screen, which shows two items. A second test starts the
 * sub-list screen directly with extras id 13 and a title. It then waits until the screen's view
 * model reports REFRESH_ERROR.
 */
package service;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.lib_base.viewmodel.ViewStatus;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.OneStepServiceHallActivity;
import com.ralnenor.module_main.activity.OneStepServiceSubListActivity;
import com.ralnenor.module_main.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J1 the service hall from 我的 (一站式办事大厅): a service opened as its web page, and a group of services listed. */
@RunWith(RobolectricTestRunner.class)
public class ServiceHallTest {
    @Test
    public void servicesOpenTheirPageOrTheirList() throws Exception {
        Accounts.signOut();
        Screens.mineTab().getMBinding().officeHallLayout.performClick();
        OneStepServiceHallActivity hall = Screens.next(OneStepServiceHallActivity.class);
        RecyclerView sections = hall.getMBinding().rv;
        // Waits until the outer list has exactly two section rows laid out before reading row 0.
        Loopers.runUntil(() -> Screens.items(sections) == 2);
        View social = Screens.row(sections, 0);
        assertEquals("社保医保", ((TextView) social.findViewById(R.id.sort_title)).getText().toString());
        // Each section row carries its own inner RecyclerView of services, so both clicks below go
        // to rows of this inner list, not to the section row.
        RecyclerView services = social.findViewById(R.id.rv_item);

        Screens.row(services, 0).performClick();
        WebActivity page = Screens.next(WebActivity.class);
        // The Robolectric WebView shadow records the last URL given to loadUrl, so the page's
        // target is checked without any rendering.
        assertEquals("https://service.example/social/query", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        Screens.row(services, 1).performClick();
        OneStepServiceSubListActivity list = Screens.next(OneStepServiceSubListActivity.class);
        RecyclerView items = list.getMBinding().rv;
        Loopers.runUntil(() -> Screens.items(items) == 2);
        assertEquals("医保卡挂失", ((TextView) Screens.row(items, 0).findViewById(R.id.itemName)).getText().toString());
    }

    @Test
    public void aServiceListTheServerLacksShowsTheErrorPage() throws Exception {
        Accounts.signOut();
        // The sub-list screen gets its group through the id and title extras. setup() runs create,
        // start and resume, so whatever loading the screen starts on its own has begun before the
        // wait.
        Intent open = new Intent(Screens.main(), OneStepServiceSubListActivity.class).putExtra("id", 13).putExtra("title", "医保服务");
        OneStepServiceSubListActivity list = Robolectric.buildActivity(OneStepServiceSubListActivity.class, open).setup().get();
        // No rows are checked here. The test passes once the status LiveData of the view model
        // holds REFRESH_ERROR.
        Loopers.runUntil(() -> list.getMViewModel().getViewStatus().getValue() == ViewStatus.REFRESH_ERROR);
    }
}
