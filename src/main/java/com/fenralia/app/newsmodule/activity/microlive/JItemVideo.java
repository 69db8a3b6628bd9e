package com.fenralia.app.newsmodule.activity.microlive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.assembly.views.NetImageViewX;
import com.fenralia.app.newsmodule.R;

/** A row of the live's stream list: the poster and the play button over it. */
public class JItemVideo extends RecyclerView.ViewHolder {
    public NetImageViewX hamapiImage;
    public View center_play;

    public JItemVideo(View itemView) {
        super(itemView);
        hamapiImage = itemView.findViewById(R.id.hamapiImage);
        center_play = itemView.findViewById(R.id.center_play);
    }
}
