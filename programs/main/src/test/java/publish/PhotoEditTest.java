/*
 * Picks a picture for the photo set form, runs it through the picture editor and then previews it.
 * The picker is not shown; its result is delivered to the form with one generated 40×30 PNG. The
 * form must then start ImagesEditViewPageActivity for a result. Confirming there yields a
 * non-empty JPEG path and the picture's width. A tap on the form's media item must then open
 * MediaPreviewActivity on that edited path, with the image view shown and the video view hidden.
 */
package publish;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.ArticleDetailActivity;
import com.ralnenor.module_main.activity.ImagesEditViewPageActivity;
import com.ralnenor.module_main.activity.MediaPreviewActivity;
import com.ralnenor.module_main.fragment.HomeFragment;
import com.ralnenor.module_main.manager.LoginInfoManagerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.priromex.Loopers;
import cn.priromex.Screens;
import news.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * L4 the picture editor and the media preview, from the photo set form (发表 → 图集): a picked picture goes through
 * the editor, which saves it as a JPEG the form then holds; a tap on it previews that picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditTest {
    @Test
    public void pickedPictureIsEditedThenPreviewed() throws Exception {
        MainActivity main = Home.main("creator-user-token");
        Loopers.runUntil(() -> "郑州小李".equals(LoginInfoManagerKt.getUserInfo().getU_nickname()));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_home);
        Home.pause();
        home.getMBinding().tvPublish.performClick();
        Home.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), "图集").performClick();
        ArticleDetailActivity form = Robolectric.buildActivity(ArticleDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Camera and storage permissions are granted before the media slot is tapped, so the form
        // goes on to start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView media = form.findViewById(R.id.rcv);
        // The RecyclerView is laid out first, because findViewHolderForAdapterPosition returns
        // nothing for rows that are not laid out.
        Home.layout(media);
        Screens.tap(media.findViewHolderForAdapterPosition(1).itemView);
        // Only the picker's request is kept; its intent is needed to hand a result back to the
        // form.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "street.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40-pixel-wide bitmap, so the width reported by the editor can be checked against
            // 40.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setPath(picture.getPath());
        picked.setRealPath(picture.getPath());
        picked.setMimeType("image/png");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // Sends a RESULT_OK selection under PictureConfig.EXTRA_RESULT_SELECTION to the form, as
        // the picker library would.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));

        ShadowActivity.IntentForResult edit = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ImagesEditViewPageActivity.class.getName(), edit.intent.getComponent().getClassName());
        ImagesEditViewPageActivity editor = Robolectric.buildActivity(ImagesEditViewPageActivity.class, edit.intent).setup().get();
        editor.findViewById(R.id.btn_sure).performClick();
        // The editor finishes once its output is saved, so its result intent is ready after this
        // wait.
        Loopers.runUntil(editor::isFinishing);
        Screens.returnResult(editor, form);
        ArrayList<String> edited = shadowOf(editor).getResultIntent().getStringArrayListExtra("edit_imgs");
        // The file name must end with _edit0.jpg, and the file must be non-empty so that a real
        // image was written; the path is the failure message.
        assertTrue(edited.get(0), edited.get(0).endsWith("_edit0.jpg") && new File(edited.get(0)).length() > 0);
        // 40 is the width of the generated PNG, carried through unchanged.
        assertEquals(40, shadowOf(editor).getResultIntent().getIntegerArrayListExtra("edit_imgs_w").get(0).intValue());

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Home.pause();
        Home.layout(media);
        Screens.tap(media.findViewHolderForAdapterPosition(1).itemView);
        MediaPreviewActivity preview = Screens.next(MediaPreviewActivity.class);
        // The preview receives the edited path under the extra "path", not the originally picked
        // file.
        assertEquals(edited.get(0), preview.getIntent().getStringExtra("path"));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.img).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.video).getVisibility());
    }
}
