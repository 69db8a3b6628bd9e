/*
 * Shows a nearby staggered list that is loaded with the device's coordinates when they can be got.
 * The first getData call runs the activity's location-permission check and tests the GPS provider.
 * With GPS on, refresh fetches one fix and passes it to the view model; with GPS off, a dialog
 * offers the system location settings, and their result comes back through onActivityResult. Later
 * getData calls load the next page with the cached coordinates. onResume retries a load that never
 * started and, with onPause, times the visit for analytics.
 */
package com.ralnenor.module_main.fragment

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

import com.ralnenor.lib_common.utils.showConfirmDialog
import com.ralnenor.module_main.MainActivity
import com.ralnenor.module_main.utils.dingLog
import com.ralnenor.module_main.utils.location.requestSingleLocation
import com.ralnenor.module_main.vm.RoundViewModel
import com.umeng.analytics.MobclickAgent

import me.shouheng.utils.ktx.checkLocationPermission
import me.shouheng.utils.ktx.toast

/**
 * 同城列表
 */
class RoundFragment : BaseCommonStaggeredFragment<RoundViewModel>() {

    /**
     * Reset in onResume; onPause reports whole seconds since then, e.g. 12,500 ms gives "12".
     */
    private var startTime = System.currentTimeMillis()

    /**
     * 经度
     */
    private var longitude: Double? = null

    /**
     * 纬度
     */
    private var latitude: Double? = null

    override var isRoundedPage: Boolean = true

    /**
     * Set at the end of the first getData call, even before the permission callback runs, so every
     * later call takes the paging branch.
     */
    private var afterFirstCheck = false

    /**
     * Set once a load has been started; while it is false after the first check, onResume calls
     * refresh again.
     */
    var hasRequestData = false

    override fun getData(refresh: Boolean) {
        if(!afterFirstCheck) {
            (requireActivity() as MainActivity).checkLocationPermission {
                val locationManager =
                    requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                if (gps) {
                    hasRequestData = true
                    refresh()
                }else {
                    showConfirmDialog(
                        requireActivity(), "请前往设置打开位置服务开关", {
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                                // 0x99 is the request code that onActivityResult matches.
                                startActivityForResult(intent, 0x99)
                            } else {
                                toast("该设备不支持位置服务")
                                hasRequestData = true
                                mViewModel.tryToRefresh()
                            }
                        }, {
                            // Declining the dialog loads the list without coordinates.
                            hasRequestData = true
                            mViewModel.tryToRefresh()
                        }, null
                    )
                }
            }
        }else {
            // Only refresh caches coordinates, so later pages use the same location as the first
            // page.
            if(longitude != null && latitude != null){
                mViewModel.tryToNextPage(longitude!!, latitude!!)
            }else {
                mViewModel.tryToNextPage()
            }
        }
        if(!afterFirstCheck){
            afterFirstCheck = true
        }
    }


    override fun onResume() {
        super.onResume()
        // Retries the location load when the first check has run but no request was started.
        if(afterFirstCheck && !hasRequestData) {
            refresh()
        }
        startTime = System.currentTimeMillis()
        MobclickAgent.onPageStart("neighbor_page_stop_time")
    }

    override fun onPause() {
        super.onPause()
        dingLog(
            "neighbor_page_stop_time",
            "app",
            "neighbor_page",
            ((System.currentTimeMillis() - startTime) / 1000).toString()
        )

        MobclickAgent.onPageEnd("neighbor_page_stop_time")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x99) {
            val locationManager =  requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // If GPS is still off, nothing is loaded here and hasRequestData stays false, which
            // leaves the retry to onResume.
            if (gps) {
                hasRequestData = true
                refresh()
            }
        }
    }

    private fun refresh() {
        (activity as MainActivity?)?.requestSingleLocation { tencentLocation ->
            if (tencentLocation != null && !(tencentLocation.longitude == 0.0 && tencentLocation.latitude == 0.0)) {
                longitude = tencentLocation.longitude
                latitude = tencentLocation.latitude
                mViewModel.tryToRefresh(tencentLocation.longitude, tencentLocation.latitude)
            } else {
                mViewModel.tryToRefresh()
            }
        }
    }
}
