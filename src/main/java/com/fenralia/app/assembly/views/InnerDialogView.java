/*
 * Builds an in-page dialog from plain views: a translucent full-size backdrop around a white box
 * with a title, a text and a row of cancel and OK buttons. attachView adds it over a parent only
 * if it has none yet, and dismiss removes it from whatever parent holds it, so it can be shown
 * again later. Button taps go to dialogListener if one is set; neither button removes the view
 * itself.
 */
package com.fenralia.app.assembly.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog drawn inside a page (over the view it is attached to): a title, a text, an OK and a cancel button. */
public class InnerDialogView extends FrameLayout {
    public interface InnerDialogListener {
        void innerDialogOkAction();

        void innerDialogCancelAction();
    }

    public InnerDialogListener dialogListener;
    private final TextView title;
    private final TextView content;
    private final Button okay;
    private final Button cancel;

    public InnerDialogView(Context context) {
        super(context);
        // The half-transparent black dims the page. Being clickable lets the backdrop take
        // touches, so the views under it get none.
        setBackgroundColor(0x88000000);
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        title = new TextView(context);
        content = new TextView(context);
        okay = new Button(context);
        cancel = new Button(context);
        box.addView(title);
        box.addView(content);
        LinearLayout buttons = new LinearLayout(context);
        // Cancel is added before OK, so it sits at the start of the row.
        buttons.addView(cancel);
        buttons.addView(okay);
        box.addView(buttons);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        okay.setOnClickListener(v -> {
            if (dialogListener != null) dialogListener.innerDialogOkAction();
        });
        cancel.setOnClickListener(v -> {
            if (dialogListener != null) dialogListener.innerDialogCancelAction();
        });
    }

    public void attachView(ViewGroup parent) {
        // A second call while attached does nothing, so the view is never added twice.
        if (parent != null && getParent() == null) parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setDialogContent(int resId) {
        content.setText(resId);
    }

    public void setOkayLabel(int resId) {
        okay.setText(resId);
    }

    public void setCancelLabel(int resId) {
        cancel.setText(resId);
    }

    public void dismiss() {
        // Does nothing when the view is not attached.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
