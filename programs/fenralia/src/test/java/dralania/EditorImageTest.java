/*
 * Robolectric tests drive the answer and question editors' toolbars against the Qa test server's
 * store. A picture handed back as the picker's result must be uploaded into the "dralania/images"
 * document, and the published HTML must then carry it at the uploaded url. A user tapped in
 * UserListActivity must be linked in the answer, and a recreated user list must show only one
 * list. editor opens a signed-in answer editor with the upload service bound, write runs the
 * picture flow, and last reads the newest record of a store document.
 */
package dralania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.fenralia.app.answer.activity.AddAnswerActivity;
import com.fenralia.app.answer.appfactory.SimpleUploadService;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridetra.editor.RichEditorView;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import qa.Qa;

/**
 * pridetra's answer editor (RichEditorView in AddAnswerActivity), its toolbar: the picture button opens the picker;
 * the picked picture is inserted, uploaded to the configuration's spider_cms, and the answer published carries it
 * at the address the upload gave. The @ button opens the users (UserListActivity); the one tapped is linked in the
 * answer; made again, the users' screen shows one list. The ask screen's picture button does the same for a question.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class EditorImageTest {

    @Test
    public void aPictureInsertedFromTheToolbarIsUploadedAndPublishedWithTheAnswer() throws Exception {
        // The picture flow lives in write so that the finally block runs keepUploadHosts whether
        // the flow passes or throws.
        try {
            write();
        } finally {
            AskPoliticsTest.keepUploadHosts();
        }
    }

    /** The signed-in user's answer editor on a question, opened from its page, with the given text typed. */
    private static AddAnswerActivity editor(Activity home, String text) throws Exception {
        // The editor binds the upload service; Robolectric hands it the service's own binder.
        SimpleUploadService uploads = Robolectric.buildService(SimpleUploadService.class).create().get();
        // Robolectric's bindService only connects when a binder is registered for the component,
        // so the service's own onBind result is registered here before the editor starts.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SimpleUploadService.class), uploads.onBind(null));
        // Signing in before the editor opens is what makes the published answer carry userId 56.
        Qa.signIn("56", "测试用户");
        QuestionDetailActivity page = Qa.question(home, "洛阳牡丹花会几月开？");
        // The answer button is tapped only after the page has loaded its question data.
        Qa.waitFor(page, () -> page.getData() != null);
        Qa.own(page, R.id.question_writ_answer).performClick();
        AddAnswerActivity editor = Qa.next(page, AddAnswerActivity.class);
        RichEditorView view = editor.findViewById(R.id.mEditorView);
        view.getEditText().setText(text);
        return editor;
    }

    private static void write() throws Exception {
        // Both storage permissions are granted up front, so the picture flow runs with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddAnswerActivity editor = editor(AskPoliticsTest.startWithUploadsHere(), "王城公园的牡丹");

        editor.findViewById(R.id.editor_img).performClick();
        // getNextStartedActivity removes and returns the newest started intent, so null means the
        // picture button started nothing.
        Intent picker = shadowOf(editor).getNextStartedActivity();
        assertNotNull("the picker did not open", picker);
        // A real 1024-byte temporary file gives the upload something readable on disk; its
        // contents play no part in the checks.
        File picture = File.createTempFile("peony", ".png");
        Files.write(picture.toPath(), new byte[1024]);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setMimeType("image/png");
        // putIntentResult packs the media list the way the picker returns it, and receiveResult
        // delivers it to the editor with RESULT_OK, as though the picker had closed.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        // Publishing is tapped only once the upload is stored and the publish button is enabled
        // again, so the answer is not sent while the upload is still running.
        Qa.waitFor(editor, () -> Qa.server().store().get("dralania/images") != null
                && editor.findViewById(R.id.text_add_answer).isEnabled());
        // The newest images record is taken as this upload, and its url is what the answer HTML
        // must contain.
        JsonObject uploaded = last("dralania/images");
        String url = uploaded.get("url").getAsString();

        editor.findViewById(R.id.text_add_answer).performClick();
        // The editor finishing is the sign that publishing is done, so qa/answers is read only
        // after that point.
        Qa.waitFor(editor, editor::isFinishing);
        JsonObject answer = last("qa/answers");
        String html = answer.get("answerContentHtml").getAsString();
        assertTrue(html, html.contains("王城公园的牡丹"));
        // Checking for the url, and not only for an <img tag, ties the inserted image to this
        // particular upload.
        assertTrue(html, html.contains("<img") && html.contains(url));
        assertEquals("56", answer.get("userId").getAsString());
    }

    @Test
    public void aUserMentionedFromTheToolbarIsLinkedInTheAnswer() throws Exception {
        AddAnswerActivity editor = editor(Qa.home(), "请教一下");
        RichEditorView view = editor.findViewById(R.id.mEditorView);

        editor.findViewById(R.id.editor_at).performClick();
        com.fenralia.app.user.UserListActivity users = Qa.next(editor, com.fenralia.app.user.UserListActivity.class);
        androidx.recyclerview.widget.RecyclerView list = users.findViewById(R.id.recyclerView);
        Qa.tap(users, list, "大河答主");
        assertTrue(users.isFinishing());
        // Robolectric does not pass the finished screen's result back on its own, so the users
        // screen's result code and intent are delivered to the editor against the intent it
        // started for a result.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());
        // getHtmlString(false) is polled until the inserted mention shows up in the editor's HTML.
        Qa.waitFor(editor, () -> view.getHtmlString(false).contains("@大河答主"));

        editor.findViewById(R.id.text_add_answer).performClick();
        Qa.waitFor(editor, editor::isFinishing);
        String html = last("qa/answers").get("answerContentHtml").getAsString();
        // userid:57 means the link carries the tapped user's id, not just their displayed name.
        assertTrue(html, html.contains("请教一下") && html.contains("userid:57") && html.contains("@大河答主"));
    }

    /** The users' screen made again (as after a rotation) shows one list, the one its search box drives. */
    @Test
    public void theUsersScreenMadeAgainShowsOneList() throws Exception {
        // The test server is touched before the screen is built, so the list's first load has a
        // server to read from.
        Qa.server();
        org.robolectric.android.controller.ActivityController<com.fenralia.app.user.UserListActivity> screen =
                Robolectric.buildActivity(com.fenralia.app.user.UserListActivity.class).setup();
        Qa.waitFor(screen.get(), () -> Qa.texts(screen.get()).contains("大河答主"));
        // recreate destroys and rebuilds the activity the way a rotation does, so screen.get()
        // must be read again to reach the new instance.
        screen.recreate();
        com.fenralia.app.user.UserListActivity users = screen.get();
        ((android.widget.EditText) users.findViewById(R.id.searchText)).setText("大河答主");
        Qa.waitFor(users, () -> Qa.texts(users).contains("大河答主"));
        // A single child in container means the rebuilt screen did not add a second list beside
        // the first.
        assertEquals(1, ((android.view.ViewGroup) users.findViewById(R.id.container)).getChildCount());
    }

    private static JsonObject last(String doc) throws Exception {
        // The store's get returns null for a missing document, which the null checks elsewhere
        // rely on; here a missing document fails with a NullPointerException.
        com.google.gson.JsonArray all = Qa.server().store().get(doc).getAsJsonArray();
        // Records are appended, so the last element is the newest. An empty array gives index -1,
        // and get then throws.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** The ask screen's own picture button (提问 → 直接提问 → AddQuestionActivity): the picture picked is uploaded and the question published carries it. */
    @Test
    public void aPictureInsertedInTheAskScreenIsPublishedWithTheQuestion() throws Exception {
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Activity home = AskPoliticsTest.startWithUploadsHere();
            // The ask screen binds the same upload service, so the binder is registered again
            // before the screen opens.
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(RuntimeEnvironment.getApplication(), SimpleUploadService.class),
                    Robolectric.buildService(SimpleUploadService.class).create().get().onBind(null));
            Qa.signIn("56", "测试用户");
            shell.Fen.find(home.getWindow().getDecorView(), "提问").performClick();
            Activity send = Qa.next(home, com.app.dahelifang.ui.activity.SendQuestionActivityNew.class);
            shell.Fen.find(send.getWindow().getDecorView(), "直接提问").performClick();
            com.fenralia.app.answer.activity.AddQuestionActivity ask = Qa.next(send, com.fenralia.app.answer.activity.AddQuestionActivity.class);
            ((android.widget.EditText) ask.findViewById(com.google.android.answer.R.id.txt_title)).setText("亲子出行的照片怎么拍");
            // The wait holds until the topic adapter has exactly one entry before the picture is
            // picked.
            Qa.waitFor(() -> ask.getTopicAdapter().getData().size() == 1);

            ask.findViewById(com.google.android.answer.R.id.editor_img).performClick();
            Intent picker = shadowOf(ask).getNextStartedActivity();
            assertNotNull("the picker did not open", picker);
            File picture = File.createTempFile("family", ".png");
            Files.write(picture.toPath(), new byte[1024]);
            LocalMedia media = new LocalMedia();
            media.setPath(picture.getPath());
            media.setMimeType("image/png");
            // The images document may already hold earlier uploads, so the count is taken first.
            // For example, if before is 2, the wait lasts until there are 3 records.
            int before = Qa.server().store().get("dralania/images") == null ? 0 : Qa.server().store().get("dralania/images").getAsJsonArray().size();
            shadowOf(ask).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
            Qa.waitFor(ask, () -> Qa.server().store().get("dralania/images") != null
                    && Qa.server().store().get("dralania/images").getAsJsonArray().size() > before && ask.findViewById(com.google.android.answer.R.id.text_add).isEnabled());
            String url = last("dralania/images").get("url").getAsString();

            ask.findViewById(com.google.android.answer.R.id.text_add).performClick();
            Qa.waitFor(ask, ask::isFinishing);
            String html = last("qa/questions").get("questionContentHtml").getAsString();
            assertTrue(html, html.contains("<img") && html.contains(url));
            // The title was typed without a question mark but is expected to end with one, so the
            // published title gets "？" appended.
            assertEquals("亲子出行的照片怎么拍？", last("qa/questions").get("questionTitle").getAsString());
        } finally {
            AskPoliticsTest.keepUploadHosts();
        }
    }
}
