package settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;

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

        activity.findViewById(R.id.tv_submit).performClick();
        Loopers.runUntil(() -> "请输入您的问题和建议".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) activity.findViewById(R.id.et_content)).setText("视频页打不开");
        pickPicture(activity);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        Thread.sleep(600); // the button takes one tap per half second
        activity.findViewById(R.id.tv_submit).performClick();
        Loopers.runUntil(() -> activity.isFinishing() && "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject sent = server.store().get("main/account/feedback").getAsJsonObject().getAsJsonObject("0");
        assertEquals("视频页打不开", sent.get("content").getAsString());
        assertEquals("13800000000", sent.get("contact").getAsString());
        assertTrue(new File(URI.create(sent.get("url").getAsString())).isFile());
    }

    /** What PictureSelector hands back for one picked photo. */
    private static void pickPicture(FeedBackActivity activity) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "feedback.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/png");
        Intent data = PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
        Method onResult = FeedBackActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.setAccessible(true);
        onResult.invoke(activity, 5, Activity.RESULT_OK, data);
    }
}
