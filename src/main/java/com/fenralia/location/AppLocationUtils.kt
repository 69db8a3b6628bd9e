package com.fenralia.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fenralia.app.reslib.enums.Address

/**
 * The device's position for the app (city news, the nearby page, the profile's area): the last fix the
 * system's location providers hold, handed to the listener once. Without a permission or a fix, the
 * listener hears it failed. The fix's address is what the system's geocoder names there. A new fix is asked
 * for at most every MAX_DELAY ms (overMaxDelay).
 */
class AppLocationUtils(val context: Context) {

    class LocationModel {
        @JvmField var latitude: String? = null
        @JvmField var longitude: String? = null
        @JvmField var address: Address = Address()
        /** 1: a fix was had (latitude, longitude, address set); else none. */
        @JvmField var status: Int = 1
    }

    interface AppLocationListener {
        fun getLocationSuccess(locationModel: LocationModel)
        fun getLocationFailed()
    }

    /** Holds the fix (null: none could be had) for the owner the listener was given with. */
    val appLocationObserver = MutableLiveData<LocationModel?>()

    @SuppressLint("MissingPermission")
    fun start(owner: LifecycleOwner?, listener: AppLocationListener) {
        appLocationObserver.observe(owner ?: return, Observer { model ->
            if (model != null) listener.getLocationSuccess(model) else listener.getLocationFailed()
        })
        lastTime = System.currentTimeMillis()
        val model = try {
            val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            lm.getProviders(true).mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let {
                LocationModel().apply {
                    latitude = it.latitude.toString()
                    longitude = it.longitude.toString()
                    address = geocode(it.latitude, it.longitude)
                }
            }
        } catch (e: SecurityException) {
            null
        }
        appLocationObserver.value = model
    }

    /** The place at a position, as the system's geocoder names it (empty where it names none). */
    private fun geocode(latitude: Double, longitude: Double): Address = Address().apply {
        try {
            if (!Geocoder.isPresent()) return@apply
            Geocoder(context).getFromLocation(latitude, longitude, 1)?.firstOrNull()?.let {
                countryCode = it.countryCode
                province = it.adminArea
                city = it.locality
                district = it.subLocality
                street = it.thoroughfare
                address = it.getAddressLine(0)
            }
        } catch (e: java.io.IOException) {
        }
    }

    fun dispose() {
    }

    companion object {
        const val MAX_DELAY = 10 * 60 * 1000L
        private var lastTime = 0L

        @JvmStatic
        fun overMaxDelay(): Boolean = System.currentTimeMillis() - lastTime > MAX_DELAY
    }
}
