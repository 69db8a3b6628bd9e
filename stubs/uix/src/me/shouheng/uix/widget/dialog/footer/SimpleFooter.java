// Stand-in for Android-uix (not the real library): a dialog footer of one (style 1: middle) or two (style 2: left, right) or three (style 3) buttons, telling its listener which was tapped.
package me.shouheng.uix.widget.dialog.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.shouheng.uix.common.anno.BottomButtonPosition;
import me.shouheng.uix.common.bean.TextStyleBean;
import me.shouheng.uix.widget.dialog.BeautyDialog;
import me.shouheng.uix.widget.dialog.content.IDialogContent;
import me.shouheng.uix.widget.dialog.title.IDialogTitle;

public class SimpleFooter implements IDialogFooter {
    public interface OnClickListener {
        void onClick(BeautyDialog dialog, int buttonPos, IDialogTitle dialogTitle, IDialogContent dialogContent);
    }

    private int bottomStyle = 2;
    private String leftText = "", middleText = "", rightText = "";
    private int dividerColor = Color.LTGRAY;
    private TextStyleBean leftStyle, middleStyle, rightStyle;
    private OnClickListener listener;
    private BeautyDialog dialog;
    private IDialogTitle title;
    private IDialogContent content;

    @Override public void setDialog(BeautyDialog dialog) { this.dialog = dialog; }
    @Override public void setDialogTitle(IDialogTitle dialogTitle) { this.title = dialogTitle; }
    @Override public void setDialogContent(IDialogContent dialogContent) { this.content = dialogContent; }

    @Override
    public View getView(Context ctx) {
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        if (bottomStyle != 1) addButton(row, leftText, leftStyle, BottomButtonPosition.LEFT);
        if (bottomStyle != 2) addButton(row, middleText, middleStyle, BottomButtonPosition.MIDDLE);
        if (bottomStyle != 1) addButton(row, rightText, rightStyle, BottomButtonPosition.RIGHT);
        return row;
    }

    private void addButton(LinearLayout row, String text, TextStyleBean style, int position) {
        Context ctx = row.getContext();
        if (row.getChildCount() > 0) {
            View divider = new View(ctx);
            divider.setBackgroundColor(dividerColor);
            row.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        TextView button = new TextView(ctx);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(style != null && style.getTextColor() != 0 ? style.getTextColor() : Color.DKGRAY);
        button.setTextSize(style != null && style.getTextSize() > 0 ? style.getTextSize() : 15);
        int padding = (int) (12 * ctx.getResources().getDisplayMetrics().density);
        button.setPadding(0, padding, 0, padding);
        button.setOnClickListener(v -> {
            if (listener != null) listener.onClick(dialog, position, title, content);
        });
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public static class Builder {
        private final SimpleFooter footer = new SimpleFooter();

        public Builder setBottomStyle(int style) { footer.bottomStyle = style; return this; }
        public Builder setLeftText(String text) { footer.leftText = text; return this; }
        public Builder setMiddleText(String text) { footer.middleText = text; return this; }
        public Builder setRightText(String text) { footer.rightText = text; return this; }
        public Builder setDividerColor(int color) { footer.dividerColor = color; return this; }
        public Builder setLeftTextStyle(TextStyleBean style) { footer.leftStyle = style; return this; }
        public Builder setMiddleTextStyle(TextStyleBean style) { footer.middleStyle = style; return this; }
        public Builder setRightTextStyle(TextStyleBean style) { footer.rightStyle = style; return this; }
        public Builder setOnClickListener(OnClickListener listener) { footer.listener = listener; return this; }
        public SimpleFooter build() { return footer; }
    }
}
