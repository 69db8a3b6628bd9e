package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The fenralia shell's paths not answered elsewhere: the start ad's ad server (util.AdApiUtils, the SSP
 * "fetch_creative" call on the CMS host) and the page an ad links to. Data folder document: start_ad (a list of ads,
 * each with its ad slot "adslot_id", its "title", its "creative" — the SSP user-defined content: kind, picture,
 * seconds shown — and its linked page's "html"). And the behaviour collector's address and sign-in paths (CollectTools,
 * on the collector setting dahe_collect_api): collector/getIp tells the client its address with the place that
 * collector_ip ({"places": [{"ip", "city", "region", "county_code"}]}) gives it; collector/login keeps each
 * online / offline / login report under "collector/logins".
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

    /** The collector's envelope: "state" 200 (as text, which the address call compares), "message", "data". */
    private static JsonObject result(int state, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", String.valueOf(state));
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static Response collected(JsonElement data) {
        return Response.json(result(200, "success", data));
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
            case "/collector/getIp": {
                // this server listens on the loopback address only (StubServer), so that is every client's address
                String ip = java.net.InetAddress.getLoopbackAddress().getHostAddress();
                JsonObject place = new JsonObject();
                place.addProperty("ip", ip);
                place.addProperty("city", "");
                place.addProperty("region", "");
                place.addProperty("county_code", 0);
                JsonElement known = store.get("collector_ip");
                if (known != null) {
                    for (JsonElement e : known.getAsJsonObject().getAsJsonArray("places")) {
                        if (ip.equals(e.getAsJsonObject().get("ip").getAsString())) place = e.getAsJsonObject();
                    }
                }
                return collected(place);
            }
            case "/collector/login": {
                JsonObject report;
                try {
                    report = com.google.gson.JsonParser.parseString(req.body).getAsJsonObject();
                } catch (RuntimeException e) {
                    return Response.json(result(400, "不是 JSON", null));
                }
                if (!report.has("action_type") || report.get("action_type").getAsString().isEmpty()) {
                    return Response.json(result(400, "action_type 为空", null));
                }
                JsonElement all = store.get("collector/logins");
                if (all == null) store.put("collector/logins", all = new JsonArray());
                all.getAsJsonArray().add(report);
                return collected(null);
            }
            default:
                return null;
        }
    }
}
