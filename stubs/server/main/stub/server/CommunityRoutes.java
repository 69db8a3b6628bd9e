package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The community server's paths of the main program (module_community CommunityApiService), in the lib_network
 * AppResult envelope and behind the same sign check as {@link MainRoutes}. Its documents are in data/main/community/:
 * home (navigations, banners, subjects, activities), categories, circles, posts, common_params, search_terms,
 * reasons, virtual_users. What users do is kept in the store: a post published is added to "posts" and shows in its circle's list
 * and on the home page; a comment posted is added under its post; joining or leaving a circle changes the user's
 * "my circles"; likes change the post's count.
 */
final class CommunityRoutes implements Routes {
    private static final String DIR = "main/community/";

    private interface Handler extends BiFunction<Call, Store, Response> {
    }

    /** A request with the variables of its path pattern and the user its token names (null when signed out). */
    static final class Call {
        final Request req;
        final Map<String, String> vars;
        final String userId;

        Call(Request req, Map<String, String> vars, String userId) {
            this.req = req;
            this.vars = vars;
            this.userId = userId;
        }

        String var(String name) {
            return vars.get(name);
        }

        JsonObject body() {
            return req.body == null || req.body.isEmpty() ? new JsonObject() : JsonParser.parseString(req.body).getAsJsonObject();
        }
    }

    private final List<Object[]> routes = new ArrayList<>();

    public CommunityRoutes() {
        // H3 社区通知: the user's notices (data notices, by userId), newest first; the unread count, the newest unread
        // one, all marked read
        route("GET /api/api/v1/push-station-infos", (c, s) -> {
            if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
            for (String n : new String[]{"page", "size"}) if (c.req.param(n) != null) c.vars.put(n, c.req.param(n));
            return MainRoutes.ok(s, page(notices(s, c, false), c));
        });
        route("GET /api/api/v1/push-station-infos/unread", (c, s) -> MainRoutes.ok(s, new JsonPrimitive(notices(s, c, true).size())));
        route("GET /api/api/v1/push-station-infos/new", (c, s) -> {
            JsonArray unread = notices(s, c, true);
            return MainRoutes.ok(s, unread.isEmpty() ? null : unread.get(0));
        });
        route("PUT /api/api/v1/push-station-infos/read", (c, s) -> {
            for (JsonElement e : notices(s, c, false)) e.getAsJsonObject().addProperty("read", 1);
            return MainRoutes.ok(s, new JsonPrimitive(""));
        });
        // the home page: its blocks from the data, its posts the published ones, newest first
        route("GET /api/oapi/home/index/{loginUserId}/{page}/{size}.json", (c, s) -> {
            JsonObject home = copy(s.get(DIR + "home")).getAsJsonObject();
            home.add("recommendTopics", page(posts(s, c, p -> true), c));
            return MainRoutes.ok(s, home);
        });
        route("GET /api/oapi/common-param/all.json", (c, s) -> MainRoutes.ok(s, s.get(DIR + "common_params")));
        route("GET /api/oapi/forum-search-terms/{page}/{size}.json", (c, s) -> MainRoutes.ok(s, page(array(s, "search_terms"), c)));
        route("GET /api/oapi/tip-offs-reasons/{type}.json", (c, s) -> {
            JsonElement reasons = s.get(DIR + "reasons").getAsJsonObject().get(c.var("type"));
            return MainRoutes.ok(s, reasons == null ? new JsonArray() : reasons);
        });
        route("POST /api/api/v1/users/{uuid}/save", (c, s) -> MainRoutes.ok(s, null));
        route("GET /api/oapi/categories.json", (c, s) -> MainRoutes.ok(s, s.get(DIR + "categories")));

        // circles: a category's circles (category "0" or "undefined", a search's, and keyword "undefined" are every one), a circle, join and leave, my circles
        // a circle's activities (the posts with a vote or sign-up; circle "undefined": every circle's)
        route("GET /api/oapi/circles/{circleId}/topic-activity-recommends/{loginUserId}/{page}/{size}.json", (c, s) -> MainRoutes.ok(s,
                page(posts(s, c, p -> p.has("topicActivity") && (c.var("circleId").equals("undefined")
                        || c.var("circleId").equals(p.getAsJsonObject("circle").get("uuid").getAsString()))), c)));
        // a circle's activities (keyword "undefined": every one, else those whose title holds it) and the subjects its posts are about
        route("GET /api/oapi/circles/{circleId}/activites/{keyword}/{loginUserId}/{page}/{size}.json", (c, s) -> MainRoutes.ok(s,
                page(posts(s, c, p -> p.has("topicActivity") && c.var("circleId").equals(p.getAsJsonObject("circle").get("uuid").getAsString())
                        && (c.var("keyword").equals("undefined") || p.get("title").getAsString().contains(c.var("keyword")))), c)));
        route("GET /api/oapi/circles/{circleId}/subjects/{keyword}/{page}/{size}.json", (c, s) -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : array(s, "subjects")) {
                String id = e.getAsJsonObject().get("uuid").getAsString();
                boolean named = c.var("keyword").equals("undefined") || e.getAsJsonObject().get("name").getAsString().contains(c.var("keyword"));
                if (named && posts(s, c, p -> about(p, id) && c.var("circleId").equals(p.getAsJsonObject("circle").get("uuid").getAsString())).size() > 0) found.add(e);
            }
            return MainRoutes.ok(s, page(found, c));
        });
        route("GET /api/oapi/circles/{categoryId}/{keyword}/{loginUserId}/{page}/{size}.json", (c, s) -> {
            String category = c.var("categoryId");
            String keyword = c.var("keyword");
            JsonArray found = new JsonArray();
            for (JsonElement e : array(s, "circles")) {
                JsonObject circle = e.getAsJsonObject();
                boolean inCategory = category.equals("0") || category.equals("undefined") || category.equals(circle.get("categoryId").getAsString());
                boolean named = keyword.equals("undefined") || circle.get("name").getAsString().contains(keyword);
                if (inCategory && named && circle.get("status").getAsInt() == 1) found.add(circle(s, c, circle));
            }
            return MainRoutes.ok(s, page(found, c));
        });
        route("GET /api/oapi/circles/{uuid}/{loginUserId}.json", (c, s) -> {
            JsonObject circle = find(array(s, "circles"), c.var("uuid"));
            if (circle == null) return MainRoutes.fail(s, -1, "圈子不存在");
            if (c.userId != null) {
                List<String> seen = ids(s, "browsed", c.userId);
                seen.remove(c.var("uuid"));
                seen.add(c.var("uuid"));
                setIds(s, "browsed", c.userId, seen);
            }
            return MainRoutes.ok(s, detail(s, c, circle));
        });
        route("POST /api/api/v1/private/circle-follows/{circleId}", (c, s) -> follow(c, s, true));
        route("DELETE /api/api/v1/private/circle-follows/{circleId}", (c, s) -> follow(c, s, false));
        route("GET /api/api/v1/private/circle-follows/status", (c, s) -> {
            JsonArray status = new JsonArray();
            String ids = c.req.param("circleIds");
            if (ids != null) for (String id : ids.split(",")) {
                JsonObject o = new JsonObject();
                o.addProperty("uuid", id);
                o.addProperty("followed", follows(s, c.userId).contains(id));
                status.add(o);
            }
            return MainRoutes.ok(s, status);
        });
        route("GET /api/api/v1/private/circles/follow/{loginUserId}/{page}/{size}.json", (c, s) -> {
            if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
            JsonArray mine = new JsonArray();
            for (JsonElement e : array(s, "circles")) {
                JsonObject circle = e.getAsJsonObject();
                if (follows(s, c.userId).contains(circle.get("uuid").getAsString())) mine.add(circle(s, c, circle));
            }
            return MainRoutes.ok(s, page(mine, c));
        });

        // creating a circle (it waits for review: status 0), the user's own circles by review state, circles lately opened
        route("POST /api/api/v1/private/circles", (c, s) -> {
            if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
            JsonObject given = c.body().has("circle") ? c.body().getAsJsonObject("circle") : new JsonObject();
            String name = text(given, "name");
            if (name.trim().isEmpty()) return MainRoutes.fail(s, -1, "请输入圈子标题");
            if (find(s.get(DIR + "categories").getAsJsonArray(), text(given, "categoryId")) == null) return MainRoutes.fail(s, -1, "请选择圈子分类");
            for (JsonElement e : array(s, "circles")) if (name.equals(e.getAsJsonObject().get("name").getAsString())) return MainRoutes.fail(s, -1, "圈子名称已存在");
            JsonObject circle = new JsonObject();
            circle.addProperty("uuid", UUID.randomUUID().toString());
            for (String k : new String[]{"categoryId", "name", "description", "avatarUrl", "coverUrl", "nickname", "avatar"}) circle.addProperty(k, text(given, k));
            circle.addProperty("authorId", c.userId);
            circle.addProperty("creator", c.userId);
            circle.addProperty("isVirtualUser", 0);
            circle.addProperty("status", 0);
            circle.addProperty("displayStatus", 0);
            circle.addProperty("origin", 1);
            circle.addProperty("followerCount", 0);
            circle.addProperty("publishedTopicCount", 0);
            circle.addProperty("reason", "");
            circle.addProperty("circleAdminType", 1);
            circle.addProperty("notice", c.body().has("notice") ? c.body().get("notice").getAsString() : "");
            array(s, "circles").add(circle);
            return MainRoutes.ok(s, null);
        });
        // the owner editing his circle (its pictures, category, description and notice, at once: no reviewer here) and its notice
        route("PUT /api/api/v1/private/circles/{uuid}", (c, s) -> {
            JsonObject circle = owned(c, s);
            if (circle == null) return MainRoutes.fail(s, -1, "没有权限");
            JsonObject given = c.body().has("circle") ? c.body().getAsJsonObject("circle") : new JsonObject();
            for (String k : new String[]{"categoryId", "description", "avatarUrl", "coverUrl"}) if (!text(given, k).isEmpty()) circle.addProperty(k, text(given, k));
            circle.addProperty("notice", text(c.body(), "notice"));
            return MainRoutes.ok(s, null);
        });
        route("POST /api/api/v1/private/circles/{uuid}/notices", (c, s) -> {
            JsonObject circle = owned(c, s);
            if (circle == null) return MainRoutes.fail(s, -1, "没有权限");
            circle.addProperty("notice", text(c.body(), "content"));
            return MainRoutes.ok(s, null);
        });
        route("GET /api/api/v1/private/circles/mine/{status}/{displayStatus}/{loginUserId}/{page}/{size}.json", (c, s) -> {
            if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
            JsonArray mine = new JsonArray();
            for (JsonElement e : array(s, "circles")) {
                JsonObject circle = e.getAsJsonObject();
                if (c.userId.equals(circle.get("authorId").getAsString()) && c.var("status").equals(circle.get("status").getAsString())
                        && c.var("displayStatus").equals(circle.get("displayStatus").getAsString())) mine.add(circle(s, c, circle));
            }
            return MainRoutes.ok(s, page(mine, c));
        });
        route("GET /api/api/v1/private/browse/circles/{loginUserId}/{page}/{size}.json", (c, s) -> {
            if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
            JsonArray seen = new JsonArray();
            List<String> ids = ids(s, "browsed", c.userId);
            for (int i = ids.size() - 1; i >= 0; i--) {
                JsonObject circle = find(array(s, "circles"), ids.get(i));
                if (circle == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("uuid", UUID.nameUUIDFromBytes((c.userId + ids.get(i)).getBytes()).toString());
                o.addProperty("itemId", ids.get(i));
                o.add("circleAvatarUrl", circle.get("avatarUrl"));
                o.add("circleName", circle.get("name"));
                seen.add(o);
            }
            return MainRoutes.ok(s, page(seen, c));
        });

        // a circle's members (its owner, its managers, the users who joined), those whose name holds a keyword, and the owner naming or dropping managers
        route("GET /api/oapi/circle-follows/circles/{circleId}/followers/{loginUserId}/{page}/{size}.json", (c, s) -> members(c, s, ""));
        route("GET /api/oapi/circle-follows/circles/{circleId}/followers/{keyword}/{loginUserId}/{page}/{size}.json", (c, s) -> members(c, s, c.var("keyword")));
        route("POST /api/api/v1/private/circle-operators", (c, s) -> manager(c, s, true));
        route("DELETE /api/api/v1/private/circle-operators", (c, s) -> manager(c, s, false));

        // posts: a circle's latest, one post, publish, like
        route("GET /api/oapi/circles/{circleId}/topics/{keyword}/{loginUserId}/{page}/{size}.json", (c, s) -> MainRoutes.ok(s,
                page(posts(s, c, p -> c.var("circleId").equals(p.getAsJsonObject("circle").get("uuid").getAsString())), c)));
        route("GET /api/oapi/topics/{uuid}/{loginUserId}.json", (c, s) -> {
            JsonObject post = find(array(s, "posts"), c.var("uuid"));
            return post == null ? MainRoutes.fail(s, -1, "帖子不存在") : MainRoutes.ok(s, post(s, c, post));
        });
        for (String type : new String[]{"text", "image", "video"}) {
            route("POST /api/api/v1/private/circles/{circleId}/" + type + "/topics", (c, s) -> publish(c, s, type));
            route("PUT /api/api/v1/private/circles/{circleId}/" + type + "/topics/{uuid}", (c, s) -> update(c, s, type));
        }
        // a circle's posts by likes, a post's counts, deleting one's own post
        route("GET /api/oapi/circles/{circleId}/topic-recommends/{loginUserId}/{page}/{size}.json", (c, s) -> {
            List<JsonElement> hot = new ArrayList<>();
            posts(s, c, p -> c.var("circleId").equals(p.getAsJsonObject("circle").get("uuid").getAsString())).forEach(hot::add);
            hot.sort((x, y) -> y.getAsJsonObject().get("likeCount").getAsInt() - x.getAsJsonObject().get("likeCount").getAsInt());
            JsonArray sorted = new JsonArray();
            hot.forEach(sorted::add);
            return MainRoutes.ok(s, page(sorted, c));
        });
        route("GET /api/oapi/topics/{uuid}/counter-info/{loginUserId}", (c, s) -> {
            JsonObject post = find(array(s, "posts"), c.var("uuid"));
            if (post == null) return MainRoutes.fail(s, -1, "帖子不存在");
            JsonObject counts = new JsonObject();
            counts.addProperty("liked", c.userId != null && likes(s, c.userId).contains(post.get("uuid").getAsString()));
            counts.add("likeCount", post.get("likeCount"));
            counts.add("commentCount", post.get("commentCount"));
            counts.add("browseCount", post.get("browseCount"));
            return MainRoutes.ok(s, counts);
        });
        route("DELETE /api/api/v1/private/circles/{circleId}/topics/{uuid}", (c, s) -> {
            if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
            JsonObject post = find(array(s, "posts"), c.var("uuid"));
            if (post == null || !c.userId.equals(post.get("authorId").getAsString())) return MainRoutes.fail(s, -1, "帖子不存在");
            array(s, "posts").remove(post);
            return MainRoutes.ok(s, null);
        });

        // the user's own posts (by status "1" published), a user's posts, recommended circles, posts found by keyword
        route("GET /api/api/v1/private/mine/topics/{topicStatus}/{loginUserId}/{page}/{size}.json", (c, s) -> {
            if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
            boolean published = "1".equals(c.var("topicStatus"));
            return MainRoutes.ok(s, page(posts(s, c, p -> c.userId.equals(p.get("authorId").getAsString())
                    && published == p.get("published").getAsBoolean()), c));
        });
        route("GET /api/oapi/users/{userId}/topics/{loginUserId}/{page}/{size}.json", (c, s) ->
                MainRoutes.ok(s, page(posts(s, c, p -> c.var("userId").equals(p.get("authorId").getAsString())), c)));
        route("GET /api/oapi/circle-recommends/{loginUserId}/{page}/{size}.json", (c, s) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : array(s, "circles")) if (e.getAsJsonObject().get("status").getAsInt() == 1) all.add(circle(s, c, e.getAsJsonObject()));
            return MainRoutes.ok(s, page(all, c));
        });
        route("GET /api/oapi/topics/{keyword}/{loginUserId}/{page}/{size}.json", (c, s) -> MainRoutes.ok(s,
                page(posts(s, c, p -> p.get("content").getAsString().contains(c.var("keyword"))
                        || p.get("title").getAsString().contains(c.var("keyword"))), c)));

        // following users: follow, unfollow, the follow state of a list of users
        route("POST /api/api/v1/private/user-follows/{uuid}", (c, s) -> followUser(c, s, true));
        route("DELETE /api/api/v1/private/user-follows/{uuid}", (c, s) -> followUser(c, s, false));
        route("GET /api/api/v1/private/user-follows/status", (c, s) -> {
            JsonArray status = new JsonArray();
            String ids = c.req.param("userIds");
            if (ids != null && c.userId != null) for (String id : ids.split(",")) {
                JsonObject o = new JsonObject();
                o.addProperty("uuid", id);
                o.addProperty("followed", userFollows(s, c.userId).contains(id));
                status.add(o);
            }
            return MainRoutes.ok(s, status);
        });

        // a post's vote or sign-up activity: voting counts the options chosen, signing up adds the user to its list
        route("POST /api/api/v1/voting/activity/voteSave", (c, s) -> {
            if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
            JsonObject body = c.body();
            JsonObject act = activity(s, body.has("activityid") ? body.get("activityid").getAsString() : "");
            if (act == null || !act.has("activityVote")) return MainRoutes.fail(s, -1, "活动不存在");
            if (!"0".equals(expire(act.getAsJsonObject("activity")))) return MainRoutes.fail(s, -1, "不在投票时间");
            JsonObject vote = act.getAsJsonObject("activityVote");
            JsonObject voters = byId(s, "voters", act.getAsJsonObject("activity").get("uuid").getAsString());
            int mine = voters.has(c.userId) ? voters.get(c.userId).getAsInt() : 0;
            if (mine >= vote.get("userLimit").getAsInt()) return MainRoutes.fail(s, -1, "已达到当日上限");
            JsonArray chosen = body.has("votingObject") ? body.getAsJsonArray("votingObject") : new JsonArray();
            if (chosen.size() == 0) return MainRoutes.fail(s, -1, "请至少选择一项");
            for (JsonElement e : chosen) {
                JsonObject option = find(vote.getAsJsonArray("votingObject"), e.getAsJsonObject().get("uuid").getAsString());
                if (option == null) return MainRoutes.fail(s, -1, "选项不存在");
                option.addProperty("voteCount", option.get("voteCount").getAsInt() + 1);
            }
            voters.addProperty(c.userId, mine + 1);
            vote.addProperty("voteResultCount", vote.get("voteResultCount").getAsInt() + 1);
            return MainRoutes.ok(s, null);
        });
        route("POST /api/api/v1/enroll/extract", (c, s) -> {
            if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
            JsonObject body = c.body();
            String id = body.has("activityId") && !body.get("activityId").isJsonNull() ? body.get("activityId").getAsString() : "";
            JsonObject act = activity(s, id);
            if (act == null || !act.has("activityEnroll")) return MainRoutes.fail(s, -1, "活动不存在");
            if (!"0".equals(expire(act.getAsJsonObject("activity")))) return MainRoutes.fail(s, -1, "不在报名时间");
            JsonObject signed = byId(s, "enrolls", id);
            if (signed.has(c.userId)) return MainRoutes.fail(s, -1, "已经报过名");
            int limit = act.getAsJsonObject("activityEnroll").get("enrollLimit").getAsInt();
            if (limit > 0 && signed.size() >= limit) return MainRoutes.fail(s, -1, "报名人数已满");
            JsonObject entry = new JsonObject();
            entry.add("tactivityUserExtfield", body.has("tactivityUserExtfield") ? body.get("tactivityUserExtfield") : new JsonArray());
            signed.add(c.userId, entry);
            return MainRoutes.ok(s, null);
        });
        route("POST /api/api/v1/enroll/enroll-cancel/{activityId}/{memberId}", (c, s) -> {
            if (c.userId == null || !c.userId.equals(c.var("memberId"))) return MainRoutes.fail(s, -1, "请先登录");
            JsonObject signed = byId(s, "enrolls", c.var("activityId"));
            if (!signed.has(c.userId)) return MainRoutes.fail(s, -1, "未报名");
            signed.remove(c.userId);
            return MainRoutes.ok(s, null);
        });
        route("GET /api/api/v1/enroll/enrollResultList/{activityId}", (c, s) -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : byId(s, "enrolls", c.var("activityId")).entrySet()) list.add(e.getValue());
            JsonObject o = new JsonObject();
            o.add("data", list);
            return MainRoutes.ok(s, o);
        });

        // collecting posts; the posts the user liked or collected, latest first
        route("POST /api/api/v1/private/favorite-topics", (c, s) -> {
            if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
            String id = text(c.body(), "itemId");
            if (find(array(s, "posts"), id) == null) return MainRoutes.fail(s, -1, "帖子不存在");
            List<String> ids = ids(s, "favorites", c.userId);
            if (!ids.contains(id)) ids.add(id);
            setIds(s, "favorites", c.userId, ids);
            return MainRoutes.ok(s, null);
        });
        route("DELETE /api/api/v1/private/favorite-topics", (c, s) -> {
            if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
            List<String> ids = ids(s, "favorites", c.userId);
            if (!ids.remove(String.valueOf(c.req.param("topicId")))) return MainRoutes.fail(s, -1, "未收藏");
            setIds(s, "favorites", c.userId, ids);
            return MainRoutes.ok(s, null);
        });
        route("GET /api/api/v1/private/like/topics/{loginUserId}/{page}/{size}.json", (c, s) -> mine(c, s, "likes"));
        route("GET /api/api/v1/private/favorite/topics/{loginUserId}/{page}/{size}.json", (c, s) -> mine(c, s, "favorites"));

        // activities (the posts with a vote or sign-up): all of them (by keyword or circle), the user's own, joined, collected
        route("GET /api/oapi/activities/{keyword}/{loginUserId}/{page}/{size}.json", (c, s) -> {
            String k = c.var("keyword");
            return MainRoutes.ok(s, page(posts(s, c, p -> p.has("topicActivity") && (k.equals("undefined")
                    || k.equals(p.getAsJsonObject("circle").get("uuid").getAsString()) || p.get("title").getAsString().contains(k))), c));
        });
        route("GET /api/api/v1/private/mine/activities/{loginUserId}/{page}/{size}.json", (c, s) -> c.userId == null ? MainRoutes.fail(s, -1, "请先登录")
                : MainRoutes.ok(s, page(posts(s, c, p -> p.has("topicActivity") && c.userId.equals(p.get("authorId").getAsString())), c)));
        route("GET /api/api/v1/private/join/activities/{loginUserId}/{page}/{size}.json", (c, s) -> c.userId == null ? MainRoutes.fail(s, -1, "请先登录")
                : MainRoutes.ok(s, page(posts(s, c, p -> p.has("topicActivity") && joined(s, c.userId, p)), c)));
        route("GET /api/api/v1/private/favorite/activities/{loginUserId}/{page}/{size}.json", (c, s) -> c.userId == null ? MainRoutes.fail(s, -1, "请先登录")
                : MainRoutes.ok(s, page(posts(s, c, p -> p.has("topicActivity") && ids(s, "favorites", c.userId).contains(p.get("uuid").getAsString())), c)));

        // hot subjects: the square, one subject (collected or not), its posts, collecting it, subjects found by keyword
        route("GET /api/oapi/subject-recommends/{page}/{size}.json", (c, s) -> MainRoutes.ok(s, page(array(s, "subjects"), c)));
        route("GET /api/oapi/subjects/{uuid}.json", (c, s) -> {
            JsonObject subject = find(array(s, "subjects"), c.var("uuid"));
            if (subject == null) return MainRoutes.fail(s, -1, "热点不存在");
            JsonObject o = subject.deepCopy();
            o.addProperty("favorited", c.userId != null && ids(s, "favorite_subjects", c.userId).contains(c.var("uuid")));
            return MainRoutes.ok(s, o);
        });
        route("GET /api/oapi/subjects/{subjectId}/topic-recommends/{loginUserId}/{page}/{size}.json", (c, s) -> MainRoutes.ok(s, page(posts(s, c, p -> about(p, c.var("subjectId"))), c)));
        route("GET /api/oapi/subjects/{subjectId}/topics/{loginUserId}/{page}/{size}.json", (c, s) -> MainRoutes.ok(s, page(posts(s, c, p -> about(p, c.var("subjectId"))), c)));
        route("GET /api/oapi/subjects/{keyword}/{page}/{size}.json", (c, s) -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : array(s, "subjects")) if (e.getAsJsonObject().get("name").getAsString().contains(c.var("keyword"))) found.add(e);
            return MainRoutes.ok(s, page(found, c));
        });
        route("POST /api/api/v1/private/favorite-subjects", (c, s) -> {
            if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
            String id = text(c.body(), "itemId");
            if (find(array(s, "subjects"), id) == null) return MainRoutes.fail(s, -1, "热点不存在");
            List<String> ids = ids(s, "favorite_subjects", c.userId);
            if (!ids.contains(id)) ids.add(id);
            setIds(s, "favorite_subjects", c.userId, ids);
            JsonObject o = new JsonObject();
            o.addProperty("uuid", UUID.nameUUIDFromBytes((c.userId + id).getBytes()).toString());
            o.addProperty("created", now());
            o.addProperty("itemId", id);
            return MainRoutes.ok(s, o);
        });
        route("DELETE /api/api/v1/private/favorite-subjects", (c, s) -> {
            if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
            List<String> ids = ids(s, "favorite_subjects", c.userId);
            String id = String.valueOf(c.req.param("subjectId"));
            if (!ids.remove(id)) return MainRoutes.fail(s, -1, "未收藏");
            setIds(s, "favorite_subjects", c.userId, ids);
            JsonObject o = new JsonObject();
            o.addProperty("uuid", UUID.nameUUIDFromBytes((c.userId + id).getBytes()).toString());
            o.addProperty("created", now());
            o.addProperty("itemId", id);
            return MainRoutes.ok(s, o);
        });
        route("GET /api/api/v1/private/favorite/subjects/{loginUserId}/{page}/{size}.json", (c, s) -> {
            if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
            JsonArray mine = new JsonArray();
            List<String> ids = ids(s, "favorite_subjects", c.userId);
            for (int i = ids.size() - 1; i >= 0; i--) {
                JsonObject subject = find(array(s, "subjects"), ids.get(i));
                if (subject != null) mine.add(subject);
            }
            return MainRoutes.ok(s, page(mine, c));
        });
        // a user's page: the likes the user's posts got
        route("GET /api/oapi/likes/users/{userId}/topic-liked-count.json", (c, s) -> {
            int total = 0;
            for (JsonElement e : array(s, "posts")) if (c.var("userId").equals(e.getAsJsonObject().get("authorId").getAsString())) total += e.getAsJsonObject().get("likeCount").getAsInt();
            return MainRoutes.ok(s, new com.google.gson.JsonPrimitive(total));
        });

        // a virtual user's page (data virtual_users: the platform's own accounts, which may own circles)
        route("GET /api/oapi/user-virtuals/{uuid}", (c, s) -> {
            JsonObject user = find(array(s, "virtual_users"), c.var("uuid"));
            return user == null ? MainRoutes.fail(s, -1, "用户不存在") : MainRoutes.ok(s, user);
        });
        // a share of a post, a user, a circle or a subject counted (shares: by kind, each item's count)
        for (String kind : new String[]{"topics", "users", "circles", "subjects"}) {
            route("POST /api/oapi/shares/" + kind + "/{itemId}", (c, s) -> {
                String id = c.var("itemId");
                if (!kind.equals("users") && find(array(s, kind.equals("topics") ? "posts" : kind), id) == null) return MainRoutes.fail(s, -1, "内容不存在");
                JsonObject counts = byId(s, "shares", kind);
                counts.addProperty(id, (counts.has(id) ? counts.get(id).getAsInt() : 0) + 1);
                return MainRoutes.ok(s, null);
            });
        }

        // reports of a post or a user, kept with the reason chosen (one of the reasons of data reasons.json)
        route("POST /api/api/v1/private/tip-offs-topics", (c, s) -> report(c, s, "posts", "0"));
        route("POST /api/api/v1/private/tip-offs-users", (c, s) -> report(c, s, null, "1"));

        route("POST /api/oapi/likes/topics/{topicId}", (c, s) -> like(c, s, true));
        route("DELETE /api/oapi/likes/topics/{topicId}/remove", (c, s) -> like(c, s, false));

        // comments under a post
        route("GET /api/oapi/topics/{topicId}/comments/{loginUserId}/{page}/{size}.json", (c, s) ->
                MainRoutes.ok(s, page(liked(s, c, comments(s, c.var("topicId"))), c)));
        // a comment or reply liked (counted once a user) or no longer liked
        route("POST /api/oapi/likes/comments/{commentId}", (c, s) -> likeComment(c, s, c.var("commentId"), true));
        route("DELETE /api/oapi/likes/comments/{commentId}/remove", (c, s) -> likeComment(c, s, c.var("commentId"), false));
        route("POST /api/oapi/likes/replies/{replyId}", (c, s) -> likeComment(c, s, c.var("replyId"), true));
        route("DELETE /api/oapi/likes/replies/{replyId}/remove", (c, s) -> likeComment(c, s, c.var("replyId"), false));
        route("POST /api/api/v1/private/topics/{topicId}/comments", (c, s) -> {
            if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
            JsonObject post = find(array(s, "posts"), c.var("topicId"));
            if (post == null) return MainRoutes.fail(s, -1, "帖子不存在");
            JsonObject body = c.body();
            JsonObject comment = new JsonObject();
            comment.addProperty("uuid", UUID.randomUUID().toString());
            comment.addProperty("userId", c.userId);
            comment.addProperty("nickname", body.has("nickname") ? body.get("nickname").getAsString() : "");
            comment.addProperty("avatar", body.has("avatar") ? body.get("avatar").getAsString() : "");
            comment.addProperty("content", body.has("content") ? body.get("content").getAsString() : "");
            comment.addProperty("location", body.has("location") ? body.get("location").getAsString() : "");
            comment.addProperty("publishTime", now());
            comment.addProperty("published", 1);
            comment.add("godReplies", new JsonArray());
            comments(s, c.var("topicId")).add(comment);
            post.addProperty("commentCount", post.get("commentCount").getAsInt() + 1);
            return MainRoutes.ok(s, comment);
        });
        // the owner or a manager pinning and featuring a circle's posts; the featured posts (精华)
        route("PUT /api/api/v1/private/circles/{circleId}/topics/{uuid}/tops", (c, s) -> mark(c, s, c.var("uuid"), "topFlag", new JsonPrimitive(1)));
        route("DELETE /api/api/v1/private/circles/{circleId}/topics/{uuid}/tops", (c, s) -> mark(c, s, c.var("uuid"), "topFlag", new JsonPrimitive(0)));
        route("POST /api/api/v1/private/topic-goods", (c, s) -> mark(c, s, c.req.param("topicId"), "good", new JsonPrimitive(true)));
        route("DELETE /api/api/v1/private/topic-goods", (c, s) -> mark(c, s, c.req.param("topicId"), "good", new JsonPrimitive(false)));
        route("GET /api/oapi/circles/{circleId}/topic-goods/{loginUserId}/{page}/{size}.json", (c, s) -> MainRoutes.ok(s,
                page(posts(s, c, p -> c.var("circleId").equals(p.getAsJsonObject("circle").get("uuid").getAsString()) && p.has("good") && p.get("good").getAsBoolean()), c)));
        // one's own comment or reply deleted
        route("DELETE /api/api/v1/private/topics/{topicId}/comments/{commentId}", (c, s) -> {
            JsonObject comment = find(comments(s, c.var("topicId")), c.var("commentId"));
            if (comment == null || c.userId == null || !c.userId.equals(text(comment, "userId"))) return MainRoutes.fail(s, -1, "评论不存在");
            comments(s, c.var("topicId")).remove(comment);
            JsonObject post = find(array(s, "posts"), c.var("topicId"));
            if (post != null) post.addProperty("commentCount", post.get("commentCount").getAsInt() - 1);
            return MainRoutes.ok(s, null);
        });
        route("DELETE /api/api/v1/private/topics/{topicId}/comments/{commentId}/replies/{replyId}", (c, s) -> {
            JsonObject comment = find(comments(s, c.var("topicId")), c.var("commentId"));
            JsonObject reply = comment == null ? null : find(comment.getAsJsonArray("godReplies"), c.var("replyId"));
            if (reply == null || c.userId == null || !c.userId.equals(text(reply, "userId"))) return MainRoutes.fail(s, -1, "回复不存在");
            comment.getAsJsonArray("godReplies").remove(reply);
            comment.addProperty("replyCount", comment.getAsJsonArray("godReplies").size());
            return MainRoutes.ok(s, null);
        });
        // replies to a comment (the comment's godReplies, newest first; replyId names the reply answered, shown as reply)
        route("GET /api/oapi/topics/{topicId}/comments/{commentId}/replies/{loginUserId}/{page}/{size}.json", (c, s) -> {
            JsonObject comment = find(comments(s, c.var("topicId")), c.var("commentId"));
            return comment == null ? MainRoutes.fail(s, -1, "评论不存在") : MainRoutes.ok(s, page(comment.getAsJsonArray("godReplies"), c));
        });
        route("POST /api/api/v1/private/topics/{topicId}/comments/{commentId}/replies", (c, s) -> {
            if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
            JsonObject comment = find(comments(s, c.var("topicId")), c.var("commentId"));
            if (comment == null) return MainRoutes.fail(s, -1, "评论不存在");
            JsonObject body = c.body();
            JsonObject reply = new JsonObject();
            reply.addProperty("uuid", UUID.randomUUID().toString());
            reply.addProperty("userId", c.userId);
            for (String key : new String[]{"nickname", "avatar", "content", "location"}) reply.addProperty(key, text(body, key));
            reply.addProperty("publishTime", now());
            reply.addProperty("published", 1);
            JsonObject answered = find(comment.getAsJsonArray("godReplies"), text(body, "replyId"));
            if (answered != null) reply.add("reply", answered.deepCopy());
            JsonArray replies = new JsonArray();
            replies.add(reply);
            replies.addAll(comment.getAsJsonArray("godReplies"));
            comment.add("godReplies", replies);
            comment.addProperty("replyCount", replies.size());
            return MainRoutes.ok(s, reply);
        });
        // the paths with fewer variables first: a circle's lists (/circles/{id}/topic-recommends/...) before a category's circles
        routes.sort(java.util.Comparator.comparingInt(r -> ((List<?>) r[2]).size()));
    }

    private void route(String spec, Handler handler) {
        String[] mp = spec.split(" ", 2);
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(mp[1]);
        StringBuffer re = new StringBuffer();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(re, "([^/]+)");
        }
        m.appendTail(re);
        routes.add(new Object[]{mp[0], Pattern.compile(re.toString().replace(".json", "\\.json")), names, handler});
    }

    @Override
    @SuppressWarnings("unchecked")
    public Response handle(Request req, Store store) {
        for (Object[] r : routes) {
            if (!r[0].equals(req.method)) continue;
            Matcher m = ((Pattern) r[1]).matcher(req.path);
            if (!m.matches()) continue;
            if (!MainRoutes.signed(req, store)) return MainRoutes.fail(store, MainRoutes.CODE_SIGN_ERROR, "签名错误");
            Map<String, String> vars = new LinkedHashMap<>();
            List<String> names = (List<String>) r[2];
            for (int i = 0; i < names.size(); i++) vars.put(names.get(i), m.group(i + 1));
            return ((Handler) r[3]).apply(new Call(req, vars, user(req, store)), store);
        }
        return null;
    }

    /** The user id (u_id) of the token the request carries, as the community's ids are text. */
    private static String user(Request req, Store store) {
        JsonElement users = store.get("main/users");
        String token = req.param("token");
        JsonElement user = users == null || token == null ? null : users.getAsJsonObject().get(token);
        return user == null ? null : user.getAsJsonObject().get("u_id").getAsString();
    }

    /** The user's notices (only the unread ones when asked), newest first. */
    private static JsonArray notices(Store s, Call c, boolean unread) {
        JsonArray mine = new JsonArray();
        JsonArray all = array(s, "notices");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject n = all.get(i).getAsJsonObject();
            if (n.get("userId").getAsString().equals(c.userId) && (!unread || n.get("read").getAsInt() == 0)) mine.add(n);
        }
        return mine;
    }

    private static JsonArray array(Store s, String name) {
        JsonElement e = s.get(DIR + name);
        if (e == null) {
            e = new JsonArray();
            s.put(DIR + name, e);
        }
        return e.getAsJsonArray();
    }

    private static JsonObject find(JsonArray items, String uuid) {
        for (JsonElement e : items) if (e.getAsJsonObject().get("uuid").getAsString().equals(uuid)) return e.getAsJsonObject();
        return null;
    }

    private static JsonElement copy(JsonElement e) {
        return e == null ? new JsonObject() : e.deepCopy();
    }

    /** Page {@code page} (counted from 0, as the clients ask) of {@code size} items, in the community's page form. */
    private static JsonObject page(JsonArray all, Call c) {
        int page = c.vars.containsKey("page") ? Integer.parseInt(c.var("page")) : 0;
        int size = c.vars.containsKey("size") ? Integer.parseInt(c.var("size")) : 20;
        if (size <= 0) size = 20;
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) content.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("number", page);
        o.addProperty("size", size);
        o.addProperty("totalElements", all.size());
        o.addProperty("totalPages", (all.size() + size - 1) / size);
        return o;
    }

    /** The published posts that pass {@code keep}, newest first, as this user sees them. */
    private static JsonArray posts(Store s, Call c, java.util.function.Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        JsonArray all = array(s, "posts");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i).getAsJsonObject();
            if (p.get("published").getAsBoolean() && keep.test(p)) out.add(post(s, c, p));
        }
        return out;
    }

    private static JsonObject post(Store s, Call c, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("liked", c.userId != null && likes(s, c.userId).contains(p.get("uuid").getAsString()));
        o.addProperty("favorited", c.userId != null && ids(s, "favorites", c.userId).contains(p.get("uuid").getAsString()));
        JsonObject circle = find(array(s, "circles"), p.getAsJsonObject("circle").get("uuid").getAsString());
        if (circle != null) o.getAsJsonObject("circle").addProperty("circleAdminType", role(s, circle, c.userId));
        o.addProperty("authorFollowed", c.userId != null && userFollows(s, c.userId).contains(text(p, "authorId")));
        if (o.has("topicActivity")) {
            // the activity as this user sees it: running or not, whether and how often the user took part, how many signed up
            JsonObject act = o.getAsJsonObject("topicActivity");
            JsonObject detail = act.getAsJsonObject("activity");
            String id = detail.get("uuid").getAsString();
            detail.addProperty("isExpire", expire(detail));
            int votes = c.userId != null && byId(s, "voters", id).has(c.userId) ? byId(s, "voters", id).get(c.userId).getAsInt() : 0;
            boolean signed = c.userId != null && byId(s, "enrolls", id).has(c.userId);
            detail.addProperty("isVote", votes > 0 || signed ? "1" : "0");
            act.addProperty("isVote", detail.get("isVote").getAsString());
            act.addProperty("userVoteCount", votes);
            JsonObject enrolled = new JsonObject();
            enrolled.addProperty("enrollResultCount", byId(s, "enrolls", id).size());
            o.add("topicEnrollResultCount", enrolled);
        }
        return o;
    }

    /** A circle's member: the owner is type 2, a manager 1, any other member 0. */
    private static JsonObject member(Store s, JsonObject circle, String userId) {
        JsonObject m = new JsonObject();
        m.addProperty("uuid", UUID.nameUUIDFromBytes((circle.get("uuid").getAsString() + userId).getBytes()).toString());
        m.add("circleId", circle.get("uuid"));
        m.addProperty("userId", userId);
        m.addProperty("created", now());
        String name = "用户" + userId;
        String avatar = "";
        JsonElement users = s.get("main/users");
        if (users != null) for (Map.Entry<String, JsonElement> e : users.getAsJsonObject().entrySet()) {
            JsonObject u = e.getValue().getAsJsonObject();
            if (userId.equals(u.get("u_id").getAsString())) {
                if (u.has("u_nickname")) name = u.get("u_nickname").getAsString();
                if (u.has("u_avatar")) avatar = u.get("u_avatar").getAsString();
            }
        }
        JsonObject virtual = find(array(s, "virtual_users"), userId);
        if (virtual != null) {
            name = text(virtual, "nickname");
            avatar = text(virtual, "avatar");
        }
        m.addProperty("memberName", name);
        int posts = 0;
        for (JsonElement e : array(s, "posts")) if (userId.equals(e.getAsJsonObject().get("authorId").getAsString())) posts++;
        m.addProperty("memberFollowerCount", "0");
        m.addProperty("memberPublishedTopicCount", String.valueOf(posts));
        boolean owner = userId.equals(circle.get("authorId").getAsString());
        m.addProperty("circleAdminType", owner ? 2 : ids(s, "managers", circle.get("uuid").getAsString()).contains(userId) ? 1 : 0);
        m.addProperty("memberForbidden", false);
        m.addProperty("avatar", avatar);
        m.addProperty("memberAvatar", avatar);
        return m;
    }

    private static Response members(Call c, Store s, String keyword) {
        JsonObject circle = find(array(s, "circles"), c.var("circleId"));
        if (circle == null) return MainRoutes.fail(s, -1, "圈子不存在");
        List<String> ids = new ArrayList<>();
        ids.add(circle.get("authorId").getAsString());
        JsonElement all = s.get(DIR + "follows");
        if (all != null) for (Map.Entry<String, JsonElement> e : all.getAsJsonObject().entrySet()) {
            if (e.getValue().getAsJsonArray().contains(circle.get("uuid")) && !ids.contains(e.getKey())) ids.add(e.getKey());
        }
        JsonArray members = new JsonArray();
        for (String id : ids) {
            JsonObject m = member(s, circle, id);
            if (m.get("memberName").getAsString().contains(keyword)) members.add(m);
        }
        return MainRoutes.ok(s, page(members, c));
    }

    private static Response manager(Call c, Store s, boolean name) {
        if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
        JsonObject circle = find(array(s, "circles"), String.valueOf(c.req.param("circleId")));
        if (circle == null) return MainRoutes.fail(s, -1, "圈子不存在");
        if (!c.userId.equals(circle.get("authorId").getAsString())) return MainRoutes.fail(s, -1, "只有圈主可以设置管理员");
        String userId = String.valueOf(c.req.param("userId"));
        if (!follows(s, userId).contains(circle.get("uuid").getAsString())) return MainRoutes.fail(s, -1, "该用户不是圈子成员");
        List<String> managers = ids(s, "managers", circle.get("uuid").getAsString());
        if (name == managers.contains(userId)) return MainRoutes.fail(s, -1, name ? "已是管理员" : "不是管理员");
        if (name) managers.add(userId); else managers.remove(userId);
        setIds(s, "managers", circle.get("uuid").getAsString(), managers);
        return MainRoutes.ok(s, null);
    }

    /** A report: the item (a post of {@code items}, or a user) and a reason of that kind, once a user and item. */
    private static Response report(Call c, Store s, String items, String reasonType) {
        if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
        JsonObject body = c.body();
        String item = text(body, "itemId");
        if (items != null && find(array(s, items), item) == null) return MainRoutes.fail(s, -1, "内容不存在");
        JsonElement reasons = s.get(DIR + "reasons").getAsJsonObject().get(reasonType);
        if (reasons == null || find(reasons.getAsJsonArray(), text(body, "contentType")) == null) return MainRoutes.fail(s, -1, "请选择原因");
        JsonObject reported = byId(s, "reports", c.userId);
        if (reported.has(item)) return MainRoutes.fail(s, -1, "您已举报过");
        reported.addProperty(item, text(body, "contentType"));
        return MainRoutes.ok(s, null);
    }

    /** Whether the post is about the subject. */
    private static boolean about(JsonObject post, String subjectId) {
        for (JsonElement e : post.getAsJsonArray("subjectList")) if (subjectId.equals(e.getAsJsonObject().get("uuid").getAsString())) return true;
        return false;
    }

    /** Whether the user voted in or signed up for the post's activity. */
    private static boolean joined(Store s, String userId, JsonObject post) {
        String id = post.getAsJsonObject("topicActivity").getAsJsonObject("activity").get("uuid").getAsString();
        return byId(s, "voters", id).has(userId) || byId(s, "enrolls", id).has(userId);
    }

    /** The topicActivity (of a published post) whose activity has this uuid. */
    private static JsonObject activity(Store s, String activityId) {
        for (JsonElement e : array(s, "posts")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("topicActivity") && activityId.equals(p.getAsJsonObject("topicActivity").getAsJsonObject("activity").get("uuid").getAsString())) {
                return p.getAsJsonObject("topicActivity");
            }
        }
        return null;
    }

    /** An activity's state now: "0" running, "1" over, "2" not begun (its dates as the community writes them, UTC). */
    private static String expire(JsonObject activity) {
        String now = now();
        if (now.compareTo(activity.get("beginDate").getAsString()) < 0) return "2";
        return now.compareTo(activity.get("endDate").getAsString()) > 0 ? "1" : "0";
    }

    /** A map kept by id (an activity's voters with their vote counts, its sign-ups by user). */
    private static JsonObject byId(Store s, String doc, String id) {
        JsonElement all = s.get(DIR + doc);
        if (all == null) {
            all = new JsonObject();
            s.put(DIR + doc, all);
        }
        if (!all.getAsJsonObject().has(id)) all.getAsJsonObject().add(id, new JsonObject());
        return all.getAsJsonObject().getAsJsonObject(id);
    }

    private static JsonObject circle(Store s, Call c, JsonObject circle) {
        JsonObject o = circle.deepCopy();
        o.addProperty("followed", c.userId != null && follows(s, c.userId).contains(circle.get("uuid").getAsString()));
        return o;
    }

    /** A circle's page: with its owner, its notice (none when empty), its list tabs (the circle's, else latest/hot/selected/activities/subjects) and the user's role. */
    private static JsonObject detail(Store s, Call c, JsonObject circle) {
        JsonObject o = circle(s, c, circle);
        JsonObject owner = new JsonObject();
        owner.addProperty("uuid", UUID.nameUUIDFromBytes(("owner" + circle.get("uuid").getAsString()).getBytes()).toString());
        owner.add("circleId", circle.get("uuid"));
        owner.addProperty("type", 2);
        owner.add("operatorId", circle.get("authorId"));
        owner.add("operator", circle.get("nickname"));
        owner.add("isVirtualUser", circle.get("isVirtualUser"));
        o.add("owner", owner);
        if (!text(circle, "notice").isEmpty()) {
            JsonObject notice = new JsonObject();
            notice.addProperty("uuid", UUID.nameUUIDFromBytes(("notice" + circle.get("uuid").getAsString()).getBytes()).toString());
            notice.add("content", circle.get("notice"));
            o.add("notice", notice);
        }
        if (!circle.has("tabs")) {
            JsonArray tabs = new JsonArray();
            String[] titles = {"最新", "最热", "精华", "活动", "热点"};
            for (int i = 0; i < titles.length; i++) {
                JsonObject tab = new JsonObject();
                tab.addProperty("uuid", circle.get("uuid").getAsString() + "-tab" + i);
                tab.addProperty("type", i);
                tab.addProperty("title", titles[i]);
                tabs.add(tab);
            }
            o.add("tabs", tabs);
        }
        JsonArray tops = new JsonArray();
        for (JsonElement e : array(s, "posts")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("topFlag") && p.get("topFlag").getAsInt() == 1 && circle.get("uuid").equals(p.getAsJsonObject("circle").get("uuid"))) {
                JsonObject top = new JsonObject();
                top.addProperty("uuid", p.get("uuid").getAsString());
                top.addProperty("title", text(p, "title").isEmpty() ? text(p, "content") : text(p, "title"));
                tops.add(top);
            }
        }
        o.add("tops", tops);
        JsonObject category = find(s.get(DIR + "categories").getAsJsonArray(), text(circle, "categoryId"));
        o.addProperty("categoryName", category == null ? "" : category.get("name").getAsString());
        o.addProperty("circleAdminType", c.userId != null && c.userId.equals(text(circle, "authorId")) ? 2 : 0);
        return o;
    }

    private static List<String> ids(Store s, String doc, String userId) {
        JsonElement all = s.get(DIR + doc);
        if (all == null) {
            all = new JsonObject();
            s.put(DIR + doc, all);
        }
        JsonObject byUser = all.getAsJsonObject();
        if (!byUser.has(String.valueOf(userId))) byUser.add(String.valueOf(userId), new JsonArray());
        List<String> ids = new ArrayList<>();
        for (JsonElement e : byUser.getAsJsonArray(String.valueOf(userId))) ids.add(e.getAsString());
        return ids;
    }

    private static void setIds(Store s, String doc, String userId, List<String> ids) {
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        s.get(DIR + doc).getAsJsonObject().add(userId, a);
    }

    private static List<String> follows(Store s, String userId) {
        return ids(s, "follows", userId);
    }

    private static List<String> likes(Store s, String userId) {
        return ids(s, "likes", userId);
    }

    private static JsonArray comments(Store s, String topicId) {
        JsonElement all = s.get(DIR + "comments");
        if (all == null) {
            all = new JsonObject();
            s.put(DIR + "comments", all);
        }
        if (!all.getAsJsonObject().has(topicId)) all.getAsJsonObject().add(topicId, new JsonArray());
        return all.getAsJsonObject().getAsJsonArray(topicId);
    }

    private static Response follow(Call c, Store s, boolean join) {
        if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
        JsonObject circle = find(array(s, "circles"), c.var("circleId"));
        if (circle == null) return MainRoutes.fail(s, -1, "圈子不存在");
        List<String> ids = follows(s, c.userId);
        String id = c.var("circleId");
        if (join == ids.contains(id)) return MainRoutes.fail(s, -1, join ? "已加入该圈子" : "未加入该圈子");
        if (join) ids.add(id); else ids.remove(id);
        setIds(s, "follows", c.userId, ids);
        circle.addProperty("followerCount", circle.get("followerCount").getAsInt() + (join ? 1 : -1));
        return MainRoutes.ok(s, null);
    }

    /** The posts of one of the user's lists (likes, favorites), the latest added first. */
    private static Response mine(Call c, Store s, String doc) {
        if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
        JsonArray out = new JsonArray();
        List<String> ids = ids(s, doc, c.userId);
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject p = find(array(s, "posts"), ids.get(i));
            if (p != null) out.add(post(s, c, p));
        }
        return MainRoutes.ok(s, page(out, c));
    }

    private static Response followUser(Call c, Store s, boolean follow) {
        if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
        String id = c.var("uuid");
        if (follow == userFollows(s, c.userId).contains(id)) return MainRoutes.fail(s, -1, follow ? "已关注" : "未关注");
        JsonObject all = AccountRoutes.doc(s, "main/account/follows");
        if (!all.has(c.userId)) all.add(c.userId, new JsonArray());
        JsonPrimitive user = id.matches("\\d+") ? new JsonPrimitive(Long.parseLong(id)) : new JsonPrimitive(id);
        if (follow) all.getAsJsonArray(c.userId).add(user); else all.getAsJsonArray(c.userId).remove(user);
        return MainRoutes.ok(s, null);
    }

    /** Whom a user follows: the follows the account host keeps (main/account/follows, by u_id), as text. */
    private static List<String> userFollows(Store s, String userId) {
        JsonElement mine = AccountRoutes.doc(s, "main/account/follows").get(userId);
        List<String> ids = new ArrayList<>();
        if (mine != null) for (JsonElement e : mine.getAsJsonArray()) ids.add(e.getAsString());
        return ids;
    }

    private static Response like(Call c, Store s, boolean like) {
        if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
        JsonObject post = find(array(s, "posts"), c.var("topicId"));
        if (post == null) return MainRoutes.fail(s, -1, "帖子不存在");
        List<String> ids = likes(s, c.userId);
        String id = c.var("topicId");
        if (like != ids.contains(id)) {
            if (like) ids.add(id); else ids.remove(id);
            setIds(s, "likes", c.userId, ids);
            post.addProperty("likeCount", post.get("likeCount").getAsInt() + (like ? 1 : -1));
        }
        return MainRoutes.ok(s, null);
    }

    /** A new post (PublicPostModel: forumTopicWithBLOBs holds title, content, images, video) in the circle. */
    private static Response publish(Call c, Store s, String type) {
        if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
        JsonObject circle = find(array(s, "circles"), c.var("circleId"));
        if (circle == null) return MainRoutes.fail(s, -1, "请选择圈子");
        JsonObject topic = c.body().has("forumTopicWithBLOBs") ? c.body().getAsJsonObject("forumTopicWithBLOBs") : new JsonObject();
        String content = topic.has("content") ? topic.get("content").getAsString() : "";
        if (content.trim().isEmpty()) return MainRoutes.fail(s, -1, "内容不能为空");
        JsonObject post = new JsonObject();
        post.addProperty("uuid", UUID.randomUUID().toString());
        post.addProperty("type", type);
        post.addProperty("title", topic.has("title") ? topic.get("title").getAsString() : "");
        post.addProperty("content", content);
        post.addProperty("authorId", c.userId);
        post.addProperty("nickname", topic.has("nickname") ? topic.get("nickname").getAsString() : "");
        post.addProperty("avatar", topic.has("avatar") ? topic.get("avatar").getAsString() : "");
        post.addProperty("location", topic.has("location") ? topic.get("location").getAsString() : "");
        post.addProperty("activityType", topic.has("activityType") ? topic.get("activityType").getAsInt() : 0);
        post.addProperty("publishTime", now());
        post.addProperty("submitTime", now());
        post.addProperty("published", true);
        post.addProperty("likeCount", 0);
        post.addProperty("commentCount", 0);
        post.addProperty("browseCount", 0);
        post.addProperty("categoryId", circle.get("categoryId").getAsString());
        JsonObject postCircle = new JsonObject();
        postCircle.add("uuid", circle.get("uuid"));
        postCircle.add("name", circle.get("name"));
        postCircle.add("avatarUrl", circle.get("avatarUrl"));
        post.add("circle", postCircle);
        post.add("images", images(topic));
        post.add("videos", new JsonArray());
        post.add("subjectList", new JsonArray());
        JsonObject activity = activityOf(c.body());
        if (activity != null) post.add("topicActivity", activity);
        array(s, "posts").add(post);
        circle.addProperty("publishedTopicCount", circle.get("publishedTopicCount").getAsInt() + 1);
        return MainRoutes.ok(s, null);
    }

    /** Comments (with their replies) as this user sees them: whether he liked each. */
    private static JsonArray liked(Store s, Call c, JsonArray comments) {
        List<String> mine = c.userId == null ? new ArrayList<>() : ids(s, "commentLikes", c.userId);
        JsonArray out = comments.deepCopy();
        for (JsonElement e : out) {
            e.getAsJsonObject().addProperty("liked", mine.contains(text(e.getAsJsonObject(), "uuid")));
            if (e.getAsJsonObject().has("godReplies")) for (JsonElement r : e.getAsJsonObject().getAsJsonArray("godReplies"))
                r.getAsJsonObject().addProperty("liked", mine.contains(text(r.getAsJsonObject(), "uuid")));
        }
        return out;
    }

    private static Response likeComment(Call c, Store s, String id, boolean like) {
        if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
        JsonObject found = null;
        JsonElement all = s.get(DIR + "comments");
        if (all != null) for (Map.Entry<String, JsonElement> topic : all.getAsJsonObject().entrySet()) {
            for (JsonElement e : topic.getValue().getAsJsonArray()) {
                JsonObject comment = e.getAsJsonObject();
                JsonObject reply = comment.has("godReplies") ? find(comment.getAsJsonArray("godReplies"), id) : null;
                if (id.equals(text(comment, "uuid"))) found = comment;
                if (reply != null) found = reply;
            }
        }
        if (found == null) return MainRoutes.fail(s, -1, "评论不存在");
        List<String> ids = ids(s, "commentLikes", c.userId);
        if (like != ids.contains(id)) {
            if (like) ids.add(id); else ids.remove(id);
            setIds(s, "commentLikes", c.userId, ids);
            found.addProperty("likeCount", (found.has("likeCount") ? found.get("likeCount").getAsInt() : 0) + (like ? 1 : -1));
        }
        return MainRoutes.ok(s, null);
    }

    /** The circle {uuid} when the user is its owner or one of its managers, else null. */
    private static JsonObject owned(Call c, Store s) {
        JsonObject circle = find(array(s, "circles"), c.var("uuid"));
        return circle != null && role(s, circle, c.userId) > 0 ? circle : null;
    }

    /** The user's role in a circle: 2 its owner, 1 a manager, else 0. */
    private static int role(Store s, JsonObject circle, String userId) {
        if (userId == null) return 0;
        return userId.equals(text(circle, "authorId")) ? 2 : ids(s, "managers", circle.get("uuid").getAsString()).contains(userId) ? 1 : 0;
    }

    /** A post of a circle the user owns or manages, pinned (topFlag) or featured (good), or not. */
    private static Response mark(Call c, Store s, String topicId, String key, JsonElement value) {
        JsonObject post = find(array(s, "posts"), String.valueOf(topicId));
        if (post == null) return MainRoutes.fail(s, -1, "帖子不存在");
        JsonObject circle = find(array(s, "circles"), post.getAsJsonObject("circle").get("uuid").getAsString());
        if (circle == null || role(s, circle, c.userId) == 0) return MainRoutes.fail(s, -1, "没有权限");
        post.add(key, value);
        return MainRoutes.ok(s, null);
    }

    /** The pictures of a post as the app sends them (asImages), as the post lists them. */
    private static JsonArray images(JsonObject topic) {
        JsonArray images = new JsonArray();
        if (topic.has("asImages") && topic.get("asImages").isJsonArray()) for (JsonElement e : topic.getAsJsonArray("asImages")) {
            JsonObject image = new JsonObject();
            image.add("url", e.getAsJsonObject().get("url"));
            images.add(image);
        }
        return images;
    }

    /** One's own post edited (the body as in publishing): its title, text, pictures and place; its vote or sign-up stays. */
    private static Response update(Call c, Store s, String type) {
        if (c.userId == null) return MainRoutes.fail(s, -1, "请先登录");
        JsonObject post = find(array(s, "posts"), c.var("uuid"));
        if (post == null || !c.userId.equals(post.get("authorId").getAsString())) return MainRoutes.fail(s, -1, "帖子不存在");
        JsonObject topic = c.body().has("forumTopicWithBLOBs") ? c.body().getAsJsonObject("forumTopicWithBLOBs") : new JsonObject();
        if (text(topic, "content").trim().isEmpty()) return MainRoutes.fail(s, -1, "内容不能为空");
        post.addProperty("type", type);
        for (String key : new String[]{"title", "content", "location"}) post.addProperty(key, text(topic, key));
        post.add("images", images(topic));
        return MainRoutes.ok(s, null);
    }

    /** A post's vote (voteVo) or sign-up (enrollVo) as the post detail reads it (topicActivity); null for a plain post. */
    private static JsonObject activityOf(JsonObject body) {
        JsonObject vo = body.has("voteVo") && body.get("voteVo").isJsonObject() ? body.getAsJsonObject("voteVo")
                : body.has("enrollVo") && body.get("enrollVo").isJsonObject() ? body.getAsJsonObject("enrollVo") : null;
        if (vo == null) return null;
        JsonObject detail = new JsonObject();
        String id = UUID.randomUUID().toString();
        detail.addProperty("uuid", id);
        detail.addProperty("type", vo == body.get("voteVo") ? "vote" : "sign");
        detail.addProperty("title", text(vo, "title"));
        detail.addProperty("beginDate", date(text(vo, "beginDate")));
        detail.addProperty("endDate", date(text(vo, "endDate")));
        detail.addProperty("coverImageUrl", text(vo, "coverImageUrl"));
        JsonObject act = new JsonObject();
        act.add("activity", detail);
        if (vo == body.get("voteVo")) {
            JsonObject vote = new JsonObject();
            vote.addProperty("voteInitCount", 0);
            vote.addProperty("votingType", text(vo, "votingType"));
            vote.addProperty("userLimit", vo.has("userLimit") ? vo.get("userLimit").getAsInt() : 1);
            vote.addProperty("voteResultCount", 0);
            JsonArray options = new JsonArray();
            JsonArray given = vo.has("votingObject") ? vo.getAsJsonArray("votingObject") : new JsonArray();
            for (int i = 0; i < given.size(); i++) {
                JsonObject option = new JsonObject();
                option.addProperty("uuid", UUID.randomUUID().toString());
                option.addProperty("name", text(given.get(i).getAsJsonObject(), "name"));
                option.addProperty("number", i);
                option.addProperty("initCount", 0);
                option.addProperty("voteCount", 0);
                option.addProperty("coverImageUrl", text(given.get(i).getAsJsonObject(), "coverImageUrl"));
                options.add(option);
            }
            vote.add("votingObject", options);
            act.add("activityVote", vote);
        } else {
            // a sign-up asks for the name and the phone number, and a picture when the post asks for a file
            JsonArray fields = new JsonArray();
            String[][] asked = "1".equals(text(vo, "objectType")) ? new String[][]{{"01", "姓名"}, {"03", "手机号"}, {"13", "图片"}} : new String[][]{{"01", "姓名"}, {"03", "手机号"}};
            for (String[] f : asked) {
                JsonObject field = new JsonObject();
                field.addProperty("uuid", UUID.randomUUID().toString());
                field.addProperty("activityId", id);
                field.addProperty("extName", f[1]);
                field.addProperty("extMust", "1");
                field.addProperty("typeCode", f[0]);
                fields.add(field);
            }
            detail.add("tactivityExtfieldRel", fields);
            JsonObject enroll = new JsonObject();
            enroll.addProperty("enrollLimit", vo.has("persionLimit") ? vo.get("persionLimit").getAsInt() : 0);
            act.add("activityEnroll", enroll);
        }
        return act;
    }

    /** A time the app sends in milliseconds, in the community's date form (UTC). */
    private static String date(String millis) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        try {
            return f.format(new java.util.Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date());
    }
}
