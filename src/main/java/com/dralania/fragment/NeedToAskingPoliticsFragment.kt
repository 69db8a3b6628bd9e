/*
 * A form fragment that collects a title, content, name, phone, location and optional photos or
 * videos, checks them, uploads the media, and then posts everything in one addPolitics request.
 * initArgs fixes catalogItem, initView builds and labels the views from it, and initOther resolves
 * the target department id into platid. On submit, the selected media is split into an image queue
 * and a video queue. Each queue uploads one file per request through its own chain of Retrofit
 * callbacks. The two chains share the flags imageOk and videoOk, and whichever chain finishes last
 * calls addAskingPolitics with the collected image ids and video URLs.
 */
package com.dralania.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.cloudist.acplibrary.ACProgressFlower

import com.fenralia.app.assembly.util.Utility
import com.fenralia.app.fbnavsk.navPaddingTopMatch
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.nav2.fragment.AppNavFragment
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.NavigateActivity
import com.fenralia.app.newsmodule.fragment.baoliao.OnDeleteListener
import com.fenralia.app.newsmodule.fragment.baoliao.adapter.BaoLiaoAdapter
import com.fenralia.app.newsmodule.fragment.baoliao.api.CMSApi
import com.fenralia.app.newsmodule.fragment.baoliao.api.ProgressRequestBody
import com.fenralia.app.newsmodule.fragment.baoliao.api.SpiderCmsApi
import com.fenralia.app.newsmodule.fragment.baoliao.api.VMSApi
import com.fenralia.app.newsmodule.fragment.baoliao.model.LocalMediaWithState
import com.fenralia.app.newsmodule.fragment.baoliao.model.add.SubmitVideoReturnData
import com.fenralia.app.newsmodule.fragment.baoliao.model.add.VideoReturnData
import com.fenralia.app.newsmodule.fragment.baoliao.model.polotics.PoliticsSubmitImageReturnData
import com.fenralia.app.newsmodule.utils.PictureAndVideoSelectUtils
import com.fenralia.app.newsmodule.utils.ToastUtil
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.util.DataInvokeUtil
import com.fenralia.app.utils.DefaultBgUtil
import com.fenralia.app.utils.LoginUtils
import com.fenralia.location.AppLocationUtils
import com.model.AppfacLetterResult
import com.dralania.activity.NeedToAskingPoliticsActivity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File

import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment is its own click listener, picker result listener and delete listener, so views,
 * the picker and the grid adapter all call back into it. onSubmit and onAddAskingPoliticsSuccess
 * are open so a subclass can replace the submit or after-success steps.
 */
open class NeedToAskingPoliticsFragment : AppNavFragment(),
    View.OnClickListener, PictureAndVideoSelectUtils.OnSelectResultListener, OnDeleteListener {
    //标题
    private var mEdAskingPoliticsTitle: EditText? = null

    //内容
    private var mEdAskingPoliticsContent: EditText? = null

    //内容字数
    private var mTvAskingPoliticsContentNumber: TextView? = null
    /**
     * Shows the chosen target. onSubmit stops with a toast while its text is empty.
     * getPoliticsCatid may overwrite the text with the server's catname.
     */
    protected var mTvAskingPoliticsObjectName: TextView? = null

    private var mRecycler //照片选择
            : RecyclerView? = null
    /**
     * Filled only by the request-code-20 result in onActivityResult. It is sent as
     * "classification" only when not empty.
     */
    var classification: String? = null
    /**
     * Assigned in initView, so onSubmit, clearData and onActivityResult must not run before it.
     * Its total list holds every selected item; the image and video lists are rebuilt from it on
     * each submit.
     */
    lateinit var pictureAndVideoSelectUtils: PictureAndVideoSelectUtils
    protected var mTvSureCommit: TextView? = null
    private var mEdRealName //真实姓名
            : EditText? = null
    private var mEdPhoneNumber //真实号码
            : EditText? = null
    private var mTvCancel: TextView? = null
    private var mTvLocation //地址
            : TextView? = null
    protected var catalogItem: CatalogItem? = null

    //---------------------------------------视频上传---------------------------------
    private var spiderCmsApi: SpiderCmsApi.ISpiderCmsApi? = null
    /**
     * Set true when the video queue is empty or fully uploaded. With imageOk it gates
     * addAskingPolitics, so a failed upload leaves it false and the form is never posted.
     */
    var videoOk = false
    //等待上传的视频
    private val videoLoadLocalMedia: MutableList<LocalMediaWithState> =
        ArrayList()

    //文件集合
    internal var videoFileList: MutableMap<LocalMediaWithState, File> = HashMap()

    //上传进度
    internal var videoProgressMap: MutableMap<LocalMediaWithState, ProgressRequestBody.UploadCallbacks> =
        HashMap()

    //上传成功的地址
    var interactionInfoVideoUrl: String = ""
    /**
     * Gets the first returned entry of each successful video upload, in upload order.
     * addAskingPolitics turns these entries into the interactionInfoFileName text.
     */
    var interactionInfoFileNameList: ArrayList<VideoReturnData> =
            ArrayList()

    //--------------------------------------------------------------------------------------------
    var imageOk = false

    //---------------------------------------图片上传--------------------------------
    var imageIds: String = ""

    //等待上传的图片
    internal var upImageLoadLocalMedia: MutableList<LocalMediaWithState> = ArrayList()

    /**
     * Shown once validation passes. It is dismissed on any upload failure or when addPolitics
     * answers.
     */
    private var dialog: ACProgressFlower? = null

    //文件集合
    internal var fileList: MutableMap<LocalMediaWithState, File> = HashMap()

    //进度
    internal var imageProgressMap: MutableMap<LocalMediaWithState, ProgressRequestBody.UploadCallbacks> =
        HashMap()

    /**
     * Receives the picker's selection through selectResult. Progress writes upload percentages
     * into it, looking items up by their index in the picker's total list.
     */
    private var adapter: BaoLiaoAdapter? = null
    /**
     * Target department id. It comes from the "targetDepartment" argument, or else
     * catalogItem.catid, and may then be replaced by getPoliticsCatid. It is sent only when not
     * empty.
     */
    var platid: String? = "" //目标部门

    private var mImageAddPicture: ImageView? = null
    override fun getLayoutResID(): Int{
        return R.layout.fragment_need_to_asking_polotics
    }

    @SuppressLint("SuspiciousIndentation")
    override fun initArgs() {
        super.initArgs()
        // Fresh fragment arguments win and are copied to saveInstanceArguments. Otherwise the
        // catalog is restored from saved arguments. The default CatalogItem below means the views
        // built in initView always have a catalog to read from.
        if(this.fragmentArguments!=null){
        this.saveInstanceArguments = this.fragmentArguments
            catalogItem = this.saveInstanceArguments!!.getParcelable<CatalogItem>("catalog")
        }else if(this.saveInstanceArguments!=null){
        catalogItem = this.saveInstanceArguments!!.getParcelable<CatalogItem>("catalog")
        }
        if(catalogItem==null){
            catalogItem = CatalogItem()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The picker calls selectResult on this fragment when the selection changes.
        pictureAndVideoSelectUtils = PictureAndVideoSelectUtils(requireActivity(), 9)
        pictureAndVideoSelectUtils.setSelectResultListener(this)

        // Modal progress indicator built once here and reused for every submit.
        dialog = ACProgressFlower.Builder(activity)
            .direction(100)
            .bgColor(Color.parseColor("#555555"))
            .bgAlpha(0.9f).sizeRatio(0.2f)
            .themeColor(Color.WHITE).fadeColor(Color.DKGRAY).build()
        appfac_title = findViewById<TextView>(R.id.appfac_title)
        appfac_typelist = findViewById<TextView>(R.id.appfac_typelist)
        findViewById<View>(R.id.letterLine)
        // The type row (appfac_type) appears only when politics_class_show is exactly 1; any other
        // value, including the default, hides it.
        if (catalogItem != null &&  catalogItem!!.politics_class_show==1) {//标识了才显示
            findViewById<View>(R.id.appfac_type)?.visibility = View.VISIBLE
        }else{
            findViewById<View>(R.id.appfac_type)?.visibility = View.GONE
        }
        (findViewById<View>(R.id.tv_asking_politics_object_name) as TextView?)?.apply {
            mTvAskingPoliticsObjectName = this
            // Target name comes from the TITLE argument, or an empty string, which keeps submit
            // blocked until a name is filled in.
            text = fragmentArguments.getString(
                TITLE, ""
            )
        }
        (findViewById<View>(R.id.ed_asking_politics_title) as EditText?)?.apply {
            mEdAskingPoliticsTitle = this
        }

        // Each label and hint below formats a string resource with
        // catalogItem.politics_identification, so the same layout serves different catalog
        // wordings.
        appfac_title?.also{ appfac_title->
        appfac_title.text = resources.getString(
            R.string.appfac_tytpe_title,
            catalogItem?.politics_identification
        )}
        appfac_typelist?.also{ type ->
            type.hint = resources.getString(
                R.string.choose_appfac_tytpe_title,
                catalogItem?.politics_identification
            )
            // Tapping the type field starts PoliticsTypeClickListener with this fragment. A pick
            // that comes back with request code 20 is handled in onActivityResult.
            type.setOnClickListener(PoliticsTypeClickListener(this))
        }

        mTvAskingPoliticsObjectName?.apply {
            hint = resources.getString(
                R.string.please_choose_politic_object,
                catalogItem?.politics_identification
            )
        }

        mEdAskingPoliticsTitle?.apply{
            hint = resources.getString(
                R.string.please_enter_the_question_title,
                catalogItem?.politics_identification
            )
        }
        (findViewById<View>(R.id.pobjname) as TextView?)?.apply { text = resources.getString(
            R.string.politics_objects,
            catalogItem?.politics_identification
        ) }
        (findViewById<View>(R.id.pobjtitle) as TextView?)?.apply { text = resources.getString(
            R.string.polotics_asking_title,
            catalogItem?.politics_identification
        ) }

        (findViewById<View>(R.id.content) as TextView?)?.apply { hint = resources.getString(
            R.string.please_enter_the_content_of_the_question,
            catalogItem?.politics_identification
        ) }

        (findViewById<View>(R.id.can_contact_you) as TextView?)?.apply{
                // && binds tighter than ||, so the letter wording is used when politics_type is 5
                // (with a catalog) or 4. For example, type 4 gives can_letter_contract_you, while
                // type 1 gives can_contract_you filled with the identification.
                text = if (catalogItem != null&&catalogItem?.politics_type==5 || catalogItem?.politics_type==4){
                    resources.getString(R.string.can_letter_contract_you)
                } else{ resources.getString(R.string.can_contract_you, catalogItem?.politics_identification)}
        }


        mEdAskingPoliticsTitle?.apply{ setHorizontallyScrolling(true)}
        mEdAskingPoliticsContent = findViewById(R.id.content)
        // Keeps the counter label in step with the content box after every edit. The watcher only
        // updates the label; it never changes the text.
        mEdAskingPoliticsContent?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty content counts as 0. For example, 25 typed characters show "25/1000".
                val countNumber =
                    if (TextUtils.isEmpty(mEdAskingPoliticsContent?.text)) 0 else mEdAskingPoliticsContent?.text!!.length
                mTvAskingPoliticsContentNumber?.apply{ text = "$countNumber/1000" }
            }
        })

        // Selected media is shown in a three-column grid.
        mRecycler = findViewById(R.id.recyclerView)
            mRecycler?.apply{
            layoutManager = GridLayoutManager(activity, 3)}
        adapter = BaoLiaoAdapter(context, this)
        mRecycler?.adapter = adapter

        mTvLocation = findViewById<View>(R.id.tv_location) as TextView?
        mTvLocation?.setOnClickListener(this)
        //默认
        if (AppFactoryGlobalConfig.locationAddress != null && !TextUtils.isEmpty(
                AppFactoryGlobalConfig.locationAddress.address
            )
        ) {
            // A cached global address is used at once when it has text. Otherwise a one-shot
            // location request fills the field later.
            mTvLocation?.text = AppFactoryGlobalConfig.locationAddress.address
        } else {
            //定位作为地址
             AppLocationUtils.Companion?.run{
                 val baiduLocationUtils = AppLocationUtils(requireContext())
                 // The callback may arrive after initView returns. The location helper is disposed
                 // on both success and failure, so it runs only once.
                 baiduLocationUtils!!.start(activity,
                     object : AppLocationUtils.AppLocationListener {
                         override fun getLocationSuccess(baiduLocationModel: AppLocationUtils.LocationModel) {
                             if (baiduLocationModel.address != null) {
                                 val address = baiduLocationModel.address
                                 //赋值
                                 if (!TextUtils.isEmpty(address.address)) {
                                     // The label is only written when the located address is
                                     // non-empty, so the field can stay blank and block submit.
                                     mTvLocation?.apply { text = baiduLocationModel.address.address }
                                 }
                             }
                             baiduLocationUtils!!.dispose()
                         }

                         override fun getLocationFailed() { //结束  关闭监听
                             baiduLocationUtils!!.dispose()
                         }
                     })
             }

        }

        mEdRealName = findViewById(R.id.b_name)
        mTvAskingPoliticsContentNumber = findViewById(R.id.tv_content_number)
        mEdPhoneNumber = findViewById(R.id.b_phone)
            mTvCancel = findViewById<View>(R.id.tv_cancel) as TextView?
            mTvCancel?.setOnClickListener(this)

        mTvSureCommit = findViewById<View>(R.id.tv_sure_commit) as TextView?
            mTvSureCommit?.setOnClickListener(this)
        // If the tint lookup throws, the button keeps its layout background and the view setup
        // still finishes.
        try {
            mTvSureCommit?.apply {
                setBackgroundColor(
                    DefaultBgUtil.getTintColor(
                        context
                    )
                ) }
        } catch (ignored: Exception) {
        }
        mImageAddPicture = findViewById<View>(R.id.image_add_picture) as ImageView?
            mImageAddPicture?.apply {
                setOnClickListener(this@NeedToAskingPoliticsFragment) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied after super.onViewCreated so the root view already exists when the top padding
        // is matched.
        navPaddingTopMatch()
    }


    override fun initOther() {
        // An empty or missing "targetDepartment" argument falls back to the catalog's catid.
        platid = arguments?.getString("targetDepartment")
        if (TextUtils.isEmpty(platid)) {
            platid = catalogItem?.catid
        }
        //获取目标部门名称
        if(fragmentArguments.getBoolean(NEEDINVOKECONTENTLISTAPI,true)){
            // NEEDINVOKECONTENTLISTAPI defaults to true, so the name lookup runs unless the caller
            // passes false.
            getPoliticsCatid(platid)
        }

    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.tv_cancel) {
            // Cancel finishes only these two host activities; in any other host, tapping it does
            // nothing.
            if (activity is NeedToAskingPoliticsActivity || activity is NavigateActivity) {
                activity?.finish()
            }
        } else if (viewId == R.id.tv_sure_commit) {
            onSubmit()
        } else if (viewId == R.id.image_add_picture) {
            // Starts the picker's permission check. Chosen media comes back through
            // onActivityResult and selectResult.
            pictureAndVideoSelectUtils?.checkPermission(0,this)
        } else if (viewId == R.id.tv_location) {
        }
    }


    protected open fun onSubmit() {
        // Not logged in: the login flow starts and nothing is validated or uploaded.
        val userInfo = UserInfo.getUserInfo(requireActivity())
        if (!userInfo.isLogin()) {
            LoginUtils.invokeLogin(activity)
            return
        }
        // The checks run in screen order and stop at the first failure with a toast, before the
        // progress dialog is shown.
        if (TextUtils.isEmpty(mTvAskingPoliticsObjectName?.text.toString())) {
            ToastUtil.show(activity,
                resources.getString(
                    R.string.please_choose_politic_object,
                    catalogItem?.politics_identification
                ).toString()
            )
            return
        }
        if ( TextUtils.isEmpty(mEdAskingPoliticsTitle?.text.toString())) {
            ToastUtil.show(activity,"请填写标题")
            return
        }
        if (TextUtils.isEmpty(mEdAskingPoliticsContent?.text.toString())) {
            ToastUtil.show(activity,"请填写内容")
            return
        }
        if (TextUtils.isEmpty(mEdRealName?.text.toString())) {
            ToastUtil.show(activity,"请填写姓名")
            return
        }

        val realPhone = mEdPhoneNumber?.text.toString()
        if (TextUtils.isEmpty(realPhone)) {
            ToastUtil.show(activity,"请填写正确的手机号码")
            return
        }
        // Phone numbers go through two checks: empty first, then Utility.isMobileNO. Both failures
        // show the same message.
        if (!Utility.isMobileNO(realPhone)) {
            ToastUtil.show(activity,"请填写正确的手机号码")
            return
        }
        if (TextUtils.isEmpty(mTvLocation?.text.toString())) {
            ToastUtil.show(activity,"请填写地点")
            return
        }
        // Touching outside cannot dismiss the dialog, so it stays until a callback closes it.
        dialog?.show()
        dialog?.setCanceledOnTouchOutside(false)

        //------------视频等-----------
        imageOk = false
        // Resets all results from any earlier attempt, so a second submit does not append to old
        // ids or URLs.
        videoOk = false
        imageIds = ""
        interactionInfoFileNameList.clear()
        interactionInfoVideoUrl = ""
        pictureAndVideoSelectUtils.getVideoList().clear()
        pictureAndVideoSelectUtils.getImageList().clear()
        // Sorts each selected item by mime type prefix. Items that are neither video nor image are
        // left out. For example, [video/mp4, image/jpeg, audio/mpeg] gives one video, one image,
        // and the audio item is not sent.
        for (localMedia in pictureAndVideoSelectUtils.getTotalList()) {
            if (localMedia.localMedia.mimeType.toLowerCase()
                    .startsWith("video/")
            ) { //视频
                pictureAndVideoSelectUtils.getVideoList()
                    .add(localMedia)
            } else if (localMedia.localMedia.mimeType.toLowerCase()
                    .startsWith("image/")
            ) { //图片
                pictureAndVideoSelectUtils.getImageList()
                    .add(localMedia)
            }
        }
        if (pictureAndVideoSelectUtils.getImageList().size == 0
            && pictureAndVideoSelectUtils.getVideoList().size == 0
        ) {
            // With no media, the form is posted straight away and both upload chains are skipped.
            addAskingPolitics()
        } else {
            // The image uploads go through this API; the video uploads use VMSApi.
            if (spiderCmsApi == null) {
                spiderCmsApi = SpiderCmsApi.getSpiderCmsApi(context)
            }
            if (spiderCmsApi == null) {
                Log.e(TAG, "spiderCmsApi always null please check ")
                return
            }
            // Both chains start here and run at the same time. The image chain goes first so that
            // an empty image list sets imageOk before the video chain can finish.
            submitImage()
            submitVideo()
        }
    }




    private fun submitVideo() {
        // No videos: the flag is set at once, and the image chain alone decides when the form is
        // posted.
        if (pictureAndVideoSelectUtils.getVideoList().size == 0) {
            videoOk = true
            return
        }
        // The queue is a copy, so removing finished items does not change the picker's video list.
        videoLoadLocalMedia.clear()
        videoLoadLocalMedia.addAll(pictureAndVideoSelectUtils.getVideoList())
        if (videoLoadLocalMedia.size > 0) {
            videoFileList.clear()
            videoProgressMap.clear()
            // A compressed item is sent from compressPath, any other from path. The file map holds
            // only the queue head, so each request carries one file.
            if (videoLoadLocalMedia[0].localMedia.isCompressed) {
                videoFileList[videoLoadLocalMedia[0]] =
                    File(videoLoadLocalMedia[0].localMedia.compressPath)
            } else {
                videoFileList[videoLoadLocalMedia[0]] =
                    File(videoLoadLocalMedia[0].localMedia.path)
            }
            // Progress for this item is reported into the grid cell matching it in the picker's
            // total list.
            videoProgressMap[videoLoadLocalMedia[0]] = Progress(videoLoadLocalMedia[0])
            submitVideoAudioSingle()
        }
    }

    /**
     * Uploads the file currently in videoFileList. On success it moves to the next queue item and
     * calls itself again, so the videos go up one after another in selection order.
     */
    private fun submitVideoAudioSingle() {
        //公共参数
        val params: MutableMap<String, RequestBody> = HashMap()
        // 租户ID
        params["TenantID"] = VMSApi.convertToRequestBody(getString(R.string.tenantid))
        //上传的文件类型 video audio
        params["type"] = VMSApi.convertToRequestBody("video")
        // The tenant id is sent both as a multipart field and in the query string of the servlet
        // URL.
        val url = "servlet/BlUploadServlet?TenantID=" + getString(R.string.tenantid)
        VMSApi.getBlApi()
            .uploadVideo(url, params, VMSApi.filesToMultipartBodyParts(videoFileList, videoProgressMap))
            .enqueue(object : Callback<SubmitVideoReturnData> {
                override fun onResponse(
                    call: Call<SubmitVideoReturnData>,
                    response: Response<SubmitVideoReturnData>
                ) {
                    // Once the fragment is detached, the result is dropped and no further uploads
                    // or views are touched.
                    if (activity == null) {
                        return
                    }
                    try {
                        // A null body or empty data fails the !! or the index and lands in the
                        // catch below, which is treated the same as a failed state.
                        if (response.body()!!.isState()) {
                            val data = response.body()!!.getData()!!
                            // Builds a comma-joined URL list from the first returned entry of each
                            // upload. For example, "u1" after one video, then "u1,u2" after two.
                            if (TextUtils.isEmpty(interactionInfoVideoUrl)) {
                                interactionInfoVideoUrl = data[0]!!.getUrl()
                            } else {
                                interactionInfoVideoUrl += "," + data[0]!!.getUrl()
                            }
                            interactionInfoFileNameList.add(
                                data[0]
                            )
                            // Dequeues the finished item. The maps are then rebuilt for the new
                            // head only, with its Progress and its file.
                            if (videoLoadLocalMedia.size > 0) videoLoadLocalMedia.removeAt(0)
                            if (videoLoadLocalMedia.size > 0) {
                                videoFileList.clear()
                                videoProgressMap.clear()
                                videoProgressMap[videoLoadLocalMedia[0]] =
                                    Progress(videoLoadLocalMedia[0])
                                if (videoLoadLocalMedia[0]!!
                                        .localMedia.isCompressed
                                ) {
                                    videoFileList[videoLoadLocalMedia[0]] =
                                        File(videoLoadLocalMedia[0]!!.localMedia.compressPath)
                                } else {
                                    videoFileList[videoLoadLocalMedia[0]] =
                                        File(videoLoadLocalMedia[0]!!.localMedia.path)
                                }
                                submitVideoAudioSingle()
                            } else {
                                videoOk = true
                            }
                            // Also checked after intermediate uploads. There videoOk is still
                            // false, so the form is posted only after the last video, and only if
                            // images are done too.
                            if (imageOk && videoOk) {
                                addAskingPolitics()
                            }
                        } else {
                            // A failed state ends the chain. videoOk stays false, so
                            // addAskingPolitics is never reached on this attempt.
                            Utility.showToast(
                                activity,
                                getString(R.string.baoliao_upload_video_fail)
                            )
                            dialog?.dismiss()
                        }
                    } catch (e: Exception) {
                        Utility.showToast(
                            activity,
                            getString(R.string.baoliao_upload_video_fail)
                        )
                        dialog?.dismiss()
                        e.printStackTrace()
                    }
                }

                // A network failure ends the chain the same way: toast, dismiss, and no form post.
                override fun onFailure(
                    call: Call<SubmitVideoReturnData>,
                    t: Throwable
                ) {
                    if (activity == null) {
                        return
                    }
                    Utility.showToast(activity,
                        getString(R.string.baoliao_upload_video_fail)
                    )
                    dialog?.dismiss()
                }
            })
    }

    //---------------------------------------------上传参数---------------------------

    private fun submitImage() {
        // No images: imageOk is set at once, and the video chain decides when the form is posted.
        if (pictureAndVideoSelectUtils.getImageList().size == 0) {
            imageOk = true
            return
        }
        if (pictureAndVideoSelectUtils.getImageList().size > 0) {
            upImageLoadLocalMedia.clear()
            upImageLoadLocalMedia.addAll(pictureAndVideoSelectUtils.getImageList())
        }
        // Same one-file-per-request setup as the video queue: compressPath when compressed, else
        // path, with a Progress keyed to the head.
        if (upImageLoadLocalMedia.size > 0) {
            fileList.clear()
            imageProgressMap.clear()
            if (upImageLoadLocalMedia[0].localMedia.isCompressed) {
                fileList[upImageLoadLocalMedia[0]] =
                    File(upImageLoadLocalMedia[0].localMedia.compressPath)
            } else {
                fileList[upImageLoadLocalMedia[0]] =
                    File(upImageLoadLocalMedia[0].localMedia.path)
            }
            imageProgressMap[upImageLoadLocalMedia[0]] = Progress(upImageLoadLocalMedia[0])
            upLoadImageSingle()
        }
    }



    private fun upLoadImageSingle() {
        // No extra form fields are sent; the tenant id is passed as a separate argument.
        val params = HashMap<String, RequestBody>()
        spiderCmsApi!!.uploadImages(
            params,
            CMSApi.filesToMultipartBodyParts(fileList, imageProgressMap),
            getString(R.string.tenantid)
        )
            .enqueue(object :
                Callback<PoliticsSubmitImageReturnData> {
                override fun onResponse(
                    call: Call<PoliticsSubmitImageReturnData>,
                    response: Response<PoliticsSubmitImageReturnData>
                ) {
                    if (activity == null) {
                        return
                    }
                    try {
                        // Success is a body state of exactly 200. Any other value shows the
                        // server's message and stops the chain.
                        if (response.body()!!.state == 200) {
                            val data = response.body()!!.data
                            // imageIds collects the first returned id of each upload,
                            // comma-joined. For example, "12" after one image, then "12,15" after
                            // two.
                            if (TextUtils.isEmpty(imageIds)) {
                                imageIds = data.returnIDs[0].toString()
                            } else {
                                imageIds += "," + (data.returnIDs[0] as Long)
                            }
                            // Dequeues the finished image, then recurses for the next one or marks
                            // the image queue done.
                            if (upImageLoadLocalMedia.size > 0) upImageLoadLocalMedia.removeAt(
                                0
                            )
                            if (upImageLoadLocalMedia.size > 0) {
                                fileList.clear()
                                imageProgressMap.clear()
                                imageProgressMap[upImageLoadLocalMedia[0]] =
                                    Progress(upImageLoadLocalMedia[0])
                                if (upImageLoadLocalMedia[0].localMedia.isCompressed) {
                                    fileList[upImageLoadLocalMedia[0]] =
                                        File(upImageLoadLocalMedia[0].localMedia.compressPath)
                                } else {
                                    fileList[upImageLoadLocalMedia[0]] =
                                        File(upImageLoadLocalMedia[0].localMedia.path)
                                }
                                upLoadImageSingle()
                            } else {
                                imageOk = true
                            }
                            // Posts the form only when this was the last image and the video chain
                            // has already finished.
                            if (imageOk && videoOk) {
                                addAskingPolitics()
                            }
                        } else {
                            Utility.showToast(
                                activity,
                                response.body()!!.message
                            )
                            dialog?.dismiss()
                        }
                    } catch (e: Exception) {
                        // A null body, an empty id list or any other exception while reading the
                        // reply ends the chain with the image-failure toast.
                        Utility.showToast(
                            activity,
                            getString(R.string.baoliao_upload_image_fail)
                        )
                        dialog?.dismiss()
                        e.printStackTrace()
                    }
                }

                override fun onFailure(
                    call: Call<PoliticsSubmitImageReturnData>,
                    t: Throwable
                ) {
                    if (activity == null) {
                        return
                    }
                    Utility.showToast(activity,
                        getString(R.string.baoliao_upload_image_fail)
                    )
                    dialog?.dismiss()
                }
            })
    }


    /**
     * Builds and posts the form map. It is only called once all media uploads are done, or
     * directly when there is no media.
     */
    private fun addAskingPolitics() {
        // Throws if the fragment has no activity at the time it is called.
        val userInfo: UserInfo = UserInfo.getUserInfo(activity ?: throw NullPointerException())
        val content: String = mEdAskingPoliticsContent?.text.toString()
        var realName: String = mEdRealName?.text.toString()
        // Falls back to the account's real name when the field is empty.
        if (TextUtils.isEmpty(realName)) realName = userInfo.realName
        val realPhone: String = mEdPhoneNumber?.text.toString()
        val realAddress: String = if (TextUtils.isEmpty(mTvLocation?.text.toString()) && AppFactoryGlobalConfig.locationAddress != null) AppFactoryGlobalConfig.locationAddress.address else ""

        val map: HashMap<String, String> = HashMap<String, String>()
        // Sends 1 when politics_type is null, else its number as text. For example, type 4 is sent
        // as "4".
        map["type"] = ((if(catalogItem?.politics_type==null) 1  else catalogItem?.politics_type) !!).toString()
        // The contact checkbox must exist in the root view; the !! below throws otherwise.
        val cbAllowContact: CheckBox? = mRootView.findViewById<View>(R.id.cb_allow_contact) as CheckBox?
        val isAllowContact: Boolean = cbAllowContact!!.isChecked()

        // With contact allowed, an empty phone or name stops the post with a toast.
        if (isAllowContact) {
            if (TextUtils.isEmpty(realPhone) || TextUtils.isEmpty(realName)) {
                ToastUtil.showCustomView(activity?:throw NullPointerException(), "姓名和联系电话不能为空")
                return
            }
        }
        if (!TextUtils.isEmpty(classification)) {
            map["classification"] = classification!!
        }
        // Sends "1" or "0" for the checkbox state.
        map["allowConnection"] = if(isAllowContact) "1" else "0"
        map["nickName"] = userInfo.nickname
        map["realyName"] = realName
        map["mobile"] = realPhone
        map["avatar"] = userInfo.avatar
        map["address"] = mTvLocation?.text.toString()
        map["userId"] = userInfo.userid
        map["title"] = mEdAskingPoliticsTitle?.text.toString()
        map["content"] = content
        // Video fields are sent only when at least one video was uploaded.
        if (!TextUtils.isEmpty(interactionInfoVideoUrl)) {
            map["interactionInfoVideoUrl"] = interactionInfoVideoUrl
            // JSON object mapping each uploaded video url to its path
            var interactionInfoFileName = "{"
            // Builds a JSON-style object text by hand, mapping each uploaded url to its returned
            // path. For example, two videos give {"u1":"p1","u2":"p2"}.
            for (data in interactionInfoFileNameList) interactionInfoFileName =
                if (interactionInfoFileName == "{") {
                    "$interactionInfoFileName\"" + data.url + "\":\"" + data.path + "\""
                } else {
                    "$interactionInfoFileName,\"" + data.url + "\":\"" + data.path + "\""
                }
            interactionInfoFileName = "$interactionInfoFileName}"
            Log.d(TAG, "interactionInfoFileName ::::  $interactionInfoFileName")
            map["interactionInfoFileName"] = interactionInfoFileName
        }
        // Image ids and the department id are sent only when not empty.
        if (!TextUtils.isEmpty(imageIds)) {
            map["images"] = imageIds
        }
        if (!TextUtils.isEmpty(platid)) {
            map["targetDepartment"] = platid!!
        }
        // Scheduling comes from RxUtils.schedulersTransformer before subscribing.
        DataInvokeUtil.getLanmeLorApi().addPolitics(map)
            .compose(RxUtils.schedulersTransformer())
            .subscribe(object : Observer<JSONObject> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(result: JSONObject) {
                    dialog?.dismiss()
                    // A true "state" shows the server's message and runs the success hook. A false
                    // state only shows a generic failure toast and keeps the form filled.
                    if (result.optBoolean("state")) {
                        Utility.showToast(activity,result.optString("message"))
                        Log.d(TAG, "addPolitics onNext result : $result")
                        onAddAskingPoliticsSuccess()
                    } else {
                        Utility.showToast(activity,"上传失败")
                    }
                }

                override fun onError(e: Throwable) {
                    Log.d(TAG, "addPolitics  error " + e.message)
                    dialog?.dismiss()
                    Utility.showToast(activity,"上传失败")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Hosts other than these two activities stay open, and the form is still cleared for the next
     * question.
     */
    protected open fun onAddAskingPoliticsSuccess() {
        if (activity is NeedToAskingPoliticsActivity || activity is NavigateActivity) {
            activity?.finish()
        }
        clearData()
    }

    /**
     * Clears the four text inputs, the selection and the video queues. The target name and
     * location labels are kept. imageIds and interactionInfoVideoUrl are reset by onSubmit
     * instead.
     */
    fun clearData() {
        findViewById<TextView>(R.id.ed_asking_politics_title).text = ""
        findViewById<TextView>(R.id.content).text = ""
        findViewById<TextView>(R.id.b_name).text = ""
        findViewById<TextView>(R.id.b_phone).text = ""
        if (adapter != null) {
            adapter!!.selectList?.clear()
        }
        videoLoadLocalMedia.clear()
        pictureAndVideoSelectUtils.getImageList().clear()
        pictureAndVideoSelectUtils.getTotalList().clear()
        pictureAndVideoSelectUtils.getVideoList().clear()
        // Refreshes the grid after the adapter and picker lists are emptied, so no stale cells
        // remain.
        adapter?.notifyDataSetChanged()
        interactionInfoFileNameList.clear()
        videoFileList.clear()
        videoProgressMap.clear()
    }

    /**
     * Asks the content-list API about catid, then uses the reply's meta to correct platid and show
     * the category name. An empty id sends no request.
     */
    fun getPoliticsCatid(catid:String?) {
        if(TextUtils.isEmpty(catid)){
            return
        }
        val rxjava = DataInvokeUtil.getLanmeLorApi().getContentList(catid, 1, 1, "")
        rxjava.compose(RxUtils.schedulersTransformer())
            .subscribe({ json: JSONObject? ->
                    var data = json!!.optJSONObject("data")
                    var meta = data?.optJSONObject("meta")
                    // Reads meta.catid, falling back to the given catid when the key is missing. A
                    // missing data or meta object gives null, and nothing is changed. For example,
                    // meta {"catid":"88","catname":"X"} sets platid to "88" and the label to "X".
                    val platform: String? = if(data!=null&&meta!=null) meta.optString("catid", catid) else null
                    if (platform != null && platform.isNotEmpty()) {
                        platid = platform
                        // An empty catname keeps the label's current text from the TITLE argument.
                        val catName = json.optJSONObject("data")?.optJSONObject("meta")?.optString("catname", "")
                        if (!TextUtils.isEmpty(catName)) {
                            mTvAskingPoliticsObjectName?.text = catName
                        }
                    }
                    // An exception thrown in this success lambda, such as a null json, is passed
                    // by RxJava's lambda observer to the error lambda, which only prints it.
                    Log.w("APPTAG", platform.toString())
                }, { e: Throwable -> e.printStackTrace() }
            )

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The picker gets the first look at every result. When it takes one, the grid is refreshed
        // and nothing else runs.
        if (pictureAndVideoSelectUtils.onActivityResult(requestCode, resultCode, data)) {
            Log.d(TAG, "onActivityResult deal by pictureAndVideoSelectUtils")
            adapter?.notifyDataSetChanged()
            return
        }

        // 判断是来源
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            // Handles request code 20 with RESULT_OK: the LetterItem sent under
            // Intent.ACTION_ATTACH_DATA gives classification its key, and its val is shown. This
            // local data shadows the parameter only inside the block, so super below still gets
            // the original Intent.
            val data = data?.getParcelableExtra<AppfacLetterResult.LetterItem>(Intent.ACTION_ATTACH_DATA)
            if (data != null) {
                classification = data.key
                appfac_typelist?.apply {text = data.`val`}
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Hands the picker's current selection to the grid adapter.
     */
    override fun selectResult(result: List<LocalMediaWithState>?) {
        adapter?.apply {
            selectList = result
        }
    }
    /**
     * Removes the item from the picker's lists, so the next submit leaves it out.
     */
    override fun onDelete(deleteItem: LocalMediaWithState) {
        pictureAndVideoSelectUtils.removeItem(deleteItem)
    }

    /**
     * Upload progress listener for one item. It finds the item's cell by its index in the picker's
     * total list, which assumes the adapter's list has the same order.
     */
    inner class Progress(var localMedia: LocalMediaWithState) : ProgressRequestBody.UploadCallbacks {

        override fun onProgressUpdate(percentage: Int) {
            try {
                // Any failure, such as index -1 when the item left the total list during upload,
                // is caught and printed instead of breaking the upload.
                val index: Int = pictureAndVideoSelectUtils.getTotalList().indexOf(localMedia)
                adapter!!.selectList[index].setProgress(percentage)
                adapter!!.notifyDataSetChanged()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        override fun onError() {
            Log.d(TAG, "Progress  onError ")
        }

        /**
         * Marks the cell finished with 100 percent and state true, then refreshes the whole grid.
         */
        override fun onFinish() {
            Log.d(
                TAG,
                "Progress  onFinish position"
            )
            val index: Int = pictureAndVideoSelectUtils.getTotalList().indexOf(localMedia)
            adapter!!.selectList[index].setProgress(100)
            adapter!!.selectList[index].setState(true)
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Protected so a subclass can reach the type label and the type picker field. Both are
     * assigned in initView.
     */
    protected var appfac_title: TextView? = null
    protected var appfac_typelist: TextView? = null
    /**
     * Argument keys: whether initOther should call getPoliticsCatid, and the initial text of the
     * target name.
     */
    companion object {
        const val NEEDINVOKECONTENTLISTAPI = "needInvokeContentListApi"
        const val TITLE = "title"
    }

}
