package com.dralania.model

import com.fenralia.app.reslib.interfaces.ICatalogNav

/** A row of a list of questions to the government, showing one question of a channel. */
interface IPoliticsItemHolder {
    fun updateData(data: IPoliticsListItem, navigate: ICatalogNav)
}
