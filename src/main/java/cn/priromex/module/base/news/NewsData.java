/*
 * Models a news list response: the status fields come from BaseData, and the JSON key data fills
 * newsList.
 */
package cn.priromex.module.base.news;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * News list 新闻列表数据结构级，查询数据合辑
 */
public class NewsData extends BaseData {
	
    // GSON 注解字段 data
    @SerializedName("data")
	private List<News> newsList = new ArrayList<News>();

	public NewsData() {
		super();
	}

	public NewsData(int statusCode, int msgId, int msgCount, int msgSize,
			String msgName, List<News> mediaList) {
		super(statusCode, msgId, msgSize, msgCount, msgName);
		this.newsList = mediaList;
	}

	/**
	 * Returns the live list held by this object, not a copy.
	 */
	public List<News> getNewsList() {
		return newsList;
	}


	
}
