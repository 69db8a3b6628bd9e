/*
 * Lets a logged-in user write a question and post it, either as a new question or as an update to
 * an existing one. The question has a title, a rich HTML body, topics, an optional linked article
 * and an anonymity choice. Draft state lives in the "addQuestion" preferences: startActivityUpdate
 * fills them, onCreate restores from them, and saveEdit and clearEditSave write or empty them.
 * Picked media goes through onChooseMedia, onActivityResult and the editor callbacks into a bound
 * SimpleUploadService, with pendingUploads gating the submit button. Topic and article choices
 * arrive as EventBus events, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.fenralia.app.answer.activity

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.app.dahelifang.bean.QuestionDetailBean
import com.app.dahelifang.bean.Topic
import com.app.dahelifang.ui.activity.QuestionDetailActivity
import com.norretra.livesdk.view.HintDialog
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.Util
import com.app.dahelifang.util.Util.isEmp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.answer.R
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ScreenUtils
import com.pridetra.editor.EditorUtils
import com.pridetra.editor.RichEditorCallBack
import com.pridetra.editor.RichEditorView
import com.fenralia.app.answer.adapter.TopicStringAdapter
import com.fenralia.app.answer.appfactory.SimpleUploadListener
import com.fenralia.app.answer.appfactory.SimpleUploadService
import com.fenralia.app.answer.entity.OnChooseArticle
import com.fenralia.app.answer.entity.OnChooseTopic
import com.fenralia.app.answer.entity.TopicAnyBean
import com.fenralia.app.answer.entity.TopicBean
import com.fenralia.app.answer.widget.EditorStyleWindow
import com.fenralia.app.model.activity.BaseBackActivity
import com.fenralia.app.answer.entity.SearchByesitem
import com.fenralia.app.newsmodule.utils.ToastUtil
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.style.dahe.collect.CollectTools
import com.fenralia.app.style.dahe.net.DahelifangApi
import com.fenralia.app.style.dahe.requsetbody.AddQuestionBody
import com.fenralia.app.style.dahe.requsetbody.CollectionBody
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.utils.LoginUtils
import com.fenralia.datacollect.cache.SharedPreferencesCache

import java.io.File
import java.util.ArrayList
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Serves as its own click listener, service connection, upload listener, editor callback and
 * style-window listener, so all of those callbacks are routed into this one instance.
 */
class AddQuestionActivity : BaseBackActivity(), View.OnClickListener,
    ServiceConnection, SimpleUploadListener, RichEditorCallBack,
    EditorStyleWindow.EditorStyleClickListener {
    /**
     * Null until onServiceConnected delivers a SimpleUploadServiceBinder; while it is null, upload
     * requests from the editor are neither sent nor counted in pendingUploads.
     */
    private var uploadService: SimpleUploadService? = null
    override fun getLayoutResID(): Int {
       return R.layout.activity_add_question
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the entry event once per creation; a successful post later logs the default action
        // of collectAddQuestion.
        collectAddQuestion("btn_ask_question")
        val cache = SharedPreferencesCache(this)
        // The notice is shown only while the flag is unset. The first visit shows it and stores
        // true, so later visits hide it.
        if (cache.getBoolean("isFirstInAddQuestion")) {
            findViewById<LinearLayout>(R.id.layout_notice).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.layout_notice).visibility = View.VISIBLE
            cache.cacheBoolean("isFirstInAddQuestion", true)
        }
        styleWindow = EditorStyleWindow(this@AddQuestionActivity, this)
        // Restores the grey style icon whenever the popup closes, pairing with onClick, which
        // switches to the active icon before showing the popup.
        styleWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                findViewById<ImageView>(R.id.editor_style).setImageResource(R.drawable.dahe_editor_style_grey)
            }
        })
        EventBus.getDefault().register(this)
        // These static service settings are assigned before the bind request below is made.
        SimpleUploadService.spider_cms = AppFactoryGlobalConfig.getAppServerConfigInfo(this).spider_cms
        SimpleUploadService.vms = AppFactoryGlobalConfig.getAppServerConfigInfo(this).vms
        SimpleUploadService.tenantId = this.getString(R.string.tenantid)
        bindService(
            Intent(this@AddQuestionActivity, SimpleUploadService::class.java),
            this@AddQuestionActivity,
            Context.BIND_AUTO_CREATE
        )
        initEditor()
        initRecycler()

        // Extras come from the companion starters; absent ints read as 0, which means no linked
        // article.
        var title = intent.getStringExtra("title")
        var docTitle = intent.getStringExtra("docTitle")
        var docId = intent.getIntExtra("docId", 0)
        var docType = intent.getIntExtra("docType", 0)
        isEdit = intent.getBooleanExtra("isEdit", false)
        // All draft state sits in this private preferences file, which saveEdit, clearEditSave and
        // startActivityUpdate also use.
        val preferences = getSharedPreferences("addQuestion", MODE_PRIVATE)
        val preDocId = preferences.getInt("docId", 0)
        var tagStr: String? = null
        // && binds tighter than ||, so the draft is restored when neither a title nor an article
        // title was passed, or when a nonzero docId equals the saved one. Example: opened with
        // title "x" and docId 12 while the draft holds docId 12, it restores; with docId 13 it
        // does not.
        if (isEmp(title) && isEmp(docTitle) || docId != 0 && docId == preDocId) {
            val htmlString = preferences.getString("htmlString", null)
            val tmp = preferences.getString("title", null)
            tagStr = preferences.getString("tags", null)
            // A saved title replaces the passed one only when it is nonempty.
            if (!isEmp(tmp)) {
                title = tmp
            }
           if (!isEmp(htmlString)) {
                // An error while loading the saved HTML into the editor is caught and printed, so
                // a bad draft body does not stop creation.
                try {
                    findViewById<RichEditorView>(R.id.mEditorView).setHtmlString(htmlString!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Whenever a draft is restored, the saved article fields overwrite any that were
            // passed in.
            docTitle = preferences.getString("docTitle", null)
            docId = preferences.getInt("docId", 0)
            docType = preferences.getInt("docType", 0)
            // Records that a draft with some content was loaded. saveEdit then asks before leaving
            // even if the fields were emptied, so the draft can still be overwritten.
            if (!isEmp(docTitle) || !isEmp(htmlString) || !isEmp(tmp) || docId != 0) {
                isLoadSave = true
            }
        }
        // A passed or restored article title rebuilds the linked article and shows it as selected,
        // the same view state that onChooseArticle sets.
        if (!TextUtils.isEmpty(docTitle)) {
            article = SearchByesitem()
            article?.title = docTitle!!
            article?.docId = docId
            article?.type = docType
            findViewById<TextView>(R.id.text_add_article).text = article?.title
            findViewById<TextView>(R.id.text_add_article)
                .setBackgroundResource(R.drawable.add_article_already_bg)
            findViewById<TextView>(R.id.text_add_article).setPadding(
                ScreenUtils.dip2px(this@AddQuestionActivity, 20f),
                0,
                ScreenUtils.dip2px(this@AddQuestionActivity, 20f),
                0
            )
            findViewById<ImageView>(R.id.img_close_article).visibility = View.VISIBLE
        }
        findViewById<EditText>(R.id.txt_title).setText(title)
        // The saved tags are a JSON list of topics. Each is copied into a TopicBean, with topicId
        // converted by toInt, and sent through onChooseTopic so the list and its label update
        // together.
        if (!isEmp(tagStr)) {
            val topics = Util.getGson()
                .fromJson<List<Topic>>(tagStr, object : TypeToken<List<Topic>?>() {}.type)
            val topicBeans = ArrayList<TopicBean>()
            for (bean in topics) {
                val topicBean = TopicBean()
                topicBean.topicId = bean.topicId.toInt()
                topicBean.topicName = bean.topicName
                topicBeans.add(topicBean)
            }
            onChooseTopic(OnChooseTopic(topicBeans))
        }
        findViewById<ImageView>(R.id.img_close_page).setOnClickListener(this)
        findViewById<TextView>(R.id.text_add).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_close_notice).setOnClickListener(this)
        findViewById<TextView>(R.id.text_add_topic).setOnClickListener(this)
        findViewById<TextView>(R.id.text_add_article).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_close_article).setOnClickListener(this)
        findViewById<ImageView>(R.id.editor_go).setOnClickListener(this)
        findViewById<ImageView>(R.id.editor_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.editor_video).setOnClickListener(this)
        findViewById<ImageView>(R.id.editor_video).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.editor_img).setOnClickListener(this)
        findViewById<ImageView>(R.id.editor_style).setOnClickListener(this)
        // In edit mode the preferences only carry the question into this screen. They are emptied
        // once loaded, so the edit does not linger as a draft for the next new question.
        if (isEdit) {
            clearEditSave()
        }
    }

    /**
     * Enables image, audio and video insertion, hides the editor's own toolbar and makes this
     * activity its callback; the bottom icons and the style popup drive the toolbar instead.
     */
    private fun initEditor() {
        findViewById<RichEditorView>(R.id.mEditorView).getEditText()
            .setHint("对问题补充说明，可以更快获得解答(选填)")
        loadingView = findViewById(R.id.mLoadingView)
        findViewById<RichEditorView>(R.id.mEditorView).enableInsertImage(true)
        findViewById<RichEditorView>(R.id.mEditorView).enableInsertAudio(true)
        findViewById<RichEditorView>(R.id.mEditorView).enableInsertVideo(true)
        findViewById<RichEditorView>(R.id.mEditorView).editorCallback = this
        findViewById<RichEditorView>(R.id.mEditorView).enableTooBar(false)
        // Logs the title-edit event the first time the title loses focus with text in it;
        // isTitleFinish keeps it from firing again.
        findViewById<EditText>(R.id.txt_title).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus && !isTitleFinish) {
                    val editText = findViewById<EditText>(R.id.txt_title)
                    if (!TextUtils.isEmpty(editText.text.toString())) {
                        collectAddQuestion("edit_ask_question")
                        isTitleFinish = true
                    }
                }
            }

        // Topic suggestions for the typed title arrive as a JSONObject parsed into TopicAnyBean.
        // Its combined list replaces the selected topics, and a null parse result clears them.
        // Suggestions are ignored while editing, so the question's existing topics stay.
        AddTopicActivity.CheckEditChange.changeForSearch(
            findViewById<EditText>(R.id.txt_title), 0,
            object : CodeSnippet {
                override fun code(obj: Any?) {
                    if (obj != null) {
                        val anyBean = JSON.parseObject(
                            (obj as JSONObject).toString(),
                            TopicAnyBean::class.java
                        )
                        if (!isEdit) {
                            if (anyBean != null)
                                onChooseTopic(OnChooseTopic(anyBean.combineFinalList())) else onChooseTopic(
                                OnChooseTopic(ArrayList<TopicBean>()))
                        }
                    }
                }
            })
    }

    /**
     * Lists the chosen topics horizontally. Tapping one removes it and refreshes the label, which
     * shows the count over 5 or, when none remain, asks for at least one.
     */
    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.topicRecyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        topicAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.topicRecyclerView))
        topicAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                adapter.remove(position)
                if (topicAdapter.data.size != 0) {
                    findViewById<TextView>(R.id.text_add_topic).text =
                        "话题 (" + topicAdapter.data.size + "/5)"
                } else {
                    findViewById<TextView>(R.id.text_add_topic).text = "话题 (至少添加一个)"
                }
            }

        })
    }

    /**
     * Undo, redo and the media icons call the editor directly; chooseMedia gets 0 for video and 2
     * for image, matching convertSelectorType.
     */
    override fun onClick(v: View) {
        val id = v.id
        // The close icon takes the same path as the back button.
        if (id == R.id.img_close_page) {
            saveEdit()
        } else if (id == R.id.text_add) {
            addQuestion()
        } else if (id == R.id.img_close_notice) {
            findViewById<LinearLayout>(R.id.layout_notice).visibility = View.GONE
        } else if (id == R.id.text_add_topic) {
            addMoreTopic()
        } else if (id == R.id.text_add_article) {
            // Only opens the article picker; the chosen article is applied by onChooseArticle.
            startActivity(Intent(this@AddQuestionActivity, AddArticleActivity::class.java))
        } else if (id == R.id.img_close_article) {
            addArticle()
        } else if (id == R.id.editor_go) {
            findViewById<RichEditorView>(R.id.mEditorView).getToolBar().redo()
        } else if (id == R.id.editor_back) {
            findViewById<RichEditorView>(R.id.mEditorView).getToolBar().undo()
        } else if (id == R.id.editor_video) {
            findViewById<RichEditorView>(R.id.mEditorView).chooseMedia(0)
        } else if (id == R.id.editor_img) {
            findViewById<RichEditorView>(R.id.mEditorView).chooseMedia(2)
        } else if (id == R.id.editor_style) {
            findViewById<ImageView>(R.id.editor_style)
                .setImageResource(R.drawable.dahe_editor_style)
            styleWindow?.showUp(findViewById<ImageView>(R.id.editor_style))
        }
    }



    /**
     * Asks before unlinking the article, and only dialog type 1 clears it and restores the
     * empty-state text, background and 11dp padding. With no article linked, nothing happens.
     */
    private fun addArticle() {
        if (article != null) {
            HintDialog(this@AddQuestionActivity,
                object : HintDialog.HintDialogListener {
                    override fun onFinish(hintDialog: HintDialog, type: Int) {
                        if (type == 1) {
                            article = null
                            findViewById<TextView>(R.id.text_add_article).text = "添加追问资讯"
                            findViewById<TextView>(R.id.text_add_article).setBackgroundResource(R.drawable.add_article_notice_bg)
                            findViewById<TextView>(R.id.text_add_article).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            findViewById<ImageView>(R.id.img_close_article).setVisibility(View.GONE)
                            findViewById<TextView>(R.id.text_add_article).setPadding(ScreenUtils.dip2px(
                                this@AddQuestionActivity, 11f), 0, ScreenUtils.dip2px(this@AddQuestionActivity, 11f), 0)
                        }
                    }
                }).mShow("是否确认取消所选关联资讯？", "提示", "取消", "确认")
        }
    }

    /**
     * Passes the current topics as JSON under "selected" so the topic screen starts from them.
     */
    private fun addMoreTopic() {
        val addTopicActivity = Intent(this@AddQuestionActivity, AddTopicActivity::class.java)
        addTopicActivity.putExtra("selected", Util.getGson().toJson(topicAdapter.data))
        startActivity(addTopicActivity)
    }

    /**
     * Validates the form, builds an AddQuestionBody and posts it with addQuestion or, in edit
     * mode, updateQuestion. The checks run in order (empty title, too short a title, no topics),
     * and each failure shows a message and returns. A user who is not logged in is sent to login
     * instead.
     */
    private fun addQuestion() {
        val userInfo = AppConfig.userInfo
        if (userInfo != null && userInfo.isLogin) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.txt_title).text)) {
                ToastUtil.showCustomView(this@AddQuestionActivity, "请先输入问题")
                return
            }
            val q = findViewById<EditText>(R.id.txt_title).text.toString()
            // Spaces and line breaks are stripped before counting. Example: "  ab c \n" becomes
            // "abc", length 3, so it is rejected.
            if (q.trim().replace("\n", "").replace(" ", "")
                    .replace("\r\n", "").length < 5
            ) {
                ToastUtil.show(this, "问题标题至少需要5个字")
                return
            }

            // A title ending in neither an ASCII nor a full-width question mark gets a full-width
            // one appended, so "abc" becomes "abc？". The request body reads the title after this
            // change.
            if (!findViewById<EditText>(R.id.txt_title).text.endsWith("?")) {
                if (!findViewById<EditText>(R.id.txt_title).text.endsWith("？")) {
                    findViewById<EditText>(R.id.txt_title).setText(
                        findViewById<EditText>(R.id.txt_title)
                            .text.toString() + "？"
                    )
                }
            }
            var questionContentHtml: String? =
                findViewById<RichEditorView>(R.id.mEditorView).getHtmlString().also {
                    Log.d("html_str", "+++>$it")
                }

            val topics = topicAdapter.data
            if (topics.size == 0){
                ToastUtil.showCustomView(this,"请至少添加一个话题")
                return
            }
            val addQuestionBody = AddQuestionBody()
            val topicBeans = ArrayList<AddQuestionBody.TopicsBean>()

            val entityNames = ArrayList<String>()
            // Topics with topicId -1 are sent by name in entityList. The others are sent by id and
            // rid, and their topicRid is set to rid as well.
            for (topic in topics) {
                if (topic.topicId == -1) {//新增的
                    entityNames.add(topic.topicName)
                } else {
                    topic.topicRid = topic.rid
                    topicBeans.add(AddQuestionBody.TopicsBean(topic.topicId,topic.rid))
                }
            }
            // Only a nonempty body of a new question is wrapped in the editWrap div; edited bodies
            // are sent as the editor returns them.
            if (!isEmp(questionContentHtml) && !isEdit) {
                questionContentHtml = "<div id=\"editWrap\">$questionContentHtml</div>"
            }
            // questionId is put in the intent by startActivityUpdate and is sent only for edits.
            if (isEdit) addQuestionBody.questionId = intent.getStringExtra("questionId")
            addQuestionBody.questionTitle = findViewById<EditText>(R.id.txt_title).text.toString()
            addQuestionBody.questionContentHtml = questionContentHtml
            addQuestionBody.userId = userInfo.userid
            addQuestionBody.userNick = userInfo.nickname
            addQuestionBody.userPic = userInfo.avatar
            try {
                if (!TextUtils.isEmpty(AppFactoryGlobalConfig.latitude)) {
                    addQuestionBody.latitude =
                        AppFactoryGlobalConfig.latitude.toDouble()
                    addQuestionBody.longitude =
                        AppFactoryGlobalConfig.longitude.toDouble()
                    addQuestionBody.position =
                        AppFactoryGlobalConfig.locationAddress.city + AppFactoryGlobalConfig.locationAddress.district
                    addQuestionBody.areaCode =
                        AppFactoryGlobalConfig.locationAddress.cityCode
                    addQuestionBody.province =
                        AppFactoryGlobalConfig.locationAddress.province
                    addQuestionBody.city = AppFactoryGlobalConfig.locationAddress.city
                    addQuestionBody.district =
                        AppFactoryGlobalConfig.locationAddress.district
                } else {
                    addQuestionBody.latitude = 34.793179
                    addQuestionBody.longitude = 113.702779
                    addQuestionBody.position = "郑州市金水区"
                    addQuestionBody.areaCode = "410105"
                    addQuestionBody.province = "河南省"
                    addQuestionBody.city = "郑州市"
                    addQuestionBody.district = "金水区"
                }
                addQuestionBody.userType = userInfo.spider_user_type.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // questionType is 1 without a linked article and 2 with one; type 2 also sends the
            // article's docId as a string and its type.
            if (article == null) {
                addQuestionBody.questionType = 1
            } else {
                addQuestionBody.questionType = 2
                addQuestionBody.questionRelaContentId = article!!.docId!!.toString()
                addQuestionBody.questionRelaContentType = article!!.type!!
            }
            addQuestionBody.topics = topicBeans
            addQuestionBody.entityList = entityNames
            // isAnonymous is 1 when the box is checked and 2 otherwise.
            if (findViewById<CheckBox>(R.id.check_hide_name).isChecked)
                addQuestionBody.isAnonymous = 1
            else addQuestionBody.isAnonymous = 2

            // The loading view stays up until one of the two subscriber branches closes it.
            showStateView("loading", false)
            val daheApi =
                if (isEdit) DahelifangApi.daheApi.updateQuestion(addQuestionBody) else DahelifangApi.daheApi
                    .addQuestion(addQuestionBody)
            // The response is read as JSON: state 200 means success, and data holds the new
            // question id, or 0 under optInt when it is missing. On success it logs, sets a result
            // code, opens the detail page, clears the draft and finishes. Any other state, or an
            // error, keeps the form with a failure message.
            daheApi.compose(RxUtils.schedulersTransformer())
                .subscribe(
                    { response ->
                        closeStateView()
                        Log.w("TAG", response.toString())
                        val state = response.optInt("state")
                        val qid = response.optInt("data")
                        if (state == 200) {
                            collectAddQuestion()
                            setResult(1938)
                            ToastUtil.showCustomView(applicationContext, "问题发布成功！")
                            QuestionDetailActivity.startActivity(this@AddQuestionActivity,qid.toString())
                            clearEditSave()
                            finish()
                        } else {
                            ToastUtil.showCustomView(applicationContext, "问题发布失败，请稍后再试")
                        }
                    }
                ) { throwable ->
                    closeStateView()
                    Log.w("TAG", throwable.toString())
                    ToastUtil.showCustomView(applicationContext, "问题发布失败，请稍后再试")
                }
        } else {
            LoginUtils.invokeLogin(this@AddQuestionActivity)
        }
    }


    /**
     * Overwrites every draft key with an empty string or 0 rather than removing it; a docId of 0
     * then fails the docId checks in onCreate. apply writes asynchronously.
     */
    private fun clearEditSave() {
        val edit = getSharedPreferences("addQuestion", MODE_PRIVATE).edit()
        edit.putString("htmlString", "")
        edit.putString("title", "")
        edit.putString("docTitle", "")
        edit.putString("tags", "")
        edit.putInt("docId", 0)
        edit.putInt("docType", 0)
        edit.apply()
    }

    /**
     * Sends one behaviour event with the given action as both action_type and biz_item_id; the
     * outcome is only logged.
     */
    private fun collectAddQuestion(action: String = "add_ask_question") {
        val collectionBody = CollectionBody(this)
        collectionBody.action_type = action
        collectionBody.action_value = ""
        collectionBody.content_location = "CL016"
        collectionBody.biz_item_id = action
        CollectTools.collectBehavior(
            this,
            collectionBody,
            object : CollectTools.OnCollectListener {
                override fun onSuccess(msg: String) {
                    Log.e(TAG, "question collect:$msg")
                }

                override fun onFail() {
                    Log.e(TAG, "question collect: failed")
                }
            })
    }

    /**
     * Binders of other types are ignored. Once connected, the service reports upload results to
     * this activity.
     */
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        if (service is SimpleUploadService.SimpleUploadServiceBinder) {
            uploadService = service.getService()
            uploadService?.uploadListener = this@AddQuestionActivity
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {}

    //请求码：1-图片 2-视频 3-音频
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (null != data) {
            // Submitting stays disabled while picked media is inserted and uploaded.
            // It is enabled again once no upload is pending, which is checked at once when
            // nothing was inserted.
            findViewById<TextView>(R.id.text_add).isEnabled = false
            // A spacer line is appended to the editor whenever the picker returns data, before any
            // media is inserted.
            findViewById<RichEditorView>(R.id.mEditorView).getEditor().getVisualEditor().append(" \r\n ")
            // Each branch wraps the picked media in the editor's LocalMedia with a random UUID id
            // and the file name. The last constructor argument is the editor media type: 1 for
            // audio, 0 for video, 2 for image, the same numbering as convertSelectorType.
            when (requestCode) {
                // Audio keeps only the first selection, together with its duration.
                3 -> {
                    val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    if (selectList.isNotEmpty()) {
                        com.pridetra.editor.LocalMedia(
                            UUID.randomUUID().toString(),
                            File(selectList.get(0).path).name,
                            selectList.get(0).path,
                            1
                        ).apply {
                            duration = selectList.get(0).duration
                            findViewById<RichEditorView>(R.id.mEditorView).insertLocalMedia(this)
                        }
                    } else {
                        enableSubmitIfIdle()
                    }
                }
                // Video likewise keeps only the first selection and its duration.
                2 -> {
                    val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    if (selectList.isNotEmpty()) {
                        com.pridetra.editor.LocalMedia(
                            UUID.randomUUID().toString(),
                            File(selectList.get(0).path).name,
                            selectList.get(0).path,
                            0
                        ).apply {
                            duration = selectList.get(0).duration
                            findViewById<RichEditorView>(R.id.mEditorView).insertLocalMedia(this)
                        }
                    } else {
                        enableSubmitIfIdle()
                    }
                }
                1 -> {
                    val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
                    val localMediaList = ArrayList<com.pridetra.editor.LocalMedia>()
                    // Each image path goes through EditorUtils.resetDirection, and its result
                    // becomes the media path, while the name still comes from the original file.
                    selectList?.forEach { media ->
                        EditorUtils.resetDirection(this@AddQuestionActivity, media.path).let {
                            localMediaList.add(
                                com.pridetra.editor.LocalMedia(
                                    UUID.randomUUID().toString(),
                                    File(media.path).name, it,
                                    2
                                )
                            )
                        }
                    }
                    // All images are inserted in one call, even when the list is empty.
                    findViewById<RichEditorView>(R.id.mEditorView).insertLocalMedia(
                        localMediaList
                    )
                    if (localMediaList.isEmpty()) enableSubmitIfIdle()
                }
                else -> enableSubmitIfIdle()
            }
        }
    }

    /**
     * Counts uploads handed to the service that have not yet reported back. onMediaUploadPrepared
     * and onMediaReUpload increase it; each success, failure or bit-rate failure decreases it,
     * never below 0.
     */
    private var pendingUploads = 0

    /**
     * Example: two images prepared give 2. After one success the count is 1 and submit stays
     * disabled; the second report brings it to 0 and enables submit.
     */
    private fun enableSubmitIfIdle() {
        if (pendingUploads <= 0) findViewById<TextView>(R.id.text_add).isEnabled = true
    }

    /**
     * Holds the selected topics; its data is what gets posted, saved to the draft and handed to
     * the topic picker.
     */
    val topicAdapter: TopicStringAdapter = TopicStringAdapter(R.layout.item_topic_string)
    /**
     * Set from the isEdit extra. It switches posting to updateQuestion, skips the body wrapper,
     * ignores title topic suggestions and makes leaving discard the draft without asking.
     */
    var isEdit = false

    /**
     * Replaces the whole topic list with the event's data and updates the label the same way
     * removal does; onCreate also calls it directly with restored tags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseTopic(chooseTopic: OnChooseTopic) {
        topicAdapter.setNewData(chooseTopic.data)
        if (topicAdapter.data.size != 0) {
            findViewById<TextView>(R.id.text_add_topic).text =
                "话题 (" + topicAdapter.data.size + "/5)"
        } else {
            findViewById<TextView>(R.id.text_add_topic).text = "话题 (至少添加一个)"
        }
    }

    /**
     * saveEdit handles back completely and finishes the activity itself, so the superclass is not
     * called.
     */
    override fun onBackPressed() {
        saveEdit()
    }

    /**
     * Edit mode clears the preferences and closes without asking. Otherwise an empty title and
     * body close at once, unless a draft was loaded. In all other cases a dialog asks first: type
     * 1 writes the title, body, topics as JSON and the article fields (empty and 0 without an
     * article). The activity finishes whatever the choice.
     */
    private fun saveEdit() {
        if (isEdit) {
            clearEditSave()
            finish()
        } else {
            val htmlString = findViewById<RichEditorView>(R.id.mEditorView).getHtmlString()
            val title = findViewById<EditText>(R.id.txt_title).text.toString()
            if (isEmp(htmlString) && isEmp(title) && !isLoadSave) {
                finish()
            } else {
                HintDialog(this@AddQuestionActivity, object : HintDialog.HintDialogListener {
                    override fun onFinish(hintDialog: HintDialog, type: Int) {
                        if (type == 1) {
                            var saveTitle = title
                            if (isEmp(saveTitle)) saveTitle = ""
                            var saveHtmlString = htmlString
                            if (isEmp(saveHtmlString)) saveHtmlString = ""
                            val edit =
                                getSharedPreferences("addQuestion", MODE_PRIVATE).edit()
                            edit.putString("htmlString", saveHtmlString)
                            edit.putString("title", saveTitle)
                            edit.putString("tags", Util.getGson().toJson(topicAdapter.data))
                            if (getArticle() != null) {
                                edit.putString("docTitle", getArticle()!!.title)
                                edit.putInt("docId", getArticle()!!.docId)
                                edit.putInt("docType", getArticle()!!.type)
                            } else {
                                edit.putString("docTitle", "")
                                edit.putInt("docId", 0)
                                edit.putInt("docType", 0)
                            }
                            edit.apply()
                        }
                        finish()
                    }
                }).mShow("是否保存为草稿？", "提示", "不保存", "保存")
            }
        }
    }


    private fun loadLastEdit(status: Int) {
        val data = findViewById<RichEditorView>(R.id.mEditorView).getHtmlString()
        val title = findViewById<EditText>(R.id.txt_title).text.toString()
        isEmp(title)
        isEmp(data)
    }

    /**
     * The linked article, or null; whether it is set decides questionType in addQuestion and what
     * saveEdit stores.
     */
    private var article: SearchByesitem? = null
    fun getArticle(): SearchByesitem? {
        return article
    }

    fun setArticle(article: SearchByesitem?) {
        this.article = article
    }

    /**
     * Shows the chosen article with 20dp padding and the close icon, then stores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseArticle(chooseArticle: OnChooseArticle) {
        findViewById<TextView>(R.id.text_add_article).text = chooseArticle.item.title
        findViewById<TextView>(R.id.text_add_article).setBackgroundResource(R.drawable.add_article_already_bg)
        findViewById<TextView>(R.id.text_add_article).setPadding(
            ScreenUtils.dip2px(this@AddQuestionActivity, 20f), 0,
            ScreenUtils.dip2px(this@AddQuestionActivity, 20f), 0)
        findViewById<ImageView>(R.id.img_close_article).setVisibility(View.VISIBLE)
        article = chooseArticle.item
    }

    /**
     * Created in onCreate and shown from the style icon; it reports the user's choices to the
     * click handlers below.
     */
    var styleWindow: EditorStyleWindow? = null
    /**
     * Becomes true once the title-edit event has been logged.
     */
    private var isTitleFinish = false
    /**
     * True when onCreate restored a draft that had any content.
     */
    var isLoadSave = false
    //字体加粗
    override fun onBoldClick() {
        findViewById<RichEditorView>(R.id.mEditorView).getToolBar().bold()
    }

    //列表方式显示内容
    override fun onListNumberClick() {
        findViewById<RichEditorView>(R.id.mEditorView).getToolBar().numberList()
    }

    /**
     * Bulleted counterpart of onListNumberClick, forwarded from the style popup to the editor
     * toolbar.
     */
    override fun onListPointClick() {
        findViewById<RichEditorView>(R.id.mEditorView).getToolBar().pointList()
    }

    //引用
    override fun onQuoteClick() {
        findViewById<RichEditorView>(R.id.mEditorView).getToolBar().setQuote()
    }

    //标题
    override fun onTileClick() {
        findViewById<RichEditorView>(R.id.mEditorView).getToolBar().setTitle()
    }

    //斜体
    override fun onItalicClick() {
        findViewById<RichEditorView>(R.id.mEditorView).getToolBar().setItalic()
    }

    /**
     * Opens the picker only when both storage permissions are granted. Otherwise it requests them
     * with code 1 and returns, so the user has to choose media again after granting.
     */
    override fun onChooseMedia(mediaType: Int) {
        if (!hasReadWritePermission()) {
            ActivityCompat.requestPermissions(
                this@AddQuestionActivity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 1
            )
            return
        }
        // Request codes follow the comment above onActivityResult: video uses 2 in
        // single-selection mode, audio 3 and image 1. Any other type opens all media with code 0,
        // which onActivityResult treats as nothing inserted.
        PictureSelector
            .create(this@AddQuestionActivity)
            .openGallery(convertSelectorType(mediaType))
            .imageSpanCount(3)
            .enableCrop(false)
            .cropCompressQuality(70)
            .compress(true)
            .minimumCompressSize(800)
            .isGif(true)
            .previewImage(false)
            .isCamera(true).apply {
                when (mediaType) {
                    0 -> this.selectionMode(1).forResult(2)
                    1 -> this.forResult(3)
                    2 -> this.forResult(1)
                    else -> this.forResult(0)
                }
            }
    }

    /**
     * The count goes up only while the service is bound, because otherwise the upload call is
     * skipped and no result would bring the count back down.
     */
    override fun onMediaReUpload(mediaType: Int, mediaId: String) {
        if (uploadService != null) pendingUploads++
        uploadService?.reUpload(mediaId)
    }

    /**
     * The editor reports each inserted item here; it is counted and uploaded the same way as a
     * re-upload.
     */
    override fun onMediaUploadPrepared(media: com.pridetra.editor.LocalMedia) {
        if (uploadService != null) pendingUploads++
        uploadService?.upload(media)
    }

    override fun onMediaDeleted(mediaId: String) {}
    /**
     * Audio (1) and image (2) are marked uploaded as they are; video is also given the play_center
     * drawable.
     */
    override fun onUploadSuccess(mediaPack: com.pridetra.editor.LocalMedia) {
        if (pendingUploads > 0) pendingUploads--
        enableSubmitIfIdle()
        if (mediaPack.mediaType == 1
            || mediaPack.mediaType == 2
        ) {
            findViewById<RichEditorView>(R.id.mEditorView).editorCallback
            findViewById<RichEditorView>(R.id.mEditorView).setUploadSuccess(mediaPack)
        } else {
            findViewById<RichEditorView>(R.id.mEditorView).setUploadSuccess(
                mediaPack,
                resources.getDrawable(R.drawable.play_center)
            )
        }
    }

    /**
     * A failure still releases its pending count, so submit is not blocked; the editor then marks
     * the item as failed.
     */
    override fun onUploadFail(mediaPack: com.pridetra.editor.LocalMedia) {
        if (pendingUploads > 0) pendingUploads--
        enableSubmitIfIdle()
        findViewById<RichEditorView>(R.id.mEditorView).setUploadFail(mediaPack)
    }

    override fun onBitRateConvertFail(mediaPack: com.pridetra.editor.LocalMedia) {
        if (pendingUploads > 0) pendingUploads--
        enableSubmitIfIdle()
        findViewById<RichEditorView>(R.id.mEditorView).setBitRateConvertFail(mediaPack)
    }

    override fun getStatusBarColor(): Int {
        return Color.parseColor("#ffffff")
    }

    /**
     * Cancels the service's upload tasks first, then unregisters from EventBus and unbinds the
     * service.
     */
    override fun onDestroy() {
        if (null != uploadService) {
            uploadService!!.cancelAllTask()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        unbindService(this)
    }

    /**
     * Read and write must both be granted; one denial is enough to trigger the request in
     * onChooseMedia.
     */
    private fun hasReadWritePermission(): Boolean {
        val readPermission = ContextCompat.checkSelfPermission(
            this@AddQuestionActivity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val writePermission = ContextCompat.checkSelfPermission(
            this@AddQuestionActivity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return readPermission == PackageManager.PERMISSION_GRANTED
                && writePermission == PackageManager.PERMISSION_GRANTED
    }

    //0-视频 1-音频 2-图片
    private fun convertSelectorType(mediaType: Int): Int {
        return when (mediaType) {
            2 -> PictureMimeType.ofImage()
            1 -> PictureMimeType.ofAudio()
            0 -> PictureMimeType.ofVideo()
            else -> PictureMimeType.ofAll()
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, title: String) {
            val intent = Intent()
            intent.setClass(context, AddQuestionActivity::class.java)
            intent.putExtra("title", title)
            ActivityCompat.startActivity(context, intent, Util.getAnim(context).toBundle())
        }

        /**
         * docType is not passed, so onCreate reads 0 for it.
         */
        @JvmStatic
        fun startActivity(context: Context, title: String, docTitle: String, docId: Int) {
            val intent = Intent()
            intent.setClass(context, AddQuestionActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("docTitle", docTitle)
            intent.putExtra("docId", docId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(context: Context, title: String, docTitle: String, docId: Int, docType: Int) {
            val intent = Intent()
            intent.setClass(context, AddQuestionActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("docTitle", docTitle)
            intent.putExtra("docId", docId)
            intent.putExtra("docType", docType)
            context.startActivity(intent)
        }

        /**
         * Loads an existing question into the draft preferences and opens this screen with isEdit
         * and questionId; onCreate restores from them and then clears them. commit writes
         * synchronously before the start, so the values are in place when onCreate reads them.
         */
        @JvmStatic
        fun startActivityUpdate(context: Activity, question: QuestionDetailBean) {
            val intent = Intent()
            intent.setClass(context, AddQuestionActivity::class.java)
            val edit = context.getSharedPreferences("addQuestion", MODE_PRIVATE).edit()
            // With an article present, its id (converted by toInt) and its name are written.
            if (question.article != null) {
                edit.putInt("docId", question.article!!.articleId.toInt())
                edit.putString("docTitle", question.article!!.articleName)
            } else {
                edit.putInt("docId", 0)
                edit.putString("docTitle", "")
                edit.putInt("docType", 0)
            }
            // Drops everything up to and including "</head>", whose 7 characters account for the
            // +7. Example: in "<head>x</head><p>a</p>" the tag starts at index 7, so substring(14)
            // leaves "<p>a</p>". HTML without the tag is kept as it is.
            var questionContentHtml = question.questionContentHtml
            if(!isEmp(questionContentHtml)) {
                val index = questionContentHtml!!.indexOf("</head>")
                if(index != -1) questionContentHtml = questionContentHtml.substring(index+7)
            }
            edit.putString("htmlString", questionContentHtml)
            // tags are written when the question has at least one topic, and cleared otherwise.
            if (question.topic != null && question.topic.size > 0) {
                edit.putString("tags", Util.getGson().toJson(question.topic))
            } else {
                edit.putString("tags", "")
            }
            edit.putString("title", question.questionTitle)
            intent.putExtra("isEdit", true)
            intent.putExtra("questionId", question.questionId)
            edit.commit()
            // Started for a result with request code 1, so the caller receives the result code
            // that a successful update sets.
            context.startActivityForResult(intent, 1)
        }
    }
}
