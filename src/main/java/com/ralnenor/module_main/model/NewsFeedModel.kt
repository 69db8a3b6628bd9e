package com.ralnenor.module_main.model

/**
 * The first page of the focus news: the news list, the top news card (its top_list) and the
 * banner card (its banner_list).
 */
class NewsFeedModel(
    val list: ArrayList<HomeNewsBean>? = null,
    val top: HomeNewsBean? = null,
    val banner: HomeNewsBean? = null,
)
