package cn.priromex.tool;

import android.content.Context;

import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.Basis;

/**
 * The check for a newer version: the server config (basis) tells it, and TabActivity's forced-update dialog
 * shows it when it is a must; an optional update is only noted.
 */
public class UpdateManager {

    private final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    /** True where the server config names a newer version than this one. */
    public boolean checkUpdate() {
        Basis basis = MainApplication.getInstance().getLocalBasis();
        return basis != null && basis.getUpdateUrl() != null && basis.getNeedUpdate() != 0;
    }
}
