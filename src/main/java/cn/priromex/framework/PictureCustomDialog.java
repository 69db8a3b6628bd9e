package cn.priromex.framework;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/** The intents that pick an avatar: from the gallery or the camera, then cropped square. */
public class PictureCustomDialog {

    /** Where the camera and the crop write their picture. */
    public static final String CROP_FILE_NAME = "dhb_avatar_crop.jpg";

    private PictureCustomDialog() {
    }

    public static Intent gallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        return intent;
    }

    public static Intent camera() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    public static Intent lowCamera(String fileName) {
        Intent intent = camera();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName)));
        return intent;
    }

    public static Intent crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("return-data", true);
        return intent;
    }

    /** Crops the picture the camera just took. */
    public static Intent cameraCrop() {
        return crop(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), CROP_FILE_NAME)));
    }
}
