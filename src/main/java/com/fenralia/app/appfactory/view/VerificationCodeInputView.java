/*
 * Builds four one-character numeric EditTexts in a row. A text watcher and a key listener, both
 * reading the shared boxes array by index, are wired to each box. The watcher moves focus forward
 * after a digit and chooses the listener call from the joined length. The key listener handles
 * delete across boxes. getTextContent joins the boxes in order, so the watcher's check already
 * includes the box just filled.
 */
package com.fenralia.app.appfactory.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The verification code typed one digit a box (four boxes): a digit typed moves on to the next box, delete on an
 * empty box goes back and clears the one before. The listener hears each digit typed (inputComplete), each digit
 * deleted (deleteContent) and the last box filled (inputCompleteAll); getTextContent is the code typed so far.
 */
public class VerificationCodeInputView extends LinearLayout {
    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();

        void inputCompleteAll();
    }

    private static final int BOXES = 4;
    private final EditText[] boxes = new EditText[BOXES];
    private InputCompleteListener listener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The box side is 48dp in pixels and the gap a quarter of it: at density 3 that is 144px
        // boxes with 36px gaps.
        int size = (int) (48 * getResources().getDisplayMetrics().density), gap = size / 4;
        for (int i = 0; i < BOXES; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            GradientDrawable frame = new GradientDrawable();
            // The stroke is a sixth of the gap, at least 1px (6px for a 36px gap), and the corner
            // radius is half the gap (18px).
            frame.setStroke(Math.max(1, gap / 6), Color.parseColor("#999999"));
            frame.setCornerRadius(gap / 2f);
            box.setBackground(frame);
            LayoutParams lp = new LayoutParams(size, size);
            // Only the last box has no right margin, so gaps appear only between boxes.
            lp.rightMargin = i < BOXES - 1 ? gap : 0;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box on delete also fires this watcher; returning on empty keeps
                    // that from moving focus or notifying.
                    if (s.length() == 0) return;
                    // The last box keeps focus after its digit.
                    if (index < BOXES - 1) boxes[index + 1].requestFocus();
                    if (listener == null) return;
                    // Full length means every box holds a digit, so inputCompleteAll replaces
                    // inputComplete for that keystroke; with "1","2","","" the length is 2 and
                    // inputComplete is called.
                    if (getTextContent().length() == BOXES) listener.inputCompleteAll();
                    else listener.inputComplete();
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of delete is handled; every other key goes to the EditText
                    // as usual.
                    if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) return false;
                    // A filled box clears itself, and an empty box clears the one before it,
                    // except the first box, which targets itself. With "1","5" in boxes 0 and 1,
                    // delete in empty box 2 clears box 1 and focuses it.
                    EditText target = boxes[index].length() > 0 || index == 0 ? boxes[index] : boxes[index - 1];
                    // Returning false when there is nothing to clear lets default handling run and
                    // sends no deleteContent.
                    if (target.length() == 0) return false;
                    target.setText("");
                    target.requestFocus();
                    if (listener != null) listener.deleteContent();
                    // Consuming the event stops the EditText from handling the same delete again.
                    return true;
                }
            });
            boxes[i] = box;
            addView(box, lp);
        }
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public String getTextContent() {
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) code.append(box.getText());
        return code.toString();
    }
}
