/*
 * A Glide target that puts the loaded picture, or the placeholder when the load is cleared, on one
 * side of the text as its icon. The other three sides are emptied. The size array gives width then
 * height in pixels.
 */
package com.fenralia.app.newsmodule.adaptor.basenews;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Shows a loaded picture as a text's icon, at the size given, on the side given. */
public class TextViewTarget extends CustomTarget<Drawable> {
    /**
     * START and END are relative sides, so they follow the layout direction: START is the left
     * side in left-to-right text and the right side in right-to-left text.
     */
    public enum DrawableDirection {
        START, TOP, END, BOTTOM
    }

    private final TextView textView;
    private final int[] size;
    private final DrawableDirection direction;

    public TextViewTarget(TextView textView, int[] size, DrawableDirection direction) {
        this.textView = textView;
        this.size = size;
        this.direction = direction;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        set(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        set(placeholder);
    }

    private void set(Drawable d) {
        // The drawable is drawn with the bounds it already has, so they are set here: a size of
        // {30, 30} gives a 30×30 icon. A null or short size leaves the bounds as they were.
        if (d != null && size != null && size.length >= 2) d.setBounds(0, 0, size[0], size[1]);
        // The three unused sides are set to null, which removes any icon left on them. A null
        // placeholder on clear empties all four sides.
        textView.setCompoundDrawablesRelative(direction == DrawableDirection.START ? d : null, direction == DrawableDirection.TOP ? d : null,
                direction == DrawableDirection.END ? d : null, direction == DrawableDirection.BOTTOM ? d : null);
    }
}
