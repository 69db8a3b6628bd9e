/*
 * Runs a screen that either creates a new circle or edits an existing one, depending on whether a
 * PublicCircleModel arrives under the "model" intent extra. initParams reads that extra and the
 * length limits into mCircleItemModel, initData fills the fields from it in edit mode, and
 * initView adjusts the UI for the mode and wires the counters and the submit button. An image pick
 * goes from onClick through showSelectPhoto and onActivityResult to onUploadEditImgs, whose
 * callback stores the uploaded result as avatarUrl or coverUrl depending on the shared type field.
 * submit copies the text fields into mCircleItemModel, validates them in a fixed order, then calls
 * saveCircle for a new circle or updateCircle for an edit.
 */
package com.ralnenor.module_community.activity

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.disable
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.model.CommonCircleTypeModel
import com.ralnenor.module_community.model.PublicCircleItemModel
import com.ralnenor.module_community.model.PublicCircleModel
import com.ralnenor.module_community.util.ShowWindowUtil
import com.ralnenor.module_community.util.goCommunitySelectPics
import com.ralnenor.module_community.vm.CommunitPublicViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityCommunityCirclePublicBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.utils.getCutPaths
import com.ralnenor.module_main.utils.getGifPaths
import com.ralnenor.module_main.utils.uploadFileListSync
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.checkPermissions
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L

class CommunityCirclePublicActivity : BaseActivity<CommunitPublicViewModel, ActivityCommunityCirclePublicBinding>() {

    /**
     * Non-null only in edit mode, and it serves as the switch that initData, initView, onClick and
     * submit check to pick between create and edit behaviour.
     */
    var mPublicCircleModel: PublicCircleModel? = null
    private val REQUESTCODE_ADD_HEAD_IMG = 1//选择图片的code
    private val REQUESTCODE_ADD_BACKGROUND_IMG = 2//选择图片的code
    private val REQUESTCODE_CIRCLE_TYPE = 3//选择圈子分类的code

    /**
     * Names the image slot that the next pick and upload fill; onClick sets it before opening the
     * picker, and the upload callback reads it again when the upload finishes, so a change in
     * between sends the result to the other slot.
     */
    var type = MediaType.IMAGE_HEAD

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_community_circle_public)
    }

    /**
     * Working copy sent to the server; in edit mode initParams replaces it with the incoming
     * model's circle object, so edits change that object directly.
     */
    var mCircleItemModel = PublicCircleItemModel()

    override fun initParams() {
        super.initParams()
        if (intent.hasExtra("model")) {
            val serializableExtra = intent.getSerializableExtra("model")
            if (serializableExtra != null && serializableExtra is PublicCircleModel) {
                mPublicCircleModel = serializableExtra
                mPublicCircleModel?.circle?.let {
                    mCircleItemModel = it
                    // The notice is held on the outer model, so it is copied onto the circle item
                    // for initData to prefill.
                    it.notice = serializableExtra.notice
                }
            }
        }
        // The range is read as two entries, index 0 as the minimum and index 1 as the maximum
        // title length; entries of 2 and 20, for example, allow titles of 2 to 20 characters.
        val getCommonParamRange =
            Constant.getCommonParamRange(Constant.CommonParamType.CIRCLE_NAME_WORD_NUM_RANGE)
        // The limits are set after the possible swap of mCircleItemModel, so they land on
        // whichever object is in use.
        mCircleItemModel.titleMinSize = getCommonParamRange[0].toInt()
        mCircleItemModel.titleMaxSize = getCommonParamRange[1].toInt()
        mCircleItemModel.contextSize =
            Constant.getCommonParamInt(Constant.CommonParamType.CIRCLE_DESC_MAX_WORD_NUM)
        mCircleItemModel.noticeSize =
            Constant.getCommonParamInt(Constant.CommonParamType.CIRCLE_NOTICE_CONTENT_MAX_WORD_NUM)
    }

    override fun initData() {
        super.initData()
        // Prefills only in edit mode; in create mode the fields stay empty and the placeholders
        // come from the layout.
        mPublicCircleModel?.let {
            mBinding.editTitle.setText(mCircleItemModel.name)
            mBinding.catgoryTv.text = mCircleItemModel.categoryName
            // A null avatarUrl falls back to the 1t1 placeholder drawable, and a null coverUrl
            // below falls back to the 16t9 one.
            Glide.with(mContext)
                .load(
                    mCircleItemModel.avatarUrl?:R.drawable.icon_update_1t1
                )
                .into(mBinding.ivHeadView)
            Glide.with(mContext)
                .load(mCircleItemModel.coverUrl ?: R.drawable.icon_update_16t9)
                .into(mBinding.ivBackgroundView)
            mBinding.noticeContent.setText(mCircleItemModel.notice)
            mBinding.editContent.setText(mCircleItemModel.description)
        }

    }

    override fun initView() {

        // In edit mode the name and category are locked and their counter and tags hidden, so only
        // the images, notice and description can change.
        if (mPublicCircleModel == null) {
            setTitle("创建圈子", true)
        } else {
            setTitle("编辑圈子", true)
            mBinding.createCircle.text = "保存"
            mBinding.editSize.gone()
            mBinding.editTitle.disable()//禁止交互
            mBinding.catgoryTv.disable()//禁止交互
            mBinding.typeOtherIv.gone()
            mBinding.titleTvTag.gone()
            mBinding.typeTvTag.gone()
        }

        // The hint, filters and counters read the limits stored by initParams, so those must
        // already be set.
        mBinding.editTitle.hint =
            "请输入 (${mCircleItemModel.titleMinSize}至${mCircleItemModel.titleMaxSize}个字符的圈子名称)"
        // LengthFilter cuts typing at titleMaxSize, so the counter cannot pass the maximum; the
        // minimum is checked only in submit.
        mBinding.editTitle.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(mCircleItemModel.titleMaxSize))
        mBinding.editSize.text = "0/${mCircleItemModel.titleMaxSize}"

        mBinding.editTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                L.d("beforeTextChanged:${s}")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                L.d("onTextChanged:${s}")
            }

            override fun afterTextChanged(s: Editable?) {
                L.d("afterTextChanged:${s}")
                if (s?.length ?: 0 >= mCircleItemModel.titleMaxSize) {
                }
                // Refreshes the counter after every edit; with 7 characters and a maximum of 20 it
                // reads 7/20.
                mBinding.editSize.text = "${s?.length}/${mCircleItemModel.titleMaxSize}"
            }

        })
        // The description uses the same filter and counter pattern with contextSize as its limit.
        mBinding.editContent.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(mCircleItemModel.contextSize))
        mBinding.countTv.text = "0/${mCircleItemModel.contextSize}"
        mBinding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                L.d("beforeTextChanged:${s}")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                L.d("onTextChanged:${s}")
            }

            override fun afterTextChanged(s: Editable?) {
                L.d("afterTextChanged:${s}")
                if (s?.length ?: 0 >= mCircleItemModel.contextSize) {
                }
                mBinding.countTv.text = "${s?.length}/${mCircleItemModel.contextSize}"
            }

        })
        // The notice follows the same pattern with noticeSize; unlike the title and description,
        // submit does not require it.
        mBinding.noticeContent.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(mCircleItemModel.noticeSize))
        mBinding.noticeCountTv.text = "0/${mCircleItemModel.noticeSize}"

        mBinding.noticeContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                L.d("beforeTextChanged:${s}")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                L.d("onTextChanged:${s}")
            }

            override fun afterTextChanged(s: Editable?) {
                L.d("afterTextChanged:${s}")
                if (s?.length ?: 0 >= mCircleItemModel.noticeSize) {
                }
                mBinding.noticeCountTv.text = "${s?.length}/${mCircleItemModel.noticeSize}"
            }

        })
        // All copying, validation and the network call happen in submit.
        mBinding.createCircle.onDebouncedClick {
            submit()
        }
    }


    //选择圈子图标或背景图
    fun showSelectPhoto() {
        // The picker opens only inside the checkPermissions success callback, and the request code
        // chosen from type decides which branch of onActivityResult handles the result.
        checkPermissions({
            goCommunitySelectPics(
                if (type == MediaType.IMAGE_HEAD) REQUESTCODE_ADD_HEAD_IMG else REQUESTCODE_ADD_BACKGROUND_IMG,
                PictureMimeType.ofImage(),
                0, true,
                if (type == MediaType.IMAGE_HEAD) 1 else 16,
                if (type == MediaType.IMAGE_HEAD) 1 else 9
            )
        }, 65288, 65281)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both image branches behave alike: the cut paths minus the GIF paths are uploaded, and
        // the slot that receives the URL is decided later by type, not by the request code.
        if (requestCode == REQUESTCODE_ADD_HEAD_IMG) {
            // 图片选择结果回调
            val list = PictureSelector.obtainMultipleResult(data)
            val allpics = list.getCutPaths()
            val gifs = list.getGifPaths()
            L.e("allpics =${allpics}")
            L.e("gifs =${gifs}")
            // Drops every path that also appears in the GIF list; if every picked file is a GIF
            // the list ends up empty and nothing is uploaded.
            allpics.removeAll(gifs)
            L.e("jpgs =${allpics}")
            if (allpics.isNotEmpty()) {
                onUploadEditImgs(allpics)
            }

        } else if (requestCode == REQUESTCODE_ADD_BACKGROUND_IMG) {
            // 图片选择结果回调
            val list = PictureSelector.obtainMultipleResult(data)
            val allpics = list.getCutPaths()
            val gifs = list.getGifPaths()
            L.e("allpics =${allpics}")
            L.e("gifs =${gifs}")
            allpics.removeAll(gifs)
            L.e("jpgs =${allpics}")
            if (allpics.isNotEmpty()) {
                onUploadEditImgs(allpics)
            }
        } else if (requestCode == REQUESTCODE_CIRCLE_TYPE) {
            // The category picker returns a CommonCircleTypeModel under "model"; its name is shown
            // and its uuid becomes categoryId, which submit requires.
            data?.let {
                val serializableExtra = it.getSerializableExtra("model")
                if (serializableExtra != null) {
                    val model = serializableExtra as CommonCircleTypeModel
                    if (model != null) {
                        mBinding.catgoryTv.text = model.name
                        mCircleItemModel.categoryId = model.uuid
                    }
                }
            }

        }
    }

    /**
     * Uses the binding's toolbar as the action bar when it exists and writes the title into its
     * first child if that child is a TextView; otherwise the activity title is used. The window
     * title is cleared first so the action bar's own title does not show next to that text.
     */
    fun setTitle(titleStr: String, displayBack: Boolean = false, resIcon: Int = com.ralnenor.lib_base.R.drawable.base_nav_back) {
        val mStatusBar = mBinding.toolbar
        if(mStatusBar!=null) {
            title=""
            setSupportActionBar(mBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(displayBack)
            supportActionBar?.apply {
                // A resIcon of 0 keeps the default up indicator.
                if (resIcon != 0) {
                    setHomeAsUpIndicator(resIcon)
                }
            }
            mBinding.toolbar.visibility = View.VISIBLE
            val childAt = mBinding.toolbar.getChildAt(0)
            if (childAt is TextView) {
                childAt.setText(titleStr)
            }
        }else{
            title = titleStr
        }
    }

    /**
     * 覆写导航栏返回键点击事件
     *
     * @param item 菜单item
     * @return 是否已处理
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button closes the screen without saving anything.
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Dispatches taps by view id. The close buttons set the URL to null, restore the placeholder
     * and hide themselves, so submit then rejects the missing image until a new one is uploaded.
     */
    fun onClick(view: View) {

        when (view.id) {
            R.id.iv_head_view -> {
                type = MediaType.IMAGE_HEAD
                showSelectPhoto()
            }
            R.id.iv_head_close -> {
                mCircleItemModel.avatarUrl = null
                Glide.with(mContext)
                    .load(R.drawable.icon_update_1t1)
                    .into(mBinding.ivHeadView)
                view.visibility = View.GONE
            }
            R.id.iv_background_view -> {
                type = MediaType.IMAGE_BACKGROUND
                showSelectPhoto()
            }
            R.id.iv_background_close -> {
                mCircleItemModel.coverUrl = null
                Glide.with(mContext)
                    .load(R.drawable.icon_update_16t9)
                    .into(mBinding.ivBackgroundView)
                view.visibility = View.GONE
            }
            R.id.catgory_layout -> {
                // The category picker opens only in create mode, which matches the locked category
                // in edit mode.
                if (mPublicCircleModel == null) {
                    ShowWindowUtil.show(
                        this,
                        Constant.ShowFragment.CIRCLE_TYPE_LIST_FRAGMENT,
                        REQUESTCODE_CIRCLE_TYPE
                    )
                }


            }
        }
    }

    /**
     * Reads the text fields first so that validation and both server calls see the current input.
     */
    private fun submit() {

        mCircleItemModel.name = mBinding.editTitle.text.toString()
        mCircleItemModel.description = mBinding.editContent.text.toString()
        mCircleItemModel.notice = mBinding.noticeContent.text.toString()

        // A user who is not logged in gets a toast and the screen closes, so nothing is sent.
        val currentUserInfo = if (isLogin()) getUserInfo() else null
        if (currentUserInfo == null) {
            finish()
            toast("请先进行登录")
            return
        } else if (mCircleItemModel.name.isNullOrEmpty()) {
            toast("请输入圈子标题")
            val circleTitleLayout = IntArray(2)
            mBinding.circleTitleLayout.getLocationOnScreen(circleTitleLayout)
            scrollByDistance(circleTitleLayout[1])
            mBinding.editTitle.requestFocus()
            return
        } else if (mCircleItemModel.titleMinSize > mCircleItemModel.name.toString().trim().length
            ||
            mCircleItemModel.titleMaxSize < mCircleItemModel.name.toString().trim().length
        ) {

            // The length check above uses the trimmed title, so "  ab  " counts as 2 characters
            // even though the input filter counted 6.
            toast("圈子标题${mCircleItemModel.titleMinSize}至${mCircleItemModel.titleMaxSize}个字符")
            val circleTitleLayout = IntArray(2)
            mBinding.circleTitleLayout.getLocationOnScreen(circleTitleLayout)
            scrollByDistance(circleTitleLayout[1])
            mBinding.editTitle.requestFocus()
            return
        } else if (mCircleItemModel.categoryId.isNullOrEmpty()) {
            toast("请选择圈子分类")
            mBinding.circleTitleLayout.requestFocus()
            return
        } else if (mCircleItemModel.avatarUrl == null
            || (mCircleItemModel.avatarUrl.isNullOrEmpty())
        ) {
            // An image passes only with a non-empty URL, which exists after a successful upload or
            // after prefill in edit mode.
            toast("请选择圈子图标")

            return
        } else if (mCircleItemModel.coverUrl == null || (mCircleItemModel.coverUrl.isNullOrEmpty())
        ) {
            toast("请选择圈子背景图")
            return
        } else if (mCircleItemModel.description.isNullOrEmpty()
            || (mCircleItemModel.description.isNullOrEmpty())
        ) {
            toast("请输入圈子描述")
            mBinding.editContent.requestFocus()
            return
        } else {
            // The create path stamps the current user as author before saving.
            if (mPublicCircleModel == null) {
                mCircleItemModel.nickname = currentUserInfo.u_nickname ?: ""
                mCircleItemModel.avatar = currentUserInfo.u_avatar ?: ""
                mCircleItemModel.authorId = currentUserInfo.u_id.toString()
                mViewModel.saveCircle(
                    mCircleItemModel,
                    {
                        toast("创建成功，待审核")
                        val intent = Intent(this, MyCommunityActivity::class.java)
                        // Both success paths open MyCommunityActivity with showTab set to
                        // myCommunity and close this screen; the failure callbacks are empty, so
                        // on failure the screen stays open with its input.
                        intent.putExtras(arrayOf("showTab" to "myCommunity").toBundle()!!)
                        startActivity(intent)
                        this.finish()
                    }, {
                    }
                )
            } else {
                // The edit path clears the author fields, then pushes the item and its notice back
                // into the outer model that updateCircle sends.
                mCircleItemModel.nickname = null
                mCircleItemModel.avatar = null
                mCircleItemModel.authorId = null
                mPublicCircleModel?.circle = mCircleItemModel
                mPublicCircleModel?.notice = mCircleItemModel.notice ?: ""

                // Edit mode requires the circle's uuid; a null uuid throws here.
                mViewModel.updateCircle(
                    mCircleItemModel.uuid!!,
                    mPublicCircleModel!!,
                    {
                        toast("修改成功，待审核")
                        val intent = Intent(this, MyCommunityActivity::class.java)
                        intent.putExtras(arrayOf("showTab" to "myCommunity").toBundle()!!)
                        startActivity(intent)
                        this.finish()
                    }, {
                    }
                )
            }
        }


    }

    /**
     * @Description 当前 nestedScrollViewTop
     */
    var nestedScrollViewTop = 0


    /**
     * @Description 根据距离滚动 nestedScrollView
     */
    private fun scrollByDistance(dy: Int) {
        // Stores the scroll view's top on screen the first time, with 0 meaning not yet measured,
        // then scrolls by the gap between the target's y and that top. A title at y 900 with a top
        // of 200 scrolls by 700.
        if (nestedScrollViewTop == 0) {
            val nestedScrollViewLayout = IntArray(2)
            mBinding.nestedScrollView.getLocationOnScreen(nestedScrollViewLayout)
            nestedScrollViewTop = nestedScrollViewLayout[1]
        }
        val scrollY = dy - nestedScrollViewTop
        mBinding.nestedScrollView.fling(scrollY)
        mBinding.nestedScrollView.smoothScrollBy(0, scrollY)

    }

    /**
     * Selects which image slot, and which placeholder, an upload result belongs to.
     */
    enum class MediaType {
        IMAGE_HEAD,
        IMAGE_BACKGROUND
    }

    /**
     * Shows the loading state, then uploads the paths; every callback goes through runOnUiThread
     * before it touches views or the loading state.
     */
    private fun onUploadEditImgs(allpics: ArrayList<String>) {
        L.e("上传到服务器地址 =${allpics}")
        showLoading()
        uploadFileListSync(this, allpics,
            object : IUploadCallBack {


                // On failure the loading state is hidden and the previous URL and image stay as
                // they were.
                override fun onFail(msg: String) {

                    runOnUiThread {
                        hideLoading()
                        toast("上传失败,$msg")
                    }
                }

                override fun onNext(isUploadFileAll: Boolean, result: String, nid: String?) {
                    // The result is applied and the loading hidden only when isUploadFileAll is
                    // true; calls with false change nothing.
                    if (isUploadFileAll) {
                        runOnUiThread {
                            when (type) {
                                MediaType.IMAGE_HEAD->{
                                    mCircleItemModel.avatarUrl = result
                                    Glide.with(mContext)
                                        .load(
                                            mCircleItemModel.avatarUrl?:R.drawable.icon_update_1t1
                                        )
                                        .into(mBinding.ivHeadView)
                                }
                                MediaType.IMAGE_BACKGROUND->{
                                    mCircleItemModel.coverUrl = result
                                    Glide.with(mContext)
                                        .load(mCircleItemModel.coverUrl ?: R.drawable.icon_update_16t9)
                                        .into(mBinding.ivBackgroundView)
                                }
                            }
                            hideLoading()
                        }
                    }

                }

                override fun onProgress(index: Int, percentCurrent: Long) {
                    runOnUiThread {
                        // Shows a 1-based index over the file count plus the percentage, so index
                        // 0 at 40 with one file reads "1/1个  40%".
                        loadingTxt("${index + 1}/${allpics.size}个  ${percentCurrent}%")
                    }
                }
            })
    }

}
