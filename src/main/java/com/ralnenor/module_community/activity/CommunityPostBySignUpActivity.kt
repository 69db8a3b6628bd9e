/*
 * Lets a logged-in user sign up for a community activity. Name and phone are prefilled from the
 * stored user info, one 16:9 image can be added, and the sign-up is sent through the view model.
 * The PublicSignUpModel from the "model" extra drives the screen: isUpdateFile decides whether the
 * image section shows and is required, and exfieldRel decides which fields are sent. A picked
 * image comes back through onActivityResult and is uploaded. The returned URL is kept in
 * backgroundUrl, which submit reads later. The result code tells the caller whether sign-up
 * succeeded.
 */
package com.ralnenor.module_community.activity

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_common.utils.KeyBoardUtils
import com.ralnenor.module_community.model.PublicSignUpModel
import com.ralnenor.module_community.model.SignUpModel
import com.ralnenor.module_community.model.SingUpAttribItem
import com.ralnenor.module_community.util.goCommunitySelectPics
import com.ralnenor.module_community.vm.CommunitPublicViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.LoginActivity
import com.ralnenor.module_main.databinding.ActivityCommunitySignUpBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.utils.getCutPaths
import com.ralnenor.module_main.utils.getGifPaths
import com.ralnenor.module_main.utils.uploadFileListSync
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

import me.shouheng.utils.ktx.checkPermissions
import me.shouheng.utils.ktx.gone
import me.shouheng.utils.ktx.start
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.ktx.visible
import me.shouheng.utils.stability.L

class CommunityPostBySignUpActivity : BaseActivity<CommunitPublicViewModel, ActivityCommunitySignUpBinding>() {

    /**
     * Stays an empty default model when the launching intent carries no usable "model" extra.
     */
    var publicSingUpModel: PublicSignUpModel = PublicSignUpModel()
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_community_sign_up)
    }

    override fun initParams() {
        super.initParams()

        (intent.getSerializableExtra("model")).let {
            // Only a PublicSignUpModel replaces the default; a null or other-typed extra is
            // ignored.
            if (it != null && it is PublicSignUpModel) {
                publicSingUpModel = it
            }
        }
    }

    override fun initView() {
        setTitle("报名", true)
        // When not logged in, the screen sets result 0, closes itself and opens the login screen
        // instead.
        if (isLogin()) {
            mBinding.editTitle.text = getUserInfo().u_nickname ?: ""
            mBinding.telTitle.text = getUserInfo().u_cellphone ?: ""
        } else {
            setResult(0)
            finish()
            start(LoginActivity::class.java)

        }

        // The same flag makes submit reject the form until an image URL has been stored.
        if (publicSingUpModel.isUpdateFile) {
            mBinding.backgroundLayout.visible()
            mBinding.imageBackgroundLayout.visible()
        } else {
            mBinding.backgroundLayout.gone()
            mBinding.imageBackgroundLayout.gone()
        }
    }

    fun onClick(view: View) {
        KeyBoardUtils.hideKeyboard(view)
        when (view.id) {

            R.id.iv_background_close -> {
                // Clearing the URL makes submit treat the image as not chosen, and the placeholder
                // is shown again.
                publicSingUpModel.backgroundUrl = null
                Glide.with(mContext).load(R.drawable.icon_update_16t9).into(mBinding.ivBackgroundView)
            }

            R.id.iv_background_view -> {
                showBackgroundPhoto()
            }

            R.id.sign_up -> {
                submit()
            }
        }
    }

    /**
     * Builds one SingUpAttribItem for each recognised entry in exfieldRel, keyed by typeCode. Code
     * 1 sends the name text and sets activityId, code 3 sends the phone text, and code 13 sends
     * the uploaded image URL. Other codes are skipped. For example, entries with codes 1 and 3
     * give two items, while a lone code 13 with no image gives none.
     */
    private fun submit() {
        val singUpModel = SignUpModel()
        publicSingUpModel.let {
            if (singUpModel.tactivityUserExtfield == null) {
                singUpModel.tactivityUserExtfield = ArrayList()
            }
            it.exfieldRel.forEach {
                when (it.typeCode.toInt()) {
                    1 -> {//    活动ID
                        singUpModel.activityId = it.activityId
                        singUpModel.tactivityUserExtfield?.add(SingUpAttribItem(it.typeCode, it.activityId, it.uuid, mBinding.editTitle.text.toString()))
                    }

                    13 -> {
                        if (publicSingUpModel.backgroundUrl != null) {
                            singUpModel.tactivityUserExtfield?.add(SingUpAttribItem(it.typeCode, it.activityId, it.uuid, publicSingUpModel.backgroundUrl!!))
                        }
                    }

                    3 -> {
                        singUpModel.tactivityUserExtfield?.add(SingUpAttribItem(it.typeCode, it.activityId, it.uuid, mBinding.telTitle.text.toString()))
                    }

                }
            }
        }
        // The list is empty when no entry matched code 1 or 3, and no code 13 entry had an
        // uploaded image.
        val isEmpty: Boolean = singUpModel.tactivityUserExtfield.isNullOrEmpty()
        if (isEmpty) {
            toast("暂时无法报名，稍后重试")
            return
        }
        // The image check runs after the list is built, so an activity with no required fields
        // gets the generic retry message first.
        if (publicSingUpModel.isUpdateFile) {
            var backgroundUrl = publicSingUpModel.backgroundUrl

            if (backgroundUrl.isNullOrEmpty()) {
                toast("请选择图片")
                return
            }
        }

        // On success the caller gets RESULT_OK and the screen closes; the failure callback is
        // empty, so the screen stays open.
        mViewModel.singUp(singUpModel, {
            setResult(Activity.RESULT_OK)
            finish()
        }, { })
    }


    fun showBackgroundPhoto() {
        checkPermissions({
            // Opens the picker for one image, cropped to 16:9, under the request code handled in
            // onActivityResult.
            goCommunitySelectPics(REQUESTCODE_ADDIMG_BACKGROUND, PictureMimeType.ofImage(), 1, true, 16, 9)
        }, 65281, 65288)
    }

    /**
     * Matched against the request code in onActivityResult to recognise the background-image pick.
     */
    private val REQUESTCODE_ADDIMG_BACKGROUND = 1


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUESTCODE_ADDIMG_BACKGROUND) {
            val resultlist = PictureSelector.obtainMultipleResult(data)
            var alllist: ArrayList<String> = resultlist.getCutPaths()
            var gifs = resultlist.getGifPaths()
            L.e("allpics =" + alllist)
            L.e("gifs =" + gifs)
            // GIF paths are removed so that only cropped still images are uploaded.
            alllist.removeAll(gifs)
            L.e("jpgs =" + alllist)
            // The upload starts whenever the picker returned any item.
            if (resultlist.isNotEmpty()) {
                onUploadMediaFile(alllist)
            }
        }
    }

    /**
     * When the binding has a toolbar, the default title is cleared and the toolbar becomes the
     * action bar. It then gets the back arrow and icon (an icon of 0 keeps the default), and the
     * title goes into its first child if that child is a TextView. Without a toolbar, the plain
     * activity title is used.
     */
    fun setTitle(titleStr: String, displayBack: Boolean = false, resIcon: Int = com.ralnenor.lib_base.R.drawable.base_nav_back) {
        val toolbar = mBinding.toolbar
        if (null != toolbar) {
            setTitle("" as CharSequence)
            setSupportActionBar(toolbar)
            if (null != supportActionBar) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(displayBack)
            }
            if (resIcon != 0) {
                if (null != supportActionBar) {
                    supportActionBar!!.setHomeAsUpIndicator(resIcon)
                }
            }
            toolbar.visibility = View.VISIBLE
            val child = toolbar.getChildAt(0)
            if (child is TextView) {
                child.text = titleStr
            }
        } else {
            setTitle(titleStr as CharSequence)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Toolbar back tells the caller the sign-up was cancelled.
                setResult(Activity.RESULT_CANCELED)
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Uploads the paths and shows progress while it runs. Each callback posts its UI work to the
     * main thread.
     */
    private fun onUploadMediaFile(paths: ArrayList<String>){
        L.e("上传到服务器地址 =" + paths)
        showLoading()
        val listUrl: java.util.ArrayList<String> = java.util.ArrayList()
        uploadFileListSync(this, paths, object : IUploadCallBack {
            override fun onProgress(index: Int, percentCurrent: Long) {
                // Shows the file position and percent, e.g. the second of three files at 40% reads
                // "2/3个  40%".
                runOnUiThread { loadingTxt("${index + 1}/${paths.size}个" + "  ${percentCurrent}%") }
            }

            override fun onFail(msg: String) {
                runOnUiThread {
                    hideLoading()
                    toast("上传失败,$msg")
                }
            }

            override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
                listUrl.add(url)
                // Only the URL from the completing call is stored as backgroundUrl, which with a
                // single picked image is that image's URL.
                if (complete) {
                    runOnUiThread {
                        hideLoading()
                        publicSingUpModel.backgroundUrl = url
                        Glide.with(mContext).load(publicSingUpModel.backgroundUrl ?: R.drawable.pingzheng).into(mBinding.ivBackgroundView)
                    }
                }
            }
        })
    }

}
