/*
 * Click handler that closes the owning NewsDescImageActivity by calling its finish whenever the
 * bound view is tapped.
 */
package cn.priromex.module.news;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    private final NewsDescImageActivity activity;

    BackClickListener(NewsDescImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
