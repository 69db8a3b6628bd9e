package cn.priromex.module.base.media;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills mediaList from the JSON "data" array of Media items beside the BaseData status and
 * paging fields; the initial empty list remains when that key is absent.
 */
public class MediaData extends BaseData {
	@SerializedName("data")
	private List<Media> mediaList = new ArrayList<>();

	public MediaData() {
	}
	public MediaData(int statusCode, int page, int count, int pageSize, String message, List<Media> mediaList) {
		super(statusCode, page, pageSize, count, message);
		this.mediaList = mediaList;
	}

	public List<Media> getMediaList() {
		return mediaList;
	}
}
