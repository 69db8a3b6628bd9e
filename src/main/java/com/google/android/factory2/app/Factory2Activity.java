package com.google.android.factory2.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import com.google.android.factory2.view.layoutInflate.InflateFactory2;

/**
 * A screen whose layouts are inflated through the factory it names (getFactory2Impl), installed
 * before the screen's views are made.
 */
public abstract class Factory2Activity extends AppCompatActivity {
    private InflateFactory2 factory2;

    protected abstract InflateFactory2 getFactory2Impl();

    public InflateFactory2 getFactory2() {
        return factory2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        factory2 = getFactory2Impl();
        if (factory2 != null && getLayoutInflater().getFactory2() == null)
            LayoutInflaterCompat.setFactory2(getLayoutInflater(), factory2);
        super.onCreate(savedInstanceState);
    }
}
