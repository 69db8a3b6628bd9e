// Stand-in for Android-uix (not the real library): the footer part of a BeautyDialog.
package me.shouheng.uix.widget.dialog.footer;

import android.content.Context;
import android.view.View;

import me.shouheng.uix.widget.dialog.BeautyDialog;
import me.shouheng.uix.widget.dialog.content.IDialogContent;
import me.shouheng.uix.widget.dialog.title.IDialogTitle;

public interface IDialogFooter {
    View getView(Context ctx);

    default void setDialog(BeautyDialog dialog) {}

    default void setDialogTitle(IDialogTitle dialogTitle) {}

    default void setDialogContent(IDialogContent dialogContent) {}
}
