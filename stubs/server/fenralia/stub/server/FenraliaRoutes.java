package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * The paths the fenralia program calls, in the envelope its client parses: the CMS calls of util.DataInvokeUtil
 * answer {"state": true|false, "message": ..., "data": {...}}. Data folder documents: app_config (the app's
 * configuration, "data" of the config answer), other_config, privacy (the policy: "privacy", "extime"), declared
 * (the statement: "statement"), navigates (channel entries, each with "parent_id"),
 * news/articles (each with "id"; the news module's data), users (each with "mobile", and "password" for the password sign-in),
 * rsa_private_key ("pkcs8": the key that decrypts what the sign-in screens encrypt with rsa_public_key); sign-in codes, likes, follows and the IM sign-in log (im_logs)
 * are kept as the calls make them.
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
                return Response.json(a == null ? fail("文章不存在") : ok(meta(a)));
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
                String code = String.format("%06d", RANDOM.nextInt(1000000));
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
                JsonArray users = array(store, "users");
                JsonObject user = find(users, "mobile", mobile);
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("userid", String.valueOf(1000 + users.size()));
                    user.addProperty("mobile", mobile);
                    user.addProperty("nickname", "用户" + mobile.substring(7));
                    user.addProperty("isRegiste", "true");
                    users.add(user);
                }
                user.addProperty("token", Long.toHexString(RANDOM.nextLong()));
                return Response.json(ok(meta(user)));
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
                return Response.json(ok(meta(user)));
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
            default:
                return null;
        }
    }
}
