package com.fenralia.app.appfactory.view;

/** Told when a FaceBookImage has shown its picture, or could not load it. */
public interface FaceBookImgLoadingListener {
    void onComplete();

    void loadFailed();
}
