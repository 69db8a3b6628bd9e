/*
 * Holds a city list response: Gson maps the JSON "data" array onto the list, while BaseData
 * carries the status and paging fields.
 */
package cn.priromex.module.news.citylist.data;

import cn.priromex.module.base.BaseData;
import cn.priromex.module.news.citylist.model.CityItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CityData extends BaseData {

	/**
	 * Starts as an empty list, so a response without "data" still gives a non-null list.
	 */
	@SerializedName("data")
	private List<CityItem> cityList = new ArrayList<CityItem>();

	public CityData() {
		super();
	}

	public CityData(int statusCode, int page, int count, int pageSize,
			String message,List<CityItem> cityList) {
		super(statusCode, page, pageSize, count, message);
		this.cityList = cityList;
	}


	public List<CityItem> getCityList() {
		return cityList;
	}

}
