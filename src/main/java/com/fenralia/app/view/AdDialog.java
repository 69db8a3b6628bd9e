/*
 * A dialog that shows only the ad's network picture, full width with its height following the
 * picture. A tap on the picture dismisses the dialog. setAfpAdvResult gives the address to load.
 */
package com.fenralia.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenralia.app.admode.IAdResultItem;
import com.fenralia.app.assembly.views.NetImageViewX;

/**
 * The ad a channel shows over its page: the ad's picture; a tap closes it.
 */
public class AdDialog extends Dialog {
    private final NetImageViewX image;

    public AdDialog(Activity context) {
        super(context);
        image = new NetImageViewX(context);
        // With adjusted bounds, the WRAP_CONTENT height follows the picture's aspect ratio instead
        // of leaving empty bands.
        image.setAdjustViewBounds(true);
        image.setOnClickListener(v -> dismiss());
        FrameLayout root = new FrameLayout(context);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // A clear window background leaves only the picture visible.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setAfpAdvResult(IAdResultItem item) {
        image.load(item.getSrcUrl());
    }
}
