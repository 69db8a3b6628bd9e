package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The small-video channel's list (catalog type 22, newsmodule.fragment.video.vod.SmallVideoNewsListFragment), in the
 * envelope util.DataInvokeUtil parses: {"state": true, "message": "", "data": {"meta": [...], "paging": {...}}}.
 * Data folder document: video/articles (the small videos, each with "id", its channel "catid", "type" 5 and its
 * "video": the play lines "PC"; a paid one has a "goodsID" and no lines). FenraliaNewsRoutes leaves the list of a
 * channel of these videos to this class.
 */
final class FenraliaVideoRoutes implements Routes {

    private static JsonArray array(Store store, String name) {
        JsonElement e = store.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static int intParam(Request req, String name, int def) {
        try {
            return Integer.parseInt(req.param(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    @Override
    public Response handle(Request req, Store store) {
        if (!req.path.equals("/api/article/list")) return null;
        String catid = req.param("catid");
        JsonArray videos = new JsonArray();
        for (JsonElement e : array(store, "video/articles")) {
            JsonElement c = e.getAsJsonObject().get("catid");
            if (c != null && c.getAsString().equals(catid)) videos.add(e);
        }
        if (videos.size() == 0) return null;
        int page = Math.max(1, intParam(req, "page", 1)), size = Math.max(1, intParam(req, "pagesize", 15));
        JsonArray meta = new JsonArray();
        for (int i = (page - 1) * size; i < videos.size() && i < page * size; i++) meta.add(videos.get(i));
        JsonObject paging = new JsonObject();
        paging.addProperty("currentPage", page);
        paging.addProperty("lastPage", Math.max(1, (videos.size() + size - 1) / size));
        JsonObject data = new JsonObject();
        data.add("meta", meta);
        data.add("paging", paging);
        data.addProperty("total", videos.size());
        JsonObject o = new JsonObject();
        o.addProperty("state", true);
        o.addProperty("message", "");
        o.add("data", data);
        return Response.json(o);
    }
}
