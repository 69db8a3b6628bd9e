/*
 * Shows the certification page either for the signed-in user or for another user whose id arrives
 * in the "u_id" extra. The page switches between a success card, a list of five certification
 * entries, and a panel shown when identity verification is missing. Every onResume reloads through
 * the view model: for another user it fetches their certification directly, and for oneself it
 * fetches identity verification first, asking for certification only once that check passes.
 * initCerStatus caches the result in userCertModel, resets all five entries, then marks at most
 * one as in review, rejected or done. Click handlers read both cached models to choose a toast, a
 * dialog or a screen started with request code 1, and an OK result for that code finishes this
 * page.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.disable
import com.ralnenor.lib_base.ext.enable
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityDdidentificationBinding
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.model.DDIdentifyModel
import com.ralnenor.module_main.model.IdIdentifyModel
import com.ralnenor.module_main.utils.showClosableDialog
import com.ralnenor.module_main.vm.DDIdentificationViewModel
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.start
import me.shouheng.utils.ktx.toast

class DDIdentificationActivity: BaseActivity<DDIdentificationViewModel, ActivityDdidentificationBinding>() {

    /**
     * Read once in initView. When null or equal to the signed-in user's id, the page shows the
     * user's own certification.
     */
    internal var uIdExtra: String? = null//点击跳转到页面携带的 u_id
    /**
     * Set only by the identity-verification callback in onResume. It stays null when viewing
     * another user, so isIdIdentification returns false there and tvGoEditCer clicks return early.
     */
    internal var idIdentifyModel: IdIdentifyModel? = null//我的信息的 model
    /**
     * Last model passed to initCerStatus. It survives across resumes, so a failed reload can
     * redraw the earlier state instead of the default list.
     */
    private var userCertModel: DDIdentifyModel? = null

    override fun initView() {
        uIdExtra = intent.getStringExtra("u_id")
    }

    override fun onResume() {
        super.onResume()

        // Compares as strings because u_id goes through toString. For example, extra "42" with own
        // id 42 takes the else branch, and so does a missing extra.
        if (uIdExtra != null && getUserInfo().u_id.toString() != uIdExtra) {//不等于自己的 u_id
            // The !! holds because the null check above just passed and uIdExtra is only written
            // in initView.
            mViewModel.getUserCertification(uIdExtra!!, {
                initCerStatus(it)
            }, {
                // On failure the entry list is made visible with whatever text it already holds,
                // and the error message is toasted.
                mBinding.clSuccess.gone()
                mBinding.clDDCert.visible()
                mBinding.clIdIdentificationDisable.gone()
                mBinding.clIdIdentification.visible()
                toast(it)
            })
        } else {
            val userInfo = getUserInfo()
            // The own header is filled from local user info before any request, with
            // default_avatar as the fallback image.
            mBinding.ivAvatar.load(userInfo.u_avatar, R.drawable.default_avatar)
            mBinding.tvUserName.text = userInfo.u_nickname
            mViewModel.getIdVerifyInfo({
                idIdentifyModel = it
                // Certification is requested only after identity verification passes, so an
                // unverified user never sees a review or rejection state in the list.
                if (isIdIdentification()) {//已实名认证
                    mViewModel.getUserCertification(getUserInfo().u_id.toString(), { model ->
                        initCerStatus(model)
                    }, {
                        // A failed reload falls back to the model cached by an earlier resume.
                        // Only when nothing is cached are all entries reset to their default text.
                        if (null == userCertModel) {
                            showIDCerAndDDCer()
                        } else {
                            initCerStatus(userCertModel!!)
                        }
                    })
                } else {
                    // Unverified users see the disabled panel while the success card and the
                    // certification list are hidden.
                    mBinding.clSuccess.gone()
                    mBinding.clDDCert.gone()
                    mBinding.clIdIdentificationDisable.visible()
                }
            }, {
            })
        }
    }

    override fun initData() {
        setLoadSir(mBinding.clContent)
    }

    /**
     * 按实名认证信息显示各认证项的重新认证状态
     */
    fun initCerStatusByIdCer(model: IdIdentifyModel) {
        // Uses the same type codes as user_cert_type in initCerStatus. Only the matching entry
        // gets "重新认证", the primary colour and the reset message, and any other code leaves every
        // entry unchanged.
        when (model.u_cert_type) {
            11 -> {
                mBinding.tvGoPersonalCer.text = "重新认证"
                mBinding.tvPersonalFailedReason.setTextColor(resources.getColor(R.color.color_primary))
                mBinding.tvPersonalFailedReason.text = model.u_cert_reset_msg
            }
            21 -> {
                mBinding.tvGoMediaCertification.text = "重新认证"
                mBinding.tvMediaFailedReason.setTextColor(resources.getColor(R.color.color_primary))
                mBinding.tvMediaFailedReason.text = model.u_cert_reset_msg
            }
            22 -> {
                mBinding.tvGoGovernmentCertification.text = "重新认证"
                mBinding.tvGovernmentFailedReason.setTextColor(resources.getColor(R.color.color_primary))
                mBinding.tvGovernmentFailedReason.text = model.u_cert_reset_msg
            }
            23 -> {
                mBinding.tvGoMCNCertification.text = "重新认证"
                mBinding.tvMCNFailedReason.setTextColor(resources.getColor(R.color.color_primary))
                mBinding.tvMCNFailedReason.text = model.u_cert_reset_msg
            }
            31 -> {
                mBinding.tvGoOtherCertification.text = "重新认证"
                mBinding.tvOtherFailedReason.setTextColor(resources.getColor(R.color.color_primary))
                mBinding.tvOtherFailedReason.text = model.u_cert_reset_msg
            }
        }
    }

    /**
     * 初始化证书状态
     */
    fun initCerStatus(model: DDIdentifyModel) {
        // Cached before any view change, so the click handlers and later failed reloads in
        // onResume see this model.
        userCertModel = model
        mBinding.clSuccess.gone()
        mBinding.clDDCert.visible()
        mBinding.clIdIdentificationDisable.gone()
        mBinding.clIdIdentification.visible()
        // Resetting all texts and enabling all five buttons first means each branch below only
        // changes the entry it concerns. Without this, a review or rejection state from an earlier
        // resume would remain on screen.
        editResetText()
        editEnable()

        // Status 3 with a pending cancel request shows the cancel message, and calling all five
        // helpers disables every entry. Status 3 with any other cancel status leaves the freshly
        // reset list.
        if (model.u_cert_status == 3) {//账号已注销
            if (model.u_cert_cancel_status == 1) {//注销申请处理中
                mBinding.tvEditHint.text = model.u_cert_cancel_msg
                mBinding.tvEditHint.visible()
                mBinding.tvEditHint.isSelected = true
                personEnable()
                mediaEnable()
                govermentEnable()
                mcnEnable()
                otherEnable()
            }
        } else if (model.u_cert_status != -1 && model.u_cert_status != 2) {
            // Each type branch works the same way. Status 0 labels its own button as in review and
            // disables the other four, and status 1 switches to the success card. Status 4 shows
            // the audit message in the primary colour, and any other status keeps the reset state.
            when (model.user_cert_type) {//11职业认证、21企业认证、22政务认证、23机构认证、31其他认证
                11 -> {
                    when (model.status) {//0待审核、1审核通过、4审核失败
                        0 -> {
                            mBinding.tvGoPersonalCer.text = "审核中"
                            personEnable()
                        }
                        1 -> {
                            initSuccessView(model)
                        }
                        4 -> {
                            mBinding.tvGoPersonalCer.text = "重新认证"
                            mBinding.tvPersonalFailedReason.setTextColor(resources.getColor(R.color.color_primary))
                            // For example, an audit_msg of "photo unclear" is shown as
                            // "审核未通过：photo unclear".
                            mBinding.tvPersonalFailedReason.text = "审核未通过：${model.audit_msg}"
                        }
                    }
                }
                21 -> {
                    when (model.status) {//0待审核、1审核通过、4审核失败
                        0 -> {
                            mBinding.tvGoMediaCertification.text = "审核中"
                            mediaEnable()
                        }
                        1 -> {
                            initSuccessView(model)
                        }
                        4 -> {
                            mBinding.tvGoMediaCertification.text = "重新认证"
                            mBinding.tvMediaFailedReason.setTextColor(resources.getColor(R.color.color_primary))
                            mBinding.tvMediaFailedReason.text = "审核未通过：${model.audit_msg}"
                        }
                    }
                }
                22 -> {
                    when (model.status) {//0待审核、1审核通过、4审核失败
                        0 -> {
                            mBinding.tvGoGovernmentCertification.text = "审核中"
                            govermentEnable()
                        }
                        1 -> {
                            initSuccessView(model)
                        }
                        4 -> {
                            mBinding.tvGoGovernmentCertification.text = "重新认证"
                            mBinding.tvGovernmentFailedReason.setTextColor(resources.getColor(R.color.color_primary))
                            mBinding.tvGovernmentFailedReason.text = "审核未通过：${model.audit_msg}"
                        }
                    }
                }
                23 -> {
                    when (model.status) {//0待审核、1审核通过、4审核失败
                        0 -> {
                            mBinding.tvGoMCNCertification.text = "审核中"
                            mcnEnable()
                        }
                        1 -> {
                            initSuccessView(model)
                        }
                        4 -> {
                            mBinding.tvGoMCNCertification.text = "重新认证"
                            mBinding.tvMCNFailedReason.setTextColor(resources.getColor(R.color.color_primary))
                            mBinding.tvMCNFailedReason.text = "审核未通过：${model.audit_msg}"
                        }
                    }
                }
                31 -> {
                    when (model.status) {//0待审核、1审核通过、4审核失败
                        0 -> {
                            mBinding.tvGoOtherCertification.text = "审核中"
                            otherEnable()
                        }
                        1 -> {
                            initSuccessView(model)
                        }
                        4 -> {
                            mBinding.tvGoOtherCertification.text = "重新认证"
                            mBinding.tvOtherFailedReason.setTextColor(resources.getColor(R.color.color_primary))
                            mBinding.tvOtherFailedReason.text = "审核未通过：${model.audit_msg}"
                        }
                    }
                }
            }
        }
    }

    /**
     * Disables the four entries other than tvGoOtherCertification, which keeps the enabled state
     * set by editEnable.
     */
    private fun otherEnable() {
        mBinding.tvGoMediaCertification.disable()
        mBinding.tvGoGovernmentCertification.disable()
        mBinding.tvGoMCNCertification.disable()
        mBinding.tvGoPersonalCer.disable()
    }

    /**
     * Disables every entry except tvGoGovernmentCertification.
     */
    private fun govermentEnable() {
        mBinding.tvGoMediaCertification.disable()
        mBinding.tvGoPersonalCer.disable()
        mBinding.tvGoMCNCertification.disable()
        mBinding.tvGoOtherCertification.disable()
    }

    /**
     * Disables every entry except tvGoMediaCertification.
     */
    private fun mediaEnable() {
        mBinding.tvGoPersonalCer.disable()
        mBinding.tvGoGovernmentCertification.disable()
        mBinding.tvGoMCNCertification.disable()
        mBinding.tvGoOtherCertification.disable()
    }

    /**
     * Disables every entry except tvGoPersonalCer.
     */
    private fun personEnable() {
        mBinding.tvGoMediaCertification.disable()
        mBinding.tvGoGovernmentCertification.disable()
        mBinding.tvGoMCNCertification.disable()
        mBinding.tvGoOtherCertification.disable()
    }

    /**
     * Disables every entry except tvGoMCNCertification.
     */
    private fun mcnEnable() {
        mBinding.tvGoMediaCertification.disable()
        mBinding.tvGoGovernmentCertification.disable()
        mBinding.tvGoPersonalCer.disable()
        mBinding.tvGoOtherCertification.disable()
    }

    /**
     * Matches initCerStatus's visibility setup but also hides tvEditHint and leaves userCertModel
     * untouched. It draws the default list when no certification has been loaded yet.
     */
    fun showIDCerAndDDCer() {
        mBinding.clIdIdentification.visible()
        mBinding.clSuccess.gone()
        mBinding.clDDCert.visible()
        mBinding.clIdIdentificationDisable.gone()
        mBinding.tvEditHint.gone()
        editResetText()
        editEnable()
    }

    /**
     * 已经实名认证
     */
    private fun isIdIdentification():Boolean {
        // Both flags must equal 1. A null model makes both sides null, so the result is false.
        return idIdentifyModel?.u_cert == 1 && idIdentifyModel?.u_status == 1
    }

    override fun initViewObservable() {
        // Most entries follow one pattern. Unverified users get the identity dialog. Otherwise a
        // matching type in review shows a toast, a matching approved type opens its success
        // screen, and anything else opens the application screen with request code 1.
        mBinding.tvGoPersonalCer.onDebouncedClick {
            if (isIdIdentification()) {
                // The checks use safe calls, so a null userCertModel fails both and falls through
                // to the application screen.
                if (userCertModel?.user_cert_type == 11 && userCertModel?.status == 0) {//审核中:0待审核、1审核通过、4审核失败
                    toast("审核中")
                } else if (userCertModel?.user_cert_type == 11 && userCertModel?.status == 1) {
                    startActivityForResult(Intent(this, DDPersonalIdentificationSuccessActivity::class.java), 1)
                } else {
                    startActivityForResult(Intent(this, DDPersonalIdentificationActivity::class.java), 1)
                }

            } else {
                showIdIdentificationDialog()
            }
        }
        mBinding.tvGoMediaCertification.onDebouncedClick {
            if (isIdIdentification()) {
                if (userCertModel?.user_cert_type == 21 && userCertModel?.status == 0) {//审核中:0待审核、1审核通过、4审核失败
                    toast("审核中")
                } else if (userCertModel?.user_cert_type == 21 && userCertModel?.status == 1) {
                    startActivityForResult(Intent(this, DDMediaIdentificationSuccessActivity::class.java), 1)
                } else {
                    startActivityForResult(Intent(this, DDMediaIdentificationActivity::class.java), 1)
                }
            } else {
                showIdIdentificationDialog()
            }
        }
        mBinding.tvGoGovernmentCertification.onDebouncedClick {
            if (isIdIdentification()) {
                if (userCertModel?.user_cert_type == 22 && userCertModel?.status == 0) {//审核中:0待审核、1审核通过、4审核失败
                    toast("审核中")
                } else if (userCertModel?.user_cert_type == 22 && userCertModel?.status == 1) {
                    startActivityForResult(Intent(this, DDGovernmentIdentificationSuccessActivity::class.java), 1)
                } else {
                    startActivityForResult(Intent(this, DDGovernmentIdentificationActivity::class.java), 1)
                }
            } else {
                showIdIdentificationDialog()
            }
        }
        mBinding.tvGoOtherCertification.onDebouncedClick {
            if (isIdIdentification()) {
                if (userCertModel?.user_cert_type == 31 && userCertModel?.status == 0) {//审核中:0待审核、1审核通过、4审核失败
                    toast("审核中")
                } else if (userCertModel?.user_cert_type == 31 && userCertModel?.status == 1) {
                    startActivityForResult(Intent(this, DDOtherOrgansIdentificationSuccessActivity::class.java), 1)
                } else {
                    startActivityForResult(Intent(this, DDOtherOrgansIdentificationActivity::class.java), 1)
                }
            } else {
                showIdIdentificationDialog()
            }
        }
        mBinding.tvGoMCNCertification.onDebouncedClick {
            if (isIdIdentification()) {
                if (userCertModel?.user_cert_type == 23 && userCertModel?.status == 0) {//审核中:0待审核、1审核通过、4审核失败
                    toast("审核中")
                } else if (userCertModel?.user_cert_type == 23 && userCertModel?.status == 1) {
                    // startMcnActivity receives 3 for an approved MCN certification, 1 for a fresh
                    // application, and 2 only on the -1 path below.
                    startMcnActivity(3)
                } else if (userCertModel?.user_cert_type == 23 && userCertModel?.status == -1) {
                    if (userCertModel?.u_cert_status == 3 && userCertModel?.u_cert_cancel_status != 1) {
                        startMcnActivity(1)
                    } else {
                        if ((userCertModel?.red_people_list?.size ?: 0) > 0) {
                            startMcnActivity(2)
                        }
                    }
                } else {
                    startMcnActivity(1)
                }
            } else {
                showIdIdentificationDialog()
            }
        }
    }

    /**
     * Confirming opens IDIdentifyActivity with plain start rather than startActivityForResult, so
     * coming back does not finish this page and onResume refreshes it instead.
     */
    private fun showIdIdentificationDialog() {
        showClosableDialog(this, "您尚未进行实名认证，请先完成实名认证。", "去认证", {
            start(IDIdentifyActivity::class.java)
        }, {
        })
    }

    /**
     * 初始化 ui
     */
    private fun initSuccessView(model: DDIdentifyModel) {
        // Hides the list and both identification panels, leaving only the success card visible.
        mBinding.clSuccess.visible()
        mBinding.clDDCert.gone()
        mBinding.clIdIdentificationDisable.gone()
        mBinding.clIdIdentification.gone()
        mBinding.ivSuccessAvatar.load(model.u_avatar, R.drawable.default_avatar)
        // Chooses the icon by the first digit of the type code. Code 11 starts with "1" and gets
        // the profession icon, while 21, 22, 23 and 31 get the agency icon.
        mBinding.ivSuccessIcon.setImageResource(if (model.user_cert_type.toString().startsWith("1")) R.drawable.icon_profession_identify else R.drawable.icon_agency_identify)
        mBinding.tvUserSuccessName.text = model.u_nickname
        getCertTypeName(model)
        mBinding.tvCerTime.text = "认证时间：${model.u_cert_occupation_time}"
        // Uses the same own-or-other test as onResume, so the edit button is hidden when viewing
        // someone else.
        if (uIdExtra != null && getUserInfo().u_id.toString() != uIdExtra) {//不等于自己的
            mBinding.tvGoEditCer.gone()
        } else {
            mBinding.tvGoEditCer.visible()
        }

        // The listener captures the model passed here, so it switches on the type from the latest
        // success render.
        mBinding.tvGoEditCer.onDebouncedClick {
            // Returns early when identity info was never loaded, which is always the case when
            // viewing another user.
            if (null == idIdentifyModel) return@onDebouncedClick
            // Type 22 uses plain start while the other types go through helper functions. Codes
            // not listed, such as 31, fall through to the other-organisation screen.
            when (model.user_cert_type) {
                11 -> {
                    goPersonalIdentificationSuccessActivity()
                }
                21 -> {
                    goDDMediaIdentificationSuccessActivity()
                }
                22 -> {
                    start(DDGovernmentIdentificationSuccessActivity::class.java)
                }
                23 -> {
                    goDDMCNSuccessActivity()
                }
                else -> {
                    goOtherOrgansIdentificationSuccessActivity()
                }
            }
        }
    }

    private fun getCertTypeName(model: DDIdentifyModel) {
        // Type 11 builds the title from the profession type name and the profession name. Every
        // other type, including codes not listed, uses model.name followed by the official-account
        // suffix.
        when (model.user_cert_type) {//11:职业 21:企业 22:政务 23:MCN
            11 -> {
                mBinding.tvCertName.text = "${model.profession_type_name.name} ${model.profession_name.name}"
                mBinding.tvCerTypeName.text = "已完成职业认证"
            }
            21 -> {
                mBinding.tvCertName.text = "${model.name}官方账号"
                mBinding.tvCerTypeName.text = "已完成企业/媒体认证"
            }
            22 -> {
                mBinding.tvCertName.text = "${model.name}官方账号"
                mBinding.tvCerTypeName.text = "已完成政府机构认证"
            }
            23 -> {
                mBinding.tvCertName.text = "${model.name}官方账号"
                mBinding.tvCerTypeName.text = "已完成MCN认证"
            }
            else -> {
                mBinding.tvCertName.text = "${model.name}官方账号"
                mBinding.tvCerTypeName.text = "已完成其他组织认证"
            }
        }
    }

    /**
     * 各认证项恢复默认文字
     */
    private fun editResetText() {
        // Restores each entry's default label and grey description, undoing any review or
        // rejection text an earlier initCerStatus call set.
        mBinding.tvGoPersonalCer.text = "去认证"
        mBinding.tvGoMediaCertification.text = "去认证"
        mBinding.tvGoGovernmentCertification.text = "去认证"
        mBinding.tvGoMCNCertification.text = "去认证"
        mBinding.tvGoOtherCertification.text = "去认证"

        mBinding.tvPersonalFailedReason.setTextColor(resources.getColor(R.color.font999))
        mBinding.tvPersonalFailedReason.text = "适用于各行业中个人身份的认证，比如医生、教师、各政府单位人员等"
        mBinding.tvMediaFailedReason.setTextColor(resources.getColor(R.color.font999))
        mBinding.tvMediaFailedReason.text = "适用于新闻媒体、群媒体、企业类机构认证"
        mBinding.tvGovernmentFailedReason.setTextColor(resources.getColor(R.color.font999))
        mBinding.tvGovernmentFailedReason.text = "适用于国家及政府相关单位的认证"
        mBinding.tvMCNFailedReason.setTextColor(resources.getColor(R.color.font999))
        mBinding.tvMCNFailedReason.text = "适用于各红人机构的认证"
        mBinding.tvOtherFailedReason.setTextColor(resources.getColor(R.color.font999))
        mBinding.tvOtherFailedReason.text = "适用于其他非正式组织的认证"
    }

    private fun editEnable() {
        // Re-enables all five buttons, undoing whatever the per-entry disabling helpers did on an
        // earlier render.
        mBinding.tvGoPersonalCer.enable()
        mBinding.tvGoMediaCertification.enable()
        mBinding.tvGoGovernmentCertification.enable()
        mBinding.tvGoMCNCertification.enable()
        mBinding.tvGoOtherCertification.enable()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_ddidentification)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A new intent with identifyComplete set to true closes the page. A missing extra defaults
        // to false and keeps it open.
        if (intent?.getBooleanExtra("identifyComplete", false) == true) {
            finish()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other non-OK results keep the page open, and the following onResume reloads
        // its data.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Request code 1 is the one used by each startActivityForResult call in this class, so an
        // OK result from any of those screens closes this page.
        if (requestCode == 1) {//返回的别的页面，本页面 finish
            finish()
        }
    }

    override fun pageTitle(): String {
        return "顶端认证"
    }
}
