/*
 * User-center home screen built on BaseEditUserInfoActivity, with its layout holding the
 * user-center fragment. onCreate clears the title and hides the title bar. It enables title
 * scrolling on the fragment when that fragment is a NewUserCenterHomeFragment. It switches the
 * status bar to light mode when the bar text color is not the default.
 */
package com.fenralia.app.appfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.priromex.R;

import com.fenralia.app.appfactory.activity.sign.BaseEditUserInfoActivity;
import com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity;
import com.fenralia.app.appfactory.fragment.home.NewUserCenterHomeFragment;
import com.fenralia.app.jaeger.library.StatusBarUtil;

public class UserCeneterHomeActivity extends BaseEditUserInfoActivity {

    /**
     * Starts LoginBySMSActivity rather than this class, using the given context.
     */
    public static void startUserActivity(Context context) {
        Intent intent;
        intent = new Intent(context, LoginBySMSActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        mTitileBar.setVisibility(View.GONE);
        // If no fragment has this id, the lookup gives null, instanceof is false, and the cast
        // below is skipped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.userCenterFragment);
        if (fragment instanceof NewUserCenterHomeFragment) {
            Log.d(TAG, "fragment instanceof NewUserCenterHomeFragment is true");
            ((NewUserCenterHomeFragment) fragment).titleCanScroll(true);
        }

        if (!getBarTextColorIsDefault()) {
            StatusBarUtil.setLightMode(this);
        }

    }

    /**
     * 用户中心title  沉浸式处理
     *
     * @return false
     */
    @Override
    protected boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.aappfactory_activity_usercenter;
    }


}
