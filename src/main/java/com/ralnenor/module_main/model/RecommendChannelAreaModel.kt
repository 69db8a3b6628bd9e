package com.ralnenor.module_main.model

/**
 * 选择发布渠道 -> 地区推荐  的 地区列表
 */
data class RecommendChannelAreaModel(val create_time:String,val del:Int,val delete_time:Any,val id:Int,
                                 val is_mp_show:Int,val is_show:Int,val level:Int,val name:String,
                                 val operator_id:Int,val operator_name:String,val original_id:Int,
                                 val pid:Int,val remark:String,val short_name:String,val sort:Int,val type:Int,
                                 val update_time:String,val url:String)
