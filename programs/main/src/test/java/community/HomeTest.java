package community;

import com.ralnenor.module_community.model.BaseCommunityModel;
import com.ralnenor.module_community.model.CommunityPostModel;
import com.ralnenor.module_community.vm.CommunityViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;

import static org.junit.Assert.assertTrue;

/** K1: the community tab's feed (CommunityFragment's view model): the home blocks, then the published posts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeShowsBlocksThenPosts() throws Exception {
        LocalServer.pointAppAtServer();
        CommunityViewModel vm = new CommunityViewModel(RuntimeEnvironment.getApplication());
        vm.onRefresh();
        Loopers.runUntil(() -> vm.getListData().getValue() != null && !vm.getListData().getValue().isEmpty());

        List<String> posts = new ArrayList<>();
        boolean blockFirst = !(vm.getListData().getValue().get(0) instanceof CommunityPostModel);
        for (BaseCommunityModel m : vm.getListData().getValue()) {
            if (m instanceof CommunityPostModel) posts.add(((CommunityPostModel) m).getText());
        }
        assertTrue(blockFirst);
        assertTrue(posts.toString(), posts.contains("昨晚的二七塔灯光很好看"));
    }
}
