/*
 * Parses an article-list answer into parallel lists: component entries, top and regular article
 * items, audio items, related catalogs and paging. One ShowSwitch, built from "show_switch" or the
 * global defaults, is shared by every component and item. articleList fills in order: "data" array
 * items when isBaoLiaoDetailComp is set, then topMeta items flagged isFromTop, then meta items.
 * When "data" is an array, optJSONObject returns null, so parsing stops after that path.
 */
package com.fenralia.app.model.news;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.reslib.enums.GlobalSwitch;
import com.fenralia.app.lanmelor.details.been.menufragmentlist.IMenuItemList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListData extends BaseMessageReciver {
    /**
     * 是否是从缓存获取
     */
    private boolean isCache=false;



    public boolean isCache() {
        return isCache;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    /**
     * True whenever the answer holds an "audio" array, even an empty one.
     */
    protected boolean openedGroup = false;
    public ArrayList<ArticleItem> articleList = new ArrayList<ArticleItem>();
    public List<ArticleItem> componentList = new ArrayList<>();
    public List<ArticleItem> audioList = new ArrayList<>();

    public ArrayList<ComponentItem> componentItems = new ArrayList<>();

    public ArrayList<IMenuItemList> lanmelorList = new ArrayList<>();
    // 关联栏目
    public ArrayList<ArticleItem> mRelativecatalogs;
    // 关联栏目对应的栏目项
    public ArrayList<CatalogItem> mCatalogItem;
    public boolean isBaoLiaoDetailComp = false;

    @Override
    public void readFromJson(JSONObject responseJson) throws JSONException {
        super.readFromJson(responseJson);
        // The lists are cleared only after this check, so a failed answer keeps the previous
        // contents.
        if (state == false) {
            return;
        }

        // All lists are cleared here, so repeated parses start empty.
        articleList.clear();
        audioList.clear();
        componentList.clear();
        componentItems.clear();

        JSONArray dataarr = responseJson.optJSONArray("data");
        // The flag must be set before readFromJson is called. An exception ends the loop but keeps
        // the items already added.
        if (dataarr != null && isBaoLiaoDetailComp) {
            try {
                for (int j = 0; j < dataarr.length(); j++) {
                    ArticleItem articleItem = JSON.parseObject(dataarr.optJSONObject(j) + "", ArticleItem.class);
                    articleItem.orginDataObject = dataarr.optJSONObject(j);
                    articleItem.orginData = dataarr.optJSONObject(j) + "";
                    articleList.add(articleItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        JSONObject dataobj = responseJson.optJSONObject("data");
        if (dataobj == null) {
            return;
        }

        ShowSwitch showSwitch = new ShowSwitch();
        JSONObject showSwitchObj = dataobj.optJSONObject("show_switch");
        if(showSwitchObj!=null){
            // A switch is on only for the value 1; a missing key reads 0, and 2 reads as off.
            showSwitch.allowShowHitCount = (showSwitchObj.optInt("show_hit_count",0) == 1);
            showSwitch.allowShowInteractionCount = (showSwitchObj.optInt("show_interaction_count",0) == 1);
            showSwitch.allowShowPublishDate = (showSwitchObj.optInt("show_publish_date",0) == 1);
            showSwitch.allowShowSource = (showSwitchObj.optInt("show_source",0) == 1);
            showSwitch.allowShowComment = (showSwitchObj.optInt("show_comment",0) == 1);
        }else{
            showSwitch.allowShowHitCount = GlobalSwitch.allowShowHitCount;
            showSwitch.allowShowInteractionCount = GlobalSwitch.allowShowInteractionCount;
            showSwitch.allowShowPublishDate = GlobalSwitch.allowShowPublishDate;
            showSwitch.allowShowSource = GlobalSwitch.allowShowSource;
            showSwitch.allowShowComment = GlobalSwitch.allowShowComment;
        }
        JSONArray componentsArr = dataobj.optJSONArray("components");
        for (int i = 0; componentsArr != null && i < componentsArr.length(); i++) {
            JSONObject component = componentsArr.optJSONObject(i);
            if (component == null) {
                continue;
            }
            ArticleItem component_item = new ArticleItem();
            component_item.setType(10086);
            component_item.orginData = component.toString() + "";
            component_item.orginDataObject = component;
            // componentIndex keeps the position in the original array, so components [obj, null,
            // obj] get indexes 0 and 2.
            if (!TextUtils.isEmpty(component_item.orginData)) {
                componentList.add(component_item);
                ComponentItem _ComponentItem = new ComponentItem();
                _ComponentItem.componentIndex = i;
                _ComponentItem.mShowSwitch = showSwitch;
                // The switch is assigned again after parse, so the item ends with the shared
                // switch whatever parse stored.
                _ComponentItem.parse(component_item.orginDataObject);
                _ComponentItem.mShowSwitch = showSwitch;
                componentItems.add(_ComponentItem);
            }
        }

        JSONArray topMeta = dataobj.optJSONArray("topMeta");
        if (topMeta != null && topMeta.length() > 0) {
            JSONObject paging = dataobj.optJSONObject("paging");
            for (int i = 0; topMeta != null && i < topMeta.length(); i++) {
                JSONObject metaobj = topMeta.optJSONObject(i);
                // An entry wrapping "drama" is replaced by that inner object; if "drama" is not an
                // object, the entry is skipped.
                if (metaobj.has("drama")) {
                    metaobj = metaobj.optJSONObject("drama");
                }
                if (metaobj != null) {
                    // A failing item is logged and skipped, and the loop continues.
                    try {
						ArticleItem articleItem = ArticleItem.parse(metaobj);
						articleItem.mShowSwitch = showSwitch;
                        articleItem.isFromTop = true;
                        articleList.add(articleItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        JSONArray metaarr = dataobj.optJSONArray("meta");
        if (metaarr != null && metaarr.length() > 0) {
            JSONObject paging = dataobj.optJSONObject("paging");

            if (null != paging) {
                // Example: currentPage 2 and lastPage 5 give true. Missing keys both default to 1,
                // giving false. This is only set when meta is non-empty.
                more = paging.optInt("lastPage", 1) != paging.optInt("currentPage", 1);
            }

            for (int i = 0; metaarr != null && i < metaarr.length(); i++) {
                JSONObject metaobj = metaarr.optJSONObject(i);

                if (metaobj.has("drama")) {
                    metaobj = metaobj.optJSONObject("drama");
                }

                if (metaobj != null) {
                    try {
						ArticleItem articleItem = ArticleItem.parse(metaobj);
						articleItem.mShowSwitch = showSwitch;
                        articleList.add(articleItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // 解析语音数据
        JSONArray arrayaudio = dataobj.optJSONArray("audio");
        openedGroup = (arrayaudio == null ? false : true);
        if (arrayaudio != null && arrayaudio.length() > 0) {
            for (int i = 0; arrayaudio != null && i < arrayaudio.length(); i++) {
                JSONObject metaobj = arrayaudio.optJSONObject(i);
                if (metaobj != null) {
					// This loop has no try, so anything parse throws leaves readFromJson.
					ArticleItem articleItem = ArticleItem.parse(metaobj);
					articleItem.mShowSwitch = showSwitch;
					audioList.add(articleItem);
                }
            }
        }

        // 解析切换栏目
        if (dataobj.has("relativecatalogs")) {
            // Both lists are replaced only when the key is present; otherwise they keep earlier
            // values, null at first.
            mRelativecatalogs = new ArrayList<>();
            mCatalogItem = new ArrayList<>();
            JSONArray relativecatalogs = dataobj.optJSONArray("relativecatalogs");
            if (relativecatalogs != null) {
                for (int i = 0; i < relativecatalogs.length(); i++) {
                    ArticleItem articleItem = new ArticleItem();
                    CatalogItem catalogItem = new CatalogItem();
                    // getJSONObject throws JSONException for a non-object entry, and readFromJson
                    // passes it on.
                    JSONObject catalogobj = relativecatalogs.getJSONObject(i);
                    articleItem.setTitle(catalogobj.optString("name"));

                    int newType = catalogobj.optInt("type");
                    // Type 11 maps to style 10011 and type 10 to 10010; any other type is used as
                    // is. The article item keeps the raw type.
                    if (newType == 11) {
                        catalogItem.setCatalogStyle(10011);
                    } else if (newType == 10) {
                        catalogItem.setCatalogStyle(10010);
                    } else {
                        catalogItem.setCatalogStyle(catalogobj.optInt("type"));
                    }
                    catalogItem.setCatid(catalogobj.optInt("id") + "");
                    catalogItem.setLogo(catalogobj.optString("logo"));
                    catalogItem.setCatname(catalogobj.optString("name"));

                    articleItem.setId(catalogobj.optLong("id"));
                    articleItem.setLogo(catalogobj.optString("logo"));
                    articleItem.setType(catalogobj.optInt("type"));
                    articleItem.setUrl(catalogobj.optString("url"));
                    mRelativecatalogs.add(articleItem);
					articleItem.mShowSwitch = showSwitch;

                    mCatalogItem.add(catalogItem);
                }
            }
        }

        // 解析分页信息
        try {

            JSONObject page = dataobj.optJSONObject("paging");
            // fastjson maps the "paging" object onto Paging; any exception is ignored.
            paging = JSON.parseObject(page + "", com.fenralia.app.model.Paging.class);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /** Whether a later page exists (paging's current page below its last, or the answer's more flag). */
    public boolean haveMore() {
        // Paging wins over the more flag: currentPage 3 with lastPage 3 gives false even if more
        // is true.
        if (paging != null) return paging.currentPage < paging.lastPage;
        return more;
    }

    public boolean isOpenedGroup() {
        return openedGroup;
    }
}
