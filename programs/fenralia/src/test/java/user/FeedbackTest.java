package user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.fenralia.app.appfactory.activity.setting.SuggesstionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.R;

/**
 * Feedback (我的 → 意见反馈): the types come from the server; sending without a type or with an empty text is
 * refused with the screen's messages; a written feedback of the chosen type is kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class FeedbackTest {

    @Test
    public void aWrittenFeedbackOfItsTypeIsKept() throws Exception {
        User.server();
        Activity centre = User.centre();
        User.tap(centre, "意见反馈");
        final SuggesstionActivity screen = qa.Qa.next(centre, SuggesstionActivity.class);
        // Types load from the server. The picker and 提交 are only used once the loading view is no
        // longer visible.
        qa.Qa.waitFor(screen, () -> screen.findViewById(R.id.mLoadingView).getVisibility() != android.view.View.VISIBLE);

        User.tap(screen, "提交");
        // With no type chosen, sending is refused before the empty text is looked at.
        assertEquals("请先选择反馈类型", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.text_type).performClick();
        User.tap(screen, "程序错误");
        User.tap(screen, "确定");
        assertEquals("程序错误", ((android.widget.TextView) screen.findViewById(R.id.text_type)).getText().toString());
        User.tap(screen, "提交");
        // A type is now set but the content is empty, which brings the second refusal.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_content)).setText("播放视频时没有声音");
        ((EditText) screen.findViewById(R.id.contactNumber)).setText("13900139000");
        User.tap(screen, "提交");
        qa.Qa.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the newest stored feedback. Its type_id is 3, the server's id for 程序错误.
        JsonObject kept = User.stored("feedbacks").get(User.stored("feedbacks").size() - 1).getAsJsonObject();
        assertEquals("3", kept.get("type_id").getAsString());
        assertEquals("播放视频时没有声音", kept.get("content").getAsString());
        assertEquals("13900139000", kept.get("contact").getAsString());
    }

    /** A type scrolled to and then cancelled is not chosen: sending still asks for a type. */
    @Test
    public void aCancelledTypeIsNotChosen() throws Exception {
        User.server();
        Activity centre = User.centre();
        User.tap(centre, "意见反馈");
        final SuggesstionActivity screen = qa.Qa.next(centre, SuggesstionActivity.class);
        qa.Qa.waitFor(screen, () -> screen.findViewById(R.id.mLoadingView).getVisibility() != android.view.View.VISIBLE);

        screen.findViewById(R.id.text_type).performClick();
        User.tap(screen, "程序错误");
        // 取消 closes the picker without taking the highlighted 程序错误. A filled-in text then still
        // gets the type refusal.
        User.tap(screen, "取消");
        ((EditText) screen.findViewById(R.id.edit_content)).setText("播放视频时没有声音");
        User.tap(screen, "提交");
        assertEquals("请先选择反馈类型", ShadowToast.getTextOfLatestToast());
    }
}
