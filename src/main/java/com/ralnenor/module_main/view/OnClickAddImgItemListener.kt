package com.ralnenor.module_main.view

/**
 * Told when the add tile of a media grid (CurrencySelectAdapter, CurrencySelectView) is tapped.
 */
interface OnClickAddImgItemListener {
    fun onClickAddIcon()
}
