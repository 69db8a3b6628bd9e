/*
 * Gson target for a paged keyword response. The JSON "data" array fills keywordList, and status
 * and paging come from BaseData.
 */
package cn.priromex.module.base.keyword;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class KeywordData extends BaseData {

	@SerializedName("data")
	private List<Keyword> keywordList;

	public KeywordData(int statusCode, int page, int count, int pageSize, String message, List<Keyword> keywordList) {
		// Passes pageSize before count, the reverse of this constructor's parameter order.
		super(statusCode, page, pageSize, count, message);
		this.keywordList = keywordList;
	}

	public KeywordData() {
		// Gson calls this constructor, so keywordList is empty, not null, when "data" is missing.
		this.keywordList = new ArrayList<Keyword>();
	}

	public List<Keyword> getKeywordList() {
		return keywordList;
	}
}
