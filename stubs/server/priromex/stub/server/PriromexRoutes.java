package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The paths the priromex program calls, in the envelope its client parses: {"statusCode":0,"message":..,
 * "page":..,"pageSize":..,"count":..} beside the answer's own fields. The program sends its requests to
 * SERVER/&lt;host&gt;/&lt;path&gt; (MainApplication.route); the host is dropped here. A list path answers from the data
 * document of the same name (news/getNews is news/getNews.json): its array is filtered by the parameters the
 * document names under "filter" and paged by page and size. The paths that change data do their work on the
 * documents, so a later list shows it.
 */
final class PriromexRoutes implements Routes {

    private static final int OK = 0;
    /** A request that needs a signed-in user came without a valid token. */
    private static final int NOT_LOGGED_IN = 11002;

    @Override
    public Response handle(Request req, Store store) {
        String path = req.path;
        if (!path.startsWith("/")) return null;
        int slash = path.indexOf('/', 1);
        if (slash < 0 || !path.substring(1, slash).contains(".")) return null;
        String host = path.substring(1, slash);
        String p = path.substring(slash + 1);
        if (host.startsWith("img.")) return null;
        if (p.startsWith("news/") && p.endsWith(".html")) return page(store, p.substring(5, p.length() - 5));
        switch (p) {
            case "user/login":
                return login(req, store);
            case "user/verifyCode":
                return verifyCode(req, store);
            case "user/register":
                return register(req, store);
            case "user/refreshUserInfo":
                return refreshUser(req, store);
            case "user/forgotPassword":
                return forgotPassword(req, store);
            case "user/resetPassword":
                return resetPassword(req, store);
            case "user/bindingPhone":
            case "user/bindingEmail":
            case "user/unBindingPhone":
            case "user/unBindingEmail":
                return binding(req, store, p.contains("Phone") ? "phone" : "email", p.startsWith("user/binding"));
            case "base/getDownloadInfo":
            case "base/submitPostNum":
            case "base/submitGift":
                return invitation(req, store, p);
            case "user/updateUserInfo":
                return updateUser(req, store);
            case "user/unBindingAccount":
                return unbindThird(req, store);
            case "user/logout":
                return envelope(new JsonObject(), OK, "");
            case "news/comment":
                return comment(req, store);
            case "news/deleteComment":
                return deleteComment(req, store);
            case "news/delete":
                return deleteArticle(req, store);
            case "news/createColumn":
            case "news/updateColumn":
            case "news/deleteColumn":
                return customColumn(req, store, p.substring(5, p.indexOf("Column")));
            case "user/feedback":
                return feedback(req, store);
            case "user/getFavorites":
                return favorites(req, store);
            case "news/search":
                return search(req, store);
            case "news/star":
                return star(req, store);
            case "news/getStarComment":
                return starUsers(req, store);
            case "news/favorite":
            case "news/deleteFavorite":
                return favorite(req, store, p.equals("news/favorite"));
            case "user/getFans":
            case "user/getFollows":
                return follows(req, store, p.equals("user/getFans"));
            case "questions/getWaitQanswers":
            case "questions/getMyQanswers":
                return questions(req, store, p.equals("questions/getWaitQanswers"));
            case "questions/getAnswers":
                return answers(req, store);
            case "questions/requestion":
                return requestion(req, store);
            case "questions/close":
                return close(req, store);
            case "questions/answer":
                return answer(req, store);
            case "questions/createQA":
                return ask(req, store);
            case "news/prosecute":
                return prosecute(req, store);
            case "chat/getSpecific":
                return specific(req, store);
            case "wemedia/follow":
            case "wemedia/unfollow":
                return follow(req, store, p.equals("wemedia/follow"));
            case "interest/getInterestNews":
                return interestNews(req, store);
            case "interest/addInterest":
            case "interest/deleteInterest":
                return interest(req, store, p.equals("interest/addInterest"));
            case "news/create":
                return create(req, store);
            case "search/search":
                return "4".equals(req.param("type")) ? searchQa(req, store) : searchAccounts(req, store);
            case "interest/searchInterest":
                return searchInterests(req, store);
            case "community/vote":
                return vote(req, store);
            case "wemedia/getHot":
                return list(req, store, "wemedia/getWeMedia");
            case "wemedia/getFollows":
                return mediaFollows(req, store);
            default:
                return list(req, store, p);
        }
    }

    /**
     * An article by the signed-in user: published (createType 1) it leads the user's news (wemedia/getNews), saved
     * (2) it is a draft (user/getDraft); a draft's contentId is replaced. Only accounts that publish (mType not 0).
     */
    private Response create(Request req, Store store) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        JsonObject author = account(store, userId);
        if (author == null || author.get("mType").getAsInt() == 0) return envelope(new JsonObject(), 11070, "普通用户不能发布文章");
        String title = req.param("title");
        if (title == null || title.trim().isEmpty()) return envelope(new JsonObject(), 11071, "请输入标题");
        boolean publish = "1".equals(req.param("createType"));
        String docName = publish ? "wemedia/getNews" : "user/getDraft";
        JsonElement doc = store.get(docName);
        if (doc == null) {
            doc = new JsonObject();
            JsonArray f = new JsonArray();
            f.add("userId");
            doc.getAsJsonObject().add("filter", f);
            doc.getAsJsonObject().add("data", new JsonArray());
            store.put(docName, doc);
        }
        JsonArray list = doc.getAsJsonObject().getAsJsonArray("data");
        String draft = req.param("contentId");
        JsonElement drafts = store.get("user/getDraft");
        if (draft != null && !draft.isEmpty() && drafts != null) {
            JsonArray d = drafts.getAsJsonObject().getAsJsonArray("data");
            for (int i = d.size() - 1; i >= 0; i--) if (d.get(i).getAsJsonObject().get("contentId").getAsString().equals(draft)) d.remove(i);
        }
        String id = "c" + userId + "-" + System.nanoTime();
        JsonObject n = new JsonObject();
        n.addProperty("userId", userId);
        n.addProperty("contentId", id);
        n.addProperty("type", 1);
        n.addProperty("entityType", 1);
        n.addProperty("title", title);
        n.addProperty("describe", req.param("introduction"));
        n.addProperty("content", req.param("content"));
        n.addProperty("icons", req.param("icons") == null ? "" : req.param("icons"));
        n.addProperty("iconsType", Integer.parseInt(req.param("modelType") == null ? "1" : req.param("modelType")) == 2 ? 1 : 0);
        n.addProperty("keywords", req.param("keywords"));
        n.addProperty("contentClassId", req.param("contentClassId"));
        n.addProperty("publishedDate", System.currentTimeMillis() / 1000);
        n.addProperty("commentTotal", 0);
        n.addProperty("starTotal", 0);
        n.addProperty("readingTotal", 0);
        n.addProperty("contentLink", "http://www.newsapp.example/news/" + id + ".html?id=" + id);
        JsonArray updated = new JsonArray();
        updated.add(n);
        updated.addAll(list);
        doc.getAsJsonObject().add("data", updated);
        JsonObject body = new JsonObject();
        body.add("news", n.deepCopy());
        return envelope(body, OK, publish ? "发布成功" : "保存成功");
    }

    /** The accounts of wemedia/getWeMedia of the type (mType) whose name or slogan holds the keywords, paged. */
    private Response searchAccounts(Request req, Store store) {
        String words = req.param("keywords") == null ? "" : req.param("keywords").trim();
        String viewer = user(req, store);
        JsonElement doc = store.get("wemedia/getWeMedia");
        JsonArray found = new JsonArray();
        for (JsonElement e : doc == null || words.isEmpty() ? new JsonArray() : doc.getAsJsonObject().getAsJsonArray("data")) {
            JsonObject m = e.getAsJsonObject();
            if (req.param("type") != null && !req.param("type").equals(m.get("mType").getAsString())) continue;
            String text = m.get("nickname").getAsString() + (m.has("slogan") ? m.get("slogan").getAsString() : "");
            if (!text.contains(words)) continue;
            JsonObject copy = m.deepCopy();
            copy.addProperty("followStatus", viewer != null && followsUser(store, viewer, m.get("userId").getAsString()) ? 1 : 0);
            found.add(copy);
        }
        return paged(req, found);
    }

    /** The Q&As of questions/getSpecificQAnswers whose question or answer holds the keywords (search type 4), paged. */
    private Response searchQa(Request req, Store store) {
        String words = req.param("keywords") == null ? "" : req.param("keywords").trim();
        JsonElement doc = store.get("questions/getSpecificQAnswers");
        JsonArray found = new JsonArray();
        for (JsonElement e : doc == null || words.isEmpty() ? new JsonArray() : doc.getAsJsonObject().getAsJsonArray("data")) {
            JsonObject q = e.getAsJsonObject();
            if ((q.get("questions").getAsString() + q.get("answers").getAsString()).contains(words)) found.add(q.deepCopy());
        }
        return paged(req, found);
    }

    /** One page (page, size) of the items found, under data. */
    private Response paged(Request req, JsonArray found) {
        int page = intParam(req, "page", 0), size = intParam(req, "size", 30);
        JsonArray items = new JsonArray();
        for (int i = page * size; i < found.size() && i < (page + 1) * size; i++) items.add(found.get(i));
        JsonObject body = new JsonObject();
        body.add("data", items);
        body.addProperty("page", page);
        body.addProperty("pageSize", items.size());
        body.addProperty("count", found.size());
        return envelope(body, OK, "");
    }

    /** The signed-in user's vote (voteId, OptionId) on a post's vote in community/getMyTopic: once a vote, counted. */
    private Response vote(Request req, Store store) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        JsonElement votes = store.get("community/votes");
        if (votes == null) {
            votes = new JsonObject();
            store.put("community/votes", votes);
        }
        String key = req.param("voteId") + "_" + userId;
        if (votes.getAsJsonObject().has(key)) return envelope(new JsonObject(), 11080, "您已投过票");
        JsonElement doc = store.get("community/getMyTopic");
        for (JsonElement t : doc == null ? new JsonArray() : doc.getAsJsonObject().getAsJsonArray("data")) {
            JsonObject v = t.getAsJsonObject().getAsJsonObject("vote");
            if (v == null || !v.get("voteId").getAsString().equals(req.param("voteId"))) continue;
            if (v.get("endTime").getAsLong() * 1000 <= System.currentTimeMillis()) return envelope(new JsonObject(), 11081, "投票已结束");
            for (JsonElement o : v.getAsJsonArray("voteOptions")) {
                JsonObject option = o.getAsJsonObject();
                if (!option.get("optionId").getAsString().equals(req.param("OptionId"))) continue;
                option.addProperty("total", option.get("total").getAsInt() + 1);
                votes.getAsJsonObject().addProperty(key, option.get("optionId").getAsInt());
                return envelope(new JsonObject(), OK, "");
            }
        }
        return envelope(new JsonObject(), 11082, "投票不存在");
    }

    /** The interests a user follows (interest/follows, by user id). */
    private static JsonArray interests(Store store, String userId) {
        JsonElement doc = store.get("interest/follows");
        if (doc == null) {
            doc = new JsonObject();
            store.put("interest/follows", doc);
        }
        if (!doc.getAsJsonObject().has(userId)) doc.getAsJsonObject().add(userId, new JsonArray());
        return doc.getAsJsonObject().getAsJsonArray(userId);
    }

    /** The signed-in user follows, or stops following, an interest (interestId). */
    private Response interest(Request req, Store store, boolean add) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        JsonArray mine = interests(store, userId);
        JsonElement id = new com.google.gson.JsonPrimitive(String.valueOf(req.param("interestId")));
        mine.remove(id);
        if (add) mine.add(id);
        return envelope(new JsonObject(), OK, "");
    }

    /** The news of the interests a user follows (userId), or a guest keeps (interestIds, comma separated), paged. */
    private Response interestNews(Request req, Store store) {
        java.util.Set<String> ids = new java.util.HashSet<>();
        String userId = req.param("userId");
        if (userId != null && !userId.equals("-1")) {
            for (JsonElement e : interests(store, userId)) ids.add(e.getAsString());
        } else if (req.param("interestIds") != null) {
            for (String id : req.param("interestIds").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        JsonElement doc = store.get("interest/getInterestNews");
        JsonArray found = new JsonArray();
        for (JsonElement n : doc == null ? new JsonArray() : doc.getAsJsonObject().getAsJsonArray("data"))
            if (ids.contains(n.getAsJsonObject().get("interestId").getAsString())) found.add(n);
        return paged(req, found);
    }

    /** A news item's page (its contentLink): the title and summary of the item of any news list, or null. */
    private Response page(Store store, String contentId) {
        for (String name : new String[]{"news/getNews", "news/getCityNews", "wemedia/getNews", "interest/getInterestNews"}) {
            JsonElement doc = store.get(name);
            if (doc == null) continue;
            for (JsonElement item : doc.getAsJsonObject().getAsJsonArray("data")) {
                JsonObject n = item.getAsJsonObject();
                if (!n.get("contentId").getAsString().equals(contentId)) continue;
                String describe = n.has("describe") ? n.get("describe").getAsString() : "";
                return new Response(200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + n.get("title").getAsString()
                        + "</title></head><body><h1>" + n.get("title").getAsString() + "</h1><p>" + describe + "</p></body></html>");
            }
        }
        return null;
    }

    /** A list document, filtered and paged. */
    private Response list(Request req, Store store, String name) {
        JsonElement doc = store.get(name);
        if (doc == null || !doc.isJsonObject()) return null;
        JsonObject body = doc.getAsJsonObject().deepCopy();
        JsonElement filter = body.remove("filter");
        String listKey = null;
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonArray()) {
                listKey = e.getKey();
                break;
            }
        }
        int page = intParam(req, "page", 0);
        if (listKey == null) {
            body.addProperty("page", page);
            return envelope(body, OK, "");
        }
        JsonArray all = body.getAsJsonArray(listKey);
        JsonArray kept = new JsonArray();
        for (JsonElement item : all) {
            if (matches(item, filter, req)) kept.add(item);
        }
        int size = intParam(req, "size", 30);
        JsonArray pageItems = new JsonArray();
        for (int i = page * size; i < kept.size() && i < (page + 1) * size; i++) pageItems.add(kept.get(i));
        String viewer = user(req, store);
        for (JsonElement item : pageItems) {
            JsonObject o = item.isJsonObject() ? item.getAsJsonObject() : null;
            if (viewer != null && o != null && o.has("followStatus") && o.has("userId"))
                o.addProperty("followStatus", followsUser(store, viewer, o.get("userId").getAsString()) ? 1 : 0);
            if (viewer != null && o != null && o.has("interestStatus"))
                o.addProperty("interestStatus", interests(store, viewer).contains(o.get("interestId")) ? 1 : 0);
        }
        body.add(listKey, pageItems);
        body.addProperty("page", page);
        body.addProperty("pageSize", pageItems.size());
        body.addProperty("count", kept.size());
        return envelope(body, OK, "");
    }

    private static boolean matches(JsonElement item, JsonElement filter, Request req) {
        if (filter == null || !item.isJsonObject()) return true;
        for (JsonElement f : filter.getAsJsonArray()) {
            String key = f.getAsString();
            String want = req.param(key);
            if (want == null) continue;
            JsonElement have = item.getAsJsonObject().get(key);
            if (have == null || !have.getAsString().equals(want)) return false;
        }
        return true;
    }

    /** Account and password against the accounts document; the user with a fresh token. */
    private Response login(Request req, Store store) {
        String account = req.param("username");
        String password = req.param("password");
        JsonElement users = store.get("user/accounts");
        if (users != null) {
            for (JsonElement u : users.getAsJsonObject().getAsJsonArray("accounts")) {
                JsonObject o = u.getAsJsonObject();
                if (o.get("account").getAsString().equals(account) && o.get("password").getAsString().equals(password)) {
                    JsonObject user = ownProfile(store, o.getAsJsonObject("user").get("userId").getAsString());
                    user.addProperty("token", "tn-" + user.get("userId").getAsString() + "-" + System.nanoTime());
                    tokens(store).addProperty(user.get("token").getAsString(), user.get("userId").getAsString());
                    JsonObject body = new JsonObject();
                    body.add("data", user);
                    return envelope(body, OK, "登录成功");
                }
            }
        }
        return envelope(new JsonObject(), 11001, "用户名或密码错误");
    }

    /** A third-party account (type: 1 QQ, 2 WeChat, 3 Weibo) taken off the signed-in user, who keeps a phone or address. */
    private Response unbindThird(Request req, Store store) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        JsonObject profile = account(store, userId);
        if (profile == null || !profile.has("thirdAccountList")) return envelope(new JsonObject(), 11036, "未绑定该账号");
        boolean verified = (profile.has("phoneIsVerify") && profile.get("phoneIsVerify").getAsBoolean())
                || (profile.has("emailIsVerify") && profile.get("emailIsVerify").getAsBoolean());
        if (!verified) return envelope(new JsonObject(), 11037, "请先绑定手机或邮箱");
        JsonArray list = profile.getAsJsonArray("thirdAccountList");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("type").getAsString().equals(req.param("type"))) {
                list.remove(i);
                return envelope(new JsonObject(), OK, "");
            }
        }
        return envelope(new JsonObject(), 11036, "未绑定该账号");
    }

    /** The signed-in user's profile fields that the request names changed; the profile as it then stands. */
    private Response updateUser(Request req, Store store) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        JsonObject profile = account(store, userId);
        if (profile == null) return envelope(new JsonObject(), 110044, "此用户不存在");
        String[] fields = {"nickname", "realName", "slogan", "intro", "gender", "city", "companyName", "schoolTag", "iconUrl"};
        for (String f : fields) {
            String v = req.param(f);
            if (v == null) continue;
            if (f.equals("nickname") && v.trim().isEmpty()) return envelope(new JsonObject(), 11060, "昵称不能为空");
            profile.addProperty(f, v);
        }
        JsonObject body = new JsonObject();
        body.add("data", profile.deepCopy());
        return envelope(body, OK, "");
    }

    /** The signed-in user's profile as it stands. */
    private Response refreshUser(Request req, Store store) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        JsonObject profile = ownProfile(store, userId);
        profile.addProperty("token", req.param("tn"));
        JsonObject body = new JsonObject();
        body.add("data", profile);
        return envelope(body, OK, "");
    }

    /** A fresh six-digit code for the phone or address; it goes out by message, kept here in user/codes. */
    private Response verifyCode(Request req, Store store) {
        String name = req.param("username");
        if (name == null || name.isEmpty()) return envelope(new JsonObject(), 11030, "手机号或邮箱不能为空");
        JsonElement codes = store.get("user/codes");
        if (codes == null) {
            codes = new JsonObject();
            store.put("user/codes", codes);
        }
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        codes.getAsJsonObject().addProperty(name, code);
        return envelope(new JsonObject(), OK, "");
    }

    /** A new account, when the code is the one sent to its phone or address; signed in. */
    private Response register(Request req, Store store) {
        String name = req.param("username");
        JsonElement codes = store.get("user/codes");
        JsonElement sent = codes == null ? null : codes.getAsJsonObject().get(name);
        if (sent == null || !sent.getAsString().equals(req.param("verifyCode"))) return envelope(new JsonObject(), 11031, "验证码错误");
        JsonElement users = store.get("user/accounts");
        if (users == null) {
            users = new JsonObject();
            users.getAsJsonObject().add("accounts", new JsonArray());
            store.put("user/accounts", users);
        }
        JsonArray accounts = users.getAsJsonObject().getAsJsonArray("accounts");
        for (JsonElement a : accounts) {
            if (a.getAsJsonObject().get("account").getAsString().equals(name)) return envelope(new JsonObject(), 11032, "该账号已注册");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", "u" + (accounts.size() + 100));
        user.addProperty("nickname", name);
        user.addProperty("mType", 0);
        user.addProperty("iconUrl", "");
        user.addProperty(name.contains("@") ? "email" : "phone", name);
        user.addProperty(name.contains("@") ? "emailIsVerify" : "phoneIsVerify", true);
        user.addProperty("slogan", "");
        for (String total : new String[]{"fansTotal", "followTotal", "articleTotal", "favoritesTotal"}) user.addProperty(total, 0);
        user.add("thirdAccountList", new JsonArray());
        JsonObject account = new JsonObject();
        account.addProperty("account", name);
        account.addProperty("password", req.param("password"));
        account.add("user", user);
        accounts.add(account);
        codes.getAsJsonObject().remove(name);
        JsonObject signedIn = user.deepCopy();
        signedIn.addProperty("token", "tn-" + user.get("userId").getAsString() + "-" + System.nanoTime());
        tokens(store).addProperty(signedIn.get("token").getAsString(), user.get("userId").getAsString());
        JsonObject body = new JsonObject();
        body.add("data", signedIn);
        return envelope(body, OK, "");
    }

    /** Whether the code is the one last sent to the phone or address; a good code is used up. */
    private static boolean codeMatches(Store store, String name, String code) {
        JsonElement codes = store.get("user/codes");
        JsonElement sent = codes == null || name == null ? null : codes.getAsJsonObject().get(name);
        if (sent == null || !sent.getAsString().equals(code)) return false;
        codes.getAsJsonObject().remove(name);
        return true;
    }

    /** The account entry whose account name, or bound phone or address, is the given name, or null. */
    private static JsonObject accountEntry(Store store, String name) {
        JsonElement users = store.get("user/accounts");
        if (users == null || name == null) return null;
        for (JsonElement u : users.getAsJsonObject().getAsJsonArray("accounts")) {
            JsonObject o = u.getAsJsonObject();
            JsonObject user = o.getAsJsonObject("user");
            if (name.equals(o.get("account").getAsString())
                    || (user.has("phone") && name.equals(user.get("phone").getAsString()))
                    || (user.has("email") && name.equals(user.get("email").getAsString()))) return o;
        }
        return null;
    }

    /** A new password for the account of the phone or address, with the code sent to it; signed in. */
    private Response forgotPassword(Request req, Store store) {
        JsonObject entry = accountEntry(store, req.param("username"));
        if (entry == null) return envelope(new JsonObject(), 11033, "该账号未注册");
        if (!codeMatches(store, req.param("username"), req.param("verifyCode"))) return envelope(new JsonObject(), 11031, "验证码错误");
        entry.addProperty("password", req.param("password"));
        JsonObject user = ownProfile(store, entry.getAsJsonObject("user").get("userId").getAsString());
        user.addProperty("token", "tn-" + user.get("userId").getAsString() + "-" + System.nanoTime());
        tokens(store).addProperty(user.get("token").getAsString(), user.get("userId").getAsString());
        JsonObject body = new JsonObject();
        body.add("data", user);
        return envelope(body, OK, "");
    }

    /** The signed-in user's password changed, when the original one is right. */
    private Response resetPassword(Request req, Store store) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        JsonObject entry = accountEntry(store, req.param("username"));
        if (entry == null || !entry.getAsJsonObject("user").get("userId").getAsString().equals(userId)) return envelope(new JsonObject(), 11033, "账号不正确");
        if (!entry.get("password").getAsString().equals(req.param("originalPassword"))) return envelope(new JsonObject(), 11034, "原密码错误");
        entry.addProperty("password", req.param("newPassword"));
        return envelope(new JsonObject(), OK, "");
    }

    /** The signed-in user's phone or address bound (or unbound) with the code sent to it. */
    private Response binding(Request req, Store store, String field, boolean bind) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        String value = req.param(field);
        JsonObject user = account(store, userId);
        if (user == null) return envelope(new JsonObject(), 110044, "此用户不存在");
        if (bind && accountEntry(store, value) != null) return envelope(new JsonObject(), 11032, "该账号已被绑定");
        if (!bind && !value.equals(user.has(field) ? user.get(field).getAsString() : null)) return envelope(new JsonObject(), 11035, "与绑定的账号不符");
        if (!codeMatches(store, value, req.param("verifyCode"))) return envelope(new JsonObject(), 11031, "验证码错误");
        if (bind) {
            user.addProperty(field, value);
            user.addProperty(field + "IsVerify", true);
        } else {
            user.remove(field);
            user.addProperty(field + "IsVerify", false);
        }
        return envelope(new JsonObject(), OK, "");
    }

    /**
     * The invitation of the device (dk): the gifts of base/getDownloadInfo, the code it was installed with (one of
     * the document's postNums) once submitted, and the gift chosen after that. Kept in base/invitations.
     */
    private Response invitation(Request req, Store store, String p) {
        JsonElement doc = store.get("base/getDownloadInfo");
        if (doc == null) return null;
        JsonElement kept = store.get("base/invitations");
        if (kept == null) {
            kept = new JsonObject();
            store.put("base/invitations", kept);
        }
        String device = req.param("dk") == null ? "" : req.param("dk");
        JsonObject mine = kept.getAsJsonObject().has(device) ? kept.getAsJsonObject().getAsJsonObject(device) : new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        if (p.equals("base/submitPostNum")) {
            String num = req.param("postNum");
            boolean known = false;
            for (JsonElement n : doc.getAsJsonObject().getAsJsonArray("postNums")) known |= n.getAsString().equals(num);
            if (!known) return envelope(new JsonObject(), 11050, "邀请码有误");
            if (mine.has("inviteInfo")) return envelope(new JsonObject(), 11051, "已提交过邀请码");
            JsonObject info = new JsonObject();
            info.addProperty("num", num);
            info.addProperty("time", String.valueOf(now));
            mine.add("inviteInfo", info);
        } else if (p.equals("base/submitGift")) {
            if (!mine.has("inviteInfo")) return envelope(new JsonObject(), 11052, "请先提交邀请码");
            if (mine.has("inviteGift")) return envelope(new JsonObject(), 11053, "礼物已领取");
            JsonObject gift = null;
            for (JsonElement g : doc.getAsJsonObject().getAsJsonObject("invitation").getAsJsonArray("gifts"))
                if (g.getAsJsonObject().get("giftId").getAsString().equals(req.param("giftId"))) gift = g.getAsJsonObject().deepCopy();
            if (gift == null) return envelope(new JsonObject(), 11054, "请选择礼物");
            gift.addProperty("giftComment", req.param("giftComment"));
            gift.addProperty("giftTime", String.valueOf(now));
            mine.add("inviteGift", gift);
        }
        kept.getAsJsonObject().add(device, mine);
        JsonObject inv = doc.getAsJsonObject().getAsJsonObject("invitation").deepCopy();
        for (Map.Entry<String, JsonElement> e : mine.entrySet()) inv.add(e.getKey(), e.getValue());
        JsonObject body = new JsonObject();
        body.add("invitation", inv);
        return envelope(body, OK, "");
    }

    private static JsonObject tokens(Store store) {
        JsonElement t = store.get("user/tokens");
        if (t == null) {
            t = new JsonObject();
            store.put("user/tokens", t);
        }
        return t.getAsJsonObject();
    }

    /** The profile of a user of the accounts document, or of the users without an account here (user/profiles), or null. */
    private static JsonObject account(Store store, String userId) {
        JsonElement users = store.get("user/accounts");
        if (users != null) {
            for (JsonElement u : users.getAsJsonObject().getAsJsonArray("accounts")) {
                JsonObject user = u.getAsJsonObject().getAsJsonObject("user");
                if (user.get("userId").getAsString().equals(userId)) return user;
            }
        }
        for (String[] doc : new String[][]{{"user/profiles", "users"}, {"wemedia/getWeMedia", "data"}}) {
            JsonElement others = store.get(doc[0]);
            if (others == null) continue;
            for (JsonElement u : others.getAsJsonObject().getAsJsonArray(doc[1])) {
                if (u.getAsJsonObject().get("userId").getAsString().equals(userId)) return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** Who follows whom: user/follows, pairs of userId and followUserId. */
    private static JsonArray followPairs(Store store) {
        JsonElement doc = store.get("user/follows");
        if (doc == null) {
            doc = new JsonObject();
            doc.getAsJsonObject().add("follows", new JsonArray());
            store.put("user/follows", doc);
        }
        return doc.getAsJsonObject().getAsJsonArray("follows");
    }

    private static boolean followsUser(Store store, String userId, String other) {
        for (JsonElement f : followPairs(store)) {
            JsonObject o = f.getAsJsonObject();
            if (o.get("userId").getAsString().equals(userId) && o.get("followUserId").getAsString().equals(other)) return true;
        }
        return false;
    }

    /** A user's profile as another (viewer) sees it: fans and follows counted, and whether the viewer follows. */
    private static JsonObject profileFor(Store store, String userId, String viewer) {
        JsonObject p = account(store, userId);
        if (p == null) return null;
        p = p.deepCopy();
        int fans = 0, follows = 0;
        for (JsonElement f : followPairs(store)) {
            if (f.getAsJsonObject().get("followUserId").getAsString().equals(userId)) fans++;
            if (f.getAsJsonObject().get("userId").getAsString().equals(userId)) follows++;
        }
        p.addProperty("fansTotal", fans);
        p.addProperty("followTotal", String.valueOf(follows));
        p.addProperty("followStatus", viewer != null && followsUser(store, viewer, userId) ? 1 : 0);
        return p;
    }

    /** A user's own profile, counted: fans and follows, favourites (user/favorites), articles (wemedia/getNews). */
    private static JsonObject ownProfile(Store store, String userId) {
        JsonObject profile = profileFor(store, userId, null);
        int kept = 0, articles = 0;
        JsonElement favorites = store.get("user/favorites");
        for (String key : favorites == null ? new JsonObject().keySet() : favorites.getAsJsonObject().keySet()) if (key.startsWith(userId + "_")) kept++;
        JsonElement news = store.get("wemedia/getNews");
        for (JsonElement n : news == null ? new JsonArray() : news.getAsJsonObject().getAsJsonArray("data")) if (n.getAsJsonObject().get("userId").getAsString().equals(userId)) articles++;
        profile.addProperty("favoritesTotal", kept);
        profile.addProperty("articleTotal", articles);
        return profile;
    }

    /** The fans of a user (those who follow them), or those the user follows of the given mType. */
    private Response follows(Request req, Store store, boolean fans) {
        String userId = req.param("userId");
        JsonArray found = new JsonArray();
        for (JsonElement f : followPairs(store)) {
            JsonObject o = f.getAsJsonObject();
            String other = fans ? o.get("userId").getAsString() : o.get("followUserId").getAsString();
            if (!(fans ? o.get("followUserId") : o.get("userId")).getAsString().equals(userId)) continue;
            JsonObject p = profileFor(store, other, userId);
            if (p == null || (!fans && req.param("mType") != null && !req.param("mType").equals(p.get("mType").getAsString()))) continue;
            found.add(p);
        }
        JsonObject body = new JsonObject();
        body.add("data", intParam(req, "page", 0) == 0 ? found : new JsonArray());
        body.addProperty("page", intParam(req, "page", 0));
        body.addProperty("pageSize", intParam(req, "page", 0) == 0 ? found.size() : 0);
        body.addProperty("count", found.size());
        return envelope(body, OK, "");
    }

    /**
     * The accounts of the mType that a user follows (userId, signed in) or that a guest keeps (mUserIds, comma
     * separated), each with its newest news of wemedia/getNews.
     */
    private Response mediaFollows(Request req, Store store) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        String userId = req.param("userId");
        if (userId != null && !userId.equals("-1")) {
            for (JsonElement f : followPairs(store))
                if (f.getAsJsonObject().get("userId").getAsString().equals(userId)) ids.add(f.getAsJsonObject().get("followUserId").getAsString());
        } else if (req.param("mUserIds") != null) {
            for (String id : req.param("mUserIds").split(",")) if (!id.isEmpty()) ids.add(id);
        }
        JsonArray found = new JsonArray();
        JsonElement news = store.get("wemedia/getNews");
        for (String id : ids) {
            JsonObject p = account(store, id);
            if (p == null || (req.param("mType") != null && !req.param("mType").equals(p.get("mType").getAsString()))) continue;
            JsonObject m = p.deepCopy();
            m.addProperty("followStatus", 1);
            if (news != null) {
                for (JsonElement n : news.getAsJsonObject().getAsJsonArray("data")) {
                    if (n.getAsJsonObject().get("userId").getAsString().equals(id)) {
                        m.add("news", n);
                        break;
                    }
                }
            }
            found.add(m);
        }
        int page = intParam(req, "page", 0);
        JsonObject body = new JsonObject();
        body.add("data", page == 0 ? found : new JsonArray());
        body.addProperty("page", page);
        body.addProperty("pageSize", page == 0 ? found.size() : 0);
        body.addProperty("count", found.size());
        return envelope(body, OK, "");
    }

    /** A user's personal page data (friendId) as the asking user sees it. */
    private Response specific(Request req, Store store) {
        JsonObject p = profileFor(store, req.param("friendId"), user(req, store));
        if (p == null) return envelope(new JsonObject(), 110044, "此用户不存在");
        JsonObject body = new JsonObject();
        body.add("data", p);
        return envelope(body, OK, "");
    }

    /** The signed-in user follows, or stops following, followUserId. */
    private Response follow(Request req, Store store, boolean add) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        String other = req.param("followUserId");
        if (account(store, other) == null) return envelope(new JsonObject(), 110044, "此用户不存在");
        JsonArray pairs = followPairs(store);
        for (int i = pairs.size() - 1; i >= 0; i--) {
            JsonObject o = pairs.get(i).getAsJsonObject();
            if (o.get("userId").getAsString().equals(userId) && o.get("followUserId").getAsString().equals(other)) pairs.remove(i);
        }
        if (add) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", userId);
            o.addProperty("followUserId", other);
            pairs.add(o);
        }
        return envelope(new JsonObject(), OK, add ? "关注成功" : "取消关注");
    }

    /** The user of the request's token, or null. */
    private static String user(Request req, Store store) {
        String tn = req.param("tn");
        JsonElement id = tn == null ? null : tokens(store).get(tn);
        return id == null ? null : id.getAsString();
    }

    /** A comment by the signed-in user on an item: it joins the item's comments (news/getComment). */
    private Response comment(Request req, Store store) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) return envelope(new JsonObject(), 11020, "评论内容不能为空");
        JsonElement doc = store.get("news/getComment");
        if (doc == null) {
            doc = new JsonObject();
            doc.getAsJsonObject().add("data", new JsonArray());
            JsonArray f = new JsonArray();
            f.add("type");
            f.add("contentId");
            doc.getAsJsonObject().add("filter", f);
            store.put("news/getComment", doc);
        }
        JsonArray list = doc.getAsJsonObject().getAsJsonArray("data");
        int last = 0;
        for (JsonElement e : list) last = Math.max(last, e.getAsJsonObject().get("commentId").getAsInt());
        JsonObject c = new JsonObject();
        c.addProperty("commentId", last + 1);
        c.addProperty("contentId", req.param("contentId"));
        c.addProperty("type", req.param("type"));
        c.addProperty("userId", userId);
        c.addProperty("content", content);
        JsonObject author = account(store, userId);
        if (author != null) {
            c.addProperty("nickname", author.get("nickname").getAsString());
            c.addProperty("icon", author.get("iconUrl").getAsString());
            c.addProperty("mType", author.get("mType").getAsInt());
        }
        c.addProperty("commentTime", System.currentTimeMillis() / 1000);
        JsonArray updated = new JsonArray();
        updated.add(c);
        updated.addAll(list);
        doc.getAsJsonObject().add("data", updated);
        return envelope(new JsonObject(), OK, "评论成功");
    }

    /**
     * A user's own channel of keywords (type 2), kept in news/customColumns: created with the next free columnId
     * (from 1001) and handed back, renamed or given other keywords, or deleted.
     */
    private Response customColumn(Request req, Store store, String op) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        JsonElement doc = store.get("news/customColumns");
        if (doc == null) {
            doc = new JsonArray();
            store.put("news/customColumns", doc);
        }
        JsonArray mine = doc.getAsJsonArray();
        if (op.equals("create")) {
            if (req.param("name") == null || req.param("name").trim().isEmpty()) return envelope(new JsonObject(), 11050, "请输入频道名称");
            int last = 1000;
            for (JsonElement e : mine) last = Math.max(last, e.getAsJsonObject().get("columnId").getAsInt());
            JsonObject c = new JsonObject();
            c.addProperty("columnId", last + 1);
            c.addProperty("columnName", req.param("name").trim());
            c.addProperty("keywords", req.param("keywords"));
            c.addProperty("template", 1);
            c.addProperty("type", 2);
            c.addProperty("userId", userId);
            mine.add(c);
            JsonObject body = new JsonObject();
            body.add("channel", c.deepCopy());
            return envelope(body, OK, "");
        }
        for (int i = 0; i < mine.size(); i++) {
            JsonObject c = mine.get(i).getAsJsonObject();
            if (!c.get("columnId").getAsString().equals(req.param("columnId")) || !c.get("userId").getAsString().equals(userId)) continue;
            if (op.equals("delete")) mine.remove(i);
            else {
                if (req.param("name") != null) c.addProperty("columnName", req.param("name").trim());
                if (req.param("keywords") != null) c.addProperty("keywords", req.param("keywords"));
            }
            return envelope(new JsonObject(), OK, "");
        }
        return envelope(new JsonObject(), 11051, "频道不存在");
    }

    /** The signed-in user's own article taken off their published news (type 1) or their drafts (type 2). */
    private Response deleteArticle(Request req, Store store) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        JsonElement doc = store.get("2".equals(req.param("type")) ? "user/getDraft" : "wemedia/getNews");
        JsonArray list = doc == null ? new JsonArray() : doc.getAsJsonObject().getAsJsonArray("data");
        for (int i = 0; i < list.size(); i++) {
            JsonObject n = list.get(i).getAsJsonObject();
            if (!n.get("contentId").getAsString().equals(req.param("contentId"))) continue;
            if (!n.has("userId") || !n.get("userId").getAsString().equals(userId)) return envelope(new JsonObject(), 11072, "只能删除自己的文章");
            list.remove(i);
            return envelope(new JsonObject(), OK, "删除成功");
        }
        return envelope(new JsonObject(), 11073, "文章不存在");
    }

    /** The signed-in user's own comment taken off news/getComment. */
    private Response deleteComment(Request req, Store store) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        JsonElement doc = store.get("news/getComment");
        JsonArray list = doc == null ? new JsonArray() : doc.getAsJsonObject().getAsJsonArray("data");
        for (int i = 0; i < list.size(); i++) {
            JsonObject c = list.get(i).getAsJsonObject();
            if (!c.get("commentId").getAsString().equals(req.param("commentId"))) continue;
            if (!c.get("userId").getAsString().equals(userId)) return envelope(new JsonObject(), 11021, "只能删除自己的评论");
            list.remove(i);
            return envelope(new JsonObject(), OK, "删除成功");
        }
        return envelope(new JsonObject(), 11022, "评论不存在");
    }

    /** The news of all lists whose title holds the keywords, paged. */
    private Response search(Request req, Store store) {
        String words = req.param("keywords") == null ? "" : req.param("keywords").trim();
        JsonArray found = new JsonArray();
        for (String name : new String[]{"news/getNews", "news/getCityNews"}) {
            JsonElement doc = store.get(name);
            if (doc == null || words.isEmpty()) continue;
            for (JsonElement item : doc.getAsJsonObject().getAsJsonArray("data")) {
                if (item.getAsJsonObject().get("title").getAsString().contains(words)) found.add(item);
            }
        }
        return paged(req, found);
    }

    /** The interests of interest/getInterestList whose name holds the keywords, with the user's interest status. */
    private Response searchInterests(Request req, Store store) {
        String words = req.param("keywords") == null ? "" : req.param("keywords").trim();
        String viewer = user(req, store);
        JsonArray found = new JsonArray();
        JsonElement doc = store.get("interest/getInterestList");
        if (doc != null && !words.isEmpty())
            for (JsonElement item : doc.getAsJsonObject().getAsJsonArray("data")) {
                JsonObject o = item.getAsJsonObject().deepCopy();
                if (!o.get("name").getAsString().contains(words)) continue;
                if (viewer != null) o.addProperty("interestStatus", interests(store, viewer).contains(o.get("interestId")) ? 1 : 0);
                found.add(o);
            }
        return paged(req, found);
    }

    /** A question of the signed-in user to an expert (qxpertId), kept in questions/asked as waiting (status 3). */
    private Response ask(Request req, Store store) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        if (req.param("question") == null || req.param("question").trim().isEmpty()) return envelope(new JsonObject(), 11040, "请输入问题描述");
        JsonElement doc = store.get("questions/asked");
        if (doc == null) {
            doc = new JsonArray();
            store.put("questions/asked", doc);
        }
        JsonObject q = new JsonObject();
        q.addProperty("questionId", doc.getAsJsonArray().size() + 1);
        for (String k : new String[]{"qxpertId", "categoryId", "keywords", "question"}) q.addProperty(k, req.param(k));
        q.addProperty("userId", userId);
        q.addProperty("status", 3);
        q.addProperty("publishedDate", System.currentTimeMillis() / 1000);
        doc.getAsJsonArray().add(q);
        return envelope(new JsonObject(), OK, "");
    }

    /**
     * The questions of questions/asked, newest first: those asked of the signed-in expert that wait for an answer
     * (status 3), or the signed-in user's own of the status asked for (3 waiting, 1 answered, 2 closed).
     */
    private Response questions(Request req, Store store, boolean ofExpert) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        int status = ofExpert ? 3 : intParam(req, "status", 3);
        JsonElement doc = store.get("questions/asked");
        JsonArray found = new JsonArray();
        for (int i = doc == null ? -1 : doc.getAsJsonArray().size() - 1; i >= 0; i--) {
            JsonObject q = doc.getAsJsonArray().get(i).getAsJsonObject();
            if (!userId.equals(q.get(ofExpert ? "qxpertId" : "userId").getAsString()) || q.get("status").getAsInt() != status) continue;
            found.add(qanswers(store, q));
        }
        int page = intParam(req, "page", 0);
        JsonObject body = new JsonObject();
        body.add("data", page == 0 ? found : new JsonArray());
        body.addProperty("page", page);
        body.addProperty("pageSize", page == 0 ? found.size() : 0);
        body.addProperty("count", found.size());
        return envelope(body, OK, "");
    }

    /** A question of questions/asked as the app reads a Q&A: its asker and expert, its answer and follow-up. */
    private static JsonObject qanswers(Store store, JsonObject q) {
        JsonObject qa = new JsonObject();
        qa.addProperty("qAId", q.get("questionId").getAsString());
        qa.addProperty("questions", q.get("question").getAsString());
        qa.addProperty("status", q.get("status").getAsInt());
        qa.addProperty("publishedDate", q.has("publishedDate") ? q.get("publishedDate").getAsLong() : 0);
        for (String[] who : new String[][]{{"q", "userId"}, {"a", "qxpertId"}}) {
            JsonObject p = account(store, q.get(who[1]).getAsString());
            qa.addProperty(who[0] + "UserId", q.get(who[1]).getAsString());
            qa.addProperty(who[0] + "Nickname", p == null ? "" : p.get("nickname").getAsString());
            qa.addProperty(who[0] + "UserIcon", p == null || !p.has("iconUrl") ? "" : p.get("iconUrl").getAsString());
        }
        if (q.has("answer")) qa.addProperty("answers", q.get("answer").getAsString());
        if (q.has("requestion")) qa.addProperty("requestions", q.get("requestion").getAsString());
        return qa;
    }

    /** The answers of a question (qAId): the expert's answer, with its likes (news/stars, type 6). */
    private Response answers(Request req, Store store) {
        JsonElement doc = store.get("questions/asked");
        JsonArray found = new JsonArray();
        for (JsonElement e : doc == null ? new JsonArray() : doc.getAsJsonArray()) {
            JsonObject q = e.getAsJsonObject();
            if (!q.get("questionId").getAsString().equals(req.param("qAId")) || !q.has("answer")) continue;
            JsonObject a = new JsonObject();
            String id = q.get("questionId").getAsString() + "-1";
            JsonElement stars = store.get("news/stars");
            a.addProperty("answersId", id);
            a.addProperty("aContent", q.get("answer").getAsString());
            a.addProperty("aTime", q.has("publishedDate") ? q.get("publishedDate").getAsLong() : 0);
            a.addProperty("starTotal", stars != null && stars.getAsJsonObject().has("6_" + id) ? stars.getAsJsonObject().get("6_" + id).getAsInt() : 0);
            a.addProperty("commentTotal", 0);
            a.addProperty("isQuestioner", 0);
            found.add(a);
        }
        int page = intParam(req, "page", 0);
        JsonObject body = new JsonObject();
        body.add("data", page == 0 ? found : new JsonArray());
        body.addProperty("page", page);
        body.addProperty("pageSize", page == 0 ? found.size() : 0);
        body.addProperty("count", found.size());
        return envelope(body, OK, "");
    }

    /** The asker's follow-up (content) on their answered question (qAId): it waits for the expert again (status 3). */
    private Response requestion(Request req, Store store) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) return envelope(new JsonObject(), 11040, "请输入问题描述");
        JsonElement doc = store.get("questions/asked");
        for (JsonElement e : doc == null ? new JsonArray() : doc.getAsJsonArray()) {
            JsonObject q = e.getAsJsonObject();
            if (!q.get("questionId").getAsString().equals(req.param("qAId"))) continue;
            if (!userId.equals(q.get("userId").getAsString())) return envelope(new JsonObject(), 11046, "只能追问自己的问题");
            if (q.get("status").getAsInt() != 1) return envelope(new JsonObject(), 11045, "问题尚未回答");
            q.addProperty("requestion", content);
            q.addProperty("status", 3);
            return envelope(new JsonObject(), OK, "");
        }
        return envelope(new JsonObject(), 11043, "问题不存在");
    }

    /** The signed-in user closes their answered question (qAId), satisfied: it is finished (status 2). */
    private Response close(Request req, Store store) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        JsonElement doc = store.get("questions/asked");
        for (JsonElement e : doc == null ? new JsonArray() : doc.getAsJsonArray()) {
            JsonObject q = e.getAsJsonObject();
            if (!q.get("questionId").getAsString().equals(req.param("qAId"))) continue;
            if (!userId.equals(q.get("userId").getAsString())) return envelope(new JsonObject(), 11044, "只能关闭自己的问题");
            if (q.get("status").getAsInt() != 1) return envelope(new JsonObject(), 11045, "问题尚未回答");
            q.addProperty("status", 2);
            return envelope(new JsonObject(), OK, "");
        }
        return envelope(new JsonObject(), 11043, "问题不存在");
    }

    /** The signed-in expert's answer to a question asked of them (qAId): it is answered (status 1) with the content. */
    private Response answer(Request req, Store store) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) return envelope(new JsonObject(), 11041, "请输入回答内容");
        JsonElement doc = store.get("questions/asked");
        for (JsonElement e : doc == null ? new JsonArray() : doc.getAsJsonArray()) {
            JsonObject q = e.getAsJsonObject();
            if (!q.get("questionId").getAsString().equals(req.param("qAId"))) continue;
            if (!userId.equals(q.get("qxpertId").getAsString())) return envelope(new JsonObject(), 11042, "只能回答向您提的问题");
            q.addProperty("answer", content);
            q.addProperty("status", 1);
            return envelope(new JsonObject(), OK, "");
        }
        return envelope(new JsonObject(), 11043, "问题不存在");
    }

    /** A report of an item by the signed-in user, with its reason and note, kept in news/prosecutions. */
    private Response prosecute(Request req, Store store) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        JsonElement doc = store.get("news/prosecutions");
        if (doc == null) {
            doc = new JsonArray();
            store.put("news/prosecutions", doc);
        }
        JsonObject r = new JsonObject();
        for (String k : new String[]{"contentId", "type", "prosecuteId", "content"}) r.addProperty(k, req.param(k));
        r.addProperty("userId", userId);
        doc.getAsJsonArray().add(r);
        return envelope(new JsonObject(), OK, "");
    }

    /** A user's feedback, kept with its sender in user/feedbacks. */
    private Response feedback(Request req, Store store) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        JsonElement doc = store.get("user/feedbacks");
        if (doc == null) {
            doc = new JsonArray();
            store.put("user/feedbacks", doc);
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", userId);
        f.addProperty("content", req.param("content"));
        doc.getAsJsonArray().add(f);
        return envelope(new JsonObject(), OK, "");
    }

    /** The signed-in user's kept news of the type, newest first, or (type 2) kept Q&A (kept as type 5). */
    private Response favorites(Request req, Store store) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        JsonElement kept = store.get("user/favorites");
        JsonArray found = new JsonArray();
        if ("2".equals(req.param("type"))) {
            JsonElement asked = store.get("questions/asked");
            for (JsonElement e : asked == null || kept == null ? new JsonArray() : asked.getAsJsonArray()) {
                JsonObject q = e.getAsJsonObject();
                if (kept.getAsJsonObject().has(userId + "_5_" + q.get("questionId").getAsString())) found.add(qanswers(store, q));
            }
        } else for (String name : new String[]{"news/getNews", "news/getCityNews", "wemedia/getNews", "interest/getInterestNews"}) {
            JsonElement doc = store.get(name);
            if (doc == null || kept == null) continue;
            for (JsonElement item : doc.getAsJsonObject().getAsJsonArray("data")) {
                JsonObject n = item.getAsJsonObject();
                if (req.param("type") != null && !req.param("type").equals(n.get("type").getAsString())) continue;
                if (kept.getAsJsonObject().has(userId + "_" + n.get("type").getAsString() + "_" + n.get("contentId").getAsString())) found.add(n);
            }
        }
        JsonObject body = new JsonObject();
        body.add("data", intParam(req, "page", 0) == 0 ? found : new JsonArray());
        body.addProperty("pageSize", intParam(req, "page", 0) == 0 ? found.size() : 0);
        return envelope(body, OK, "");
    }

    /** A like: the item's count goes one up. */
    private Response star(Request req, Store store) {
        String key = req.param("type") + "_" + req.param("contentId");
        JsonElement doc = store.get("news/stars");
        if (doc == null) {
            doc = new JsonObject();
            store.put("news/stars", doc);
        }
        JsonObject stars = doc.getAsJsonObject();
        int n = stars.has(key) ? stars.get(key).getAsInt() + 1 : 1;
        stars.addProperty(key, n);
        String userId = user(req, store);
        if (userId != null) {
            JsonElement who = store.get("news/starUsers");
            if (who == null) {
                who = new JsonObject();
                store.put("news/starUsers", who);
            }
            if (!who.getAsJsonObject().has(key)) who.getAsJsonObject().add(key, new JsonArray());
            who.getAsJsonObject().getAsJsonArray(key).add(userId);
        }
        JsonObject praise = new JsonObject();
        praise.addProperty("praiseNum", n);
        JsonObject body = new JsonObject();
        body.add("praise", praise);
        return envelope(body, OK, "");
    }

    /** The signed-in users who liked a comment (commentID; news/star of type 2), newest first, paged. */
    private Response starUsers(Request req, Store store) {
        JsonElement who = store.get("news/starUsers");
        JsonArray ids = who == null ? null : who.getAsJsonObject().getAsJsonArray("2_" + req.param("commentID"));
        JsonArray found = new JsonArray();
        for (int i = ids == null ? -1 : ids.size() - 1; i >= 0; i--) {
            JsonObject p = account(store, ids.get(i).getAsString());
            if (p != null) found.add(p.deepCopy());
        }
        return paged(req, found);
    }

    /** Adds or removes an item of the signed-in user's favourites. */
    private Response favorite(Request req, Store store, boolean add) {
        String userId = user(req, store);
        if (userId == null) return envelope(new JsonObject(), NOT_LOGGED_IN, "请先登录");
        JsonElement doc = store.get("user/favorites");
        if (doc == null) {
            doc = new JsonObject();
            store.put("user/favorites", doc);
        }
        String key = userId + "_" + req.param("type") + "_" + req.param("contentId");
        if (add) doc.getAsJsonObject().addProperty(key, true);
        else doc.getAsJsonObject().remove(key);
        return envelope(new JsonObject(), OK, add ? "收藏成功" : "取消收藏");
    }

    private static int intParam(Request req, String name, int dflt) {
        try {
            return Integer.parseInt(req.param(name));
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static Response envelope(JsonObject body, int status, String message) {
        body.addProperty("statusCode", status);
        body.addProperty("message", message);
        return Response.json(body.toString());
    }
}
