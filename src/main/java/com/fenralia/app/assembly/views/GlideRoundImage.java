package com.fenralia.app.assembly.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image view a live feed row keeps for its host's picture (MicroLiveDetailItemBaseViewHolder.userHeader). */
public class GlideRoundImage extends AppCompatImageView {
    public GlideRoundImage(Context context) {
        super(context);
    }

    public GlideRoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
