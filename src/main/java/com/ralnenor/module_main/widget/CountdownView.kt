/*
 * Turns a text view into a seconds countdown that re-posts itself once per second: start disables
 * the view and posts the first tick, and run writes each value through format until zero or a
 * reset, then restores mTips and re-enables the view.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 倒计时控件
 */
class CountdownView : AppCompatTextView, Runnable {
    companion object {
        /**
         * 秒后缀
         */
        private const val TIME_UNIT = "s"
    }

    /**
     * 格式字符串
     */
    var format: String = "重新获取 %ss"

    /**
     * 倒计时时间总时长
     */
    var mTotalSecond = 60

    /**
     * 提示内容
     */
    var mTips: CharSequence? = null
        set(value) {
            field = value
            text = value
        }

    /**
     * 当前剩余时间
     */
    private var mCurrentSecond = 0

    /**
     * 倒计时状态(已开始/已结束)
     */
    var isCounting = false
        private set

    /**
     * 重置标记
     */
    private var reset = false


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 重置倒计时
     */
    fun reset() {
        isEnabled = true
        reset = true
        mCurrentSecond = mTotalSecond
        text = mTips
    }

    /**
     * 开始倒计时
     */
    fun start() {
        // Dropping any pending tick stops two countdowns from running at once when start is called
        // again.
        removeCallbacks(this)
        isEnabled = false
        reset = false
        mCurrentSecond = mTotalSecond
        post(this)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(this)
        super.onDetachedFromWindow()
    }

    override fun run() {
        // reset is only checked here, so a pending tick ends the countdown when it next fires.
        if (mCurrentSecond == 0 || reset) {
            text = mTips
            isEnabled = true
            reset = false
            mCurrentSecond = mTotalSecond
            isCounting = false
        } else {
            isCounting = true
            // The value is shown before it drops: with mTotalSecond 3 the text shows 3, 2, then 1,
            // and the tick at zero restores mTips.
            text = String.format(format, (mCurrentSecond--).toString())
            postDelayed(this, 1000)
        }
    }
}
