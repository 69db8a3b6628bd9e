package qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.fenralia.app.answer.activity.AddAnswerActivity;
import com.fenralia.app.answer.appfactory.SimpleUploadService;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.style.dahe.net.DahelifangApi;
import com.pridetra.editor.RichEditorView;
import com.renvivel.dahelifang.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Writing an answer in the editor the question's page opens: an empty one is refused; a written one is posted and listed under the question. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Qa.App.class)
public class WriteAnswerTest {
    @Test
    public void anEmptyAnswerIsRefusedAndAWrittenOneJoinsTheQuestion() throws Exception {
        final String server = "http://127.0.0.1:" + Qa.server().port();
        // The app's configuration (read at the start from the server or the package) names the upload servers.
        AppFactoryGlobalConfig.initServerConfig(new JSONObject().put("spider_cms", server).put("vms", server), false,
                RuntimeEnvironment.getApplication());
        // The answer client, set up with its host setting pointing at the stand-in server (nothing in the build sets it up yet).
        final android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        DahelifangApi.INSTANCE.init(new android.content.ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public android.content.res.Resources getResources() {
                return new android.content.res.Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == com.fenralia.app.reslib.R.string.dahe_appapi_host ? server + "/" : super.getString(id);
                    }
                };
            }
        });
        // The editor binds the upload service; Robolectric hands it the service's own binder.
        SimpleUploadService uploads = Robolectric.buildService(SimpleUploadService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SimpleUploadService.class), uploads.onBind(null));
        Qa.signIn("56", "测试用户");
        QuestionDetailActivity page = Qa.open(QuestionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("id", "2"));
        Qa.waitFor(page, () -> page.getData() != null);
        // The page reaches the editor through ForwardStartActivityIntent (not in the build yet), which starts it so:
        AddAnswerActivity.Companion.startActivity(page, page.getData().getQuestionTitle(), "2", page.getData().getAnswerSum());
        AddAnswerActivity editor = Qa.next(page, AddAnswerActivity.class);
        assertTrue(Qa.texts(editor).contains("洛阳牡丹花会几月开？"));

        editor.findViewById(R.id.text_add_answer).performClick();
        assertEquals("回答内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        ((RichEditorView) editor.findViewById(R.id.mEditorView)).getEditText().setText("四月中旬最好看");
        editor.findViewById(R.id.text_add_answer).performClick();
        Qa.waitFor(editor, () -> "回答发布成功！".equals(ShadowToast.getTextOfLatestToast()));

        QuestionDetailActivity again = Qa.open(QuestionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("id", "2"));
        RecyclerView answers = again.findViewById(R.id.answer_list);
        Qa.waitFor(again, () -> again.getAnswerList().size() >= 1);
        answers.scrollToPosition(1);
        Qa.waitFor(again, () -> Qa.texts(again).contains("四月中旬最好看"));
    }
}
