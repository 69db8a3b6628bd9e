/*
 * Edits one user-info text field, chosen by the integer "type" extra (0 for name, 1 for
 * description), with a length cap, a live counter and a complete button enabled only while text
 * exists. initParams must set type before pageTitle and initView read it, and initView must set
 * maxLength before initViewObservable prefills the text. Saving goes through the view model, whose
 * resultLiveData either returns the text to the caller or shows a message.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.height
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityUserInfoInputBinding
import com.ralnenor.module_main.vm.UserInfoViewModel

import me.shouheng.utils.ktx.colorOf
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class UserInfoEditActivity : BaseActivity<UserInfoViewModel, ActivityUserInfoInputBinding>() {

    /**
     * Any value other than 0 or 1 leaves maxLength at 20 and gives a blank title.
     */
    private var type = 0
    /**
     * Shared by the length filter, the counter text and the cursor clamp.
     */
    private var maxLength = 20

    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.activity_user_info_input)

    override fun initParams() {
        type = intent.getIntExtra("type", 0)
    }

    override fun pageTitle() = when (type) {
        0 -> "姓名"
        1 -> "简介"
        else -> ""
    }

    override fun initView() {
        if (type == 0) {
            maxLength = 20
            // -2 is wrap_content
            mBinding.etInput.height(-2)
            mBinding.etInput.setLines(2)
        } else if (type == 1) {
            maxLength = 200
            mBinding.etInput.height(280.dp)
            mBinding.ivClear.gone()
        }
        // This replaces any filters from the layout, so text over the cap, including prefilled
        // content, is cut to maxLength characters.
        mBinding.etInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    override fun initViewObservable() {
        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This also fires for the prefill below, so the counter and button state are right
            // from the start; a 5-character name shows "5/20".
            override fun afterTextChanged(s: Editable?) {
                mBinding.tvNums.text =
                    "${mBinding.etInput.text.length}/${maxLength}"
                if (type == 0) {
                    if (s.isNullOrEmpty())
                        mBinding.ivClear.gone()
                    else
                        mBinding.ivClear.visible()
                }
                if (s != null) {
                    val enabled = s.isNotEmpty()
                    mBinding.tvComplete.isEnabled = enabled
                    mBinding.tvComplete.setTextColor(
                        if (enabled) colorOf(R.color.color_primary)
                        else colorOf(R.color.common_ccc)
                    )
                }
            }
        })
        // Clearing goes through setText, so the watcher hides the icon and disables the button.
        mBinding.ivClear.onDebouncedClick {
            mBinding.etInput.setText("")
        }
        mBinding.tvComplete.onDebouncedClick {
            val content = mBinding.etInput.text.toString()
            // Empty text is not saved, and the toast names the field being edited.
            if (content.isEmpty()) {
                toast("请输入${if (type == 0) "姓名" else "简介"}")
                return@onDebouncedClick
            }
            // The first argument is 2 for name and 3 otherwise, and the map holds the single
            // matching field key.
            mViewModel.saveUserInfo(
                if (type == 0) 2 else 3, mutableMapOf(
                    (if (type == 0) "u_nickname" else "u_description") to content
                )
            )
        }
        mBinding.etInput.setText(intent.getStringExtra("content") ?: "")
        // The clamp keeps the cursor in range after the filter cuts long text: 250 characters with
        // maxLength 200 gives position 200.
        intent.getStringExtra("content")?.takeIf { it.isNotEmpty() }?.let {
            val last = it.length.let { length ->
                if (length <= maxLength) {
                    length
                } else {
                    maxLength
                }
            }
            mBinding.etInput.setSelection(last)
        }
        // On success the edited text is put on the launching intent under "result" and returned; a
        // null message shows an empty toast.
        mViewModel.resultLiveData.observe(this) {
            if (it.first == true) {
                intent.putExtra("result", mBinding.etInput.text.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                toast(it.second ?: "")
            }
        }
    }
}
