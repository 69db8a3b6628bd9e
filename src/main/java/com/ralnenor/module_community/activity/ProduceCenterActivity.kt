/*
 * Shows the signed-in user's profile header and lists that user's posts beneath it. initView fills
 * the header once from getUserInfo, then an AppBarLayout offset listener fades the toolbar
 * background and top name and swaps the icon colour as the header collapses. toolbarInTop is the
 * only state kept between those callbacks. Clicks open MyProduceActivity or the identification
 * screen, and a DataFragment for POST_BY_USER is added to R.id.container.
 */
package com.ralnenor.module_community.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.setIconColor
import com.ralnenor.module_community.fragment.DataFragment
import com.ralnenor.module_community.util.showCircleHead
import com.ralnenor.module_community.vm.ProduceCenterViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.goDDIdentificationActivity
import com.ralnenor.module_main.databinding.ActivityProduceCenterBindingImpl
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.model.identifyName
import com.ralnenor.module_main.model.isAgencyIdentify
import com.ralnenor.module_main.model.isDingIdentify
import com.ralnenor.module_main.model.isIDIdentify
import com.ralnenor.module_main.model.isProfessionIdentify
import com.gyf.immersionbar.ImmersionBar
import me.shouheng.utils.ktx.onDebouncedClick
import kotlin.math.abs
import com.ralnenor.module_community.Constant

class ProduceCenterActivity : BaseActivity<ProduceCenterViewModel, ActivityProduceCenterBindingImpl>() {

    /**
     * toolbar背景显示
     */
    private var toolbarInTop = false

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_produce_center)

    override fun initView() {
        // These flags let the layout draw behind the status bar, so the header image can reach the
        // top of the screen.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        ImmersionBar.with(this).init()
        val userInfo = getUserInfo()
        userInfo.run {
            mBinding.ivBg.load(u_bg_img, R.drawable.default_bg_mine)
            mBinding.tvDescription.text =
                if (u_description.isNullOrEmpty()) "这人很懒，什么都没写哦~" else u_description
            mBinding.tvName.text = u_nickname
            showCircleHead(mBinding.ivAuthor, getUserInfo().u_avatar, R.drawable.default_avatar)
        }
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.tvVerify.apply {
            // 3: profession, 2: agency, 1: id card, 0: none
            val status = if (userInfo.isProfessionIdentify()) {
                3
            } else if (userInfo.isAgencyIdentify()) {
                2
            } else if (userInfo.isIDIdentify()) {
                1
            } else {
                0
            }
            // The identify name is passed only when isDingIdentify is true. Otherwise the second
            // argument is null.
            setStatus(status, if (userInfo.isDingIdentify()) userInfo.identifyName() else null)
        }
        // White icons match the expanded starting state, where toolbarInTop is false.
        mBinding.toolbar.setIconColor(R.color.white)
        // verticalOffset is 0 when the header is fully expanded and grows more negative as it
        // collapses.
        mBinding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->

            if (verticalOffset <= (-130).dp) {
                mBinding.tvNameTop.alpha = 1f
                mBinding.viewBgToolbar.alpha = 1f
            } else {
                // The background fades in linearly over the first 130dp. For example, an offset of
                // -65dp gives alpha 0.5.
                mBinding.viewBgToolbar.alpha = abs(verticalOffset * 1f / 130.dp)
            }
            // Past -100dp the toolbar counts as pinned at the top, and the icons switch to black.
            if (verticalOffset <= (-100).dp) {
                if (verticalOffset > (-130).dp) {
                    // Between -100dp and -130dp the top name's alpha follows every offset over
                    // that 30dp span. For example, -115dp gives 0.5.
                    mBinding.tvNameTop.alpha = abs((verticalOffset + 100.dp) * 1f / 30.dp)
                }
                // The toolbarInTop flag makes the icon colour change only when the -100dp line is
                // crossed, not on every offset callback.
                if (!toolbarInTop) {
                    toolbarInTop = true
                    mBinding.toolbar.setIconColor(R.color.black)
                }
            } else {
                if (toolbarInTop) {
                    // This reset runs only when the offset crosses back above -100dp, so it hides
                    // the top name and restores white icons once.
                    mBinding.tvNameTop.alpha = 0f
                    toolbarInTop = false
                    mBinding.toolbar.setIconColor(R.color.white)
                }
            }
        }
        mBinding.tvMoreProduce.setOnClickListener {
            val context: Context = this@ProduceCenterActivity
            val intent = Intent(context, MyProduceActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        mBinding.tvVerify.onDebouncedClick {
            // onDebouncedClick ignores taps that come too close together, so rapid taps do not
            // start the identification screen more than once.
            goDDIdentificationActivity()
        }

        // add places the POST_BY_USER list into R.id.container without removing anything already
        // there. commit schedules the transaction rather than running it at once.
        supportFragmentManager?.beginTransaction()?.add(
            R.id.container,
            DataFragment().getInstance(Constant.ListDataType.POST_BY_USER) as Fragment
        )?.commit()
    }
}
