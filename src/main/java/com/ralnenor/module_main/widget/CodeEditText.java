/*
 * A numeric input for a verification code, capped at six characters. The constructor sets numeric
 * input and a length filter, then adds a text watcher whose afterTextChanged reports every edit to
 * the registered OnCodeFinishListener. It also reports completion whenever the text reaches
 * exactly six characters. Edits made while no listener is set are not reported later.
 */
package com.ralnenor.module_main.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * The verification code field: digits only, at most six; each change is told to the listener, and
 * the sixth digit completes the code.
 */
public class CodeEditText extends AppCompatEditText {
    /**
     * Gets every text change and, separately, each time the code reaches full length; both calls
     * receive this view and the current text.
     */
    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    private static final int COUNT = 6;
    private OnCodeFinishListener listener;

    public CodeEditText(Context context) { this(context, null); }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter caps input at COUNT, so afterTextChanged never sees more than six characters;
        // the completion check fires on each edit that leaves exactly six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) return;
                listener.onTextChange(CodeEditText.this, s.toString());
                // onComplete comes after onTextChange for the same text, so a listener sees the
                // full code in onTextChange first.
                if (s.length() == COUNT) listener.onComplete(CodeEditText.this, s.toString());
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) { this.listener = listener; }

    /** The code typed so far. */
    public String getResult() { return getText() == null ? "" : getText().toString(); }
}
