/*
 * Holds a category name and its media; Gson maps the JSON key "list" to mediaList, which starts as
 * an empty ArrayList.
 */
package cn.priromex.module.base.media;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MediaCategory extends BaseData {

    private String category;

    @SerializedName("list")
    private List<Media> mediaList = new ArrayList<>();

    public String getCategory() {
        return category;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }

}
