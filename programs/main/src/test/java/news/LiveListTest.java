/*
 * Drives the live list's view model against the local server from an empty cache: the first
 * refresh must show the four lives in the server's order, and a second refresh must deliver the
 * list again. It then reserves two lives, one the server knows (3) and one it does not (99), and
 * expects one success and the refusal text. The server's lives entry is copied before any request
 * and put back at the end, so later tests start from it as it was.
 */
package news;

import com.ralnenor.module_main.model.LiveModel;
import com.ralnenor.module_main.vm.LiveVideoViewModel;

import org.jaaksi.rxcache.RequestApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;

/** D1/D4: the live list, reserving a live, and the server's refusal shown for an unknown one. */
@RunWith(RobolectricTestRunner.class)
public class LiveListTest {
    @Test
    public void listThenReserve() throws Exception {
        // Called before the cache is cleared or any request is made; the same call returns the
        // server whose store is read below.
        LocalServer.pointAppAtServer();
        // a fresh install: nothing cached yet
        RequestApi.Companion.clear();
        // A deep copy, so later edits to the stored tree cannot change the value put back at the
        // end.
        com.google.gson.JsonElement kept = LocalServer.pointAppAtServer().store().get("main/news/lives").deepCopy();
        LiveVideoViewModel vm = new LiveVideoViewModel(RuntimeEnvironment.getApplication());
        vm.tryToRefresh();
        // The refresh answers asynchronously; the loopers run until the list holds at least one
        // live.
        Loopers.runUntil(() -> vm.getListData().getValue() != null && !vm.getListData().getValue().isEmpty());
        List<String> titles = new ArrayList<>();
        for (LiveModel live : vm.getListData().getValue()) titles.add(live.getLive_title());
        assertEquals("[城市早间直播, 晚间新闻回放, 明日发布会预告, 周末音乐会预告]", titles.toString());

        // a second refresh shows the cached list first: the same models again
        vm.getListData().setValue(null);
        // The list was set to null first, so the wait below passes only once this second refresh
        // has delivered a value.
        vm.tryToRefresh();
        Loopers.runUntil(() -> vm.getListData().getValue() != null && !vm.getListData().getValue().isEmpty());
        assertEquals("城市早间直播", vm.getListData().getValue().get(0).getLive_title());

        List<String> outcome = new ArrayList<>();
        vm.subscribe(3, true, () -> {
            outcome.add("ok");
            // The callbacks are Kotlin function types, so each must return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        }, message -> {
            outcome.add(message);
            return kotlin.Unit.INSTANCE;
        });
        vm.subscribe(99, true, () -> {
            outcome.add("ok");
            return kotlin.Unit.INSTANCE;
        }, message -> {
            outcome.add(message);
            return kotlin.Unit.INSTANCE;
        });
        // The two answers may arrive in either order, so the checks below use contains, not
        // positions.
        Loopers.runUntil(() -> outcome.size() == 2);
        assertEquals(true, outcome.contains("ok"));
        assertEquals(true, outcome.contains("直播不存在"));
        LocalServer.pointAppAtServer().store().put("main/news/lives", kept);
    }
}
