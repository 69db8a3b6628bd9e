/*
 * Reads tags in a user's identities_info list to decide which certifications the user has, which
 * badge drawable fits and whether an ImageView badge is shown or hidden. The user comes either
 * from an explicit UserInfoModel or from getUserInfo(). emptyUserInfo builds a placeholder record
 * with no tags. UserInfoModel is the serializable user record, and getSex turns its numeric sex
 * code into a label.
 */
package com.ralnenor.module_main.model

import android.widget.ImageView
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.manager.getUserInfo
import java.io.Serializable

/**
 * A null receiver yields false; otherwise the exact tag must be in the list.
 */
fun UserInfoModel?.isIDIdentify(): Boolean {
    return this?.identities_info?.contains("identity_verification") ?: false
}

/**
 * Delegates to the list overload, so either the profession or the agency tag counts.
 */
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
 * A null list returns false; one of the two tags is enough.
 */
fun List<String>?.isDingIdentify(): Boolean {
    return this != null && (this.contains("professional_certification") || this.contains(
        "agency_certification"
    ))
}

/**
 * Applies the extension below to whatever getUserInfo() returns.
 */
fun getIdentifyIconRes(): Int? {
    return getUserInfo().getIdentifyIconRes()
}

/**
 * A null receiver yields null. A profession tag picks the profession icon, and any other non-null
 * model gets the agency icon, including one with an empty tag list.
 */
fun UserInfoModel?.getIdentifyIconRes(): Int? {
    return this?.run {
        if (isProfessionIdentify()) {
            // This return leaves the whole function, not just the run block.
            return R.drawable.icon_profession_identify
        }
        return R.drawable.icon_agency_identify
    }
}

/**
 * The agency tag is checked first, so a list with both tags shows the agency icon. A null or
 * untagged list hides the view, and a null view does nothing.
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
 * Arguments are positional: the 12th sets u_sex to 2, so getSex gives the female label. The empty
 * identities list makes every identify check false.
 */
fun emptyUserInfo(): UserInfoModel {
    return UserInfoModel(
        0, 0, null, null, 0, null, null, null, null, null,
        null, 2, 0, null, 0, 0, 0, null, null, null,
        null, null, null, null, null, null, ArrayList(), 0, 0, 0
    )
}

data class UserInfoModel(
    val u_id: Int,
    val u_app: Int,
    var u_bg_img: String?,
    val u_registration_id: String?,
    val u_is_allow_push: Int,
    val u_unique_id: String?,
    val u_certification_info: String?,
    val u_information: String?,
    val u_create_time: String?,
    val u_cellphone: String?,
    val u_realname: String?,
    var u_sex: Int,
    val u_age: Int,
    val u_email: String?,
    var u_province: Int,
    var u_city: Int,
    var u_district: Int,
    var u_address: String?,
    var u_province_name: String?,
    var u_city_name: String?,
    var u_district_name: String?,
    val u_idcard: String?,
    var u_nickname: String?,
    var u_avatar: String?,
    var u_birthday: String?,
    var u_description: String?,
    val identities_info: List<String>,
    val attention_num: Int,
    val fans_num: Int,
    val like_num: Int,
    var is_attention: Int = 0,
    val is_certify: Int = 0,
    val u_cert: UserCert? = null,
    val top_account: String? = "",
    val share_h5_url: String? = "",
    var u_qq_openid: String? = "",
    var u_qq_nickname: String? = "",
    var u_qq_avatar: String? = "",
    var u_wx_openid: String? = "",
    var u_wx_nickname: String? = "",
    var u_wx_avatar: String? = "",
    var u_wb_openid: String? = "",
    var u_wb_nickname: String? = "",
    var u_wb_avatar: String? = "",
    /**
     * u_password = 1，有密码
     */
    var u_password: Int? = 0,
    var u_cert_name: String? = "", // 认证名


    var user_audit_avatar: String? = "", // 审核中的头像
    var user_audit_nickname: String? = "", // 审核中的昵称
    var user_audit_description: String? = "", // 审核中的签名
    var user_audit_bg_img: String? = "", // 审核中的背景

    val news_num: Int = 0, // 新闻数量
) : Serializable {
    // Code 1 gives the male label, 2 the female label, and any other value an empty string.
    fun getSex(): String {
        return when (u_sex) {
            1 -> {
                "男"
            }
            2 -> {
                "女"
            }
            else -> {
                ""
            }
        }
    }
}
