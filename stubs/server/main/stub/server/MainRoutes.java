package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiFunction;

/**
 * The paths the main program calls, in the envelope its client parses (lib_network AppResult:
 * code 0 for success, time, data, msg, message). Every request must carry the app_id and the sign that
 * CommonParamInterceptor makes (md5 of the sorted key=value pairs, then the app secret; data main/app.json).
 * The route classes of the other areas (NewsRoutes, AccountRoutes, CommunityRoutes) check and answer with
 * {@link #signed}, {@link #ok} and {@link #fail}.
 */
final class MainRoutes implements Routes {
    static final int CODE_SIGN_ERROR = 40003;

    private static final Map<String, BiFunction<Request, Store, Response>> ROUTES = new HashMap<>();

    static {
        // the start: splash time (app manage info), theme / gray config, version check, user info
        ROUTES.put("GET /user/api/appManageInfo", (req, store) -> ok(store, store.get("main/app_manage_info")));
        ROUTES.put("GET /api/theme/getConfig", (req, store) -> ok(store, store.get("main/theme_config")));
        ROUTES.put("GET /api/version/show", (req, store) -> {
            JsonElement versions = store.get("main/versions");
            String type = req.param("system_type");
            JsonElement v = versions == null || type == null ? null : versions.getAsJsonObject().get(type);
            return ok(store, v);
        });
        ROUTES.put("POST /api/user/info", (req, store) -> {
            JsonElement users = store.get("main/users");
            String token = req.param("token");
            JsonElement user = users == null || token == null ? null : users.getAsJsonObject().get(token);
            return user == null ? fail(store, -1, "请先登录") : ok(store, user);
        });
    }

    @Override
    public Response handle(Request req, Store store) {
        BiFunction<Request, Store, Response> route = ROUTES.get(req.method + " " + req.path);
        if (route == null) return null;
        if (!signed(req, store)) return fail(store, CODE_SIGN_ERROR, "签名错误");
        return route.apply(req, store);
    }

    /** The sign rule of the client: every parameter but sign, sorted by name, "k=v" joined, then the secret. */
    static boolean signed(Request req, Store store) {
        JsonObject app = store.get("main/app").getAsJsonObject();
        if (!app.get("app_id").getAsString().equals(req.param("app_id"))) return false;
        StringBuilder s = new StringBuilder();
        new TreeMap<>(req.params).forEach((k, v) -> {
            if (!k.equals("sign")) s.append(k).append('=').append(v);
        });
        s.append(app.get("app_secret").getAsString());
        return md5(s.toString()).equals(req.param("sign"));
    }

    static Response ok(Store store, JsonElement data) {
        return envelope(0, data == null ? JsonNull.INSTANCE : data, "");
    }

    static Response fail(Store store, int code, String msg) {
        return envelope(code, JsonNull.INSTANCE, msg);
    }

    private static Response envelope(int code, JsonElement data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("time", (int) (System.currentTimeMillis() / 1000));
        o.add("data", data);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        return Response.json(o.toString());
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
