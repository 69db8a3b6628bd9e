/*
 * Opens the activity square from the Me tab while signed out, then checks two lists in turn: the
 * ongoing-activities fragment and, after a page switch, the ended-activities fragment. Each list
 * must hold exactly one row with the expected title. The lists fill after the click, so each check
 * polls the main looper through Loopers.runUntil before it reads any row.
 */
package service;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.ActivitiesSquareActivity;
import com.ralnenor.module_main.fragment.ActivityEndFragment;
import com.ralnenor.module_main.fragment.ActivityOngoingItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;

import static org.junit.Assert.assertEquals;

/** J3 the activity square from 我的 (活动广场): the activities of the first column going on or coming, and those ended. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySquareTest {
    @Test
    public void activitiesAreListedByStatus() throws Exception {
        Accounts.signOut();
        Screens.mineTab().getMBinding().activityLayout.performClick();
        ActivitiesSquareActivity square = Screens.next(ActivitiesSquareActivity.class);
        // When polling starts, the ongoing fragment or its list may not exist yet. An
        // AssertionError from the lookup is treated as not ready rather than as a failure, and the
        // poll ends once the list holds exactly one row.
        Loopers.runUntil(() -> {
            try {
                return Screens.items(Screens.fragment(square, ActivityOngoingItemFragment.class).getMBinding().rv) == 1;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        RecyclerView ongoing = Screens.fragment(square, ActivityOngoingItemFragment.class).getMBinding().rv;
        assertEquals("城市摄影大赛", ((TextView) Screens.row(ongoing, 0).findViewById(R.id.tv_title)).getText().toString());

        // Page index 2 of the pager is the one expected to host ActivityEndFragment. The ended
        // list is looked up only after this switch, and its single row is then polled for.
        square.getMBinding().viewPager.setCurrentItem(2);
        RecyclerView ended = Screens.fragment(square, ActivityEndFragment.class).getMBinding().rv;
        Loopers.runUntil(() -> Screens.items(ended) == 1);
        assertEquals("读书月打卡", ((TextView) Screens.row(ended, 0).findViewById(R.id.tv_title)).getText().toString());
    }
}
