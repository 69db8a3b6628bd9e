package com.ralnenor.module_main.vm

import com.ralnenor.module_main.model.HomeNewsType

fun getModelImageType(n_type:String?,n_cover_show_type:String?): HomeNewsType? {
    // n_type "2" or "5" forces a big image whatever the cover setting is; unknown cover values
    // give null.
    if (n_type == "2" || n_type == "5") return HomeNewsType.BigImage
    return when(n_cover_show_type){
        "1" -> HomeNewsType.OneImage
        "2" -> HomeNewsType.BigImage
        "3" -> HomeNewsType.NoImage
        "4" -> HomeNewsType.ThreeImage
        "5" -> HomeNewsType.NoImage
        else -> null
    }
}
