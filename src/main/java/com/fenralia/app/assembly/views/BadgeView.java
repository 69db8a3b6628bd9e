package com.fenralia.app.assembly.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** An icon of the article's bottom bar with a count (comments, likes) in a badge at its top end. */
public class BadgeView extends FrameLayout {
    protected final ImageView badgeImageView;
    protected final TextView badgeTextView;
    /** Whether the icon is replaced by the new-style one (the caller draws its own when false). */
    public boolean needNewIcon = true;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgeImageView = new ImageView(context);
        addView(badgeImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        badgeTextView = new TextView(context);
        badgeTextView.setTextSize(10);
        badgeTextView.setTextColor(Color.WHITE);
        setBadgeTextBgColor(Color.RED);
        badgeTextView.setVisibility(GONE);
        addView(badgeTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public ImageView getBadgeImageView() {
        return badgeImageView;
    }

    public TextView getBadgeTextView() {
        return badgeTextView;
    }

    public void setBadgeText(String text) {
        badgeTextView.setText(text);
    }

    public void showBadgeText(boolean show) {
        badgeTextView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setBadgeTextBgColor(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(20 * getResources().getDisplayMetrics().density);
        badgeTextView.setBackground(bg);
    }

    /** The badge's round background of the given colour with corners of radius px. */
    public void setBadgeTextBgColor(int radius, int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(radius);
        badgeTextView.setBackground(bg);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        badgeImageView.setSelected(selected);
    }
}
