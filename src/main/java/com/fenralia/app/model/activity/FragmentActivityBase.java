/*
 * Provides the shared base for the app's activities on top of Factory2Activity. Before and during
 * onCreate it applies an optional greyscale filter, display metrics, forced day mode, a screenshot
 * block and a locale-wrapped context, then sets the content from getLayoutResID. Every start,
 * finish and back press gets a slide transition. D-pad keys are swallowed, and a registered
 * OnKeyListener sees key-down events first. Activity and permission results are passed down
 * through every fragment tree. The activity registers with EventBus in onStart and unregisters in
 * finish or onDestroy; font-size and buy-mark events refresh views made by its
 * InflateFactory2Impl.
 */
package com.fenralia.app.model.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.factory2.app.Factory2Activity;
import com.google.android.factory2.view.layoutInflate.InflateFactory2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fenralia.app.assembly.util.AndroidDisplayScaleUtils;
import com.fenralia.app.assembly.util.ContextWrapperX;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.model.eventbus.event.LoginEvent;
import com.fenralia.app.reslib.R;
import com.fenralia.app.util.infalte.AppByMarkView;
import com.fenralia.app.util.infalte.ImgTxtNewsFontControl;
import com.fenralia.app.util.infalte.InflateFactory2Impl;
import com.fenralia.app.utils.ViewUtils;

import java.util.List;

abstract public class FragmentActivityBase extends Factory2Activity {
    /**
     * Loaded from R.integer.appfac_mokey_interval in onCreate, after super.onCreate.
     */
    long appfac_mokey_interval;
    long downTime;
    public final String TAG = getClass().getName();

    /**
     * Set by startActivity(Intent, boolean) and read by both startActivityForResult overloads; of
     * those, only the three-argument one resets it to true.
     */
    boolean showStartAnimation = true;
    /**
     * Set in finish; from then on dispatchKeyEvent consumes every key.
     */
    boolean isFinish = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            SharedPreferences sp = getSharedPreferences("appTheme", Context.MODE_PRIVATE);
            // A saturation of 0 turns every color grey, and putting the filter on the decor view's
            // hardware layer applies it to the whole window.
            boolean isGrey = sp.getBoolean("isGreyMode", false);
            if (isGrey) {
                Paint paint = new Paint();
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0f);

                paint.setColorFilter(new ColorMatrixColorFilter(cm));
                getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
            // This copies the default display's metrics into the resources' metrics before
            // super.onCreate. Any failure here is printed and creation continues.
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
            wm.getDefaultDisplay().getMetrics(dm);
            getResources().getDisplayMetrics().setTo(dm);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);

        // setDefaultNightMode is process-wide, so each activity of this type forces day mode for
        // the whole app.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        appfac_mokey_interval = getResources().getInteger(R.integer.appfac_mokey_interval);

        // When the resource string is "0", FLAG_SECURE blocks screenshots and screen recording of
        // this window.
        if ("0".equals(getResources().getString(R.string.can_screen_shot))) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // FragmentActivityCustomSystemBar overrides this to do nothing and builds its own content
        // tree after super.onCreate.
        setActivityContentView();
        // The observer is bound to this activity's lifecycle, so any LoginOut event closes the
        // page only while the activity is alive.
        if (whenOfflineFinishPage()) LiveEventBus.get(LoginEvent.LoginOut, LoginEvent.class)
                .observe(this, new Observer<LoginEvent>() {
                    @Override
                    public void onChanged(LoginEvent loginEvent) {
                        finish();
                    }
                });

        // FragmentActivityCustomSystemBar later replaces this with "DecorView".
        getWindow().getDecorView().setContentDescription(getClass().getSimpleName());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (isFinish) return true;
        // All nine D-pad codes, CENTER included, are consumed here, so they never reach views or
        // onKeyDown; other keys pass through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP_LEFT ||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN_LEFT ||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP_RIGHT ||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN_RIGHT ||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN ||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT ||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {

            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onStart() {
        // A ClassCastException from super.onStart is printed and swallowed so that EventBus
        // registration below still happens.
        try {
            super.onStart();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        // onStart runs each time the page becomes visible, and EventBus throws if the same
        // subscriber registers twice; hence the check.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
    }

    abstract public int getLayoutResID();

    protected boolean whenOfflineFinishPage() {
        return false;
    }

    protected void setActivityContentView() {
        setContentView(getLayoutResID());
    }

    /**
     * The flag is stored so the startActivityForResult overrides use the same choice.
     */
    public void startActivity(Intent intent, boolean showStartAnimation) {
        this.showStartAnimation = showStartAnimation;
        super.startActivity(intent);
        doOverridePendingTransition(showStartAnimation);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // This overload always slides and ignores showStartAnimation.
        overridePendingTransition(getActivityInResId(), getActivityOutResId());
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        doOverridePendingTransition(showStartAnimation);
    }

    private void doOverridePendingTransition(boolean showStartAnimation) {
        if (showStartAnimation)
            overridePendingTransition(getActivityInResId(), getActivityOutResId());
        else {
            // Passing 0 for both resources means the switch has no animation.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        doOverridePendingTransition(showStartAnimation);
        // Resetting makes the next start animate again after a startActivity(intent, false).
        showStartAnimation = true;
    }

    @Override
    public void finish() {

        // A true "ISPUSH_TAG" extra makes the page report RESULT_OK to its caller before it
        // closes.
        if (getIntent().getBooleanExtra("ISPUSH_TAG", false)) {
            setResult(Activity.RESULT_OK);
        }
        isFinish = true;
        View curFocus = getWindow().getDecorView().findFocus();

        if (curFocus != null && curFocus.hasFocus()) {
            curFocus.clearFocus();
        }

        super.finish();
        // Enter resource 0 shows the page underneath without animation while this page slides out.
        overridePendingTransition(0, getActivityOutResId());

        // The unregister happens here as well as in onDestroy, so events stop as soon as the page
        // begins closing.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, getActivityOutResId());
    }

    protected int getActivityOutResId() {
        // isBirdLanguageConfig picks the left-sliding exit animation, otherwise right;
        // getActivityInResId mirrors the choice.
        if (Utility.isBirdLanguageConfig(this)) {
            return R.anim.base_slide_left_out;
        } else {
            return R.anim.base_slide_right_out;
        }

    }

    protected int getActivityInResId() {
        if (Utility.isBirdLanguageConfig(this)) {
            return R.anim.base_slide_left_in;
        } else {
            return R.anim.base_slide_right_in;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Passes the results of requests the activity made to every fragment, including nested
        // ones; a fragment's own request (its code above the low 16 bits) is delivered to it by the
        // superclass.
        if ((requestCode & 0xffff0000) != 0) {
            // For example, 0x00010003 has high bits set and stops here, while 3 goes on to the
            // fragments.
            return;
        }
        FragmentManager fm = getSupportFragmentManager();


        List<Fragment> fragmentList = null;
        try {
            // If getFragments throws, the error is printed and the result is treated as having no
            // fragments.
            fragmentList = fm.getFragments();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (fragmentList == null) {
            return;
        }

        for (Fragment f : fragmentList) {
            if (f != null) {
                // Every fragment gets the result, not only the one that made the request, so
                // fragments must check requestCode themselves.
                handleResult(f, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Masks to the low 16 bits; the codes that reach here have no others.
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (fragment.getActivity() != null) {
            fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        }

        // The recursion into children runs even when this fragment is detached; each child is
        // visited only if it is attached.
        List<Fragment> list = null;

        try {
            list = fragment.getChildFragmentManager().getFragments();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (list != null) {
            for (Fragment f : list) {

                if (f != null) {
                    if (f.getActivity() != null) {
                        handleResult(f, requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {

        super.onPause();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragmentList = null;
        try {
            fragmentList = fm.getFragments();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (fragmentList == null) {
            return;
        }

        for (Fragment f : fragmentList) {
            if (f != null) {
                handlePermissonsResult(f, requestCode, permissions, grantResults);
            }
        }
    }


    private void handlePermissonsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {

        // Unlike handleResult, top-level fragments get the callback without the getActivity check;
        // only nested children are filtered.
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);

        List<Fragment> list = null;
        try {
            // Failures while listing children are ignored without logging and leave the list null.
            list = fragment.getChildFragmentManager().getFragments();
        } catch (Exception e) {
        }

        if (list != null) {
            for (Fragment f : list) {

                if (f != null) {
                    if (f.getActivity() != null) {
                        handlePermissonsResult(f, requestCode, permissions, grantResults);
                    }
                }
            }
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {

        // current_language must have the form "language_country"; for example "en_US" splits into
        // "en" and "US" for ContextWrapperX.wrap.
        String language = newBase.getResources().getString(R.string.current_language);

        super.attachBaseContext(ContextWrapperX.wrap(newBase, language.split("_")[0], language.split("_")[1], true));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // finish may already have unregistered, so the check avoids a second unregister.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void updateAppFontSize(ImgTxtNewsFontControl.TYPE activityDestroyEvent) {
        // Asks the inflate factory to update its views so new font sizes show.
        if (getFactory2() != null) getFactory2().updateView();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void updateappfacBuyMarkView(AppByMarkView.AppByMarkViewUpdate flag) {
        // The event carries a context; only the activity that hosts it changes its buy marks, and
        // the others ignore the event.
        if (ViewUtils.searchTintContextHostActivity(flag.context) == this) {
            if (getFactory2() != null && getFactory2() instanceof InflateFactory2Impl) {
                ((InflateFactory2Impl) getFactory2()).updateappfacBuyMark(flag.enable);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    private void onVideoPause() {

    }

    @Override
    protected InflateFactory2 getFactory2Impl () {
        // Factory2Activity uses this factory for inflation; updateappfacBuyMarkView casts it back
        // to InflateFactory2Impl.
        return new InflateFactory2Impl(this);
    }

    /**
     * Set together with the key listener through setOnKeyCodeListener; this class does not read
     * it.
     */
    public boolean isHigh = false;

    /**
     * Handle key down events.
     *
     * @param keyCode the keycode for button that was pressed
     * @param event   the event
     * @return whether we handled it
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The listener sees each key-down first; returning true consumes the key, and false lets
        // the default handling run.
        if (mKeyListener != null) {
            if (!mKeyListener.onKey(keyCode, event)) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The listener for key down events witch child class can implements it
     */

    private OnKeyListener mKeyListener;

    /**
     * Set a key listener to receive any key events before they are
     * processed by controller
     *
     * @param listener the listener
     */
    public void setOnKeyCodeListener(OnKeyListener listener, boolean isH) {
        // This replaces any earlier listener; passing null restores plain onKeyDown behaviour.
        mKeyListener = listener;
        isHigh = isH;
    }

    /**
     * An auxiliary method for <code>onKeyDown</code>.
     *
     */
    public interface OnKeyListener {

        /**
         * OnKey
         *
         * @param keyCode key code of action
         * @return boolean
         */
        boolean onKey(int keyCode, KeyEvent event);
    }

    @Override
    public void onLowMemory() {
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        // commit writes the value synchronously on the calling thread.
        sp.edit().putBoolean("user",true).commit();

        super.onLowMemory();
    }

    @Override
    public Resources getResources() {
        // Every resource lookup, including those inside onCreate and attachBaseContext's callers,
        // goes through disabledDisplayDpiChange.
        return AndroidDisplayScaleUtils.disabledDisplayDpiChange(super.getResources());
    }
}
