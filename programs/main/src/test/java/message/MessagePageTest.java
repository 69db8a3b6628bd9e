/*
 * Builds MessageViewModel directly against the local server, requests its data with
 * getMessageData_2, and waits until both its message rows and its number badges hold values. Each
 * row is flattened to "title:unread" and compared in order. The badges are compared as
 * follow/like/comment.
 */
package message;

import com.ralnenor.module_main.model.MainMessageNumber;
import com.ralnenor.module_main.model.MainShowMessageModel;
import com.ralnenor.module_main.vm.MessageViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;

/** H1 the message page: a row per notice type with its latest message and unread count, and the like/follow/comment badges. */
@RunWith(RobolectricTestRunner.class)
public class MessagePageTest {
    @Test
    public void rowsAndBadgesComeFromTheNoticeCounts() throws Exception {
        LocalServer.pointAppAtServer();
        MessageViewModel vm = new MessageViewModel(RuntimeEnvironment.getApplication());
        vm.getMessageData_2();
        Loopers.runUntil(() -> vm.getMessageData().getValue() != null && vm.getNumberData().getValue() != null);

        List<String> rows = new ArrayList<>();
        for (MainShowMessageModel m : vm.getMessageData().getValue()) {
            // "-" marks a row for which the server gave no latest message, like 社区通知 here.
            rows.add(m.getTitle() + ":" + (m.getMessage() == null ? "-" : m.getMessage().getNoread()));
        }
        assertEquals("[社区通知:-, 系统通知:1, 认证通知:0, 顶端小助手:2]", rows.toString());
        MainMessageNumber n = vm.getNumberData().getValue();
        assertEquals("3/5/0", n.getFollowNumber() + "/" + n.getLikeNumber() + "/" + n.getCommentNumber());
    }
}
