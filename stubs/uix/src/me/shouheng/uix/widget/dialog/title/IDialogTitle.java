// Stand-in for Android-uix (not the real library): the title part of a BeautyDialog.
package me.shouheng.uix.widget.dialog.title;

import android.content.Context;
import android.view.View;

import me.shouheng.uix.widget.dialog.BeautyDialog;

public interface IDialogTitle {
    View getView(Context ctx);

    default void setDialog(BeautyDialog dialog) {}
}
