package community;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.gson.JsonParser;
import com.ralnenor.module_community.model.BaseCommunityModel;
import com.ralnenor.module_community.model.CommunityPostModel;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.manager.LoginInfoManagerKt;
import com.ralnenor.module_main.manager.LoginManagerKt;
import com.ralnenor.module_main.model.UserInfoModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;

import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** What the community tests share: the stand-in server, signing in as its user, the main screen's tabs, the screen a tap starts. */
final class Community {
    private static final String USER = "{\"u_id\": 1002, \"u_nickname\": \"社区用户\", \"u_app\": 1, \"u_avatar\": \"\", \"identities_info\": [\"identity_verification\"]}";

    private static final String OWNER = "{\"u_id\": 2001, \"u_nickname\": \"圈主\", \"u_app\": 1, \"u_avatar\": \"\", \"identities_info\": [\"identity_verification\"]}";

    private static StubServer server;

    /** Points the app at the stand-in server and signs in as its real-name verified user 1002 (added to the server's users). */
    static void signIn() throws Exception {
        server = LocalServer.pointAppAtServer();
        server.store().get("main/users").getAsJsonObject().add("community-user-token", JsonParser.parseString(USER));
        // the owner of the circles and posts in data/main/community, whose page a user may open
        server.store().get("main/users").getAsJsonObject().add("community-owner-token", JsonParser.parseString(OWNER));
        LoginInfoManagerKt.setUserToken("community-user-token");
        LoginInfoManagerKt.updateUserInfo(new Gson().fromJson(USER, UserInfoModel.class));
        LoginManagerKt.loginSuccess();
        // ARouter starts once a process and keeps that Application for the screens it opens without a context;
        // Robolectric gives each test a new one, so this test's is handed to it
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** Signs in as the owner of the data's circles (user 2001, 圈主), after {@link #signIn()}. */
    static void signInAsOwner() {
        LoginInfoManagerKt.setUserToken("community-owner-token");
        LoginInfoManagerKt.updateUserInfo(new Gson().fromJson(OWNER, UserInfoModel.class));
        LoginManagerKt.loginSuccess();
    }

    /** MainActivity with the tab {@code tabId} (R.id.rb_community, rb_mine) chosen; returns that tab's fragment. */
    static Fragment tab(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<android.widget.RadioButton>findViewById(tabId).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag("tab_" + tabId);
    }

    /** The next screen of this type the app started (from any activity or the application), launched as the app would. */
    static <A extends Activity> A next(Class<A> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        // ARouter's navigation passes its interceptors on a pool thread before it starts the screen
        Loopers.runUntil(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) started[0] = i;
            }
            return started[0] != null;
        });
        // On a device no answer runs between a screen's onCreate and onStart, where Robolectric's setup runs the looper:
        // the stand-in server's answers wait (its store held) until the screen is up
        synchronized (server.store()) {
            return Robolectric.buildActivity(type, started[0]).setup().get();
        }
    }

    /** Runs the main thread until the app has no request on its way and has taken every answer (Loopers.settle). */
    static void settle() throws InterruptedException {
        Loopers.settle();
    }

    /** Taps a button at a person's pace (the debounced buttons, Android-Utils' onDebouncedClick, take one tap in 500 ms). */
    static void tap(View button) throws InterruptedException {
        Thread.sleep(600);
        button.performClick();
    }

    /** Taps row {@code position} of a list (its child view {@code childId}, or the row itself when 0), laying the list out first. */
    static void tapRow(RecyclerView list, int position, int childId) throws InterruptedException {
        Thread.sleep(600); // at a person's pace: the lists take no tap within 500 ms of the last (clickCheck)
        View row = row(list, position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    /** Row {@code position} of a list, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) throw new AssertionError("no row " + position);
        return row.itemView;
    }

    /** Taps the view showing {@code text} under {@code root} (or its nearest ancestor that takes taps), after a layout pass. */
    static void tapText(View root, String text) throws InterruptedException {
        Thread.sleep(600);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps {@code view}, which opens the picture selector, and hands {@code screen} a picture as the selector does (an image file, cropped). */
    static void pick(Activity screen, View view) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(1000); // the selector takes one start a second
        view.performClick();
        ShadowActivity.IntentForResult selector;
        do {
            selector = shadowOf(screen).getNextStartedActivityForResult();
            if (selector == null) throw new AssertionError("no picture selector");
        } while (selector.intent.getComponent() == null || !selector.intent.getComponent().getClassName().startsWith("com.luck.picture"));
        File image = File.createTempFile("picked", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCut(true);
        media.setCutPath(image.getPath());
        media.setRealPath(image.getPath());
        media.setMimeType("image/png");
        shadowOf(screen).callOnActivityResult(selector.requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** The position of the post with this text in a community list. */
    static int postAt(List<?> items, String text) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof CommunityPostModel && text.equals(((CommunityPostModel) items.get(i)).getText())) return i;
        }
        throw new AssertionError("no post " + text + " in " + posts(items));
    }

    /** Waits for the toast {@code text}: Android-Utils' (its text) or AndroidUtilCode's (a toast with its own view). */
    static void toast(String text) throws InterruptedException {
        try {
            Loopers.runUntil(() -> text.equals(latestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected the toast " + text + " but the latest was " + latestToast());
        }
    }

    private static String latestToast() {
        Toast latest = ShadowToast.getLatestToast();
        if (latest == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && latest.getView() != null) {
            TextView shown = latest.getView().findViewById(android.R.id.message);
            text = shown != null ? shown.getText().toString() : texts(latest.getView());
        }
        return text;
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        return all.toString();
    }

    /** The texts of the posts in a community list. */
    static List<String> posts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object m : items) if (m instanceof CommunityPostModel) texts.add(((CommunityPostModel) m).getText());
        return texts;
    }
}
