/*
 * Base for view models holding a model of type T; every click on a view using it is forwarded to
 * the subclass's mClick.
 */
package com.app.dahelifang.viewmodel;

import android.view.View;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel<T> extends ViewModel implements View.OnClickListener{
    protected T model;

    public BaseViewModel(T t) {
        this.model = t;
    }

    @Override
    public void onClick(View v) {
      mClick(v);
    }
    abstract void mClick(View v);
}
