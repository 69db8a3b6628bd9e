/*
 * Serves the main program's account, wallet, certification, follow and analytics routes from the
 * in-memory JSON documents of the Store, under one lock on the store per request; the codes,
 * tokens and ids it hands out are made here at random or counted up, and nothing is sent to a
 * phone, bank or outside service.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
    /** The avatar a new account starts with. */
    static final String DEFAULT_AVATAR = "https://static.app.example/avatar/default.png";
    private static final Map<String, BiFunction<Request, Store, Response>> ROUTES = new HashMap<>();

    static {
        ROUTES.put("POST /user/sms/send", (req, store) -> {
            String phone = req.param("u_cellphone");
            if (phone == null || !PHONE.matcher(phone).matches()) return MainRoutes.fail(store, -1, "手机号格式不正确");
            // The six-digit code is only kept in main/account/sms and no message is sent to the
            // phone, unlike the real service, whose send route delivers the code by SMS.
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
            // the area's names, from its codes
            for (String level : new String[]{"u_province", "u_city", "u_district"})
                if (req.param(level) != null) {
                    JsonObject region = region(store.get("main/account/regions").getAsJsonArray(), req.param(level));
                    user.addProperty(level + "_name", region == null ? "" : region.get("re_name").getAsString());
                }
            return MainRoutes.ok(store, null);
        });
        // the area picker: the regions under one (100000: the provinces), with theirs below them (main/account/regions)
        ROUTES.put("POST /common/common/region", (req, store) -> {
            JsonArray all = store.get("main/account/regions").getAsJsonArray();
            if ("100000".equals(req.param("re_id"))) return MainRoutes.ok(store, all);
            JsonObject parent = region(all, req.param("re_id"));
            return parent == null ? MainRoutes.fail(store, -1, "地区不存在") : MainRoutes.ok(store, parent.get("children"));
        });
    }

    /** The region of a code in a list of regions or below them. */
    private static JsonObject region(JsonArray regions, String code) {
        for (JsonElement e : regions) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("re_id").getAsString().equals(code)) return r;
            JsonObject below = region(r.getAsJsonArray("children"), code);
            if (below != null) return below;
        }
        return null;
    }

    // income, bank cards and withdrawals (creator centre): the wallet (main/account/wallets), the cards bound
    // (main/account/bankcards) and the withdrawals made (main/account/withdrawals), each by the user's token
    static {
        ROUTES.put("GET /api/bank/bankList", (req, store) -> MainRoutes.ok(store, store.get("main/account/banks")));
        ROUTES.put("GET /api/bank/getMyBankcard", (req, store) -> signedIn(store, req, user -> MainRoutes.ok(store, list(store, "main/account/bankcards", req))));
        ROUTES.put("POST /api/bank/addUserBankCard", (req, store) -> signedIn(store, req, user -> {
            String number = req.param("bankcard_num");
            JsonObject bank = null;
            for (JsonElement b : store.get("main/account/banks").getAsJsonArray())
                if (b.getAsJsonObject().get("id").getAsString().equals(req.param("bank_id"))) bank = b.getAsJsonObject();
            if (bank == null) return MainRoutes.fail(store, -1, "请选择银行");
            if (number == null || !number.matches("\\d{12,19}")) return MainRoutes.fail(store, -1, "银行卡号不正确");
            JsonArray cards = list(store, "main/account/bankcards", req);
            if (cards.size() >= 5) return MainRoutes.fail(store, -1, "最多支持添加5张银行卡");
            JsonObject card = new JsonObject();
            card.addProperty("id", nextId(store));
            card.addProperty("bank_name", bank.get("bank_name").getAsString());
            card.addProperty("bankcard_num", number);
            card.addProperty("bankcard_owner", req.param("bankcard_owner"));
            card.addProperty("accounts_bank", req.param("accounts_bank"));
            JsonObject info = new JsonObject();
            info.add("logo", bank.get("logo"));
            info.add("logo_circle", bank.get("logo"));
            card.add("bankInfo", info);
            cards.add(card);
            return MainRoutes.ok(store, null);
        }));
        ROUTES.put("GET /api/bank/deleteMyBankcard", (req, store) -> signedIn(store, req, user -> {
            JsonArray cards = list(store, "main/account/bankcards", req);
            for (int i = 0; i < cards.size(); i++)
                if (cards.get(i).getAsJsonObject().get("id").getAsString().equals(req.param("id"))) {
                    cards.remove(i);
                    return MainRoutes.ok(store, null);
                }
            return MainRoutes.fail(store, -1, "银行卡不存在");
        }));
        ROUTES.put("GET /api/withdrawMoney/getWalletBalance", (req, store) -> signedIn(store, req, user -> {
            JsonObject data = new JsonObject();
            data.addProperty("balance", balance(store, req).setScale(2).toPlainString());
            return MainRoutes.ok(store, data);
        }));
        ROUTES.put("GET /api/withdrawMoney/canWithdraw", (req, store) -> signedIn(store, req, user -> {
            BigDecimal amount = req.param("amount") == null ? null : new BigDecimal(req.param("amount"));
            if (balance(store, req).signum() <= 0) return MainRoutes.fail(store, -1, "暂无可提现金额");
            if (amount != null && amount.compareTo(balance(store, req)) > 0) return MainRoutes.fail(store, -1, "提现金额超出可提现金额");
            return MainRoutes.ok(store, null);
        }));
        ROUTES.put("GET /api/withdrawMoney/additionalCosts", (req, store) -> signedIn(store, req, user -> {
            BigDecimal amount = new BigDecimal(req.param("withdraw_amount"));
            BigDecimal already = BigDecimal.ZERO;
            for (JsonElement w : list(store, "main/account/withdrawals", req))
                already = already.add(new BigDecimal(w.getAsJsonObject().get("withdraw_amount").getAsString()));
            return MainRoutes.ok(store, costs(amount, already));
        }));
        // the withdrawal's code goes to the signed-in user's phone, as a sign-in code does
        ROUTES.put("GET /api/withdrawMoney/captchaCode", (req, store) -> signedIn(store, req, user -> {
            if (!user.has("u_cellphone")) return MainRoutes.fail(store, -1, "请先绑定手机号");
            sms(store).addProperty(user.get("u_cellphone").getAsString(), String.format("%06d", RANDOM.nextInt(1_000_000)));
            return MainRoutes.ok(store, null);
        }));
        // The withdrawal is only recorded and the stored balance lowered; no money is paid to the
        // bank card, unlike the real service, which pays out.
        ROUTES.put("GET /api/withdrawMoney/create", (req, store) -> signedIn(store, req, user -> {
            String phone = user.has("u_cellphone") ? user.get("u_cellphone").getAsString() : null;
            if (!codeMatches(store, phone, req.param("captcha"))) return MainRoutes.fail(store, -1, "验证码错误");
            BigDecimal amount = new BigDecimal(req.param("withdraw_amount"));
            if (amount.signum() <= 0 || amount.compareTo(balance(store, req)) > 0) return MainRoutes.fail(store, -1, "提现金额超出可提现金额");
            JsonObject card = null;
            for (JsonElement c : list(store, "main/account/bankcards", req))
                if (c.getAsJsonObject().get("id").getAsString().equals(req.param("user_bankcard_id"))) card = c.getAsJsonObject();
            if (card == null) return MainRoutes.fail(store, -1, "请选择银行卡");
            sms(store).remove(phone);
            JsonArray done = list(store, "main/account/withdrawals", req);
            BigDecimal already = BigDecimal.ZERO;
            for (JsonElement w : done) already = already.add(new BigDecimal(w.getAsJsonObject().get("withdraw_amount").getAsString()));
            JsonObject w = costs(amount, already);
            String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
            w.addProperty("order_id", "W" + System.currentTimeMillis());
            w.addProperty("user_id", user.get("u_id").getAsString());
            w.addProperty("withdraw_amount", amount.setScale(2).toPlainString());
            w.addProperty("result_amount", amount.subtract(new BigDecimal(w.get("taxation").getAsString())).toPlainString());
            w.addProperty("bank_id", card.get("id").getAsString());
            w.addProperty("user_bankcard_id", card.get("id").getAsInt());
            w.add("bankcard_info", card);
            w.addProperty("withdraw_account", card.get("bankcard_num").getAsString());
            w.addProperty("withdraw_type", 1);
            w.addProperty("status", 1);
            w.addProperty("create_time", now);
            w.addProperty("update_time", now);
            w.remove("already_withdraw_amount");
            done.add(w);
            doc(store, "main/account/wallets").addProperty(req.param("token"), balance(store, req).subtract(amount));
            return MainRoutes.ok(store, w);
        }));
        ROUTES.put("GET /api/withdrawMoney/withdrawList", (req, store) -> signedIn(store, req, user -> MainRoutes.ok(store, list(store, "main/account/withdrawals", req))));
    }

    // real-name verification: an 18-digit resident ID whose check digit is right and a name in Chinese characters
    static {
        // Only the name's characters and the ID number's check digit are checked here, against no
        // register of people, unlike a real identity check, which matches the name to the number.
        ROUTES.put("POST /user/realname/verifyWithIdNumber", (req, store) -> signedIn(store, req, user -> {
            String number = req.param("idcard_number"), name = req.param("idcard_name");
            if (name == null || !name.matches("[\\u4e00-\\u9fa5·]{2,15}")) return MainRoutes.fail(store, -1, "姓名格式不正确");
            if (!idNumberValid(number)) return MainRoutes.fail(store, -1, "身份证号码不正确，请核对后重新输入");
            user.addProperty("u_realname", name);
            user.addProperty("u_idcard", number.substring(0, 3) + "***********" + number.substring(14));
            JsonArray identities = user.has("identities_info") ? user.getAsJsonArray("identities_info") : new JsonArray();
            if (!identities.contains(new com.google.gson.JsonPrimitive("identity_verification"))) identities.add("identity_verification");
            user.add("identities_info", identities);
            return MainRoutes.ok(store, null);
        }));
        ROUTES.put("GET /user/realname/detail", (req, store) -> signedIn(store, req, user -> {
            JsonObject data = new JsonObject();
            boolean verified = user.has("u_realname");
            data.add("u_id", user.get("u_id"));
            data.add("u_realname", user.get("u_realname"));
            data.add("u_idcard", user.get("u_idcard"));
            data.add("u_cellphone", user.get("u_cellphone"));
            data.addProperty("u_cert", verified ? 1 : 0);
            data.addProperty("u_status", verified ? 1 : 0);
            return MainRoutes.ok(store, data);
        }));
        // certification (顶端认证) of a verified user: a profession of the list with its material, then in review
        // (status 0) until the platform judges it; one certification a user (main/account/certs by token)
        ROUTES.put("GET /user/realname/professionList", (req, store) -> MainRoutes.ok(store, store.get("main/account/professions")));
        // the user's own, or with u_id another user's
        ROUTES.put("GET /user/realname/getUserCertification", (req, store) -> signedIn(store, req, user -> {
            String token = req.param("u_id") == null ? req.param("token") : "";
            if (req.param("u_id") != null)
                for (Map.Entry<String, JsonElement> e : users(store).entrySet())
                    if (e.getValue().getAsJsonObject().get("u_id").getAsString().equals(req.param("u_id"))) token = e.getKey();
            return MainRoutes.ok(store, doc(store, "main/account/certs").get(token));
        }));
        ROUTES.put("POST /user/realname/authentication", (req, store) -> signedIn(store, req, user -> {
            if (!user.has("u_realname")) return MainRoutes.fail(store, -1, "请先完成实名认证");
            JsonElement current = doc(store, "main/account/certs").get(req.param("token"));
            if (current != null && current.getAsJsonObject().get("status").getAsInt() == 0) return MainRoutes.fail(store, -1, "认证审核中");
            JsonObject cert = new JsonObject();
            // user_cert_type 11: a profession of the list; 21 media, 22 government, 31 an organisation: its name
            // (media: the institution code; organisation: its letter of authorisation)
            if ("11".equals(req.param("user_cert_type"))) {
                JsonObject type = null, job = null;
                for (JsonElement t : store.get("main/account/professions").getAsJsonArray())
                    if (t.getAsJsonObject().get("id").getAsString().equals(req.param("profession_type_id"))) type = t.getAsJsonObject();
                if (type != null)
                    for (JsonElement j : type.getAsJsonArray("children"))
                        if (j.getAsJsonObject().get("id").getAsString().equals(req.param("profession_id"))) job = j.getAsJsonObject();
                if (job == null) return MainRoutes.fail(store, -1, "请选择职业");
                cert.add("profession_type", type.get("id"));
                cert.add("profession", job.get("id"));
                cert.add("profession_type_name", type.deepCopy());
                cert.add("profession_name", job.deepCopy());
            } else if (java.util.Arrays.asList("21", "22", "31").contains(req.param("user_cert_type"))) {
                if (req.param("name") == null || req.param("name").trim().isEmpty()) return MainRoutes.fail(store, -1, "请输入名称");
                if ("21".equals(req.param("user_cert_type")) && (req.param("institution_code") == null || req.param("institution_code").trim().isEmpty()))
                    return MainRoutes.fail(store, -1, "请输入统一社会信用代码");
                if ("31".equals(req.param("user_cert_type")) && (req.param("authorization") == null || jsonArray(req.param("authorization")).size() == 0))
                    return MainRoutes.fail(store, -1, "请上传授权书");
                cert.addProperty("name", req.param("name"));
                if (req.param("institution_code") != null) cert.addProperty("institution_code", req.param("institution_code"));
                if (req.param("authorization") != null) cert.add("authorization", jsonArray(req.param("authorization")));
            } else {
                return MainRoutes.fail(store, -1, "请选择认证类型");
            }
            JsonArray material = req.param("cert_material") == null ? new JsonArray() : jsonArray(req.param("cert_material"));
            if (material.size() == 0) return MainRoutes.fail(store, -1, "请上传认证材料");
            cert.add("u_id", user.get("u_id"));
            cert.addProperty("cert_type", Integer.parseInt(req.param("cert_type")));
            cert.addProperty("user_cert_type", Integer.parseInt(req.param("user_cert_type")));
            cert.add("cert_material", material);
            cert.addProperty("status", 0);
            cert.addProperty("create_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            doc(store, "main/account/certs").add(req.param("token"), cert);
            return MainRoutes.ok(store, null);
        }));
        // type 2: the certification is withdrawn (取消认证), the user may apply again
        ROUTES.put("POST /user/realname/reset", (req, store) -> signedIn(store, req, user -> {
            if (!"2".equals(req.param("type"))) return MainRoutes.fail(store, -1, "参数错误");
            return doc(store, "main/account/certs").remove(req.param("token")) == null
                    ? MainRoutes.fail(store, -1, "尚未认证") : MainRoutes.ok(store, null);
        }));
    }

    // MCN certification: five influencers (a name and an 11-digit phone each, no phone twice) invited by a verified
    // user, the invitations open for 72 hours (main/account/mcn by token: status 1 while they wait)
    static {
        ROUTES.put("POST /api/mcn/inviteCommit", (req, store) -> signedIn(store, req, user -> {
            if (!user.has("u_realname")) return MainRoutes.fail(store, -1, "请先完成实名认证");
            JsonArray people = com.google.gson.JsonParser.parseString(req.param("invite_info")).getAsJsonArray();
            String wrong = inviteError(people);
            if (wrong != null) return MainRoutes.fail(store, -1, wrong);
            JsonObject invite = new JsonObject();
            invite.addProperty("status", 1);
            invite.addProperty("deadline_time", System.currentTimeMillis() / 1000 + 72 * 3600);
            JsonArray list = new JsonArray();
            for (JsonElement p : people) {
                JsonObject o = p.getAsJsonObject().deepCopy();
                o.addProperty("id", nextId(store));
                o.add("u_id", user.get("u_id"));
                o.addProperty("status", 1);
                list.add(o);
            }
            invite.add("list", list);
            doc(store, "main/account/mcn").add(req.param("token"), invite);
            return MainRoutes.ok(store, invite);
        }));
        ROUTES.put("GET /api/mcn/getInviteDetail", (req, store) -> signedIn(store, req, user -> {
            JsonElement invite = doc(store, "main/account/mcn").get(req.param("token"));
            return invite == null ? MainRoutes.fail(store, -1, "尚未邀请红人") : MainRoutes.ok(store, invite);
        }));
        // 修改: the invited by their ids get the names and phones sent, and the invitations wait 72 hours again
        ROUTES.put("POST /api/mcn/editInvite", (req, store) -> signedIn(store, req, user -> {
            JsonElement invite = doc(store, "main/account/mcn").get(req.param("token"));
            if (invite == null) return MainRoutes.fail(store, -1, "尚未邀请红人");
            JsonArray people = com.google.gson.JsonParser.parseString(req.param("invite_info")).getAsJsonArray();
            String wrong = inviteError(people);
            if (wrong != null) return MainRoutes.fail(store, -1, wrong);
            Map<String, JsonObject> invited = new HashMap<>();
            for (JsonElement p : invite.getAsJsonObject().getAsJsonArray("list")) invited.put(p.getAsJsonObject().get("id").getAsString(), p.getAsJsonObject());
            for (JsonElement p : people)
                if (!p.getAsJsonObject().has("id") || !invited.containsKey(p.getAsJsonObject().get("id").getAsString())) return MainRoutes.fail(store, -1, "红人不存在");
            for (JsonElement p : people) {
                JsonObject o = invited.get(p.getAsJsonObject().get("id").getAsString());
                o.add("name", p.getAsJsonObject().get("name"));
                o.add("cellphone", p.getAsJsonObject().get("cellphone"));
                o.addProperty("status", 1);
            }
            invite.getAsJsonObject().addProperty("status", 1);
            invite.getAsJsonObject().addProperty("deadline_time", System.currentTimeMillis() / 1000 + 72 * 3600);
            return MainRoutes.ok(store, invite);
        }));
    }

    // the creator centre: what the user earned in all (the wallet and what was withdrawn), fans and reads; the rights
    // the user holds (a profile's "rights", none by default)
    static {
        ROUTES.put("GET /api/user/creatorDataCenter", (req, store) -> signedIn(store, req, user -> {
            BigDecimal earned = balance(store, req);
            for (JsonElement w : list(store, "main/account/withdrawals", req))
                earned = earned.add(new BigDecimal(w.getAsJsonObject().get("withdraw_amount").getAsString()));
            JsonObject data = new JsonObject();
            data.addProperty("income_amount", earned.toPlainString());
            data.addProperty("total_fans", fansOf(store, user.get("u_id")));
            data.addProperty("user_watch_num", user.has("u_watch_num") ? user.get("u_watch_num").getAsInt() : 0);
            return MainRoutes.ok(store, data);
        }));
        // my news by tab (2 the news I liked, 3 those I collected, 9 the leader messages I liked, 11 those I collected;
        // main/account/my_news by token)
        ROUTES.put("GET /api/user/myNewsList", (req, store) -> signedIn(store, req, user -> {
            JsonElement mine = doc(store, "main/account/my_news").get(req.param("token"));
            JsonElement list = mine == null ? null : mine.getAsJsonObject().get(req.param("tab"));
            JsonObject data = page(list == null ? new JsonArray() : list.getAsJsonArray(), req);
            data.addProperty("draftCount", 0);
            return MainRoutes.ok(store, data);
        }));
        ROUTES.put("GET /api/user/checkrights", (req, store) -> signedIn(store, req, user -> {
            JsonObject rights = new JsonObject();
            for (String k : new String[]{"original", "imgReward", "videoReward"})
                rights.addProperty(k, user.has("rights") && user.getAsJsonObject("rights").has(k) ? user.getAsJsonObject("rights").get(k).getAsString() : "false");
            return MainRoutes.ok(store, rights);
        }));
    }

    // payment records: the wallet's transactions (main/account/transactions, and each withdrawal), newest first, and
    // the appreciations the user paid (main/account/rewards_given); those his articles got (main/account/rewards_received:
    // the article, who paid, how much, when), by article and day, newest first, and what they came to yesterday and
    // up to yesterday
    static {
        ROUTES.put("GET /api/user/myWalletTransactionRecord", (req, store) -> signedIn(store, req, user -> {
            java.util.List<JsonObject> all = new java.util.ArrayList<>();
            for (JsonElement t : list(store, "main/account/transactions", req)) all.add(t.getAsJsonObject());
            for (JsonElement e : list(store, "main/account/withdrawals", req)) {
                JsonObject w = e.getAsJsonObject(), t = new JsonObject();
                t.addProperty("type", 2);
                t.addProperty("type_text", "提现");
                t.addProperty("description", "提现到" + w.getAsJsonObject("bankcard_info").get("bank_name").getAsString());
                t.addProperty("amount", w.get("withdraw_amount").getAsString());
                t.addProperty("display_amount", "-" + w.get("withdraw_amount").getAsString());
                t.add("create_time", w.get("create_time"));
                t.add("create_time_cn", w.get("create_time"));
                t.add("displayTime", w.get("create_time"));
                t.add("relation_id", w.get("order_id"));
                t.add("u_id", user.get("u_id"));
                all.add(t);
            }
            all.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
            JsonArray out = new JsonArray();
            all.forEach(out::add);
            return MainRoutes.ok(store, page(out, req));
        }));
        ROUTES.put("GET /api/reward/list", (req, store) -> signedIn(store, req, user -> MainRoutes.ok(store, page(list(store, "main/account/rewards_given", req), req))));
        ROUTES.put("GET /api/reward/statistics", (req, store) -> signedIn(store, req, user -> {
            String yesterday = java.time.LocalDate.now().minusDays(1).toString();
            BigDecimal day = BigDecimal.ZERO.setScale(2), total = BigDecimal.ZERO.setScale(2);
            for (JsonElement e : list(store, "main/account/rewards_received", req)) {
                String on = e.getAsJsonObject().get("create_time").getAsString().substring(0, 10);
                BigDecimal money = new BigDecimal(e.getAsJsonObject().get("money").getAsString());
                if (on.compareTo(yesterday) <= 0) total = total.add(money);
                if (on.equals(yesterday)) day = day.add(money);
            }
            JsonObject data = new JsonObject();
            data.addProperty("yesterday", day.toPlainString());
            data.addProperty("total", total.toPlainString());
            return MainRoutes.ok(store, data);
        }));
        ROUTES.put("GET /api/reward/detail", (req, store) -> signedIn(store, req, user -> {
            Map<String, JsonObject> rows = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
            Map<String, java.util.Set<String>> payers = new HashMap<>();
            for (JsonElement e : list(store, "main/account/rewards_received", req)) {
                JsonObject r = e.getAsJsonObject();
                String day = r.get("create_time").getAsString().substring(0, 10), key = day + " " + r.get("n_id").getAsString();
                JsonObject row = rows.get(key);
                if (row == null) {
                    JsonObject article = doc(store, "main/news/articles").getAsJsonObject(r.get("n_id").getAsString());
                    if (article == null) continue;
                    rows.put(key, row = new JsonObject());
                    row.addProperty("urdd_n_id", article.get("n_id").getAsString());
                    row.add("urdd_n_title", article.get("n_title"));
                    row.add("urdd_n_type", article.get("n_type"));
                    row.addProperty("urdd_n_channel_id", article.has("n_channel_id") ? article.get("n_channel_id").getAsInt() : 0);
                    row.addProperty("urdd_value", "0.00");
                    row.addProperty("urdd_day", day);
                    payers.put(key, new java.util.HashSet<>());
                }
                row.addProperty("urdd_value", new BigDecimal(row.get("urdd_value").getAsString()).add(new BigDecimal(r.get("money").getAsString())).toPlainString());
                payers.get(key).add(r.get("u_id").getAsString());
                row.addProperty("urdd_user_num", String.valueOf(payers.get(key).size()));
            }
            JsonArray out = new JsonArray();
            rows.values().forEach(out::add);
            return MainRoutes.ok(store, page(out, req));
        }));
    }

    // follows and fans (main/account/follows: a user's id to the ids of those they follow), a user's page
    static {
        ROUTES.put("GET /api/attention/list", (req, store) -> signedIn(store, req, user -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : follows(store, user.get("u_id").getAsString())) {
                JsonObject other = byId(store, id.getAsString());
                if (other != null) out.add(followRow(store, user, other, true));
            }
            return MainRoutes.ok(store, page(out, req));
        }));
        // the leader ranking (I6, LeaderDataListFragment): the tallies of main/leader/ranking by search_type (1 厅局, 2 市县),
        // held for no fixed period and answered for the one asked (type 1 a month yyyy-MM, 2 a quarter yyyyQ, 3 a year
        // yyyy), ranked by find_type: 1 交办量, 2 留言量, 3 办结率 (done of assigned)
        ROUTES.put("GET /api/messageboard/getTopList", (req, store) -> {
            String type = req.param("type"), time = req.param("time") == null ? "" : req.param("time");
            String form = "1".equals(type) ? "\\d{4}-(0[1-9]|1[0-2])" : "2".equals(type) ? "\\d{4}[1-4]" : "3".equals(type) ? "\\d{4}" : null;
            JsonElement board = store.get("main/leader/ranking").getAsJsonObject().get(String.valueOf(req.param("search_type")));
            if (form == null || !time.matches(form) || board == null) return MainRoutes.fail(store, -1, "参数错误");
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonElement e : board.getAsJsonArray()) rows.add(e.getAsJsonObject());
            String find = String.valueOf(req.param("find_type"));
            java.util.function.ToDoubleFunction<JsonObject> key = r -> "1".equals(find) ? r.get("assigned").getAsInt()
                    : "2".equals(find) ? r.get("messages").getAsInt() : r.get("done").getAsDouble() / r.get("assigned").getAsInt();
            rows.sort(java.util.Comparator.comparingDouble(key).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject m = new JsonObject();
                m.add("mbs_re_merger_name", r.get("region"));
                m.add("mbs_department_name", r.get("department"));
                m.add("mbs_position", r.get("position"));
                m.addProperty("mbs_show_do", r.get("assigned").getAsString());
                m.addProperty("mbs_show_num", r.get("messages").getAsString());
                m.addProperty("mbs_proportion", new BigDecimal(r.get("done").getAsInt() * 100).divide(new BigDecimal(r.get("assigned").getAsInt()), 1, RoundingMode.HALF_UP) + "%");
                out.add(m);
            }
            return MainRoutes.ok(store, page(out, req));
        });
        ROUTES.put("GET /api/attention/fans", (req, store) -> signedIn(store, req, user -> newFollowers(store, req, user)));
        // another user's follows and fans (his page's 关注 and 粉丝)
        ROUTES.put("GET /api/attention/targetattention", (req, store) -> targetRows(store, req, true));
        ROUTES.put("GET /api/attention/targetfans", (req, store) -> targetRows(store, req, false));
        // type 1 follows the target, 2 stops following
        ROUTES.put("POST /api/attention/operate", (req, store) -> signedIn(store, req, user -> {
            JsonObject target = byId(store, req.param("target_id"));
            if (target == null) return MainRoutes.fail(store, -1, "用户不存在");
            if (target.get("u_id").equals(user.get("u_id"))) return MainRoutes.fail(store, -1, "不能关注自己");
            JsonArray mine = follows(store, user.get("u_id").getAsString());
            mine.remove(target.get("u_id"));
            if ("1".equals(req.param("type"))) mine.add(target.get("u_id"));
            return MainRoutes.ok(store, new com.google.gson.JsonPrimitive(true));
        }));
        ROUTES.put("GET /api/user/homepage", (req, store) -> {
            JsonObject target = byId(store, req.param("target"));
            if (target == null) return MainRoutes.fail(store, -1, "用户不存在");
            JsonObject page = target.deepCopy();
            page.remove("u_cellphone");
            JsonObject user = user(store, req);
            page.addProperty("is_attention", user != null && follows(store, user.get("u_id").getAsString()).contains(target.get("u_id")) ? 1 : 0);
            page.addProperty("attention_num", follows(store, target.get("u_id").getAsString()).size());
            page.addProperty("fans_num", fansOf(store, target.get("u_id")));
            return MainRoutes.ok(store, page);
        });
    }

    // analytics of the leader board (opt_type: 2 a message written, 3 a search, 4 a message read, 5 a share) and of
    // the community (circles, posts, topics, users' pages), each report kept in the order it came
    // (main/leader/tracking, main/community/log_points)
    static {
        ROUTES.put("GET /api/messageboard/tracking", (req, store) -> {
            JsonObject point = new JsonObject();
            point.addProperty("opt_type", req.param("opt_type"));
            if (req.param("mbi_id") != null) point.addProperty("mbi_id", req.param("mbi_id"));
            logOf(store, "main/leader/tracking").add(point);
            return MainRoutes.ok(store, null);
        });
        ROUTES.put("POST /log/community", (req, store) -> {
            logOf(store, "main/community/log_points").add(com.google.gson.JsonParser.parseString(req.body));
            return MainRoutes.ok(store, null);
        });
    }

    private static JsonArray logOf(Store store, String name) {
        if (store.get(name) == null) store.put(name, new JsonArray());
        return store.get(name).getAsJsonArray();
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

    /** What is wrong with the influencers a user invites (five, each a name and an 11-digit phone, no phone twice), or null. */
    private static String inviteError(JsonArray people) {
        java.util.Set<String> phones = new java.util.HashSet<>();
        for (JsonElement p : people) {
            JsonObject o = p.getAsJsonObject();
            if (!o.has("name") || o.get("name").getAsString().isEmpty()) return "请输入红人的姓名";
            if (!o.has("cellphone") || !PHONE.matcher(o.get("cellphone").getAsString()).matches()) return "请输入红人的11位手机号";
            if (!phones.add(o.get("cellphone").getAsString())) return "手机号重复";
        }
        return people.size() != 5 ? "请邀请5位红人" : null;
    }

    /** The check digit rule of GB 11643: weights 2^(17-i) mod 11 on the first 17 digits, then the code table "10X98765432". */
    private static boolean idNumberValid(String number) {
        if (number == null || !number.matches("\\d{17}[\\dXx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (number.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(number.charAt(17));
    }

    private static JsonArray jsonArray(String json) {
        return com.google.gson.JsonParser.parseString(json).getAsJsonArray();
    }

    static Response signedIn(Store store, Request req, java.util.function.Function<JsonObject, Response> then) {
        JsonObject user = user(store, req);
        return user == null ? MainRoutes.fail(store, -1, "请先登录") : then.apply(user);
    }

    /** The list a document keeps for the request's user (by token). */
    private static JsonArray list(Store store, String name, Request req) {
        JsonObject all = doc(store, name);
        if (!all.has(req.param("token"))) all.add(req.param("token"), new JsonArray());
        return all.getAsJsonArray(req.param("token"));
    }

    private static int nextId(Store store) {
        JsonObject ids = doc(store, "main/account/ids");
        int id = (ids.has("next") ? ids.get("next").getAsInt() : 100) + 1;
        ids.addProperty("next", id);
        return id;
    }

    private static BigDecimal balance(Store store, Request req) {
        JsonElement b = doc(store, "main/account/wallets").get(req.param("token"));
        return b == null ? BigDecimal.ZERO.setScale(2) : b.getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
    }

    /** The tax on labour income of a withdrawal, on what is withdrawn in all: none up to 800, then 20% above it. */
    private static JsonObject costs(BigDecimal amount, BigDecimal already) {
        BigDecimal limit = new BigDecimal(800);
        BigDecimal taxedBefore = already.subtract(limit).max(BigDecimal.ZERO);
        BigDecimal taxedAfter = already.add(amount).subtract(limit).max(BigDecimal.ZERO);
        JsonObject c = new JsonObject();
        c.addProperty("taxation", taxedAfter.subtract(taxedBefore).multiply(new BigDecimal("0.2")).setScale(2, RoundingMode.HALF_UP).toPlainString());
        c.addProperty("service_charges", "0.00");
        c.addProperty("already_withdraw_amount", already.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return c;
    }

    private static JsonArray follows(Store store, String userId) {
        JsonObject all = doc(store, "main/account/follows");
        if (!all.has(userId)) all.add(userId, new JsonArray());
        return all.getAsJsonArray(userId);
    }

    private static int fansOf(Store store, JsonElement userId) {
        int n = 0;
        for (Map.Entry<String, JsonElement> e : doc(store, "main/account/follows").entrySet())
            if (e.getValue().getAsJsonArray().contains(userId)) n++;
        return n;
    }

    /** A row of a follows (mine: the other is a_to_u_id) or fans list (the other is u_id). */
    private static JsonObject followRow(Store store, JsonObject user, JsonObject other, boolean mine) {
        JsonObject row = new JsonObject();
        row.add("u_id", mine ? user.get("u_id") : other.get("u_id"));
        row.add("a_to_u_id", mine ? other.get("u_id") : user.get("u_id"));
        row.add("nickname", other.get("u_nickname"));
        row.add("avatar", other.get("u_avatar"));
        row.add("information", other.get("u_description"));
        row.add("identities_info", other.get("identities_info"));
        row.addProperty("fans_num", fansOf(store, other.get("u_id")));
        row.addProperty("is_attention", follows(store, user.get("u_id").getAsString()).contains(other.get("u_id")) ? 1 : 0);
        return row;
    }

    /** Another user's follows (mine) or fans, each row's is_attention whether the viewer (null: signed out) follows its user. */
    private static Response targetRows(Store store, Request req, boolean mine) {
        JsonObject target = byId(store, req.param("target_id")), viewer = user(store, req);
        if (target == null) return MainRoutes.fail(store, -1, "用户不存在");
        java.util.List<String> ids = new java.util.ArrayList<>();
        if (mine) for (JsonElement id : follows(store, target.get("u_id").getAsString())) ids.add(id.getAsString());
        else for (Map.Entry<String, JsonElement> e : new java.util.ArrayList<>(doc(store, "main/account/follows").entrySet()))
            if (e.getValue().getAsJsonArray().contains(target.get("u_id"))) ids.add(e.getKey());
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject other = byId(store, id);
            if (other == null) continue;
            JsonObject row = followRow(store, target, other, mine);
            row.addProperty("is_attention", viewer != null && follows(store, viewer.get("u_id").getAsString()).contains(other.get("u_id")) ? 1 : 0);
            out.add(row);
        }
        return MainRoutes.ok(store, page(out, req));
    }

    /** A row of the users a search finds (B14): the user, his fans, whether the searcher (null: signed out) follows him. */
    static JsonObject searchRow(Store store, String searcher, JsonObject other) {
        JsonObject row = new JsonObject();
        row.add("u_id", other.get("u_id"));
        row.add("nickname", other.get("u_nickname"));
        row.add("avatar", other.get("u_avatar"));
        row.add("identities_info", other.get("identities_info"));
        row.addProperty("fans_num", fansOf(store, other.get("u_id")));
        row.addProperty("is_attention", searcher != null && follows(store, searcher).contains(other.get("u_id")) ? 1 : 0);
        return row;
    }

    /** A user's fans, as the fans list and the new-followers notices show them: a row for each who follows them. */
    static Response newFollowers(Store store, Request req, JsonObject user) {
        JsonArray out = new JsonArray();
        // a copy: a row's follow state adds the user's own (empty) follows to the map
        for (Map.Entry<String, JsonElement> e : new java.util.ArrayList<>(doc(store, "main/account/follows").entrySet()))
            if (e.getValue().getAsJsonArray().contains(user.get("u_id")) && byId(store, e.getKey()) != null)
                out.add(followRow(store, user, byId(store, e.getKey()), false));
        return MainRoutes.ok(store, page(out, req));
    }

    /** One page of a list (the request's page, from 1, and size; the whole list when it names none), with the list's count. */
    static JsonObject page(JsonArray items, Request req) {
        int page = req.param("page") == null ? 1 : Integer.parseInt(req.param("page"));
        int size = req.param("size") == null ? Math.max(items.size(), 1) : Integer.parseInt(req.param("size"));
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) part.add(items.get(i));
        JsonObject data = new JsonObject();
        data.add("returnData", part);
        data.addProperty("count", items.size());
        data.addProperty("page", page);
        data.addProperty("total_page", (items.size() + size - 1) / size);
        return data;
    }

    static JsonObject byId(Store store, String id) {
        if (id == null) return null;
        for (Map.Entry<String, JsonElement> e : users(store).entrySet())
            if (e.getValue().getAsJsonObject().get("u_id").getAsString().equals(id)) return e.getValue().getAsJsonObject();
        return null;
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
            int id = 1000;
            for (Map.Entry<String, JsonElement> u : users(store).entrySet()) id = Math.max(id, u.getValue().getAsJsonObject().get("u_id").getAsInt());
            user.addProperty("u_id", id + 1);
            user.addProperty("u_app", 1);
            user.addProperty("u_nickname", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("u_avatar", DEFAULT_AVATAR);
            for (String level : new String[]{"u_province_name", "u_city_name", "u_district_name"}) user.addProperty(level, "");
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
    static JsonObject user(Store store, Request req) {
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

    static JsonObject doc(Store store, String name) {
        JsonElement e = store.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            store.put(name, e);
        }
        return e.getAsJsonObject();
    }
}
