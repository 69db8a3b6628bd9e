/*
 * Topic data with Int counts and flags, and create_time kept as a String; unlike its neighbors,
 * not Serializable.
 */
package com.ralnenor.module_main.model

data class PublishHotTopic(val avatar:String,val create_time:String,val discuss_num:Int,val id:Int,
                           val inc_hot_num:Int,val is_hot:Int,val read_num:Int,val real_hot_num:Int,
                           val title:String,val total_hot_num:Int)
