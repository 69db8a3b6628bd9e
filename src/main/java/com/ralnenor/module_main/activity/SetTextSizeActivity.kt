/*
 * Lets the user choose one of four font scales on a slider, previews the choice by resizing sample
 * text, and on confirmation saves the scale and restarts the app from the splash screen. lastFont
 * holds the scale in effect when the screen opened, and changeFont holds the pending choice.
 * changeTextSize compares the two to size the preview and to enable the confirm button.
 * initIndicatorStatus places the slider before the listener is attached, and changeTextStatus
 * highlights the label that matches each release.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.application.AppManager
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_base.config.ActivityConfiguration
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivitySetTextSizeBinding
import com.ralnenor.module_main.manager.getFontScale
import com.ralnenor.module_main.manager.saveFontScale
import com.ralnenor.module_main.utils.showConfirmDialog
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import me.shouheng.utils.ktx.onDebouncedClick

@ActivityConfiguration(useEventBus = true)
class SetTextSizeActivity : BaseActivity<EmptyViewModel, ActivitySetTextSizeBinding>() {

    /**
     * Serves as the divisor in changeTextSize and is only set in onCreate, so every preview is
     * relative to the scale already applied to resources.
     */
    private var lastFont: Float = 0f // 记录上次的字号
    /**
     * Starts at the scale in effect and changes when the slider is released.
     */
    var changeFont: Float = 0f //每次改变的字号

    /**
     * The listener and changeTextStatus react only to these four progress values; any other value
     * leaves changeFont and the label highlights unchanged.
     */
    private val PROGRESS_INDEX_SMALL = 1 //小
    private val PROGRESS_INDEX_CUSTOM = 2 //默认
    private val PROGRESS_INDEX_BIG = 3 //大
    private val PROGRESS_INDEX_BIGX = 4 //很大

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_set_text_size)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a recreated screen keeps the same base scale for its preview ratio.
        outState.putFloat("lastFont", lastFont)
    }

    override fun pageTitle(): String {
        return "文字大小"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default covers a bundle without the key, and the elvis branch covers a first launch
        // with no bundle; both read the current configuration's scale.
        this.lastFont = savedInstanceState?.getFloat("lastFont", getFontScale(resources.configuration))
            ?: getFontScale(resources.configuration)
        this.changeFont = lastFont

        initIndicatorStatus()
        mBinding.indicator.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // The !! throws if the callback passes null. For example, releasing at 3 sets
                // changeFont to 1.15.
                if (seekBar!!.progress == PROGRESS_INDEX_SMALL) {
                    changeFont = 0.85f
                }

                if (seekBar.progress == PROGRESS_INDEX_CUSTOM) {
                    changeFont = 1.0f //默认
                }

                if (seekBar.progress == PROGRESS_INDEX_BIG) {
                    changeFont = 1.15f
                }

                if (seekBar.progress == PROGRESS_INDEX_BIGX) {
                    changeFont = 1.3f
                }
                changeTextSize()
                changeTextStatus(seekBar.progress)

            }

        }
        mBinding.tvConfirm.onDebouncedClick {
            showConfirmDialog(this, "字号调整后需要重启才能生效",
                {
                    // Activities are closed and the scale is saved before the splash screen is
                    // launched. The NEW_TASK flag is needed when the start comes from a
                    // non-Activity context.
                    AppManager.finishAllActivity()
                    saveFontScale(changeFont)
                    val mAppContext = BaseApplication.mAppContext
                    val intent = Intent(mAppContext, SplashActivity::class.java)
                    if (mAppContext !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    mAppContext.startActivity(intent)
                }
            )
        }
    }

    private fun initIndicatorStatus() {
        val cFont = getFontScale(resources.configuration)
        when {
            // Checked in order. A scale of 1.1 maps to BIG and 1.3 maps to BIGX. A scale of 0.9
            // matches no range and falls to the else branch, which selects CUSTOM.
            cFont >= 0f && cFont <= 0.85f -> {
                mBinding.indicator.progress = PROGRESS_INDEX_SMALL
            }
            cFont == 1f -> {
                mBinding.indicator.progress = PROGRESS_INDEX_CUSTOM
            }
            cFont >= 1f && cFont <= 1.15f -> {
                mBinding.indicator.progress = PROGRESS_INDEX_BIG
            }
            cFont > 1.15f -> {
                mBinding.indicator.progress = PROGRESS_INDEX_BIGX
            }
            else -> {
                mBinding.indicator.progress = PROGRESS_INDEX_CUSTOM
            }
        }
    }

    private fun changeTextSize() {
        // Example: with lastFont 1.15 and changeFont 1.0, the multiple is about 0.87, so
        // tvDetailTitle becomes about 19.1 instead of 22. The confirm button is selected and
        // clickable only while the choice differs from lastFont.
        val multiple = changeFont / lastFont
        mBinding.run {
            tvListTitle.textSize = multiple * 17f
            tvDetailTitle.textSize = multiple * 22f
            tvContent.textSize = multiple * 18f
            tvTime.textSize = multiple * 12f
            tvConfirm.isSelected = changeFont != lastFont
            tvConfirm.isClickable = tvConfirm.isSelected
        }
    }

    /**
     * For each of the four indexes, exactly one of the labels ends up selected.
     */
    fun changeTextStatus(index: Int) {
        when {
            index == PROGRESS_INDEX_SMALL -> {
                mBinding.tvSmall.isSelected = true
                mBinding.tvCustom.isSelected = false
                mBinding.tvBig.isSelected = false
                mBinding.tvVeryBig.isSelected = false
            }
            index == PROGRESS_INDEX_CUSTOM -> {
                mBinding.tvSmall.isSelected = false
                mBinding.tvCustom.isSelected = true
                mBinding.tvBig.isSelected = false
                mBinding.tvVeryBig.isSelected = false
            }
            index == PROGRESS_INDEX_BIG -> {
                mBinding.tvSmall.isSelected = false
                mBinding.tvCustom.isSelected = false
                mBinding.tvBig.isSelected = true
                mBinding.tvVeryBig.isSelected = false
            }
            index == PROGRESS_INDEX_BIGX -> {
                mBinding.tvSmall.isSelected = false
                mBinding.tvCustom.isSelected = false
                mBinding.tvBig.isSelected = false
                mBinding.tvVeryBig.isSelected = true
            }
        }
    }

    /**
     * Only delegates to the base implementation.
     */
    override fun finish() {
        super.finish()
    }
}
