/*
 * A small text badge for a user's verification state. setStatus restyles it. Statuses 0 and 1 show
 * white text on a rounded primary background, reading 实名认证 and 申请认证. Statuses 2 and 3 show an icon
 * and the given name in dark text on a transparent background.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.setDrawableLeft
import com.ralnenor.module_main.R

/**
 * 描述：用户身份认证状态视图
 *
 */
class VerifyStatusView(context: Context, attributeSet: AttributeSet?) :
    AppCompatTextView(context, attributeSet) {
    init {
        setTextSize(12F)
        setTextColor(resources.getColor(R.color.white))
        gravity = Gravity.CENTER

        // Starts in state 0, so the badge reads 实名认证 until setStatus is called.
        setStatus(0)
    }

    private var status: Int = 0
    fun setStatus(status: Int, verifyName: String? = null) {
        this.status = status
        // Any status other than 0 to 3 is only stored, and the badge keeps its previous look.
        when (status) {
            // Status 3 uses the profession icon and status 2 the agency icon. A null verifyName
            // leaves the previous text in place, for example 实名认证 from init.
            2, 3 -> {
                //企业用户，专业认证
                compoundDrawablePadding = 4.dp
                setDrawableLeft(if (status == 3) R.drawable.icon_profession_identify else R.drawable.icon_agency_identify)
                setBackgroundResource(R.drawable.bg_transparent)
                setTextColor(resources.getColor(R.color.common_333))
                setPadding(0, 0, 0.dp, 0)
                verifyName?.let { text = it }
            }
            1 -> {
                setDrawableLeft(null)
                setTextColor(resources.getColor(R.color.white))
                setBackgroundResource(R.drawable.bg_colorprim_r_4)
                setPadding(10.dp, 3.dp, 10.dp, 3.dp)
                text = "申请认证"
            }
            0 -> {
                //实名制
                setDrawableLeft(null)
                setTextColor(resources.getColor(R.color.white))
                setBackgroundResource(R.drawable.bg_colorprim_r_4)
                setPadding(10.dp, 3.dp, 10.dp, 3.dp)
                text = "实名认证"
            }
        }
    }
}
