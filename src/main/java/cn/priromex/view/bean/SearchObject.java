/*
 * Wraps a list of news items, and toString renders the whole object as JSON through Gson.
 */
package cn.priromex.view.bean;

import com.google.gson.Gson;

import java.util.List;

public class SearchObject {
    public List<WealthNews.NewsListBean> datas;

    @Override
    public String toString(){
        // Gson serializes the public datas field by its name, so renaming the field changes the
        // JSON key that toString produces.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
