package com.fenralia.app.model.activity;

import com.fenralia.app.model.interfaces.IPersmissonsAction;

/**
 * A themed screen that settles its permissions first (IPersmissonsAction): allPermissionAllowed is
 * called once everything it asked for is granted.
 */
public abstract class AbstractPermissionActivity extends FragmentActivity4ChangeTheme implements IPersmissonsAction {

    public abstract void allPermissionAllowed();

    @Override
    public void afterCreateView() {
    }

    @Override
    public void initView() {
    }
}
