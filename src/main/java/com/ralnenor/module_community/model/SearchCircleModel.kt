/*
 * Keeps newest-first circle search terms in memory and persists them as a JSON array string under
 * one preference key. Call initCircleHistory to load, addCircleHistory to update memory, and
 * saveCircleHistory to store.
 */
package com.ralnenor.module_community.model

import com.ralnenor.lib_base.utils.getPreferencesString
import com.ralnenor.lib_base.utils.putPreferencesString
import com.ralnenor.lib_base.utils.removePreferencesString

import org.json.JSONArray

val historyCircle=ArrayList<String>()
fun initCircleHistory(){
    historyCircle.clear()
    // With "[]" as the default, an absent entry yields an empty list.
    getPreferencesString("search_community_circle_history","[]").apply {
        JSONArray(this).let {
            for (i in 0 until it.length()){
                historyCircle.add(it.get(i).toString())
            }
        }
    }
}
fun saveCircleHistory(){
    JSONArray(historyCircle).toString().apply {
        putPreferencesString("search_community_circle_history",this)
    }
}
fun clearCircleHistory(){
    removePreferencesString("search_community_circle_history")
}
fun addCircleHistory(content:String,deleteIndex:Int=Integer.MIN_VALUE){
    // An out-of-range deleteIndex, including the default, falls back to indexOf, which is -1 for a
    // new term.
    val position = if (deleteIndex in 0 until historyCircle.size) deleteIndex else{
        //未传递删除位置
        historyCircle.indexOf(content)
    }
    if (position>-1){
        historyCircle.removeAt(position)
    }
    historyCircle.add(0,content)

    // Once ten is exceeded, the oldest terms are trimmed from the end.
    while (historyCircle.size>10)historyCircle.removeLast()
}
