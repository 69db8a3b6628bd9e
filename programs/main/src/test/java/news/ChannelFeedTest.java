/*
 * Robolectric tests for the home tab's 财经 channel. The first test builds the main screen through
 * Home, waits for the channel's rows, taps a photo row and builds the screen from the captured
 * intent. The second test drives HomeFeedViewModel directly. It edits the local server's feed
 * store in place between two refreshes, so it restores a deep copy in finally. Every wait goes
 * through Loopers.runUntil, because loads finish asynchronously.
 */
package news;

import android.content.Intent;
import android.widget.TextView;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.PhotosDetailActivity;
import com.ralnenor.module_main.model.HomeNewsBean;
import com.ralnenor.module_main.vm.HomeFeedViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;

/**
 * B3 a channel of the home tab (财经) lists its feed (a refresh that finds nothing shows the rows of the last one
 * again, its banner once); B8 its photo article opens on the first of its pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelFeedTest {
    @Test
    public void channelFeedOpensAPhotoArticle() throws Exception {
        MainActivity main = Home.main(false);
        // The page fragment's list is looked up under R.id.rv inside the view of the selected
        // channel page.
        androidx.recyclerview.widget.RecyclerView rows = Home.page(main, "财经").getView().findViewById(R.id.rv);
        // Waiting for a known row first proves that the feed has loaded before the photo row is
        // searched for.
        Home.row(rows, "财经一：一季度经济数据发布");
        // tapRow answers the next started activity; a null here would fail on getComponent below.
        Intent open = Home.tapRow(main, rows, "财经图集：夜市的灯火");
        assertEquals(PhotosDetailActivity.class.getName(), open.getComponent().getClassName());

        // Building the activity from the captured intent hands its extras to the detail screen.
        PhotosDetailActivity photos = Robolectric.buildActivity(PhotosDetailActivity.class, open).setup().get();
        TextView title = photos.findViewById(R.id.tv_title);
        // The title is bound only after the detail loads, so a read straight after setup could see
        // it empty.
        Loopers.runUntil(() -> "财经图集：夜市的灯火".equals(title.getText().toString()));
        // The counter reads position over total, so "1/3" means the first of three pictures is
        // shown.
        assertEquals("1/3", ((TextView) photos.findViewById(R.id.tv_images_number)).getText().toString());
    }

    @Test
    public void anEmptyRefreshShowsTheLastRowsAgain() throws Exception {
        // The store hands back its live object, and the edits below change it in place; kept is a
        // deep copy so the finally block can put the original back.
        com.google.gson.JsonElement feeds = LocalServer.pointAppAtServer().store().get("main/news/feeds"), kept = feeds.deepCopy();
        HomeFeedViewModel vm = new HomeFeedViewModel(RuntimeEnvironment.getApplication());
        try {
            // Clearing the request cache makes the refresh reach the server instead of answering
            // from an earlier result.
            org.jaaksi.rxcache.RequestApi.Companion.clear();
            vm.tryToRefresh(31);
            Loopers.runUntil(() -> vm.getListData().getValue() != null && !vm.getListData().getValue().isEmpty());
            String shown = rows(vm.getListData().getValue());

            // Replacing channel 31's entry with an empty array makes the next answer carry no
            // rows.
            feeds.getAsJsonObject().getAsJsonObject("channels").add("31", new com.google.gson.JsonArray());
            org.jaaksi.rxcache.RequestApi.Companion.clear();
            // Resetting to null keeps the wait below from passing on the rows of the first
            // refresh.
            vm.getListData().setValue(null);
            vm.tryToRefresh(31);
            Loopers.runUntil(() -> vm.getListData().getValue() != null && !vm.getListData().getValue().isEmpty());
            // Equal strings mean the rows of the first refresh were shown again, banner included.
            assertEquals(shown, rows(vm.getListData().getValue()));
        } finally {
            LocalServer.pointAppAtServer().store().put("main/news/feeds", kept);
        }
    }

    private static String rows(List<HomeNewsBean> list) {
        List<String> rows = new ArrayList<>();
        // A plain row is keyed by its title and a typed row by main_type/app_news_type. A
        // title-only row "x" gives x, and a row of type A with news type B gives A/B.
        for (HomeNewsBean b : list) rows.add(b.getMain_type() == null ? b.getN_title() : b.getMain_type() + "/" + b.getApp_news_type());
        return rows.toString();
    }
}
