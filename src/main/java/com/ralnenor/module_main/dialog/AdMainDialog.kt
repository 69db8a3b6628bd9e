/*
 * Shows one advertisement image in a full-width dialog. Tapping the image runs the caller's
 * callback and then closes the dialog, while the close icon only closes it.
 */
package com.ralnenor.module_main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.DialogAdMainBinding
import com.ralnenor.module_main.model.AdvertModel
import me.shouheng.utils.ktx.onDebouncedClick

class AdMainDialog(context: Context, private val ad: AdvertModel, private val onAdClick: () -> Unit) :
    Dialog(context, R.style.common_style_dialog) {
    /**
     * Inflated with no parent, so the root is attached only by setContentView in onCreate.
     */
    private val binding =
        DataBindingUtil.inflate<DialogAdMainBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_ad_main,
            null,
            false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Called after setContentView so the window spans the full width and is only as tall as
        // its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.ivAd.apply {
            load(ad.img)
            onDebouncedClick {
                // The callback runs before dismiss, so it fires while the dialog is still showing.
                onAdClick()
                dismiss()
            }
        }

        binding.ivClose.apply {
            onDebouncedClick {
                dismiss()
            }
        }
    }

}
