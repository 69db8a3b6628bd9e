/*
 * Runs the identity-verification screen: the user's real name and ID number are checked for
 * emptiness and then passed to IDIdentifyVM.verifyIDIdentify along with a success and a failure
 * callback. A loading indicator is shown before the request, and each callback hides it. On
 * success, the cached user info gains an identity marker through updateUserInfo, and a success
 * dialog appears whose buttons close the screen with RESULT_OK. On failure, the returned message
 * is shown in a dialog that only dismisses itself, so the user stays on the form.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityIdIdentifyBinding
import com.ralnenor.module_main.databinding.DialogIdFailedBinding
import com.ralnenor.module_main.databinding.DialogIdSuccessBinding
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.updateUserInfo
import com.ralnenor.module_main.vm.IDIdentifyVM
import me.shouheng.utils.ktx.isEmpty
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class IDIdentifyActivity : BaseActivity<IDIdentifyVM, ActivityIdIdentifyBinding>() {

    override fun pageTitle(): String = "实名认证"

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_id_identify)

    private val idCardUrls = arrayOfNulls<String>(2)

    override fun initView() {
        // Masks the phone number as its first three characters, four asterisks, then everything
        // from index 7 onward. For example, 13812345678 becomes 138****5678.
        mBinding.tvName.text = "${getUserInfo().u_cellphone?.substring(0, 3)}****${
            getUserInfo().u_cellphone?.substring(
                7
            )
        }"
    }

    override fun initViewObservable() {
        mBinding.tvUpload.onDebouncedClick {
            // The name is checked before the ID, so only the first empty field raises a toast and
            // no request is sent.
            if (mBinding.etRealName.text.toString().isEmpty()) {
                toast("请输入真实姓名")
                return@onDebouncedClick
            }

            if (mBinding.etID.text.toString().isEmpty()) {
                toast("请输入18位身份证号")
                return@onDebouncedClick
            }
            // Loading is shown here and hidden in both callbacks, so every request path clears it.
            showLoading()
            mViewModel.verifyIDIdentify(
                mBinding.etID.text.toString(),
                mBinding.etRealName.text.toString(),
                {
                    hideLoading()
                    // Builds a copy of the cached user with the verification marker added to
                    // identities_info. Storing it through updateUserInfo means later getUserInfo
                    // calls see the verified state.
                    val userInfo = getUserInfo().let { it.copy(identities_info = it.identities_info + "identity_verification") }
                    updateUserInfo(userInfo)
                    showSuccessDialog()

                },
                { failMessage ->
                    hideLoading()
                    // The view model's failure text fills tvContent3 of the failure dialog.
                    showFailDialog(failMessage)
                })
        }
    }

    /**
     * Non-cancellable dialog whose confirm and close buttons only dismiss it, leaving the activity
     * open for another attempt.
     */
    private fun showFailDialog(content: String) {
        val builder = AlertDialog.Builder(this)
        val dialogBinding =
            DataBindingUtil.inflate<DialogIdFailedBinding>(
                LayoutInflater.from(this),
                R.layout.dialog_id_failed,
                null,
                false
            )
        dialogBinding.tvContent3.text = content
        builder.setView(dialogBinding.root)
        dialogBinding.root.setViewColorIsGray()
        val dialog = builder.create()
        // Back press and outside taps are both disabled, so the dialog closes only through its
        // buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialogBinding.tvConfirm.onDebouncedClick {
            dialog.dismiss()
        }
        dialogBinding.ivClose.onDebouncedClick {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Unlike the failure dialog, both buttons here end the activity, which makes the success
     * result the only way out.
     */
    private fun showSuccessDialog() {
        val builder = AlertDialog.Builder(this)
        val dialogBinding =
            DataBindingUtil.inflate<DialogIdSuccessBinding>(
                LayoutInflater.from(this),
                R.layout.dialog_id_success,
                null,
                false
            )
        builder.setView(dialogBinding.root)
        dialogBinding.root.setViewColorIsGray()
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialogBinding.tvConfirm.onDebouncedClick {
            closeCurrentActivity()
            dialog.dismiss()
        }
        dialogBinding.ivClose.onDebouncedClick {
            closeCurrentActivity()
            dialog.dismiss()

        }

        dialog.show()
    }

    /**
     * Sets RESULT_OK without extras, so the caller can tell that verification succeeded only from
     * the result code.
     */
    private fun closeCurrentActivity() {
        this.setResult(Activity.RESULT_OK)
        finish()

    }
}
