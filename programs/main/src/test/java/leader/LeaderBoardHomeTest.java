/*
 * Tests the board's view model directly, with no page. It points the app at the local server,
 * makes both home requests, and collects what each callback delivers into lists. The wait ends on
 * flags 2 and 3 of the observable result, after which flags 5 and 6 are asserted to be set.
 */
package leader;

import com.ralnenor.module_main.model.HotMessageBoardModel;
import com.ralnenor.module_main.model.HotReportModel;
import com.ralnenor.module_main.model.LeaderMessageModel;
import com.ralnenor.module_main.vm.LeaderBoardVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;

/**
 * I1 the leader message board's home (the 留言板 tab): the hot messages with their counts and the news digest, each
 * marking its part of the page as loaded (the flags the tab's refresh waits for).
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardHomeTest {
    @Test
    public void hotMessagesAndDigestLoadAndMarkTheirParts() throws Exception {
        LocalServer.pointAppAtServer();
        LeaderBoardVM vm = new LeaderBoardVM(RuntimeEnvironment.getApplication());
        List<HotMessageBoardModel> hot = new ArrayList<>();
        List<String> digest = new ArrayList<>();

        // The callbacks are Kotlin function types, so each Java lambda must return Unit.INSTANCE.
        vm.getLeaderBoardHomeData(model -> {
            hot.add(model);
            return Unit.INSTANCE;
        });
        vm.getLeaderBoardHomeNewsData(list -> {
            for (HotReportModel m : list) digest.add(m.getTitle());
            return Unit.INSTANCE;
        });
        // Both requests are started before this single wait. The collected lists are read only
        // once indexes 2 and 3 are both true.
        Loopers.runUntil(() -> Boolean.TRUE.equals(vm.getObservableResult().get(2)) && Boolean.TRUE.equals(vm.getObservableResult().get(3)));

        // Only the first model delivered is checked, 128 being its count of new messages.
        assertEquals("128", hot.get(0).getAddNum());
        List<String> titles = new ArrayList<>();
        for (LeaderMessageModel m : hot.get(0).getHotList()) titles.add(m.getTitle());
        assertEquals("[小区门口路灯不亮, 公交线路建议]", titles.toString());
        assertEquals(true, vm.getObservableResult().get(5));
        assertEquals("[要事速览：留言办理月报发布, 要事速览：本周回复率通报]", digest.toString());
        assertEquals(true, vm.getObservableResult().get(6));
    }
}
