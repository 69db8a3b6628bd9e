package cn.priromex.sina;

import org.json.JSONException;
import org.json.JSONObject;

/** A Weibo user, as users/show returns it. */
public class User {

    public String id;
    public String name;
    public String avatar_large;

    /** The user of a users/show answer, or null where it is no such JSON. */
    public static User parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            User u = new User();
            u.id = o.optString("idstr", o.optString("id", ""));
            u.name = o.optString("name", "");
            u.avatar_large = o.optString("avatar_large", "");
            return u;
        } catch (JSONException e) {
            return null;
        }
    }
}
