/*
 * Offers two one-shot location requests through the Tencent location manager, each started only
 * when the system GPS provider is enabled. getLocationBackground skips any permission prompt and
 * stores a successful fix in Constant.MOB_LOCATION. requestSingleLocation goes through the
 * permission check on an Activity and hands the fix to the caller's callback, or offers to open
 * location settings when GPS is off.
 */
package com.ralnenor.module_main.utils.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import com.ralnenor.lib_base.constant.Constant
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.showConfirmDialog
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.permission.PermissionResultResolver

/**
 * Fails silently: with GPS off or an error fix, Constant.MOB_LOCATION keeps its previous value. It
 * uses request level 3, unlike the level 4 requests with GPS, direction and indoor mode in
 * LocationActivityUtil.
 */
@SuppressLint("MissingPermission")
fun Context.getLocationBackground() {
    val systemService =
        applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val gpsEnabled = systemService
        .isProviderEnabled(LocationManager.GPS_PROVIDER)
    if (gpsEnabled) {
        val locationManager = TencentLocationManager.getInstance(this)
        //设置定位参数
        val request = TencentLocationRequest.create()
            .setRequestLevel(3)
        //开始定位
        locationManager.requestSingleFreshLocation(
            request,
            object : TencentLocationListener {
                override fun onLocationChanged(
                    location: TencentLocation,
                    error: Int,
                    reason: String
                ) {
                    if (error == TencentLocation.ERROR_OK) {
                        // Stored as a two-item list with latitude first, then longitude.
                        Constant.MOB_LOCATION =
                            listOf(location.latitude, location.longitude)
                    }
                }

                override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
                }
            }, Looper.getMainLooper()
        )
    }
}

// 请求一次定位
inline fun <T> T.requestSingleLocation(
    crossinline success: (location: TencentLocation) -> Unit
) where T : Activity, T : PermissionResultResolver {
    // success is crossinline because it is called from inside the anonymous listener object, not
    // directly in this inline function's body.
    checkPermissionsWithDenied(
        this,
        {
            val systemService =
                applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnabled = systemService
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (gpsEnabled) {
                // Inside this lambda, this is still the receiving Activity, which serves as the
                // Context for the manager.
                val locationManager = TencentLocationManager.getInstance(this)
                //设置定位参数
                val request = TencentLocationRequest.create()
                    .setRequestLevel(3)
                //开始定位
                locationManager.requestSingleFreshLocation(
                    request,
                    object : TencentLocationListener {
                        override fun onLocationChanged(
                            location: TencentLocation,
                            error: Int,
                            reason: String
                        ) {
                            if (error == TencentLocation.ERROR_OK) {
                                success(location)
                            }
                        }

                        override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
                        }

                    }, Looper.getMainLooper()
                )
            } else {
                // With GPS off, no location is requested and success is not called, and nothing
                // here retries after the settings screen returns.
                showConfirmDialog(
                    this,
                    "请前往设置打开位置服务开关",
                    {
                        val intentQueryLocation =
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        if (intentQueryLocation.resolveActivity(packageManager) != null) {
                            // Request code 153 matches the one LocationActivityUtil uses for the
                            // same settings screen.
                            startActivityForResult(
                                intentQueryLocation,
                                153
                            )
                        } else {
                            toast("该设备不支持位置服务")
                        }
                    }
                )
            }
        },
        65283
    )
}
