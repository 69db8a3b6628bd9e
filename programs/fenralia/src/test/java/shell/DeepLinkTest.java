/*
 * Each test turns a link string into a VIEW intent through open(), which first checks that the
 * package manager resolves it to JumpToolActivity and then sets that activity up with it. From
 * there each step reads the intent the current screen started, through Robolectric's shadow, and
 * builds the next screen from it. Qa then waits on the texts that screen shows.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.dahelifang.ui.activity.AnswerDetailActivity;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.util.ViewManager;
import com.fenralia.app.appfactory.activity.JumpToolActivity;
import com.fenralia.app.appfactory.activity.home.HomeActivity;
import com.fenralia.app.nav2.AppHome23Style;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import qa.Qa;

/**
 * A link (id + type) opened from outside reaches JumpToolActivity (the manifest's VIEW filter): with the home not
 * running it starts the app, whose home then opens the question; with the home running it opens the answer at once;
 * a link without a type opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class DeepLinkTest {

    /**
     * If the manifest's filter stops matching the link, this fails the test here, before
     * JumpToolActivity is built with an intent it would never receive on a device.
     */
    static Activity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        assertEquals(JumpToolActivity.class.getName(), org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);
        return Robolectric.buildActivity(JumpToolActivity.class, view).setup().get();
    }

    @Test
    public void aQuestionLinkStartsTheAppAndOpensTheQuestion() throws Exception {
        // Taking AppHome23Style's name off ViewManager makes JumpToolActivity find no running
        // home, so it takes the start-the-app path rather than opening the question directly.
        ViewManager.removerActivityName("AppHome23Style");
        Activity jump = open("fenralia://open?id=1&type=question");
        assertTrue(jump.isFinishing());
        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // is read once and a second call would return the next one or null.
        Intent start = shadowOf(jump).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), start.getComponent().getClassName());
        // The launcher gets the jump's intent, so the link's id and type pass through HomeActivity
        // to the home, which then starts the question page itself.
        Activity home = Fen.start(start);
        assertEquals(AppHome23Style.class, home.getClass());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity question = Qa.open(QuestionDetailActivity.class, next);
        Qa.waitFor(question, () -> Qa.texts(question).contains("郑州哪里适合周末带孩子去玩？"));
    }

    @Test
    public void anAnswerLinkWithTheHomeRunningOpensTheAnswer() throws Exception {
        Fen.start();
        // Uri.encode keeps the Chinese title and its question mark as a single query value;
        // answerSum travels with it.
        Activity jump = open("fenralia://open?id=11&type=answer&questionTitle=" + Uri.encode("郑州哪里适合周末带孩子去玩？") + "&answerSum=1");
        assertTrue(jump.isFinishing());
        Intent next = shadowOf(jump).getNextStartedActivity();
        assertEquals(AnswerDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity answer = Qa.open(AnswerDetailActivity.class, next);
        Qa.waitFor(answer, () -> Qa.texts(answer).contains("郑州哪里适合周末带孩子去玩？") && Qa.texts(answer).contains("大河答主"));

        // A link with no type still makes the jump finish, and the null next intent shows that it
        // started nothing.
        Activity none = open("fenralia://open?id=1");
        assertTrue(none.isFinishing());
        assertNull(shadowOf(none).getNextStartedActivity());
    }
}
