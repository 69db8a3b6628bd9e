/*
 * Exercises the live tab and a live room. The room is always reached by the room helper, which
 * switches to the second tab, finds the list of lives and taps its first entry. Tests then check
 * the host's words shown, a sent speech appearing on the talk page, the face picker and voice
 * playback. Tests that change the server's speeches save a deep copy of that store entry first and
 * put it back in a finally block, so a failing test still restores it.
 */
package galvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.media.MediaPlayer;

import com.galvedex.news.model.LiveBean;
import com.galvedex.news.ui.adapter.LiveMessageAdapter;
import com.galvedex.news.ui.base.MainActivity;
import com.galvedex.news.ui.tab.live.LiveRoomActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.List;

import cn.priromex.R;

/** The live tab: the lives on air, a live room, speaking in it. */
public class LiveTest extends GalvedexTest {
    /**
     * Depth-first search for the first ListView whose adapter has at least one item; a list with a
     * null or empty adapter is passed over without searching its children, and null comes back
     * when none is found under v.
     */
    private static ListView list(View v) {
        if (v instanceof ListView && ((ListView) v).getAdapter() != null && ((ListView) v).getAdapter().getCount() > 0) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = list(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    private static LiveRoomActivity room(MainActivity main) throws Exception {
        App.tab(main, R.id.tab_02);
        View root = main.getWindow().getDecorView();
        // The condition searches again on each check, since the list may be created or filled only
        // after the tab's data arrives.
        App.waitFor(() -> list(root.findViewById(R.id.live_scroll)) != null);
        ListView lives = list(root.findViewById(R.id.live_scroll));
        // Checks the second entry by name before tapping the first, so the list must hold at least
        // two lives.
        assertEquals("新区规划发布会", ((LiveBean) lives.getAdapter().getItem(1)).getLiveName());
        // A null view is passed; the click is delivered by position alone.
        lives.performItemClick(null, 0, 0);
        return App.next(main, LiveRoomActivity.class);
    }

    @Test
    public void aLiveOpensFromTheListWithItsHostsWords() throws Exception {
        LiveRoomActivity room = room(App.start());
        View root = room.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("选手们已经出发"));
        String shown = App.texts(root);
        assertTrue(shown, shown.contains("马拉松赛事直播") && shown.contains("欢迎收看马拉松直播"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSpeechSentInTheRoomShowsInTheTalk() throws Exception {
        MainActivity main = App.start();
        // Signing in before entering the room makes the speech go out under the reader's name,
        // which the talk page is checked for below.
        App.signIn(main);
        LiveRoomActivity room = room(main);
        View root = room.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("选手们已经出发"));
        // The deep copy is a snapshot taken before the speech is sent, so putting it back undoes
        // the send.
        com.google.gson.JsonElement speeches = App.server().store().get("speeches").deepCopy();
        try {
            ((EditText) room.findViewById(R.id.comment_box)).setText("加油[微笑]");
            room.findViewById(R.id.btn_submit).performClick();
            App.waitFor(() -> App.toast().equals("发言成功"));
            ((ViewPager) room.findViewById(R.id.ViewPager)).setCurrentItem(1);
            // The activity's private fragments list is read by reflection; index 1 is the fragment
            // of the pager page chosen just above.
            Field fragments = LiveRoomActivity.class.getDeclaredField("fragments");
            fragments.setAccessible(true);
            View talk = ((List<Fragment>) fragments.get(room)).get(1).getView();
            App.waitFor(() -> App.texts(talk).contains("加油"));
            String said = App.texts(talk);
            // The speech must be shown with the reader's name and the guest label, and without the
            // host label.
            assertTrue(said, said.contains("晨读者") && said.contains("网友") && !said.contains("主持人"));
        } finally {
            App.server().store().put("speeches", speeches);
        }
    }

    @Test
    public void anEmptyCellOfTheFacesPageAddsNoFace() throws Exception {
        LiveRoomActivity room = room(App.start());
        room.findViewById(R.id.face_button).performClick();
        ViewPager faces = room.findViewById(R.id.face_pager);
        App.waitFor(() -> faces.getChildCount() > 0);
        GridView page = (GridView) faces.getChildAt(0);
        // Taps the last cell first, which on this page is empty, then cell 0; if the empty cell
        // inserted anything, the box would hold more than the one face code of cell 0.
        page.performItemClick(null, page.getCount() - 1, 0);
        page.performItemClick(null, 0, 0);
        assertEquals("[微笑]", ((EditText) room.findViewById(R.id.comment_box)).getText().toString());
    }

    @Test
    public void aVoiceTappedAfterAnotherReleasesTheFirstPlayer() throws Exception {
        com.google.gson.JsonElement speeches = App.server().store().get("speeches").deepCopy();
        try {
            // Two voice speeches with ids 7 and 8 are cloned from the first stored speech, each
            // with audio markup around its own URL and a send time one minute apart, e.g. 07:37
            // and 07:38.
            for (String n : new String[]{"7", "8"}) {
                com.google.gson.JsonObject voice = App.server().store().get("speeches").getAsJsonArray().get(0).getAsJsonObject().deepCopy();
                voice.addProperty("speakid", n);
                voice.addProperty("livespeak", "[audio]http://media.example/" + n + ".mp3[audio]");
                voice.addProperty("speaktime", "2024-05-01 07:3" + n + ":00");
                App.server().store().get("speeches").getAsJsonArray().add(voice);
                // Registers each URL with the Robolectric media shadow as 60000 ms long with no
                // preparation delay, so a player can start on the tap.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/" + n + ".mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
            }
            LiveRoomActivity room = room(App.start());
            View root = room.getWindow().getDecorView();
            // The condition holds once exactly two visible voice views exist, one per added
            // speech.
            App.waitFor(() -> voices(root, new java.util.ArrayList<>()).size() == 2);
            List<View> voices = voices(root, new java.util.ArrayList<>());
            ListView list = App.listOf(root, LiveMessageAdapter.class);
            Field player = LiveMessageAdapter.class.getDeclaredField("mediaPlayer");
            player.setAccessible(true);
            voices.get(0).performClick();
            android.widget.ListAdapter adapter = list.getAdapter();
            // The list may wrap the adapter to add headers; the mediaPlayer field belongs to
            // LiveMessageAdapter, so reading it from the wrapper would fail.
            if (adapter instanceof android.widget.HeaderViewListAdapter) adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
            MediaPlayer first = (MediaPlayer) player.get(adapter);
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
            voices.get(1).performClick();
            // END is the shadow state after release(), so tapping the second voice must release
            // the first player, not merely stop it.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        } finally {
            App.server().store().put("speeches", speeches);
        }
    }

    /**
     * Adds to found every visible view with the voice id, in depth-first order, and returns that
     * same list; a hidden voice view is skipped but its children are still searched.
     */
    private static List<View> voices(View v, List<View> found) {
        if (v.getId() == R.id.voice && v.getVisibility() == View.VISIBLE) found.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) voices(((ViewGroup) v).getChildAt(i), found);
        return found;
    }
}
