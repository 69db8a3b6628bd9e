/*
 * Fills a vertical list of ads at the bottom of a manuscript detail page. The view starts hidden.
 * loadAd saves the detail id and fetches ads for the MANUSCRIPT_DETAIL_BOTTOM slot on an IO
 * coroutine tied to the host activity's lifecycle. It then rebuilds the shared data list on the
 * main thread, logs a load event, and shows the view only if some ad passed the filter. Item taps
 * read the same list and detailId, log a click event and pass the ad's title and jumpUrl to
 * startWebActivity.
 */
package com.ralnenor.module_main.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.startWebActivity
import com.ralnenor.module_main.adapter.AdListAdapter
import com.ralnenor.module_main.databinding.ViewAdManuscriptBottomBinding
import com.ralnenor.module_main.model.AdModel
import com.ralnenor.module_main.net.adService
import com.ralnenor.module_main.utils.currentSort
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.lxj.androidktx.core.divider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

/**
 * 文稿详情底部的广告位
 */
class AdManuscriptBottomView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    LinearLayout(context, attributeSet) {
    /**
     * This is the list handed to the adapter by setNewInstance. It is changed only on the main
     * thread in loadAd, and the adapter is then notified.
     */
    internal val data = ArrayList<AdModel>()
    internal val adapter: AdListAdapter

    /**
     * Null until loadAd runs; in the click log, detailId.toString() then gives the text "null".
     */
    private var detailId: String? = null

    init {
        val binding = DataBindingUtil.inflate<ViewAdManuscriptBottomBinding>(
            LayoutInflater.from(context),
            R.layout.view_ad_manuscript_bottom, this, true
        )
        binding.rv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rv.divider(
            resources.getColor(R.color.color_f5f5f5),
            6.dp
        )
        adapter = AdListAdapter()
        adapter.setNewInstance(data)
        // position indexes data, which is the adapter's own list. A tap does nothing if jumpUrl is
        // null or empty, or if context is not an Activity.
        adapter.setOnItemClickListener { adapter1, view, position ->
            val adModel = data[position]
            val adInfo = adModel.adInfo
            adInfo?.jumpUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                if (context is Activity) {
                    //内容广告点击 并、广告图点击
                    context.getBuryingPointModel()?.articleAdClick?.apply {
                        pTypeId = currentSort
                        typeId = detailId.toString()
                        bizId = (adInfo?.id ?: "").toString()
                        typeName = adInfo?.title ?: ""
                    }.dingNewLog()

                    context.startWebActivity(adInfo?.title ?: "", adInfo?.jumpUrl ?: "")
                }
            }

        }
        binding.rv.adapter = adapter
        // Stays hidden until a load returns at least one ad that passes the filter.
        gone()
    }


    fun loadAd(detailId: String) {
        this.detailId = detailId
        (context as? AppCompatActivity)?.let { act ->
            act.lifecycleScope.launch(Dispatchers.IO) {
                // Errors from the request or the processing are printed and swallowed, which
                // leaves the list and visibility as they were.
                try {
                    val result =
                        adService().getAdvertisement("MANUSCRIPT_DETAIL_BOTTOM", "APP")
                    // A failed or empty result also keeps the previous ads on screen.
                    if (result.isResultSuccess() && result.data.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            data.clear()
                            // Both strings cover every returned ad, filtered or not. For ids 7,
                            // null, 9 with titles a, null, c, they give "7,null,9" and "a,,c".
                            val buffer = StringBuffer()
                            val sbName = StringBuffer()
                            result.data.forEachIndexed { index, adModel ->
                                buffer.append(adModel.adInfo?.id)
                                val name = adModel.adInfo?.title ?: ""
                                sbName.append(name)
                                if (index < result.data.size - 1) {
                                    buffer.append(",")
                                    sbName.append(",")
                                }
                                // An ad is kept only if its id is not null and its mainType is 0
                                // or more; a null mainType counts as -1, so that ad is dropped.
                                if (adModel.adInfo?.id != null && (adModel.adInfo!!.mainType ?: -1) >= 0) {
                                    data.add(adModel)
                                }
                            }

                            //广告在 列表或详情上加载成功后，就上报ALog
                            context.getBuryingPointModel()?.articleAdLoad?.apply {
                                pTypeId = currentSort
                                typeId = detailId.toString()
                                bizId = buffer.toString()
                                typeName = sbName.toString()
                            }.dingNewLog()

                            // The adapter's list is data itself, so it is told of the change; when
                            // every ad is filtered out, the view is hidden.
                            if (data.isNotEmpty()) visible() else gone()
                            adapter.notifyDataSetChanged()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
}
