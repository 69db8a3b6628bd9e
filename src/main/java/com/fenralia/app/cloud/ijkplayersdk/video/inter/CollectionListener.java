package com.fenralia.app.cloud.ijkplayersdk.video.inter;

import android.view.View;

/** The player's collect button was tapped. */
public interface CollectionListener {
    void onClick(View v, int titleID, int position);
}
