package com.fenralia.app.style.ssp.bean

import com.alibaba.fastjson.JSON
import com.fenralia.app.model.news.ArticleListData
import com.lanmelor.model.listitem.LanmeLorListItem

import org.json.JSONException
import org.json.JSONObject

/**
 * Adds data.meta entries as LanmeLorListItem objects to lanmelorList after the base list parsing.
 */
class SspPlusListBean : ArticleListData() {

    @Throws(JSONException::class)
    override fun readFromJson(obj: JSONObject){
        super.readFromJson(obj);
        var data = obj.optJSONObject("data")
        // A missing data object or meta array leaves lanmelorList as the base parse left it.
        var jArray = data?.optJSONArray("meta")
        if (jArray != null) {
            val len = jArray.length()
            for (i in 0 until len) {
                // Each entry is parsed on its own, so one bad item is printed and skipped without
                // dropping the rest.
                try {
                    val item = JSON.parseObject(
                        jArray.optJSONObject(i).toString(),
                        LanmeLorListItem::class.java
                    )
                    lanmelorList!!.add(item)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
