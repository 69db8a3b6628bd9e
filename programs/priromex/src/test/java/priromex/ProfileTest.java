/*
 * Edits the second account's profile from the Me tab: a new avatar through the album pick and crop
 * results, then the gender and slogan, then the nickname, each with the messages for bad input.
 * signedIn signs that account in through a login screen built directly and opens the Me tab.
 * second reads the account's user object from the server store; the assertions read it, and the
 * finally blocks edit it to put each changed field back. The avatar test also reads Picasso's
 * private target map by reflection to wait out the earlier avatar load.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.R;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.me.MyInfoActivity;

/** Editing the profile from the Me tab (the second account of the start data; its nickname is put back after). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** The second account signed in, the Me tab shown with it. */
    private static TabActivity signedIn() throws Exception {
        TabActivity main = App.start();
        // The login screen is built on its own rather than reached through the Me tab.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.username)).setText("13800000002");
        ((TextView) login.findViewById(R.id.password)).setText("secret2");
        App.click(login.getWindow().getDecorView(), R.id.button_login);
        App.waitFor(login::isFinishing);
        main.mTabHost.setCurrentTab(4);
        // The account's nickname showing means the Me tab has loaded its data.
        App.waitFor(() -> App.texts(main.getWindow().getDecorView()).contains("林间小鹿"));
        return main;
    }

    /** Whether Picasso still has a load under way into the view (its answer would replace what the view shows then). */
    private static boolean picassoLoading(ImageView view) throws Exception {
        // targetToAction is a private field of Picasso, so it is read by reflection; the map is
        // keyed by load target, and the view is looked up in it.
        java.lang.reflect.Field f = com.squareup.picasso.Picasso.class.getDeclaredField("targetToAction");
        f.setAccessible(true);
        // Picasso.with returns the shared singleton, and that instance's map is the one checked.
        return ((java.util.Map<?, ?>) f.get(com.squareup.picasso.Picasso.with(view.getContext()))).containsKey(view);
    }

    private static JsonObject second() throws Exception {
        // Index 1 of the accounts array is the second account. Its user object is returned as the
        // store holds it, and the finally blocks edit through it.
        return App.server().store().get("user/accounts").getAsJsonObject().getAsJsonArray("accounts").get(1).getAsJsonObject()
                .getAsJsonObject("user");
    }

    @Test
    public void anAvatarFromTheAlbumIsUploadedAndShown() throws Exception {
        TabActivity main = signedIn();
        ImageView shown = (ImageView) main.findViewById(R.id.iv_avatar);
        App.settle(); // the user's refresh answered, so its avatar load is asked for
        // Waiting for the first load to end keeps its result from replacing the cropped picture
        // checked below.
        App.waitFor(() -> !picassoLoading(shown)); // the avatar's first load (Picasso) done
        // Storage permissions are granted so that choosing the album goes on to start the pick
        // intent.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        App.click(main.getWindow().getDecorView(), R.id.iv_avatar);
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_album).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick is answered with a content URI, after which the screen must start a crop
        // intent.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // A 250 by 250 picture filled with one color is the crop result, passed back as the data
        // extra.
        Bitmap picture = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 120, 200));
        try {
            shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture));
            // A non-empty iconUrl in the store marks the upload as done. The key names a file in
            // UploadManager's bucket directory, and that file must not be empty.
            App.waitFor(() -> second().get("iconUrl").getAsString().length() > 0);
            String key = second().get("iconUrl").getAsString();
            assertTrue(new File(UploadManager.bucket(), key).length() > 0);
            ImageView avatar = (ImageView) main.findViewById(R.id.iv_avatar);
            // The avatar must show this very Bitmap object (compared by identity, not by pixels),
            // and the local user's icon URL must equal the uploaded key.
            App.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) avatar.getDrawable()).getBitmap() == picture);
            assertEquals(key, cn.priromex.module.base.MainApplication.getInstance().getLocalUser().getIconUrl());
        } finally {
            // The store's iconUrl is reset so that the wait above again tells the start value
            // apart from an uploaded key.
            second().addProperty("iconUrl", "");
        }
    }

    @Test
    public void theGenderAndTheSloganAreChangedWithTheTooLongMessage() throws Exception {
        TabActivity main = signedIn();
        App.click(main.getWindow().getDecorView(), R.id.tv_intro);
        MyInfoActivity info = App.next(main, MyInfoActivity.class);
        View root = info.getWindow().getDecorView();
        try {
            App.click(root, R.id.textView_input_gender);
            AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
            // Item 1 of the gender list is chosen, and the store is then expected to hold 女. has
            // is checked first because the field may be absent.
            shadowOf(genders).clickOnItem(1);
            App.waitFor(() -> "女".equals(second().has("gender") ? second().get("gender").getAsString() : null));
            assertEquals("女", ((TextView) info.findViewById(R.id.textView_input_gender)).getText().toString());
            App.click(root, R.id.textView_input_slogon);
            Dialog box = ShadowDialog.getLatestDialog();
            TextView input = (TextView) box.findViewById(R.id.editText_input);
            // new char[101] holds 101 null chars, each replaced by 长, so the slogan is 101
            // characters long and draws the too-long toast.
            input.setText(new String(new char[101]).replace('\0', '长'));
            box.findViewById(R.id.btn_ok).performClick();
            assertEquals("太长了吧", App.toast());
            // A short slogan is accepted: it shows on the screen and is written to the store.
            input.setText("慢慢走，欣赏啊");
            box.findViewById(R.id.btn_ok).performClick();
            App.waitFor(() -> App.texts(root).contains("慢慢走，欣赏啊"));
            assertEquals("慢慢走，欣赏啊", second().get("slogan").getAsString());
        } finally {
            // The gender field is removed and the slogan emptied, so later tests start from the
            // same account data.
            second().remove("gender");
            second().addProperty("slogan", "");
        }
    }

    @Test
    public void theNicknameIsChangedWithTheEmptyAndTooLongMessages() throws Exception {
        TabActivity main = signedIn();
        View me = main.getWindow().getDecorView();
        App.click(me, R.id.tv_intro);
        MyInfoActivity info = App.next(main, MyInfoActivity.class);
        View root = info.getWindow().getDecorView();
        try {
            App.click(root, R.id.textView_input_nickname);
            Dialog box = ShadowDialog.getLatestDialog();
            TextView input = (TextView) box.findViewById(R.id.editText_input);
            // A single space gets the please_input toast, so an input of only a space counts as
            // empty.
            input.setText(" ");
            box.findViewById(R.id.btn_ok).performClick();
            assertEquals(info.getString(R.string.please_input), App.toast());
            // Two copies of a 13-character phrase make 26 characters, which draws the too-long
            // toast.
            input.setText("一个长得超过二十个字的昵称一个长得超过二十个字的昵称");
            box.findViewById(R.id.btn_ok).performClick();
            assertEquals("太长了吧", App.toast());
            // A five-character nickname is accepted and then appears both on the screen and in the
            // stored accounts.
            input.setText("林间小鹿鹿");
            box.findViewById(R.id.btn_ok).performClick();
            App.waitFor(() -> App.texts(root).contains("林间小鹿鹿"));
            assertEquals("林间小鹿鹿", ((TextView) info.findViewById(R.id.textView_input_nickname)).getText().toString());
            assertTrue(App.server().store().get("user/accounts").toString().contains("\"nickname\":\"林间小鹿鹿\""));
        } finally {
            // Puts the nickname back on the same user object that second() returns.
            App.server().store().get("user/accounts").getAsJsonObject().getAsJsonArray("accounts").get(1).getAsJsonObject()
                    .getAsJsonObject("user").addProperty("nickname", "林间小鹿");
        }
    }
}
