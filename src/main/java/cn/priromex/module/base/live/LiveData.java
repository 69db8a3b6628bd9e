/*
 * Gson target for a page of Live items read from the JSON "data" array, with status and paging
 * held in BaseData.
 */
package cn.priromex.module.base.live;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LiveData extends BaseData {
	@SerializedName("data")
	private List<Live> liveList;

	public LiveData(int statusCode, int page, int count, int pageSize, String message, List<Live> liveList) {
		// Passes pageSize before count, unlike this constructor's parameter order.
		super(statusCode, page, pageSize, count, message);
		this.liveList = liveList;
	}

	public LiveData() {
		// Starts with an empty list, which remains if the response has no "data" key.
		this.liveList = new ArrayList<Live>();
	}

	public List<Live> getLiveList() {
		return liveList;
	}
}
