/*
 * Produces two identifiers that persist in preferences. getLocalUUID creates a UUID once and
 * stores it. getDeviceID hashes a concatenation of telephony ids, Android ID, Bluetooth and Wi-Fi
 * MAC, a Build-derived string, the local UUID and the current time; it stores the md5 result and
 * returns the stored copy afterwards. Each collector swallows exceptions and returns an empty
 * string, so a failing source just drops out of the hash input. Because the time is part of that
 * input, the id stays stable only through the stored copy.
 */
package com.ralnenor.module_main.utils

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_base.utils.getPreferencesString
import com.ralnenor.lib_base.utils.putPreferencesStringCommit
import com.ralnenor.module_main.widget.expandabletextview.model.UUIDUtils

private val deviceIDKey = "deviceIDKey"
private val uuidKey = "localUUIDKey"

fun getLocalUUID(): String {
    // A null or empty stored value counts as missing, so a new UUID is generated and stored.
    val localUUID = getPreferencesString(uuidKey, "")
    if (localUUID.isNullOrEmpty()) {
        val uuid = UUIDUtils.getUuid()
        setLocalUUID(uuid)
        return uuid
    } else {
        return localUUID
    }
}


/**
 * Overwrites the stored UUID. getDeviceID folds this UUID in only while it has no stored id of its
 * own.
 */
fun setLocalUUID(uuid: String) {
    putPreferencesStringCommit(uuidKey, uuid)
}

/**
 * 获取设备唯一id
 *
 * 参数：1：imei、meid（sdk>=26,imei和meid都会改变、26以下只有imei）,
 * 2:Android id(Setting.Secure.ANDROID_ID,恢复出厂 root都会改变)，
 * 3: MAC地址(蓝牙+WIFI,sdk>=29时，只能获取 02：00：00：00：00：00)
 * 4: 由Build属性拼装的id,
 * 5: 本地UUID,
 * 6: currentTimeMillis 当期那的世界标准时间的毫秒表示
 *
 * 得到MD5 后最终有可能得到不同的deviceID
 */
fun getDeviceID(): String {
    val localDeviceID = getPreferencesString(deviceIDKey, "")
    if (localDeviceID.isNullOrEmpty()) {
        val deviceID = md5(
            if (Build.VERSION.SDK_INT >= 26) {
                getIMEI() + getAndroidId() + getBTMAC() + getMAC() + getUniqueId() + getLocalUUID() + System.currentTimeMillis()
            } else {
                getAndroidId() + getBTMAC() + getMAC() + getUniqueId() + getLocalUUID() + System.currentTimeMillis()
            }
        )
        // Storing the result makes later calls return it instead of rehashing with a new time.
        setDeviceID(deviceID)
        return deviceID
    } else {
        return localDeviceID
    }
}

fun setDeviceID(uuid: String) {
    putPreferencesStringCommit(deviceIDKey, uuid)
}

/**
 * 参数：1：imei、meid（sdk>=26,imei和meid都会改变、26以下只有imei）
 */
fun getIMEI(): String {
    var imei = ""
    try {
        val manager =
            BaseApplication.mAppContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // If either read throws, for example with a SecurityException, nothing is assigned and the
        // result stays empty.
        imei = manager.imei + "_" + manager.meid
    } catch (e: Exception) {
    }
    return imei
}

/**
 * 2:Android id(Setting.Secure.ANDROID_ID,恢复出厂 root都会改变)，
 */
fun getAndroidId(): String {
    var androidId = ""
    try {
        androidId =
                Settings.Secure.getString(
                    BaseApplication.mAppContext.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
    } catch (e: Exception) {
    }
    return androidId
}

/**
 * 由Build属性拼装的设备id
 */
fun getUniqueId(): String {
    //这块从在不同设备Build的属性，我们获取Build属性来拼装ID，所有的属性都转化成长度
    var uniqueId = ""
    try {
        // Each property's length mod 10 adds one digit, giving "35" plus 13 digits, 15 characters
        // in all. For example, a 6-letter BRAND adds 6 and a 12-letter MODEL adds 2.
        val m_szDevIDShort: String =
                "35" + //we make this look like a valid IMEI
                (Build.BOARD.length % 10) +
                (Build.BRAND.length % 10) +
                (Build.CPU_ABI.length % 10) +
                (Build.DEVICE.length % 10) +
                (Build.DISPLAY.length % 10) +
                (Build.HOST.length % 10) +
                (Build.ID.length % 10) +
                (Build.MANUFACTURER.length % 10) +
                (Build.MODEL.length % 10) +
                (Build.PRODUCT.length % 10) +
                (Build.TAGS.length % 10) +
                (Build.TYPE.length % 10) +
                (Build.USER.length % 10);
        uniqueId = m_szDevIDShort
    } catch (e: Exception) {
    }
    return uniqueId
}

/**
 * MAC地址(蓝牙+WIFI,sdk>=29时，只能获取 02：00：00：00：00：00)
 */
fun getMAC(): String {
    var macAddress = ""
    try {
        val wifiManager =
            BaseApplication.mAppContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        macAddress = wifiInfo.macAddress
    } catch (e: Exception) {
    }
    return macAddress
}

/**
 * 获取
 * BT 地址
 * @return
 */
fun getBTMAC(): String {
    var address = ""
    try {
        val mBtAdapter = BluetoothAdapter.getDefaultAdapter()
        // getDefaultAdapter returns null on devices without Bluetooth. The resulting exception is
        // caught, leaving an empty string.
        address = mBtAdapter.address
    } catch (e: Exception) {
    }
    return address
}
