package shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenralia.app.appfactory.activity.home.HomeActivity;
import com.fenralia.app.appfactory.dexapplication.MultipleDexApplication;

import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;

import stub.server.StubServer;

/**
 * The program's way in for the shell and account tests: its application with the host settings pointing at an
 * in-process stand-in server (stubs/server/data/fenralia), the launcher HomeActivity followed to the home, waiting,
 * and the texts a screen shows.
 */
public final class Fen {
    static final String SETTING_HOST = "http://127.0.0.1:18094";
    static StubServer server;
    static String base;

    /**
     * MultipleDexApplication whose host settings name the test's server (the start command's settings name 18094):
     * the server is up before the application starts its clients (DahelifangApi, CollectApi) on those settings.
     */
    /**
     * A new default EventBus, as each start of the program has one: Robolectric empties the main looper after a
     * test, so a post to the main thread that EventBus.getDefault() had sent is dropped, and its main poster then
     * waits for it for good and hands the main thread nothing more (an article page's detail among all else).
     */
    public static void newBus() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * The earlier tests' IM listeners dropped, as a new process of the app has none: each start adds its own to the
     * process-wide TXImManager (the IM log's, the offline notice's), and those of every earlier start would each send
     * the IM log again at an IM sign-in, a flood of calls that the answers a test waits for queue behind.
     */
    static void newImListeners() throws ReflectiveOperationException {
        java.lang.reflect.Field listeners = com.fenralia.im.sdk.TXImManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((java.util.List<?>) listeners.get(com.fenralia.im.sdk.TXImManager.getInstance())).clear();
    }

    /**
     * Retrofit as on a device: it picks its platform once, by the VM's name, and on a plain JVM calls a request's
     * callback on OkHttp's thread, where the start ad's callback (HomeActivity.invokeAfpStartAd) touches views that
     * only the main thread may touch; on Android (Dalvik) the callback comes on the main thread.
     */
    public static synchronized void androidRetrofit() throws ClassNotFoundException {
        if (retrofitAsOnAndroid) return;
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Fen.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        retrofitAsOnAndroid = true;
    }

    static boolean retrofitAsOnAndroid;

    public static class App extends MultipleDexApplication {
        Resources wrapped;

        @Override
        public void onCreate() {
            try {
                newBus();
                newImListeners();
                androidRetrofit();
                server(false);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }

        @Override
        public void onTerminate() {
            super.onTerminate();
            settle();
        }

        @Override
        public Resources getResources() {
            final Resources res = super.getResources();
            if (base == null) return res;
            if (wrapped == null) {
                wrapped = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public String getString(int id) throws NotFoundException {
                        return res.getString(id).replace(SETTING_HOST, base);
                    }
                };
            }
            return wrapped;
        }
    }

    /**
     * The stand-in server: for the start command on the settings' port (18094); for the tests the one the Q&A tests
     * start on a free port (with the context the Q&A code reads its settings from), the host settings pointing at it.
     */
    public static synchronized StubServer server(boolean settingsPort) throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        if (settingsPort) {
            if (server == null) server = StubServer.start(18094, new File(System.getProperty("user.dir"), "../../stubs/server/data/fenralia"));
            return server;
        }
        server = qa.Qa.server();
        base = "http://127.0.0.1:" + server.port();
        return server;
    }

    /** The launcher, agreeing to the privacy terms when it asks, followed to the screen it hands over to. */
    public static Activity start() throws Exception {
        return start(null);
    }

    /** As start(), the launcher started by the given intent (a link's hand-over, say). */
    public static Activity start(Intent launch) throws Exception {
        HomeActivity splash = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        idle(200);
        android.app.Dialog privacy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (privacy instanceof com.fenralia.app.appfactory.dialog.UserPrivacyDialog && privacy.isShowing()) {
            privacy.findViewById(cn.priromex.R.id.tv_i_known).performClick();
            idle(100);
        }
        final Intent[] next = new Intent[1];
        qa.Qa.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
    }

    /** The first shown view whose text starts with the given text. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * At a test's end, waits (ten seconds at most) until no thread but this one runs the app's or a library's code (a
     * request on its way, its answer read or handed to the main thread): an answer handed over later is run by the
     * next test's start before its application is made, where the platform's calls for the application fail.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        while (working() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Steps of a test, which may throw. */
    public interface Steps {
        void run() throws Exception;
    }

    /**
     * What RxJava reports on its error path (the app's crash) while the steps run and the answers they leave on their
     * way come in, as a list's text.
     */
    public static String rxErrors(Steps steps) throws Exception {
        java.util.List<Throwable> failures = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(failures::add);
        try {
            steps.run();
            settle();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        return failures.toString();
    }

    static boolean working() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = t.getKey().getState();
            if (t.getKey() == Thread.currentThread() || state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED) continue;
            for (StackTraceElement f : t.getValue())
                if (!f.getClassName().matches("(java|jdk|sun|org\\.apache\\.maven\\.surefire)\\..*")) return true;
        }
        return false;
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
