/*
 * Gson target for the live column response. The JSON "data" array becomes liveColumnList, and
 * status and paging fields come from BaseData.
 */
package cn.priromex.module.base.live;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LiveColumnData extends BaseData {

	@SerializedName("data")
	private List<LiveColumn> liveColumnList;

	public LiveColumnData(int statusCode, int page, int count, int pageSize, String message, List<LiveColumn> liveColumnList) {
		// Passes pageSize before count, the reverse of this constructor's parameter order.
		super(statusCode, page, pageSize, count, message);
		this.liveColumnList = liveColumnList;
	}

	public LiveColumnData() {
		// Gson uses this no-argument constructor, so the list stays empty instead of null if
		// "data" is absent.
		this.liveColumnList = new ArrayList<LiveColumn>();
	}

	public List<LiveColumn> getLiveColumnList() {
		return liveColumnList;
	}
}
