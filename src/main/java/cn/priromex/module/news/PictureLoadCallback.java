/*
 * Picasso load callback for a PhotoView. On success it stores true under the view's own id as tag
 * key, then attaches PhotoViewAttacher so the loaded picture gets zoom gestures. Errors are
 * ignored.
 */
package cn.priromex.module.news;

import com.squareup.picasso.Callback;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

class PictureLoadCallback implements Callback {
    private final NewsDescImageActivity activity;
    private final PhotoView view;

    PictureLoadCallback(NewsDescImageActivity activity, PhotoView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSuccess() {
        view.setTag(view.getId(), true);
        new PhotoViewAttacher(view);
    }

    @Override
    public void onError() { }
}
