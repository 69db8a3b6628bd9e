package shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.ui.activity.SendQuestionActivityNew;
import com.fenralia.app.answer.activity.AddQuestionActivity;
import com.fenralia.app.answer.appfactory.SimpleUploadService;
import com.google.android.answer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import qa.Qa;

/** Asking from the 提问 tab: 直接提问 opens the ask screen; an empty question gets its message, one with a title is published with the topic its title names, and the home's feed lists it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class AskQuestionTest {

    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        final Intent[] i = new Intent[1];
        Qa.waitFor(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), i[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, i[0]).setup().get();
    }

    @Test
    public void anEmptyQuestionIsRefusedAndOneAskedIsPublished() throws Exception {
        Activity home = Fen.start();
        Qa.signIn("56", "测试用户");
        Fen.find(home.getWindow().getDecorView(), "提问").performClick();
        SendQuestionActivityNew send = next(home, SendQuestionActivityNew.class);
        // The ask screen binds the upload service; Robolectric hands it the service's own binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SimpleUploadService.class),
                Robolectric.buildService(SimpleUploadService.class).create().get().onBind(null));
        Fen.find(send.getWindow().getDecorView(), "直接提问").performClick();
        AddQuestionActivity ask = next(send, AddQuestionActivity.class);

        ask.findViewById(R.id.text_add).performClick();
        assertEquals("请先输入问题", ShadowToast.getTextOfLatestToast());

        ((EditText) ask.findViewById(R.id.txt_title)).setText("亲子出行带什么零食好");
        Qa.waitFor(() -> ask.getTopicAdapter().getData().size() == 1);
        ask.findViewById(R.id.text_add).performClick();
        QuestionDetailActivity page = next(ask, QuestionDetailActivity.class);
        Qa.waitFor(() -> Qa.texts(page).contains("亲子出行带什么零食好？"));

        Activity again = Fen.start();
        Qa.waitFor(() -> Qa.texts(again).contains("亲子出行带什么零食好？"));
    }
}
