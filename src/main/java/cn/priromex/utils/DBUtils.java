/*
 * Stores and pages chat-record text in the local LitePal database. Each saved record is stamped
 * with the current time, and reads order by that time, newest first.
 */
package cn.priromex.utils;

import cn.priromex.view.activity.xiaoice.TXXLChatRecordTableDB;

import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DBUtils {
    /**
     * The timestamp set here is what getpagedatas sorts on.
     */
    public static void save(String content){
        TXXLChatRecordTableDB news = new TXXLChatRecordTableDB();
        news.setContent(content);
        news.setTime(new Date());
        news.save();
    }



    /**
     * The offset counts rows, not pages. An offset of 20 returns rows 21 to 40. Only the content
     * column is loaded, so other fields of the returned objects keep their defaults.
     */
    public static List<TXXLChatRecordTableDB> getpagedatas(int offset){
        List<TXXLChatRecordTableDB> newsList = DataSupport.select("content")
                .order("time desc")//降序排列
                .offset(offset)
                .limit(20)
                .find(TXXLChatRecordTableDB.class);
        return newsList;

    }
}
