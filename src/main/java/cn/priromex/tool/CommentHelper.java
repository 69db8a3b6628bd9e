/*
 * Keeps a map from content key to comment count, serialized into one shared-preferences entry, and
 * merges it with counts from the server before formatting through PraiseHelper.showRule.
 */
package cn.priromex.tool;

import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.praise.PraiseHelper;
import cn.priromex.tool.praise.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class CommentHelper {

    /**
     * 本地缓存的评论数与服务器评论数中取较大者
     */
    public static String getCommentCount(String key,long serverCommentTotal){
        // Example: cached 12 and server 10 gives 12; cached 8 and server 10 gives 10, but the
        // stored 8 stays as it is because only an absent key gets written.
        long result;
        Map<String,Long> commentMap=getMap();
            if(commentMap.containsKey(key)){
                if(commentMap.get(key)>serverCommentTotal){
                    result=commentMap.get(key);
                }else{
                    result=serverCommentTotal;
                }
            }else{
                result=serverCommentTotal;
                saveCommentCount(key,serverCommentTotal);
            }
        return PraiseHelper.showRule(result);
    }

    private static Map<String,Long> getMap(){
        // Reads the entry named "comment", the same text as KEY_COMMENT; a null deserialization
        // result becomes an empty map so callers never get null.
        String mapStr=new SharedPreferencesUtils(MainApplication.getInstance().getApplicationContext()).get("comment");
        Map<String,Long> commentMap=(Map<String,Long>)SerializableUtil.deSerialization(mapStr);
        if(commentMap==null){
            commentMap=new HashMap<String,Long>();
        }
        return commentMap;
    }

    public static final String KEY_COMMENT="comment";

    /**
     * 保存评论数到本地
     */
    public static void saveCommentCount(String key,long count) {
        // Each save reloads the whole map, replaces one key and writes the full serialized map
        // back.
        Map<String,Long> commentMap=getMap();
        commentMap.put(key,count);
        SharedPreferencesUtils sp;
        sp=new SharedPreferencesUtils(MainApplication.getInstance().getApplicationContext());
        Map<String,String> stringMap = new HashMap<>();
        String idTimeString = SerializableUtil.serialize(commentMap);
        stringMap.put(KEY_COMMENT, idTimeString);
        sp.add(stringMap);
    }
}
