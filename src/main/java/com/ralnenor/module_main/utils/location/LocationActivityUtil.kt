/*
 * Ties Tencent location updates to an Activity that can also resolve permission results. One
 * shared listener drops failed fixes and forwards good ones to the callback given at construction.
 * requestLocation asks for permission first and prompts the user to enable system location, while
 * requestLocationWithoutPermissionRequest starts only when the GPS provider is already on. Either
 * request method registers continuous updates on the main looper, and destroy must be called
 * afterwards to unregister them.
 */
package com.ralnenor.module_main.utils.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.showConfirmDialog
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.permission.PermissionResultResolver

class LocationActivityUtil<T>(
    private val activity: T,
    private val onLocationChangedListener: (location: TencentLocation) -> Unit
) where T : Activity, T : PermissionResultResolver {
    /**
     * Obtained from the application context, and both request methods and destroy use this one
     * instance.
     */
    private val locationManager = TencentLocationManager.getInstance(BaseApplication.mAppContext)

    // 定位监听
    private val locationListener = object : TencentLocationListener {
        override fun onLocationChanged(
            location: TencentLocation,
            error: Int,
            reason: String
        ) {
            // Fixes with any error code other than ERROR_OK are dropped without notice, so the
            // callback only ever sees successful locations.
            if (error == TencentLocation.ERROR_OK) {
                onLocationChangedListener(location)
            }
        }

        override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {

        }
    }

    // 不请求权限，直接定位
    @SuppressLint("MissingPermission")
    fun requestLocationWithoutPermissionRequest() {
        val systemService =
            activity.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = systemService
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
        // When the GPS provider is off, nothing happens at all: there is no prompt and no
        // callback.
        if (gpsEnabled) {
            //设置定位参数
            val request = TencentLocationRequest.create()
                .setRequestLevel(4)
                .setAllowGPS(true)
                .setAllowDirection(true)
                .setIndoorLocationMode(true)// 设置室内模式
            //开始定位
            locationManager.requestLocationUpdates(
                request,
                locationListener, Looper.getMainLooper()
            )
        }
    }

    // 开始定位
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        // The block runs only once the permissions are granted, and 65283 is the request code
        // passed along for the permission result.
        checkPermissionsWithDenied(
            activity,
            {
                val systemService =
                    activity.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val gpsEnabled = systemService
                    .isProviderEnabled(LocationManager.GPS_PROVIDER)
                // The dialog does not stop this block, so the update requests below are registered
                // whether or not GPS is on.
                if (!gpsEnabled) {
                    showConfirmDialog(
                        activity,
                        "请前往设置打开位置服务开关",
                        {
                            val intentQueryLocation =
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            if (intentQueryLocation.resolveActivity(activity.packageManager) != null) {
                                // Opens the system location settings with request code 153.
                                activity.startActivityForResult(
                                    intentQueryLocation,
                                    153
                                )
                            } else {
                                toast("该设备不支持位置服务")
                            }
                        }
                    )
                }
                //设置定位参数
                val request = TencentLocationRequest.create()
                    .setRequestLevel(4)
                    .setAllowGPS(true)
                    .setAllowDirection(true)
                    .setIndoorLocationMode(true)// 设置室内模式
                //开始定位
                locationManager.requestLocationUpdates(
                    request,
                    locationListener, Looper.getMainLooper()
                )

                // A single fresh fix is requested in addition to the continuous updates, so the
                // callback can be called by both paths for the same request.
                locationManager.requestSingleFreshLocation(
                    request,
                    object : TencentLocationListener {
                        override fun onLocationChanged(
                            location: TencentLocation,
                            error: Int,
                            reason: String
                        ) {
                            if (error == TencentLocation.ERROR_OK) {
                                onLocationChangedListener(location)
                            }
                        }

                        override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
                        }

                    }, Looper.getMainLooper()
                )
            },
            65283
        )
    }

    // 移除定位监听
    fun destroy() {
        // Only the shared continuous listener is removed here; the one-shot listener created in
        // requestLocation is not referenced.
        locationManager.removeUpdates(locationListener)
    }
}
