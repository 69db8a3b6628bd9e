package cn.priromex.module.base;

/**
 * The login-state helper the screens ask before an action that needs an account; the state itself is kept
 * by {@link MainApplication}.
 */
public class DemoHXSDKHelper {

    /** Told when a logout has finished. */
    public interface LogoutCallback {
        void onDone();
    }

    private static final DemoHXSDKHelper INSTANCE = new DemoHXSDKHelper();

    public static DemoHXSDKHelper getInstance() {
        return INSTANCE;
    }

    public boolean isLogined() {
        return MainApplication.getInstance().isLogined();
    }

    public void logout(boolean unbindDeviceToken, LogoutCallback callback) {
        MainApplication.getInstance().logout();
        if (callback != null) callback.onDone();
    }
}
