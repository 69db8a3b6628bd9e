package com.ralnenor.module_main.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Puts the operation cards into a feed page: each card becomes a row of its main_type (100 multi-type
 * card, 101 topics, 102 videos, 103 lives, 104 top accounts, 106/107 services) at its `space`
 * position after the first [offset] rows (or at the end when the page is shorter); the row before
 * a card and the card itself are added to [noDividerPos].
 */
fun computeToList(
    cards: List<HomeCardModel>,
    list: ArrayList<HomeNewsBean>,
    noDividerPos: ArrayList<Int>,
    offset: Int = 0
) {
    cards.sortedBy { it.space }.forEach { card ->
        val row = card.toNewsBean()
        val index = (offset + card.space).coerceIn(0, list.size)
        list.add(index, row)
        if (index > 0) noDividerPos.add(index - 1)
        noDividerPos.add(index)
    }
}

private inline fun <reified T> Any?.asListOf(): List<T>? =
    this?.let { Gson().fromJson<List<T>>(Gson().toJson(it), object : TypeToken<List<T>>() {}.type) }

private fun HomeCardModel.toNewsBean() = HomeNewsBean(
    main_type = main_type,
    cardTitle = title,
    multiCardList = info,
    background_image = background_image,
    hotTopicList = if (main_type == 101) list.asListOf<HomeNewsBean>() else null,
    cardVideoList = if (main_type == 102) list.asListOf<HomeNewsBean>() else null,
    cardLiveList = if (main_type == 103) list.asListOf<LiveModel>() else null,
    cardUserList = if (main_type == 104) list.asListOf<UserInfoModel>() else null,
    zServiceList = if (main_type == 106 || main_type == 107) list.asListOf<ZServiceModel>() else null,
)
