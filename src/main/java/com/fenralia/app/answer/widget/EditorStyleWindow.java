/*
 * Popup toolbar with six text-style buttons (bold, italic, title, quote, numbered list, bullet
 * list) that passes each tap to an EditorStyleClickListener. The constructor inflates the layout,
 * wires each button to its listener method in initView, and then configures the popup in
 * initPopWindow. showUp places the popup just above a target view.
 */
package com.fenralia.app.answer.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.android.answer.R;

public class EditorStyleWindow extends PopupWindow {
    protected Context mContext;
    protected View contentView;
    private EditorStyleClickListener listener;

    private ImageView boldImg, italicImg, titleImg, quoteImg, listNumberImg, listPointImg;

    public EditorStyleWindow(Context context, EditorStyleClickListener listener) {
        mContext = context;
        // Inflated with a null parent, so the width and height set on the popup in initPopWindow
        // decide its size.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_editor_style, null);
        this.listener = listener;
        initView();
        initPopWindow();
    }

    private void initView() {
        boldImg = contentView.findViewById(R.id.img_bold);
        italicImg = contentView.findViewById(R.id.img_italic);
        titleImg = contentView.findViewById(R.id.img_title);
        quoteImg = contentView.findViewById(R.id.img_quote);
        listNumberImg = contentView.findViewById(R.id.img_list_number);
        listPointImg = contentView.findViewById(R.id.img_list_point);

        // Each handler checks the listener for null, so if a null listener is passed in, taps do
        // nothing.
        boldImg.setOnClickListener(view -> {
            if (listener != null) listener.onBoldClick();
        });
        italicImg.setOnClickListener(view -> {
            if (listener != null) listener.onItalicClick();
        });
        titleImg.setOnClickListener(view -> {
            if (listener != null) listener.onTileClick();
        });
        quoteImg.setOnClickListener(view -> {
            if (listener != null) listener.onQuoteClick();
        });
        listNumberImg.setOnClickListener(view -> {
            if (listener != null) listener.onListNumberClick();
        });
        listPointImg.setOnClickListener(view -> {
            if (listener != null) listener.onListPointClick();
        });
    }

    private void initPopWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and touchable outside, with a background drawable set, lets a tap
        // outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffff));
    }

    public void showUp(View target) {
        // Measure specs of 0 mean UNSPECIFIED, so this yields the target's natural height rather
        // than its laid-out height.
        target.measure(0, 0);
        int miniHeight = target.getMeasuredHeight();
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        int gapHeitgt = 15;
        // With NO_GRAVITY the offsets are screen pixels from the top-left. The popup's y is the
        // target's top minus its height minus 15, e.g. top 800 and height 100 give y = 685.
        showAtLocation(target, Gravity.NO_GRAVITY, 0, location[1] - miniHeight - gapHeitgt);
    }

    /**
     * One callback per button, each called when that button is tapped.
     */
    public interface EditorStyleClickListener {
        void onBoldClick();

        void onItalicClick();

        void onTileClick();

        void onQuoteClick();

        void onListNumberClick();

        void onListPointClick();
    }


}
