/*
 * Lets a logged-in user write a new answer to a question, or edit an existing one, in a rich text
 * editor, then posts it to the add or update endpoint. onCreate reads the intent extras and
 * resolves the location fields. It then binds SimpleUploadService and restores either the passed
 * HTML (edit mode) or a saved draft. Media flows from onChooseMedia through the picker to
 * onActivityResult, which inserts it into the editor, and on to the upload service. The
 * pendingUploads counter keeps the submit button disabled until the upload callbacks bring it back
 * to zero. Drafts are stored per question and user in the "addAnswer" preferences, with a
 * timestamp index in "addAnswerSaveMap" that keeps at most three drafts.
 */
package com.fenralia.app.answer.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.app.dahelifang.bean.AnswerDetailBean
import com.app.dahelifang.ui.activity.AnswerDetailActivity
import com.norretra.livesdk.view.HintDialog
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.Util
import com.google.android.answer.R
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.pridetra.editor.EditorUtils
import com.pridetra.editor.LocalMedia as RLocalMedia
import com.pridetra.editor.RichEditorCallBack
import com.pridetra.editor.RichEditorView
import com.fenralia.app.answer.appfactory.SimpleUploadListener
import com.fenralia.app.answer.appfactory.SimpleUploadService
import com.fenralia.app.answer.widget.EditorStyleWindow
import com.fenralia.app.model.activity.BaseBackActivity
import com.fenralia.app.newsmodule.utils.ToastUtil
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.style.dahe.collect.CollectTools
import com.fenralia.app.style.dahe.net.DahelifangApi
import com.fenralia.app.style.dahe.requsetbody.AddAnswerBody
import com.fenralia.app.style.dahe.requsetbody.CollectionBody
import com.fenralia.app.user.MediaUserBean
import com.fenralia.app.user.UserListActivity
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.utils.LoginUtils

import io.reactivex.functions.Consumer

import java.io.File
import java.lang.reflect.Type
import java.util.Locale
import java.util.UUID

import org.json.JSONObject

class AddAnswerActivity : BaseBackActivity(), View.OnClickListener, ServiceConnection,
    SimpleUploadListener, RichEditorCallBack, EditorStyleWindow.EditorStyleClickListener {

    /**
     * Request code for UserListActivity, checked first in onActivityResult; 0xf01 is 3841, so it
     * cannot collide with the picker request codes 0 to 3.
     */
    val AT_USER = 0xf01

    var questionId: String? = null
    var titleTxt: String? = null
    var answerCount: String? = null
    /**
     * When true, addAnswer uses the update endpoint and skips the editWrap div, and saveEdit
     * closes without any draft handling.
     */
    private var isEdit = false
    /**
     * Users picked through the @ button; setUserIds sends only those whose nickname still appears
     * in the submitted HTML.
     */
    val userList = ArrayList<MediaUserBean>()
    /**
     * True when a draft was restored, so saveEdit still shows the save prompt when the editor is
     * empty and the user can drop the stale draft.
     */
    var isLoadSave = false
    /**
     * Every branch of the location block in onCreate assigns all four lateinit fields before
     * addAnswer reads them.
     */
    lateinit var areaCode: String
    lateinit var province: String
    lateinit var city: String
    lateinit var district: String

    override fun getLayoutResID(): Int {
        return R.layout.activity_add_answer
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These extras come from the companion startActivity overloads; on the success path
        // answerCount is parsed as an Int and incremented.
        questionId = intent.getStringExtra("questionId")
        titleTxt = intent.getStringExtra("title")
        answerCount = intent.getStringExtra("answerCount")
        isEdit = intent.getBooleanExtra("isEdit", false)
        loadingView = findViewById(R.id.mLoadingView)

        // The dismiss listener puts the grey style icon back; onClick sets the active icon just
        // before the window is shown.
        styleWindow = EditorStyleWindow(this@AddAnswerActivity, this@AddAnswerActivity)
        if (styleWindow != null) {
            styleWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    findViewById<ImageView>(R.id.editor_style)
                        .setImageResource(R.drawable.dahe_editor_style_grey)
                }
            })
        }
        // A non-empty latitude selects the located address. Any exception while reading it falls
        // back to ipAddressBean, which supplies only city and county code and leaves province and
        // district empty, or else to the fixed default area.
        if (!TextUtils.isEmpty(AppFactoryGlobalConfig.latitude)) {
            try {
                findViewById<TextView>(R.id.text_location).text =
                    AppFactoryGlobalConfig.locationAddress.city + AppFactoryGlobalConfig.locationAddress.district
                this.areaCode = (AppFactoryGlobalConfig.locationAddress.cityCode)
                this.province = (AppFactoryGlobalConfig.locationAddress.province)
                this.city = (AppFactoryGlobalConfig.locationAddress.city)
                this.district = AppFactoryGlobalConfig.locationAddress.district
            } catch (e: Exception) {
                if (AppConfig.ipAddressBean != null) {
                    this.areaCode = AppConfig.ipAddressBean.county_code.toString()
                    this.city = AppConfig.ipAddressBean.city
                    this.province = ""
                    this.district = ""
                } else {
                    findViewById<TextView>(R.id.text_location).setText("郑州市")
                    this.areaCode = ("410105")
                    this.province = "河南省"
                    this.city = "郑州市"
                    this.district = "金水区"
                }
                e.printStackTrace()
            }
        } else {
            findViewById<TextView>(R.id.text_location).setText("郑州市")
            this.areaCode = ("410105")
            this.province = "河南省"
            this.city = "郑州市"
            this.district = "金水区"
        }
        // In Kotlin a String plus null appends "null", so a label such as "郑州市null" is caught here
        // and replaced. Only the label changes; the location fields keep their values.
        try { //防止出现空数据
            val address = findViewById<TextView>(R.id.text_location).text.toString()
                .lowercase(Locale.getDefault())
            if (address.indexOf("null") != -1) {
                findViewById<TextView>(R.id.text_location).setText("郑州市")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!TextUtils.isEmpty(titleTxt)) {
            findViewById<TextView>(R.id.text_title).text = (titleTxt)
        }
        // Setting the callback to this routes the style, media-choice and upload events of the
        // editor to the overrides below.
        findViewById<RichEditorView>(R.id.mEditorView).getEditText().setHint("写回答...")
        findViewById<RichEditorView>(R.id.mEditorView).enableInsertImage(true)
        findViewById<RichEditorView>(R.id.mEditorView).enableInsertAudio(true)
        findViewById<RichEditorView>(R.id.mEditorView).enableInsertVideo(true)
        findViewById<RichEditorView>(R.id.mEditorView).editorCallback = this
        findViewById<RichEditorView>(R.id.mEditorView).enableTooBar(false)

        // The static endpoints and tenant id on SimpleUploadService are set before the service is
        // bound.
        SimpleUploadService.spider_cms =
            AppFactoryGlobalConfig.getAppServerConfigInfo(this).spider_cms
        SimpleUploadService.vms = AppFactoryGlobalConfig.getAppServerConfigInfo(this).vms
        SimpleUploadService.tenantId = getString(R.string.tenantid)
        // uploadService stays null until onServiceConnected runs; media prepared before then is
        // neither uploaded nor counted in pendingUploads.
        bindService(Intent(this@AddAnswerActivity, SimpleUploadService::class.java), this, BIND_AUTO_CREATE)
        findViewById<TextView>(R.id.text_close).setOnClickListener(this)
        findViewById<TextView>(R.id.text_add_answer).setOnClickListener(this)
        findViewById<ImageView>(R.id.editor_go).setOnClickListener(this)
        findViewById<ImageView>(R.id.editor_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.editor_video).setOnClickListener(this)
        findViewById<ImageView>(R.id.editor_video).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.editor_img).setOnClickListener(this)
        findViewById<ImageView>(R.id.editor_style).setOnClickListener(this)
        findViewById<ImageView>(R.id.editor_at).setOnClickListener(this)

        //初始化编辑历史内容
        if (isEdit) {
            // The companion edit launcher has already stripped everything up to "</head>", so only
            // the body markup is loaded.
            val htmlContent = intent.getStringExtra("htmlContent")
            this.findViewById<RichEditorView>(R.id.mEditorView).setHtmlString(htmlContent)
        } else {
            // New answers try to restore a saved draft for this question and user.
            isLoadSave = loadSave()
        }
    }

    var styleWindow: EditorStyleWindow? = null

    override fun onClick(v: View) {
        when (v.id) {
            // Same path as the back button, so closing may show the draft prompt.
            R.id.text_close -> saveEdit() //关闭

            R.id.text_add_answer -> addAnswer() //添加回答

            R.id.editor_go -> {
                //前进编辑
                findViewById<RichEditorView>(R.id.mEditorView).getToolBar().redo()
            }

            R.id.editor_back -> {
                //后退编辑
                findViewById<RichEditorView>(R.id.mEditorView).getToolBar().undo()
            }

            // Media type codes follow the mapping in convertSelectorType: 0 video, 1 audio, 2
            // image.
            R.id.editor_video -> {
                //选择视频
                findViewById<RichEditorView>(R.id.mEditorView)
                    .chooseMedia(0)
            }

            R.id.editor_img -> {
                //选择图片
                findViewById<RichEditorView>(R.id.mEditorView)
                    .chooseMedia(2)
            }

            R.id.editor_style -> {
                //编辑样式
                findViewById<ImageView>(R.id.editor_style)
                    .setImageResource(R.drawable.dahe_editor_style)
                if (styleWindow != null) {
                    styleWindow!!.showUp(findViewById(R.id.editor_style))
                }
            }

            R.id.editor_at -> {
                //@用户
                showAt()
            }
        }
    }

    private fun showAt() {
        // The picked user returns through onActivityResult under AT_USER.
        startActivityForResult(Intent(this, UserListActivity::class.java), AT_USER)
    }


    @SuppressLint("CheckResult")
    private fun addAnswer() {
        val userInfo = AppConfig.userInfo
        if (userInfo == null || !userInfo.isLogin) {
            LoginUtils.invokeLogin(this@AddAnswerActivity)
            return
        }

        var html = findViewById<RichEditorView>(R.id.mEditorView).getHtmlString()
        findViewById<RichEditorView>(R.id.mEditorView).getHtmlString(true)
        if (TextUtils.isEmpty(html)) {
            ToastUtil.showCustomView(this@AddAnswerActivity, "回答内容不能为空！")
            return
        }
        if (TextUtils.isEmpty(questionId)) {
            ToastUtil.showCustomView(this@AddAnswerActivity, "获取问题ID失败")
            return
        }
        // New answers are wrapped in an editWrap div; edited answers already carry their markup
        // from the stored answer and are sent as they are.
        if (!isEdit && !Util.isEmp(html)) { //编辑老回答 不需要包裹div
            html = "<div id=\"editWrap\">$html</div>"
        }
        val addAnswerBody = AddAnswerBody()
        // userInfo.originData is a JSON string whose "originData" field is itself a JSON string
        // holding spider_user_type. Any parse or number failure leaves userType unset and the
        // request still goes out.
        try { //判断用户类型
            val ui = JSONObject(userInfo.originData)
            val data = JSONObject(ui.optString("originData"))
            val type = data.optString("spider_user_type")
            addAnswerBody.userType = type.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addAnswerBody.answerContentHtml = html
        addAnswerBody.userId = userInfo.userid
        addAnswerBody.userNick = userInfo.nickname
        addAnswerBody.userPic = userInfo.avatar
        addAnswerBody.isAnonymous = 2 //是否匿名
        // questionId is known to be non-empty here, but it must also be numeric, or toInt throws
        // before any request is made.
        addAnswerBody.questionId = questionId!!.toInt()
        addAnswerBody.position = findViewById<TextView>(R.id.text_location).text.toString()
        addAnswerBody.areaCode = this@AddAnswerActivity.areaCode
        addAnswerBody.province = this@AddAnswerActivity.province
        addAnswerBody.city = this@AddAnswerActivity.city
        addAnswerBody.district = this@AddAnswerActivity.district


        //@的用户
        setUserIds(addAnswerBody, html)

        //提交接口
        showStateView("loading", false)
        val observable = if (isEdit) {
            // The answer id exists only in edit launches, which go to the update endpoint.
            addAnswerBody.answerId = intent.getStringExtra("answerId")
            DahelifangApi.daheApi.updateAnswer(addAnswerBody)
        } else {
            DahelifangApi.daheApi.addAnswer(addAnswerBody)
        }
        observable.compose(RxUtils.schedulersTransformer())
            .subscribe(object : Consumer<JSONObject> {
                override fun accept(jsonObject: JSONObject) {
                    closeStateView()
                    Log.w("TAG", jsonObject.toString())
                    // state 200 is success, and "data" holds the new answer id. For state 201 the
                    // server's message is shown, and any other state shows the generic failure
                    // text.
                    val state = jsonObject.optInt("state")
                    val answer = jsonObject.optInt("data")
                    if (state == 200) {
                        ToastUtil.showCustomView(applicationContext, "回答发布成功！")
                        // On success the draft for this question and user is removed, along with
                        // its index entry.
                        clearEditSave() //清除草稿

                        //上报回答行为
                        try {
                            collectAnswer(answer.toString())
                            // For example, an answerCount of "5" opens the detail screen with "6".
                            // setResult and finish run only when nothing in this block throws.
                            val count = answerCount!!.toInt() + 1
                            AnswerDetailActivity.StartObj.startActivity(
                                this@AddAnswerActivity,
                                answer.toString(),
                                findViewById<TextView>(R.id.text_title).text.toString(),
                                count.toString()
                            )
                            setResult(1938)
                            finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (state == 201) {
                        try {
                            ToastUtil.showCustomView(
                                applicationContext,
                                jsonObject.optString("message", "回答发布失败，请稍后再试")
                            )
                        } catch (e: Exception) {
                            ToastUtil.showCustomView(applicationContext, "回答发布失败，请稍后再试")
                            e.printStackTrace()
                        }
                    } else {
                        ToastUtil.showCustomView(applicationContext, "回答发布失败，请稍后再试")
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    closeStateView()
                    Log.w("TAG", throwable.toString())
                    ToastUtil.showCustomView(applicationContext, "回答发布失败，请稍后再试")
                }
            })
    }

    fun setUserIds(addAnswerBody: AddAnswerBody, content: String) {
        var ids = ""
        if (!TextUtils.isEmpty(content)) {
            for (bean in userList) {
                if (content.contains(bean.nickName)) {
                    ids = ids + "," + bean.id
                }
            }
        }
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(1, ids.length)
            addAnswerBody.atUser = ids
        }
    }

    //上报回答行为
    @SuppressLint("CheckResult")
    private fun collectAnswer(action_value: String) {
        // Reports an "answer" action on the question. For question 42 the biz_item_id is
        // "question_42". The outcome is only logged.
        val collectionBody = CollectionBody(this)
        collectionBody.item_type = "question"
        collectionBody.item_id = intent.getStringExtra("questionId")
        collectionBody.action_type = "answer"
        collectionBody.action_value = (action_value)
        collectionBody.content_location = "CL017"
        collectionBody.biz_item_id = collectionBody.item_type + "_" + collectionBody.item_id
        CollectTools.collectBehavior(this, collectionBody, object : CollectTools.OnCollectListener {
            override fun onSuccess(msg: String) {
                Log.e(TAG, "answer collect:$msg")
            }

            override fun onFail() {
                Log.e(TAG, "answer collect: failed")
            }
        })
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // Only this service's own binder type is accepted; this activity then becomes its upload
        // listener.
        if (service is SimpleUploadService.SimpleUploadServiceBinder) {
            uploadService = service.getService()
            if (uploadService != null) {
                uploadService!!.uploadListener = this
            }
        }
    }

    /**
     * A disconnect leaves uploadService as it was.
     */
    override fun onServiceDisconnected(name: ComponentName) {}

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An @mention becomes a link whose target is "userid:<id>" and whose text is
        // "@<nickname>", followed by a space. setUserIds later matches that nickname text.
        if (requestCode == AT_USER && resultCode == Activity.RESULT_OK) {
            val bean = data?.getSerializableExtra("mediaUserBean") as MediaUserBean
            if (bean != null) {
                userList.add(bean)
                //1.获取到bean 添加到列表 在接口请求的时候提取
                //2.添加@字符到 文本框
                findViewById<RichEditorView>(R.id.mEditorView).getEditor()
                    .getVisualEditor()
                    .link("userid:" + bean.id, "@" + bean.nickName, true)
                findViewById<RichEditorView>(R.id.mEditorView).getEditor()
                    .getVisualEditor().append(" ")
            }
            return
        }
        // Every path below either starts an upload or re-enables submit at once through
        // enableSubmitIfIdle.
        if (data == null) {
            return
        }

        // Submit stays disabled while the inserted media uploads. It is enabled again once no
        // upload is pending, which is checked at once when nothing was inserted.
        findViewById<TextView>(R.id.text_add_answer).isEnabled = (false)
        // A line break is added before the inserted media.
        findViewById<RichEditorView>(R.id.mEditorView).getEditor()
            .getVisualEditor().append(" \r\n ")
        when (requestCode) {
            // Request code 1 comes from the image branch of onChooseMedia. Each image goes through
            // EditorUtils.resetDirection and gets a random UUID as its upload id with type 2.
            1 -> {
                //插入图片
                val mSelectList = PictureSelector.obtainMultipleResult(data)
                val localMediaList = ArrayList<RLocalMedia>()
                if (mSelectList != null) {
                    for (media in mSelectList) {
                        val newFilePath = EditorUtils.resetDirection(this, media.path)
                        val mediaPack = RLocalMedia(
                            UUID.randomUUID().toString(),
                            File(media.path).name,
                            newFilePath,
                            2
                        )
                        localMediaList.add(mediaPack)
                    }
                }
                findViewById<RichEditorView>(R.id.mEditorView).insertLocalMedia(localMediaList)
                // With nothing selected, no upload callback will arrive, so the button is
                // re-enabled here.
                if (localMediaList.isEmpty()) enableSubmitIfIdle()
            }

            2 -> {
                //插入视频
                val mSelectVideo = PictureSelector.obtainMultipleResult(data)
                // Video selection uses selectionMode(1), so only the first entry is used; its
                // duration is copied for the editor.
                if (!mSelectVideo.isEmpty()) {
                    val mediaVideo = RLocalMedia(
                        UUID.randomUUID().toString(),
                        File(mSelectVideo[0].path).name,
                        mSelectVideo[0].path,
                        0
                    )
                    mediaVideo.duration = mSelectVideo[0].duration
                    findViewById<RichEditorView>(R.id.mEditorView).insertLocalMedia(mediaVideo)
                } else {
                    enableSubmitIfIdle()
                }
            }

            3 -> {
                //插入音频
                val mSelectAudio = PictureSelector.obtainMultipleResult(data)
                // Audio, request code 3, takes only the first selected item and its duration, with
                // type 1.
                if (!mSelectAudio.isEmpty()) {
                    val mediaAudio = RLocalMedia(
                        UUID.randomUUID().toString(),
                        File(mSelectAudio[0].path).name,
                        mSelectAudio[0].path,
                        1
                    )
                    mediaAudio.duration = mSelectAudio[0].duration
                    findViewById<RichEditorView>(R.id.mEditorView).insertLocalMedia(mediaAudio)
                } else {
                    enableSubmitIfIdle()
                }
            }

            else -> enableSubmitIfIdle()
        }
    }

    override fun getStatusBarColor(): Int {
        return Color.parseColor("#ffffff")
    }

    companion object {
        /**
         * Launches a new-answer screen with Util.getAnim's transition; since isEdit is not set,
         * the draft flow applies.
         */
        fun startActivity(
            context: Context,
            title: String,
            questionId: String, answerCount: String
        ) {
            val intent = Intent()
            intent.setClass(context, AddAnswerActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("questionId", questionId)
            intent.putExtra("answerCount", answerCount)
            ActivityCompat.startActivity(context, intent, Util.getAnim(context).toBundle())
        }

        /**
         * Edit launch: the answer's HTML is cut after "</head>", for example
         * "<html><head>x</head><body>y" becomes "<body>y". It is started for result with request
         * code 1.
         */
        fun startActivity(
            context: Activity,
            answerBean: AnswerDetailBean,
            title: String, answerCount: String
        ) {
            //编辑回答 走修改接口
            val intent = Intent()
            intent.setClass(context, AddAnswerActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("questionId", answerBean.questionId)
            intent.putExtra("answerCount", answerCount)
            var html = answerBean.answerContentHtml
            if (!Util.isEmp(html)) {
                val first = html.indexOf("</head>")
                if (first != -1) {
                    html = html.substring(first + "</head>".length)
                }
            }
            intent.putExtra("htmlContent", html)
            intent.putExtra("isEdit", true)
            intent.putExtra("answerId", answerBean.answerId)
            context.startActivityForResult(intent, 1)
        }
    }

    private var uploadService: SimpleUploadService? = null
    /**
     * Incremented when an upload or re-upload starts on a bound service, and decremented, never
     * below zero, on success, failure or bitrate-conversion failure. With two images it goes 0, 1,
     * 2; after one success it is 1 and submit stays off, and after a failure it reaches 0 and
     * submit is enabled.
     */
    private var pendingUploads = 0

    private fun enableSubmitIfIdle() {
        if (pendingUploads <= 0) findViewById<TextView>(R.id.text_add_answer).isEnabled = true
    }

    override fun onDestroy() {
        // Pending uploads are cancelled before the service is unbound.
        if (uploadService != null) uploadService!!.cancelAllTask()
        super.onDestroy()
        unbindService(this)
    }


    /**
     * The picker opens only when both storage permissions are granted.
     */
    private fun hasReadWritePermission(): Boolean {
        val hasReadPermission = ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val hasWritePermission = ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return hasReadPermission == PackageManager.PERMISSION_GRANTED
                && hasWritePermission == PackageManager.PERMISSION_GRANTED
    }

    // 0 视频, 1 音频, 2 图片
    private fun convertSelectorType(type: Int): Int {
        return when (type) {
            2 -> PictureMimeType.ofImage()
            0 -> PictureMimeType.ofVideo()
            1 -> PictureMimeType.ofAudio()
            else -> PictureMimeType.ofAll()
        }
    }

    /**
     * Picker request codes are 1 for image, 2 for video (single selection), 3 for audio and 0
     * otherwise; onActivityResult switches on the same codes. Without permission, the request is
     * made and no picker opens in this call.
     */
    override fun onChooseMedia(type: Int) {
        if (hasReadWritePermission()) {
            val selector = PictureSelector.create(this)
                .openGallery(convertSelectorType(type))
                .imageSpanCount(3)
                .enableCrop(false)
                .showCropGrid(true)
                .cropCompressQuality(70)
                .compress(true)
                .minimumCompressSize(800)
                .isGif(true)
                .previewImage(false)
                .isCamera(true)
            when (type) {
                2 -> {
                    selector.forResult(1)
                }

                0 -> {
                    selector.selectionMode(1)
                        .forResult(2)
                }

                1 -> {
                    selector.forResult(3)
                }

                else -> selector.forResult(0)
            }
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), 1)
        }
    }

    /**
     * Deleting media from the editor changes neither pendingUploads nor the service.
     */
    override fun onMediaDeleted(uploadId: String) {
    }

    override fun onMediaReUpload(mediaType: Int, uploadId: String) {
        // Counted only when the service is bound, matching the decrements in the upload callbacks.
        if (uploadService != null) {
            pendingUploads++
            uploadService!!.reUpload(uploadId)
        }
    }

    override fun onMediaUploadPrepared(media: RLocalMedia) {
        if (uploadService != null) {
            pendingUploads++
            uploadService!!.upload(media)
        }
    }

    override fun onUploadSuccess(mediaPack: RLocalMedia) {
        if (pendingUploads > 0) pendingUploads--
        enableSubmitIfIdle()
        // Types 1 (audio) and 2 (image) are marked done as they are; other types, such as video 0,
        // get the play_center overlay drawable.
        if (mediaPack.mediaType == 1 || mediaPack.mediaType == 2) {
            findViewById<RichEditorView>(R.id.mEditorView).setUploadSuccess(mediaPack)
        } else {
            findViewById<RichEditorView>(R.id.mEditorView).setUploadSuccess(
                mediaPack, resources.getDrawable(R.drawable.play_center)
            )
        }
    }

    override fun onUploadFail(mediaPack: RLocalMedia) {
        // A failed upload also releases its slot, so one failure cannot keep submit disabled.
        if (pendingUploads > 0) pendingUploads--
        enableSubmitIfIdle()
        findViewById<RichEditorView>(R.id.mEditorView).setUploadFail(mediaPack)
    }

    override fun onBitRateConvertFail(mediaPack: RLocalMedia) {
        if (pendingUploads > 0) pendingUploads--
        enableSubmitIfIdle()
        findViewById<RichEditorView>(R.id.mEditorView).setBitRateConvertFail(mediaPack)
    }

    override fun onBackPressed() {
        // super is not called, so the screen closes only through the finish calls in saveEdit.
        saveEdit()
    }

    private fun loadSave(): Boolean {
        // The draft key joins the prefix, question id and user id; question 42 and user u1 give
        // "addAnswer42u1". A draft is restored only if the key is in the index and its text
        // exists.
        val userId = UserInfo.getUserInfo(this@AddAnswerActivity).userid
        if (checkSave("addAnswer$questionId$userId")) {
            val sharedPreferences = getSharedPreferences("addAnswer", MODE_PRIVATE)
            val save = sharedPreferences.getString("addAnswer$questionId$userId", null)
            if (save != null) {
                findViewById<RichEditorView>(R.id.mEditorView).setHtmlString(save)
                return true
            }
        }
        return false
    }

    /**
     * The index is a Gson-encoded map under "saves" in "addAnswerSaveMap", from draft key to last
     * save time.
     */
    private fun checkSave(key: String): Boolean {
        val sharedPreferences = getSharedPreferences("addAnswerSaveMap", MODE_PRIVATE)
        val save = sharedPreferences.getString("saves", null)
        var map: MutableMap<String, Long>? = null
        if (save != null) {
            val type: Type = object : TypeToken<MutableMap<String?, Long?>?>() {}.getType()
            map = Util.getGson().fromJson(save, type)
        }
        return map != null && map[key] != null
    }

    private fun saveEdit() {
        // Edits are never stored as drafts.
        if (isEdit) {
            finish()
            return
        }
        val html = findViewById<RichEditorView>(R.id.mEditorView).getHtmlString()
        // An empty editor with no restored draft closes without prompting.
        if (Util.isEmp(html) && !isLoadSave) {
            finish()
            return
        }
        HintDialog(this@AddAnswerActivity, object : HintDialog.HintDialogListener {
            override fun onFinish(dialog: HintDialog, result: Int) {
                val sharedPreferences: SharedPreferences =
                    getSharedPreferences("addAnswer", MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                val userId = UserInfo.getUserInfo(this@AddAnswerActivity).userid
                // Result 1 stores the HTML, or "" when it is empty, and records the key in the
                // index; any other result deletes both the text and the index entry.
                if (result == 1) {
                    editor.putString(
                        "addAnswer" + questionId + userId, if (Util.isEmp(
                                html
                            )
                        ) "" else html
                    )
                    deleteMoreSave("addAnswer$questionId$userId", editor)
                } else {
                    deleteMoreSave("addAnswer$questionId$userId", editor, true)
                }
                editor.apply()
                finish()
            }
        })
            .mShow("是否保存为草稿？", "提示", "不保存", "保存")
    }

    /**
     * Keeps the draft index and the draft texts in step. A delete removes the key from both. A
     * save of a new key while three are indexed evicts the entry with the smallest timestamp, so
     * {a:100, b:50, c:200} plus d drops b. The index is written with commit, while the text
     * changes ride on the caller's editor.
     */
    private fun deleteMoreSave(key: String, edit: SharedPreferences.Editor, isDelete: Boolean = false) {
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("addAnswerSaveMap", MODE_PRIVATE)
        val save = sharedPreferences.getString("saves", null)
        var map: MutableMap<String, Long>?
        if (save != null) {
            val type: Type = object : TypeToken<MutableMap<String?, Long?>?>() {}.getType()
            map = Util.getGson().fromJson(save, type)
            if (isDelete) {
                if (map != null) map.remove(key)
                edit.remove(key)
            } else {
                val status = if (map != null) map[key] else null
                if (map!!.size >= 3 && status == null) {
                    // 草稿超过上限时移除最早的一条
                    var lessKey = ""
                    var lessValue: Long = 0
                    for (k in map.keys) {
                        // lessValue starts at 0, so the first key is always taken, and any smaller
                        // timestamp replaces it.
                        if (map[k]!! < lessValue || lessValue == 0L) {
                            lessKey = k
                            lessValue = map[k]!!
                        }
                    }
                    map.remove(lessKey)
                    edit.remove(lessKey)
                }
            }
        } else {
            map = mutableMapOf()
        }
        // A save also refreshes the time of an existing key, so re-saving a draft makes it the
        // newest.
        if (!isDelete && map != null) map[key] = System.currentTimeMillis()
        // When no index existed yet, the map starts empty and the new key is added before writing.
        sharedPreferences.edit().putString("saves", Util.getGson().toJson(map!!)).commit()
    }

    private fun clearEditSave() {
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("addAnswer", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val userId = UserInfo.getUserInfo(this@AddAnswerActivity).userid
        // Shares the delete path with the "don't save" choice in saveEdit, so the index and the
        // text are both removed.
        deleteMoreSave("addAnswer$questionId$userId", editor, true)
        editor.apply()
    }
    /*
        Editor Callback
     */
    override fun onBoldClick() {
        // Style window and editor callbacks forward to the editor toolbar.
        findViewById<RichEditorView>(R.id.mEditorView).getToolBar().bold()
    }

    override fun onListNumberClick() {
        findViewById<RichEditorView>(R.id.mEditorView).getToolBar().numberList()
    }

    override fun onListPointClick() {
        findViewById<RichEditorView>(R.id.mEditorView).getToolBar().pointList()
    }

    override fun onQuoteClick() {
        findViewById<RichEditorView>(R.id.mEditorView).getToolBar().setQuote()
    }

    override fun onTileClick() {
        findViewById<RichEditorView>(R.id.mEditorView).getToolBar().setTitle()
    }

    override fun onItalicClick() {
        findViewById<RichEditorView>(R.id.mEditorView).getToolBar().setItalic()
    }
}
