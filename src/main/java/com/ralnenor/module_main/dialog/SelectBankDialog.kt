/*
 * Shows a full-screen dialog listing the user's bank entries, each with a logo, a name and a tick.
 * Tapping an entry makes it the only selected one, hands it to onConfirm and closes the dialog.
 * Tapping the backdrop view or the close icon closes the dialog without a choice. The binding is
 * only set in onCreate, so iniView must run after it.
 */
package com.ralnenor.module_main.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.screenHeight
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.DialogSelectBankBinding
import com.ralnenor.module_main.model.ArticleBean
import com.ralnenor.module_main.model.MyBankInfoModel
import me.shouheng.utils.ktx.onDebouncedClick

class SelectBankDialog(
    var activity: Activity,
    val data: List<MyBankInfoModel>,
    var onConfirm: (item: MyBankInfoModel) -> Unit
) : Dialog(activity, R.style.common_style_dialog) {
    /**
     * This is nullable because DataBindingUtil.bind returns null for a view that isn't a
     * data-binding layout; every later use goes through ?.
     */
    private var binding: DialogSelectBankBinding? = null

    private var articleBean: ArticleBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_bank, null)
        binding = DataBindingUtil.bind(view)
        setContentView(view)
        // MATCH_PARENT in both directions lets the outer backdrop view fill the screen and catch
        // dismiss taps.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // If binding is null, the gray filter falls back to the rl_bg view found by id.
        setViewColorIsGray(binding?.root ?: findViewById(R.id.rl_bg))
        iniView()
    }

    private fun iniView() {
        binding?.commentBg?.let {
            // This caps the list container at 90% of the screen height, for example 1800 px on a
            // 2000 px screen; the result is truncated by toInt().
            it.maxHeight = (screenHeight() * 0.9).toInt()
        }
        val adapter =
            getAdapter<MyBankInfoModel>(
                R.layout.item_creative_select_bank_list,
                { helper, item ->
                    item.bankInfo?.logo?.let { helper.getView<ImageView>(R.id.ivBank).load(it) }
                    helper.setText(R.id.tvBankName, item.bank_name)
                    // The tick is hidden for every entry whose isSelect is false.
                    helper.setGone(R.id.ivSelectStatus, !item.isSelect)
                },
                data
            )
        binding?.recyclerView?.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.data[position]
            adapter.data[position].isSelect = true

            // This clears every other entry, for example selecting position 2 of 4 sets entries 0,
            // 1 and 3 to false. It indexes adapter.data by data's indices, so both lists must be
            // the same size.
            data.forEachIndexed { index, bean ->
                if (position != index) {
                    adapter.data[index].isSelect = false
                }
            }
            adapter.notifyDataSetChanged()

            // The chosen model is reported before dismiss(), so the callback runs while the dialog
            // is still showing.
            onConfirm.invoke(model)
            dismiss()
        }

        binding?.view?.onDebouncedClick {
            dismiss()
        }

        binding?.ivClose?.onDebouncedClick {
            dismiss()
        }
    }

}
