package stub.server;

import com.google.gson.JsonArray;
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
            if (user == null) return fail(store, -1, "请先登录");
            // the profile with the user's follows and fans as they are now
            JsonObject info = user.getAsJsonObject().deepCopy();
            JsonElement follows = store.get("main/account/follows");
            int fans = 0;
            if (follows != null)
                for (java.util.Map.Entry<String, JsonElement> e : follows.getAsJsonObject().entrySet())
                    if (e.getValue().getAsJsonArray().contains(info.get("u_id"))) fans++;
            JsonElement mine = follows == null ? null : follows.getAsJsonObject().get(info.get("u_id").getAsString());
            info.addProperty("attention_num", mine == null ? 0 : mine.getAsJsonArray().size());
            info.addProperty("fans_num", fans);
            return ok(store, info);
        });
    }

    // the leader message board (领导留言板): the categories, fields and leaders a message is written to, and the
    // messages (main/leader/messages, newest last), each with its writer's id
    static {
        ROUTES.put("GET /api/messageboard/classifyList", (req, store) -> ok(store, store.get("main/leader/classifies")));
        ROUTES.put("GET /api/messageboard/fieldList", (req, store) -> ok(store, store.get("main/leader/fields")));
        ROUTES.put("GET /api/messageboard/treeList", (req, store) -> {
            JsonElement tree = store.get("main/leader/tree").getAsJsonObject().get(req.param("is_region") == null ? "1" : req.param("is_region"));
            return ok(store, tree == null ? new JsonArray() : tree);
        });
        ROUTES.put("POST /api/messageboard/create", (req, store) -> AccountRoutes.signedIn(store, req, user -> {
            String title = req.param("title"), content = req.param("content");
            if (title == null || title.length() < 6) return fail(store, -1, "标题最少6个字");
            if (content == null || content.isEmpty()) return fail(store, -1, "请输入正文");
            JsonObject classify = find(store.get("main/leader/classifies"), req.param("classify_id"));
            JsonObject field = find(store.get("main/leader/fields"), req.param("field_id"));
            JsonObject leader = null;
            for (java.util.Map.Entry<String, JsonElement> e : store.get("main/leader/tree").getAsJsonObject().entrySet())
                if (leader == null) leader = find(e.getValue(), req.param("leader_id"));
            if (classify == null) return fail(store, -1, "请选择分类");
            if (field == null) return fail(store, -1, "请选择领域");
            if (leader == null || !"leader".equals(leader.get("type").getAsString())) return fail(store, -1, "请选择领导");
            JsonArray messages = store.get("main/leader/messages").getAsJsonArray();
            int id = 501;
            for (JsonElement m : messages) id = Math.max(id, m.getAsJsonObject().get("id").getAsInt() + 1);
            JsonObject m = new JsonObject();
            m.addProperty("id", id);
            m.add("u_id", user.get("u_id"));
            m.addProperty("title", title);
            m.addProperty("content", content);
            m.addProperty("user_name", req.param("user_name"));
            m.addProperty("user_phone", req.param("user_phone"));
            m.addProperty("created_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            m.add("classify_id", classify.get("id"));
            m.add("classify_name", classify.get("classify_name"));
            m.add("field_id", field.get("id"));
            m.add("leader_id", leader.get("id"));
            m.add("leader_name", leader.get("name"));
            m.add("leader_position", leader.get("position"));
            m.add("leader_region", leader.get("last_region"));
            m.add("leader_is_show", leader.get("is_show"));
            m.addProperty("reply_status", 0);
            if (req.param("resource_url") != null) m.add("resource_url", com.google.gson.JsonParser.parseString(req.param("resource_url")));
            messages.add(m);
            return ok(store, null);
        }));
        // all the messages, newest first (those whose title or text holds the search's keyword)
        ROUTES.put("GET /api/messageboard/list", (req, store) -> {
            JsonArray all = new JsonArray();
            JsonArray messages = store.get("main/leader/messages").getAsJsonArray();
            String keyword = req.param("keyword");
            for (int i = messages.size() - 1; i >= 0; i--) {
                JsonObject m = messages.get(i).getAsJsonObject();
                if (keyword == null || m.get("title").getAsString().contains(keyword) || m.get("content").getAsString().contains(keyword)) all.add(m);
            }
            return ok(store, AccountRoutes.page(all, req));
        });
        // a message as its page shows it: its category, its leader (with the leader's region), the writer and the replies
        ROUTES.put("GET /api/messageboard/detail", (req, store) -> {
            JsonObject m = find(store.get("main/leader/messages"), req.param("m_id"));
            if (m == null) return fail(store, -1, "留言不存在");
            JsonObject d = m.deepCopy();
            JsonObject classify = new JsonObject();
            classify.add("id", m.get("classify_id"));
            classify.add("classify_name", m.get("classify_name"));
            d.add("classify", classify);
            JsonObject leader = new JsonObject(), region = new JsonObject();
            leader.add("id", m.get("leader_id"));
            leader.add("leader_name", m.get("leader_name"));
            leader.add("position", m.get("leader_position"));
            leader.add("leader_is_show", m.get("leader_is_show"));
            region.add("re_name", m.get("leader_region"));
            leader.add("region", region);
            d.add("leader", leader);
            d.add("user_id", m.get("u_id"));
            d.addProperty("resource_url", m.has("resource_url") ? m.get("resource_url").toString() : "");
            if (!d.has("reply")) d.add("reply", new JsonArray());
            // the reader's like and collection (NewsRoutes' /api/fav/favour and /api/collection/collection, n_type 4)
            JsonObject reader = AccountRoutes.user(store, req);
            String readerId = reader == null ? null : reader.get("u_id").getAsString();
            d.addProperty("is_like", NewsRoutes.has(m, "liked_by", readerId) ? 1 : 0);
            d.addProperty("is_collection", NewsRoutes.has(m, "collected_by", readerId) ? 1 : 0);
            d.remove("liked_by");
            d.remove("collected_by");
            for (String n : new String[]{"comment_num", "like_num"}) if (!d.has(n)) d.addProperty(n, 0);
            return ok(store, d);
        });
        // the kinds of hot reports (热点报道); each kind's reports are the leader board's news (NewsRoutes)
        ROUTES.put("GET /api/messageboardnewsclassifynews/classifys", (req, store) -> ok(store, store.get("main/leader/report_classifies")));
        // I7 a kind's own kinds (children), under its name (the hot reports an ad of jump type 12 opens)
        ROUTES.put("GET /api/messageboardnewsclassifynews/classifysNew", (req, store) -> {
            JsonObject father = find(store.get("main/leader/report_classifies"), req.param("father_id"));
            if (father == null) return fail(store, -1, "分类不存在");
            JsonObject r = new JsonObject();
            r.add("father_name", father.get("classify_name"));
            r.add("list", father.has("children") ? father.get("children") : new JsonArray());
            return ok(store, r);
        });
        ROUTES.put("GET /api/messageboard/myList", (req, store) -> AccountRoutes.signedIn(store, req, user -> {
            JsonArray mine = new JsonArray();
            JsonArray messages = store.get("main/leader/messages").getAsJsonArray();
            for (int i = messages.size() - 1; i >= 0; i--)
                if (messages.get(i).getAsJsonObject().get("u_id").equals(user.get("u_id"))) mine.add(messages.get(i));
            return ok(store, AccountRoutes.page(mine, req));
        }));
    }

    // messages (我的消息): the notices of each kind a user got (main/account/notices: a token's notices by
    // "request_type:type"), new followers (type 2) from who follows them; MCN invitations answered
    static {
        ROUTES.put("GET /api/notice/search", (req, store) -> AccountRoutes.signedIn(store, req, user -> {
            if ("2".equals(req.param("type"))) return AccountRoutes.newFollowers(store, req, user);
            JsonElement mine = AccountRoutes.doc(store, "main/account/notices").get(req.param("token"));
            JsonElement list = mine == null ? null : mine.getAsJsonObject().get(req.param("request_type") + ":" + req.param("type"));
            return ok(store, AccountRoutes.page(list == null ? new JsonArray() : list.getAsJsonArray(), req));
        }));
        ROUTES.put("POST /api/mcn/dealInviteInfo", (req, store) -> AccountRoutes.signedIn(store, req, user -> {
            JsonElement mine = AccountRoutes.doc(store, "main/account/notices").get(req.param("token"));
            JsonElement invites = mine == null ? null : mine.getAsJsonObject().get("1:7");
            if (invites != null)
                for (JsonElement e : invites.getAsJsonArray())
                    if (e.getAsJsonObject().get("news_id").getAsString().equals(req.param("invite_info_id"))) {
                        // status 1 an invitation not answered yet, 2 accepted, 3 refused
                        if (e.getAsJsonObject().get("status").getAsInt() != 1) return fail(store, -1, "该邀请已处理");
                        e.getAsJsonObject().addProperty("processing_results", Integer.parseInt(req.param("status")));
                        e.getAsJsonObject().addProperty("status", "1".equals(req.param("status")) ? 2 : 3);
                        return ok(store, null);
                    }
            return fail(store, -1, "邀请不存在");
        }));
    }

    // the one-stop service hall: its sections of services (main/service/hall), and the services under one of them
    static {
        ROUTES.put("GET /api/govservice/getGovService", (req, store) -> ok(store, store.get("main/service/hall")));
        ROUTES.put("GET /api/govservice/getZHBService", (req, store) -> {
            JsonElement list = store.get("main/service/sub_lists").getAsJsonObject().get(String.valueOf(req.param("id")));
            return list == null ? fail(store, -1, "服务不存在") : ok(store, list);
        });
        // the Zhenghaoban services (main/service/zhb): all groups, each with its links (the screen asks with id 0
        // and scrolls to the group of the card's service itself)
        ROUTES.put("GET /api/zhb/getZHBLinkList", (req, store) -> ok(store, store.get("main/service/zhb")));
    }

    // the activity square: activities by status (11 coming, 12 on, 13 ended; a list of them), column and
    // words of its name, or those the user joined (scope "my")
    static {
        ROUTES.put("GET /activity/api/square/columnClassify", (req, store) -> ok(store, store.get("main/service/activity_classify")));
        ROUTES.put("GET /activity/api/square/search", (req, store) -> {
            JsonObject user = AccountRoutes.user(store, req);
            if ("my".equals(req.param("scope")) && user == null) return fail(store, -1, "请先登录");
            java.util.List<String> statuses = req.param("status") == null ? null : java.util.Arrays.asList(req.param("status").split(","));
            JsonArray out = new JsonArray();
            for (JsonElement e : store.get("main/service/activities").getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                if (statuses != null && !statuses.contains(a.get("status").getAsString())) continue;
                if (req.param("columnClassify") != null && !req.param("columnClassify").equals(a.get("columnClassify").getAsString())) continue;
                if (req.param("keywords") != null && !a.get("name").getAsString().contains(req.param("keywords"))) continue;
                if ("my".equals(req.param("scope")) && !a.getAsJsonArray("joined").contains(user.get("u_id"))) continue;
                out.add(a);
            }
            return ok(store, AccountRoutes.page(out, req));
        });
    }

    /** The item of an id in a list or, through their children, in the lists under it. */
    private static JsonObject find(JsonElement list, String id) {
        if (list == null || id == null || !list.isJsonArray()) return null;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(id)) return o;
            JsonObject child = find(o.get("children"), id);
            if (child != null) return child;
        }
        return null;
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
