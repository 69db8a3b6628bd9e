/*
 * Runs start-up under Robolectric with native graphics, so the window can be drawn into a real
 * bitmap. The intent started by the splash is taken from its shadow and replayed into
 * MainActivity, which is then made visible. The test waits until the list shows a laid-out row
 * before printing and drawing. rowsShown, texts and collect are recursive walks over the view tree
 * used for that wait and for the printed output.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.lib_common.dialog.privacydialog.PrivacyDialog;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command of the main program (bash start.sh main): the stand-in server with stubs/server/data, the
 * launcher activity under Robolectric, the privacy dialog agreed, the splash followed to MainActivity; once the home
 * tab's recommend page shows its rows, its texts are printed and its screen is written to target/main-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {
    @Test
    public void start() throws Exception {
        LocalServer.pointAppAtServer();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        System.out.println("[start] splash: " + texts(splash.get().getWindow().getDecorView()));
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The latest dialog may be missing or of another type, so agreeing is conditional and the
        // run continues either way.
        if (privacy instanceof PrivacyDialog) {
            System.out.println("[start] privacy dialog: " + texts(privacy.getWindow().getDecorView()));
            ((PrivacyDialog) privacy).agreeText.performClick();
        }
        // The splash moves on asynchronously. Polling uses peek so the intent is not consumed, and
        // the intent is then taken exactly once on the next line.
        Loopers.runUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // visible() attaches the window so views get real sizes. Without it, the widths and
        // heights used by rowsShown and by the bitmap could stay 0.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup().visible();
        // The comparison is by reference: the wait passes once a different dialog is the latest.
        // If no dialog was seen at the splash, privacy is null, so this waits until any dialog has
        // been shown.
        Loopers.runUntil(() -> ShadowDialog.getLatestDialog() != privacy);
        Activity screen = main.get();
        View root = screen.getWindow().getDecorView();
        // the home tab's recommend page (its list, R.id.rv) laid out with its rows
        Loopers.runUntil(() -> rowsShown(root));
        System.out.println("[start] " + screen.getClass().getSimpleName() + ": " + texts(root));
        Dialog shown = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is printed, because the latest one may already have
        // been dismissed.
        if (shown != null && shown.isShowing()) System.out.println("[start] dialog: " + texts(shown.getWindow().getDecorView()));

        // createBitmap rejects a zero width or height, so this relies on the decor view having
        // been laid out, which the rowsShown wait above ensures.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        File png = new File("target/main-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen written to " + png.getAbsolutePath());
    }

    /**
     * A shown list with id R.id.rv answers for itself: true if any of its direct children has a
     * positive height. If none does, the search inside it stops, although the caller's loop still
     * checks that list's siblings.
     */
    private static boolean rowsShown(View v) {
        if (v instanceof RecyclerView && v.getId() == R.id.rv && v.isShown()) {
            for (int i = 0; i < ((RecyclerView) v).getChildCount(); i++) if (((RecyclerView) v).getChildAt(i).getHeight() > 0) return true;
            return false;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (rowsShown(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is INVISIBLE or GONE prunes its whole subtree, so its children are skipped
        // even if they are themselves visible.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out. The list keeps depth-first tree order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
