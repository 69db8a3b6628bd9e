/*
 * Shows one ad image in a FloatingView and turns taps on it into a close or an ad click. show()
 * stores the ad and loads its image unless the caller says the ad was closed. dealClickEvent lets
 * the base class handle the tap first, then splits the view into a close box at the top right and
 * an ad strip below it. Closing hides the view, clears ad and then runs onClosed.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ralnenor.lib_base.ext.dpf
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ViewAdMainFloatingBinding
import com.ralnenor.module_main.manager.FROM_FLOATINF
import com.ralnenor.module_main.manager.handleAdClick
import com.ralnenor.module_main.model.AdvertModel
import com.ralnenor.module_main.widget.publish_floating.FloatingView

class AdFloatingView(context: Context, attr: AttributeSet?) : FloatingView(context, attr) {


    /**
     * Defaults to a no-op, so closing works without a listener; it runs after close() has already
     * cleared ad.
     */
    var onClosed: () -> Unit = {}

    private val binding =
        DataBindingUtil.inflate<ViewAdMainFloatingBinding>(
            LayoutInflater.from(context),
            R.layout.view_ad_main_floating, this, true
        )
    /**
     * Null until show() and again after close(); adClick passes it on as is.
     */
    private var ad: AdvertModel? = null

    init {
        edgeXY = 16.dpf
    }

    fun show(ad: AdvertModel, isClosed: Boolean) {
        //如果关闭了，就不展示了
        if (isClosed) {
            return
        }

        visible()
        this.ad = ad
        binding.ivAd.load(ad.img, R.drawable.loading_1_1, isCircle = false, centerCrop = false)

    }

    private fun close() {
        gone()
        ad = null
    }

    /**
     * Does nothing unless the view's context is itself an AppCompatActivity.
     */
    private fun adClick() {
        (context as? AppCompatActivity)?.let { acAty ->
            acAty.handleAdClick(ad, FROM_FLOATINF)
        }

    }

    override fun dealClickEvent(x: Float, y: Float) {
        super.dealClickEvent(x, y)
        //右上角为关闭区域，其下为广告点击区域
        if (x in 82.dpf..100.dpf && y in 0f..(18.dpf)) {
            close()
            this.onClosed()
        } else if (y in (18.dpf)..(118.dpf)) {
            adClick()
        }
    }


}
