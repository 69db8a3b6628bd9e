/*
 * Drives the community tab's CommunityViewModel directly against the local server, with no screen
 * around it. One test refreshes it and checks that the list starts with a block that is not a post
 * and that a known post text appears among the posts. The other rewrites the stored home answer so
 * that a navigation entry of type 9 sits among the known entries, then refreshes and reads the
 * entry names that navNames collects. The changed answer is always put back in a finally block, so
 * later tests see the original home data.
 */
package community;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnenor.module_community.model.BaseCommunityModel;
import com.ralnenor.module_community.model.CommunityNavModel;
import com.ralnenor.module_community.model.CommunityPostModel;
import com.ralnenor.module_community.model.NavModel;
import com.ralnenor.module_community.vm.CommunityViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;
import stub.server.Store;

import static org.junit.Assert.assertTrue;

/** K1: the community tab's feed (CommunityFragment's view model): the home blocks, then the published posts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeShowsBlocksThenPosts() throws Exception {
        LocalServer.pointAppAtServer();
        CommunityViewModel vm = new CommunityViewModel(RuntimeEnvironment.getApplication());
        vm.onRefresh();
        // The wait needs a non-empty list, so the get(0) below cannot fail on an empty or missing
        // value.
        Loopers.runUntil(() -> vm.getListData().getValue() != null && !vm.getListData().getValue().isEmpty());

        List<String> posts = new ArrayList<>();
        boolean blockFirst = !(vm.getListData().getValue().get(0) instanceof CommunityPostModel);
        for (BaseCommunityModel m : vm.getListData().getValue()) {
            if (m instanceof CommunityPostModel) posts.add(((CommunityPostModel) m).getText());
        }
        assertTrue(blockFirst);
        // posts.toString() is the failure message, so a failing run shows every post text that was
        // found.
        assertTrue(posts.toString(), posts.contains("昨晚的二七塔灯光很好看"));
    }

    /** K1: a navigation entry of a type the app does not know is left out; the entries after it still show. */
    @Test
    public void anUnknownNavigationIsLeftOut() throws Exception {
        Store store = LocalServer.pointAppAtServer().store();
        // This copy is the one the finally block restores; the edits below go to a second copy, so
        // this one keeps the original.
        JsonElement kept = store.get("main/community/home").deepCopy();
        try {
            JsonObject home = kept.deepCopy().getAsJsonObject();
            JsonArray navs = home.getAsJsonArray("navigations");
            // The entry at index 1 is renamed, replaced at its place by the type-9 entry, and
            // appended at the end. For example [郑州生活, X] becomes [郑州生活, 新栏目, 更多圈子], so 更多圈子 now
            // comes after the unknown entry.
            JsonObject more = navs.get(1).getAsJsonObject();
            more.addProperty("title", "更多圈子");
            navs.set(1, JsonParser.parseString("{\"uuid\": \"n9\", \"title\": \"新栏目\", \"logoUrl\": \"\", \"url\": \"\", \"type\": 9}"));
            navs.add(more);
            store.put("main/community/home", home);
            CommunityViewModel vm = new CommunityViewModel(RuntimeEnvironment.getApplication());
            vm.onRefresh();
            // The expected names leave out 新栏目 but keep 更多圈子, which lies past it.
            Loopers.runUntil(() -> "[郑州生活, 更多圈子]".equals(navNames(vm).toString()));
        } finally {
            store.put("main/community/home", kept);
        }
    }

    /**
     * Returns an empty list while the view model has no value yet, so the polling condition can
     * run before the first answer arrives. Nav blocks with a null list are skipped. Names from
     * every CommunityNavModel are joined in list order.
     */
    private static List<String> navNames(CommunityViewModel vm) {
        List<String> names = new ArrayList<>();
        if (vm.getListData().getValue() == null) return names;
        for (BaseCommunityModel m : vm.getListData().getValue()) {
            if (m instanceof CommunityNavModel && ((CommunityNavModel) m).getNavList() != null) {
                for (NavModel n : ((CommunityNavModel) m).getNavList()) names.add(n.getName());
            }
        }
        return names;
    }
}
