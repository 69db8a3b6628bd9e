// Stand-in for Android-uix (not the real library): the content part of a BeautyDialog.
package me.shouheng.uix.widget.dialog.content;

import android.content.Context;
import android.view.View;

import me.shouheng.uix.widget.dialog.BeautyDialog;
import me.shouheng.uix.widget.dialog.footer.IDialogFooter;
import me.shouheng.uix.widget.dialog.title.IDialogTitle;

public interface IDialogContent {
    View getView(Context ctx);

    default void setDialog(BeautyDialog dialog) {}

    default void setDialogTitle(IDialogTitle dialogTitle) {}

    default void setDialogFooter(IDialogFooter dialogFooter) {}
}
