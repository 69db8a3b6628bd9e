/*
 * Holds a response whose JSON "data" array Gson reads into MediaCategory items, with status,
 * paging and message kept by BaseData; the list starts empty, so a missing "data" key leaves an
 * empty list, not null.
 */
package cn.priromex.module.base.media;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MediaCategoryData extends BaseData {
	@SerializedName("data")
	private List<MediaCategory> mediaCategoryList = new ArrayList<>();

	public MediaCategoryData() {
	}
	public MediaCategoryData(int statusCode, int page, int count, int pageSize, String message, List<MediaCategory> mediaCategoryList) {
		super(statusCode, page, pageSize, count, message);
		this.mediaCategoryList = mediaCategoryList;
	}

	public List<MediaCategory> getMediaCategoryList() {
		return mediaCategoryList;
	}
}
