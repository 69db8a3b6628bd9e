/*
 * Uploads an avatar. The constructor wraps the callback in a BaseDataReciverHandler held in
 * dataReciver. uploadUserHead encodes the bitmap and passes it, with the user's id, token and
 * version, to DataInvokeUtil.uploadUserHead, whose answer reaches that handler.
 */
package com.fenralia.app.appfactory.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

import java.io.ByteArrayOutputStream;

/** Uploads the user's new avatar (a JPEG of the picture); the answer's data.meta.avatarURL is where it is kept. */
public class UploadHeadDataInvoker extends BaseDataInvoker<BaseMessageReciver> {
    public UploadHeadDataInvoker(DataInvokeCallBack<BaseMessageReciver> cb) {
        dataReciver = new BaseDataReciverHandler<BaseMessageReciver>(cb);
    }

    public void uploadUserHead(Bitmap head, String userId, String token, String version, Context context) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compressed as JPEG at quality 80, then Base64-encoded with NO_WRAP so the text contains
        // no line breaks.
        head.compress(Bitmap.CompressFormat.JPEG, 80, out);
        DataInvokeUtil.uploadUserHead(userId, token, version, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP),
                dataReciver, new BaseMessageReciver());
    }
}
