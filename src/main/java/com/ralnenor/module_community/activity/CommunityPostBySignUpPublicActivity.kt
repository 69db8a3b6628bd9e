/*
 * Edits the sign-up settings of a post and returns them to the caller. initParams takes the model
 * passed in, or a new one, and sets its place limit from the common params; initView fills the
 * screen from it, opening a one-day window from now when the start is unset. Taps open a time
 * picker, the cover picker or submit, and a chosen cover is uploaded with its URL stored in the
 * model. submit checks the dates and the count, then puts the model back as the result under
 * "model".
 */
package com.ralnenor.module_community.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bumptech.glide.Glide
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.utils.formatTime
import com.ralnenor.lib_common.utils.KeyBoardUtils
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.model.PublicSignUpModel
import com.ralnenor.module_community.util.goCommunitySelectPics
import com.ralnenor.module_community.vm.CommunitPublicViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityCommunityPostSignUpPublicBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.utils.getCutPaths
import com.ralnenor.module_main.utils.getGifPaths
import com.ralnenor.module_main.utils.uploadFileListSync
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import me.shouheng.utils.ktx.checkPermissions
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L

/**
 * 添加报名活动 (/postSignUp/public/aty): the dates, the number of places, whether a picture is asked of those signing
 * up, and a cover; the model goes back to the post editor under "model".
 */
class CommunityPostBySignUpPublicActivity : BaseActivity<CommunitPublicViewModel, ActivityCommunityPostSignUpPublicBinding>() {

    /**
     * Request code of the cover picker, matched in onActivityResult.
     */
    private val REQUESTCODE_ADDIMG = 1

    private val timeFormat = "yyyy-MM-dd HH:mm"

    var publicSignUpModel: PublicSignUpModel = PublicSignUpModel()

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.activity_community_post_sign_up_public)

    override fun initParams() {
        super.initParams()
        (intent.getSerializableExtra("model") as PublicSignUpModel?)?.apply { publicSignUpModel = this }
        // The limit is reset from the common params even for a model passed in, so submit checks
        // against the current value.
        publicSignUpModel.singUpNumberMax = Constant.getCommonParamInt(Constant.CommonParamType.ENROLL_ACTIVITY_MAX_PERSON_NUM)
    }

    override fun initView() {
        mBinding.toolbarTitle.text = "添加报名活动"
        title = ""
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(com.ralnenor.lib_base.R.drawable.base_nav_back)

        // as the vote editors: an unset start opens a one-day sign-up from now
        if (publicSignUpModel.startDate < timeStep) {
            publicSignUpModel.startDate = System.currentTimeMillis()
            publicSignUpModel.endDate = publicSignUpModel.startDate + timeStep
        }
        mBinding.startDataTv.text = formatTime(publicSignUpModel.startDate, timeFormat)
        mBinding.endDataTv.text = formatTime(publicSignUpModel.endDate, timeFormat)

        // Shows the limit as the hint; a count of 0 or less leaves the field empty so the hint
        // shows.
        mBinding.signUpEt.hint = "最多${publicSignUpModel.singUpNumberMax}人"
        if (publicSignUpModel.singUpNumber > 0) {
            mBinding.signUpEt.setText(publicSignUpModel.singUpNumber.toString())
        }
        mBinding.switchPush.isChecked = publicSignUpModel.isUpdateFile

        publicSignUpModel.backgroundUrl?.apply {
            Glide.with(mBinding.backgroundIv).load(this).into(mBinding.backgroundIv)
        }
    }

    fun onClick(clickedView: View) {
        // The keyboard is hidden on every tap so it does not cover the picker or the next screen.
        KeyBoardUtils.hideKeyboard(clickedView)
        when (clickedView.id) {
            // A start picked in the past is replaced by now, and the message is shown.
            R.id.start_date_layout -> pickTime(publicSignUpModel.startDate, "活动开始时间不能早于当前时间") {
                publicSignUpModel.startDate = it
                mBinding.startDataTv.text = formatTime(it, timeFormat)
            }
            R.id.end_date_layout -> pickTime(publicSignUpModel.endDate, "活动结束时间不能早于当前时间") {
                publicSignUpModel.endDate = it
                mBinding.endDataTv.text = formatTime(it, timeFormat)
            }
            R.id.background_layout -> showSelectPhoto()
            R.id.create_text -> submit()
        }
    }

    /** The vote editors' time picker: from now to 100 years on; a time already past becomes now. */
    private fun pickTime(current: Long, pastMessage: String, onPicked: (Long) -> Unit) {
        val startDate = Calendar.getInstance()
        startDate.time = Date(System.currentTimeMillis())
        val endDate = Calendar.getInstance()
        // The end is 100 years and one month on; since Calendar's months are zero-based and
        // lenient, a start in December gives month 12, which rolls into January of the following
        // year.
        endDate[Calendar.YEAR] = startDate[Calendar.YEAR] + 100
        endDate[Calendar.MONTH] = startDate[Calendar.MONTH] + 1
        endDate[Calendar.DAY_OF_MONTH] = startDate[Calendar.DAY_OF_MONTH]
        val selectedDate = Calendar.getInstance()
        // A current time of 0 opens the picker at now.
        selectedDate.time = Date(if (current == 0L) System.currentTimeMillis() else current)

        TimePickerBuilder(this) { date, _ ->
            if (date.time < System.currentTimeMillis() - 59 * 1000) {
                toast(pastMessage)
                onPicked(System.currentTimeMillis())
            } else {
                onPicked(date.time)
            }
        }
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setRangDate(startDate, endDate)
            .setDate(selectedDate)
            .setCancelColor(resources.getColor(R.color.text_666))
            .setSubmitColor(resources.getColor(R.color.color_primary))
            .build()
            .show()
    }

    private fun submit() {
        // Equal times fail too: the end must be strictly after the start.
        if (publicSignUpModel.startDate >= publicSignUpModel.endDate) {
            toast("活动结束时间不能早于开始时间")
            return
        }
        // Non-numeric or empty text gives null and fails the check; e.g. with a limit of 50, 0 and
        // 51 fail while 1 to 50 pass.
        val number = mBinding.signUpEt.text.toString().toLongOrNull()
        if (number == null || number < 1 || number > publicSignUpModel.singUpNumberMax) {
            toast("请输入合法的报名人数,在1至${publicSignUpModel.singUpNumberMax}之间")
            return
        }
        publicSignUpModel.singUpNumber = number
        publicSignUpModel.isUpdateFile = mBinding.switchPush.isChecked

        val extras = Bundle()
        extras.putSerializable("model", publicSignUpModel)
        // The model goes back on the activity's own intent, so any extras it was started with go
        // back as well.
        intent.putExtras(extras)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun showSelectPhoto() {
        checkPermissions({
            goCommunitySelectPics(REQUESTCODE_ADDIMG, PictureMimeType.ofImage(), 1, true, 16, 9)
        }, 65288, 65281)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUESTCODE_ADDIMG) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            val allpics = selectList.getCutPaths()
            // Paths returned by getGifPaths are removed from the cut paths; an empty remainder
            // starts no upload.
            allpics.removeAll(selectList.getGifPaths())
            if (allpics.isNotEmpty()) {
                onUploadMediaFile(allpics)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onUploadMediaFile(paths: ArrayList<String>) {
        L.e("上传到服务器地址 =" + paths)
        // The loading view stays until onFail or the completing onNext hides it; each callback
        // switches to the UI thread because it touches views.
        showLoading()
        uploadFileListSync(
            ctx = this,
            paths = paths,
            callBack = object : IUploadCallBack {
                override fun onFail(msg: String) {
                    runOnUiThread {
                        hideLoading()
                        toast("上传失败,$msg")
                    }
                }

                override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
                    // Only the completing call stores the URL and shows the cover; earlier calls
                    // change nothing.
                    if (complete) {
                        runOnUiThread {
                            hideLoading()
                            publicSignUpModel.backgroundUrl = url
                            Glide.with(mContext).load(url).into(mBinding.backgroundIv)
                        }
                    }
                }

                override fun onProgress(index: Int, percentCurrent: Long) {
                    runOnUiThread {
                        // Shows the file's 1-based index: e.g. index 0 of one path at 40 reads
                        // "1/1个  40%".
                        loadingTxt("${index + 1}/${paths.size}个  $percentCurrent%")
                    }
                }
            }
        )
    }

    /** One day in milliseconds: the threshold of an unset start and the default length. */
    private val timeStep = 24 * 60 * 60 * 1000L
}
