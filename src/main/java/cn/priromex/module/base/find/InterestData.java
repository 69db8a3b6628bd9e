/*
 * Gson target for a paged interest response whose JSON "data" array becomes the Interest list;
 * status and paging fields live in BaseData.
 */
package cn.priromex.module.base.find;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InterestData extends BaseData {
	@SerializedName("data")
	private List<Interest> interestList;

	public InterestData(int statusCode, int page, int count, int pageSize, String message, List<Interest> interestList) {
		// Passes pageSize before count, the reverse of this constructor's own parameter order.
		super(statusCode, page, pageSize, count, message);
		this.interestList = interestList;
	}

	public InterestData() {
		// Gson uses this constructor, so the list is empty rather than null when the response has
		// no "data" key.
		this.interestList = new ArrayList<Interest>();
	}

	public List<Interest> getInterestList() {
		return interestList;
	}
}
