package cn.priromex.module.base;

/** Build switches. */
public final class Config {
    /** A test build checks the test distribution channel for updates. */
    public static final boolean userTestVersion = false;

    private Config() {
    }
}
