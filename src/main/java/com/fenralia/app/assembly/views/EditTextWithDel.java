/*
 * Swaps the end compound drawable after each edit, so a grey square shows at the text's end
 * whenever the field holds text. Releasing a touch over that square clears the text. The hit test
 * follows the layout direction, so in right-to-left layouts the square is looked for on the left.
 */
package com.fenralia.app.assembly.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/** A text field with a clear mark at its end while it holds text; a tap on the mark empties it. */
public class EditTextWithDel extends AppCompatEditText {
    private Drawable clear;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The mark is 16 dp square. Its bounds must be set here because
        // setCompoundDrawablesRelative does not size the drawable.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        clear = new ColorDrawable(0xFFBBBBBB);
        clear.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClear(s.length() > 0);
            }
        });
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawablesRelative();
        // Keeps the start, top and bottom drawables set elsewhere and changes only the end one.
        setCompoundDrawablesRelative(d[0], d[1], show ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Only the release counts. The hit zone is the drawable's width just inside the padding on
        // the end side.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && (rtl ? event.getX() < getPaddingLeft() + end.getBounds().width()
                        : event.getX() > getWidth() - getPaddingRight() - end.getBounds().width())) {
            // Emptying the text runs afterTextChanged, which hides the mark again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
