package cn.priromex.module.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import cn.priromex.framework.PictureCustomDialog;
import cn.priromex.module.base.basis.Basis;

/**
 * A screen that adds pictures: chooseImages opens the gallery (or the camera), the picture is uploaded to
 * the storage with the upload token of the server config, and UpQiniuSuccess gets its key.
 */
public class BaseCameraActivity extends BasisActivity {

    protected static final int REQUEST_GALLERY = 0x71;
    protected static final int REQUEST_CAMERA = 0x72;

    /** The crop asked for the chosen picture: its aspect and its size in pixels. */
    protected int cropAspectX, cropAspectY, cropOutputX, cropOutputY;

    protected void setCropParams(int aspectX, int aspectY, int outputX, int outputY) {
        cropAspectX = aspectX;
        cropAspectY = aspectY;
        cropOutputX = outputX;
        cropOutputY = outputY;
    }

    /** Opens the camera when true, the gallery otherwise. */
    protected void chooseImages(boolean camera) {
        startActivityForResult(camera ? PictureCustomDialog.camera() : PictureCustomDialog.gallery(), camera ? REQUEST_CAMERA : REQUEST_GALLERY);
    }

    /** A picture was uploaded under the key. */
    protected void UpQiniuSuccess(String key, Bitmap bitmap) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        Bitmap bitmap = null;
        try {
            if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
                bitmap = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            }
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap != null) upload(crop(bitmap));
    }

    /** Cuts the centre of the picture to the crop aspect and scales it to the crop size, when they are set. */
    private Bitmap crop(Bitmap src) {
        if (cropAspectX <= 0 || cropAspectY <= 0) return src;
        int w = src.getWidth(), h = src.getHeight();
        int cw = w, ch = Math.max(1, (int) ((long) w * cropAspectY / cropAspectX));
        if (ch > h) {
            ch = h;
            cw = Math.max(1, Math.min(w, (int) ((long) h * cropAspectX / cropAspectY)));
        }
        Bitmap out = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (cropOutputX > 0 && cropOutputY > 0) out = Bitmap.createScaledBitmap(out, cropOutputX, cropOutputY, true);
        return out;
    }

    private void upload(final Bitmap bitmap) {
        Basis basis = MainApplication.getInstance().getLocalBasis();
        String token = basis == null ? null : basis.getUpToken();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        String key = "img/" + UUID.randomUUID() + ".jpg";
        new UploadManager().put(out.toByteArray(), key, token, new UpCompletionHandler() {
            @Override
            public void complete(String k, ResponseInfo info, JSONObject response) {
                if (info.isOK()) UpQiniuSuccess(k, bitmap);
                else MainApplication.getInstance().myToast(info.error, false, false);
            }
        }, null);
    }
}
