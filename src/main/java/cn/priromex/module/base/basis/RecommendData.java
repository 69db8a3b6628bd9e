/*
 * Gson response wrapper that maps the JSON "data" array to a list of Recommend, with status,
 * paging and message in BaseData. The list has a getter but no setter, so only Gson or the
 * constructor fill it.
 */
package cn.priromex.module.base.basis;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendData extends BaseData {

	@SerializedName("data")
	private List<Recommend> recommendList;

	public RecommendData() {
		super();
	}

	public RecommendData(int statusCode, int page, int count, int pageSize,
			String message, List<Recommend> recommendList) {
		super(statusCode, page, pageSize, count, message);
		this.recommendList = recommendList;
	}

	public List<Recommend> getRecommendList() {
		return recommendList;
	}

}
