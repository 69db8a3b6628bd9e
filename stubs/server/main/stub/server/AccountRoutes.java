package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.regex.Pattern;

/**
 * The user host's and news host's account paths of the main program: SMS codes, sign-in by code, password or a bound
 * third-party account, binding, phone and password changes, account deletion, push registration and profile edits,
 * in the envelope and with the sign check of {@link MainRoutes}. A code sent to a phone is kept (main/account/sms)
 * and is the only one a sign-in or change with that phone accepts; signing in with a new phone registers it.
 * Data: main/account/accounts (phone to the account's token and password), main/users (token to the profile that
 * POST /api/user/info answers, shared with MainRoutes).
 */
public final class AccountRoutes implements Routes {
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final Random RANDOM = new SecureRandom();
    private static final Map<String, BiFunction<Request, Store, Response>> ROUTES = new HashMap<>();

    static {
        ROUTES.put("POST /user/sms/send", (req, store) -> {
            String phone = req.param("u_cellphone");
            if (phone == null || !PHONE.matcher(phone).matches()) return MainRoutes.fail(store, -1, "手机号格式不正确");
            sms(store).addProperty(phone, String.format("%06d", RANDOM.nextInt(1_000_000)));
            return MainRoutes.ok(store, null);
        });
        // feedback (settings, FeedBackActivity): kept in the order received, with its image addresses and contact
        ROUTES.put("POST /api/ideafeedback/submit", (req, store) -> {
            String content = req.param("content");
            if (content == null || content.isEmpty()) return MainRoutes.fail(store, -1, "请输入您的问题和建议");
            JsonObject item = new JsonObject();
            item.addProperty("content", content);
            item.addProperty("url", req.param("url"));
            item.addProperty("contact", req.param("contact"));
            JsonObject all = doc(store, "main/account/feedback");
            all.add(String.valueOf(all.size()), item);
            return MainRoutes.ok(store, null);
        });
        ROUTES.put("POST /user/sms/verifyCaptcha", (req, store) -> codeMatches(store, req.param("u_cellphone"), req.param("captcha"))
                ? MainRoutes.ok(store, null) : MainRoutes.fail(store, -1, "验证码错误"));
        ROUTES.put("POST /login/user/captchaLogin", (req, store) -> {
            String phone = req.param("u_cellphone");
            if (!codeMatches(store, phone, req.param("captcha"))) return MainRoutes.fail(store, -1, "验证码错误");
            sms(store).remove(phone);
            return tokenOf(store, account(store, phone, true));
        });
        ROUTES.put("POST /login/user/passwordLogin", (req, store) -> {
            JsonObject account = account(store, req.param("u_cellphone"), false);
            String password = req.param("password");
            if (account == null || !account.has("password") || !account.get("password").getAsString().equals(password))
                return MainRoutes.fail(store, -1, "账号或密码错误");
            return tokenOf(store, account);
        });
        ROUTES.put("POST /login/user/appAuthLogin", (req, store) -> {
            String phone = bound(store, req.param("type"), req.param("open_id"));
            // an account not yet bound answers an empty token: the app then asks for a phone to bind
            if (phone == null) {
                JsonObject data = new JsonObject();
                data.addProperty("token", "");
                return MainRoutes.ok(store, data);
            }
            return tokenOf(store, account(store, phone, false));
        });
        ROUTES.put("POST /user/user/bind", (req, store) -> {
            String type = req.param("type"), openId = req.param("open_id"), phone = req.param("cellphone");
            String captcha = req.param("captcha");
            if (type == null || openId == null || openId.isEmpty()) return MainRoutes.fail(store, -1, "参数错误");
            if (captcha != null) {
                // binding a new phone to a third-party account signs in with that phone
                if (!codeMatches(store, phone, captcha)) return MainRoutes.fail(store, -1, "验证码错误");
                sms(store).remove(phone);
            } else if (user(store, req) == null) {
                return MainRoutes.fail(store, -1, "请先登录");
            }
            JsonObject account = account(store, phone, true);
            binds(store).addProperty(type + ":" + openId, phone);
            JsonObject user = users(store).getAsJsonObject(account.get("token").getAsString());
            String prefix = "u_" + type.toLowerCase() + "_";
            user.addProperty(prefix + "openid", openId);
            if (req.param("nickname") != null) user.addProperty(prefix + "nickname", req.param("nickname"));
            if (req.param("avatar") != null) user.addProperty(prefix + "avatar", req.param("avatar"));
            return tokenOf(store, account);
        });
        ROUTES.put("POST /user/user/unbind", (req, store) -> {
            JsonObject user = user(store, req);
            String type = req.param("type");
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            if (type == null) return MainRoutes.fail(store, -1, "参数错误");
            String prefix = "u_" + type.toLowerCase() + "_";
            JsonElement openId = user.remove(prefix + "openid");
            user.remove(prefix + "nickname");
            user.remove(prefix + "avatar");
            if (openId != null) binds(store).remove(type + ":" + openId.getAsString());
            return MainRoutes.ok(store, null);
        });
        ROUTES.put("POST /user/user/pwdSet", (req, store) -> {
            String password = req.param("password");
            if (password == null || !password.equals(req.param("again_password"))) return MainRoutes.fail(store, -1, "两次输入的密码不一致");
            return setPassword(store, req, password);
        });
        ROUTES.put("POST /user/user/pwdUpdate", (req, store) -> {
            JsonObject user = user(store, req);
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            String phone = user.has("u_cellphone") ? user.get("u_cellphone").getAsString() : null;
            if (!codeMatches(store, phone, req.param("captcha"))) return MainRoutes.fail(store, -1, "验证码错误");
            sms(store).remove(phone);
            return setPassword(store, req, req.param("password"));
        });
        ROUTES.put("POST /user/user/cellPhoneChange", (req, store) -> {
            JsonObject user = user(store, req);
            String oldPhone = req.param("old_u_cellphone"), phone = req.param("u_cellphone");
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            if (!codeMatches(store, phone, req.param("captcha"))) return MainRoutes.fail(store, -1, "验证码错误");
            if (accounts(store).has(phone)) return MainRoutes.fail(store, -1, "该手机号已绑定其他账号");
            JsonElement account = accounts(store).remove(oldPhone);
            if (account == null) return MainRoutes.fail(store, -1, "原手机号不正确");
            sms(store).remove(phone);
            accounts(store).add(phone, account);
            user.addProperty("u_cellphone", phone);
            return MainRoutes.ok(store, null);
        });
        ROUTES.put("POST /user/user/delAppUser", (req, store) -> {
            JsonObject user = user(store, req);
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            String phone = user.has("u_cellphone") ? user.get("u_cellphone").getAsString() : null;
            if (req.param("captcha") != null && !codeMatches(store, phone, req.param("captcha"))) return MainRoutes.fail(store, -1, "验证码错误");
            if (phone != null) accounts(store).remove(phone);
            users(store).remove(req.param("token"));
            return MainRoutes.ok(store, null);
        });
        ROUTES.put("POST /api/user/syncRegistrationId", (req, store) -> {
            JsonObject user = user(store, req);
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            user.addProperty("u_registration_id", req.param("registration_id"));
            if (req.param("is_allow_push") != null) user.addProperty("u_is_allow_push", Integer.parseInt(req.param("is_allow_push")));
            return MainRoutes.ok(store, null);
        });
        ROUTES.put("POST /api/user/edit", (req, store) -> {
            JsonObject user = user(store, req);
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            // every posted profile field is kept as sent; the sign fields are the client's, not the profile's
            req.params.forEach((k, v) -> {
                if (k.startsWith("u_") && !k.equals("u_id")) user.addProperty(k, v);
            });
            return MainRoutes.ok(store, null);
        });
    }

    @Override
    public Response handle(Request req, Store store) {
        BiFunction<Request, Store, Response> route = ROUTES.get(req.method + " " + req.path);
        if (route == null) return null;
        if (!MainRoutes.signed(req, store)) return MainRoutes.fail(store, MainRoutes.CODE_SIGN_ERROR, "签名错误");
        synchronized (store) {
            return route.apply(req, store);
        }
    }

    private static boolean codeMatches(Store store, String phone, String code) {
        JsonElement sent = phone == null ? null : sms(store).get(phone);
        return sent != null && sent.getAsString().equals(code);
    }

    /** The account of a phone; with create, a new account (and profile) for a phone not yet known. */
    private static JsonObject account(Store store, String phone, boolean create) {
        if (phone == null) return null;
        JsonObject accounts = accounts(store);
        if (!accounts.has(phone) && create) {
            String token = UUID.randomUUID().toString().replace("-", "");
            JsonObject account = new JsonObject();
            account.addProperty("token", token);
            accounts.add(phone, account);
            JsonObject user = new JsonObject();
            user.addProperty("u_id", 1000 + users(store).size() + 1);
            user.addProperty("u_app", 1);
            user.addProperty("u_nickname", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("u_cellphone", phone);
            user.addProperty("u_sex", 2);
            user.add("identities_info", new com.google.gson.JsonArray());
            users(store).add(token, user);
        }
        return accounts.has(phone) ? accounts.getAsJsonObject(phone) : null;
    }

    private static Response tokenOf(Store store, JsonObject account) {
        JsonObject data = new JsonObject();
        data.addProperty("token", account.get("token").getAsString());
        return MainRoutes.ok(store, data);
    }

    private static Response setPassword(Store store, Request req, String password) {
        JsonObject user = user(store, req);
        if (user == null) return MainRoutes.fail(store, -1, "请先登录");
        if (password == null || password.length() < 6 || password.length() > 18) return MainRoutes.fail(store, -1, "请输入6-18位密码");
        JsonObject account = account(store, user.has("u_cellphone") ? user.get("u_cellphone").getAsString() : null, false);
        if (account == null) return MainRoutes.fail(store, -1, "请先绑定手机号");
        account.addProperty("password", password);
        user.addProperty("u_password", 1);
        return MainRoutes.ok(store, null);
    }

    private static String bound(Store store, String type, String openId) {
        JsonElement phone = type == null || openId == null ? null : binds(store).get(type + ":" + openId);
        return phone == null ? null : phone.getAsString();
    }

    /** The profile of the token the request carries, or null when it signs in no one. */
    private static JsonObject user(Store store, Request req) {
        String token = req.param("token");
        return token == null || token.isEmpty() || !users(store).has(token) ? null : users(store).getAsJsonObject(token);
    }

    private static JsonObject users(Store store) {
        return doc(store, "main/users");
    }

    private static JsonObject accounts(Store store) {
        return doc(store, "main/account/accounts");
    }

    private static JsonObject sms(Store store) {
        return doc(store, "main/account/sms");
    }

    private static JsonObject binds(Store store) {
        return doc(store, "main/account/binds");
    }

    private static JsonObject doc(Store store, String name) {
        JsonElement e = store.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            store.put(name, e);
        }
        return e.getAsJsonObject();
    }
}
