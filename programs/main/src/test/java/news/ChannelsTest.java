package news;

import com.ralnenor.module_main.model.ChannelInfoModel;
import com.ralnenor.module_main.model.ChannelItem;
import com.ralnenor.module_main.vm.ChannelManagerViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;

/** B2 (until the channel manage screen is in the build): my channels and the others, and the order a save sends back. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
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
        Loopers.runUntil(() -> {
            try {
                return names(load(vm).get(0).getList()).equals("[推荐, 时政, 视频, 直播, 健康, 财经]");
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("[专题, 郑州, 教育]", names(load(vm).get(1).getList()));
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
