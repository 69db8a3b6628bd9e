// Stand-in for SlidingMenu (jfeinstein) (not the real library): a frame that holds the menu view and keeps whether it
// is open; the menu is not slid in over the activity (attachToActivity only records the activity).
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    private boolean menuShowing;
    private OnOpenListener openListener;
    private OnOpenListener secondaryOpenListener;
    private OnOpenedListener openedListener;
    private OnCloseListener closeListener;
    private OnClosedListener closedListener;
    private View menu;

    public SlidingMenu(Context context) {
        super(context);
    }

    /**
     * Does nothing, unlike the real SlidingMenu, which moves the activity's content into itself.
     */
    public void attachToActivity(Activity activity, int slideStyle, boolean actionbarOverlay) {
    }

    public void setMenu(int layoutId) {
        removeAllViews();
        menu = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(menu);
        setVisibility(menuShowing ? VISIBLE : GONE);
    }

    public View getMenu() {
        return menu;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    /**
     * Shows at once with no slide, so onOpened follows onOpen directly rather than after an
     * animation.
     */
    public void showMenu() {
        if (menuShowing) return;
        if (openListener != null) openListener.onOpen();
        if (secondaryOpenListener != null) secondaryOpenListener.onOpen();
        menuShowing = true;
        setVisibility(VISIBLE);
        if (openedListener != null) openedListener.onOpened();
    }

    public void showContent() {
        if (!menuShowing) return;
        if (closeListener != null) closeListener.onClose();
        menuShowing = false;
        setVisibility(GONE);
        if (closedListener != null) closedListener.onClosed();
    }

    public void toggle() {
        if (menuShowing) showContent();
        else showMenu();
    }

    public void showMask() { }
    public void hideMask() { }

    public void setOnOpenListener(OnOpenListener l) { openListener = l; }
    public void setSecondaryOnOpenListner(OnOpenListener l) { secondaryOpenListener = l; }
    public void setOnOpenedListener(OnOpenedListener l) { openedListener = l; }
    public void setOnCloseListener(OnCloseListener l) { closeListener = l; }
    public void setOnClosedListener(OnClosedListener l) { closedListener = l; }
    /**
     * Ignored here, while the real SlidingMenu applies the touch mode, offset and fade.
     */
    public void setTouchModeAbove(int mode) { }
    public void setBehindOffsetRes(int resId) { }
    public void setBehindOffset(float offset) { }
    public void setFadeDegree(float degree) { }
    public void setFadeEnabled(boolean enabled) { }

    public interface OnOpenListener { void onOpen(); }
    public interface OnOpenedListener { void onOpened(); }
    public interface OnCloseListener { void onClose(); }
    public interface OnClosedListener { void onClosed(); }
}
