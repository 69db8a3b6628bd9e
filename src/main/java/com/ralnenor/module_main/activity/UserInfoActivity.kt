/*
 * Shows and edits the signed-in user's profile: avatar, background image, nickname, description,
 * sex, birthday and area. Displayed values are read from the shared userInfo; initView asks the
 * view model to reload it, and userLiveData then redraws the page. Each edit either opens another
 * screen for a result (nickname, description, area, picture picking) or saves directly through
 * saveUserInfo with a numeric type and a map of fields. Picked pictures flow through
 * onActivityResult, then upload, then saveUserInfo, and resultLiveData's success carries the type
 * back so showUserInfo can show the uploaded image as under review. Avatar, background, nickname
 * and description clicks are refused with a toast while their review marker is shown.
 */
package com.ralnenor.module_main.activity

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import com.contrarywind.view.WheelView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.utils.formatTime
import com.ralnenor.lib_base.utils.getTimeStamp
import com.ralnenor.lib_base.utils.getAssertString
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.lib_common.utils.AppUtils
import com.ralnenor.module_community.vm.CommunityViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.ArrayWheelAdapter
import com.ralnenor.module_main.databinding.ActivityUserInfoBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_main.model.ProvinceBean
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.getCutPaths
import com.ralnenor.module_main.utils.goSelectPics
import com.ralnenor.module_main.utils.uploadFileSync
import com.ralnenor.module_main.vm.UserInfoViewModel
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import me.shouheng.utils.data.TimeUtils
import me.shouheng.utils.ktx.gone
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.ktx.visible
import me.shouheng.utils.store.FileUtils
import org.json.JSONArray
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class UserInfoActivity : BaseActivity<UserInfoViewModel, ActivityUserInfoBinding>() {
    /**
     * Set only when an avatar upload succeeds, and read by showUserInfo when a save of type "1" is
     * confirmed, so the page shows the image under review instead of u_avatar.
     */
    private var avatarVerifyUrl = ""//审核头像url
    private var bgVerifyUrl = ""//审核背景url

    //省市区
    private val areaOptions1Items = ArrayList<String>()
    /**
     * Indexed in parallel with areaOptions1Items: entry i holds the city names of province i, and
     * areaOptions3Items[i][c] holds the area names of city c in that province.
     */
    private val areaOptions2Items = ArrayList<List<String>>()
    private val areaOptions3Items = ArrayList<List<List<String>>>()

    override fun pageTitle() = "编辑资料"

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_user_info)
    }

    override fun initView() {
        mViewModel.loadUserInfo()
        // Draws the cached userInfo at once; the fresh data requested above arrives later through
        // userLiveData, which calls this again.
        showUserInfo(false, "")
    }

    override fun initViewObservable() {
        mBinding.run {
            layoutAvatar.onDebouncedClick {
                if (tvAvatarVerifyStatus.visibility == View.VISIBLE) {
                    toast("当前信息正在审核")
                    return@onDebouncedClick
                }
                // The picker opens only once the permission check passes; its result comes back to
                // onActivityResult under request code 2, cropped to a 1:1 square.
                checkPermissionsWithDenied({
                    goSelectPics(2, isCrop = true, cropX = 1, cropY = 1)
                }, 0x0000ff01, 0x0000ff08)
            }
            viewName.onDebouncedClick {
                if (viewName.isShowVerifyStatus()) {
                    toast("当前信息正在审核")
                    return@onDebouncedClick
                }
                // Request code 0 matches the branch in onActivityResult that shows the returned
                // nickname and marks it under review.
                startEditUserInfoForResult(0, userInfo.u_nickname)
            }
            viewDescription.onDebouncedClick {
                if (viewDescription.isShowVerifyStatus()) {
                    toast("当前信息正在审核")
                    return@onDebouncedClick
                }
                startEditUserInfoForResult(1, userInfo.u_description)
            }
            viewSex.onDebouncedClick {
                val list = arrayListOf("男", "女")
                // Options are indexed 0 and 1, but the saved u_sex is the index plus one, so
                // picking the second option sends 2; the label is set locally before the save with
                // type 4.
                showSelectDialog(userInfo.getSex(), list
                ) { viewSex.setContent(list[it]) ; mViewModel.saveUserInfo(4, mutableMapOf("u_sex" to (it+1))) }
            }
            viewBirthday.onDebouncedClick {
                val startCalendar = Calendar.getInstance()
                // Only the year changes, so the earliest selectable date is today's month and day
                // in 1900; the latest is the current moment.
                startCalendar[Calendar.YEAR] = 1900

                val endCalendar = Calendar.getInstance()
                endCalendar.time  = Date(System.currentTimeMillis())
                val selectCalendar = Calendar.getInstance()
                val birthday = userInfo.u_birthday
                // With no stored birthday the picker opens on today's month and day in the year
                // 2000.
                val time = if (birthday.isNullOrEmpty()) {
                    "2000-" + formatTime(pattern = "MM-dd")
                } else birthday
                selectCalendar.time = Date(getTimeStamp(time, "yyyy-MM-dd"))

                // Confirming saves the date as yyyy-MM-dd with type 5; the label is not set here
                // but refreshed from userInfo when resultLiveData reports success.
                TimePickerBuilder(this@UserInfoActivity) { date, _ ->
                    mViewModel.saveUserInfo(5,mutableMapOf("u_birthday" to formatTime(date.time, "yyyy-MM-dd")))
                }.setRangDate(startCalendar, endCalendar).setDate(selectCalendar)
                    .setCancelColor(resources.getColor(R.color.text_666))
                    .setSubmitColor(resources.getColor(R.color.color_primary))
                    .build().show()
            }
            viewArea.onDebouncedClick {
                // Request code 10; onActivityResult only puts the returned "address" text into the
                // label and saves nothing.
                startActivityForResult(Intent(this@UserInfoActivity, ProvinceActivity::class.java), 10)
            }
            layoutBg.onDebouncedClick {
                if (tvBgVerifyStatus.visibility == View.VISIBLE) {
                    toast("当前信息正在审核")
                    return@onDebouncedClick
                }
                checkPermissionsWithDenied({
                    // Same flow as the avatar, but request code 3 and no fixed crop ratio are
                    // passed.
                    goSelectPics(3, isCrop = true)
                }, 0x0000ff01, 0x0000ff08)
            }
        }

        mViewModel.run {
            resultLiveData.observe(this@UserInfoActivity) {
                // On success, second holds the save type as a string, which showUserInfo uses to
                // choose which image to swap; on failure second is the message toasted.
                if (it.first == true) {
                    showUserInfo(true, it.second ?: "")
                } else toast(it.second ?: "")
            }
            userLiveData.observe(this@UserInfoActivity) {
                showUserInfo(false, "")
            }
        }
    }

    /**
     * With isEdit true, sex, birthday and area are refreshed and only the image for type "7" or
     * "1" is replaced by the just-uploaded URL under review; any other type changes nothing else.
     * With isEdit false, every field is redrawn, preferring pending audit values.
     */
    private fun showUserInfo(isEdit: Boolean, type: String) {
        val userInfo = userInfo

        mBinding.run {
            viewSex.setContent(userInfo.getSex())
            viewBirthday.setContent(userInfo.u_birthday)
            viewArea.setContent(userInfo.u_province_name + userInfo.u_city_name + userInfo.u_district_name)
            if (isEdit) {
                // type is the saveUserInfo type: "7" background, "1" avatar
                when (type) {
                    "7" -> {
                        tvBgVerifyStatus.visible()
                        ivBg.load(bgVerifyUrl, R.drawable.default_bg_mine)
                    }
                    "1" -> {
                        tvAvatarVerifyStatus.visible()
                        ivAvatar.load(avatarVerifyUrl, R.drawable.default_avatar)
                    }
                }
            } else {
                // A non-empty audit value means a change is awaiting review: it is shown in place
                // of the live value, and the visible marker also blocks the click handlers.
                if (userInfo.user_audit_avatar.isNullOrEmpty()) {
                    tvAvatarVerifyStatus.gone()
                    ivAvatar.load(userInfo.u_avatar, R.drawable.default_avatar)
                } else {
                    tvAvatarVerifyStatus.visible()
                    ivAvatar.load(userInfo.user_audit_avatar, R.drawable.default_avatar)
                }
                if (userInfo.user_audit_bg_img.isNullOrEmpty()) {
                    tvBgVerifyStatus.visibility = View.GONE
                    ivBg.load(userInfo.u_bg_img, R.drawable.default_bg_mine)
                } else {
                    tvBgVerifyStatus.visibility = View.VISIBLE
                    ivBg.load(userInfo.user_audit_bg_img, R.drawable.default_bg_mine)
                }

                if (userInfo.user_audit_nickname.isNullOrEmpty()) {
                    viewName.setVerifyStatus(false)
                    viewName.setContent(userInfo.u_nickname)
                } else {
                    viewName.setContent(userInfo.user_audit_nickname)
                    viewName.setVerifyStatus(true)
                }

                if (userInfo.user_audit_description.isNullOrEmpty()) {
                    viewDescription.setVerifyStatus(false)
                    viewDescription.setContent(userInfo.u_description)
                } else {
                    viewDescription.setVerifyStatus(true)
                    viewDescription.setContent(userInfo.user_audit_description)
                }
            }
        }

    }


    override fun initData() {
        initProvinceData()
    }

    private fun initProvinceData() {
        // parseData returns whatever it parsed before any failure, so a malformed asset leaves
        // these lists short or empty.
        val result = parseData(getAssertString(this, "province.json"))

        result.forEachIndexed { i, province ->
            areaOptions1Items.add(result[i].name)

            val cityList: ArrayList<String> = ArrayList() //该省的城市列表（第二级）
            val provinceAreas: ArrayList<List<String>> =
                ArrayList() //该省的所有地区列表（第三级）

            // Each city name is appended at the same index as its area list, keeping the second
            // and third levels aligned.
            repeat(result[i].city.size) { c ->
                cityList.add(result[i].city[c].name)
                val areaList: ArrayList<String> = ArrayList()

                areaList.addAll(result[i].city[c].area)

                provinceAreas.add(areaList)
            }

            areaOptions2Items.add(cityList)
            areaOptions3Items.add(provinceAreas)
        }
    }

    private fun parseData(result: String): ArrayList<ProvinceBean> {
        val detail = ArrayList<ProvinceBean>()
        // Any exception stops parsing and is only printed; entries added before it are still
        // returned.
        try {
            val data = JSONArray(result)
            val gson = Gson()
            repeat(data.length()) { i ->
                val entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return detail
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as backing out of the picker, are ignored.
        if (resultCode == RESULT_OK) when (requestCode) {
            0 -> {
                // The edit screen returns its text under "result"; the field is marked under
                // review right away, without waiting for a reload.
                mBinding.viewName.setContent(data?.getStringExtra("result"))
                mBinding.viewName.setVerifyStatus(true)
            }
            1 -> {
                mBinding.viewDescription.setContent(data?.getStringExtra("result"))
                mBinding.viewDescription.setVerifyStatus(true)
            }
            2 -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                // Only the first cropped path is uploaded.
                val path = selectList.getCutPaths()[0]
                upload(path) {
                    // Stored before saving so that showUserInfo(true, "1") can display it once
                    // resultLiveData confirms.
                    avatarVerifyUrl = it
                    mViewModel.saveUserInfo(1, mutableMapOf("u_avatar" to it))
                }
            }
            3 -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                val path = selectList.getCutPaths()[0]
                upload(path) {
                    bgVerifyUrl = it
                    mViewModel.saveUserInfo(7, mutableMapOf("u_bg_img" to it))
                }
            }
            10 -> {
                mBinding.viewArea.setContent(data?.getStringExtra("address"))
            }
        }
    }

    /**
     * For images the remote path is "/image/" plus today's yyyyMMdd, a slash, the current time, an
     * underscore and the file name; other files pass null as the path. Callbacks are switched to
     * the UI thread before touching views, and onUploadSuccess runs only for the onNext call
     * flagged complete.
     */
    private fun upload(path: String, onUploadSuccess: (url: String) -> Unit) {
        showLoading()
        val pathO =
            if (AppUtils.isImage(path)) {
                "/image/" + TimeUtils.nowString(SimpleDateFormat("yyyyMMdd")) + "/" + AppUtils.getCurrentTime() + "_" + FileUtils.getFileName(
                    Uri.fromFile(File(path))
                )
            } else {
                null
            }
        val urlList = ArrayList<String>()
        uploadFileSync(this, path, object : IUploadCallBack {
            override fun onProgress(index: Int, percentCurrent: Long) {
                runOnUiThread {
                    // Shows the percentage reported for the current file in the loading dialog.
                    loadingTxt("上传中$percentCurrent%")
                }
            }

            override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
                urlList.add(url)
                if (complete) {
                    runOnUiThread {
                        hideLoading()
                        onUploadSuccess(url)
                    }
                }
            }

            override fun onFail(msg: String) {
                runOnUiThread {
                    // Hides the loading dialog so a failed upload does not leave it on screen.
                    hideLoading();toast("上传失败：$msg")
                }
            }

        }, pathO)
    }

    //===============================================Dialog========================================================
    fun showSelectDialog(select: String = "", data: ArrayList<String>,onConfirm: (Int) -> Unit) {
        val dialog = Dialog(this, R.style.DialogTheme)
        dialog.setContentView(R.layout.dialog_pick)

        dialog.findViewById<View>(R.id.wheelView).setViewColorIsGray()
        dialog.findViewById<View>(R.id.tvCancel).setViewColorIsGray()
        dialog.findViewById<View>(R.id.tvConfirm).setViewColorIsGray()

        dialog.findViewById<WheelView>(R.id.wheelView).run {
            setAdapter(ArrayWheelAdapter(data))
            setCyclic(false)
            setGravity(Gravity.CENTER)
            // The current value is matched by its text; an index outside 0..1, including -1 when
            // not found, falls back to the first option.
            currentItem = data.indexOf(select).let { if (it in 0..1) it else 0 }
        }

        dialog.findViewById<View?>(R.id.tvCancel).setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<View?>(R.id.tvConfirm).setOnClickListener {
            // The wheel is read at confirm time, so the callback gets the index the user scrolled
            // to, not the initial one.
            onConfirm(dialog.findViewById<WheelView>(R.id.wheelView).currentItem)
            dialog.dismiss()
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DialogBottomAnimation)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet at the bottom
            // sized to its content.
            setLayout(-1, -2)
        }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // When a user is logged in on leaving, the current userInfo is passed to
        // CommunityViewModel's registeredLoginUser.
        if (isLogin()) {
            CommunityViewModel(Application()).registeredLoginUser(userInfo)
        }
    }
}
