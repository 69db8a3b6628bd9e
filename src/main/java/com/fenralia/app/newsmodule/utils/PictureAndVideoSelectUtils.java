package com.fenralia.app.newsmodule.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fenralia.app.newsmodule.fragment.baoliao.model.LocalMediaWithState;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures and videos picked for a form through PictureSelector (at most maxCount together): the whole
 * selection, and the pictures and videos the form sorts out of it; the listener hears each change.
 */
public class PictureAndVideoSelectUtils {
    public interface OnSelectResultListener {
        void selectResult(List<LocalMediaWithState> result);
    }

    private final Activity activity;
    private final int maxCount;
    private final List<LocalMediaWithState> totalList = new ArrayList<>();
    private final List<LocalMediaWithState> imageList = new ArrayList<>();
    private final List<LocalMediaWithState> videoList = new ArrayList<>();
    private OnSelectResultListener listener;

    public PictureAndVideoSelectUtils(Activity activity, int maxCount) {
        this.activity = activity;
        this.maxCount = maxCount;
    }

    public void setSelectResultListener(OnSelectResultListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the picker (type 0: pictures and videos, 1: pictures, 2: videos) for the fragment once the
     * storage may be read; else asks for that permission (request code type).
     */
    public void checkPermission(int type, Fragment fragment) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, type);
            return;
        }
        if (totalList.size() >= maxCount) return;
        PictureSelector.create(fragment)
                .openGallery(type == 1 ? PictureMimeType.ofImage() : type == 2 ? PictureMimeType.ofVideo() : PictureMimeType.ofAll())
                .maxSelectNum(maxCount - totalList.size())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** Takes the picker's result into the selection: true when the result was the picker's. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PictureConfig.CHOOSE_REQUEST) return false;
        if (resultCode == Activity.RESULT_OK) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                if (totalList.size() < maxCount) totalList.add(new LocalMediaWithState(media));
            }
            if (listener != null) listener.selectResult(totalList);
        }
        return true;
    }

    public void removeItem(LocalMediaWithState item) {
        totalList.remove(item);
        imageList.remove(item);
        videoList.remove(item);
        if (listener != null) listener.selectResult(totalList);
    }

    public List<LocalMediaWithState> getTotalList() {
        return totalList;
    }

    public List<LocalMediaWithState> getImageList() {
        return imageList;
    }

    public List<LocalMediaWithState> getVideoList() {
        return videoList;
    }
}
