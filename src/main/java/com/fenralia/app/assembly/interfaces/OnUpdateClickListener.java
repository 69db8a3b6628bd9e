package com.fenralia.app.assembly.interfaces;

/**
 * The choice on the update dialog.
 */
public interface OnUpdateClickListener {
    void onCancel();

    void onMakeSure();
}
