/*
 * Declares data-access operations on cached channel rows: clearing the table, adding a Channel,
 * and deleting, updating, viewing one row or listing many, each selected by a where clause and its
 * bound values.
 */
package cn.priromex.module.news.channelManage.dao;

import android.content.ContentValues;

import cn.priromex.module.base.channel.Channel;

import java.util.List;
import java.util.Map;

/**
 * 缓存业务数据访问操作接口
 */
public interface ChannelDaoInface {
	 void clearFeedTable();
	 boolean addCache(Channel channel);
	 boolean deleteCache(String where , String[] whereValue);
	 boolean updateCache(ContentValues values ,String where , String[] whereValue);
	 Map<String, String> viewCache(String where , String[] whereValue);
	 List<Map<String, String>> listCache( String where , String[] whereValue );
}
