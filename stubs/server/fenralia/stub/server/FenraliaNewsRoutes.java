/*
 * Answers news paths from JSON documents in the shared Store. handle switches on req.path and
 * returns null for any path it does not own, and also for list requests whose catid matches a
 * department, small-video article or live channel, so another Routes answers those. The array and
 * object helpers put an empty container into the store when the name is missing, so even reading
 * follows or comments writes to it. Users are found in "users" by access_token, or by userid and a
 * matching token. Follows are kept in "spider_follows" under each user id, and comments in
 * "news_comments" under each article id, newest first. page clamps page and size to at least 1,
 * with size defaulting to 15, and reports lastPage as at least 1.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The news paths of the fenralia program (its channel lists, search, comments, self-media subscriptions,
 * collections), in the envelope util.DataInvokeUtil parses: {"state": true|false, "message": ..., "data": {...}}.
 * Data folder documents (news/): articles (each with "id" and its channel "catid"; "spider_user" for a self-media
 * article), publishers (the self-media accounts, each with "userId" and its kind "tagId"), tags (the kinds of
 * accounts), hot (the search page's hot words and article ids). Comments, follows (the shared "spider_follows",
 * user id to account ids, as FenraliaRoutes keeps them) and collections are kept as the calls make them. A user is
 * known by the account-server access token FenraliaRoutes hands out (/api/spider/auth) or by id and token.
 */
final class FenraliaNewsRoutes implements Routes {

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", true);
        o.addProperty("message", "");
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", false);
        o.addProperty("message", message);
        return o;
    }

    private static JsonArray array(Store store, String name) {
        JsonElement e = store.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            store.put(name, e);
        }
        return e.getAsJsonArray();
    }

    private static JsonObject object(Store store, String name) {
        JsonElement e = store.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            store.put(name, e);
        }
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(str(o, key))) return o;
        }
        return null;
    }

    private static int intParam(Request req, String name, int def) {
        try {
            return Integer.parseInt(req.param(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** A page of the list: {"meta": [...], "paging": {"currentPage", "lastPage"}, "total"}. */
    private static JsonObject page(JsonArray all, Request req, String pageName, String sizeName) {
        int page = Math.max(1, intParam(req, pageName, 1)), size = Math.max(1, intParam(req, sizeName, 15));
        JsonArray meta = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) meta.add(all.get(i));
        JsonObject paging = new JsonObject();
        paging.addProperty("currentPage", page);
        paging.addProperty("lastPage", Math.max(1, (all.size() + size - 1) / size));
        JsonObject d = new JsonObject();
        d.add("meta", meta);
        d.add("paging", paging);
        d.addProperty("total", all.size());
        return d;
    }

    /** The user of an account-server access token, or null. */
    private static JsonObject byAccessToken(Store store, String accessToken) {
        if (accessToken == null || accessToken.isEmpty()) return null;
        return find(array(store, "users"), "access_token", accessToken);
    }

    /** The user of an id whose sign-in token is given, or null. */
    private static JsonObject signedIn(Store store, String uid, String token) {
        JsonObject user = find(array(store, "users"), "userid", uid);
        if (user == null || token == null || !token.equals(str(user, "token"))) return null;
        return user;
    }

    private static JsonArray follows(Store store, String uid) {
        JsonObject all = object(store, "spider_follows");
        if (!all.has(uid)) all.add(uid, new JsonArray());
        return all.getAsJsonArray(uid);
    }

    private static boolean follows(Store store, String uid, String spiderId) {
        if (uid == null) return false;
        for (JsonElement e : follows(store, uid)) if (e.getAsString().equals(spiderId)) return true;
        return false;
    }

    /** A publisher as the lists show it, with whether the user follows it. */
    private static JsonObject publisher(Store store, JsonObject p, String uid) {
        JsonObject o = p.deepCopy();
        String id = str(p, "userId");
        o.addProperty("spiderId", id);
        o.addProperty("attention", follows(store, uid, id));
        return o;
    }

    private static boolean contains(JsonObject o, String key, String word) {
        String v = str(o, key);
        return v != null && v.contains(word);
    }

    /** The article as listed: a url on this server (a path) made whole with the address the client asked. */
    private static JsonObject withHost(JsonObject a, Request req) {
        String url = str(a, "url");
        if (url == null || !url.startsWith("/")) return a;
        JsonObject o = a.deepCopy();
        o.addProperty("url", "http://" + req.headers.get("host") + url);
        return o;
    }

    private static final java.text.SimpleDateFormat TIME = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);

    /** The comments of an article, newest first (kept as the calls make them). */
    private static JsonArray comments(Store store, String articleId) {
        JsonObject all = object(store, "news_comments");
        if (!all.has(articleId)) all.add(articleId, new JsonArray());
        return all.getAsJsonArray(articleId);
    }

    private static JsonObject comment(JsonObject user, String content, boolean anonymous) {
        JsonObject c = new JsonObject();
        c.addProperty("commentid", Long.toString(System.nanoTime()));
        c.addProperty("uid", str(user, "userid"));
        c.addProperty("nickname", anonymous ? "匿名用户" : str(user, "nickname"));
        c.addProperty("avatar", anonymous ? "" : str(user, "avatar"));
        c.addProperty("content", content);
        synchronized (TIME) {
            c.addProperty("addtime", TIME.format(new java.util.Date()));
        }
        c.addProperty("support_count", 0);
        c.add("reply", new JsonArray());
        return c;
    }

    @Override
    public Response handle(Request req, Store store) {
        switch (req.path) {
            case "/api/article/list":
            case "/api/article/specialEffect":
            case "/api/article/recommendVideos": {
                String catid = req.param("catid");
                // a politics channel's list is DralaniaRoutes' (its department)
                if (catid != null && find(array(store, "dralania/departments"), "channel", catid) != null) return null;
                // a small-video channel's list is FenraliaVideoRoutes'
                if (catid != null && find(array(store, "video/articles"), "catid", catid) != null) return null;
                // a live-stream channel's list is FenraliaLiveRoutes' (its channel switcher)
                if (catid != null && find(array(store, "live/channels"), "id", catid) != null) return null;
                boolean videos = req.path.endsWith("recommendVideos");
                JsonArray list = new JsonArray();
                for (JsonElement e : array(store, "news/articles")) {
                    JsonObject a = e.getAsJsonObject();
                    if (videos) {
                        // the videos to watch next: the other videos (type 5)
                        if ("5".equals(str(a, "type")) && !str(a, "id").equals(req.param("id"))) list.add(e);
                    } else if (catid == null || catid.equals(str(a, "catid"))) list.add(withHost(a, req));
                }
                return Response.json(ok(page(list, req, "page", req.param("rows") != null ? "rows" : "pagesize")));
            }
            case "/api/search/news": {
                String word = req.param("keyword");
                if (word == null || word.trim().isEmpty()) return Response.json(fail("请输入搜索内容"));
                JsonArray found = new JsonArray();
                for (JsonElement e : array(store, "news/articles")) {
                    JsonObject a = e.getAsJsonObject();
                    if (contains(a, "title", word) || contains(a, "summary", word) || contains(a, "content", word)) found.add(a);
                }
                return Response.json(ok(page(found, req, "page", "pagesize")));
            }
            case "/api/search/app": {
                JsonObject d = new JsonObject();
                d.add("meta", new JsonArray());
                return Response.json(ok(d));
            }
            case "/api/search/hot": {
                JsonObject hot = object(store, "news/hot");
                JsonObject d = new JsonObject();
                String type = req.param("type");
                if (!"2".equals(type)) d.add("hotwords", hot.has("hotwords") ? hot.get("hotwords") : new JsonArray());
                if (!"1".equals(type)) {
                    JsonArray articles = new JsonArray();
                    if (hot.has("hotarticles")) {
                        for (JsonElement id : hot.getAsJsonArray("hotarticles")) {
                            JsonObject a = find(array(store, "news/articles"), "id", id.getAsString());
                            if (a != null) articles.add(a);
                        }
                    }
                    d.add("hotarticles", articles);
                }
                return Response.json(ok(d));
            }
            case "/api/lanmelor/myAttention": {
                JsonObject user = byAccessToken(store, req.param("access_token"));
                if (user == null) return Response.json(fail("登录已失效"));
                String uid = str(user, "userid");
                JsonArray list = new JsonArray();
                for (JsonElement id : follows(store, uid)) {
                    JsonObject p = find(array(store, "news/publishers"), "userId", id.getAsString());
                    if (p != null) list.add(publisher(store, p, uid));
                }
                return Response.json(ok(page(list, req, "page", "pagesize")));
            }
            case "/api/lanmelor/types": {
                JsonObject d = new JsonObject();
                d.add("meta", array(store, "news/tags"));
                return Response.json(ok(d));
            }
            case "/api/lanmelor/numbers":
            case "/api/lanmelor/search":
            case "/api/lanmelor/recommend": {
                JsonObject user = byAccessToken(store, req.param("access_token"));
                String uid = user != null ? str(user, "userid") : req.param("uid");
                String tag = req.param("tag_id"), word = req.param("keyword");
                if (req.path.endsWith("search") && (word == null || word.trim().isEmpty())) return Response.json(fail("请输入搜索内容"));
                JsonArray list = new JsonArray();
                for (JsonElement e : array(store, "news/publishers")) {
                    JsonObject p = e.getAsJsonObject();
                    if (tag != null && !tag.equals(str(p, "tagId"))) continue;
                    if (word != null && !contains(p, "userName", word)) continue;
                    list.add(publisher(store, p, uid));
                }
                if (req.path.endsWith("recommend")) {
                    JsonObject d = new JsonObject();
                    d.add("pageRecords", list);
                    return Response.json(ok(d));
                }
                return Response.json(ok(page(list, req, "page", "pagesize")));
            }
            case "/api/lanmelor/attention":
            case "/api/lanmelor/unattention": {
                JsonObject user = byAccessToken(store, req.param("access_token"));
                if (user == null) return Response.json(fail("登录已失效"));
                String spider = req.param("spider_id");
                JsonObject p = find(array(store, "news/publishers"), "userId", spider);
                if (p == null) return Response.json(fail("该账号不存在"));
                String uid = str(user, "userid");
                boolean was = follows(store, uid, spider), follow = req.path.endsWith("/attention");
                JsonArray list = follows(store, uid);
                for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).getAsString().equals(spider)) list.remove(i);
                if (follow) list.add(spider);
                if (was != follow) p.addProperty("fansNumber", Math.max(0, p.get("fansNumber").getAsInt() + (follow ? 1 : -1)));
                return Response.json(ok(publisher(store, p, uid)));
            }
            case "/api/lanmelor/isAttention": {
                JsonObject user = byAccessToken(store, req.param("access_token"));
                if (user == null) return Response.json(fail("登录已失效"));
                JsonObject m = new JsonObject();
                m.addProperty("attention", follows(store, str(user, "userid"), req.param("spider_id")) ? 1 : 0);
                JsonObject d = new JsonObject();
                d.add("meta", m);
                return Response.json(ok(d));
            }
            case "/api/lanmelor/author": {
                JsonObject p = find(array(store, "news/publishers"), "userId", req.param("author_id"));
                if (p == null) return Response.json(fail("该账号不存在"));
                JsonObject user = byAccessToken(store, req.param("access_token"));
                JsonObject meta = publisher(store, p, user == null ? null : str(user, "userid"));
                JsonArray articles = new JsonArray();
                for (JsonElement e : array(store, "news/articles")) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.has("spider_user") && str(p, "userId").equals(str(a.getAsJsonObject("spider_user"), "userId"))) articles.add(a);
                }
                meta.add("articles", articles);
                JsonObject d = new JsonObject();
                d.add("meta", meta);
                return Response.json(ok(d));
            }
            case "/api/lanmelor/followNews": {
                JsonObject user = byAccessToken(store, req.param("access_token"));
                if (user == null) return Response.json(fail("登录已失效"));
                JsonArray list = new JsonArray();
                for (JsonElement e : array(store, "news/articles")) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.has("spider_user") && follows(store, str(user, "userid"), str(a.getAsJsonObject("spider_user"), "userId"))) list.add(a);
                }
                return Response.json(ok(page(list, req, "page", "pagesize")));
            }
            case "/api/comment/list": {
                String id = req.param("id");
                if (id == null || id.isEmpty()) return Response.json(fail("文章不存在"));
                return Response.json(ok(page(comments(store, id), req, "page", "pagesize")));
            }
            case "/api/comment/submit": {
                JsonObject user = signedIn(store, req.param("uid"), req.param("token"));
                if (user == null) return Response.json(fail("请先登录"));
                String content = req.param("content");
                if (content == null || content.trim().isEmpty()) return Response.json(fail("评论内容不能为空"));
                String id = req.param("id");
                JsonObject a = find(array(store, "news/articles"), "id", id);
                if (a == null && !"community".equals(req.param("type"))) return Response.json(fail("文章不存在"));
                JsonObject c = comment(user, content.trim(), "1".equals(req.param("anonymous")));
                JsonArray list = comments(store, id);
                JsonArray newest = new JsonArray();
                newest.add(c);
                newest.addAll(list);
                object(store, "news_comments").add(id, newest);
                if (a != null) a.addProperty("commentCount", (a.has("commentCount") ? a.get("commentCount").getAsInt() : 0) + 1);
                return Response.json(ok(c));
            }
            case "/api/comment/reply": {
                JsonObject user = signedIn(store, req.param("uid"), req.param("token"));
                if (user == null) user = find(array(store, "users"), "userid", req.param("uid"));
                if (user == null) return Response.json(fail("请先登录"));
                String content = req.param("content");
                if (content == null || content.trim().isEmpty()) return Response.json(fail("回复内容不能为空"));
                JsonObject target = find(comments(store, req.param("id")), "commentid", req.param("comment_id"));
                if (target == null) return Response.json(fail("评论不存在"));
                JsonObject r = comment(user, content.trim(), "1".equals(req.param("anonymous")));
                target.getAsJsonArray("reply").add(r);
                return Response.json(ok(r));
            }
            case "/api/article/reads": {
                JsonObject a = find(array(store, "news/articles"), "id", req.param("id"));
                if (a == null) return Response.json(fail("文章不存在"));
                int times = Math.max(1, intParam(req, "times", 1));
                long reads = (a.has("hitCount") ? a.get("hitCount").getAsLong() : 0) + times;
                a.addProperty("hitCount", reads);
                JsonObject d = new JsonObject();
                d.addProperty("reads", reads);
                d.addProperty("virtualIncrement", times);
                return Response.json(ok(d));
            }
            case "/api/article/support": {
                JsonObject a = find(array(store, "news/articles"), "id", req.param("id"));
                if (a == null) return Response.json(fail("文章不存在"));
                JsonObject d = new JsonObject();
                d.addProperty("isSupport", 0);
                d.addProperty("supportCount", a.has("supportCount") ? a.get("supportCount").getAsInt() : 0);
                return Response.json(ok(d));
            }
            case "/api/article/share":
            case "/api/user/addIntegral":
                return Response.json(ok(null));
            case "/api/pay/content": {
                JsonObject a = find(array(store, "news/articles"), "id", req.param("id"));
                if (a == null || !a.has("goodsID")) return Response.json(fail("内容不存在"));
                JsonObject meta = new JsonObject();
                meta.addProperty("content", a.has("paid_content") ? str(a, "paid_content") : str(a, "content"));
                meta.add("audio_arr", new JsonArray());
                meta.add("video_arr", new JsonArray());
                JsonObject d = new JsonObject();
                d.add("meta", meta);
                return Response.json(ok(d));
            }
            case "/api/live/detail": {
                JsonObject a = find(array(store, "news/articles"), "id", req.param("id"));
                if (a == null || !a.has("live")) return Response.json(fail("直播不存在"));
                JsonObject d = new JsonObject();
                d.add("meta", a.get("live"));
                d.addProperty("hasMore", false);
                return Response.json(ok(d));
            }
            case "/h5/article": {
                // an H5 article's page (its url in the data is this path): the article as a web page
                JsonObject a = find(array(store, "news/articles"), "id", req.param("id"));
                if (a == null) return Response.notFound(req.path);
                return new Response(200, "text/html; charset=utf-8", "<html><head><title>" + str(a, "title")
                        + "</title></head><body><h1>" + str(a, "title") + "</h1>" + str(a, "content") + "</body></html>");
            }
            case "/api/navigate/tags": {
                // the groups the channel editor sorts the channels the user does not show into
                JsonObject d = new JsonObject();
                d.add("meta", array(store, "news/navigate_tags"));
                return Response.json(ok(d));
            }
            case "/api/navigate/side": {
                // the side menu's entries under a channel: data is the list (id, name, category)
                JsonArray list = new JsonArray();
                for (JsonElement e : array(store, "navigates")) {
                    JsonObject n = e.getAsJsonObject();
                    if (!String.valueOf(req.param("parent_id")).equals(str(n, "parent_id"))) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", Integer.parseInt(str(n, "id")));
                    o.addProperty("name", str(n, "name"));
                    o.addProperty("category", Integer.parseInt(str(n, "catalog_type")));
                    list.add(o);
                }
                JsonObject o = new JsonObject();
                o.addProperty("state", true);
                o.add("data", list);
                return Response.json(o);
            }
            default:
                return null;
        }
    }
}
