/*
 * Forwards each channel operation to the shared ChannelDBManager instance. Constructing it is what
 * initializes that instance's database helper, so an instance must exist before the manager's
 * database methods are used.
 */
package cn.priromex.module.news.channelManage.db;

import android.content.Context;

import cn.priromex.module.base.channel.Channel;

import java.util.List;

/**
 * 缓存实体业务数据访问操作实现
 *
 */
public class ChannelDao {

	private final String TAG = "ChannelDao";

	public ChannelDao(Context context) {
		// Every construction reruns onInit with the given context, replacing the manager's helper.
		ChannelDBManager.getInstance().onInit(context);
	}

	public void deleteAllChannel(){
		 ChannelDBManager.getInstance().deleteAllChannel();
	}

	public void initDefaultChannel() {
        ChannelDBManager.getInstance().initDefaultChannel();
	}

	public void saveMyChannels(List<Channel> myChannels) {
        ChannelDBManager.getInstance().saveMyChannels(myChannels);
	}

	public void saveOtherChannels(List<Channel> otherChannels) {
        ChannelDBManager.getInstance().saveOtherChannels(otherChannels);
	}

	public void saveNewChannel(Channel channel) {
		ChannelDBManager.getInstance().saveChannel(channel);
	}

	public void deleteChannel(int columnId){
		// Deletes by columnId; the boolean from deleteChannel is dropped, so callers cannot tell
		// whether a row existed.
		ChannelDBManager.getInstance().deleteChannel("columnId=?",new String[]{String.valueOf(columnId)});
	}

	public void saveChannelList(List<Channel> channelList) {
		ChannelDBManager.getInstance().saveChannels(channelList);
	}

    //得到我的渠道
	public List<Channel> getMyChannels() {
		return ChannelDBManager.getInstance().getMyChannels();
	}

	//得到其他渠道
	public List<Channel> getOtherChannel()
	{
		return  ChannelDBManager.getInstance().getOtherChannels();
	}

}
