/*
 * Robolectric test that opens the channel manage screen from the home tab's button and edits its
 * two grids. It checks both lists saved in MyChannelManagerKt against expectations built from the
 * grids' own names. Leaving edit mode after a removal saves both lists. A tap on a recommended
 * channel adds it at once, without edit mode.
 */
package news;

import cn.priromex.Screens;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.ChannelManageActivity;
import com.ralnenor.module_main.fragment.HomeFragment;
import com.ralnenor.module_main.manager.MyChannelManagerKt;
import com.ralnenor.module_main.model.ChannelItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B2 from the home tab's channel button: the channels come from the server; a channel moved out while editing and one added are what is saved. */
@RunWith(RobolectricTestRunner.class)
public class ChannelManageScreenTest {
    @Test
    public void editedChannelsAreSaved() throws Exception {
        MainActivity main = Home.main(false);
        // The home fragment is found by its tag, which is "tab_" followed by the radio button id.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_home);
        home.getMBinding().ivChannelManage.performClick();
        // The click only records the started intent, so the activity is built from it by hand.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChannelManageActivity.class.getName(), open.getComponent().getClassName());
        ChannelManageActivity activity = Robolectric.buildActivity(ChannelManageActivity.class, open).setup().get();
        GridView mine = activity.findViewById(R.id.grid_my_channel);
        GridView others = activity.findViewById(R.id.grid_rec_channel);
        // Both grids fill from a server answer, so the wait needs items in each before any names
        // are read.
        Loopers.runUntil(() -> mine.getAdapter().getCount() > 0 && others.getAdapter().getCount() > 0);
        List<String> myNames = names(mine.getAdapter());
        List<String> otherNames = names(others.getAdapter());
        // The last index, for example 6 when seven channels are mine, is the one tapped in edit
        // mode.
        int last = myNames.size() - 1;
        ChannelItem moved = (ChannelItem) mine.getAdapter().getItem(last);
        // Only an editable channel can leave my channels, so the test stops here if the last one
        // is fixed.
        assertTrue(moved.getCanEdit());

        // edit: the last channel leaves my channels; leaving edit mode saves both lists
        Screens.tap(activity.findViewById(R.id.edit_button));
        // A null view is enough because the grid's click listener works from the position alone.
        mine.performItemClick(null, last, last);
        Screens.tap(activity.findViewById(R.id.edit_button));
        // last is an int, so List.remove(int) drops by index rather than by value.
        myNames.remove(last);
        // The expectation is that the removed channel is appended at the end of the other
        // channels.
        otherNames.add(moved.getName());
        assertEquals(myNames, names(MyChannelManagerKt.getMyChannelList()));
        assertEquals(otherNames, names(MyChannelManagerKt.getRecChannelList()));

        // a tap on one of the other channels adds it to mine at once
        myNames.add(otherNames.get(0));
        // No edit mode is entered here; the tap on position 0 alone moves the first recommended
        // channel.
        others.performItemClick(null, 0, 0);
        assertEquals(myNames, names(MyChannelManagerKt.getMyChannelList()));
    }

    /**
     * The grid overload reads names through the adapter, which holds the items currently shown.
     */
    private static List<String> names(ListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) names.add(((ChannelItem) adapter.getItem(i)).getName());
        return names;
    }

    /**
     * The list overload reads the lists saved by MyChannelManagerKt, so both sides compare as
     * names.
     */
    private static List<String> names(List<ChannelItem> list) {
        List<String> names = new ArrayList<>();
        for (ChannelItem c : list) names.add(c.getName());
        return names;
    }
}
