package news;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnenor.lib_base.viewmodel.ViewStatus;
import com.ralnenor.module_main.model.HomeNewsBean;
import com.ralnenor.module_main.vm.RecommendFeedVM;

import org.jaaksi.rxcache.RequestApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;
import stub.server.Store;

import static org.junit.Assert.assertEquals;

/**
 * A3 the recommend channel (the home tab's first page): the header rows (top news, banner) first, the operation cards
 * at their places in the feed, the feed's ad at its row; the next page, past the feed's end, adds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendFeedTest {
    @Test
    public void refreshMergesHeadersCardsAndAdsThenNoMore() throws Exception {
        LocalServer.pointAppAtServer();
        RequestApi.Companion.clear();
        RecommendFeedVM vm = new RecommendFeedVM(RuntimeEnvironment.getApplication());

        vm.tryToRefresh(-2);
        Loopers.runUntil(() -> vm.getListData().getValue() != null && !vm.getListData().getValue().isEmpty());
        // the topics card (space 2) goes after the second row, the ad (sort 4) takes the fourth row,
        // the services, video and live cards (spaces 7 to 9) past the page's end go last, then the top news and the banner go above them all
        assertEquals("[1/TopNews, 2/Banner, 推荐一：黄河文化旅游节开幕, 推荐二：地铁新线路试运营, 101/Topics, 100003/AdOneImage, "
                        + "推荐三：高校毕业生招聘会举行, 推荐四：社区食堂开到家门口, 100/MultiTypeCard, 推荐五：公园花展本周开放, 106/ZService, 102/Video, 103/Living]",
                rows(vm.getListData().getValue()));

        Loopers.runUntil(() -> vm.getListViewStatus().getValue() == ViewStatus.SHOW_CONTENT);
        vm.getListViewStatus().setValue(null);
        vm.tryToNextPage(-2);
        Loopers.runUntil(() -> vm.getListViewStatus().getValue() != null);
        assertEquals(ViewStatus.NO_MORE_DATA, vm.getListViewStatus().getValue());
        assertEquals(13, vm.getListData().getValue().size());
    }

    /** A refresh that finds no new rows shows the last refresh's rows again, each card, ad and header row once. */
    @Test
    public void anEmptyRefreshShowsTheLastRowsOnce() throws Exception {
        Store store = LocalServer.pointAppAtServer().store();
        RecommendFeedVM vm = refreshed();
        String shown = rows(vm.getListData().getValue());

        JsonElement kept = store.get("main/news/feeds").deepCopy();
        try {
            JsonObject feeds = kept.deepCopy().getAsJsonObject();
            feeds.add("feed", new JsonArray());
            store.put("main/news/feeds", feeds);
            RequestApi.Companion.clear();
            answered(vm, true);
        } finally {
            store.put("main/news/feeds", kept);
        }
        assertEquals(shown, rows(vm.getListData().getValue()));
    }

    /** An ad of the answer at place 0 is left out; the ad after it still takes its row. */
    @Test
    public void anAdAtPlaceZeroLeavesTheNextAdShown() throws Exception {
        Store store = LocalServer.pointAppAtServer().store();
        JsonElement kept = store.get("main/news/feeds").deepCopy();
        RecommendFeedVM vm;
        try {
            JsonObject feeds = kept.deepCopy().getAsJsonObject();
            JsonArray ads = new JsonArray();
            ads.add(JsonParser.parseString("{\"sort\": 0, \"adInfo\": {\"id\": 8, \"title\": \"置顶广告\", \"adOrigin\": \"广告\", \"mainType\": 100003}}"));
            ads.addAll(feeds.getAsJsonObject("ads").getAsJsonArray("INFORMATION_FLOW/-2"));
            feeds.getAsJsonObject("ads").add("INFORMATION_FLOW/-2", ads);
            store.put("main/news/feeds", feeds);
            vm = refreshed();
        } finally {
            store.put("main/news/feeds", kept);
        }
        // the ad of sort 4 still takes the fourth row of the feed and its cards
        List<HomeNewsBean> rows = vm.getListData().getValue();
        assertEquals(13, rows.size());
        assertEquals("100003/AdOneImage", rows.get(5).getMain_type() + "/" + rows.get(5).getApp_news_type());
    }

    /** A next page that fails is asked for again on the next try, so none of its rows is lost. */
    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        Store store = LocalServer.pointAppAtServer().store();
        JsonElement kept = store.get("main/news/feeds").deepCopy();
        RecommendFeedVM vm;
        try {
            JsonObject feeds = kept.deepCopy().getAsJsonObject();
            JsonArray feed = new JsonArray();
            for (int i = 1; i <= 25; i++) {
                feed.add(JsonParser.parseString("{\"n_id\": \"" + (900 + i) + "\", \"n_type\": 1, \"n_title\": \"第" + i + "条\", \"n_cover_show_type\": 5}"));
            }
            feeds.add("feed", feed);
            store.put("main/news/feeds", feeds);
            vm = refreshed();

            // the server fails the second page once
            JsonObject broken = feeds.deepCopy();
            broken.add("feed", new JsonObject());
            store.put("main/news/feeds", broken);
            assertEquals(ViewStatus.LOAD_MORE_FAILED, answered(vm, false));

            store.put("main/news/feeds", feeds);
            answered(vm, false);
        } finally {
            store.put("main/news/feeds", kept);
        }
        List<HomeNewsBean> rows = vm.getListData().getValue();
        assertEquals("第25条", rows.get(rows.size() - 1).getN_title());
    }

    /** A new 推荐 view model, with no answers kept from before, refreshed from the server. */
    private static RecommendFeedVM refreshed() throws Exception {
        RequestApi.Companion.clear();
        RecommendFeedVM vm = new RecommendFeedVM(RuntimeEnvironment.getApplication());
        vm.tryToRefresh(-2);
        Loopers.runUntil(() -> vm.getListViewStatus().getValue() == ViewStatus.SHOW_CONTENT);
        return vm;
    }

    /** The list's state once the server has answered a refresh or the next page. */
    private static ViewStatus answered(RecommendFeedVM vm, boolean refresh) throws Exception {
        vm.getListViewStatus().setValue(null);
        if (refresh) vm.tryToRefresh(-2);
        else vm.tryToNextPage(-2);
        Loopers.runUntil(() -> vm.getListViewStatus().getValue() != null);
        return vm.getListViewStatus().getValue();
    }

    private static String rows(List<HomeNewsBean> list) {
        List<String> rows = new ArrayList<>();
        for (HomeNewsBean b : list) {
            rows.add(b.getMain_type() == null ? b.getN_title() : b.getMain_type() + "/" + b.getApp_news_type());
        }
        return rows.toString();
    }
}
