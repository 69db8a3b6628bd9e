/*
 * Builds and submits a community post: the user types a title and body, attaches either images or
 * one video, may insert topics, picks a circle and a location, and may attach one vote or sign-up
 * activity. initParams reads limits from Constant and the launch extras, initView wires the inputs
 * and the image grid, and onClick opens pickers and windows under request codes. onActivityResult
 * takes their results, uploads media through onUploadMediaFile and writes into publicModel and the
 * views. submit checks the fields and saves a new post, or updates one when
 * communityPostsViewModel exists.
 */
package com.ralnenor.module_community.activity

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ralnenor.creator.interface_.ItemClickListner
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.model.GlideSelectorEngine
import com.ralnenor.lib_base.utils.toastShort
import com.ralnenor.lib_common.utils.KeyBoardUtils
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.adapter.AddImgAdapter
import com.ralnenor.module_community.adapter.ImageTouchCallback
import com.ralnenor.module_community.adapter.PostVoteAdapter
import com.ralnenor.module_community.model.ActVoteItemModel
import com.ralnenor.module_community.model.ActivityStatus
import com.ralnenor.module_community.model.ActivityType
import com.ralnenor.module_community.model.CommunityActivityModel
import com.ralnenor.module_community.model.CommunityCircleModel
import com.ralnenor.module_community.model.CommunityDetailModel
import com.ralnenor.module_community.model.CommunityListChildEntity
import com.ralnenor.module_community.model.CommunityTopicModel
import com.ralnenor.module_community.model.getTestImg
import com.ralnenor.module_community.model.ImageEditFileModel
import com.ralnenor.module_community.model.ParamsModel
import com.ralnenor.module_community.model.PictureType
import com.ralnenor.module_community.model.PublicImageModel
import com.ralnenor.module_community.model.TopicImage
import com.ralnenor.module_community.model.PublicModel
import com.ralnenor.module_community.model.PublicSignUpModel
import com.ralnenor.module_community.model.PublicTextModel
import com.ralnenor.module_community.model.TopicVideo
import com.ralnenor.module_community.model.VoteType
import com.ralnenor.module_community.util.goCommunitySelectPics
import com.ralnenor.module_community.util.getStringPaths
import com.ralnenor.module_community.util.startCommunityDetailActivity
import com.ralnenor.module_community.util.ShowWindowUtil
import com.ralnenor.module_community.view.CoummunityGridDecoration
import com.ralnenor.module_community.vm.CommunitPublicViewModel
import com.ralnenor.module_community.vm.CommunityPostViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.ImagesEditViewPageActivity
import com.ralnenor.module_main.activity.MediaPreviewActivity
import com.ralnenor.module_main.activity.PicPreviewActivity
import com.ralnenor.module_main.activity.SearchLocationActivity
import com.ralnenor.module_main.databinding.ActivityCommunityPostPublicBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.MediaType
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.utils.getGifPaths
import com.ralnenor.module_main.utils.showNormalDialog
import com.ralnenor.module_main.utils.uploadFileListSync
import com.ralnenor.module_main.utils.location.LocationActivityUtil
import com.ralnenor.module_main.widget.DividerItem
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.map.geolocation.TencentLocation
import me.shouheng.utils.ktx.checkPermissions
import me.shouheng.utils.ktx.colorOf
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L

class CommunityPostPublicActivity : BaseActivity<CommunitPublicViewModel, ActivityCommunityPostPublicBinding>() {
    /**
     * Typing this single character into the body opens the topic picker under
     * REQUESTCODE_TOPIC_TAG_PUBLIC, and updateTopicInfo later deletes it before inserting the
     * topic name.
     */
    private val TAG_SPLIT = "#"
    private val REQUESTCODE_ADDIMG = 0x1
    private val REQUESTCODE_ADDMEDIA = 0x2
    private val REQUESTCODE_LOCAL = 0x4
    /**
     * Shifting 0x1 left by 4 gives 16, so this code cannot collide with 1, 2 or 4.
     * onActivityResult reads the edited-image extras only under this code.
     */
    private val REQUESTCODE_EDIT_IMG = REQUESTCODE_ADDIMG shl 4

    /**
     * These window codes (33 to 38) sit apart from the picker codes (1, 2, 4, 16), so
     * onActivityResult can branch on requestCode alone.
     */
    private val REQUESTCODE_SIGN_UP = 33
    private val REQUESTCODE_TEXT_PUBLIC = 34
    private val REQUESTCODE_IMAGE_PUBLIC = 35
    private val REQUESTCODE_TOPIC_PUBLIC = 36
    private val REQUESTCODE_CIRCLE_PUBLIC = 37
    private val REQUESTCODE_TOPIC_TAG_PUBLIC = 38

    /**
     * The post being built. initParams fills in its limits, the pickers fill in its circle,
     * location and media, and submit copies in the title, body and author before sending it.
     */
    var publicModel = PublicModel()
    /**
     * Set to ONLY_IMAGE or ONLY_VIDEO by the image and video buttons just before showSelectPhoto.
     * It picks the picker's request code and mime type, and decides whether submit and
     * onUploadMediaFile keep images or the video.
     */
    var type = MediaType.ONLY_IMAGE

    /**
     * The kind of activity attached to the post, or null for none. onActivityResult sets it when
     * an activity window returns a model, and the delete dialog on the card clears it.
     */
    var publishType: PublishType? = null
    var publicTextModel: PublicTextModel? = null
    var publicImageModel: PublicImageModel? = null
    var publicSignUpModel: PublicSignUpModel? = null

    /**
     * Video duration and topic limits read in initParams. showSelectPhoto and submit use them.
     */
    private val sysParams = ParamsModel()
    lateinit var adapter: AddImgAdapter
    private var currentLocation: TencentLocation? = null

    /**
     * Read once, when the activity is constructed. onUploadMediaFile uses its id as the author of
     * uploaded media, or an empty string when nobody was logged in at that point.
     */
    var userT: UserInfoModel? = if (isLogin()) getUserInfo() else null

    /**
     * Screen y of the scroll view, measured on the first scrollByDistance call. The value 0 means
     * it has not been measured yet.
     */
    var nestedScrollViewTop = 0
    /**
     * True when the activity was launched with a CommunityDetailModel. The circle row then refuses
     * any change.
     */
    private var createFormCircle = false
    var topicModel: CommunityTopicModel? = null

    /**
     * Created anew on each tap of the location row, and destroyed inside its own callback once a
     * location arrives.
     */
    private var locationActivityUtil: LocationActivityUtil<CommunityPostPublicActivity>? = null

    enum class PublishType {
        PUBLIC_IMAGE,
        PUBLIC_TEXT,
        PUBLIC_SIGN_UP
    }

    /**
     * The image-slot limit that the grid click listener checks. It starts at 1, and
     * showSelectPhoto resets it to 1 for video or to maxImageNum for images each time the picker
     * opens.
     */
    private var maxCount = 1

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_community_post_public)
    }

    /**
     * Runs before initView, which builds input filters from these limits, so the limits must be
     * set here first. A String "model_uuid" extra switches the screen into edit mode by creating
     * communityPostsViewModel with that post id. A "model" extra preselects a circle or a topic.
     */
    override fun initParams() {
        super.initParams()
        intent?.run {
            if (hasExtra("model_uuid")) {
                val s = getSerializableExtra("model_uuid")
                s?.let {
                    if (it is String) {
                        communityPostsViewModel = CommunityPostViewModel(BaseApplication.getInstance()).apply {
                            postModel?.postId = it
                        }
                    }
                }
            }
        }
        // The range comes back as a two-element array of minimum then maximum. When it is null,
        // the defaults of PublicModel stay in place.
        val trs = Constant.getCommonParamRange(Constant.CommonParamType.TOPIC_TITLE_WORD_NUM_RANGE)
        if (trs != null) {
            publicModel.titleMinSize = trs[0]
            publicModel.titleMaxSize = trs[1]
        }

        // This becomes both the body's length filter and the denominator of the character counter
        // in initView.
        publicModel.contextSize = Constant.getCommonParamInt(Constant.CommonParamType.TOPIC_CONTENT_MAX_WORD_NUM)

        publicModel.maxImageNum = Constant.getCommonParamInt(Constant.CommonParamType.TOPIC_WITH_PIC_MAX_NUM)
        val t = Constant.getCommonParamRange(Constant.CommonParamType.TOPIC_WITH_VIDEO_DURATION)
        if (t != null) {
            sysParams.minVideoTime = t[0]
            sysParams.maxVideoTime = t[1]
        }

        val tx = Constant.getCommonParamRange(Constant.CommonParamType.TOPIC_WITH_VIDEO_RECORD_DURATION)
        if (tx != null) {
            sysParams.minRecordVideoTime = tx[0]
            sysParams.maxRecordVideoTime = tx[1]
        }

        val subjectWordNum = Constant.getCommonParamRange(Constant.CommonParamType.SUBJECT_NAME_WORD_NUM_RANGE)
        if (subjectWordNum != null) {
            sysParams.subjectMin = subjectWordNum[0]
            sysParams.subjectMax = subjectWordNum[1]
        }
        sysParams.subjectSize = Constant.getCommonParamInt(Constant.CommonParamType.TOPIC_SUBJECT_MAX_COUNT)
        // submit checks every element of this against each topic's text with contains. The first
        // element found rejects the post.
        sysParams.subjectInalid = Constant.getCommonParamAsString(Constant.CommonParamType.SUBJECT_NAME_INVALID_CHAR)
        // submit enforces the no-surrounding-spaces rule only when this string equals "true".
        sysParams.subjectTitleTrim = Constant.getCommonParamString(Constant.CommonParamType.SUBJECT_NAME_TRIM)
        intent?.run {
            if (hasExtra("model")) {
                val s = getSerializableExtra("model")
                s?.let {
                    // A circle detail model prefills all three circle fields and locks the circle
                    // choice. A topic model is kept so that initData inserts its name into the
                    // body.
                    if (it is CommunityDetailModel) {
                        publicModel.circleId = it.uuid
                        publicModel.circleTitle = it.name
                        publicModel.categoryId = it.categoryId
                        createFormCircle = true
                    } else if (it is CommunityTopicModel) {
                        topicModel = it
                    }
                }
            }
        }

    }

    /**
     * Non-null only in edit mode. onClick uses this to block changes to the activity, location and
     * circle, and submit uses it to choose updatePost over savePost.
     */
    var communityPostsViewModel: CommunityPostViewModel? = null
    var editActivityModel: CommunityActivityModel? = null

    override fun initViewObservable() {
        super.initViewObservable()
        communityPostsViewModel?.run {
            // The loaded post is delivered through dataEvent to PostPublishObserver, which gets
            // both the view model and this activity.
            dataEvent.observe(this@CommunityPostPublicActivity, PostPublishObserver(this, this@CommunityPostPublicActivity))
        }

    }

    override fun initData() {
        super.initData()
        // Loads the post only in edit mode. When the view model is null, the safe call does
        // nothing.
        communityPostsViewModel?.loadPost()

        // All three circle fields are set together only when initParams received a
        // CommunityDetailModel.
        if (!publicModel.circleId.isNullOrEmpty() && !publicModel.circleTitle.isNullOrEmpty() && !publicModel.categoryId.isNullOrEmpty()) {
            updateCircle()
        }

        // Called with the default false, so the topic name is inserted at the cursor without
        // deleting a character first. Nothing happens when no topic was passed in.
        updateTopicInfo()

    }

    override fun initView() {

        setTitle("", true)

        // Tapping empty space in the scroll area moves focus into the body field.
        mBinding.scrollRootLayout.setOnClickListener {
            mBinding.editContent.requestFocus()
        }

        mBinding.editTitle.hint = "请输入标题文字 (${publicModel.titleMinSize}-${publicModel.titleMaxSize}个字)"
        // The length filter blocks typing beyond titleMaxSize. submit checks the minimum, after
        // trimming the title.
        mBinding.editTitle.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(publicModel.titleMaxSize))
        mBinding.editTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                L.d("afterTextChanged:" + s)
                s?.run {
                    if (length > publicModel.titleMaxSize) {
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                L.d("beforeTextChanged:" + s)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                L.d("onTextChanged:" + s)
            }

        })



        mBinding.editContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(publicModel.contextSize))
        // The counter starts at "0/limit" and is rewritten after every edit. For example, 12
        // characters with a limit of 500 shows "12/500".
        mBinding.countTv.text = "0/" + publicModel.contextSize
        mBinding.editContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                L.d("afterTextChanged:" + s)
                s?.run {
                    if (length > publicModel.contextSize) {
                    }
                }
                mBinding.countTv.text = s?.length.toString() + "/" + publicModel.contextSize

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                L.d("beforeTextChanged:" + s)
            }

            // x is the text inserted by this change, s[start, start+count). The picker opens only
            // when that insertion is exactly the separator, so pasting "#abc" does not open it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                L.d("onTextChanged:" + s)
                var x = ""
                s?.run {
                    x = subSequence(start, start + count).toString()
                }
                // typing the tag separator opens the topic picker
                if (TAG_SPLIT == x) {
                    ShowWindowUtil.show(this@CommunityPostPublicActivity, Constant.ShowFragment.SELECT_TOPIC_FRAGMENT, REQUESTCODE_TOPIC_TAG_PUBLIC)
                }
            }
        })

        // Starts an empty image list and hands it to the adapter, together with the maxImageNum
        // limit.
        publicModel.asImages = arrayListOf()
        adapter = AddImgAdapter(publicModel.asImages, publicModel.maxImageNum, true, true, true)

        // Attaches ImageTouchCallback to the image grid through an ItemTouchHelper, which gives
        // the grid its touch gestures.
        ItemTouchHelper(ImageTouchCallback(adapter, ItemTouchHelperFunction)).apply {
            attachToRecyclerView(mBinding.rv)
        }
        adapter.setOnItemChildClickListener(PostItemChildClickListener(this@CommunityPostPublicActivity))
        adapter.setOnItemClickListener(object : ItemClickListner {
            override fun onItemClicked(view: View, pos: Int) {
                // A tap at index data.size is the slot after the last image. It opens the picker
                // only while that index is below maxCount. For example, with maxCount 9 and 3
                // images, tapping index 3 opens the picker, and any index from 0 to 2 opens the
                // preview.
                if (pos == adapter.data!!.size && pos < maxCount) {
                    showSelectPhoto()
                } else if (pos > -1 && adapter.data!!.size > 0) {
                    // Wraps every image url in a LocalMedia, with a GIF mime type when the url
                    // contains ".gif". PicPreviewActivity then opens with this list and the tapped
                    // position.
                    val selectList = ArrayList<LocalMedia>()
                    if (adapter.data.isNullOrEmpty()) return
                    for (image in adapter.data!!) {
                        val media = LocalMedia().apply {
                            path = image.url
                            if (image.url.contains(".gif"))
                                mimeType = PictureMimeType.ofGIF()
                        }
                        selectList.add(media)
                    }
                    PictureSelector.create(this@CommunityPostPublicActivity)
                        .themeStyle(R.style.picture_preview_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideSelectorEngine.createGlideEngine()).also {
                            startActivity(Intent(this@CommunityPostPublicActivity, PicPreviewActivity::class.java).apply {
                                putParcelableArrayListExtra("previewSelectList", selectList)
                                putExtra("position", pos)
                            })
                        }
                }
            }
        })
        // Taps are debounced, and submit also returns early while loading is shown, so one tap
        // sends at most one request.
        mBinding.txtPublish.onDebouncedClick {
            submit()
        }
        mBinding.rv.adapter = adapter
    }

    /**
     * Routes clicks from the post screen's views by id. Images and video exclude each other. While
     * the matching activity window is open, the activity buttons reopen the attached type, and
     * they refuse a different type. In edit mode, the activity, location and circle cannot be
     * changed.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.button_talk -> {
                // Topics may only go into the body, so the picker is refused while the title has
                // focus.
                if (mBinding.editTitle.hasFocus()) {
                    toast("标题内不可插入热点")
                } else {
                    ShowWindowUtil.show(this@CommunityPostPublicActivity, Constant.ShowFragment.SELECT_TOPIC_FRAGMENT, REQUESTCODE_TOPIC_PUBLIC)
                }

            }
            R.id.button_image -> {
                // Images can be added only while no video is attached.
                if (publicModel.topicVoide == null) {
                    type = MediaType.ONLY_IMAGE
                    showSelectPhoto()
                } else {
                    toast("当前状态不能插入图片")
                }
            }
            R.id.button_video -> {

                // A video can be added only while the image list is null or empty.
                if (publicModel.asImages.isNullOrEmpty()) {
                    type = MediaType.ONLY_VIDEO
                    showSelectPhoto()
                } else {
                    toast("当前状态不能插入视频")
                }
            }

            // Removes the attached video and hides its preview area, but leaves the image grid as
            // it is.
            R.id.iv_video_close -> {
                publicModel.topicVoide = null
                mBinding.videoLayout.visibility = View.GONE
            }

            R.id.iv_video_view -> {
                // Opens the media preview only when a video has been attached.
                publicModel.topicVoide?.run {
                    val intent = Intent(this@CommunityPostPublicActivity, MediaPreviewActivity::class.java)
                    intent.putExtra("path", url)
                    startActivity(intent)
                }
            }


            R.id.iv_video_close -> {
                publicModel.topicVoide = null
                mBinding.videoLayout.visibility = View.GONE
                mBinding.ivVideoView.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            }


            R.id.button_post_text -> {
                // In edit mode the attached activity is fixed. Otherwise the text-vote window
                // opens only if no activity, or a text vote, is already attached.
                if (communityPostsViewModel == null) {
                    if (publishType != null && PublishType.PUBLIC_TEXT != publishType) {
                        toastShort("帖子中已添加活动")
                    } else {
                        showActivityWindowByType(PublishType.PUBLIC_TEXT)
                    }
                } else {
                    toastShort("编辑状态不可修改活动")
                }

            }
            R.id.button_post_image -> {
                if (communityPostsViewModel == null) {
                    if (publishType != null && PublishType.PUBLIC_IMAGE != publishType) {
                        toastShort("帖子中已添加活动")
                    } else {
                        showActivityWindowByType(PublishType.PUBLIC_IMAGE)
                    }
                } else {
                    toastShort("编辑状态不可修改活动")
                }
            }

            R.id.button_post_sign_up -> {
                if (communityPostsViewModel == null) {
                    if (publishType != null && PublishType.PUBLIC_SIGN_UP != publishType) {
                        toastShort("帖子中已添加活动")
                    } else {
                        showActivityWindowByType(PublishType.PUBLIC_SIGN_UP)
                    }
                } else {
                    toastShort("编辑状态不可修改活动")
                }

            }

            R.id.location_layout -> {
                if (communityPostsViewModel == null) {
                    // Requests one location fix. The callback stores it, opens the location search
                    // at its coordinates and destroys the helper. onActivityResult reads a place
                    // name only when requestCode is REQUESTCODE_LOCAL.
                    locationActivityUtil = LocationActivityUtil(this@CommunityPostPublicActivity) {
                        currentLocation = it
                        SearchLocationActivity.goLocationActivity(this@CommunityPostPublicActivity, it.latitude, it.longitude)
                        locationActivityUtil?.destroy()
                    }
                    locationActivityUtil?.requestLocation()
                } else {
                    toastShort("编辑状态不可修改位置")
                }
            }

            R.id.type_layout -> {
                if (communityPostsViewModel == null) {
                    // A circle preset from a CommunityDetailModel cannot be replaced. Otherwise
                    // the circle picker returns under REQUESTCODE_CIRCLE_PUBLIC.
                    if (createFormCircle) {
                        toastShort("当前圈子不可修改")
                    } else {
                        ShowWindowUtil.show(this@CommunityPostPublicActivity, Constant.ShowFragment.SELECT_CIRCLE_FRAGMENT, REQUESTCODE_CIRCLE_PUBLIC)
                    }
                } else {
                    toastShort("编辑状态不可修改圈子")
                }

            }

            R.id.iv_vote_close -> {

                // The dialog names the attached type through getPublicType. On confirm,
                // publishType becomes null, and initVoteLayout then clears all three activity
                // models and hides the card.
                publishType?.run {
                    showNormalDialog(this@CommunityPostPublicActivity, "确认删除${getPublicType()}吗？删除后已填写内容不可恢复!") {
                        publishType = null
                        initVoteLayout()
                    }
                }
            }

            R.id.cl_vote -> {
                if (communityPostsViewModel == null) {
                    // Tapping the card reopens the window for the attached type, so it can be
                    // edited. In edit mode the tap does nothing.
                    publishType?.run {
                        showActivityWindowByType(this)
                    }
                }
            }
        }
    }

    /**
     * Checks the fields in order (login, topics, title, body, circle) and stops at the first
     * failure. Each failure path hides loading, toasts and returns. If every check passes, it
     * reshapes the media fields and calls savePost or updatePost, and their callbacks hide
     * loading.
     */
    private fun submit() {
        if (isShowLoading()) return
        showLoading()
        publicModel.title = mBinding.editTitle.text.toString()
        publicModel.content = mBinding.editContent.text.toString()

        // Without a logged-in user with a positive id, the screen closes instead of submitting.
        val userInfoModel = if (checkLogin(this@CommunityPostPublicActivity)) getUserInfo() else null
        if (userInfoModel == null || userInfoModel.u_id <= 0) {
            hideLoading()
            finish()
            toast("请先进行登录")
            return
        }
        //解析热点
        mBinding.editContent.tObjectsList?.run {

            if (size > sysParams.subjectSize) {
                hideLoading()
                toast("帖子中最多可以设置${sysParams.subjectSize}个热点")
                return
            }
            for (tagObj in this) {
                tagObj.objectText?.run {
                    if (this.length < sysParams.subjectMin || this.length > sysParams.subjectMax) {
                        hideLoading()
                        toast("热点字数在${sysParams.subjectMin}-${sysParams.subjectMax}字之间")
                        return
                    }

                    if ("true" == sysParams.subjectTitleTrim) {
                        // The trimmed length differs from the raw length only when the text has
                        // leading or trailing whitespace.
                        if (this.length != this.trim().length) {
                            hideLoading()
                            toast("热点两端不能有空格")
                            return
                        }
                    }
                    for (s in sysParams.subjectInalid) {
                        if (this.contains(s)) {
                            hideLoading()
                            toast("热点中不能包含" + s + "字符")
                            return
                        }
                    }
                }
            }
        }

        if (publicModel.title.isNullOrEmpty()) {
            toast("请输入标题")
            // Scrolls the title field into view and focuses it, so the user sees which field
            // failed.
            val location = IntArray(2)
            mBinding.editTitle.getLocationOnScreen(location)
            scrollByDistance(location[1])
            mBinding.editTitle.requestFocus()
            hideLoading()
            return
        }
        // Length is measured after trimming. For example, with a minimum of 5, "  ab  " counts as
        // 2 and is rejected.
        val titleLength = publicModel.title.toString().trim().length
        if (titleLength < publicModel.titleMinSize || titleLength > publicModel.titleMaxSize) {
            toast("标题${publicModel.titleMinSize}至${publicModel.titleMaxSize}个字符")
            val location = IntArray(2)
            mBinding.editTitle.getLocationOnScreen(location)
            scrollByDistance(location[1])
            mBinding.editTitle.requestFocus()
            hideLoading()
            return
        }
        // The body must contain at least one non-whitespace character. Its maximum is already
        // enforced by the input filter.
        if ((publicModel.content?.trim()?.length ?: 0) == 0) {
            toast("请输入正文（${publicModel.contextSize}字以内）")
            hideLoading()
            return
        }
        if (publicModel.circleId.isNullOrEmpty()) {
            toast("请选择圈子")
            hideLoading()
            return
        }
        // A circle id without its title or category counts as invalid circle data.
        if (publicModel.circleTitle.isNullOrEmpty() || publicModel.categoryId.isNullOrEmpty()) {
            toast("当前圈子信息不合法")
            hideLoading()
            return
        }
        // submit may set asImages to null below, so the failure callbacks restore this reference
        // to keep the grid's list in the model.
        val shownImages = publicModel.asImages
        // In image mode the video is dropped, and an empty list becomes null. Otherwise each image
        // gets the user id as author and the last path segment as filename, so ".../a/b/c.jpg"
        // gives "c.jpg". In video mode the images are dropped and the video gets the author id.
        if (type == MediaType.ONLY_IMAGE) {
            publicModel.topicVoide = null
            val asImages = publicModel.asImages
            if (asImages != null) {
                if (asImages.size == 0) {
                    publicModel.asImages = null
                } else {
                    for (m in asImages) {
                        m.authorId = userInfoModel.u_id.toString()
                        val s = m.url.split("/")
                        m.filename = s[s.size - 1]
                    }
                }
            }
        } else {
            publicModel.asImages = null
            publicModel.topicVoide?.run {
                authorId = userInfoModel.u_id.toString()
            }
        }
        // This fixed label is treated as no location, so the field is sent as null.
        if ("不显示位置" == publicModel.location) {
            publicModel.location = null
        }
        // A new post gets its author id, nickname, username and avatar from the user info. An
        // update sends publicModel.uuid, which is asserted non-null and so must already be set.
        if (communityPostsViewModel == null) {
            publicModel.authorId = userInfoModel.u_id.toString()
            publicModel.nickname = userInfoModel.u_nickname
            publicModel.username = userInfoModel.u_nickname
            publicModel.avatar = userInfoModel.u_avatar
            // On success it opens the circle detail, toasts and closes. On failure it restores the
            // images and toasts the server's errorMsg, or a fallback text.
            mViewModel.savePost(publicModel.circleId!!, publicModel, publicSignUpModel, publicImageModel, publicTextModel, {
                this@CommunityPostPublicActivity.startCommunityDetailActivity(publicModel.circleId!!)
                hideLoading()
                toast("创建成功，待审核")
                finish()
            }, {
                publicModel.asImages = shownImages
                hideLoading()
                toast(it?.errorMsg ?: "创建失败")
            })
        } else {
            mViewModel.updatePost(publicModel.circleId!!, publicModel.uuid!!, publicModel, publicSignUpModel, publicImageModel, publicTextModel, {
                this@CommunityPostPublicActivity.startCommunityDetailActivity(publicModel.circleId!!)
                hideLoading()
                toast("修改成功，待审核")
                finish()
            }, {
                publicModel.asImages = shownImages
                hideLoading()
                toast(it?.errorMsg ?: "修改失败")
            })
        }
        // Loading stays shown until the request's callbacks hide it.
    }

    /**
     * Clears the models of the other two types, then opens the window for the chosen type with its
     * current model (null the first time), so an existing activity opens prefilled. The window's
     * result returns under that type's request code.
     */
    private fun showActivityWindowByType(publicType: PublishType) {
        when (publicType) {
            PublishType.PUBLIC_SIGN_UP -> {
                publicImageModel = null
                publicTextModel = null
                ShowWindowUtil.show(Constant.ShowWindow.PUBLIC_POST_SIGN_UP_ATY, this, REQUESTCODE_SIGN_UP, publicSignUpModel)
            }
            PublishType.PUBLIC_IMAGE -> {
                publicSignUpModel = null
                publicTextModel = null
                ShowWindowUtil.show(Constant.ShowWindow.PUBLIC_POST_IMAGE_ATY, this, REQUESTCODE_IMAGE_PUBLIC, publicImageModel)
            }
            PublishType.PUBLIC_TEXT -> {
                publicSignUpModel = null
                publicImageModel = null
                ShowWindowUtil.show(Constant.ShowWindow.PUBLIC_POST_TEXT_ATY, this, REQUESTCODE_TEXT_PUBLIC, publicTextModel)
            }
        }
    }

    /**
     * Returns the display label for the attached type, or an empty string when none is attached.
     * It is used in the delete dialog and as the card's first label.
     */
    private fun getPublicType(): String {
        var tip = ""
        publishType?.run {
            when (this) {
                PublishType.PUBLIC_IMAGE -> {
                    tip = "图文投票"
                }
                PublishType.PUBLIC_TEXT -> {
                    tip = "文字投票"
                }
                PublishType.PUBLIC_SIGN_UP -> {
                    tip = "报名"
                }
            }
        }
        return tip
    }

    /**
     * Swaps in the selected-circle icon and shows the circle title.
     */
    internal fun updateCircle() {
        Glide.with(this@CommunityPostPublicActivity).load(R.drawable.icon_select_circle).into(mBinding.iconCircle)
        mBinding.type.text = publicModel.circleTitle
    }

    /**
     * Shows the place name and tints its icon blue. Nothing happens when no location is set.
     */
    internal fun updateLocation() {
        publicModel.location?.run {
            mBinding.local.text = this
            mBinding.iconSex.imageTintList = ColorStateList.valueOf(colorOf(R.color.color_blue))
        }
    }

    /**
     * The picker opens only after checkPermissions succeeds. maxCount is updated first, because
     * the grid's click listener relies on it. Video mode asks for one video within the configured
     * play and record durations. Image mode asks for images with fixed 1 to 300 second video
     * bounds.
     */
    fun showSelectPhoto() {
        checkPermissions({

            maxCount = if (type == MediaType.ONLY_VIDEO) {
                1
            } else {
                publicModel.maxImageNum
            }

            this@CommunityPostPublicActivity.goCommunitySelectPics(
                if (type == MediaType.ONLY_VIDEO) {
                    REQUESTCODE_ADDMEDIA
                } else {
                    REQUESTCODE_ADDIMG
                },
                if (type == MediaType.ONLY_VIDEO) {
                    PictureMimeType.ofVideo()
                } else {
                    PictureMimeType.ofImage()
                },
                if (type == MediaType.ONLY_VIDEO) {
                    maxCount
                } else {
                    // Asks only for the free slots. For example, with maxImageNum 9 and 4 images
                    // already in the grid, the picker allows 5.
                    maxCount - adapter.data!!.size
                },
                videoMaxSecond = if (type == MediaType.ONLY_VIDEO) {
                    sysParams.maxVideoTime
                } else {
                    300//最大5分钟
                },
                videoMinSecond = if (type == MediaType.ONLY_VIDEO) {
                    sysParams.minVideoTime
                } else {
                    1//最小1s
                },
                recordMinVideoSecond = if (type == MediaType.ONLY_VIDEO) {
                    sysParams.minRecordVideoTime
                } else {
                    1//最小1s
                },
                recordVideoSecond = if (type == MediaType.ONLY_VIDEO) {
                    sysParams.maxRecordVideoTime
                } else {
                    300//最大5分钟
                }
            )
        }, 65281, 65288)
    }

    /**
     * Branches on requestCode. Picked images go to the editor and picked videos are uploaded.
     * Edited images are uploaded, activity and topic windows update their state, and the circle
     * and location results are read only with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUESTCODE_ADDIMG) {
            PictureSelector.obtainMultipleResult(data)?.run {
                // GIF paths are removed from the picked list, so only the remaining images are
                // sent to the editor. This branch does not add the GIFs anywhere.
                val allPics = this.getStringPaths()
                val gifs = this.getGifPaths()
                L.e("allpics =$allPics")
                L.e("gifs =$gifs")
                allPics.removeAll(gifs)
                L.e("jpgs =$allPics")
                if (allPics.isNotEmpty()) {
                    ImagesEditViewPageActivity.startIMGEditActivity(this@CommunityPostPublicActivity, allPics)
                }
            }
        } else if (requestCode == REQUESTCODE_ADDMEDIA) {
            // Only the first picked path is used. The images are cleared, the thumbnail is loaded
            // with caching off so a new pick is not served from the cache, and the file is
            // uploaded while the video area replaces the grid.
            PictureSelector.obtainMultipleResult(data)?.run {
                this.getStringPaths().run {
                    if (isNotEmpty()) {
                        publicModel.asImages?.clear()
                        Glide.with(this@CommunityPostPublicActivity).load(this[0]).apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(mBinding.ivVideoView)

                        onUploadMediaFile(arrayListOf(this[0]))


                        mBinding.rv.visibility = View.GONE//图片列表
                        mBinding.videoLayout.visibility = View.VISIBLE//本地视频
                    }
                }
            }
        } else if (requestCode == REQUESTCODE_EDIT_IMG) {//图片编辑
            // The edited paths come with parallel width, height and s lists. Those sizes are used
            // only when all three lists exist and match the path count. Otherwise the metadata
            // list stays empty, and the upload falls back to 500x500 JPG values.
            val imgs = data?.getStringArrayListExtra("edit_imgs")
            val imgsW = data?.getIntegerArrayListExtra("edit_imgs_w")
            val imgsH = data?.getIntegerArrayListExtra("edit_imgs_h")
            val imgsS = data?.getIntegerArrayListExtra("edit_imgs_s")
            if (imgs != null) {
                mBinding.videoLayout.visibility = View.GONE//本地视频
                mBinding.rv.visibility = View.VISIBLE//图片列表
                onUploadMediaFile(imgs, ArrayList<ImageEditFileModel>().apply {
                    for (index in imgs.indices) {
                        if (imgsW != null && imgsW.size == imgs.size && imgsH != null && imgsH.size == imgs.size && imgsS != null && imgsS.size == imgs.size) {
                            val w = imgsW[index]
                            val h = imgsH[index]
                            val s = imgsS[index]
                            add(ImageEditFileModel(imgs[index], w, h, s))
                        }
                    }
                })
            }
        } else if (requestCode == REQUESTCODE_SIGN_UP) {//报名活动
            // Each activity window returns its model serialized under "model", and the cast
            // assumes it matches the request code. Setting publishType before initVoteLayout is
            // needed, because initVoteLayout clears everything when publishType is null.
            data?.run {
                val s = getSerializableExtra("model")
                s?.let {
                    publishType = PublishType.PUBLIC_SIGN_UP
                    publicSignUpModel = it as PublicSignUpModel
                    initVoteLayout()
                }
            }
        } else if (requestCode == REQUESTCODE_TEXT_PUBLIC) {//文字投票
            data?.run {
                val s = getSerializableExtra("model")
                s?.let {
                    publishType = PublishType.PUBLIC_TEXT
                    publicTextModel = it as PublicTextModel
                    initVoteLayout()
                }
            }
        } else if (requestCode == REQUESTCODE_IMAGE_PUBLIC) {//图文投票
            data?.run {
                val s = getSerializableExtra("model")
                s?.let {
                    publishType = PublishType.PUBLIC_IMAGE
                    publicImageModel = it as PublicImageModel
                    initVoteLayout()
                }
            }
        } else if (requestCode == REQUESTCODE_TOPIC_PUBLIC || requestCode == REQUESTCODE_TOPIC_TAG_PUBLIC) {//话题菜单
            data?.run {
                val s = getSerializableExtra("model")
                s?.let {
                    if (it is CommunityTopicModel) {
                        topicModel = it
                        // Only the picker opened by typing the separator deletes the character
                        // before the cursor. The keyboard is shown after a 300 ms delay.
                        updateTopicInfo(REQUESTCODE_TOPIC_TAG_PUBLIC == requestCode)
                        Handler().postDelayed({
                            KeyBoardUtils.showKeyboard(mBinding.editContent)
                        }, 300)
                    }
                }
            }
        } else if (requestCode == REQUESTCODE_CIRCLE_PUBLIC) {//选择圈子
            if (resultCode == Activity.RESULT_OK && data != null) {
                val t = data.getSerializableExtra("model")
                t?.run {
                    // Both circle model types fill the same three circle fields.
                    if (t is CommunityCircleModel) {
                        publicModel.circleTitle = t.circleName
                        publicModel.circleId = t.uuid
                        publicModel.categoryId = t.categoryId
                        updateCircle()
                    } else if (t is CommunityListChildEntity) {
                        publicModel.circleTitle = t.name
                        publicModel.circleId = t.uuid
                        publicModel.categoryId = t.categoryId
                        updateCircle()
                    }
                }


            }
        }

        if (resultCode == Activity.RESULT_OK) {//位置
            if (requestCode == REQUESTCODE_LOCAL) {//搜索地址地址结果
                publicModel.location = data!!.getStringExtra("locationName")
                updateLocation()
            }
        }
    }

    /**
     * Inserts the topic's display name at the cursor. With the flag set, it first deletes the
     * character just before the cursor. For example, "hi #" with the cursor at 4 becomes "hi " and
     * then "hi name".
     */
    private fun updateTopicInfo(isDelLeftCharacter: Boolean = false) {
        topicModel?.run {
            // drop the "#" that opened the topic picker
            if (isDelLeftCharacter) {
                mBinding.editContent.text?.apply {
                    delete(mBinding.editContent.selectionStart - 1, mBinding.editContent.selectionStart)
                }
            }
            mBinding.editContent.text?.apply {
                insert(mBinding.editContent.selectionStart, displayName)
            }
            mBinding.editContent.requestFocus()
        }
    }

    /**
     * With no type attached, it clears every activity model and hides the card. Otherwise the card
     * is shown only when the model of the attached type is non-null. Vote types replace the label
     * with single or multiple choice and render a preview through showVote.
     */
    fun initVoteLayout() {
        if (publishType == null) {
            publicSignUpModel = null
            publicImageModel = null
            publicTextModel = null
            mBinding.clVote.visibility = View.GONE
        } else {
            mBinding.tvMsg.text = getPublicType()
            when (publishType) {
                PublishType.PUBLIC_IMAGE -> {
                    publicImageModel?.run {
                        mBinding.rlvVote.visibility = View.VISIBLE
                        mBinding.tvMsg.text = if (multipleChoice) "多选" else "单选"
                        mBinding.tvBtn.visibility = View.VISIBLE
                        mBinding.tvBtn.text = "投票"
                        mBinding.clVote.visibility = View.VISIBLE
                        if (backgroundUrl.isNullOrEmpty()) {
                            mBinding.ivBackground.visibility = View.GONE
                        } else {
                            mBinding.ivBackground.visibility = View.VISIBLE
                            Glide.with(this@CommunityPostPublicActivity).load(backgroundUrl).into(mBinding.ivBackground)
                        }
                        showVote(PublishType.PUBLIC_IMAGE)

                    }
                }
                PublishType.PUBLIC_TEXT -> {
                    publicTextModel?.run {
                        mBinding.rlvVote.visibility = View.VISIBLE
                        mBinding.tvMsg.text = if (multipleChoice) "多选" else "单选"
                        mBinding.tvBtn.visibility = View.VISIBLE
                        mBinding.tvBtn.text = "投票"
                        mBinding.clVote.visibility = View.VISIBLE
                        if (backgroundUrl.isNullOrEmpty()) {
                            mBinding.ivBackground.visibility = View.GONE
                        } else {
                            mBinding.ivBackground.visibility = View.VISIBLE
                            Glide.with(this@CommunityPostPublicActivity).load(backgroundUrl).into(mBinding.ivBackground)
                        }
                        showVote(PublishType.PUBLIC_TEXT)
                    }
                }
                PublishType.PUBLIC_SIGN_UP -> {
                    publicSignUpModel?.run {
                        mBinding.rlvVote.visibility = View.GONE
                        mBinding.tvBtn.text = "报名活动"
                        mBinding.tvMsg.text = "报名活动"
                        mBinding.tvBtn.visibility = View.VISIBLE
                        mBinding.clVote.visibility = View.VISIBLE
                        mBinding.ivBackground.visibility = View.GONE
                    }
                }
                else -> {
                    publicSignUpModel = null
                    publicImageModel = null
                    publicTextModel = null
                    publishType = null
                    mBinding.clVote.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds a display-only activity model for the vote preview. The choice limit is 1 for single
     * choice and 3 for multiple. Each option becomes an unselected item, and text options use
     * getTestImg() as their image. The sign-up type returns before the list is touched.
     */
    fun showVote(publicType: PublishType) {
        val m = CommunityActivityModel(ActivityType.SIGN, ActivityStatus.BEFORE, null)
        when (publicType) {
            PublishType.PUBLIC_IMAGE -> {
                m.apply {
                    voteType = VoteType.IMAGE
                    publicImageModel?.run {
                        multiSelectCnt = if (!multipleChoice) {
                            1
                        } else {
                            3
                        }
                        isMultiSelect = multipleChoice

                        for (vModel in asItem) {
                            voteList.add(
                                ActVoteItemModel(
                                    voteType = VoteType.IMAGE, isSelected = false,
                                    voteText = vModel.context, voteImage = vModel.url ?: ""
                                )
                            )
                        }
                    }
                }

            }
            PublishType.PUBLIC_TEXT -> {
                m.apply {
                    voteType = VoteType.TEXT
                    publicTextModel?.run {
                        multiSelectCnt = if (!multipleChoice) {
                            1
                        } else {
                            3
                        }
                        isMultiSelect = multipleChoice
                        for (vModel in asItem) {
                            voteList.add(
                                ActVoteItemModel(
                                    voteType = VoteType.TEXT, isSelected = false,
                                    voteText = vModel.context, voteImage = getTestImg()
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                return
            }
        }

        while (mBinding.rlvVote.itemDecorationCount > 0) mBinding.rlvVote.removeItemDecorationAt(0)
        if (m.voteType == VoteType.TEXT) {
            mBinding.rlvVote.layoutManager = LinearLayoutManager(this)
            // Old item decorations are removed first, so repeated previews do not stack the
            // dividers or spacing.
            mBinding.rlvVote.addItemDecoration(DividerItem(this, 1, R.drawable.divider_trans_wh10))
        } else {
            // Image votes are laid out in a two-column grid with 10 dp spacing.
            mBinding.rlvVote.layoutManager = GridLayoutManager(this, 2)
            mBinding.rlvVote.addItemDecoration(CoummunityGridDecoration(2, 10.getDp(), false))
        }

        val postVoteAdapter: PostVoteAdapter = PostVoteAdapter(m.multiSelectCnt)
        // Selection is turned off, so the preview on the compose screen cannot be voted on.
        postVoteAdapter.canSelect = false
        mBinding.rlvVote.adapter = postVoteAdapter
        postVoteAdapter.setNewInstance(m.voteList)

    }

    /**
     * When the binding has a toolbar, it becomes the action bar with the default title blanked,
     * and a TextView at child index 0 receives titleStr. Otherwise the window title is used.
     */
    fun setTitle(titleStr: String, displayBack: Boolean = false, @DrawableRes resIcon: Int = com.ralnenor.lib_base.R.drawable.base_nav_back) {
        val toolbar = mBinding.toolbar
        if (toolbar != null) {
            title = ""
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(displayBack)
            // Passing 0 keeps the platform's default up indicator.
            if (resIcon != 0) supportActionBar?.setHomeAsUpIndicator(resIcon)
            toolbar.visibility = View.VISIBLE
            val childAt = toolbar.getChildAt(0)

            if (childAt is TextView) {
                childAt.text = titleStr
            }
        } else {
            title = titleStr
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow closes the screen.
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
     * dy is the target's screen y. Subtracting the scroll view's own screen top gives the scroll
     * distance. For example, a title at y 900 with the top at 200 scrolls by 700. The top is
     * measured once and then cached.
     */
    private fun scrollByDistance(dy: Int) {
        if (nestedScrollViewTop == 0) {
            val location = IntArray(2)
            mBinding.nestedScrollView.getLocationOnScreen(location)
            nestedScrollViewTop = location[1]
        }
        mBinding.nestedScrollView.run {
            fling(dy - nestedScrollViewTop)
            smoothScrollBy(0, dy - nestedScrollViewTop)
        }
    }

    // 上传本地文件
    private fun onUploadMediaFile(paths: ArrayList<String>, editImageModel: ArrayList<ImageEditFileModel>? = null) {
        // uploadFileListSync reports each finished file to onNext. Results are collected in
        // arrival order and matched by index with editImageModel. When the count reaches
        // paths.size, image mode adds them to the grid, and video mode makes the first url the
        // post's video.
        L.e("上传到服务器地址 =$paths")


        showLoading()
        val imgEditFileModel = ArrayList<ImageEditFileModel>()
        uploadFileListSync(this@CommunityPostPublicActivity, paths, object : IUploadCallBack {
            override fun onProgress(index: Int, percentCurrent: Long) {
            }

            override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
                val img: String? = url
                if (img == null) {
                    hideLoading()
                    toastShort("上传失败")
                    return
                }
                // Without edit metadata, each file gets 500x500 and the JPG type. Otherwise the
                // entry at the current result count supplies the width, height and type.
                if (editImageModel.isNullOrEmpty()) {
                    imgEditFileModel.add(ImageEditFileModel(img, 500, 500, png = PictureType.JPG.value))
                } else if (editImageModel.size >= (imgEditFileModel.size + 1)) {
                    val e = editImageModel.get(imgEditFileModel.size)
                    imgEditFileModel.add(ImageEditFileModel(img, e.width, e.height, e.png))
                }
                if (imgEditFileModel.size == paths.size) {
                    if (type == MediaType.ONLY_IMAGE) {
                        hideLoading()
                        // Each uploaded image becomes a TopicImage carrying its width, height and
                        // the user id, and the adapter appends these to the grid.
                        adapter.addPics(ArrayList(imgEditFileModel.map { TopicImage(it.url, it.width, it.height, 0L, userT?.u_id?.toString() ?: "") }))
                    } else {
                        hideLoading()
                        publicModel.asImages?.clear()
                        // A video upload clears any images and stores the first uploaded url with
                        // type 1.
                        publicModel.topicVoide = TopicVideo(type = 1, url = imgEditFileModel[0].url, authorId = userT?.u_id?.toString())
                    }
                }
            }

            override fun onFail(msg: String) {
                hideLoading()
                toastShort(msg)
            }
        })
    }
}
