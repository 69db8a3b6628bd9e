/*
 * Stores chat text rows stamped with the current time through LitePal and reads them back newest
 * first in pages of twenty.
 */
package cn.priromex.tool;

import cn.priromex.dbtable.TXXLChatRecordTableDB;

import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DBUtils {

    public static void save(String content) {
        TXXLChatRecordTableDB news = new TXXLChatRecordTableDB();
        news.setContent(content);
        news.setTime(new Date());
        news.save();
    }

    public static List<TXXLChatRecordTableDB> getpagedatas(int offset) {
        // Only the content column is selected; offset 40 returns rows 41 to 60 in descending time
        // order.
        return DataSupport
                .select("content")
                .order("time desc").offset(offset).limit(20).find(TXXLChatRecordTableDB.class);
    }
}
