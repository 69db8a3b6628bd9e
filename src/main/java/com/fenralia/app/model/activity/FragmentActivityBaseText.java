/*
 * Provides a lighter AppCompatActivity base with the same D-pad blocking, slide transitions,
 * finish handling, key-listener hook and activity-result fan-out as FragmentActivityBase. It skips
 * the display setup, locale wrapping, login-out observer and permission fan-out. It does not
 * register with EventBus, and its subscriber methods have empty bodies, yet finish still
 * unregisters the activity if it was registered. onCreate only sets the content from
 * getLayoutResID.
 */
package com.fenralia.app.model.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.reslib.R;
import com.fenralia.app.util.infalte.AppByMarkView;
import com.fenralia.app.util.infalte.ImgTxtNewsFontControl;

import java.util.List;

abstract public class FragmentActivityBaseText extends AppCompatActivity {
    public final String TAG = getClass().getName();
    /**
     * Set by startActivity(Intent, boolean); among the startActivityForResult overloads, only the
     * three-argument one resets it to true.
     */
    boolean showStartAnimation = true;
    /**
     * Once finish sets it, dispatchKeyEvent consumes every key.
     */
    boolean isFinish = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses can override setActivityContentView to build the content differently.
        setActivityContentView();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (isFinish) return true;
        // The nine D-pad codes are consumed here and never reach views or onKeyDown.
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
     * The flag is stored so that later startActivityForResult calls use the same choice.
     */
    public void startActivity(Intent intent, boolean showStartAnimation) {
        this.showStartAnimation = showStartAnimation;
        super.startActivity(intent);
        doOverridePendingTransition(showStartAnimation);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // This overload always animates and ignores showStartAnimation.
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
            // Zero resources mean no transition.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        doOverridePendingTransition(showStartAnimation);
        // Resetting means the next start animates by default.
        showStartAnimation = true;
    }

    @Override
    public void finish() {

        // A true "ISPUSH_TAG" extra makes the page report RESULT_OK before it closes.
        if (getIntent().getBooleanExtra("ISPUSH_TAG", false)) {
            setResult(Activity.RESULT_OK);
        }
        isFinish = true;
        View curFocus = getWindow().getDecorView().findFocus();

        if (curFocus != null && curFocus.hasFocus()) {
            curFocus.clearFocus();
        }

        super.finish();
        // The page underneath appears without animation while this one slides out.
        overridePendingTransition(0, getActivityOutResId());

        // Nothing in this class registers the activity, so this only has an effect if something
        // else registered it.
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
        // isBirdLanguageConfig selects the left-sliding animations, otherwise the right ones;
        // getActivityInResId follows the same rule.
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

    /**
     * Forwards the result of a request the activity made to all fragments recursively; a
     * fragment's own request (its code above the low 16 bits) is delivered to it by the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & 0xffff0000) != 0) {
            // For example, 0x00020001 stops here, while 1 goes on to every fragment.
            return;
        }
        FragmentManager fm = getSupportFragmentManager();


        List<Fragment> fragmentList = null;
        try {
            // If listing the fragments throws, the error is printed and no fragment gets the
            // result.
            fragmentList = fm.getFragments();
        }catch (Exception e) {
            e.printStackTrace();
        }

        if (fragmentList == null) {
            return;
        }

        for (Fragment f : fragmentList) {
            if (f != null) {
                // Every attached fragment gets the result, whichever one made the request.
                handleResult(f, requestCode, resultCode, data);
            }
        }
    }

    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (fragment.getActivity() != null) {
            // Keeps only the low 16 bits of the request code; the codes that reach here have no
            // others.
            fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        }

        List<Fragment> list = null;

        try {
            list = fragment.getChildFragmentManager().getFragments();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Children are recursed into only when attached, even if their parent was detached.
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

    private void handlePermissonsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    private void onVideoPause() {

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void updateAppFontSize(ImgTxtNewsFontControl.TYPE activityDestroyEvent) {

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void updateappfacBuyMarkView(AppByMarkView.AppByMarkViewUpdate flag) {

    }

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
        // The listener sees key-down events first; false falls back to the default handling, and
        // true consumes the key.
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
        // This replaces any earlier listener; null restores the default behaviour.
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


    long downTime;
    long appfac_mokey_interval;

}
