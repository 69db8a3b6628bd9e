package cn.priromex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_community.fragment.CommunityMineFragment;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.fragment.LeaderBoardHomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The way the tests go from screen to screen: the main screen's tabs, and the screen the last tap started. */
public final class Screens {
    public static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The 我的 tab of a new main screen. */
    public static CommunityMineFragment mineTab() {
        MainActivity main = main();
        main.getMBinding().rbMine.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        return (CommunityMineFragment) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_mine);
    }

    /**
     * The 我的 tab of a new main screen, signed in, once the tab has the user from its own call: the app takes any
     * answer of the user call as its user, and one of the test before (another user) may still be on its way.
     */
    public static CommunityMineFragment signedInMineTab() throws InterruptedException {
        CommunityMineFragment mine = mineTab();
        Loopers.runUntil(() -> mine.getMViewModel().getUserLiveData().getValue() != null);
        return mine;
    }

    /** The 留言板 tab of a new main screen. */
    public static LeaderBoardHomeFragment leaderTab() {
        MainActivity main = main();
        main.getMBinding().rbLeader.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        return (LeaderBoardHomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_leader);
    }

    /** The next screen the app started, which must be of the given type, created and shown. */
    public static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent next = nextIntent();
        assertEquals(type.getName(), next == null || next.getComponent() == null ? String.valueOf(next) : next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Hands what a screen opened for a result set (its result code and intent) back to the screen that opened it. */
    public static void returnResult(Activity opened, Activity opener) {
        shadowOf(opener).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /** The row of a list at a position, the list laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount() + " (" + list.getLayoutManager() + ")");
        return row.itemView;
    }

    /** The fragment of a type a screen shows, at any depth of its fragments. */
    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        T found = find(screen.getSupportFragmentManager(), type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    /** All the fragments of a type a screen holds, at any depth. */
    public static <T extends Fragment> java.util.List<T> fragments(FragmentActivity screen, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<T> found = new java.util.ArrayList<>();
        collect(screen.getSupportFragmentManager(), type, found);
        return found;
    }

    private static <T extends Fragment> void collect(FragmentManager fragments, Class<T> type, java.util.List<T> found) {
        for (Fragment f : fragments.getFragments()) {
            if (type.isInstance(f)) found.add(type.cast(f));
            collect(f.getChildFragmentManager(), type, found);
        }
    }

    private static <T extends Fragment> T find(FragmentManager fragments, Class<T> type) {
        for (Fragment f : fragments.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** The first view of a type under a view. */
    public static <T extends View> T view(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = view(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** A dialog's window laid out on a phone-sized screen (lists and pagers in it make their rows then). */
    public static View laidOut(android.app.Dialog dialog) {
        View decor = dialog.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return decor;
    }

    /** The last toast shown, once the main thread has run what was posted to it (the app's toasts are posted). */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The items a list shows (a quick adapter's data, without its empty, header or load-more rows); 0 before it has an adapter. */
    public static int items(RecyclerView list) {
        if (list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter)
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The intent of the next screen the app started (waiting for it while the app works). */
    public static Intent nextIntent() throws InterruptedException {
        Loopers.runUntil(() -> {
            while (pending == null) {
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (started == null) return false;
                // a permission request is the system's dialog, not a screen of the app
                if (!PERMISSION_REQUEST.equals(started.getAction())) pending = started;
            }
            return true;
        });
        Intent next = pending;
        pending = null;
        return next;
    }

    private static Intent pending;

    /** Whether the app started a screen no test took yet (a permission request, the system's dialog, is passed over). */
    public static boolean started() {
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.peekNextStartedActivity() != null && PERMISSION_REQUEST.equals(app.peekNextStartedActivity().getAction()))
            app.getNextStartedActivity();
        return pending != null || app.peekNextStartedActivity() != null;
    }

    private static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** Hands the screen what PictureSelector gives back for one picked photo, as its onActivityResult receives it. */
    public static void pickPhoto(Activity screen, int requestCode, String name) throws Exception {
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/png");
        Intent data = com.luck.picture.lib.PictureSelector.putIntentResult(
                new java.util.ArrayList<>(java.util.Collections.singletonList(media)));
        java.lang.reflect.Method onResult = screen.getClass().getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.setAccessible(true);
        onResult.invoke(screen, requestCode, Activity.RESULT_OK, data);
    }

    /**
     * Taps a view as a user would. A view set with onDebouncedClick (NoDoubleClickListener) drops a tap that comes
     * within its delay of the last one by the wall clock, which the looper's clock doesn't move: that time is waited
     * out first, so a test's taps in a row all count on a fast machine as on a slow one.
     */
    public static void tap(View view) throws Exception {
        View.OnClickListener listener = shadowOf(view).getOnClickListener();
        if (listener instanceof me.shouheng.utils.ktx.NoDoubleClickListener) {
            java.lang.reflect.Field last = me.shouheng.utils.ktx.NoDoubleClickListener.class.getDeclaredField("lastClickTime");
            java.lang.reflect.Field delay = me.shouheng.utils.ktx.NoDoubleClickListener.class.getDeclaredField("MIN_CLICK_DELAY_TIME");
            last.setAccessible(true);
            delay.setAccessible(true);
            while (System.currentTimeMillis() - last.getLong(listener) <= delay.getLong(null)) Thread.sleep(10);
        }
        view.performClick();
    }
}
