package com.fenralia.app.newsmodule.model;

import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.reslib.enums.Navigate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels under a navigation entry ("data.meta": each with id, name, catalog_type and its own navigation
 * entry), as the channel bar shows them; kept as JSON with the time it was read (isCache when read back).
 */
public class NavigateListReciver extends BaseMessageReciver {
    public List<CatalogItem> catalogs = new ArrayList<>();
    public long cacheTime;
    public boolean isCache;
    /** The answer's code when it has one (above 200: an error the screens ignore). */
    public String code;

    @Override
    public void readFromJson(JSONObject object) throws JSONException {
        super.readFromJson(object);
        code = object.has("code") ? object.optString("code") : null;
        catalogs = new ArrayList<>();
        JSONObject data = object.optJSONObject("data");
        JSONArray meta = data == null ? null : data.optJSONArray("meta");
        for (int i = 0; meta != null && i < meta.length(); i++) {
            JSONObject o = meta.optJSONObject(i);
            if (o == null) continue;
            CatalogItem c = new CatalogItem();
            c.setCatid(o.optString("id"));
            c.setCatname(o.optString("name"));
            c.setCatalog_type(o.optString("catalog_type", o.optString("category")));
            c.setCatalogStyle(o.optInt("style"));
            c.setTag_name(o.optString("tag_name"));
            c.setSnavigate_type(o.optInt("snavigate_type"));
            c.setPolitics_type(o.optInt("politics_type"));
            c.setPolitics_identification(o.optString("politics_identification", null));
            c.setPolitics_class_show(o.optInt("politics_class_show"));
            c.setNavigate(Navigate.parse(o));
            catalogs.add(c);
        }
    }
}
