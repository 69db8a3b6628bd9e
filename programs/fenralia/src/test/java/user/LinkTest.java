package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.fenralia.app.appfactory.activity.JumpToolActivity;
import com.fenralia.app.appfactory.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A shared link (JumpToolActivity, the manifest's VIEW filter): without an id it only closes; with a question's id and
 * type, the app not running, it starts the app (HomeActivity → the home) and the home opens the question.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class LinkTest {

    @Test
    public void aQuestionLinkStartsTheAppAtTheQuestion() throws Exception {
        User.server();
        // The app is not running (the screens of earlier tests in this JVM register the home as running).
        com.app.dahelifang.util.ViewManager.removerActivityName("AppHome23Style");
        JumpToolActivity broken = Robolectric.buildActivity(JumpToolActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fenralia://jump?type=question"))).setup().get();
        assertTrue(broken.isFinishing());
        assertNull(shadowOf(broken).getNextStartedActivity());

        JumpToolActivity link = Robolectric.buildActivity(JumpToolActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fenralia://jump?id=1&type=question"))).setup().get();
        Intent start = shadowOf(link).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("1", start.getStringExtra("openQuestion"));

        HomeActivity splash = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        shell.Fen.idle(200);
        android.app.Dialog privacy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (privacy instanceof com.fenralia.app.appfactory.dialog.UserPrivacyDialog && privacy.isShowing()) {
            privacy.findViewById(cn.priromex.R.id.tv_i_known).performClick();
            shell.Fen.idle(100);
        }
        final Intent[] next = new Intent[1];
        qa.Qa.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        Activity home = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        final Intent[] opened = new Intent[1];
        qa.Qa.waitFor(() -> {
            Intent i;
            while ((i = shadowOf(home).getNextStartedActivity()) != null) {
                if (QuestionDetailActivity.class.getName().equals(i.getComponent().getClassName())) opened[0] = i;
            }
            return opened[0] != null;
        });
    }
}
