package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The live-stream paths of the fenralia program (the channel of type 55, style.fenralia.FenraLiaLiveStreamFragment
 * through style.qh.data.Component33DataHandle), in the envelope util.DataInvokeUtil parses:
 * {"state": true|false, "message": ..., "data": {...}}.
 * Data folder documents: live/channels (each live-stream channel's "id" and its "components": the first is the
 * channel switcher, whose "element" lists the live items, each with its article "id", the catalog its list is read
 * from, "get_list_catalog_id", and "show_default_news"); the streams themselves are articles of news/articles
 * (type 15, with their "live" detail), in the switcher items' catalogs.
 */
final class FenraliaLiveRoutes implements Routes {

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
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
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
    private static JsonObject page(JsonArray all, Request req) {
        int page = Math.max(1, intParam(req, "page", 1)), size = Math.max(1, intParam(req, "pagesize", 15));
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

    @Override
    public Response handle(Request req, Store store) {
        switch (req.path) {
            case "/api/article/list": {
                // a live-stream channel's own list: its components (the switcher first) on each page, no articles
                // of its own (the list reads the switcher's item again for each page)
                JsonObject channel = find(array(store, "live/channels"), "id", req.param("catid"));
                if (channel == null) return null;
                JsonObject d = page(new JsonArray(), req);
                d.add("components", channel.get("components"));
                return Response.json(ok(d));
            }
            case "/api/live/relativeArticles": {
                // the list of a switcher item: its catalog's articles, the item itself first when the
                // default news show
                String id = req.param("id"), catalog = req.param("catalog_id");
                JsonArray articles = array(store, "news/articles");
                JsonObject item = find(articles, "id", id);
                if (item == null && (catalog == null || "0".equals(catalog))) return Response.json(fail("直播不存在"));
                JsonArray list = new JsonArray();
                if (item != null && "1".equals(req.param("show_default_news"))) list.add(item);
                for (JsonElement e : articles) {
                    JsonObject a = e.getAsJsonObject();
                    if (a != item && catalog != null && catalog.equals(str(a, "catid"))) list.add(a);
                }
                return Response.json(ok(page(list, req)));
            }
            case "/api/article/supports": {
                // the user's like state of several articles: data maps each id to it (0: the stand-in keeps
                // no user's likes of articles, as /api/article/support answers)
                String ids = req.param("ids");
                if (ids == null || ids.isEmpty()) return Response.json(fail("缺少文章"));
                JsonObject d = new JsonObject();
                JsonArray articles = array(store, "news/articles");
                for (String id : ids.split(",")) {
                    JsonObject a = find(articles, "id", id.trim());
                    if (a != null) d.addProperty(id.trim(), 0);
                }
                return Response.json(ok(d));
            }
            case "/api/live/playback": {
                // a live stream's addresses over a time range: its stream (the first of its live detail) with the
                // range, to play (url) and to watch again (reviewUrl: the same recording here)
                JsonObject a = find(array(store, "news/articles"), "id", req.param("id"));
                JsonElement live = a == null || !a.has("live") ? null : a.getAsJsonObject("live").get("livesType3");
                if (live == null || !live.isJsonArray() || live.getAsJsonArray().size() == 0) return Response.json(fail("直播不存在"));
                long start = Long.parseLong(req.param("starttime") == null ? "0" : req.param("starttime"));
                long end = Long.parseLong(req.param("endtime") == null ? "0" : req.param("endtime"));
                if (end <= start) return Response.json(fail("时间段不正确"));
                String stream = str(live.getAsJsonArray().get(0).getAsJsonObject(), "videopath");
                if (stream == null || stream.isEmpty()) return Response.json(fail("直播没有视频"));
                String range = (stream.contains("?") ? "&" : "?") + "starttime=" + start + "&endtime=" + end;
                JsonObject d = new JsonObject();
                d.addProperty("url", stream + range);
                d.addProperty("reviewUrl", stream + range);
                return Response.json(ok(d));
            }
            default:
                return null;
        }
    }
}
