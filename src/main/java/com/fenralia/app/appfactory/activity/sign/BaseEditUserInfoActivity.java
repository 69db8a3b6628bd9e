package com.fenralia.app.appfactory.activity.sign;

import com.fenralia.app.model.activity.BaseBackActivity;

/** The base of the screens that show or edit the signed-in user (the user centre): a titled screen with a back button. */
public abstract class BaseEditUserInfoActivity extends BaseBackActivity {
}
