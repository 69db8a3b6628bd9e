/*
 * Keeps an in-memory, newest-first list of circle-member search terms, stored as a JSON array
 * string under one preference key. initCircleMemberHistory reloads the list,
 * addCircleMemberHistory changes it only in memory, and saveCircleMemberHistory writes it back.
 */
package com.ralnenor.module_community.model

import com.ralnenor.lib_base.utils.getPreferencesString
import com.ralnenor.lib_base.utils.putPreferencesString
import com.ralnenor.lib_base.utils.removePreferencesString

import org.json.JSONArray

val historyCircleMember=ArrayList<String>()
fun initCircleMemberHistory(){
    historyCircleMember.clear()
    // With "[]" as the default, an absent entry yields an empty list.
    getPreferencesString("search_community_circle_member_history","[]").apply {
        JSONArray(this).let {
            for (i in 0 until it.length()){
                historyCircleMember.add(it.get(i).toString())
            }
        }
    }
}
fun saveCircleMemberHistory(){
    JSONArray(historyCircleMember).toString().apply {
        putPreferencesString("search_community_circle_member_history",this)
    }
}
fun clearCircleMemberHistory(){
    // Only the stored entry is removed; the in-memory list keeps its items.
    removePreferencesString("search_community_circle_member_history")
}
fun addCircleMemberHistory(content:String,deleteIndex:Int=Integer.MIN_VALUE){
    // A valid deleteIndex wins; otherwise the matching entry is removed, so [a,b,c] plus b gives
    // [b,a,c].
    val position = if (deleteIndex in 0 until historyCircleMember.size) deleteIndex else{
        //未传递删除位置
        historyCircleMember.indexOf(content)
    }
    if (position>-1){
        historyCircleMember.removeAt(position)
    }
    historyCircleMember.add(0,content)

    // Caps the list at ten, dropping the oldest.
    while (historyCircleMember.size>10)historyCircleMember.removeLast()
}
