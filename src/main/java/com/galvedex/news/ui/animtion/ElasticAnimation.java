/*
 * Scales a view from 0 to 1 over one second with an overshooting ease, so it grows past full size
 * and settles back; nothing moves until start is called.
 */
package com.galvedex.news.ui.animtion;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class ElasticAnimation implements ValueAnimator.AnimatorUpdateListener {

    ShapeHolder holder;
    ValueAnimator animator;

    public ElasticAnimation(View v) {
        holder = new ShapeHolder(v);
        animator = ObjectAnimator.ofFloat(holder, "scale", 0, 1).setDuration(1000);
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // On every frame this also pushes the animator's current fraction into the holder's scale.
        holder.setScale(animation.getAnimatedFraction());
    }

    public void start() {
        animator.start();
    }

}
