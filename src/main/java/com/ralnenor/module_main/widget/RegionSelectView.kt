/*
 * A vertical list for choosing a region. setData builds a fresh MyRegionSelectAdapter for the
 * given list, hands it the two callbacks and installs it, keeping a reference in the public
 * adapter property.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.module_main.model.RegionModel

class RegionSelectView(context: Context, attributeSet: AttributeSet?) :
    RecyclerView(context, attributeSet) {

    init {
        layoutManager = LinearLayoutManager(context)
    }

    var adapter: MyRegionSelectAdapter? = null

    fun setData(
        dataList: MutableList<RegionModel>,
        toNextLevel: (item: RegionModel) -> Unit,
        onRegionSelect: (region: RegionModel) -> Unit
    ) {
        val regionAdapter = MyRegionSelectAdapter(dataList).apply {
            this.toNextLevel = toNextLevel
            // Null regions from the adapter are dropped, so onRegionSelect only sees a non-null
            // RegionModel.
            this.onRegionSelect = { region -> region?.let(onRegionSelect) }
        }
        adapter = regionAdapter
        setAdapter(regionAdapter)
    }
}
