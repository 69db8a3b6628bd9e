/*
 * Base activity that inflates the subclass's layout id into a data binding, wraps it in a
 * FrameLayout root and then calls the subclass's init. onCreate keeps a fixed order: optional
 * greyscale, super.onCreate, inflate and bind, wire the toolbar back button, status bar mode,
 * setContentView, push onto ViewManager, then init, so init can use mBinding and the root. loading
 * lays a translucent overlay with an animated image over the root; it is built on first use and
 * after that only shown or hidden. The static getContext and getActivity give the top activity on
 * the ViewManager stack, with a fallback when it is empty.
 */
package com.app.dahelifang.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.util.LogUtil;
import com.app.dahelifang.util.StatusBarUtil;
import com.app.dahelifang.util.Util;
import com.app.dahelifang.util.ViewManager;
import com.renvivel.dahelifang.R;

public abstract class BaseActivity<VB extends ViewDataBinding> extends AppCompatActivity {
    public VB mBinding;
    protected FrameLayout rootView;
    public volatile boolean isShow = true;
    private FrameLayout loadImageView;
    private boolean isHaveToolBar = false;
    public static Context externalContext;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // When the isGreyMode flag in the appTheme preferences is set, a zero-saturation color
        // filter on a hardware layer of the decor view draws the whole window in grey.
        boolean isGreyMode = getSharedPreferences("appTheme", Context.MODE_PRIVATE).getBoolean("isGreyMode", false);
        if(isGreyMode)
        {
            Paint paint = new Paint();
            ColorMatrix grayColorMatrix  = new ColorMatrix();
            grayColorMatrix .setSaturation(0.0f);
            ColorMatrixColorFilter colorMatrixColorFilter  = new ColorMatrixColorFilter(grayColorMatrix);
            paint.setColorFilter(colorMatrixColorFilter);
            Window window = getWindow();
            window.getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        super.onCreate(savedInstanceState);

        // The extra FrameLayout root lets loading add its overlay above the inflated layout.
        rootView = new FrameLayout(this);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View view = layoutInflater.inflate(getLayoutId(), null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.addView(view);
        rootView.requestLayout();
        mBinding = DataBindingUtil.bind(view);

        // A toolbar is detected only by finding a view with id public_tool_bar_back; the flag
        // later moves the loading overlay down below it.
        View back = rootView.findViewById(R.id.public_tool_bar_back);
        isHaveToolBar = back != null;
        if (isHaveToolBar) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setStateLightMode();
        setContentView(rootView);

        // Pushed here and taken off in onDestroy, so ViewManager.getNowActivity follows the top
        // activity.
        ViewManager.push(BaseActivity.this);

        init();
    }

    protected void setStateLightMode() {
        StatusBarUtil.setLightMode(this);
    }

    public static Context getContext() {
        Context activity = ViewManager.getNowActivity();
        // With no activity on the stack, externalContext is returned, which is null unless someone
        // set it.
        if (activity == null) {
            activity = externalContext;
        }
        return activity;
    }


    public static AppCompatActivity getActivity() {
        AppCompatActivity activity = ViewManager.getNowActivity();
        if (activity == null)
        {
            // When the stack is empty, the route's home activity is returned instead.
            activity = AppFacRoute.getHomeActivity();
        }
        return activity;
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //虽然这个item这个我们可以自定义，但是这个返回按钮的id却只能为home
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled, not only home.
        return true;
    }

    /**
     * Calling with false before any call with true does nothing, since the overlay doesn't exist
     * yet.
     */
    public void loading(boolean isOpen) {
        if (isOpen) {
            if (loadImageView == null) {
                loadImageView = new FrameLayout(BaseActivity.this);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                loadImageView.setLayoutParams(layoutParams);
                loadImageView.setBackgroundColor(Color.parseColor("#1BEEEEEE"));
                if (isHaveToolBar) {
                    // The margin is set on the params object the overlay already holds, so it
                    // still applies at the next layout.
                    layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen50);
                }
                ImageView imageView = new ImageView(BaseActivity.this);
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                layoutParams1.width = getResources().getDimensionPixelSize(R.dimen.dimen28);
                layoutParams1.height = getResources().getDimensionPixelSize(R.dimen.dimen28);
                imageView.setLayoutParams(layoutParams1);
                loadImageView.addView(imageView);
                rootView.addView(loadImageView);
                loadImageView.requestLayout();
                loadImageView.requestLayout();
                Util.loadImage(R.drawable.loading_gif, BaseActivity.this, imageView);

                // The click listener makes the overlay take taps, so views under it don't get them
                // while loading is shown.
                loadImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.v("loading", "loading show");
                    }
                });
            } else {
                loadImageView.setVisibility(View.VISIBLE);
            }
        } else {
            if (loadImageView != null) {
                loadImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Popping is wrapped so an exception from ViewManager is logged and doesn't break
            // onDestroy.
            ViewManager.pop(this);
        } catch (Exception e) {
            Util.printException(e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isShow = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed, so finishAfterTransition also runs.
        ActivityCompat.finishAfterTransition(this);
    }
}
