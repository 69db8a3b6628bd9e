/* Stand-in for the Pgyer SDK (not the real library): the distribution service is not here, so no update is found. */
package com.pgyersdk.update;

import android.app.Activity;

public final class PgyUpdateManager {
    private PgyUpdateManager() { }
    public static void register(Activity activity, String fileProviderAuthority) { }

    /** The update check: register() finds no update (the listener hears so). */
    public static class Builder {
        private UpdateManagerListener listener;
        public Builder setForced(boolean forced) { return this; }
        public Builder setUserCanRetry(boolean canRetry) { return this; }
        public Builder setDeleteHistroyApk(boolean delete) { return this; }
        public Builder setUpdateManagerListener(UpdateManagerListener l) { listener = l; return this; }
        public void register() { if (listener != null) listener.onNoUpdateAvailable(); }
    }
}
