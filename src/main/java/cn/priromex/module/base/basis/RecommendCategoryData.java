/*
 * Gson response wrapper: the JSON "data" array becomes a list of RecommendCategory, while status
 * code, paging and message are held by BaseData. The class is Serializable, so every
 * RecommendCategory in the list must be serializable too for Java serialization to succeed.
 */
package cn.priromex.module.base.basis;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecommendCategoryData  extends BaseData implements Serializable {

	@SerializedName("data")
	private List<RecommendCategory> recommendCategoryList;

	public RecommendCategoryData() {
		super();
	}

	public RecommendCategoryData(int statusCode, int page, int count,
			int pageSize, String message,
			List<RecommendCategory> recommendCategoryList) {
		// BaseData receives pageSize before count, the reverse of this constructor's parameter
		// order.
		super(statusCode, page, pageSize, count, message);
		this.recommendCategoryList = recommendCategoryList;
	}

	public List<RecommendCategory> getRecommendCategoryList() {
		return recommendCategoryList;
	}

	public void setRecommendCategoryList(
			List<RecommendCategory> recommendCategoryList) {
		this.recommendCategoryList = recommendCategoryList;
	}

}
