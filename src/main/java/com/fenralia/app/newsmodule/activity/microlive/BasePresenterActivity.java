package com.fenralia.app.newsmodule.activity.microlive;

import android.os.Bundle;

import com.fenralia.app.newsmodule.activity.StyleSetActivity;

/** An article page with a presenter made by createPresenter() before the page is built. */
public abstract class BasePresenterActivity<P> extends StyleSetActivity {
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    abstract P createPresenter();

    public void initView() {
    }
}
