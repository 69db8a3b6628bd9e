/*
 * Base for data-bound fragments: each subclass gives its layout id and fills its views in init,
 * which onCreateView calls right after inflating the layout and binding it into mBinding. The most
 * recently created instance is kept in a static field read through getFragment, and toTop runs a
 * callback set with setOnTop.
 */
package com.app.dahelifang.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.app.dahelifang.util.CodeSnippet;

public abstract class BaseFragment<VB extends ViewDataBinding> extends Fragment {
    protected Bundle savedInstanceState;
    public VB mBinding;
    /**
     * Shared by every subclass and overwritten by each successful onCreateView, so it points at
     * the last fragment created.
     */
    private static BaseFragment fragment;
    private CodeSnippet onTop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        View contentView = null;
        try {
            contentView = inflater.inflate(getLayoutId(), container, false);
            mBinding = DataBindingUtil.bind(contentView);
            fragment = this;
        } catch (Exception e) {
        }
        init();
        return contentView;
    }

    public void setOnTop(CodeSnippet onTop) {
        this.onTop = onTop;
    }

    public static BaseFragment getFragment() {
        return fragment;
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void toTop() {
        if (onTop != null) {
            onTop.code(null);
        }
    }
}
