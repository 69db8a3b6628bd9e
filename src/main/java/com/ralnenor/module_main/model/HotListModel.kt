package com.ralnenor.module_main.model

/**
 * 热榜(/api/news/talkinglist)的一组：name 为组名，list 为其中的稿件
 */
class HotListModel(val name: String? = null, val list: List<Item>? = null) {
    /**
     * 一条热榜稿件：n_id 稿件id，n_type 稿件类型，n_first_channel 频道，n_refer_source_id 关联的源id
     */
    class Item(
        val n_id: String = "",
        val n_title: String? = null,
        val n_type: Int = 0,
        val n_first_channel: Int = 0,
        val n_refer_source_id: String = ""
    )
}
