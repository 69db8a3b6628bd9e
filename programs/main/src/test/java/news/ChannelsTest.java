package news;

import com.ralnenor.module_main.model.ChannelInfoModel;
import com.ralnenor.module_main.model.ChannelItem;
import com.ralnenor.module_main.vm.ChannelManagerViewModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;

/** B2: my channels and the others, and the order a save sends back. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private JsonElement mine;
    private JsonElement more;

    /** The server's channels as they were: the save below reorders them, and the later tests (专题 in SpecialTopicTest, MainTabsTest's tabs) want them as the data has them. */
    @Before
    public void keepTheChannels() throws Exception {
        JsonObject channels = LocalServer.pointAppAtServer().store().get("main/news/channels").getAsJsonObject();
        mine = channels.get("mine").deepCopy();
        more = channels.get("more").deepCopy();
    }

    @After
    public void restoreTheChannels() throws Exception {
        JsonObject channels = LocalServer.pointAppAtServer().store().get("main/news/channels").getAsJsonObject();
        channels.add("mine", mine);
        channels.add("more", more);
    }

    @Test
    public void savedOrderComesBackInMyChannels() throws Exception {
        LocalServer.pointAppAtServer();
        ChannelManagerViewModel vm = new ChannelManagerViewModel(RuntimeEnvironment.getApplication());

        List<ChannelInfoModel> groups = load(vm);
        assertEquals(0, groups.get(0).getType());
        assertEquals("[推荐, 时政, 视频, 直播, 专题, 郑州, 财经]", names(groups.get(0).getList()));
        assertEquals("[教育, 健康]", names(groups.get(1).getList()));

        // the fixed channels (negative ids) stay first, then the order sent; a channel left out goes to the others
        vm.updateChannelInfo("33,31");
        java.util.concurrent.atomic.AtomicReference<List<ChannelInfoModel>> saved = new java.util.concurrent.atomic.AtomicReference<>();
        Loopers.runUntil(() -> {
            try {
                saved.set(load(vm));
                return names(saved.get().get(0).getList()).equals("[推荐, 时政, 视频, 直播, 健康, 财经]");
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        // the others from that same answer: one asked for before the save may still fill the cache after it
        assertEquals("[专题, 郑州, 教育]", names(saved.get().get(1).getList()));
    }

    private static List<ChannelInfoModel> load(ChannelManagerViewModel vm) throws InterruptedException {
        vm.getChannelLiveData().setValue(null);
        vm.loadChannelInfo();
        Loopers.runUntil(() -> vm.getChannelLiveData().getValue() != null);
        return vm.getChannelLiveData().getValue();
    }

    private static String names(List<ChannelItem> list) {
        List<String> names = new ArrayList<>();
        for (ChannelItem c : list) names.add(c.getName());
        return names.toString();
    }
}
