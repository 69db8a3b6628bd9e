package community;

import com.google.gson.Gson;
import com.ralnenor.module_community.model.CommunityListChildEntity;
import com.ralnenor.module_community.model.FollowStatus;
import com.ralnenor.module_community.model.PublicModel;
import com.ralnenor.module_community.vm.AllCommunityViewModel;
import com.ralnenor.module_community.vm.CommunitPublicViewModel;
import com.ralnenor.module_community.vm.MyFollowCommunityViewModel;
import com.ralnenor.module_main.manager.LoginInfoManagerKt;
import com.ralnenor.module_main.manager.LoginManagerKt;
import com.ralnenor.module_main.model.UserInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** K3/K12 and K9/K4 through the community's view models and the stand-in community server, signed in as its user. */
@RunWith(RobolectricTestRunner.class)
public class CirclesTest {
    @Before
    public void signIn() throws Exception {
        LocalServer.pointAppAtServer();
        LoginInfoManagerKt.setUserToken("local-user-token");
        LoginInfoManagerKt.updateUserInfo(new Gson().fromJson("{\"u_id\": 1001, \"u_nickname\": \"本地用户\"}", UserInfoModel.class));
        LoginManagerKt.loginSuccess();
    }

    /** K3/K12: joining a circle puts it in "my circles", leaving takes it out. */
    @Test
    public void joinAndLeaveChangeMyCircles() throws Exception {
        AllCommunityViewModel all = new AllCommunityViewModel(RuntimeEnvironment.getApplication());
        all.postCircleFollow("c2");
        Loopers.runUntil(() -> all.getFollowResult().getValue() != null);
        FollowStatus joined = all.getFollowResult().getValue();
        assertEquals("c2", joined.getUuid());
        assertTrue(joined.getFollowed());
        assertTrue(myCircles().contains("c2"));

        all.getFollowResult().setValue(null);
        all.delCircleFollow("c2");
        Loopers.runUntil(() -> all.getFollowResult().getValue() != null);
        assertTrue(!myCircles().contains("c2"));
    }

    /** The circle publishing refuses an empty post with the server's message, which the view model hands to onFail. */
    @Test
    public void emptyPostIsRefused() throws Exception {
        CommunitPublicViewModel publish = new CommunitPublicViewModel(RuntimeEnvironment.getApplication());
        PublicModel post = new PublicModel();
        post.setTitle("空的");
        post.setContent("");
        AtomicReference<String> outcome = new AtomicReference<>();
        publish.savePost("c1", post, null, null, null, () -> {
            outcome.set("ok");
            return Unit.INSTANCE;
        }, e -> {
            outcome.set(e.getErrorMsg());
            return Unit.INSTANCE;
        });
        Loopers.runUntil(() -> outcome.get() != null);
        assertEquals("内容不能为空", outcome.get());
    }

    private static List<String> myCircles() throws InterruptedException {
        MyFollowCommunityViewModel mine = new MyFollowCommunityViewModel(RuntimeEnvironment.getApplication());
        mine.requestMyFollowCommunityData(0, 20);
        Loopers.runUntil(() -> mine.getCommunityListChilidModelLD().getValue() != null);
        List<String> ids = new ArrayList<>();
        for (CommunityListChildEntity c : mine.getCommunityListChilidModelLD().getValue().getContent()) ids.add(c.getUuid());
        return ids;
    }
}
