/*
 * Sets up the callback handling for news-ad data and defines its response model. NewsAdDataReciver
 * reads returnCode, returnDesc and the nested returnData object, and turns its data array into
 * NewsAdvItemX beans with fastjson.
 */
package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.assembly.interfaces.IJsonParsable;
import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.utils.BaseDataInvoker;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class NewsAdDataInvoker extends BaseDataInvoker {
    public NewsAdDataInvoker(DataInvokeCallBack<NewsAdDataReciver> adDataReciverDataInvokeCallBack) {
        // Wraps the callback so parsed NewsAdDataReciver results are delivered to it.
        this.dataReciver = new BaseDataReciverHandler<>(adDataReciverDataInvokeCallBack);
    }

    public void getNewsAd(String appid, String lon, String lat, long time) {

    }

    public static class NewsAdDataReciver implements IJsonParsable {

        public int returnCode;

        public int totaltime;

        public String returnDesc;

        public List<NewsAdvItemX> list;

        @Override
        public void responseHeader(Header[] headers) {

        }

        @Override
        public void readFromJson(JSONObject json) {
            // Missing keys give 0 or an empty string through optInt and optString, not an
            // exception.
            this.returnCode = json.optInt("returnCode");
            this.returnDesc = json.optString("returnDesc");
            JSONObject returnData = json.optJSONObject("returnData");
            // Without returnData, totaltime stays 0 and list stays null.
            if (returnData != null) {
                this.totaltime = returnData.optInt("totaltime", 0);
                JSONArray data = returnData.optJSONArray("data");
                // An empty or missing data array also leaves list null, so callers must check for
                // null rather than for an empty list.
                if (data != null && data.length() > 0) {
                    // The org.json array is printed to text and parsed again by fastjson, which
                    // builds each item with the no-arg constructor and fills it through the
                    // setters.
                    list = com.alibaba.fastjson.JSONArray.parseArray("" + data, NewsAdvItemX.class);
                }
            }
        }

        /**
         * Plain bean for one ad entry; its field names must match the JSON keys for fastjson to
         * fill them.
         */
        public static class NewsAdvItemX {


            private int appstore;
            private String href;
            private String src;
            private int type;

            public NewsAdvItemX() {
            }


            public NewsAdvItemX(int appstore, String href, String src, int type) {
                this.appstore = appstore;
                this.href = href;
                this.src = src;
                this.type = type;
            }


            public int getAppstore() {
                return appstore;
            }

            public void setAppstore(int appstore) {
                this.appstore = appstore;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

    }

}
