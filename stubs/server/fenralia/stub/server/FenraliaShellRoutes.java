package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The fenralia shell's paths not answered elsewhere: the start ad's ad server (util.AdApiUtils, the SSP
 * "fetch_creative" call on the CMS host) and the page an ad links to. Data folder document: start_ad (a list of ads,
 * each with its ad slot "adslot_id", its "title", its "creative" — the SSP user-defined content: kind, picture,
 * seconds shown — and its linked page's "html").
 */
final class FenraliaShellRoutes implements Routes {

    /** The ad for the slot that the request's bidrequest ({"ext": {"adslot_id", "ssp_id"}}) names, or null. */
    private static JsonObject ad(Store store, String slot) {
        JsonElement all = store.get("start_ad");
        if (slot == null || all == null || !all.isJsonArray()) return null;
        for (JsonElement e : all.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (slot.equals(a.get("adslot_id").getAsString())) return a;
        }
        return null;
    }

    @Override
    public Response handle(Request req, Store store) {
        switch (req.path) {
            case "/fetch_creative": {
                String slot = null;
                try {
                    slot = com.google.gson.JsonParser.parseString(req.param("bidrequest")).getAsJsonObject()
                            .getAsJsonObject("ext").get("adslot_id").getAsString();
                } catch (RuntimeException e) {
                    // no slot named: no ad
                }
                JsonArray ads = new JsonArray();
                JsonObject a = ad(store, slot);
                if (a != null) {
                    String host = "http://" + req.headers.get("host");
                    JsonObject info = new JsonObject();
                    info.addProperty("creative_id", a.get("id").getAsInt());
                    info.addProperty("click_url", host + "/ad/page?id=" + a.get("id").getAsString());
                    JsonObject creative = a.getAsJsonObject("creative").deepCopy();
                    creative.addProperty("title", a.get("title").getAsString());
                    info.addProperty("user_define_content", creative.toString());
                    ads.add(info);
                }
                JsonObject res = new JsonObject();
                res.add("direct_creatives_info", ads);
                return Response.json(res);
            }
            case "/ad/page": {
                JsonElement all = store.get("start_ad");
                if (all != null) {
                    for (JsonElement e : all.getAsJsonArray()) {
                        JsonObject a = e.getAsJsonObject();
                        if (a.get("id").getAsString().equals(req.param("id"))) {
                            return new Response(200, "text/html", a.get("html").getAsString());
                        }
                    }
                }
                return Response.notFound(req.path);
            }
            default:
                return null;
        }
    }
}
