package com.fenralia.app.appfactory.activity.sign;

import com.fenralia.app.model.activity.BaseBackActivity;

/**
 * The base of the sign-in, binding and agreement screens: a screen with the back bar.
 */
public abstract class BaseSignActivity extends BaseBackActivity {
}
