package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.fenralia.app.appfactory.activity.sign.UserProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.R;

/**
 * Editing the profile (我的 → 编辑资料): an empty nickname is refused with the screen's message; the nickname,
 * gender, birthday and introduction saved are kept by the server and are what the profile then shows; a picked avatar is uploaded; a nickname the server finds sensitive is changed at the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class ProfileTest {

    /** The profile saved (1004's nickname, gender, birthday, introduction, avatar) and the sensitive user added, given back after each test. */
    @org.junit.Rule
    public final org.junit.rules.TestRule users = qa.Qa.keeps("users");

    @Test
    public void aSavedProfileIsWhatTheProfileThenShows() throws Exception {
        User.server();
        User.signIn("1004");
        Activity centre = User.centre();
        User.tap(centre, "编辑资料");
        UserProfileActivity profile = qa.Qa.next(centre, UserProfileActivity.class);
        EditText name = profile.findViewById(R.id.dhlf_username);
        assertEquals("开封网友", name.getText().toString());

        name.setText(" ");
        profile.findViewById(R.id.public_tool_bar_other).performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());

        name.setText("中原读者");
        profile.findViewById(R.id.rl_gender).performClick();
        org.robolectric.Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        profile.findViewById(R.id.rl_birthday).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1990-05-20", ((TextView) profile.findViewById(R.id.dhlf_birthday)).getText().toString());
        ((EditText) profile.findViewById(R.id.dhlf_introduce)).setText("爱读新闻");
        profile.findViewById(R.id.public_tool_bar_other).performClick();
        qa.Qa.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(profile.isFinishing());

        JsonObject kept = null;
        for (com.google.gson.JsonElement e : User.stored("users"))
            if (e.getAsJsonObject().get("userid").getAsString().equals("1004")) kept = e.getAsJsonObject();
        assertEquals("中原读者", kept.get("nickname").getAsString());
        assertEquals(2, kept.get("sex").getAsInt());
        assertEquals("1990-05-20", kept.get("birthday").getAsString());
        assertEquals("爱读新闻", kept.get("realName").getAsString());

        User.tap(centre, "编辑资料");
        UserProfileActivity again = qa.Qa.next(centre, UserProfileActivity.class);
        assertEquals("中原读者", ((EditText) again.findViewById(R.id.dhlf_username)).getText().toString());
        assertEquals("女", ((TextView) again.findViewById(R.id.dhlf_gender)).getText().toString());
        assertEquals("1990-05-20", ((TextView) again.findViewById(R.id.dhlf_birthday)).getText().toString());
        assertEquals("爱读新闻", ((EditText) again.findViewById(R.id.dhlf_introduce)).getText().toString());
    }

    /** The avatar (编辑资料 → the avatar → the picture picker): the picture picked is shown and, saved, uploaded and kept by the server as the user's avatar. */
    @Test
    public void aPickedAvatarIsUploadedAndKept() throws Exception {
        User.server();
        User.signIn("1004");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity centre = User.centre();
        User.tap(centre, "编辑资料");
        UserProfileActivity profile = qa.Qa.next(centre, UserProfileActivity.class);
        profile.findViewById(R.id.dhlf_avatar).performClick();
        android.content.Intent picker = org.robolectric.Shadows.shadowOf(profile).getNextStartedActivityForResult().intent;
        java.io.File picture = java.io.File.createTempFile("avatar", ".png");
        android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(
                android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(picture));
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setCompressed(true);
        org.robolectric.Shadows.shadowOf(profile).receiveResult(picker, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        assertTrue(((android.widget.ImageView) profile.findViewById(R.id.dhlf_avatar)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        profile.findViewById(R.id.public_tool_bar_other).performClick();
        qa.Qa.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject kept = null;
        for (com.google.gson.JsonElement e : User.stored("users"))
            if (e.getAsJsonObject().get("userid").getAsString().equals("1004")) kept = e.getAsJsonObject();
        assertTrue(kept.get("avatar").getAsString().startsWith("data:image/jpeg;base64,"));
    }

    /** A stored user whose nickname the server finds sensitive is asked at the start (the sign-in refresh) for another (ModifyNickNameActivity): an empty one gets the screen's message, a new one is kept. */
    @Test
    public void aSensitiveNicknameIsChangedAtTheStart() throws Exception {
        User.server();
        int last = 1095; // a user of its own: the id after the highest (one an earlier test's new account may hold is not this one)
        for (com.google.gson.JsonElement e : User.stored("users")) last = Math.max(last, e.getAsJsonObject().get("userid").getAsInt());
        String id = String.valueOf(last + 1);
        JsonObject user = new JsonObject();
        user.addProperty("userid", id);
        user.addProperty("mobile", "13900139096");
        user.addProperty("nickname", "赌博达人");
        User.server.store().get("users").getAsJsonArray().add(user);
        User.signIn(id);
        shell.Fen.start();
        final android.content.Intent[] asked = new android.content.Intent[1];
        qa.Qa.waitFor(() -> (asked[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && asked[0].getComponent().getClassName().endsWith("ModifyNickNameActivity"));
        Activity nickname = org.robolectric.Robolectric.buildActivity(com.fenralia.app.appfactory.activity.sign.ModifyNickNameActivity.class, asked[0]).setup().get();
        assertTrue(qa.Qa.texts(nickname).contains("您的昵称包含敏感词，请修改"));
        EditText name = (EditText) shell.Fen.find(nickname.getWindow().getDecorView(), "赌博达人");
        name.setText(" ");
        User.tap(nickname, "保存");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        name.setText("中原读书人");
        User.tap(nickname, "保存");
        qa.Qa.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("中原读书人", user.get("nickname").getAsString());
        assertEquals("中原读书人", com.fenralia.app.user.model.UserInfo.getUserInfo(nickname).getNickname());
    }
}
