package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * The news host's paths of the main program's news, video, live, hot topic and publishing jobs, in the envelope and
 * with the sign check of {@link MainRoutes}. Data: main/news/ (channels: the user's channels and the others,
 * search_detail: the hot search words, widgets: a channel's floating widget by channel id, hot_list: the hot list
 * groups, lives: the live rooms with their reservation state, feeds: the recommend channel's header rows, cards, feed and
 * ads, a channel's banner and feed, leader_board: the leader message board's home).
 */
public final class NewsRoutes implements Routes {
    private static final Map<String, BiFunction<Request, Store, Response>> ROUTES = new HashMap<>();

    static {
        // B1 home channel tabs: my channels, the search hot words, the channel widget; B2 the channel order
        ROUTES.put("GET /api/category/list", (req, store) -> MainRoutes.ok(store, channels(store).get("mine")));
        ROUTES.put("GET /api/category/detail", (req, store) -> {
            JsonObject c = channels(store);
            JsonArray groups = new JsonArray();
            groups.add(group("mine", 0, c.getAsJsonArray("mine")));
            groups.add(group("more", 1, c.getAsJsonArray("more")));
            return MainRoutes.ok(store, groups);
        });
        ROUTES.put("POST /api/category/update", (req, store) -> {
            String ids = req.param("category");
            if (ids == null) return MainRoutes.fail(store, -1, "参数错误");
            JsonObject c = channels(store);
            JsonArray all = new JsonArray();
            all.addAll(c.getAsJsonArray("mine"));
            all.addAll(c.getAsJsonArray("more"));
            // the fixed channels (negative ids) stay first; the others follow in the order sent, the rest go to "more"
            JsonArray mine = new JsonArray();
            JsonArray more = new JsonArray();
            for (JsonElement e : all) if (e.getAsJsonObject().get("id").getAsInt() < 0) mine.add(e);
            for (String id : ids.split(",")) {
                for (JsonElement e : all) if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) mine.add(e);
            }
            for (JsonElement e : all) if (!mine.contains(e)) more.add(e);
            c.add("mine", mine);
            c.add("more", more);
            return MainRoutes.ok(store, null);
        });
        ROUTES.put("GET /api/search/detail", (req, store) -> MainRoutes.ok(store, store.get("main/news/search_detail")));
        ROUTES.put("GET /api/categorywidgets/getWidgets", (req, store) -> {
            JsonElement widgets = store.get("main/news/widgets");
            String category = req.param("category");
            JsonElement w = widgets == null || category == null ? null : widgets.getAsJsonObject().get(category);
            return MainRoutes.ok(store, w);
        });
        // B6 the hot list
        ROUTES.put("GET /api/news/talkinglist", (req, store) -> MainRoutes.ok(store, store.get("main/news/hot_list")));
        // D1 the live list and the notices above it; D4 reserving (type 1) and cancelling (type 2) a live
        ROUTES.put("GET /api/live/list", (req, store) -> {
            JsonArray lives = store.get("main/news/lives").getAsJsonArray();
            int size = intParam(req, "size", 10);
            int page = intParam(req, "page", 1);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(lives.size(), page * size); i++) list.add(lives.get(i));
            JsonObject r = new JsonObject();
            r.add("list", list);
            r.addProperty("count", lives.size());
            r.addProperty("totalPage", (lives.size() + size - 1) / size);
            return MainRoutes.ok(store, r);
        });
        ROUTES.put("GET /api/live/notice", (req, store) -> {
            JsonArray notices = new JsonArray();
            for (JsonElement e : store.get("main/news/lives").getAsJsonArray()) {
                if (e.getAsJsonObject().get("live_status").getAsInt() == 0) notices.add(e);
            }
            return MainRoutes.ok(store, notices);
        });
        ROUTES.put("POST /api/live/subscribe", (req, store) -> {
            int type = intParam(req, "type", 0);
            if (type != 1 && type != 2) return MainRoutes.fail(store, -1, "参数错误");
            for (JsonElement e : store.get("main/news/lives").getAsJsonArray()) {
                JsonObject live = e.getAsJsonObject();
                if (String.valueOf(live.get("live_id").getAsInt()).equals(req.param("live_id"))) {
                    int n = live.get("subscribe_num").getAsInt();
                    if (type == 1 && live.get("subscribe").getAsInt() != 1) n++;
                    if (type == 2 && live.get("subscribe").getAsInt() == 1) n--;
                    live.addProperty("subscribe", type);
                    live.addProperty("subscribe_num", n);
                    return MainRoutes.ok(store, null);
                }
            }
            return MainRoutes.fail(store, -1, "直播不存在");
        });
        // A3 the recommend channel: its header rows, its operation cards, a page of the feed, the feed's ads
        ROUTES.put("GET /api/news/getRecommendTop", (req, store) -> MainRoutes.ok(store, recommend(store).get("top")));
        ROUTES.put("GET /api/news/getCardBoxNewV739", (req, store) ->
                MainRoutes.ok(store, recommend(store).getAsJsonObject("cards").get(String.valueOf(intParam(req, "category", -2)))));
        ROUTES.put("GET /api/news/recommendListNoPage", (req, store) -> feedPage(req, store, recommend(store).getAsJsonArray("feed"), 1, false));
        ROUTES.put("GET /api/news/recommendListPage", (req, store) ->
                feedPage(req, store, recommend(store).getAsJsonArray("feed"), intParam(req, "page", 1), false));
        ROUTES.put("GET /service/api/getAdvertisement", (req, store) -> {
            JsonElement ads = recommend(store).getAsJsonObject("ads").get(req.param("position") + "/" + req.param("channelId"));
            return MainRoutes.ok(store, ads == null ? new JsonArray() : ads);
        });
        // L1 the leader message board's home: the hot messages with the counts, the news digest, its banners,
        // its category tiles and its share text (data main/news/leader_board)
        ROUTES.put("GET /api/messageboard/hotList", (req, store) -> MainRoutes.ok(store, board(store).get("hot")));
        ROUTES.put("GET /api/messageboardnewsclassifynews/classifyNews", (req, store) -> {
            JsonElement news = board(store).getAsJsonObject("news").get(req.param("classify"));
            return feedPage(req, store, news == null ? new JsonArray() : news.getAsJsonArray(), 1, true);
        });
        ROUTES.put("GET /api/messageboard/bannerList", (req, store) -> {
            JsonElement banners = board(store).getAsJsonObject("banners").get(req.param("position"));
            return MainRoutes.ok(store, banners == null ? new JsonArray() : banners);
        });
        ROUTES.put("GET /api/messageboard/getKingkongPositionList", (req, store) -> MainRoutes.ok(store, board(store).get("tiles")));
        ROUTES.put("GET /api/messageboard/getShareInfo", (req, store) ->
                MainRoutes.ok(store, board(store).getAsJsonObject("share").get(String.valueOf(intParam(req, "index_page", 1)))));
        // I1 the message page: each notice type's latest message with its unread count (data main/news/notice_types)
        ROUTES.put("GET /api/notice/getTypeNums", (req, store) -> MainRoutes.ok(store, store.get("main/news/notice_types")));
        // A3 a channel's feed (its banner, its cards) and the staggered form of the same list
        ROUTES.put("GET /api/news/getBannerList", (req, store) ->
                MainRoutes.ok(store, recommend(store).getAsJsonObject("banners").get(String.valueOf(intParam(req, "category", 0)))));
        ROUTES.put("GET /api/news/toprecommendlist", (req, store) -> {
            JsonElement feed = recommend(store).getAsJsonObject("channels").get(req.param("category"));
            return feedPage(req, store, feed == null ? new JsonArray() : feed.getAsJsonArray(), intParam(req, "page", 1), true);
        });
    }

    /**
     * One page of a feed list in the AppListResult form: returnData, count, page, request_time. The recommend lists
     * answer the page served (the client counts on from it), a channel's list the next page to ask for.
     */
    private static Response feedPage(Request req, Store store, JsonArray all, int page, boolean nextPage) {
        int size = intParam(req, "size", 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject r = new JsonObject();
        r.add("returnData", list);
        r.addProperty("count", all.size());
        r.addProperty("page", nextPage ? page + 1 : page);
        r.addProperty("request_time", (int) (System.currentTimeMillis() / 1000));
        return MainRoutes.ok(store, r);
    }

    private static JsonObject board(Store store) {
        return store.get("main/news/leader_board").getAsJsonObject();
    }

    private static JsonObject recommend(Store store) {
        return store.get("main/news/feeds").getAsJsonObject();
    }

    private static int intParam(Request req, String name, int dflt) {
        String v = req.param(name);
        try {
            return v == null ? dflt : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static JsonObject channels(Store store) {
        return store.get("main/news/channels").getAsJsonObject();
    }

    private static JsonObject group(String key, int type, JsonArray list) {
        JsonObject g = new JsonObject();
        g.addProperty("key", key);
        g.addProperty("type", type);
        g.add("list", list);
        return g;
    }

    public NewsRoutes() {
    }

    @Override
    public Response handle(Request req, Store store) {
        BiFunction<Request, Store, Response> route = ROUTES.get(req.method + " " + req.path);
        if (route == null) return null;
        if (!MainRoutes.signed(req, store)) return MainRoutes.fail(store, MainRoutes.CODE_SIGN_ERROR, "签名错误");
        return route.apply(req, store);
    }
}
