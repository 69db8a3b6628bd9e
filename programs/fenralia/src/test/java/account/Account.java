package account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.net.AppfacUserSDK;
import com.fenralia.app.util.DataInvokeUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/**
 * The account tests' way in: the stand-in server (the one the Q&A tests start, with the context the Q&A code
 * reads its settings from) with the CMS setting pointing at it, the application the account calls read
 * (AppfacUserSDK.application, as the app's start sets it), nobody signed in, waiting for a toast.
 */
final class Account {
    static StubServer server;

    static StubServer server() throws Exception {
        server = qa.Qa.server();
        android.app.Application app = RuntimeEnvironment.getApplication();
        DataInvokeUtil.initVariable(app);
        DataInvokeUtil.ServerURL = "http://127.0.0.1:" + server.port();
        AppfacUserSDK.application = app;
        UserInfo.loginOut(app);
        return server;
    }

    /** The code the server sent to the mobile. */
    static String sentCode(String mobile) {
        return server.store().get("captchas").getAsJsonObject().get(mobile).getAsString();
    }

    static <T extends View> T child(View root, Class<T> type, int index) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found.get(index);
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    static void waitForToast(String text) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!text.equals(ShadowToast.getTextOfLatestToast())) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() > end) throw new AssertionError("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast());
            Thread.sleep(20);
        }
    }
}
