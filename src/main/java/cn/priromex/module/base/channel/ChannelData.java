/*
 * Gson wrapper holding the JSON "data" array as a list of Channel, with status, paging and message
 * in BaseData.
 */
package cn.priromex.module.base.channel;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChannelData extends BaseData{
	
	@SerializedName("data")
	private List<Channel> channelList;

	public ChannelData() {
		super();
		// Starts with an empty list, so if the JSON has no data key the getter returns an empty
		// list rather than null.
		channelList = new ArrayList<Channel>();
	}
	
	public ChannelData(int statusCode, int page, int count, int pageSize,
			String message, List<Channel> channels) {
		super(statusCode, page, pageSize, count, message);
		this.channelList = channels;
	}

	public List<Channel> getChannelList() {
		return channelList;
	}

}
