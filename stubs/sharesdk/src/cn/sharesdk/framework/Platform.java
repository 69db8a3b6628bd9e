// Stand-in for ShareSDK (not the real library): a platform that is never authorised; asking it for the user
// reports an error to the listener, as the real one does when no client or network sign-in is to be had.
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() { return db; }

    public boolean isValid() { return false; }

    public boolean isAuthValid() { return false; }

    public void removeAccount() {
    }

    public void removeAccount(boolean clearCookies) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) { this.listener = listener; }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        if (listener != null)
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(getName() + ": sign-in is not available"));
    }
}
