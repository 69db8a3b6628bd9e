@file:JvmName("HotReportListVMKt")

package com.ralnenor.module_main.vm

import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.model.HotReportModel

fun checkLeaderBoardNewsImageType(model: HotReportModel) {
    // Types "4" and "5" always show a big image, whatever their image list holds.
    when (model.type) {
        "4", "5" -> model.app_news_type = HomeNewsType.BigImage
        else -> {
            // Other items without images fall back to the no-image layout.
            if (model.imgs.isNullOrEmpty()) {
                model.app_news_type = HomeNewsType.NoImage
            } else {
                model.app_news_type = getModelImageType(model.use_id_type, model.cover_show_type)
            }
        }
    }
}
