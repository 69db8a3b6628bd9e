// Stand-in for Android-uix (not the real library): a dialog of a title, a content and a footer, built by its Builder; the global colours of its dialogs.
package me.shouheng.uix.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import me.shouheng.uix.widget.dialog.content.IDialogContent;
import me.shouheng.uix.widget.dialog.footer.IDialogFooter;
import me.shouheng.uix.widget.dialog.title.IDialogTitle;

public class BeautyDialog extends DialogFragment {
    private IDialogTitle title;
    private IDialogContent content;
    private IDialogFooter footer;
    private int position; // 0 centre, 1 bottom, 2 top
    private int margin = -1;
    private Drawable background;
    private float cornerRadius;
    private int fixedHeight;
    private boolean outCancelable = true;
    private boolean backCancelable = true;

    public IDialogTitle getDialogTitle() { return title; }
    public IDialogContent getDialogContent() { return content; }
    public IDialogFooter getDialogFooter() { return footer; }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (background == null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(GlobalConfig.getLightBGColor());
            drawable.setCornerRadius(cornerRadius);
            background = drawable;
        }
        root.setBackground(background);
        if (title != null) {
            title.setDialog(this);
            root.addView(title.getView(requireContext()));
        }
        if (content != null) {
            content.setDialog(this);
            content.setDialogTitle(title);
            content.setDialogFooter(footer);
            View view = content.getView(requireContext());
            root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    fixedHeight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, fixedHeight > 0 ? 1 : 0));
        }
        if (footer != null) {
            footer.setDialog(this);
            footer.setDialogTitle(title);
            footer.setDialogContent(content);
            root.addView(footer.getView(requireContext()));
        }
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outCancelable);
        setCancelable(backCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(position == 1 ? Gravity.BOTTOM : position == 2 ? Gravity.TOP : Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = fixedHeight > 0 ? fixedHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (margin >= 0) {
                params.horizontalMargin = 0;
                window.getDecorView().setPadding(margin, margin, margin, margin);
            }
            window.setAttributes(params);
        }
        return dialog;
    }

    public static class Builder {
        private final BeautyDialog dialog = new BeautyDialog();

        public Builder setDialogTitle(IDialogTitle title) { dialog.title = title; return this; }
        public Builder setDialogContent(IDialogContent content) { dialog.content = content; return this; }
        public Builder setDialogBottom(IDialogFooter footer) { dialog.footer = footer; return this; }
        public Builder setDialogPosition(int position) { dialog.position = position; return this; }
        public Builder setDialogMargin(int margin) { dialog.margin = margin; return this; }
        public Builder setDialogBackground(Drawable background) { dialog.background = background; return this; }
        public Builder setDialogCornerRadius(float radius) { dialog.cornerRadius = radius; return this; }
        public Builder setFixedHeight(int height) { dialog.fixedHeight = height; return this; }
        public Builder setOutCancelable(boolean cancelable) { dialog.outCancelable = cancelable; return this; }
        public Builder setBackCancelable(boolean cancelable) { dialog.backCancelable = cancelable; return this; }
        public BeautyDialog build() { return dialog; }
    }

    public static class GlobalConfig {
        private static int lightBGColor = 0xFFFFFFFF;

        public static void setLightBGColor(int color) {
            lightBGColor = color;
        }

        public static int getLightBGColor() {
            return lightBGColor;
        }
    }
}
