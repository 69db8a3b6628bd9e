/*
 * Shows a city-bound news feed with a weather header above the list. The fragment hands its
 * RecyclerView and refresh layout to the common feed base class, then adds a header whose switch
 * button opens an area picker. A picked area is written back into the channel object, which also
 * goes to the base class. It then triggers a new feed page and a new weather fetch. Each refresh
 * or reload asks the view model for news by channel id and for weather by channel name.
 */
package com.ralnenor.module_main.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList

import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.RecyclerViewDivider
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.logError
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.SelectAreaForChannelActivity
import com.ralnenor.module_main.databinding.FragmentLocateWeatherBinding
import com.ralnenor.module_main.databinding.LayoutWeatherHeaderBinding
import com.ralnenor.module_main.fragment.basefeed.HomeFeedCommonFragment
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.parseManuscriptBuryingBizId
import com.ralnenor.module_main.utils.parseManuscriptBuryingItemId
import com.ralnenor.module_main.vm.LocateWeatherVM
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * The channel is mutable state: onActivityResult overwrites its id and name, and every later feed
 * and weather request reads the new values.
 */
class LocateWeatherFragment(
    private val channel: ChannelItem = ChannelItem(
        1,
        "郑州"
    )
) :
    HomeFeedCommonFragment<LocateWeatherVM, FragmentLocateWeatherBinding>(channel) {

    /**
     * Inflated once without a parent and reused for the fragment's lifetime, so the same header
     * view is attached again whenever initView runs.
     */
    private val headerBinding: LayoutWeatherHeaderBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_weather_header,
            null,
            false
        )
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_locate_weather)
    }

    override fun initView(view: View) {
        // Both views are assigned before super.initView, so any base setup that reads viewRv or
        // viewRefresh finds them already set.
        viewRv = mBinding.rv
        viewRefresh = mBinding.refresh
        super.initView(view)

        mAdapter.setOnItemClickListener { adapter, view, pos ->
            val clickBean = mAdapter.data[pos]
            // Sends the click tracking point before opening the detail, using ids parsed from the
            // clicked bean.
            itemClickPoint(
                parseManuscriptBuryingBizId(clickBean),
                parseManuscriptBuryingItemId(clickBean),
                itemClickPointTitle(clickBean.t_title, clickBean.n_title)
            )
            jumpToDetail(pos)
        }

        addWeatherView()
    }

    @SuppressLint("SetTextI18n")
    private fun addWeatherView() {
        headerBinding.tvSwitch.onDebouncedClick {
            val context = requireContext()
            val clickChangeCity = context.getBuryingPointModel()
                ?.clickChangeCity?.apply { pTypeId = channel.id.toString() }
            dingNewLog(clickChangeCity)
            val intent = Intent(activity, SelectAreaForChannelActivity::class.java)
            intent.putExtra("areaName", channel.name)
            // Request code 100 must match the check in onActivityResult, or the picked area is
            // ignored.
            startActivityForResult(intent, 100)
        }
        (headerBinding.root.parent as ViewGroup?)?.removeAllViews()
        mAdapter.addHeaderView(headerBinding.root)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data, such as a cancelled picker, changes nothing.
        data ?: return
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val name = data.getStringExtra("name")
            val id = data.getIntExtra("id", -1)
            logError("LocateWeather name:$name, getId:$id")
            // Picking the current area again is a no-op, and so is an empty name.
            if (id != channel.id) {
                if (name!!.isNotEmpty()) {
                    // Old items are cleared before the channel changes, so the next refresh does
                    // not mix two cities' lists.
                    mViewModel.refreshListData?.clear()
                    channel.id = id
                    channel.name = name
                    // Runs after the channel update, so both the feed and the weather use the new
                    // id and name.
                    tryToRefresh()
                    val parentFragment = parentFragment
                    // Keeps the parent HomeFragment's copy of this channel in step with the new
                    // name and id.
                    if (parentFragment is HomeFragment) {
                        parentFragment.updateLocateChannel(name, id, true)
                    }
                }
            }
        }
    }

    /**
     * Adds a weather fetch to the base reload.
     */
    override fun reloadData() {
        super.reloadData()
        loadWeather()
    }

    private fun loadWeather() {
        mViewModel.getWeather(channel.name) {
            // A null result or one without current conditions shows the failure text instead of
            // the weather block.
            if (it?.now == null) {
                headerBinding.layoutWeather.gone()
                headerBinding.tvWeatherFail.visible()
            } else {
                headerBinding.layoutWeather.visible()
                headerBinding.tvWeatherFail.gone()
                headerBinding.tvWeather.text = it.now.text ?: ""
                headerBinding.tvTemp.text = "${it.now.temp ?: ""}°"
                headerBinding.tvWind.text = "${it.now.windDir ?: ""}${it.now.windScale ?: ""}级"
                // Builds a drawable name from the mapped code, e.g. icon 154 becomes "a_104_fill",
                // and a missing icon becomes "a_0_fill".
                headerBinding.ivWeather.setImageResource(
                    resources.getIdentifier(
                        "a_${weatherIcon(it.now.icon ?: 0)}_fill",
                        "drawable",
                        context?.packageName
                    )
                )
            }
        }
    }

    // Maps weather codes onto the names of the bundled icons
    private fun weatherIcon(code: Int): String {
        // The single codes and ranges do not overlap, so branch order does not change the result.
        // For example, 503 gives "501", 900 gives "100", and an unlisted 101 stays "101".
        return when {
            code == 351 -> {
                "301"
            }
            code == 154 -> {
                "104"
            }
            code == 300 -> {
                "350"
            }
            code in 501..508 -> {
                "501"
            }
            code in 509..515 -> {
                "509"
            }
            code in 800..999 -> {
                "100"
            }
            code == 305 -> {
                "399"
            }
            code == 310 -> {
                "316"
            }
            code == 315 -> {
                "307"
            }
            else -> {
                "$code"
            }
        }
    }

    /**
     * Refresh reloads both the first feed page and the weather.
     */
    override fun tryToRefresh() {
        mViewModel.tryToRefresh(channel.id)
        loadWeather()
    }

    override fun tryToLoadMore() {
        mViewModel.tryToNextPage(channel.id)
    }

    override fun onListItemInserted(
        totalData: ObservableList<HomeNewsBean>,
        nowData: ArrayList<HomeNewsBean>,
        isRefresh: Boolean
    ) {
        super.onListItemInserted(totalData, nowData, isRefresh)
        // Divider gaps are updated only on refresh, and only when the first decoration is a
        // RecyclerViewDivider. When noDividerPos is empty, the previous positions stay in place.
        if (isRefresh && viewRv.itemDecorationCount > 0 && viewRv.getItemDecorationAt(0) is RecyclerViewDivider &&
            mViewModel.noDividerPos.isNotEmpty()
        ) {
            (viewRv.getItemDecorationAt(0) as RecyclerViewDivider).noDividerPos = mViewModel.noDividerPos
        }
    }

}
