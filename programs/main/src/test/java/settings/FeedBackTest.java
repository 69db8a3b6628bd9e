/*
 * Submits feedback through FeedBackActivity against a local stub server. First an empty submit
 * must be refused with a toast. Then content, one picked photo and a contact number are filled in
 * and submitted, and the test waits for the activity to finish. Finally the server's store is read
 * back to check the recorded content, the contact and a url that names an existing local file.
 */
package settings;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** L3 (我的 → 意见反馈): feedback without a question shows the page's own message; with a question, a picture and a contact it is uploaded and sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    @Test
    public void feedbackIsSent() throws Exception {
        StubServer server = LocalServer.pointAppAtServer();
        Screens.mineTab().getMBinding().feedbackLayout.performClick();
        FeedBackActivity activity = Screens.next(FeedBackActivity.class);

        Screens.tap(activity.findViewById(R.id.tv_submit));
        // Only the latest toast text is checked. Polling allows for the toast to be posted through
        // the looper rather than shown at once.
        Loopers.runUntil(() -> "请输入您的问题和建议".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) activity.findViewById(R.id.et_content)).setText("视频页打不开");
        // Screens.pickPhoto hands the image file feedback.png to the activity as the picked
        // picture, before the contact field is filled.
        cn.priromex.Screens.pickPhoto(activity, 5, "feedback.png");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        Screens.tap(activity.findViewById(R.id.tv_submit));
        // Waits for both conditions together: the activity finishing and the success toast text.
        Loopers.runUntil(() -> activity.isFinishing() && "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // The stub server keeps the posted feedback under this store key as a JSON object, and the
        // entry under key "0" is the one read.
        JsonObject sent = server.store().get("main/account/feedback").getAsJsonObject().getAsJsonObject("0");
        assertEquals("视频页打不开", sent.get("content").getAsString());
        assertEquals("13800000000", sent.get("contact").getAsString());
        // The url field holds a file URI. Resolving it and checking isFile shows that the stored
        // url names a file that exists locally.
        assertTrue(new File(URI.create(sent.get("url").getAsString())).isFile());
    }
}
