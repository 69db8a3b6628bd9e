package publish;

import cn.priromex.Screens;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnenor.module_community.activity.MyProduceActivity;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.ArticleDetailActivity;
import com.ralnenor.module_main.fragment.HomeFragment;
import com.ralnenor.module_main.manager.LoginInfoManagerKt;
import com.ralnenor.module_main.widget.publish_floating.PublishFloatingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;
import news.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * E5 the publish menu's 图集: a photo set without a title is refused with the form's message; one with its title,
 * category and a picture from the picker is published in the background (M7: the picture uploaded, then the
 * article added on the server, with the uploaded picture's address; the floating progress then leads to my works);
 * one saved as a draft that the server refuses shows the save failed.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSetTest {
    @Test
    public void photoSetIsPublished() throws Exception {
        MainActivity main = Home.main("creator-user-token");
        Loopers.runUntil(() -> "郑州小李".equals(LoginInfoManagerKt.getUserInfo().getU_nickname()));
        ArticleDetailActivity form = photoSetForm(main);

        Screens.tap(form.findViewById(R.id.btn_publish));
        Loopers.runUntil(() -> "请填写标题".equals(Home.toast()));

        File uploaded = fill(form, "夜市的一组照片");
        Screens.tap(form.findViewById(R.id.btn_publish));
        stub.server.StubServer server = cn.priromex.LocalServer.pointAppAtServer();
        Loopers.runUntil(() -> {
            for (java.util.Map.Entry<String, JsonElement> e : server.store().get("main/news/articles").getAsJsonObject().entrySet()) {
                com.google.gson.JsonObject a = e.getValue().getAsJsonObject();
                if (a.get("n_title").getAsString().equals("夜市的一组照片") && a.get("n_type").getAsInt() == 3
                        && a.getAsJsonArray("n_resource_url").size() == 1
                        && isUploaded(a.getAsJsonArray("n_resource_url").get(0).getAsString(), uploaded)) return true;
            }
            return false;
        });
        // the floating progress turns into a link to my works once done
        View floating = PublishFloatingManager.INSTANCE.getFloatView();
        Loopers.runUntil(() -> Home.shows(floating, "点击去查看"));
        floating.performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent works = shadowOf(app).getNextStartedActivity();
        while (works != null && !works.getComponent().getClassName().equals(MyProduceActivity.class.getName())) {
            works = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MyProduceActivity.class.getName(), works.getComponent().getClassName());
        assertEquals(false, PublishFloatingManager.INSTANCE.isPublishing());
    }

    @Test
    public void aDraftTheServerRefusesShowsItFailed() throws Exception {
        MainActivity main = Home.main("creator-user-token");
        Loopers.runUntil(() -> "郑州小李".equals(LoginInfoManagerKt.getUserInfo().getU_nickname()));
        ArticleDetailActivity form = photoSetForm(main);
        // a title of spaces: long enough for the form, none to the server
        fill(form, "     ");
        Screens.tap(form.findViewById(R.id.btn_save));
        Loopers.runUntil(() -> PublishFloatingManager.INSTANCE.getFloatView() != null
                && Home.shows(PublishFloatingManager.INSTANCE.getFloatView(), "存草稿失败"));
        // the failure shown goes after a while
        Loopers.runUntil(() -> PublishFloatingManager.INSTANCE.getFloatView() == null);
        assertEquals(false, PublishFloatingManager.INSTANCE.isPublishing());
    }

    /** The publish menu's 图集 opened from the home tab. */
    private static ArticleDetailActivity photoSetForm(MainActivity main) throws Exception {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_home);
        Home.pause();
        home.getMBinding().tvPublish.performClick();
        Home.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), "图集").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(ArticleDetailActivity.class, open).setup().get();
    }

    /** Gives the form its title, the category 财经 and a picture from the picker (returned), ready for the next tap. */
    private static File fill(ArticleDetailActivity form, String title) throws Exception {
        ((EditText) form.findViewById(R.id.edit_name)).setText(title);
        Home.pause();
        form.findViewById(R.id.type).performClick();
        Loopers.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        Home.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), "财经").performClick();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView media = form.findViewById(R.id.rcv);
        Home.layout(media);
        media.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        File picture = File.createTempFile("night-market", ".gif");
        Files.write(picture.toPath(), new byte[]{'G', 'I', 'F', '8', '9', 'a'});
        LocalMedia picked = new LocalMedia();
        picked.setPath(picture.getPath());
        picked.setRealPath(picture.getPath());
        picked.setMimeType("image/gif");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        Home.pause();
        return picture;
    }

    /** The address the upload answered: a copy of the picture (not the picked file itself). */
    private static boolean isUploaded(String address, File picture) {
        if (address.equals(picture.getPath()) || !address.startsWith("file:")) return false;
        return new File(java.net.URI.create(address)).isFile();
    }
}
