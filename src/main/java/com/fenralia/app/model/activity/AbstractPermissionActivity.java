package com.fenralia.app.model.activity;


/**
 * A themed screen that settles its permissions first: the permissions it must have and those it would
 * like; allPermissionAllowed is called once everything it asked for is granted. (Its screens keep their
 * own initView, so it is not an IPersmissonsAction, whose initView is the splash's public step.)
 */
public abstract class AbstractPermissionActivity extends FragmentActivity4ChangeTheme {

    public abstract void allPermissionAllowed();

    public abstract String[] getMustPermissons();

    public abstract String[] getNormalPermissons();

    public abstract void someOnePermissionDenied();
}
