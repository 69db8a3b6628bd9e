// Stand-in for ShareSDK (not the real library): what a platform keeps of its signed-in user.
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
    private final HashMap<String, String> values = new HashMap<>();

    public String getToken() { return values.get("token"); }

    public String get(String key) { return values.get(key); }

    public String getUserId() { return values.get("userId"); }

    public String getUserName() { return values.get("userName"); }

    public String getUserIcon() { return values.get("userIcon"); }
}
