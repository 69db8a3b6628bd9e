/*
 * Runs the 问政 form end to end against the test server, under a Geocoder shadow that names one
 * place for one exact coordinate. The upload tests first point the server's app_config at this
 * server for spider_cms and vms. They start the app twice so the saved configuration is used, and
 * in finally they put the old hosts back. forgetThePlace clears the located address after each
 * test. Every test reaches the form through the news tab, fills it by view id, returns
 * PictureSelector's result by hand, and checks toasts and the server's dralania/politics, images
 * and videos documents.
 */
package dralania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralania.fragment.NeedToAskingPoliticsFragment;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import qa.Qa;
import shell.Fen;

/**
 * dralania's "ask the government" (问政) from the start: the news tab's channel of type 40 shows the form
 * (NeedToAskingPoliticsFragment) with the department the server names for the channel and the place where the device
 * is; a question the server refuses stays in the form; one with a picture and a video picked in PictureSelector is
 * uploaded and kept by the server, and the form cleared; a video the video server does not take is told of, the
 * question staying in the form; the form's own checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class, shadows = AskPoliticsTest.Places.class)
public class AskPoliticsTest {

    /** The system's geocoder here: the place at 34.76, 113.65. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Reports a geocoder as available, so the app may ask it for an address.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Answers only for the exact coordinates 34.76, 113.65 (the doubles are compared with ==)
         * and gives an empty list for any other point.
         */
        @Implementation
        protected List<android.location.Address> getFromLocation(double latitude, double longitude, int maxResults) {
            android.location.Address place = new android.location.Address(java.util.Locale.CHINA);
            place.setLocality("郑州市");
            place.setAddressLine(0, "河南省郑州市金水区农业路");
            return latitude == 34.76 && longitude == 113.65 ? Collections.singletonList(place) : Collections.emptyList();
        }
    }

    /** The place the app located stays in its memory (AppFactoryGlobalConfig) for the tests after: forgotten. */
    @After
    public void forgetThePlace() {
        // These are static fields, so without this reset the next test would start with the
        // address and coordinates already set.
        AppFactoryGlobalConfig.locationAddress = null;
        AppFactoryGlobalConfig.latitude = "";
        AppFactoryGlobalConfig.longitude = "";
    }

    @Test
    public void aQuestionWithAPictureAndThePlaceIsKeptByTheServer() throws Exception {
        // The fix and permissions must be in place before the form reads the location.
        locateAtTheSquare();
        try {
            ask();
        } finally {
            // Puts the server's upload hosts back even when the test fails, so later tests see the
            // original configuration.
            keepUploadHosts();
        }
    }

    @Test
    public void aVideoTheVideoServerDoesNotTakeIsToldOfAndTheQuestionStays() throws Exception {
        locateAtTheSquare();
        try {
            // Videos go to /closed under this server, a path this test expects to refuse the
            // upload.
            Activity home = startWithUploads("/closed");
            NeedToAskingPoliticsFragment form = form(home);
            // The department name comes from the server, so its appearance shows that the
            // channel's data has loaded.
            Qa.waitFor(home, () -> text(form, R.id.tv_asking_politics_object_name).equals("市政府办公室"));
            set(form, R.id.ed_asking_politics_title, "桥下积水");
            set(form, R.id.content, "雨后农业路桥下积水很深，车辆难以通行。");
            set(form, R.id.b_name, "张三");
            set(form, R.id.b_phone, "13800000056");
            Qa.signIn("56", "测试用户");
            File video = File.createTempFile("underpass", ".mp4");
            // Writes 4096 zero bytes so the picked file exists and has content.
            Files.write(video.toPath(), new byte[4096]);
            form.getView().findViewById(R.id.image_add_picture).performClick();
            // The add button starts the picker, and the test answers that start instead of running
            // the picker.
            Intent picker = shadowOf(home).getNextStartedActivity();
            LocalMedia clip = new LocalMedia();
            clip.setPath(video.getPath());
            clip.setMimeType("video/mp4");
            // Returns a picker result holding one video, built with PictureSelector's own result
            // helper so the form can read it.
            shadowOf(home).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(clip))));
            RecyclerView picked = form.getView().findViewById(R.id.recyclerView);
            // The list adapter holds one item once the result is handled.
            Qa.waitFor(home, () -> picked.getAdapter().getItemCount() == 1);

            // Cleared so that an earlier toast cannot satisfy the wait below.
            ShadowToast.reset();
            form.getView().findViewById(R.id.tv_sure_commit).performClick();
            Qa.waitFor(home, () -> "视频上传失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("桥下积水", text(form, R.id.ed_asking_politics_title));
            // The title field kept its text, and no question with this title was stored.
            assertTrue(asked("桥下积水") == null);
        } finally {
            keepUploadHosts();
        }
    }

    /** The device's fix: 34.76, 113.65 (the place Places names), with the permissions the form asks for. */
    private static void locateAtTheSquare() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants location and storage up front so that no permission request stops the form.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.76);
        fix.setLongitude(113.65);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Enables the GPS provider with a current last known fix at 34.76, 113.65, the coordinates
        // Places answers for.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static void ask() throws Exception {
        // Starts with both upload hosts pointing at this server's root.
        Activity home = startWithUploadsHere();
        NeedToAskingPoliticsFragment form = form(home);
        Qa.waitFor(home, () -> text(form, R.id.tv_asking_politics_object_name).equals("市政府办公室"));
        // The address line Places returns for the fix appears in the form's location field.
        assertEquals("河南省郑州市金水区农业路", text(form, R.id.tv_location));

        set(form, R.id.ed_asking_politics_title, "小区门口路灯不亮");
        set(form, R.id.content, "金水区农业路小区门口的路灯坏了一个月，晚上出行不便。");
        set(form, R.id.b_name, "张三");
        set(form, R.id.b_phone, "13800000056");
        // signed in as someone the server does not know: it refuses the question, the form keeps it
        com.fenralia.app.user.model.UserInfo.saveUserInfo(new org.json.JSONObject().put("userid", "9056").put("nickname", "路人")
                .put("username", "路人").put("token", "t9056"), RuntimeEnvironment.getApplication());
        // The first submit, as userid 9056, gets 上传失败; nothing is stored and the title stays.
        form.getView().findViewById(R.id.tv_sure_commit).performClick();
        Qa.waitFor(home, () -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小区门口路灯不亮", text(form, R.id.ed_asking_politics_title));
        assertTrue(asked("小区门口路灯不亮") == null);

        Qa.signIn("56", "测试用户");
        File picture = File.createTempFile("streetlight", ".jpg");
        // A 2048-byte picture and a 4096-byte video give the form one file of each mime type.
        Files.write(picture.toPath(), new byte[2048]);
        File video = File.createTempFile("streetlight", ".mp4");
        Files.write(video.toPath(), new byte[4096]);
        form.getView().findViewById(R.id.image_add_picture).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertNotNull("the picker did not open", picker);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setMimeType("image/jpeg");
        LocalMedia clip = new LocalMedia();
        clip.setPath(video.getPath());
        clip.setMimeType("video/mp4");
        // Both files come in one picker result, so the list shows two items.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Arrays.asList(media, clip))));
        RecyclerView picked = form.getView().findViewById(R.id.recyclerView);
        Qa.waitFor(home, () -> picked.getAdapter().getItemCount() == 2);

        form.getView().findViewById(R.id.tv_sure_commit).performClick();
        // Polls by title until the server holds the question, which follows both uploads and the
        // submit.
        Qa.waitFor(home, () -> asked("小区门口路灯不亮") != null);
        JsonObject question = asked("小区门口路灯不亮");
        // The question's images field holds the id of the stored image, whose name must be the
        // picked file's name.
        JsonObject image = find("dralania/images", "id", question.get("images").getAsString());
        assertEquals(picture.getName(), image.get("name").getAsString());
        JsonObject kept = find("dralania/videos", "name", video.getName());
        String url = question.get("interactionInfoVideoUrl").getAsString();
        // The video URL ends with /dralania plus the stored video's path, so it points at what the
        // video upload kept.
        assertTrue(url, url.endsWith("/dralania" + kept.get("path").getAsString()));
        // 1401 is the department id the server gives for the channel; the address, the signed-in
        // user's id and the typed mobile go with the question too.
        assertEquals("1401", question.get("targetDepartment").getAsString());
        assertEquals("河南省郑州市金水区农业路", question.get("address").getAsString());
        assertEquals("56", question.get("userId").getAsString());
        assertEquals("13800000056", question.get("mobile").getAsString());
        Qa.waitFor(home, () -> "提交成功，请等待回复".equals(ShadowToast.getTextOfLatestToast()));
        // After success the title is cleared and the list of picked files emptied.
        assertEquals("", text(form, R.id.ed_asking_politics_title));
        assertEquals(0, picked.getAdapter().getItemCount());
    }

    @Test
    public void theFormsChecksShowItsMessages() throws Exception {
        Activity home = Fen.start();
        Qa.signOut();
        NeedToAskingPoliticsFragment form = form(home);
        Qa.waitFor(home, () -> text(form, R.id.tv_asking_politics_object_name).equals("市政府办公室"));
        // With nobody signed in, submit starts LoginBySMSActivity before any field is checked.
        form.getView().findViewById(R.id.tv_sure_commit).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals("com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity", login.getComponent().getClassName());

        // From here each submit shows the message for the first field still wrong, in order:
        // title, content, name, mobile (a seven-digit mobile is refused too), and place.
        Qa.signIn("56", "测试用户");
        assertEquals("请填写标题", submit(form));
        set(form, R.id.ed_asking_politics_title, "公交站牌看不清");
        assertEquals("请填写内容", submit(form));
        set(form, R.id.content, "站牌字迹模糊。");
        assertEquals("请填写姓名", submit(form));
        set(form, R.id.b_name, "李四");
        assertEquals("请填写正确的手机号码", submit(form));
        set(form, R.id.b_phone, "1380000");
        assertEquals("请填写正确的手机号码", submit(form));
        set(form, R.id.b_phone, "13800000057");
        assertEquals("请填写地点", submit(form)); // no location fix here
        assertTrue(asked("公交站牌看不清") == null);
    }

    /**
     * Holds the server's spider_cms and vms values from before startWithUploads changed them;
     * keepUploadHosts writes them back, so it needs startWithUploads to have run first.
     */
    private static JsonObject hosts;

    /**
     * The start, the server's configuration naming this server as the uploads' hosts (spider_cms, vms): the app keeps
     * the configuration the server gives (LoadAllConfig) for the next start, which uses it.
     */
    static Activity startWithUploadsHere() throws Exception {
        return startWithUploads("");
    }

    /** As startWithUploadsHere, the videos going to that path under this server. */
    static Activity startWithUploads(String videoPath) throws Exception {
        // Edits the server's stored app_config in place, so every later configuration request gets
        // the new hosts.
        JsonObject config = Qa.server().store().get("app_config").getAsJsonObject();
        hosts = new JsonObject();
        hosts.add("spider_cms", config.get("spider_cms"));
        hosts.add("vms", config.get("vms"));
        String base = "http://127.0.0.1:" + Qa.server().port();
        config.addProperty("spider_cms", base);
        config.addProperty("vms", base + videoPath);
        Fen.start();
        // The app keeps the fetched configuration in configuration.json under config; polling it
        // shows that the first start has stored the new hosts.
        android.content.SharedPreferences kept = RuntimeEnvironment.getApplication().getSharedPreferences("configuration.json", 0);
        Qa.waitFor(() -> kept.getString("config", "").contains("127.0.0.1:" + Qa.server().port()));
        // The second start reads the stored configuration, so uploads go to this server, and its
        // activity is returned.
        return Fen.start();
    }

    /** The server's configuration as it was before startWithUploadsHere. */
    static void keepUploadHosts() throws Exception {
        // Writes back the values saved in hosts; Gson stores an original that was absent as JSON
        // null.
        JsonObject config = Qa.server().store().get("app_config").getAsJsonObject();
        config.add("spider_cms", hosts.get("spider_cms"));
        config.add("vms", hosts.get("vms"));
    }

    /** The news tab's 问政 channel, as the start reaches it, and the form it shows. */
    static NeedToAskingPoliticsFragment form(Activity home) throws Exception {
        // Opens the news tab and waits for the 问政 channel title before tapping it.
        Fen.find(home.getWindow().getDecorView(), "新闻").performClick();
        Qa.waitFor(home, () -> Fen.find(home.getWindow().getDecorView(), "问政") != null);
        Fen.find(home.getWindow().getDecorView(), "问政").performClick();
        final NeedToAskingPoliticsFragment[] form = new NeedToAskingPoliticsFragment[1];
        // Polls until the fragment is found anywhere in the fragment tree and its view exists and
        // is shown.
        Qa.waitFor(home, () -> (form[0] = find(((FragmentActivity) home).getSupportFragmentManager())) != null
                && form[0].getView() != null && form[0].getView().isShown());
        return form[0];
    }

    /**
     * Searches depth-first through the manager's fragments and, for those that are added, their
     * child managers; returns the first match, or null.
     */
    private static NeedToAskingPoliticsFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof NeedToAskingPoliticsFragment) return (NeedToAskingPoliticsFragment) f;
            // getChildFragmentManager throws for a fragment not attached to a host, so the search
            // only goes into fragments that are added.
            if (f.isAdded()) {
                NeedToAskingPoliticsFragment inner = find(f.getChildFragmentManager());
                if (inner != null) return inner;
            }
        }
        return null;
    }

    private static String submit(NeedToAskingPoliticsFragment form) {
        // Reset so that a submit showing no toast returns null instead of an old message.
        ShadowToast.reset();
        form.getView().findViewById(R.id.tv_sure_commit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(NeedToAskingPoliticsFragment form, int id) {
        return ((TextView) form.getView().findViewById(id)).getText().toString();
    }

    private static void set(NeedToAskingPoliticsFragment form, int id, String text) {
        ((EditText) form.getView().findViewById(id)).setText(text);
    }

    /** The question of that title the server keeps, or null. */
    private static JsonObject asked(String title) throws Exception {
        // The questions the server keeps are in its dralania/politics document.
        return find("dralania/politics", "title", title);
    }

    private static JsonObject find(String doc, String key, String value) throws Exception {
        JsonElement all = Qa.server().store().get(doc);
        // A document the server has never written is absent, so the answer is null.
        if (all == null) return null;
        for (JsonElement e : all.getAsJsonArray())
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        return null;
    }
}
