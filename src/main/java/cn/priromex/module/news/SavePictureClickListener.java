/*
 * Click handler that passes each tap on to the owning NewsDescImageActivity's savePicture method,
 * holding that activity for its lifetime.
 */
package cn.priromex.module.news;

import android.view.View;

class SavePictureClickListener implements View.OnClickListener {
    private final NewsDescImageActivity activity;

    SavePictureClickListener(NewsDescImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.savePicture();
    }
}
