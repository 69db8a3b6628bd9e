// Stand-in for Android-uix (not the real library): the view a list shows while loading or when empty.
package me.shouheng.uix.widget.rv;

import android.view.View;

public interface IEmptyView {
    View getView();

    void show();

    void hide();

    void showEmpty();

    void showLoading();
}
