package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.fenralia.app.appfactory.utils.ServerConfigRx;
import com.fenralia.app.assembly.views.NavigateTagView;
import com.fenralia.app.newsmodule.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The news tab's channels (SecondNav): the switch to the first page is counted by the behaviour collector; with
 * channel editing on in the app's configuration (other_function.navigate_edit), a channel removed in the editor
 * (EditColumnView) and added back from its group goes to the end of the tab strip, and stays there at the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class ChannelTest {

    @Test
    public void firstPageSwitchIsCollected() throws Exception {
        News.server();
        News.newsTab();
        qa.Qa.waitFor(() -> cut("要闻") != null);
        assertEquals("CL_11", cut("要闻").get("content_location").getAsString());
    }

    @Test
    public void editedChannelsKeepTheirOrder() throws Exception {
        News.server();
        JsonObject functions = News.server.store().get("app_config").getAsJsonObject().getAsJsonObject("other_function");
        functions.addProperty("navigate_edit", 1);
        try {
            News.newsTab(); // the configuration the home loads again (LoadAllConfig) is the one the next start uses
            android.content.SharedPreferences kept = RuntimeEnvironment.getApplication()
                    .getSharedPreferences(ServerConfigRx.ConfigFileName, android.content.Context.MODE_PRIVATE);
            qa.Qa.waitFor(() -> kept.getString("config", "").contains("navigate_edit"));
            Activity home = News.newsTab();
            List<String> before = tabs(home);
            assertEquals(before.toString(), "本地", before.get(1));
            List<String> after = new ArrayList<>(before);
            after.remove("本地");
            after.add("本地");

            home.findViewById(R.id.expand_container_taps).performClick();
            View editor = home.findViewById(R.id.editcolumnview);
            qa.Qa.waitFor(home, () -> editor.isShown());
            last(editor, R.id.tx_commit).performClick();
            GridView shown = last(editor, R.id.userGridView);
            qa.Qa.waitFor(() -> item(shown, "本地 ×") != null);
            item(shown, "本地 ×").performClick();
            qa.Qa.waitFor(home, () -> shown.getAdapter().getCount() == before.size() - 1);

            GridView group = groupGrid(editor, "资讯");
            qa.Qa.waitFor(home, () -> item(group, "本地") != null);
            View local = item(group, "本地");
            group.performItemClick(local, group.getPositionForView(local), 0);
            last(editor, R.id.btn_close_the_exp).performClick();
            qa.Qa.waitFor(home, () -> tabs(home).equals(after));

            Activity again = shell.Fen.start(); // 本地 is no longer next to the first page: newsTab() waits for its row
            shell.Fen.find(again.getWindow().getDecorView(), "新闻").performClick();
            qa.Qa.waitFor(again, () -> tabs(again).size() == after.size());
            assertEquals(after, tabs(again));
        } finally {
            functions.remove("navigate_edit");
        }
    }

    /** The editor's own view of that id (the last one under it). */
    private static <T extends View> T last(View v, int id) {
        View found = v.getId() == id ? v : null;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = last(((ViewGroup) v).getChildAt(i), id);
                if (f != null) found = f;
            }
        @SuppressWarnings("unchecked") T t = (T) found;
        return t;
    }

    /** The collected page switch ("cut") to the channel of that name, or null. */
    private static JsonObject cut(String channel) {
        JsonElement all = News.server.store().get("qa/behaviors");
        for (JsonElement e : all == null ? new com.google.gson.JsonArray() : all.getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            if ("cut".equals(b.get("action_type").getAsString()) && b.has("action_value")
                    && channel.equals(b.get("action_value").getAsString())) return b;
        }
        return null;
    }

    /** The channel titles of the news tab's strip, in order. */
    private static List<String> tabs(Activity home) {
        List<String> out = new ArrayList<>();
        collect(home.findViewById(R.id.mCatalogItemContainer), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The grid of the editor's channel group of that name. */
    private static GridView groupGrid(View editor, String name) {
        ViewGroup parent = last(editor, R.id.layout_parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View c = parent.getChildAt(i);
            if (c instanceof NavigateTagView && qa.Qa.texts(((ViewGroup) c).getChildAt(0)).startsWith(name))
                return ((NavigateTagView) c).getGridView();
        }
        throw new AssertionError("no group " + name + " in the editor:\n" + qa.Qa.texts(editor));
    }

    /** The grid's item showing the channel's name. */
    private static View item(AdapterView<?> grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++)
            if (qa.Qa.texts(grid.getChildAt(i)).startsWith(name)) return grid.getChildAt(i);
        return null;
    }
}
