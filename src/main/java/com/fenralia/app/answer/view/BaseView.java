/*
 * Contract for a screen that shows toasts and loading indicators and exposes its Context.
 */
package com.fenralia.app.answer.view;

import android.content.Context;

public interface BaseView {
    void showToast(String msg);

    Context getContext();

    void showLoading(String msg);

    void showLoading();

    void hideLoading();
}
