/*
 * Serves the stub server's two paths and returns null for any other path. For /api/portal, rpc
 * checks the call's MD5 sign over the key, method and parameters, then reads the parameters as
 * plain JSON or as hex DES text. While holding the store's lock, it either runs a call that
 * changes data through work, or serves the data folder's document through answer. A reader's news
 * list loses the items that reader disliked, and an article's detail gets its comment count and
 * favourite flag. For /index.php, selfMedia handles following and listing accounts, and any other
 * add-on page falls back to the "selfmedia/" document of its name. Users, comments, favourites,
 * speeches, codes and uploads are JSON arrays in the store that list creates on first use, so
 * calls see each other's changes.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * The paths the galvedex program calls, in the envelope its client parses
 * ({"verification":true,"total":n,"data":[...],"error":null}).
 * <p>
 * /api/portal takes the signed RPC calls of core/UrlAddr: Method, Params (URL-encoded JSON, or
 * for some calls that JSON DES-encrypted with the client's key, as hex) and Sign (MD5 of key,
 * "Method", method, "Params", params, key); a call whose sign does not match is refused. The calls
 * that change data are done here (members, comments, favourites, live speeches, sign-ups,
 * feedback, uploads); any other method answers the data folder's document of its name
 * ("get.news.list.json"), which is either the envelope itself or an object of envelopes keyed by
 * one of the call's parameters with its value ("newsid=101"), with "*" for the rest.
 * /index.php answers the self-media add-on (s=/addon/.../name.html): following accounts and an
 * account's articles are done here, the rest comes from "selfmedia/name.json".
 */
final class GalvedexRoutes implements Routes {
    private static final String KEY = "SIGN_KEY";

    @Override
    public Response handle(Request req, Store store) {
        if (req.path.equals("/api/portal")) return rpc(req, store);
        if (req.path.equals("/index.php") && req.param("s") != null) {
            String s = req.param("s");
            String name = s.substring(s.lastIndexOf('/') + 1).replace(".html", "");
            synchronized (store) {
                JsonObject done = selfMedia(name, req, store);
                if (done != null) return Response.json(done.toString());
            }
            JsonElement doc = store.get("selfmedia/" + name);
            return doc == null ? Response.notFound(req.path) : Response.json(doc.toString());
        }
        return null;
    }

    /**
     * The self-media add-on's calls that follow accounts ({"code":1,"list":...}): the accounts
     * (selfmedia/accounts), who follows which (kept as they are posted), the search, the page of
     * an account's articles (its news_list).
     */
    private JsonObject selfMedia(String name, Request req, Store store) {
        String user = req.param("app_userid") == null ? "" : req.param("app_userid");
        JsonArray follows = list(store, "selfmedia/follows");
        JsonArray out = new JsonArray();
        switch (name) {
            case "addmember": {
                JsonObject f = new JsonObject();
                f.addProperty("app_userid", user);
                f.addProperty("token", req.param("app_token"));
                if (!follows.contains(f)) follows.add(f);
                return codeList(1, out);
            }
            case "del_token": {
                JsonObject f = new JsonObject();
                f.addProperty("app_userid", user);
                f.addProperty("token", req.param("token"));
                return codeList(follows.remove(f) ? 1 : 0, out);
            }
            case "get_token_news": {
                int number = Integer.parseInt(req.param("number")), from = Integer.parseInt(req.param("page")) * number; // pages from 0
                for (JsonElement e : list(store, "selfmedia/accounts")) {
                    JsonArray news = e.getAsJsonObject().getAsJsonArray("news_list");
                    if (s(e.getAsJsonObject(), "token").equals(req.param("token")))
                        for (int i = from; i < Math.min(from + number, news.size()); i++) out.add(news.get(i));
                }
                return codeList(1, out);
            }
            case "app_lists":
            case "search":
            case "token_number":
            case "token_lists":
                for (JsonElement e : list(store, "selfmedia/accounts")) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    JsonObject f = new JsonObject();
                    f.addProperty("app_userid", user);
                    f.addProperty("token", s(a, "token"));
                    a.addProperty("attention_sgin", follows.contains(f) ? 1 : 0);
                    if (name.equals("app_lists") && !follows.contains(f)) continue;
                    if (name.equals("search") && !s(a, "public_name").contains(req.param("public_name"))) continue;
                    if (req.param("business_type") != null && !req.param("business_type").equals(s(a, "business_type"))) continue;
                    out.add(a);
                }
                return codeList(1, out);
            default:
                return null;
        }
    }

    private static JsonObject codeList(int code, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("list", list);
        return o;
    }

    private Response rpc(Request req, Store store) {
        String method = req.param("Method");
        String params = req.param("Params");
        String sign = req.param("Sign");
        if (method == null || params == null || sign == null) return error("missing Method, Params or Sign");
        JsonObject p;
        try {
            String signed = params.startsWith("{") ? URLEncoder.encode(params, "utf-8") : params;
            if (!md5(KEY + "Method" + method + "Params" + signed + KEY).equals(sign)) return error("sign");
            String json = params.startsWith("{") ? params : URLDecoder.decode(decrypt(params), "utf-8");
            p = JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            return error("bad Params: " + e);
        }
        synchronized (store) {
            JsonElement done = work(method, p, req.body, store);
            if (done != null) return Response.json(done.toString());
            JsonElement doc = answer(store.get(method), p);
            if ("get.news.list".equals(method) && !s(p, "userid").isEmpty())
                withoutDisliked(doc.getAsJsonObject().getAsJsonArray("data"), s(p, "userid"), store);
            if ("get.news.detial".equals(method) && doc.getAsJsonObject().getAsJsonArray("data").size() > 0)
                detail(doc.getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject(), p, store);
            return Response.json(doc.toString());
        }
    }

    /** The document's envelope for the call: the document itself, or its entry for one of the call's parameters. */
    private static JsonElement answer(JsonElement doc, JsonObject p) {
        if (doc == null) return envelope(new JsonArray());
        if (doc.isJsonObject() && !doc.getAsJsonObject().has("data")) {
            JsonObject byKey = doc.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                String key = e.getKey() + "=" + (e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "");
                if (byKey.has(key)) return byKey.get(key).deepCopy();
            }
            return byKey.has("*") ? byKey.get("*").deepCopy() : envelope(new JsonArray());
        }
        return doc.deepCopy();
    }

    /** A reader's list without the items the reader said are of no interest. */
    private static void withoutDisliked(JsonArray items, String userid, Store store) {
        for (JsonElement d : list(store, "dislikes"))
            if (s(d.getAsJsonObject(), "userid").equals(userid))
                for (int i = items.size() - 1; i >= 0; i--)
                    if (s(items.get(i).getAsJsonObject(), "newsid").equals(s(d.getAsJsonObject(), "newsid"))) items.remove(i);
    }

    /** An article as its reader sees it: the comments posted so far, and whether the reader keeps it. */
    private static void detail(JsonObject news, JsonObject p, Store store) {
        news.addProperty("plnum", String.valueOf(commentCount(store, s(p, "newsid"))));
        for (JsonElement e : list(store, "collections")) {
            JsonObject c = e.getAsJsonObject();
            if (!s(p, "userid").isEmpty() && s(c, "userid").equals(s(p, "userid")) && s(c, "connectid").equals(s(p, "newsid"))) {
                news.addProperty("iscollection", 1);
                news.addProperty("favoriteid", s(c, "collectionid"));
            }
        }
    }

    /** The title of an article of the news lists. */
    private static String newsTitle(Store store, String newsid) {
        JsonElement doc = store.get("get.news.list");
        if (doc != null && doc.isJsonObject())
            for (Map.Entry<String, JsonElement> e : doc.getAsJsonObject().entrySet())
                if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("data"))
                    for (JsonElement item : e.getValue().getAsJsonObject().getAsJsonArray("data"))
                        if (s(item.getAsJsonObject(), "newsid").equals(newsid)) return s(item.getAsJsonObject(), "tlilte");
        return "";
    }

    private static int commentCount(Store store, String newsid) {
        int n = 0;
        for (JsonElement e : list(store, "comments"))
            if (s(e.getAsJsonObject(), "newsid").equals(newsid)) n++;
        return n;
    }

    /** The calls that change the server's data; null for a call that only reads. */
    private JsonElement work(String method, JsonObject p, String body, Store store) {
        switch (method) {
            case "set.member.login": {
                JsonObject user = findUser(store, s(p, "username"));
                if (user == null || !s(user, "password").equals(s(p, "password")))
                    return result(0, "用户名或密码错误", null);
                return envelope(one(loginData(user)));
            }
            case "set.member.register": {
                if (findUser(store, s(p, "username")) != null) return result(0, "该用户名已被注册", null);
                JsonObject user = new JsonObject();
                int last = 1000;
                for (JsonElement e : users(store)) last = Math.max(last, Integer.parseInt(s(e.getAsJsonObject(), "userid")));
                String id = String.valueOf(last + 1);
                user.addProperty("userid", id);
                user.addProperty("userName", s(p, "username"));
                user.addProperty("password", s(p, "password"));
                user.addProperty("Locke", s(p, "nickname"));
                user.addProperty("itegral", "0");
                users(store).add(user);
                return result(1, "注册成功", id);
            }
            case "update.member.modifypwd": {
                JsonObject user = findUserById(store, s(p, "userid"));
                if (user == null || !s(user, "password").equals(s(p, "oldpwd"))) return result(0, "原密码错误", null);
                user.addProperty("password", s(p, "newpwd"));
                return result(1, "修改成功", s(p, "userid"));
            }
            case "get.member.information": {
                JsonObject user = findUserById(store, s(p, "userid"));
                if (user == null) return envelope(new JsonArray());
                JsonObject d = loginData(user);
                d.remove("state");
                d.remove("msg");
                return envelope(one(d));
            }
            case "update.member.information": {
                JsonObject user = findUserById(store, s(p, "userid"));
                if (user == null) return result(0, "用户不存在", null);
                copy(p, "nickname", user, "Locke");
                for (String k : new String[]{"realname", "usersex", "userbirthday", "usercity", "useraddress", "usermobile", "email"})
                    copy(p, k, user, k);
                copy(p, "headimage", user, "portrait");
                return result(1, "修改成功", s(p, "userid"));
            }
            case "set.util.sms.validation":
                // the code that a real gateway would text to the phone, kept where a check reads it
                sendCode(store, s(p, "mobilePhoneNumber"));
                return codeResult(0, "验证码已发送");
            case "get.util.sms.validation":
                return findCode(store, s(p, "smsCode")) != null ? codeResult(0, "验证成功") : codeResult(1, "验证码错误");
            case "get.util.reset.password": {
                JsonObject user = null;
                for (JsonElement e : users(store)) {
                    JsonObject u = e.getAsJsonObject();
                    if (!s(p, "mobile").isEmpty() && s(u, "usermobile").equals(s(p, "mobile"))
                            || !s(p, "email").isEmpty() && s(u, "email").equals(s(p, "email"))) user = u;
                }
                if (user == null) return passwordResult(1, "该账号不存在", "");
                sendCode(store, s(p, "mobile").isEmpty() ? s(p, "email") : s(p, "mobile"));
                return passwordResult(0, "验证码已发出", s(user, "userid"));
            }
            case "set.util.reset.password": {
                JsonObject user = findUserById(store, s(p, "userid"));
                JsonObject code = findCode(store, s(p, "smscode"));
                if (user == null || code == null
                        || !s(code, "to").equals(s(user, "usermobile")) && !s(code, "to").equals(s(user, "email")))
                    return passwordResult(400, "验证码错误", s(p, "userid"));
                user.addProperty("password", s(p, "newpwd"));
                return passwordResult(1, "密码重置成功", s(p, "userid"));
            }
            case "set.dahe.feedback":
                list(store, "feedback").add(p);
                return result(1, "感谢您的反馈", null);
            case "set.discuss.list": {
                JsonArray comments = list(store, "comments");
                JsonObject c = new JsonObject();
                c.addProperty("commentid", String.valueOf(comments.size() + 1));
                c.addProperty("newsid", s(p, "newsid"));
                c.addProperty("userid", s(p, "userid"));
                c.addProperty("username", s(p, "username"));
                c.addProperty("comment", s(p, "comment"));
                c.addProperty("ishot", false);
                c.addProperty("discusstime", now());
                c.addProperty("support", "0");
                if (!s(p, "headid").isEmpty() && !"0".equals(s(p, "headid"))) {
                    JsonArray parent = new JsonArray();
                    parent.add(s(p, "headid"));
                    c.add("parentcomment", parent);
                }
                comments.add(c);
                JsonObject r = result(1, "评论成功", s(p, "userid"));
                r.getAsJsonArray("data").get(0).getAsJsonObject().addProperty("result", commentCount(store, s(p, "newsid")));
                return r;
            }
            case "get.discuss.list": {
                JsonArray out = new JsonArray();
                for (JsonElement e : list(store, "comments"))
                    if (s(e.getAsJsonObject(), "newsid").equals(s(p, "newsid"))
                            && e.getAsJsonObject().get("ishot").getAsBoolean() == "1".equals(s(p, "ishot")))
                        out.add(e);
                return envelope(page(out, p));
            }
            case "set.discuss.top": {
                for (JsonElement e : list(store, "comments")) {
                    JsonObject c = e.getAsJsonObject();
                    if (s(c, "commentid").equals(s(p, "commendid")))
                        c.addProperty("support", String.valueOf(Integer.parseInt(s(c, "support")) + 1));
                }
                return result(1, "点赞成功", null);
            }
            case "set.member.collection": {
                JsonArray favourites = list(store, "collections");
                for (JsonElement e : favourites)
                    if (s(e.getAsJsonObject(), "userid").equals(s(p, "userid"))
                            && s(e.getAsJsonObject(), "connectid").equals(s(p, "connectid")))
                        return result(0, "已收藏", null);
                JsonObject c = p.deepCopy();
                c.addProperty("collectionid", String.valueOf(favourites.size() + 1));
                c.addProperty("addtime", now());
                favourites.add(c);
                return result(1, "收藏成功", s(p, "userid"));
            }
            case "update.member.collection": {
                JsonArray favourites = list(store, "collections");
                for (int i = 0; i < favourites.size(); i++)
                    if (s(favourites.get(i).getAsJsonObject(), "collectionid").equals(s(p, "collectionid"))) {
                        favourites.remove(i);
                        return result(1, "已取消收藏", null);
                    }
                return result(0, "收藏不存在", null);
            }
            case "get.member.collection": {
                JsonArray out = new JsonArray();
                for (JsonElement e : list(store, "collections"))
                    if (s(e.getAsJsonObject(), "userid").equals(s(p, "userid"))) out.add(e);
                return envelope(out);
            }
            case "get.member.comment.news": {
                // the articles the member commented on, each once
                JsonArray out = new JsonArray();
                java.util.Set<String> seen = new java.util.HashSet<>();
                for (JsonElement e : list(store, "comments")) {
                    JsonObject c = e.getAsJsonObject();
                    if (!s(c, "userid").equals(s(p, "userid")) || !seen.add(s(c, "newsid"))) continue;
                    JsonObject news = new JsonObject();
                    news.addProperty("newsId", s(c, "newsid"));
                    news.addProperty("tlilte", newsTitle(store, s(c, "newsid")));
                    news.addProperty("breviaryimges", "");
                    out.add(news);
                }
                return envelope(out);
            }
            case "set.live.speak": {
                JsonArray speeches = list(store, "speeches");
                JsonObject user = findUserById(store, s(p, "userid"));
                JsonObject speech = new JsonObject();
                speech.addProperty("speakid", String.valueOf(speeches.size() + 1));
                speech.addProperty("liveid", s(p, "liveid"));
                speech.addProperty("userid", s(p, "userid"));
                speech.addProperty("username", user == null ? s(p, "userid") : s(user, "Locke"));
                speech.addProperty("livespeak", s(p, "content"));
                speech.addProperty("speakimage", s(p, "speakimage"));
                speech.addProperty("speakposition", s(p, "speakPosition"));
                if (p.has("usertype")) speech.add("usertype", p.get("usertype"));
                speech.addProperty("type", "1"); // the list a speech is in: 0 the live room, 1 the talk, 2 the room's head
                speech.addProperty("speaktime", now());
                speeches.add(speech);
                return result(1, "发言成功", s(p, "userid"));
            }
            case "get.live.speak": {
                JsonArray out = new JsonArray();
                for (JsonElement e : list(store, "speeches")) {
                    JsonObject sp = e.getAsJsonObject();
                    if (s(sp, "liveid").equals(s(p, "liveid")) && s(sp, "type").equals(s(p, "type"))
                            && s(sp, "speaktime").compareTo(s(p, "lastspeaktime")) > 0) out.add(sp);
                }
                return envelope(out);
            }
            case "get.news.list": {
                if (s(p, "searchkey").isEmpty()) return null;
                // a search: the items of the lists of that column (of all where none is named) whose title has the words
                JsonArray out = new JsonArray();
                java.util.Set<String> seen = new java.util.HashSet<>();
                JsonElement doc = store.get(method);
                if (doc != null && doc.isJsonObject())
                    for (Map.Entry<String, JsonElement> e : doc.getAsJsonObject().entrySet()) {
                        if (!e.getValue().isJsonObject() || !e.getValue().getAsJsonObject().has("data")) continue;
                        if (!s(p, "coulmntype").isEmpty() && !e.getKey().equals("coulmntype=" + s(p, "coulmntype"))) continue;
                        for (JsonElement item : e.getValue().getAsJsonObject().getAsJsonArray("data"))
                            if (s(item.getAsJsonObject(), "tlilte").contains(s(p, "searchkey")) && seen.add(s(item.getAsJsonObject(), "newsid")))
                                out.add(item);
                    }
                // its callers count the pages of a search from 1 (the search screen) or from 0 (the activities tab)
                JsonObject from0 = p.deepCopy();
                from0.addProperty("pageIndex", String.valueOf(Math.max(0, Integer.parseInt(s(p, "pageIndex")) - 1)));
                return envelope(page(out, from0));
            }
            case "set.news.dislike":
                list(store, "dislikes").add(p);
                return result(1, "", s(p, "userid"));
            case "set.mobile.pushuser":
                list(store, "pushusers").add(p);
                return result(1, "", s(p, "uid"));
            case "set.picture.add": {
                // the uploaded picture is kept under its path (its multipart body as it came)
                String path = "/upload/" + (list(store, "uploads").size() + 1) + "-"
                        + (s(p, "picturename").isEmpty() ? "picture.jpg" : s(p, "picturename"));
                JsonObject upload = new JsonObject();
                upload.addProperty("path", path);
                upload.addProperty("size", body.length());
                list(store, "uploads").add(upload);
                JsonArray data = new JsonArray();
                data.add(path);
                return envelope(data);
            }
            default:
                return null;
        }
    }

    private static void sendCode(Store store, String to) {
        JsonObject code = new JsonObject();
        code.addProperty("to", to);
        code.addProperty("code", String.valueOf(100000 + Math.floorMod((to + list(store, "sms").size()).hashCode(), 900000)));
        list(store, "sms").add(code);
    }

    private static JsonObject findCode(Store store, String code) {
        for (JsonElement e : list(store, "sms"))
            if (s(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject codeResult(int code, String result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("result", result);
        return envelope(one(o));
    }

    private static JsonObject passwordResult(int state, String msg, String userid) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("msg", msg);
        o.addProperty("userid", userid);
        return envelope(one(o));
    }

    /** The page that pageIndex (from 0) and pageSize name. */
    private static JsonArray page(JsonArray all, JsonObject p) {
        int size = s(p, "pageSize").isEmpty() ? all.size() : Integer.parseInt(s(p, "pageSize"));
        int from = (s(p, "pageIndex").isEmpty() ? 0 : Integer.parseInt(s(p, "pageIndex"))) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        return out;
    }

    private static JsonObject loginData(JsonObject user) {
        JsonObject d = user.deepCopy();
        d.remove("password");
        d.addProperty("state", 1);
        d.addProperty("msg", "登录成功");
        if (!d.has("interview")) d.addProperty("interview", false);
        if (!d.has("usersex")) d.addProperty("usersex", true);
        return d;
    }

    private static JsonArray users(Store store) {
        return list(store, "users");
    }

    private static JsonObject findUser(Store store, String name) {
        for (JsonElement e : users(store))
            if (s(e.getAsJsonObject(), "userName").equals(name)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject findUserById(Store store, String id) {
        for (JsonElement e : users(store))
            if (s(e.getAsJsonObject(), "userid").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** A list the server keeps: the data folder's document of that name, or a new one. */
    private static JsonArray list(Store store, String name) {
        JsonElement e = store.get(name);
        if (e == null) {
            e = new JsonArray();
            store.put(name, e);
        }
        return e.getAsJsonArray();
    }

    private static JsonObject result(int state, String msg, String userid) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("result", state);
        o.addProperty("msg", msg);
        o.addProperty("userid", userid == null ? "" : userid);
        return envelope(one(o));
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonObject envelope(JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("verification", true);
        o.addProperty("total", data.size());
        o.add("data", data);
        o.add("error", null);
        return o;
    }

    private static Response error(String why) {
        JsonObject o = new JsonObject();
        o.addProperty("verification", false);
        o.add("data", new JsonArray());
        o.addProperty("error", why);
        return Response.json(o.toString());
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void copy(JsonObject from, String k, JsonObject to, String as) {
        if (from.has(k) && !from.get(k).isJsonNull()) to.add(as, from.get(k));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("utf-8"))) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    /** The protocol's DES (CBC, PKCS5 padding, the key's first 8 bytes as key and IV) of hex text. */
    private static String decrypt(String hex) throws Exception {
        byte[] k = KEY.getBytes("utf-8");
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)), new IvParameterSpec(k, 0, 8));
        return new String(c.doFinal(data), "utf-8");
    }
}
