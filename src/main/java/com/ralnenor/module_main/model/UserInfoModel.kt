package com.ralnenor.module_main.model

import android.widget.ImageView
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.manager.getUserInfo

/**
 * A null user or a null identities list counts as not verified.
 */
fun UserInfoModel?.isIDIdentify(): Boolean {
    return this?.identities_info?.contains("identity_verification") ?: false
}

fun UserInfoModel?.isDingIdentify(): Boolean {
    return this?.identities_info.isDingIdentify()
}

fun UserInfoModel?.isProfessionIdentify(): Boolean {
    return this?.identities_info?.contains("professional_certification") ?: false
}

fun UserInfoModel?.isAgencyIdentify(): Boolean {
    return this?.identities_info?.contains("agency_certification") ?: false
}

fun UserInfoModel?.identifyName(): String? {
    return this?.u_cert?.identifyName()
}

/**
 * True if the list holds either the professional or the agency tag; a null list gives false.
 */
fun List<String>?.isDingIdentify(): Boolean {
    return this != null && (this.contains("professional_certification") || this.contains(
        "agency_certification"
    ))
}

fun getIdentifyIconRes(): Int? {
    return getUserInfo().getIdentifyIconRes()
}

/**
 * A non-null user with no certification still gets the agency icon; only null returns null.
 */
fun UserInfoModel?.getIdentifyIconRes(): Int? {
    return this?.run {
        if (isProfessionIdentify()) {
            return R.drawable.icon_profession_identify
        }
        return R.drawable.icon_agency_identify
    }
}

/**
 * Agency is checked first, so a list holding both tags shows the agency icon.
 */
fun ImageView?.setIdentifyIcon(identitiesInfo: List<String>? = null) {
    this?.run {
        if (identitiesInfo?.contains("agency_certification") == true) {
            visible()
            setImageResource(R.drawable.icon_agency_identify)
        } else if (identitiesInfo?.contains("professional_certification") == true) {
            visible()
            setImageResource(R.drawable.icon_profession_identify)
        } else {
            gone()
        }
    }
}

fun UserCert?.identifyName(): String? {
    return this?.info
}

/**
 * Placeholder user with an empty mutable identities list, so the identity checks return false.
 */
fun emptyUserInfo(): UserInfoModel {
    return UserInfoModel(
        0, 0, null, null, 0, null, null, null, null, null,
        null, 2, 0, null, 0, 0, 0, null, null, null,
        null, null, null, null, null, null, ArrayList(), 0, 0, 0
    )
}
