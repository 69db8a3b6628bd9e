/*
 * Answers the client's request paths with JSON built from a shared Store of named documents, which
 * the handlers read and change in place, so one call's effects (codes, tokens, likes, follows,
 * collections, new users) are seen by later calls. Success answers carry state true and any
 * "data"; failures carry state false with the message also under "error.description", and a path
 * not listed answers null. A phone code is only kept in "captchas" under its mobile, never sent;
 * the SMS sign-in, binding, password reset and log-off calls compare it and then remove it. Each
 * sign-in puts a new random hex token on the user, which the later account calls must send back
 * with its id.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * The paths the fenralia program calls, in the envelope its client parses: the CMS calls of util.DataInvokeUtil
 * answer {"state": true|false, "message": ..., "data": {...}}. Data folder documents: app_config (the app's
 * configuration, "data" of the config answer), other_config, privacy (the policy: "privacy", "extime"), declared
 * (the statement, plain text: "statement"), navigates (channel entries, each with "parent_id"),
 * news/articles (each with "id"; the news module's data; an article's detail is also read from video/articles), users (each with "mobile", and "password" for the password sign-in),
 * rsa_private_key ("pkcs8": the key that decrypts what the sign-in screens encrypt with rsa_public_key); sign-in codes, likes, follows and the IM sign-in log (im_logs)
 * are kept as the calls make them; feedback_types (each "id", "name"): what a feedback is about, the feedbacks sent kept
 * in "feedbacks"; users' "invite_code": the code a newly registered user enters (kept as "invited_by"); search/byes: the
 * news/articles a question can link, by keyword; sensitive_words: a user whose nickname holds one is answered by the
 * sign-in refresh with isSensitivity "1" (the app then asks for another nickname).
 */
final class FenraliaRoutes implements Routes {
    private static final SecureRandom RANDOM = new SecureRandom();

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
        JsonObject error = new JsonObject();
        error.addProperty("description", message);
        o.add("error", error);
        return o;
    }

    private static JsonObject meta(JsonElement meta) {
        JsonObject d = new JsonObject();
        d.add("meta", meta);
        return d;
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

    private static JsonObject find(JsonArray list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    /** What the client encrypted with the setting rsa_public_key, decrypted with the data's private key (null if it can't be). */
    private static String decrypt(Store store, String base64) {
        try {
            String key = object(store, "rsa_private_key").get("pkcs8").getAsString();
            java.security.PrivateKey pk = java.security.KeyFactory.getInstance("RSA").generatePrivate(
                    new java.security.spec.PKCS8EncodedKeySpec(java.util.Base64.getMimeDecoder().decode(key)));
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, pk);
            return new String(c.doFinal(java.util.Base64.getMimeDecoder().decode(base64)), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The code drawn as a small PNG picture, base64 (empty where the machine can't draw text). */
    private static String picture(String code) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(80, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, 80, 30);
            g.setColor(java.awt.Color.DARK_GRAY);
            g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 20));
            g.drawString(code, 14, 22);
            g.dispose();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception | Error e) {
            return "";
        }
    }

    /** A value the client may have RSA-encrypted (the password screens do): decrypted when it is, else as sent. */
    private static String plain(Store store, String value) {
        String d = value == null || value.matches("1\\d{10}") ? null : decrypt(store, value);
        return d != null ? d : value;
    }

    /** The user as the sign-in refresh (/api/user/info) answers it: flagged (isSensitivity "1") when the nickname holds a word of sensitive_words. */
    private static JsonObject signedIn(Store store, JsonObject user) {
        JsonObject u = user.deepCopy();
        String name = u.has("nickname") ? u.get("nickname").getAsString() : "";
        for (JsonElement w : array(store, "sensitive_words")) if (name.contains(w.getAsString())) u.addProperty("isSensitivity", "1");
        return u;
    }

    /** A new account for the mobile (its id follows the highest), with a new token. */
    private static JsonObject newUser(Store store, String mobile) {
        JsonArray users = array(store, "users");
        JsonObject user = new JsonObject();
        int last = 1000;
        for (JsonElement e : users) last = Math.max(last, Integer.parseInt(e.getAsJsonObject().get("userid").getAsString()));
        user.addProperty("userid", String.valueOf(last + 1));
        user.addProperty("invite_code", "FL" + (last + 1));
        user.addProperty("user_chat_id", String.valueOf(last + 1));
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", "用户" + mobile.substring(7));
        users.add(user);
        user.addProperty("token", Long.toHexString(RANDOM.nextLong()));
        return user;
    }

    @Override
    public Response handle(Request req, Store store) {
        switch (req.path) {
            case "/api/app/config":
                return Response.json(ok(object(store, "app_config")));
            case "/api/app/otherConfig":
                return Response.json(ok(object(store, "other_config")));
            case "/api/app/privacyPolicy":
                return Response.json(ok(meta(object(store, "privacy"))));
            case "/api/app/declared":
                return Response.json(ok(object(store, "declared")));
            case "/api/navigate/children": {
                JsonArray children = new JsonArray();
                for (JsonElement e : array(store, "navigates")) {
                    JsonObject n = e.getAsJsonObject();
                    if (n.has("parent_id") && n.get("parent_id").getAsString().equals(req.param("parent_id"))) children.add(n);
                }
                return Response.json(ok(meta(children)));
            }
            case "/api/article/detail": {
                JsonObject a = find(array(store, "news/articles"), "id", req.param("id"));
                if (a == null) a = find(array(store, "video/articles"), "id", req.param("id"));
                return Response.json(a == null ? fail("文章不存在") : ok(a));
            }
            case "/api/article/like":
            case "/api/article/unlike": {
                JsonObject a = find(array(store, "news/articles"), "id", req.param("id"));
                if (a == null) return Response.json(fail("文章不存在"));
                int count = a.has("supportCount") ? a.get("supportCount").getAsInt() : 0;
                count = Math.max(0, count + (req.path.endsWith("unlike") ? -1 : 1));
                a.addProperty("supportCount", count);
                JsonObject d = new JsonObject();
                d.addProperty("supportCount", count);
                return Response.json(ok(d));
            }
            case "/api/user/mobileCaptcha": {
                String mobile = plain(store, req.param("mobile"));
                if (mobile == null || !mobile.matches("1\\d{10}")) return Response.json(fail("手机号码格式不正确"));
                String code = String.format("%04d", RANDOM.nextInt(10000));
                object(store, "captchas").addProperty(mobile, code);
                return Response.json(ok(null));
            }
            case "/api/user/checkCaptcha": {
                String mobile = plain(store, req.param("mobile"));
                JsonObject codes = object(store, "captchas");
                boolean good = mobile != null && codes.has(mobile) && codes.get(mobile).getAsString().equals(plain(store, req.param("code")));
                return Response.json(good ? ok(null) : fail("验证码错误"));
            }
            case "/api/user/signIn": {
                String mobile = decrypt(store, req.param("username")), password = decrypt(store, req.param("password"));
                JsonObject user = find(array(store, "users"), "mobile", mobile);
                if (user == null || password == null || !user.has("password") || !password.equals(user.get("password").getAsString())) {
                    return Response.json(fail("用户名或密码错误"));
                }
                user.addProperty("token", Long.toHexString(RANDOM.nextLong()));
                return Response.json(ok(meta(user)));
            }
            case "/api/user/loginBySms": {
                String mobile = req.param("mobile");
                JsonObject codes = object(store, "captchas");
                if (mobile == null || !codes.has(mobile) || !codes.get(mobile).getAsString().equals(req.param("code"))) {
                    return Response.json(fail("验证码错误"));
                }
                codes.remove(mobile);
                JsonObject user = find(array(store, "users"), "mobile", mobile);
                if (user == null) {
                    user = newUser(store, mobile);
                    JsonObject registered = user.deepCopy();
                    registered.addProperty("isRegiste", "true");
                    return Response.json(ok(meta(registered)));
                }
                user.addProperty("token", Long.toHexString(RANDOM.nextLong()));
                return Response.json(ok(meta(user)));
            }
            case "/api/user/outwardBindMobile": {
                String mobile = plain(store, req.param("mobile")), openid = req.param("openid"), platform = req.param("platform");
                if (mobile == null || !mobile.matches("1\\d{10}")) return Response.json(fail("手机号码格式不正确"));
                JsonObject codes = object(store, "captchas");
                if (!codes.has(mobile) || !codes.get(mobile).getAsString().equals(plain(store, req.param("code")))) {
                    return Response.json(fail("验证码错误"));
                }
                if (openid == null || openid.isEmpty() || platform == null || platform.isEmpty()) return Response.json(fail("第三方账号信息缺失"));
                codes.remove(mobile);
                JsonObject user = find(array(store, "users"), "mobile", mobile);
                boolean created = user == null;
                if (created) user = newUser(store, mobile);
                user.addProperty("platform", platform);
                user.addProperty("openid", openid);
                user.addProperty("token", Long.toHexString(RANDOM.nextLong()));
                JsonObject bound = user.deepCopy();
                bound.addProperty("isInsert", created ? "1" : "0");
                return Response.json(ok(meta(bound)));
            }
            case "/api/user/modifyNickname":
            case "/api/user/modifyInfo":
            case "/api/user/modifyMobile": {
                JsonObject user = find(array(store, "users"), "userid", req.param("uid"));
                if (user == null || !user.has("token") || !user.get("token").getAsString().equals(req.param("token"))) {
                    return Response.json(fail("登录已失效"));
                }
                if (req.path.endsWith("Mobile")) {
                    String mobile = req.param("new_mobile");
                    JsonObject codes = object(store, "captchas");
                    if (mobile == null || !codes.has(mobile) || !codes.get(mobile).getAsString().equals(req.param("code"))) {
                        return Response.json(fail("验证码错误"));
                    }
                    if (find(array(store, "users"), "mobile", mobile) != null) return Response.json(fail("手机号已被绑定"));
                    codes.remove(mobile);
                    user.addProperty("mobile", mobile);
                } else {
                    String nickname = req.param("nickname");
                    if (nickname == null || nickname.trim().isEmpty()) return Response.json(fail("昵称不能为空"));
                    user.addProperty("nickname", nickname);
                    if (req.param("avatar") != null) user.addProperty("avatar", req.param("avatar"));
                }
                return Response.json(ok(meta(user)));
            }
            case "/api/user/loginByToken":
            case "/api/user/info": {
                JsonObject user = find(array(store, "users"), "userid", req.param("uid"));
                if (user == null || !user.has("token") || !user.get("token").getAsString().equals(req.param("token"))) {
                    return Response.json(fail("登录已失效"));
                }
                return Response.json(ok(meta(signedIn(store, user))));
            }
            case "/api/spider/attention":
            case "/api/spider/unattention": {
                String uid = req.param("uid"), spider = req.param("spider_id");
                if (find(array(store, "users"), "userid", uid) == null || spider == null) return Response.json(fail("请先登录"));
                JsonObject follows = object(store, "spider_follows");
                if (!follows.has(uid)) follows.add(uid, new JsonArray());
                JsonArray list = follows.getAsJsonArray(uid);
                for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).getAsString().equals(spider)) list.remove(i);
                if (req.path.endsWith("/attention")) list.add(spider);
                JsonObject d = new JsonObject();
                d.add("pageRecords", list);
                return Response.json(ok(d));
            }
            case "/api/user/integral": {
                JsonObject user = find(array(store, "users"), "userid", req.param("userid"));
                if (user == null || !user.has("token") || !user.get("token").getAsString().equals(req.param("token"))) {
                    return Response.json(fail("登录已失效"));
                }
                JsonObject d = new JsonObject();
                d.addProperty("total_point", user.has("total_point") ? user.get("total_point").getAsString() : "0");
                return Response.json(ok(d));
            }
            case "/api/user/imLoginLog":
            case "/api/user/imExitLog": {
                if (find(array(store, "users"), "userid", req.param("userid")) == null) return Response.json(fail("请先登录"));
                JsonObject log = new JsonObject();
                log.addProperty("userid", req.param("userid"));
                log.addProperty("user_chat_id", req.param("user_chat_id"));
                log.addProperty("action", req.path.endsWith("imLoginLog") ? "login" : "exit");
                array(store, "im_logs").add(log);
                return Response.json(ok(log));
            }
            case "/api/spider/judgeAttention": {
                JsonObject user = find(array(store, "users"), "userid", req.param("uid"));
                if (user == null || !user.has("access_token") || !user.get("access_token").getAsString().equals(req.param("access_token"))) {
                    return Response.json(fail("登录已失效"));
                }
                JsonObject follows = object(store, "spider_follows");
                JsonArray list = follows.has(req.param("uid")) ? follows.getAsJsonArray(req.param("uid")) : new JsonArray();
                JsonObject m = new JsonObject();
                for (String id : String.valueOf(req.param("spider_ids")).split(",")) {
                    if (id.isEmpty()) continue;
                    boolean followed = false;
                    for (JsonElement e : list) followed |= e.getAsString().equals(id);
                    m.addProperty(id, followed ? 1 : 0);
                }
                return Response.json(ok(meta(m)));
            }
            case "/api/spider/auth": {
                JsonObject user = find(array(store, "users"), "userid", req.param("uid"));
                if (user == null || !user.has("token") || !user.get("token").getAsString().equals(req.param("token"))) {
                    return Response.json(fail("登录已失效"));
                }
                String access = Long.toHexString(RANDOM.nextLong());
                user.addProperty("access_token", access);
                JsonObject d = new JsonObject();
                d.addProperty("access_token", access);
                return Response.json(ok(d));
            }
            case "/api/user/bindJpush": {
                JsonObject user = find(array(store, "users"), "userid", req.param("uid"));
                if (user == null || !user.has("token") || !user.get("token").getAsString().equals(req.param("token"))) {
                    return Response.json(fail("登录已失效"));
                }
                if ("0".equals(req.param("type"))) user.addProperty("registration_id", req.param("registration_id"));
                else user.remove("registration_id");
                return Response.json(ok(null));
            }
            case "/api/user/pictureCaptcha": {
                String code = Integer.toString(1000 + RANDOM.nextInt(9000));
                object(store, "picture_captchas").addProperty(String.valueOf(req.param("device_flag")), code);
                JsonObject d = new JsonObject();
                d.addProperty("meta", picture(code));
                return Response.json(ok(d));
            }
            case "/api/user/checkPictureCaptcha": {
                JsonObject codes = object(store, "picture_captchas");
                String device = String.valueOf(req.param("device_flag"));
                boolean good = codes.has(device) && codes.get(device).getAsString().equalsIgnoreCase(String.valueOf(req.param("verify")));
                codes.remove(device);
                return Response.json(good ? ok(null) : fail("验证码错误"));
            }
            case "/api/user/findPassword": {
                String mobile = plain(store, req.param("mobile")), code = plain(store, req.param("code"));
                String password = plain(store, req.param("password"));
                JsonObject codes = object(store, "captchas");
                if (mobile == null || !codes.has(mobile) || !codes.get(mobile).getAsString().equals(code)) {
                    return Response.json(fail("验证码错误"));
                }
                if (password == null || password.length() < 6) return Response.json(fail("密码长度必须为6到16位"));
                JsonObject user = find(array(store, "users"), "mobile", mobile);
                if (user == null) return Response.json(fail("该手机号未注册"));
                codes.remove(mobile);
                user.addProperty("password", password);
                return Response.json(ok(meta(user)));
            }
            case "/api/app/logoffAccount":
                return Response.json(ok(meta(object(store, "logoff"))));
            case "/api/user/logoff": {
                JsonArray users = array(store, "users");
                JsonObject user = find(users, "userid", req.param("user_id"));
                String mobile = plain(store, req.param("mobile"));
                JsonObject codes = object(store, "captchas");
                if (user == null || mobile == null || !mobile.equals(user.has("mobile") ? user.get("mobile").getAsString() : null)) {
                    return Response.json(fail("账号信息不符"));
                }
                if (!codes.has(mobile) || !codes.get(mobile).getAsString().equals(plain(store, req.param("verify")))) {
                    return Response.json(fail("验证码错误"));
                }
                codes.remove(mobile);
                users.remove(user);
                return Response.json(ok(null));
            }
            case "/api/user/subFindPage": {
                JsonObject page = new JsonObject();
                page.add("pageRecords", array(store, "sub_accounts"));
                page.addProperty("hasNextPage", false);
                return Response.json(ok(page));
            }
            case "/api/redpacket/list": {
                JsonArray mine = new JsonArray();
                for (JsonElement e : array(store, "red_packets")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.has("uid") && p.get("uid").getAsString().equals(req.param("uid"))
                            && String.valueOf(p.has("status") ? p.get("status").getAsInt() : 0).equals(req.param("status"))) mine.add(p);
                }
                return Response.json(ok(meta(mine)));
            }
            case "/api/feedback/types":
                return Response.json(ok(array(store, "feedback_types")));
            case "/api/feedback/add": {
                String content = req.param("content");
                if (content == null || content.trim().isEmpty()) return Response.json(fail("反馈内容不能为空"));
                if (find(array(store, "feedback_types"), "id", req.param("type_id")) == null) return Response.json(fail("反馈类型不存在"));
                JsonObject f = new JsonObject();
                for (String k : new String[]{"type_id", "content", "contact", "mobile", "userid", "app_version", "os_version", "platform"}) {
                    if (req.param(k) != null) f.addProperty(k, req.param(k));
                }
                array(store, "feedbacks").add(f);
                return Response.json(ok(null));
            }
            case "/api/user/invitationCode":
            case "/api/user/inviteLog": {
                JsonArray users = array(store, "users");
                JsonObject user = find(users, "userid", req.param("userid"));
                if (user == null || !user.has("token") || !user.get("token").getAsString().equals(req.param("token"))) {
                    return Response.json(fail("登录已失效"));
                }
                if (req.path.endsWith("inviteLog")) {
                    JsonArray invited = new JsonArray();
                    for (JsonElement e : users) {
                        JsonObject o = e.getAsJsonObject();
                        if (o.has("invited_by") && o.get("invited_by").getAsString().equals(user.get("userid").getAsString())) {
                            JsonObject i = new JsonObject();
                            i.add("userid", o.get("userid"));
                            i.add("nickname", o.get("nickname"));
                            invited.add(i);
                        }
                    }
                    return Response.json(ok(meta(invited)));
                }
                if (user.has("invited_by")) return Response.json(fail("您已填写过邀请码"));
                String code = req.param("invite_code") == null ? "" : req.param("invite_code").trim();
                JsonObject inviter = find(users, "invite_code", code.toUpperCase());
                if (inviter == null || inviter == user) return Response.json(fail("邀请码无效"));
                user.add("invited_by", inviter.get("userid"));
                return Response.json(ok(null));
            }
            case "/api/user/uploadHead": {
                JsonObject user = find(array(store, "users"), "userid", req.param("uid"));
                if (user == null || !user.has("token") || !user.get("token").getAsString().equals(req.param("token"))) {
                    return Response.json(fail("登录已失效"));
                }
                if (req.param("image") == null || req.param("image").isEmpty()) return Response.json(fail("请选择头像"));
                JsonObject m = new JsonObject();
                m.addProperty("avatarURL", "data:image/jpeg;base64," + req.param("image"));
                return Response.json(ok(meta(m)));
            }
            case "/qas/api/action/updateUserInfo":
                return updateUserInfo(req, store);
            case "/api/collection/status":
            case "/api/collection/add":
            case "/api/collection/delete":
            case "/api/collection/list":
                return collection(req, store);
            case "/api/redpacket/receive": {
                for (JsonElement e : array(store, "red_packets")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.has("uid") && p.get("uid").getAsString().equals(req.param("user_id"))
                            && p.has("red_code") && p.get("red_code").getAsString().equals(req.param("red_code"))) {
                        if (p.has("status") && p.get("status").getAsInt() == 1) return Response.json(fail("红包已领取"));
                        p.addProperty("status", 1);
                        return Response.json(ok(null));
                    }
                }
                return Response.json(fail("红包不存在"));
            }
            case "/api/redpacket/withdrawList": {
                JsonArray mine = new JsonArray();
                for (JsonElement e : array(store, "withdrawals")) {
                    JsonObject w = e.getAsJsonObject();
                    if (w.has("uid") && w.get("uid").getAsString().equals(req.param("uid"))) mine.add(w);
                }
                return Response.json(ok(meta(mine)));
            }
            case "/api/message/list":
            case "/api/message/detail": {
                String user = req.param("user_id");
                JsonArray mine = new JsonArray();
                for (JsonElement e : array(store, "messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (user == null || !m.has("user_id") || !m.get("user_id").getAsString().equals(user)) continue;
                    if (req.path.endsWith("detail")) {
                        if (!m.get("msg_id").getAsString().equals(req.param("msg_id"))) continue;
                        m.addProperty("is_read", 1);
                        return Response.json(ok(meta(m)));
                    }
                    mine.add(m);
                }
                if (req.path.endsWith("detail")) return Response.json(fail("消息不存在"));
                int page = Math.max(1, parseInt(req.param("page"), 1)), per = Math.max(1, parseInt(req.param("pagesize"), 20));
                JsonArray slice = new JsonArray();
                for (int i = (page - 1) * per; i < Math.min(mine.size(), page * per); i++) slice.add(mine.get(i));
                JsonObject o = ok(meta(slice));
                JsonObject paging = new JsonObject();
                paging.addProperty("currentPage", page);
                paging.addProperty("lastPage", Math.max(1, (mine.size() + per - 1) / per));
                o.add("paging", paging);
                return Response.json(o);
            }
            case "/api/search/byes": {
                // The articles to link to a question (AddArticleActivity): those whose title or summary holds the keyword, paged.
                String word = req.param("keyword") == null ? "" : req.param("keyword");
                JsonArray found = new JsonArray();
                for (JsonElement e : array(store, "news/articles")) {
                    JsonObject a = e.getAsJsonObject(), item = new JsonObject();
                    if (!(a.get("title").getAsString() + (a.has("summary") ? a.get("summary").getAsString() : "")).contains(word)) continue;
                    item.add("docId", a.get("id"));
                    item.add("type", a.get("type"));
                    item.add("catalogId", a.get("catalogId"));
                    item.add("title", a.get("title"));
                    item.add("url", a.get("url"));
                    item.add("referName", a.get("source"));
                    found.add(item);
                }
                int per = Integer.parseInt(req.param("perPage") == null ? "10" : req.param("perPage"));
                int at = Integer.parseInt(req.param("page") == null ? "1" : req.param("page"));
                JsonArray shown = new JsonArray();
                for (int i = (at - 1) * per; i < Math.min(found.size(), at * per); i++) shown.add(found.get(i));
                JsonObject d = meta(shown), page = new JsonObject();
                page.addProperty("currentPage", at);
                page.addProperty("lastPage", Math.max(1, (found.size() + per - 1) / per));
                d.add("page", page);
                return Response.json(ok(d));
            }
            case "/api/user/comments": {
                JsonObject user = find(array(store, "users"), "userid", req.param("uid"));
                if (user == null || !user.has("token") || !user.get("token").getAsString().equals(req.param("token"))) {
                    return Response.json(fail("登录已失效"));
                }
                JsonArray mine = new JsonArray();
                for (java.util.Map.Entry<String, JsonElement> e : object(store, "news_comments").entrySet()) {
                    JsonObject article = find(array(store, "news/articles"), "id", e.getKey());
                    for (JsonElement c : e.getValue().getAsJsonArray()) {
                        JsonObject o = c.getAsJsonObject();
                        if (!o.has("uid") || !o.get("uid").getAsString().equals(req.param("uid"))) continue;
                        JsonObject m = new JsonObject();
                        m.add("content", o.get("content"));
                        m.add("addtime", o.get("addtime"));
                        m.addProperty("article_id", e.getKey());
                        m.addProperty("article_title", article != null && article.has("title") ? article.get("title").getAsString() : "");
                        mine.add(m);
                    }
                }
                java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
                mine.forEach(sorted::add);
                sorted.sort((a, b) -> b.getAsJsonObject().get("addtime").getAsString().compareTo(a.getAsJsonObject().get("addtime").getAsString()));
                JsonArray newest = new JsonArray();
                sorted.forEach(newest::add);
                return Response.json(ok(meta(newest)));
            }
            default:
                return null;
        }
    }

    /**
     * The profile edit (the Q&A server's path, in its envelope: state "200"): the signed-in account's nickname,
     * avatar, gender, birthday (seconds, kept as the day "yyyy-MM-dd") and introduction (realName), which the
     * account's info then answers.
     */
    private static Response updateUserInfo(Request req, Store store) {
        JsonObject b;
        try {
            b = com.google.gson.JsonParser.parseString(req.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return qa("500", "请求格式错误");
        }
        JsonObject user = find(array(store, "users"), "userid", b.has("uid") ? b.get("uid").getAsString() : null);
        if (user == null || !user.has("token") || !b.has("token") || !user.get("token").getAsString().equals(b.get("token").getAsString())) {
            return qa("500", "登录已失效");
        }
        if (!b.has("nickname")) return qa("200", "success"); // the first sign-in's report (device, place): nothing to change
        String nickname = b.get("nickname").getAsString().trim();
        if (nickname.isEmpty()) return qa("500", "昵称不能为空");
        user.addProperty("nickname", nickname);
        if (b.has("avatarURL")) user.add("avatar", b.get("avatarURL"));
        if (b.has("sex")) user.addProperty("sex", b.get("sex").getAsInt());
        if (b.has("birthday") && b.get("birthday").getAsLong() > 0) {
            user.addProperty("birthday", java.time.Instant.ofEpochSecond(b.get("birthday").getAsLong())
                    .atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString());
        }
        if (b.has("intro")) user.add("realName", b.get("intro"));
        return qa("200", "success");
    }

    private static Response qa(String state, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("message", message);
        o.addProperty("success", "200".equals(state));
        return Response.json(o);
    }

    /**
     * The user's collections ("collections": uid, source, source_id, type, logo, title, summary, url, created_at and
     * the collection's id): whether an item is collected, collecting it (once), removing one, a page of them newest first.
     */
    private static Response collection(Request req, Store store) {
        String uid = req.param("uid");
        if (uid == null || find(array(store, "users"), "userid", uid) == null) return Response.json(fail("请先登录"));
        JsonArray all = array(store, "collections");
        JsonObject found = null;
        for (JsonElement e : all) {
            JsonObject c = e.getAsJsonObject();
            boolean mine = c.get("uid").getAsString().equals(uid);
            if (req.path.endsWith("delete") ? mine && c.get("id").getAsString().equals(req.param("id"))
                    : mine && c.get("source").getAsString().equals(req.param("source")) && c.get("source_id").getAsString().equals(req.param("source_id"))) {
                found = c;
            }
        }
        JsonObject m = new JsonObject();
        switch (req.path) {
            case "/api/collection/status":
                m.addProperty("is_collection", found == null ? 0 : 1);
                m.addProperty("id", found == null ? 0 : found.get("id").getAsInt());
                return Response.json(ok(meta(m)));
            case "/api/collection/add":
                if (req.param("source") == null || req.param("source_id") == null) return Response.json(fail("收藏内容不存在"));
                if (found == null) {
                    int last = 0;
                    for (JsonElement e : all) last = Math.max(last, e.getAsJsonObject().get("id").getAsInt());
                    found = new JsonObject();
                    found.addProperty("id", last + 1);
                    for (String k : new String[]{"uid", "source", "source_id", "type", "logo", "title", "summary", "url"}) {
                        found.addProperty(k, req.param(k) == null ? "" : req.param(k));
                    }
                    found.addProperty("created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                    all.add(found);
                }
                m.addProperty("id", found.get("id").getAsInt());
                return Response.json(ok(meta(m)));
            case "/api/collection/delete":
                if (found == null) return Response.json(fail("收藏不存在"));
                all.remove(found);
                return Response.json(ok(null));
            default: {
                JsonArray mine = new JsonArray();
                for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).getAsJsonObject().get("uid").getAsString().equals(uid)) mine.add(all.get(i));
                int page = Math.max(1, parseInt(req.param("page"), 1)), per = Math.max(1, parseInt(req.param("perPage"), 20));
                JsonArray slice = new JsonArray();
                for (int i = (page - 1) * per; i < Math.min(mine.size(), page * per); i++) slice.add(mine.get(i));
                JsonObject o = ok(meta(slice));
                JsonObject paging = new JsonObject();
                paging.addProperty("page", page);
                paging.addProperty("lastPage", Math.max(1, (mine.size() + per - 1) / per));
                o.add("paging", paging);
                return Response.json(o);
            }
        }
    }

    private static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
