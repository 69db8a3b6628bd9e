package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
    private static int lastCommentId = 100000;
    private static int lastArticleId = 500000;
    /** The data of a call that only does something (the client's success callbacks take it as non-null). */
    private static final JsonPrimitive DONE = new JsonPrimitive(true);
    /** The web page an article is shared as (its id added: ?id=). */
    private static final String SHARE_PAGE = "https://m.news.example/detail";
    /** The web page a preview shows in (its key added). */
    private static final String PREVIEW_PAGE = "https://m.news.example/preview?preview_key=";
    /** Where the pictures taken over from other sites are kept (their number and type added). */
    private static final String PICTURES = "https://static.app.example/picture/";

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
            return MainRoutes.ok(store, DONE);
        });
        ROUTES.put("GET /api/search/detail", (req, store) -> MainRoutes.ok(store, store.get("main/news/search_detail")));
        ROUTES.put("GET /api/categorywidgets/getWidgets", (req, store) -> {
            JsonElement widgets = store.get("main/news/widgets");
            String category = req.param("category");
            JsonElement w = widgets == null || category == null ? null : widgets.getAsJsonObject().get(category);
            return MainRoutes.ok(store, w);
        });
        // A3 the home pop-up ad (type 1; data main/news/adverts by type): the one that is on (status 1) and
        // running now, counted as shown
        ROUTES.put("POST /api/home/advert", (req, store) -> {
            JsonElement found = store.get("main/news/adverts").getAsJsonObject().get(req.param("type"));
            long now = System.currentTimeMillis() / 1000;
            if (found == null || found.getAsJsonObject().get("status").getAsInt() != 1
                    || found.getAsJsonObject().get("start_time").getAsLong() > now || found.getAsJsonObject().get("end_time").getAsLong() < now)
                return MainRoutes.ok(store, null);
            JsonObject ad = found.getAsJsonObject();
            ad.addProperty("show_num", ad.get("show_num").getAsInt() + 1);
            return MainRoutes.ok(store, ad);
        });
        // A3 a tap on an ad counts (the channel widgets' ads, data main/news/widgets, and the pop-up ads)
        ROUTES.put("GET /api/home/clickAd", (req, store) -> {
            for (String doc : new String[]{"main/news/widgets", "main/news/adverts"})
                for (Map.Entry<String, JsonElement> e : store.get(doc).getAsJsonObject().entrySet()) {
                    JsonObject ad = e.getValue().getAsJsonObject();
                    if (ad.get("id").getAsString().equals(req.param("id"))) {
                        ad.addProperty("hit_num", ad.get("hit_num").getAsInt() + 1);
                        return MainRoutes.ok(store, DONE);
                    }
                }
            return MainRoutes.fail(store, -1, "广告不存在");
        });
        // B6 the hot list
        ROUTES.put("GET /api/news/talkinglist", (req, store) -> MainRoutes.ok(store, store.get("main/news/hot_list")));
        // D1 the live list and the notices above it (status 1: coming, 2: live, 3: ended, 4: replay); D4 reserving (type 1) and cancelling (type 2) a live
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
                if (e.getAsJsonObject().get("live_status").getAsInt() == 1) notices.add(e);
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
                    return MainRoutes.ok(store, DONE);
                }
            }
            return MainRoutes.fail(store, -1, "直播不存在");
        });
        // D2 a live room: the live, its watch count (counted once a viewer starts it) and its likes;
        // D4 the coming lives and the ones reserved (/api/live/subscribe above marks them)
        ROUTES.put("GET /api/live/detail", (req, store) -> {
            JsonObject live = live(store, req.param("live_id"));
            return live == null ? MainRoutes.fail(store, -1, "直播不存在") : MainRoutes.ok(store, live);
        });
        ROUTES.put("GET /api/live/getWatchNum", (req, store) -> {
            JsonObject live = live(store, req.param("live_id"));
            if (live == null) return MainRoutes.fail(store, -1, "直播不存在");
            JsonObject r = new JsonObject();
            for (String k : new String[]{"live_status", "live_watch_num", "subscribe_num"}) r.add(k, live.get(k));
            r.addProperty("live_disconnect", 0);
            return MainRoutes.ok(store, r);
        });
        ROUTES.put("GET /api/live/addWatchNum", (req, store) -> addTo(store, req.param("live_id"), "live_watch_num", 1));
        ROUTES.put("GET /api/live/addHotNum", (req, store) -> addTo(store, req.param("live_id"), "hot_num", intParam(req, "add_num", 0)));
        ROUTES.put("GET /api/live/noticeList", (req, store) -> liveList(req, store, "live_status", 1));
        ROUTES.put("GET /api/live/subscribeList", (req, store) -> liveList(req, store, "subscribe", 1));
        // D2 a live room's 图文 (main/news/live_texts by live id), in the order kept, a page at a time
        ROUTES.put("GET /api/live/imageTextList", (req, store) -> {
            if (live(store, req.param("live_id")) == null) return MainRoutes.fail(store, -1, "直播不存在");
            JsonElement texts = store.get("main/news/live_texts").getAsJsonObject().get(req.param("live_id"));
            JsonArray all = texts == null ? new JsonArray() : texts.getAsJsonArray();
            int size = intParam(req, "size", 10);
            int page = intParam(req, "page", 1);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
            JsonObject r = new JsonObject();
            r.add("list", list);
            r.addProperty("count", all.size());
            r.addProperty("totalPage", (all.size() + size - 1) / size);
            return MainRoutes.ok(store, r);
        });
        // D3 a live room's chat: all of it in order while live, newest first ten at a time (older ones
        // before c_id) in a replay; the messages are posted through /api/comment/comment with the live's n_id
        ROUTES.put("POST /api/comment/liveList", (req, store) -> MainRoutes.ok(store, comments(store, req.param("n_id"))));
        ROUTES.put("POST /api/comment/index", (req, store) -> {
            JsonArray all = comments(store, req.param("n_id"));
            int end = all.size();
            JsonObject before = comment(all, req.param("c_id"));
            if (before != null) end = indexOf(all, before);
            JsonArray list = new JsonArray();
            for (int i = end - 1; i >= 0 && i >= end - intParam(req, "page_size", 10); i--) list.add(all.get(i));
            return MainRoutes.ok(store, list);
        });
        // A3 the recommend channel: its header rows, its operation cards, a page of the feed, the feed's ads
        ROUTES.put("GET /api/news/getRecommendTop", (req, store) -> MainRoutes.ok(store, recommend(store).get("top")));
        ROUTES.put("GET /api/news/getCardBoxNewV739", (req, store) -> {
            JsonElement cards = recommend(store).getAsJsonObject("cards").get(String.valueOf(intParam(req, "category", -2)));
            // a channel with no cards: an empty box
            return MainRoutes.ok(store, cards != null ? cards : com.google.gson.JsonParser.parseString("{\"count_space\": 0, \"data\": []}"));
        });
        // B3 the 时政 channel (feeds' focus): its first page (the top news card, the banner card when it has one, the
        // first rows) and the rows page by page
        ROUTES.put("GET /api/focusnews/indexV741", (req, store) -> {
            JsonObject focus = recommend(store).getAsJsonObject("focus");
            JsonArray all = focus.getAsJsonArray("list");
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(all.size(), intParam(req, "size", 10)); i++) list.add(all.get(i));
            JsonObject r = new JsonObject();
            r.add("list", list);
            r.add("top", focus.get("top"));
            r.add("banner", focus.get("banner"));
            return MainRoutes.ok(store, r);
        });
        ROUTES.put("GET /api/focusnews/search", (req, store) -> {
            JsonArray all = recommend(store).getAsJsonObject("focus").getAsJsonArray("list");
            int size = intParam(req, "size", 10), page = intParam(req, "page", 1);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
            return MainRoutes.ok(store, list);
        });
        // B3 the city channels: the districts to switch to (main/news/districts), a city's weather now (main/news/weather)
        ROUTES.put("GET /api/category/getDistrictList", (req, store) -> MainRoutes.ok(store, store.get("main/news/districts")));
        ROUTES.put("GET /api/weather/getNow", (req, store) -> {
            JsonElement weather = req.param("city") == null ? null : store.get("main/news/weather").getAsJsonObject().get(req.param("city"));
            return weather == null ? MainRoutes.fail(store, -1, "暂无该城市天气") : MainRoutes.ok(store, weather);
        });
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
        // B4 the follow feed: the authors the user follows (AccountRoutes keeps whom each user follows, data
        // main/account/follows; POST /api/attention/operate there) and, for each, his articles (an article shows
        // is_attention for its author)
        ROUTES.put("GET /api/attention/index", (req, store) -> {
            String user = userId(req, store);
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            JsonArray authors = new JsonArray();
            JsonArray news = new JsonArray();
            for (JsonElement id : followed(store, user)) {
                JsonObject a = userById(store, id.getAsString());
                if (a == null) continue;
                JsonObject author = new JsonObject();
                author.add("u_id", a.get("u_id"));
                author.add("nickname", a.get("u_nickname"));
                author.add("avatar", a.get("u_avatar"));
                author.add("information", a.get("u_description"));
                author.addProperty("is_attention", 1);
                authors.add(author);
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> e : store.get("main/news/articles").getAsJsonObject().entrySet()) {
                    JsonObject article = e.getValue().getAsJsonObject();
                    if (article.has("u_id") && article.get("u_id").getAsString().equals(id.getAsString())) list.add(detail(req, store, article));
                }
                JsonObject row = author.deepCopy();
                row.add("list", list);
                news.add(row);
            }
            JsonObject page = new JsonObject();
            page.add("returnData", news);
            page.addProperty("count", news.size());
            page.addProperty("page", intParam(req, "page", 1) + 1);
            JsonObject r = new JsonObject();
            r.addProperty("attention_u_index", !authors.isEmpty());
            r.add("attentionList", authors);
            r.add("attentionNewsList", page);
            return MainRoutes.ok(store, r);
        });
        // M6 the analytics points (the log host): each one kept in the order it came (main/news/log_points)
        ROUTES.put("POST /log/point", (req, store) -> {
            JsonElement points = store.get("main/news/log_points");
            if (points == null) store.put("main/news/log_points", points = new JsonArray());
            points.getAsJsonArray().add(com.google.gson.JsonParser.parseString(req.body));
            return MainRoutes.ok(store, DONE);
        });
        // B7/B8 an article with its counts as they are now (data main/news/articles, else its row in a feed);
        // B10 liking (action 0: like, 1: take it back; the client sends the state it shows) and collecting
        // (action 1: collect, 2: cancel) change them; opening it counts a view
        ROUTES.put("GET /api/news/show", (req, store) -> {
            JsonObject a = article(store, req.param("id"));
            if (a == null) return MainRoutes.fail(store, -1, "稿件不存在");
            return MainRoutes.ok(store, detail(req, store, a));
        });
        ROUTES.put("POST /api/collectaction/click", (req, store) -> {
            JsonObject a = article(store, req.param("n_id"));
            if (a != null) a.addProperty("view_num", (a.has("view_num") ? a.get("view_num").getAsInt() : 0) + 1);
            return MainRoutes.ok(store, DONE);
        });
        ROUTES.put("GET /api/hottopic/getTopicListByManuscriptId", (req, store) -> {
            JsonObject a = withTopics(req, store);
            JsonArray topics = new JsonArray();
            if (a != null && a.has("topics")) for (JsonElement id : a.getAsJsonArray("topics")) topics.add(topic(req, store, id.getAsInt()));
            return MainRoutes.ok(store, topics);
        });
        // E1 a hot topic (whether the reader follows it), the manuscripts that carry it, following it
        // (type 1, 2 to stop), a share counted; E2 the topics followed
        ROUTES.put("GET /api/hottopic/hotTopicDetail", (req, store) -> {
            JsonObject t = topic(req, store, intParam(req, "id", 0));
            return t == null ? MainRoutes.fail(store, -1, "该话题已被禁用") : MainRoutes.ok(store, t);
        });
        ROUTES.put("GET /api/hottopic/show", (req, store) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : allRows(store)) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("topics") && a.getAsJsonArray("topics").contains(new JsonPrimitive(intParam(req, "id", 0)))
                        && (intParam(req, "tab", 1) != 3 || a.get("n_type").getAsInt() == 2)) {
                    JsonObject m = a.deepCopy();
                    m.addProperty("id", Integer.parseInt(a.get("n_id").getAsString()));
                    m.addProperty("title", a.get("n_title").getAsString());
                    m.addProperty("ht_id", intParam(req, "id", 0));
                    rows.add(m);
                }
            }
            return feedPage(req, store, rows, intParam(req, "page", 1), true);
        });
        ROUTES.put("POST /api/hottopic/attention", (req, store) -> {
            String user = userId(req, store);
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            JsonObject t = topicData(store, intParam(req, "ht_id", 0));
            if (t == null) return MainRoutes.fail(store, -1, "话题不存在");
            mark(t, "followed_by", user, intParam(req, "type", 1) == 1);
            return MainRoutes.ok(store, DONE);
        });
        ROUTES.put("POST /api/hottopic/addsharenum", (req, store) -> {
            JsonObject t = topicData(store, intParam(req, "ht_id", 0));
            if (t == null) return MainRoutes.fail(store, -1, "话题不存在");
            t.addProperty("share_num", (t.has("share_num") ? t.get("share_num").getAsInt() : 0) + 1);
            return MainRoutes.ok(store, DONE);
        });
        ROUTES.put("GET /api/attention/hottopics", (req, store) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.get("main/news/hot_topics").getAsJsonArray()) {
                if (has(e.getAsJsonObject(), "followed_by", userId(req, store))) list.add(topic(req, store, e.getAsJsonObject().get("id").getAsInt()));
            }
            return feedPage(req, store, list, intParam(req, "page", 1), true);
        });
        // B14 search by words: tab 1 the articles, 2 the videos (their titles hold the words), 3 the users
        // (by nickname), 4 the hot topics (by title)
        ROUTES.put("GET /api/search/list", (req, store) -> {
            String wd = req.param("wd") == null ? "" : req.param("wd").trim();
            int tab = intParam(req, "tab", 1);
            JsonArray found = new JsonArray();
            if (!wd.isEmpty() && tab == 3) {
                for (Map.Entry<String, JsonElement> e : store.get("main/users").getAsJsonObject().entrySet()) {
                    if (e.getValue().getAsJsonObject().get("u_nickname").getAsString().contains(wd))
                        found.add(AccountRoutes.searchRow(store, userId(req, store), e.getValue().getAsJsonObject()));
                }
            } else if (!wd.isEmpty() && tab == 4) {
                for (JsonElement e : store.get("main/news/hot_topics").getAsJsonArray()) {
                    if (e.getAsJsonObject().get("title").getAsString().contains(wd)) found.add(topic(req, store, e.getAsJsonObject().get("id").getAsInt()));
                }
            } else if (!wd.isEmpty()) {
                for (JsonElement e : allRows(store)) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("n_title").getAsString().contains(wd) && (a.get("n_type").getAsInt() == 2) == (tab == 2)) found.add(a);
                }
            }
            return feedPage(req, store, found, intParam(req, "page", 1), true);
        });
        // B14 the words suggested while the user types (the suggestion service's form, no envelope: q the words, g
        // the suggestions): the titles that hold them
        ROUTES.put("GET /sugrec", (req, store) -> {
            String wd = req.param("wd") == null ? "" : req.param("wd").trim();
            JsonArray suggestions = new JsonArray();
            for (JsonElement e : allRows(store)) {
                String title = e.getAsJsonObject().get("n_title").getAsString();
                JsonObject suggestion = new JsonObject();
                suggestion.addProperty("q", title);
                if (!wd.isEmpty() && title.contains(wd) && !suggestions.contains(suggestion)) suggestions.add(suggestion);
            }
            JsonObject r = new JsonObject();
            r.addProperty("q", wd);
            r.add("g", suggestions);
            return Response.json(r);
        });
        ROUTES.put("POST /api/fav/favour", (req, store) -> {
            String user = userId(req, store);
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            boolean like = intParam(req, "action", 0) == 0;
            JsonObject target = "2".equals(req.param("type"))
                    ? comment(comments(store, req.param("n_id")), req.param("c_id")) : content(store, req);
            if (target == null) return MainRoutes.fail(store, -1, "内容不存在");
            if (mark(target, "liked_by", user, like)) {
                target.addProperty("like_num", (target.has("like_num") ? target.get("like_num").getAsInt() : 0) + (like ? 1 : -1));
            }
            return MainRoutes.ok(store, DONE);
        });
        ROUTES.put("POST /api/collection/collection", (req, store) -> {
            String user = userId(req, store);
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            JsonObject a = content(store, req);
            if (a == null) return MainRoutes.fail(store, -1, "稿件不存在");
            mark(a, "collected_by", user, intParam(req, "action", 1) == 1);
            return MainRoutes.ok(store, DONE);
        });
        // C2 the videos swiped through from one opened: that video first, then the others of its channel
        ROUTES.put("GET /api/news/getVideoList", (req, store) -> {
            JsonObject first = article(store, req.param("id"));
            if (first == null) return MainRoutes.fail(store, -1, "稿件不存在");
            JsonArray all = new JsonArray();
            all.add(detail(req, store, first));
            JsonElement channel = recommend(store).getAsJsonObject("channels").get(req.param("channel"));
            if (channel != null) {
                for (JsonElement e : channel.getAsJsonArray()) {
                    JsonObject v = article(store, e.getAsJsonObject().get("n_id").getAsString());
                    if (v != first) all.add(detail(req, store, v));
                }
            }
            return feedPage(req, store, all, intParam(req, "page", 1), true);
        });
        // E5/M7 publishing: the categories to file under (the channels but the fixed ones), an article, photo set
        // (type 3) or video (type 2) added (save_type 2: published, the author's; 1: kept as a draft)
        ROUTES.put("GET /admin/category/list", (req, store) -> {
            JsonArray list = new JsonArray();
            JsonObject c = channels(store);
            for (String group : new String[]{"mine", "more"}) {
                for (JsonElement e : c.getAsJsonArray(group)) {
                    JsonObject ch = e.getAsJsonObject();
                    if (ch.get("id").getAsInt() <= 0 || ch.has("category_type")) continue;
                    JsonObject cat = new JsonObject();
                    cat.add("id", ch.get("id"));
                    cat.add("name", ch.get("name"));
                    cat.addProperty("level", 1);
                    cat.addProperty("pid", 0);
                    cat.addProperty("is_show", 1);
                    cat.addProperty("type", 1);
                    list.add(cat);
                }
            }
            return MainRoutes.ok(store, list);
        });
        ROUTES.put("POST /api/article/add", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            String title = req.param("title");
            if (title == null || title.trim().isEmpty()) return MainRoutes.fail(store, -1, "请填写标题");
            JsonArray resources = jsonList(req.param("resource_url"));
            JsonArray covers = jsonList(req.param("cover_url"));
            String id = String.valueOf(++lastArticleId);
            if (intParam(req, "save_type", 2) == 1) {
                JsonObject d = new JsonObject();
                d.addProperty("nd_id", Integer.parseInt(id));
                d.addProperty("global_id", "d" + id);
                d.addProperty("nd_title", title);
                d.addProperty("nd_type", intParam(req, "type", 1));
                d.add("nd_cover_url", covers);
                d.add("nd_resource_url", resources);
                d.addProperty("nd_sync_status", 0);
                d.addProperty("nd_create_time", "刚刚");
                d.addProperty("share_h5_url", "");
                d.addProperty("display_time", "刚刚");
                d.addProperty("width", 0);
                d.addProperty("height", 0);
                d.addProperty("n_cover_show_type", "1");
                drafts(req, store).add(d);
                return MainRoutes.ok(store, new JsonPrimitive(id));
            }
            addArticle(req, store, user, id);
            return MainRoutes.ok(store, new JsonPrimitive(id));
        });
        // E7 my works: tab 7 the ones published (the user's articles); tabs 5 and 6 his manuscripts in review and those
        // refused (data main/news/manuscripts by user id, nm_release_status 1 and 2), each as its row; the other tabs
        // (2 liked, 3 collected) are AccountRoutes', which answers when this route hands the request on (null)
        ROUTES.put("GET /api/user/myNewsList", (req, store) -> {
            int tab = intParam(req, "tab", 7);
            if (tab != 7 && tab != 5 && tab != 6) return null;
            String user = userId(req, store);
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            JsonArray mine = new JsonArray();
            for (Map.Entry<String, JsonElement> e : store.get("main/news/articles").getAsJsonObject().entrySet()) {
                JsonObject a = e.getValue().getAsJsonObject();
                if (tab == 7 && a.has("u_id") && a.get("u_id").getAsString().equals(user)) mine.add(detail(req, store, a));
            }
            if (tab != 7) for (JsonElement e : manuscripts(req, store)) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("nm_release_status").getAsInt() != (tab == 5 ? 1 : 2)) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"nm_id", "global_id", "nm_cover_show_type"}) row.add(k, m.get(k));
                for (String k : new String[]{"type", "title", "cover_url", "release_status", "audit_result"}) row.add("n_" + k, m.get("nm_" + k));
                mine.add(row);
            }
            JsonObject r = new JsonObject();
            r.add("returnData", mine);
            r.addProperty("count", mine.size());
            r.addProperty("total_page", 1);
            r.addProperty("draftCount", drafts(req, store).size());
            return MainRoutes.ok(store, r);
        });
        // G6/G8 a user's page: his works (tab 0 all, 1 his videos), newest first
        ROUTES.put("GET /api/user/targetnews", (req, store) -> {
            JsonArray works = new JsonArray();
            for (Map.Entry<String, JsonElement> e : store.get("main/news/articles").getAsJsonObject().entrySet()) {
                JsonObject a = e.getValue().getAsJsonObject();
                if (a.has("u_id") && a.get("u_id").getAsString().equals(req.param("target"))
                        && (intParam(req, "tab", 0) != 1 || a.get("n_type").getAsInt() == 2)) works.add(detail(req, store, a));
            }
            JsonArray newest = new JsonArray();
            for (int i = works.size() - 1; i >= 0; i--) newest.add(works.get(i));
            return MainRoutes.ok(store, AccountRoutes.page(newest, req));
        });
        // E4 the article editor: its draft saved as it is written (savedraft), then published from the draft
        // (draft/edit, save_type 2; belong_id: the draft)
        ROUTES.put("POST /api/article/savedraft", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            String id = String.valueOf(++lastArticleId);
            JsonObject d = new JsonObject();
            d.addProperty("nd_id", Integer.parseInt(id));
            d.addProperty("global_id", "d" + id);
            d.addProperty("nd_title", req.param("title"));
            d.addProperty("nd_content", req.param("content"));
            d.addProperty("nd_type", intParam(req, "type", 1));
            d.add("nd_cover_url", jsonList(req.param("cover_url")));
            d.add("nd_resource_url", jsonList(req.param("resource_url")));
            d.addProperty("nd_sync_status", 0);
            d.addProperty("nd_create_time", "刚刚");
            d.addProperty("share_h5_url", "");
            d.addProperty("display_time", "刚刚");
            d.addProperty("width", 0);
            d.addProperty("height", 0);
            d.addProperty("n_cover_show_type", "3");
            drafts(req, store).add(d);
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("global_id", "d" + id);
            return MainRoutes.ok(store, r);
        });
        ROUTES.put("POST /api/draft/edit", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            JsonArray drafts = drafts(req, store);
            for (int i = 0; i < drafts.size(); i++) {
                JsonObject d = drafts.get(i).getAsJsonObject();
                if (!String.valueOf(d.get("nd_id").getAsInt()).equals(req.param("belong_id"))) continue;
                if (intParam(req, "save_type", 2) == 2) {
                    drafts.remove(i);
                    // the article keeps the draft's global id (its topics are bound to it)
                    JsonObject a = addArticle(req, store, user, String.valueOf(++lastArticleId));
                    a.add("global_id", d.get("global_id"));
                    if (d.has("topics")) a.add("topics", d.get("topics"));
                } else {
                    d.addProperty("nd_title", req.param("title"));
                    d.addProperty("nd_content", req.param("content"));
                }
                return MainRoutes.ok(store, DONE);
            }
            return MainRoutes.fail(store, -1, "草稿不存在");
        });
        // E4 a manuscript of the user's sent again from the editor (修改; nm_id), back in review when sent on (is_sync 1);
        // while it is written, the draft it is kept as (belong_id: the draft's nd_id)
        ROUTES.put("POST /api/manuscript/editNew", (req, store) -> {
            if (userId(req, store) == null) return MainRoutes.fail(store, -1, "请先登录");
            if (req.param("nm_id") == null) {
                for (JsonElement e : drafts(req, store)) {
                    if (!e.getAsJsonObject().get("nd_id").getAsString().equals(req.param("belong_id"))) continue;
                    e.getAsJsonObject().addProperty("nd_title", req.param("title"));
                    e.getAsJsonObject().addProperty("nd_content", req.param("content"));
                    return MainRoutes.ok(store, DONE);
                }
                return MainRoutes.fail(store, -1, "草稿不存在");
            }
            for (JsonElement e : manuscripts(req, store)) {
                JsonObject m = e.getAsJsonObject();
                if (!m.get("nm_id").getAsString().equals(req.param("nm_id"))) continue;
                for (String k : new String[]{"title", "content", "location_name", "reward", "is_original"}) m.addProperty("nm_" + k, req.param(k));
                for (String k : new String[]{"type", "category", "cover_show_type"}) m.addProperty("nm_" + k, intParam(req, k, m.get("nm_" + k).getAsInt()));
                m.add("nm_cover_url", jsonList(req.param("cover_url")));
                m.add("nm_resource_url", jsonList(req.param("resource_url")));
                if (intParam(req, "is_sync", 0) == 1) {
                    m.addProperty("nm_release_status", 1);
                    m.addProperty("nm_audit_result", "");
                }
                return MainRoutes.ok(store, DONE);
            }
            return MainRoutes.fail(store, -1, "稿件不存在");
        });
        // E4 the topics an article or draft of the user's carries (global_id; hot_topic_id: the topic ids, comma-separated)
        ROUTES.put("POST /api/hottopic/relationTopic", (req, store) -> {
            if (userId(req, store) == null) return MainRoutes.fail(store, -1, "请先登录");
            JsonObject a = withTopics(req, store);
            if (a == null) return MainRoutes.fail(store, -1, "稿件不存在");
            JsonArray topics = new JsonArray();
            for (String id : String.valueOf(req.param("hot_topic_id")).split(",")) {
                JsonPrimitive t = id.trim().matches("\\d+") ? new JsonPrimitive(Integer.parseInt(id.trim())) : null;
                if (t != null && topicData(store, t.getAsInt()) != null && !topics.contains(t)) topics.add(t);
            }
            a.add("topics", topics);
            return MainRoutes.ok(store, DONE);
        });
        // E4 the topics to add to an article: those whose titles hold the words (all with none), ten a page; the words
        // themselves first (is_have 0) when no topic has that title; a topic added by its title (the one there if any)
        ROUTES.put("GET /api/hottopic/search", (req, store) -> {
            String title = req.param("title") == null ? "" : req.param("title").trim();
            JsonArray found = new JsonArray();
            boolean exact = title.isEmpty();
            for (JsonElement e : store.get("main/news/hot_topics").getAsJsonArray()) {
                String t = e.getAsJsonObject().get("title").getAsString();
                exact |= t.equals(title);
                if (t.contains(title)) {
                    JsonObject r = topic(req, store, e.getAsJsonObject().get("id").getAsInt());
                    r.addProperty("is_have", 1);
                    found.add(r);
                }
            }
            if (!exact) {
                JsonObject r = new JsonObject();
                r.addProperty("title", title);
                r.addProperty("is_have", 0);
                JsonArray rest = found;
                found = new JsonArray();
                found.add(r);
                found.addAll(rest);
            }
            int size = intParam(req, "size", 10), page = intParam(req, "page", 1);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(found.size(), page * size); i++) list.add(found.get(i));
            return MainRoutes.ok(store, list);
        });
        ROUTES.put("POST /api/hottopic/add", (req, store) -> {
            if (userId(req, store) == null) return MainRoutes.fail(store, -1, "请先登录");
            String title = req.param("title") == null ? "" : req.param("title").trim();
            if (title.isEmpty()) return MainRoutes.fail(store, -1, "请输入话题");
            JsonArray all = store.get("main/news/hot_topics").getAsJsonArray();
            int id = 1;
            for (JsonElement e : all) {
                if (e.getAsJsonObject().get("title").getAsString().equals(title)) return MainRoutes.ok(store, topic(req, store, e.getAsJsonObject().get("id").getAsInt()));
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", id);
            t.addProperty("title", title);
            t.addProperty("discuss_num", "0");
            t.addProperty("read_num", "0");
            t.addProperty("introduction", "");
            t.addProperty("avatar", "");
            t.addProperty("create_time", java.time.LocalDate.now().toString());
            t.addProperty("inc_hot_num", 0);
            t.addProperty("is_hot", 0);
            t.addProperty("real_hot_num", 0);
            t.addProperty("total_hot_num", 0);
            all.add(t);
            return MainRoutes.ok(store, topic(req, store, id));
        });
        // E4 a picture of another site's that the editor's text holds, kept as ours (main/news/pictures: its address by
        // the one it came from)
        ROUTES.put("GET /common/upload/exchangePicture", (req, store) -> {
            String url = req.param("url");
            if (url == null || url.isEmpty()) return MainRoutes.fail(store, -1, "图片地址为空");
            JsonElement pictures = store.get("main/news/pictures");
            if (pictures == null) store.put("main/news/pictures", pictures = new JsonObject());
            JsonObject kept = pictures.getAsJsonObject();
            if (!kept.has(url)) kept.addProperty(url, PICTURES + (kept.size() + 1) + url.replaceAll("^.*?(\\.(?i:jpe?g|png|gif|webp))?$", "$1"));
            JsonObject r = new JsonObject();
            r.add("new_url", kept.get(url));
            return MainRoutes.ok(store, r);
        });
        // B5 the special topics (专题; data main/news/topics): the list (by title words when asked) and one topic with
        // its sections
        ROUTES.put("GET /api/topic/search", (req, store) -> {
            String title = req.param("title");
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.get("main/news/topics").getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                if (title != null && !t.get("t_title").getAsString().contains(title)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("n_id", "t" + t.get("t_id").getAsInt());
                row.addProperty("n_type", 4);
                row.addProperty("t_id", t.get("t_id").getAsString());
                row.addProperty("n_refer_source_id", t.get("t_id").getAsString());
                for (String k : new String[]{"t_title", "t_content", "t_cover_url"}) row.add(k, t.get(k));
                row.add("n_title", t.get("t_title"));
                rows.add(row);
            }
            return feedPage(req, store, rows, intParam(req, "page", 1), true);
        });
        ROUTES.put("GET /api/topic/show", (req, store) -> {
            for (JsonElement e : store.get("main/news/topics").getAsJsonArray()) {
                if (e.getAsJsonObject().get("t_id").getAsInt() == intParam(req, "id", 0)) return MainRoutes.ok(store, e);
            }
            return MainRoutes.fail(store, -1, "此专题已下线");
        });
        // E3 the publish menu: the hot topics to join, the user's draft count; E6 his drafts (data main/news/drafts
        // by user id), deleting them
        ROUTES.put("GET /api/hottopic/publishPageList", (req, store) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.get("main/news/hot_topics").getAsJsonArray()) list.add(topic(req, store, e.getAsJsonObject().get("id").getAsInt()));
            return MainRoutes.ok(store, list);
        });
        ROUTES.put("GET /api/user/draftNumGet", (req, store) -> {
            if (userId(req, store) == null) return MainRoutes.fail(store, -1, "请先登录");
            JsonObject r = new JsonObject();
            r.addProperty("draftCount", drafts(req, store).size());
            return MainRoutes.ok(store, r);
        });
        ROUTES.put("GET /api/draft/search", (req, store) -> {
            if (userId(req, store) == null) return MainRoutes.fail(store, -1, "请先登录");
            return feedPage(req, store, drafts(req, store), intParam(req, "page", 1), true);
        });
        ROUTES.put("POST /api/draft/del", (req, store) -> {
            if (userId(req, store) == null) return MainRoutes.fail(store, -1, "请先登录");
            JsonArray drafts = drafts(req, store);
            String ids = "," + req.param("ids") + ",";
            for (int i = drafts.size() - 1; i >= 0; i--) {
                if (ids.contains("," + drafts.get(i).getAsJsonObject().get("nd_id").getAsInt() + ",")) drafts.remove(i);
            }
            return MainRoutes.ok(store, DONE);
        });
        // E6 a draft of the user's as the editor opens it (id: its nd_id), with its author
        ROUTES.put("GET /api/draft/show", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            for (JsonElement e : drafts(req, store)) {
                if (e.getAsJsonObject().get("nd_id").getAsInt() != intParam(req, "id", 0)) continue;
                JsonObject d = e.getAsJsonObject().deepCopy();
                d.add("u_id", user.get("u_id"));
                d.add("u_nickname", user.get("u_nickname"));
                return MainRoutes.ok(store, d);
            }
            return MainRoutes.fail(store, -1, "草稿不存在");
        });
        // E7 a manuscript of the user's as the editor opens it (修改), and deleting his manuscripts (ids: their nm_ids)
        ROUTES.put("GET /api/manuscript/show", (req, store) -> {
            if (userId(req, store) == null) return MainRoutes.fail(store, -1, "请先登录");
            for (JsonElement e : manuscripts(req, store)) {
                if (e.getAsJsonObject().get("nm_id").getAsInt() == intParam(req, "id", 0)) return MainRoutes.ok(store, e);
            }
            return MainRoutes.fail(store, -1, "稿件不存在");
        });
        ROUTES.put("POST /api/manuscript/del", (req, store) -> {
            if (userId(req, store) == null) return MainRoutes.fail(store, -1, "请先登录");
            JsonArray mine = manuscripts(req, store);
            String ids = "," + req.param("ids") + ",";
            for (int i = mine.size() - 1; i >= 0; i--) {
                if (ids.contains("," + mine.get(i).getAsJsonObject().get("nm_id").getAsInt() + ",")) mine.remove(i);
            }
            return MainRoutes.ok(store, DONE);
        });
        // B9 an article's comments, newest first, ten a page, each with its first two replies (a comment's replies,
        // c_p_id: the comment, ten a page the same way); posting one (c_id: the comment replied to), deleting one's
        // own, reporting one (kept with its reason)
        ROUTES.put("POST /api/comment/indexNew", (req, store) -> {
            JsonObject parent = comment(comments(store, req.param("n_id")), req.param("c_p_id"));
            JsonArray all = parent != null ? parent.getAsJsonArray("children") : comments(store, req.param("n_id"));
            int page = intParam(req, "page", 1);
            JsonArray list = new JsonArray();
            for (int i = all.size() - 1 - (page - 1) * 10; i >= 0 && i > all.size() - 1 - page * 10; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (parent == null && c.getAsJsonArray("children").size() > 2) {
                    c = c.deepCopy();
                    while (c.getAsJsonArray("children").size() > 2) c.getAsJsonArray("children").remove(2);
                }
                list.add(c);
            }
            return MainRoutes.ok(store, list);
        });
        ROUTES.put("POST /api/comment/comment", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) return MainRoutes.fail(store, -1, "评论内容不能为空");
            JsonArray all = comments(store, req.param("n_id"));
            JsonObject c = new JsonObject();
            c.addProperty("c_id", String.valueOf(++lastCommentId));
            c.addProperty("u_id", user.get("u_id").getAsInt());
            c.addProperty("c_to_u_id", intParam(req, "to_u_id", 0));
            c.addProperty("c_type", intParam(req, "type", 1));
            c.addProperty("u_nickname", user.get("u_nickname").getAsString());
            c.addProperty("c_content", content);
            c.addProperty("display_time", "刚刚");
            c.addProperty("like_num", 0);
            c.addProperty("comment_num", 0);
            c.add("children", new JsonArray());
            JsonObject parent = comment(all, req.param("c_id"));
            if (req.param("c_id") != null && parent == null) return MainRoutes.fail(store, -1, "评论不存在");
            if (parent == null) {
                all.add(c);
            } else {
                c.addProperty("c_p_id", parent.get("c_id").getAsString());
                parent.getAsJsonArray("children").add(c);
                parent.addProperty("comment_num", parent.get("comment_num").getAsInt() + 1);
            }
            return MainRoutes.ok(store, c);
        });
        ROUTES.put("POST /api/comment/del", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            for (Map.Entry<String, JsonElement> e : store.get("main/news/comments").getAsJsonObject().entrySet()) {
                JsonObject found = comment(e.getValue().getAsJsonArray(), req.param("c_id"));
                if (found == null) continue;
                if (found.get("u_id").getAsInt() != user.get("u_id").getAsInt()) return MainRoutes.fail(store, -1, "只能删除自己的评论");
                if (!e.getValue().getAsJsonArray().remove(found)) {
                    for (JsonElement p : e.getValue().getAsJsonArray()) p.getAsJsonObject().getAsJsonArray("children").remove(found);
                }
                return MainRoutes.ok(store, DONE);
            }
            return MainRoutes.fail(store, -1, "评论不存在");
        });
        // B10 a share made: the article's shares counted (the reads through shares come back on them); 不喜欢 kept
        // with its reason (main/news/dislikes)
        ROUTES.put("POST /api/news/fsWatchNumByShare", (req, store) -> {
            JsonObject a = article(store, req.param("n_id"));
            if (a == null) return MainRoutes.fail(store, -1, "稿件不存在");
            a.addProperty("share_num", (a.has("share_num") ? a.get("share_num").getAsInt() : 0) + 1);
            return MainRoutes.ok(store, DONE);
        });
        ROUTES.put("POST /api/user/dislikeUserAction", (req, store) -> {
            JsonElement dislikes = store.get("main/news/dislikes");
            if (dislikes == null) store.put("main/news/dislikes", dislikes = new JsonArray());
            JsonObject d = new JsonObject();
            for (String k : new String[]{"n_id", "n_type", "to_u_id", "content"}) d.addProperty(k, req.param(k));
            d.addProperty("u_id", userId(req, store));
            dislikes.getAsJsonArray().add(d);
            return MainRoutes.ok(store, DONE);
        });
        // B10/C2 the author's own menu on his article: deleting it (global_ids, comma-separated), showing it to himself
        // only (only_me_see 1) or to all, turning its reward (赞赏) on (1) or off (0)
        ROUTES.put("POST /api/news/del", (req, store) -> {
            String user = userId(req, store);
            if (user == null) return MainRoutes.fail(store, -1, "请先登录");
            JsonObject articles = store.get("main/news/articles").getAsJsonObject();
            for (String id : String.valueOf(req.param("global_ids")).split(",")) {
                JsonObject a = article(store, id.trim());
                if (a == null) continue;
                if (!a.has("u_id") || !a.get("u_id").getAsString().equals(user)) return MainRoutes.fail(store, -1, "只能删除自己的稿件");
                articles.remove(a.get("n_id").getAsString());
            }
            return MainRoutes.ok(store, DONE);
        });
        ROUTES.put("POST /api/user/updateUserNewsData", (req, store) -> mine(req, store, req.param("id"), a -> a.addProperty("n_only_me_see", intParam(req, "only_me_see", 0))));
        ROUTES.put("POST /api/news/setReward", (req, store) -> mine(req, store, req.param("n_id"), a -> a.addProperty("n_reward", String.valueOf(intParam(req, "reward", 0)))));
        // E5 a video uploaded, to be transcoded: its address kept in the order sent (main/news/transcodings)
        ROUTES.put("POST /api/hw/transcodings", (req, store) -> {
            if (req.param("url") == null || req.param("url").isEmpty()) return MainRoutes.fail(store, -1, "视频地址为空");
            JsonElement videos = store.get("main/news/transcodings");
            if (videos == null) store.put("main/news/transcodings", videos = new JsonArray());
            videos.getAsJsonArray().add(req.param("url"));
            return MainRoutes.ok(store, DONE);
        });
        // the publish screens' preview: what is being written (or an article of mine, by id) kept under a key
        // (main/news/previews), answered with the page that shows it
        ROUTES.put("POST /api/article/preview", (req, store) -> {
            if (user(req, store) == null) return MainRoutes.fail(store, -1, "请先登录");
            JsonObject preview = new JsonObject();
            if (req.param("id") != null) {
                JsonObject a = article(store, req.param("id"));
                if (a == null) return MainRoutes.fail(store, -1, "稿件不存在");
                for (String k : new String[]{"n_title", "n_content"}) preview.add(k.substring(2), a.get(k));
            } else {
                for (String k : new String[]{"title", "content", "cover_url", "type"}) preview.addProperty(k, req.param(k));
            }
            JsonElement previews = store.get("main/news/previews");
            if (previews == null) store.put("main/news/previews", previews = new JsonObject());
            String key = java.util.UUID.randomUUID().toString().replace("-", "");
            previews.getAsJsonObject().add(key, preview);
            JsonObject r = new JsonObject();
            r.addProperty("preview_key", key);
            r.addProperty("url", PREVIEW_PAGE + key);
            return MainRoutes.ok(store, r);
        });
        // B6 a combination card's news (疫情 and the others: the 热点 card's pages of main/news/feeds' cards, by id)
        ROUTES.put("GET /api/news/getCombinationCardNewsList", (req, store) -> {
            for (Map.Entry<String, JsonElement> box : recommend(store).getAsJsonObject("cards").entrySet())
                for (JsonElement card : box.getValue().getAsJsonObject().getAsJsonArray("data"))
                    if (card.getAsJsonObject().has("info"))
                        for (JsonElement page : card.getAsJsonObject().getAsJsonArray("info"))
                            if (page.getAsJsonObject().get("id").getAsString().equals(req.param("ccc_id")))
                                return feedPage(req, store, page.getAsJsonObject().getAsJsonArray("list"), intParam(req, "page", 1), true);
            return MainRoutes.fail(store, -1, "卡片不存在");
        });
        ROUTES.put("POST /api/report/report", (req, store) -> {
            if (user(req, store) == null) return MainRoutes.fail(store, -1, "请先登录");
            JsonElement reports = store.get("main/news/reports");
            if (reports == null) store.put("main/news/reports", reports = new JsonArray());
            JsonObject r = new JsonObject();
            req.params.forEach((k, v) -> {
                if (!k.equals("sign")) r.addProperty(k, v);
            });
            reports.getAsJsonArray().add(r);
            return MainRoutes.ok(store, DONE);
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

    /** The article of that id: its document in main/news/articles, else (kept there from then on) its row in a feed. */
    private static JsonObject article(Store store, String id) {
        if (id == null) return null;
        JsonObject articles = store.get("main/news/articles").getAsJsonObject();
        if (articles.has(id)) return articles.getAsJsonObject(id);
        for (Map.Entry<String, JsonElement> e : articles.entrySet()) {
            JsonElement g = e.getValue().getAsJsonObject().get("global_id");
            if (g != null && id.equals(g.getAsString())) return e.getValue().getAsJsonObject();
        }
        for (JsonElement e : allRows(store)) {
            JsonElement g = e.getAsJsonObject().get("global_id");
            if (id.equals(e.getAsJsonObject().get("n_id").getAsString()) || g != null && id.equals(g.getAsString())) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                if (!a.has("like_num")) a.addProperty("like_num", 0);
                articles.add(a.get("n_id").getAsString(), a);
                return a;
            }
        }
        return null;
    }

    /** The article, or the user's draft, of the request's global_id: what carries hot topics. */
    private static JsonObject withTopics(Request req, Store store) {
        String id = req.param("global_id");
        if (userId(req, store) != null) for (JsonElement e : drafts(req, store))
            if (e.getAsJsonObject().get("global_id").getAsString().equals(id)) return e.getAsJsonObject();
        return article(store, id);
    }

    /** Changes the user's own article of that id. */
    private static Response mine(Request req, Store store, String id, java.util.function.Consumer<JsonObject> change) {
        String user = userId(req, store);
        if (user == null) return MainRoutes.fail(store, -1, "请先登录");
        JsonObject a = article(store, id);
        if (a == null) return MainRoutes.fail(store, -1, "稿件不存在");
        if (!a.has("u_id") || !a.get("u_id").getAsString().equals(user)) return MainRoutes.fail(store, -1, "只能修改自己的稿件");
        change.accept(a);
        return MainRoutes.ok(store, DONE);
    }

    /** What a like or collection is of: a leader message (n_type 4, data main/leader/messages) or an article. */
    private static JsonObject content(Store store, Request req) {
        if (!"4".equals(req.param("n_type"))) return article(store, req.param("n_id"));
        for (JsonElement e : store.get("main/leader/messages").getAsJsonArray())
            if (e.getAsJsonObject().get("id").getAsString().equals(req.param("n_id"))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject live(Store store, String id) {
        for (JsonElement e : store.get("main/news/lives").getAsJsonArray()) {
            if (String.valueOf(e.getAsJsonObject().get("live_id").getAsInt()).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static Response addTo(Store store, String liveId, String field, int n) {
        JsonObject live = live(store, liveId);
        if (live == null) return MainRoutes.fail(store, -1, "直播不存在");
        live.addProperty(field, (live.has(field) ? live.get(field).getAsInt() : 0) + n);
        return MainRoutes.ok(store, DONE);
    }

    /** A page of the lives whose field has that value, in the ResultList form (list, count, totalPage). */
    private static Response liveList(Request req, Store store, String field, int value) {
        JsonArray lives = new JsonArray();
        for (JsonElement e : store.get("main/news/lives").getAsJsonArray()) {
            if (e.getAsJsonObject().get(field).getAsInt() == value) lives.add(e);
        }
        int size = intParam(req, "size", 10);
        int page = intParam(req, "page", 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(lives.size(), page * size); i++) list.add(lives.get(i));
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("count", lives.size());
        r.addProperty("totalPage", (lives.size() + size - 1) / size);
        return MainRoutes.ok(store, r);
    }

    private static int indexOf(JsonArray a, JsonElement e) {
        for (int i = 0; i < a.size(); i++) if (a.get(i) == e) return i;
        return -1;
    }

    /** The article as its reader sees it: whether he liked or collected it, its comment count. */
    private static JsonObject detail(Request req, Store store, JsonObject a) {
        JsonObject r = a.deepCopy();
        String user = userId(req, store);
        r.addProperty("is_like", has(a, "liked_by", user) ? 1 : 0);
        r.addProperty("is_collection", has(a, "collected_by", user) ? 1 : 0);
        r.addProperty("comment_num", countComments(comments(store, a.get("n_id").getAsString())));
        boolean follows = false;
        if (user != null && a.has("u_id")) for (JsonElement id : followed(store, user)) follows |= id.getAsString().equals(a.get("u_id").getAsString());
        r.addProperty("is_attention", follows ? 1 : 0);
        r.remove("liked_by");
        r.remove("collected_by");
        if (!r.has("share_h5_url")) r.addProperty("share_h5_url", SHARE_PAGE);
        return r;
    }

    /** The article the request publishes (its title, content, pictures, type), under that id, the user's; returns it. */
    private static JsonObject addArticle(Request req, Store store, JsonObject user, String id) {
        JsonObject a = new JsonObject();
        a.addProperty("n_id", id);
        a.addProperty("global_id", "g" + id);
        a.addProperty("n_type", intParam(req, "type", 1));
        a.addProperty("n_title", req.param("title"));
        a.addProperty("n_content", req.param("content"));
        a.add("n_cover_url", jsonList(req.param("cover_url")));
        a.add("n_resource_url", jsonList(req.param("resource_url")));
        a.addProperty("n_cover_show_type", intParam(req, "cover_show_type", 1));
        a.addProperty("n_category", intParam(req, "category", 0));
        a.addProperty("n_reward", req.param("reward"));
        a.addProperty("n_del", 0);
        a.addProperty("like_num", 0);
        a.add("u_id", user.get("u_id"));
        a.add("u_nickname", user.get("u_nickname"));
        a.addProperty("display_time", "刚刚");
        store.get("main/news/articles").getAsJsonObject().add(id, a);
        return a;
    }

    /** A list the client sends as JSON text (an empty one when it sends none). */
    private static JsonArray jsonList(String json) {
        JsonElement e = json == null || json.isEmpty() ? null : com.google.gson.JsonParser.parseString(json);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The ids of those the user follows (kept by AccountRoutes in main/account/follows). */
    private static JsonArray followed(Store store, String user) {
        JsonElement all = store.get("main/account/follows");
        JsonElement mine = all == null ? null : all.getAsJsonObject().get(user);
        return mine == null ? new JsonArray() : mine.getAsJsonArray();
    }

    /** The user of that id (data main/users), or null. */
    private static JsonObject userById(Store store, String id) {
        for (Map.Entry<String, JsonElement> e : store.get("main/users").getAsJsonObject().entrySet()) {
            if (e.getValue().getAsJsonObject().get("u_id").getAsString().equals(id)) return e.getValue().getAsJsonObject();
        }
        return null;
    }

    /** The drafts of the request's user (kept from then on under his id). */
    private static JsonArray drafts(Request req, Store store) {
        JsonObject all = store.get("main/news/drafts").getAsJsonObject();
        String user = userId(req, store);
        if (!all.has(user)) all.add(user, new JsonArray());
        return all.getAsJsonArray(user);
    }

    /** The user's manuscripts not published: in review or refused (data main/news/manuscripts by user id). */
    private static JsonArray manuscripts(Request req, Store store) {
        JsonObject all = store.get("main/news/manuscripts").getAsJsonObject();
        String user = userId(req, store);
        if (!all.has(user)) all.add(user, new JsonArray());
        return all.getAsJsonArray(user);
    }

    /** Every row of the feeds (the recommend feed and the channels'), each article once. */
    private static JsonArray allRows(Store store) {
        JsonObject feeds = recommend(store);
        JsonArray rows = new JsonArray();
        rows.addAll(feeds.getAsJsonArray("feed"));
        rows.addAll(feeds.getAsJsonObject("focus").getAsJsonArray("list"));
        for (JsonElement e : feeds.getAsJsonObject("focus").getAsJsonObject("top").getAsJsonArray("top_list")) rows.add(e);
        for (Map.Entry<String, JsonElement> e : feeds.getAsJsonObject("channels").entrySet()) rows.addAll(e.getValue().getAsJsonArray());
        return rows;
    }

    private static JsonObject topicData(Store store, int id) {
        for (JsonElement e : store.get("main/news/hot_topics").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The hot topic as the reader sees it: is_attention 1 when he follows it. */
    private static JsonObject topic(Request req, Store store, int id) {
        JsonObject t = topicData(store, id);
        if (t == null) return null;
        JsonObject r = t.deepCopy();
        r.addProperty("is_attention", has(t, "followed_by", userId(req, store)) ? 1 : 0);
        r.remove("followed_by");
        return r;
    }

    private static JsonArray comments(Store store, String id) {
        JsonObject all = store.get("main/news/comments").getAsJsonObject();
        if (id != null && !all.has(id)) all.add(id, new JsonArray());
        return id == null ? new JsonArray() : all.getAsJsonArray(id);
    }

    private static JsonObject comment(JsonArray comments, String id) {
        if (id == null) return null;
        for (JsonElement e : comments) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(c.get("c_id").getAsString())) return c;
            JsonObject child = comment(c.getAsJsonArray("children"), id);
            if (child != null) return child;
        }
        return null;
    }

    private static int countComments(JsonArray comments) {
        int n = comments.size();
        for (JsonElement e : comments) n += countComments(e.getAsJsonObject().getAsJsonArray("children"));
        return n;
    }

    /** The signed-in user of the request's token (data main/users), or null. */
    static JsonObject user(Request req, Store store) {
        JsonElement users = store.get("main/users");
        String token = req.param("token");
        JsonElement u = users == null || token == null || token.isEmpty() ? null : users.getAsJsonObject().get(token);
        return u == null ? null : u.getAsJsonObject();
    }

    private static String userId(Request req, Store store) {
        JsonObject u = user(req, store);
        return u == null ? null : u.get("u_id").getAsString();
    }

    static boolean has(JsonObject o, String set, String user) {
        return user != null && o.has(set) && o.getAsJsonArray(set).contains(new JsonPrimitive(user));
    }

    /** Adds the user to (or takes him from) the set; true when that changed it. */
    private static boolean mark(JsonObject o, String set, String user, boolean on) {
        if (!o.has(set)) o.add(set, new JsonArray());
        JsonArray a = o.getAsJsonArray(set);
        JsonPrimitive u = new JsonPrimitive(user);
        if (on == a.contains(u)) return false;
        if (on) a.add(u);
        else a.remove(u);
        return true;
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
