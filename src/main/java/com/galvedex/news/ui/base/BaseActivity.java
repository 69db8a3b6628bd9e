/*
 * Base activity that reaches the application-wide manager and login state through the application
 * object. It re-runs the night-mode check on every resume, so a mode changed elsewhere takes
 * effect when the user returns.
 */
package com.galvedex.news.ui.base;

import android.app.Activity;
import android.os.Bundle;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.DaheManager;
import com.galvedex.news.model.LoginBean;

public class BaseActivity extends Activity {

    protected BaseActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets subclasses refer to the activity from inside their inner classes.
        mActivity = this;
    }

    public DaheManager getDaheManager() {
        return ((DaHeApplication) getApplication()).getDaheManager();
    }

    /**
     * The login bean lives on the application, so every activity reads and writes the same one.
     */
    public LoginBean getmLoginBean() {
        return ((DaHeApplication) getApplication()).getmLoginBean();
    }

    public void setmLoginBean(LoginBean mLoginBean) {
        ((DaHeApplication) getApplication()).setmLoginBean(mLoginBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DaHeApplication.getInstance().checkNightMode(this);
    }

}
