/*
 * Runs the rich-text article editor screen. It has a title field and a WebView-based RichEditor,
 * and the toolbar buttons, colour dialogs, link dialog, topic picker and media picker all write
 * into the editor's HTML. Saving and leaving both go through goNextOrPreview, which reads the
 * cleaned body asynchronously, validates it and passes isNext and isAutoDraft to the editor's
 * getTopicSize. onGetTopicSize takes those same flags plus the comma-separated topic ids and then
 * saves a draft, opens PublishNextActivity or requests a preview. articleBean is the shared state
 * that every path fills in and submits, and its isCaoGaoEdit flag switches draft saves from
 * creating to editing once the first draft exists.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.ActivityConfiguration
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.tryToInt
import com.ralnenor.lib_base.view.SimpleGrid
import com.ralnenor.lib_common.utils.KeyBoardUtils
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityPublishNewBinding
import com.ralnenor.module_main.databinding.NewappPopPictureBinding
import com.ralnenor.module_main.js.AndroidEditInterface
import com.ralnenor.module_main.model.ArticleBean
import com.ralnenor.module_main.model.HotTopicModel
import com.ralnenor.module_main.model.MediaType
import com.ralnenor.module_main.model.PublishSuccessEvent
import com.ralnenor.module_main.utils.dingArticle
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.goSelectPics
import com.ralnenor.module_main.utils.getStringPaths
import com.ralnenor.module_main.utils.uploadFileListSync
import com.ralnenor.module_main.vm.ArtDetailViewModel
import com.ralnenor.module_main.widget.dialog_content.DialogLinkContent
import com.ralnenor.module_main.widget.editor.FileResultData
import com.ralnenor.module_main.widget.editor.RichEditor
import com.ralnenor.module_main.widget.editor.RichUtils
import com.ralnenor.module_main.widget.editor.popup.CommonPopupWindow
import com.ralnenor.module_main.widget.publish_floating.PublishFloatingManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.util.ArrayList
import java.util.HashMap
import me.shouheng.uix.common.anno.BottomButtonPosition
import me.shouheng.uix.common.bean.TextStyleBean
import me.shouheng.uix.common.utils.UView
import me.shouheng.uix.widget.dialog.BeautyDialog
import me.shouheng.uix.widget.dialog.footer.SimpleFooter
import me.shouheng.uix.widget.dialog.title.SimpleTitle
import me.shouheng.utils.app.ResUtils
import me.shouheng.utils.ktx.colorOf
import me.shouheng.utils.ktx.start
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L
import org.greenrobot.eventbus.Subscribe

@ActivityConfiguration(useEventBus = true)
class PublishActivityNew : BaseActivity<ArtDetailViewModel, ActivityPublishNewBinding>() {
    private var isFromCreator = false
    /**
     * Filled in by initView from the intent, or a fresh ArticleBean when none was passed. Every
     * save, preview and next step changes and submits this same instance.
     */
    lateinit var articleBean: ArticleBean
    var popupWindow: CommonPopupWindow? = null

    //当前选中的文件
    var currentFile: FileResultData = FileResultData()

    var resMap: MutableMap<String, String> = mutableMapOf()
    /**
     * onActivityResult tells picker results apart by these codes. REQUEST_IMG versus REQUEST_VIDEO
     * also sets the isImg flag passed to uploadFiles.
     */
    private val REQUEST_IMG = 3
    private val REQUEST_VIDEO = 4
    val REQUEST_EDIT = 5
    private val REQUESTCODE_ADDHOTTOPIC = 9
    private var beautiDialog: BeautyDialog? = null
    /**
     * Guards draft creation. It is set before publishArticle and cleared in both callbacks, so
     * autosaves that arrive while the first create request is in flight return early instead of
     * creating a second draft.
     */
    private var isCreatingDraft = false
    /**
     * Prefix of the status line, e.g. "120字/", or empty when the count is zero. showSaveText joins
     * it with saveText.
     */
    private var contentNumText = ""
    private var saveText = "草稿将自动保存"

    override fun initView() {
        super.initView()
        isFromCreator = intent.getBooleanExtra("isFromCreator", false)
        // A missing or null extra falls back to an empty ArticleBean, so the rest of the screen
        // can rely on articleBean being initialised.
        articleBean = intent.getSerializableExtra("artBean") as ArticleBean? ?: ArticleBean()
        // initPop and initEditor run first, so the listeners and the JavaScript interface are
        // registered before any HTML is pushed into the editor below.
        initPop()
        initEditor()
        // The saved title is set before the TextWatcher is attached, so restoring it does not
        // schedule an autosave.
        articleBean.title?.let {
            mBinding.editName.setText(it)
        }
        mBinding.editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke restarts the one-second debounce in onTitleSaveContent instead of
                // saving right away.
                this@PublishActivityNew.onTitleSaveContent()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        Log.d("lmn", "传进来的详情: ${articleBean.content}")
        try {
            // Existing body HTML takes precedence over talkLists. Topic spans are only built for a
            // bean with no content.
            if (!articleBean.content.isNullOrEmpty()) {
                // post queues the HTML assignment to run later on the UI thread instead of during
                // initView.
                mBinding.richEditor.post {
                    mBinding.richEditor.html = articleBean.content
                    mBinding.richEditor.getEditCount()
                }
            } else if (!articleBean.talkLists.isNullOrEmpty()) {
                val builder = StringBuilder()
                // Each topic becomes a non-editable span that carries its id both as the element
                // id and as the clickTopic argument, with &nbsp; on each side. The title is
                // HTML-encoded, so a topic named A&B shows as A&amp;B in the markup.
                for (model in articleBean.talkLists!!) {
                    builder.append("&nbsp;")
                        .append("<span class='topicid' contenteditable='false' id='").append(model.id)
                        .append("'  style=\"color:rgba(83, 113, 243, 1);\" onclick=clickTopic(")
                        .append(model.id).append(")>")
                        .append(TextUtils.htmlEncode(model.title ?: "")).append("</span>")
                        .append("&nbsp;")
                }
                mBinding.richEditor.html = builder.toString()
                mBinding.richEditor.getEditCount()
            }
        } catch (e: Exception) {
            // Any failure while seeding the editor is only printed, and the screen stays open with
            // whatever the editor holds.
            e.printStackTrace()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_publish_new)
    }

    /**
     * Message 1 is the debounced autosave. onTitleSaveContent cancels any pending message and
     * posts a new one, so goNextOrPreview(false, true) runs only after a second with no title
     * edits. Edits at 0, 400 and 900 ms produce a single save at about 1900 ms.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                this@PublishActivityNew.goNextOrPreview(false, true)
            }
        }
    }


    /**
     * Builds the picture/video action popup once and keeps it in popupWindow. The click handlers
     * read currentFile when tapped, so they act on whatever file it holds at that moment.
     */
    private fun initPop() {
        val mPopupBinding = DataBindingUtil.inflate<NewappPopPictureBinding>(
            layoutInflater,
            R.layout.newapp_pop_picture,
            null,
            false
        )
        mPopupBinding.linearCancle.setOnClickListener {
            popupWindow!!.dismiss()
        }
        mPopupBinding.linearCover.setOnClickListener {
            popupWindow!!.dismiss()
            // The cover list is only changed when cover_url is non-null, and currentFile.url must
            // be non-null or the !! throws. The current URL always ends up at index 0: [] becomes
            // [u], [a] becomes [u], and [a, b, c] becomes [u, b, c].
            articleBean.cover_url?.let { covelUrl ->
                when (covelUrl.size) {
                    0 -> {
                        covelUrl.add(currentFile.url!!)
                    }
                    1 -> {
                        covelUrl.clear()
                        covelUrl.add(currentFile.url!!)

                    }
                    else -> {
                        covelUrl.removeAt(0)
                        covelUrl.add(0, currentFile.url!!)
                    }
                }
            }
        }
        mPopupBinding.linearEditor.setOnClickListener(PublishActivityNewPopClickListener(this))

        // The file is removed from the HTML before the popup closes, so the dismiss listener
        // re-enables input on the updated content.
        mPopupBinding.linearDeletePic.setOnClickListener {
            deleteCurrentFile()
            popupWindow!!.dismiss()
        }
        popupWindow = CommonPopupWindow.Builder(this)
            .setView(mPopupBinding.root)
            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOutsideTouchable(true)
            .setAnimationStyle(R.style.pop_animation)
            .create()
        // Runs on every dismissal, including outside touches, so editor input is re-enabled
        // however the popup closes.
        popupWindow?.setOnDismissListener {
            mBinding.richEditor.setInputEnabled(true)
        }
    }

    /**
     * 删除当前选中的图片或视频
     */
    private fun deleteCurrentFile() {
        // The markup is chosen by cover: no cover_url means an image, otherwise a video. The
        // string must match the editor's markup character for character, including attribute
        // order, quotes, width and alt text. String.replace removes only exact matches and
        // otherwise leaves the HTML unchanged.
        val html = if (currentFile.cover_url == null) {
            "<img src=\"${currentFile.url}\" alt=\"图片描述\" width=\"100%\">".apply {
                Log.d("lmn", "移出图片$this")
            }
        } else {
            "<video src=\"${currentFile.url}\" poster=\"${currentFile.cover_url}\" width=\"100%\" controls controlsList=\"nodownload\"></video>".apply {
                Log.d("lmn", "移出视频$this")
            }
        }
        Log.d("lmn", "删除前${mBinding.richEditor.html}")
        // The editor returns "&" escaped as "&amp;". It is unescaped first so that URLs containing
        // query parameters match the unescaped string built above.
        val mStr: String = mBinding.richEditor.html.replace("&amp;", "&").replace(html, "")
        // currentFile is reset after the removal, so the popup actions no longer refer to the
        // deleted file.
        currentFile = FileResultData()
        mBinding.richEditor.html = mStr
        Log.d("lmn", "删除后${mBinding.richEditor.html}")
        // When RichUtils.isEmpty judges the leftover markup empty, the editor is reset to an empty
        // string.
        if (RichUtils.isEmpty(mBinding.richEditor.html)) {
            mBinding.richEditor.html = ""
        }
    }

    /**
     * Swaps the selected file's URL, and its cover URL when newFile has one, everywhere in the
     * HTML. Every occurrence is replaced, so two embeds of the same URL both change.
     * currentFile.url must be non-null, and so must currentFile.cover_url when a new cover is
     * given. A newFile without a url leaves everything untouched.
     */
    private fun replaceCurrentFile(newFile: FileResultData) {
        Log.d("lmn", "准备替换${mBinding.richEditor.html}")
        if (newFile.url != null) {
            var html = mBinding.richEditor.html.replace(currentFile.url!!, newFile.url!!)
            if (newFile.cover_url != null) {
                html = html.replace(currentFile.cover_url!!, newFile.cover_url!!)
            }
            mBinding.richEditor.html = html
            currentFile = newFile
            // The 500 ms delay lets the new HTML take effect before the editor scrolls to the
            // bottom and takes focus again.
            mBinding.richEditor.postDelayed({
                if (mBinding.richEditor != null) {
                    mBinding.richEditor.scrollToBottom();
                    mBinding.richEditor.focusEditor();
                }
            }, 500L)
        }
    }


    /**
     * Sets up the editor's look, links its focus to the formatting panel, exposes
     * AndroidEditInterface to page scripts and keeps the toolbar highlight in step with the
     * formatting reported by the editor.
     */
    private fun initEditor() {
        mBinding.richEditor.setEditorFontSize(18)
        mBinding.richEditor.setEditorFontColor(colorOf(R.color.black22))
        mBinding.richEditor.setEditorBackgroundColor(Color.WHITE)
        mBinding.richEditor.setPadding(10, 10, 10, 10)
        mBinding.richEditor.setPlaceholder("请输入正文")

        // The bottom formatting panel is shown only while the editor has focus, so moving focus to
        // the title field hides it.
        mBinding.richEditor.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (mBinding.bottomPanelLayout.visibility == View.GONE) {
                    mBinding.bottomPanelLayout.visibility = View.VISIBLE
                }
            } else {
                if (mBinding.bottomPanelLayout.visibility == View.VISIBLE) {
                    mBinding.bottomPanelLayout.visibility = View.GONE
                }
            }
        }

        // Page JavaScript reaches this AndroidEditInterface instance under the name android.
        mBinding.richEditor.addJavascriptInterface(AndroidEditInterface(this), "android")

        mBinding.richEditor.setOnDecorationChangeListener(object : RichEditor.OnDecorationStateListener {
            override fun onStateChangeListener(text: String, types: List<RichEditor.Type>) {
                // The reported types are turned into enum names so each button can be checked with
                // contains. Every state button is repainted on every report, so the toolbar
                // follows the editor's state rather than earlier clicks.
                val stringBuilder = mutableListOf<String>()
                for (type in types) {
                    stringBuilder.add(type.name)
                }
                L.e(stringBuilder)
                setBackColor(mBinding.btnTxtBold, stringBuilder.contains(RichEditor.Type.BOLD.name))
                setBackColor(
                    mBinding.btnTxtUnderline,
                    stringBuilder.contains(RichEditor.Type.UNDERLINE.name)
                )
                setBackColor(
                    mBinding.btnTxtIntali,
                    stringBuilder.contains(RichEditor.Type.ITALIC.name)
                )
                setBackColor(
                    mBinding.btnTxtDeleteline,
                    stringBuilder.contains(RichEditor.Type.STRIKETHROUGH.name)
                )
                setBackColor(
                    mBinding.btnAlignLeft,
                    stringBuilder.contains(RichEditor.Type.JUSTIFYLEFT.name)
                )
                setBackColor(
                    mBinding.btnAlignFull,
                    stringBuilder.contains(RichEditor.Type.JUSTIFYFULL.name)
                )
                setBackColor(
                    mBinding.btnAlignCenter,
                    stringBuilder.contains(RichEditor.Type.JUSTIFYCENTER.name)
                )
                setBackColor(
                    mBinding.btnAlignRight,
                    stringBuilder.contains(RichEditor.Type.JUSTIFYRIGHT.name)
                )

                // The two list buttons are handled as a pair. If ORDEREDLIST is present, bullets
                // are cleared and numbers lit; the second block then sets bullets from
                // UNORDEREDLIST alone. With only ORDEREDLIST, numbers end up lit and bullets off.
                if (stringBuilder.contains(RichEditor.Type.ORDEREDLIST.name)) {
                    setBackColor(mBinding.btnPanelUl, false)
                    setBackColor(mBinding.btnPanelOl, true)
                } else {
                    setBackColor(mBinding.btnPanelOl, false)
                }

                if (stringBuilder.contains(RichEditor.Type.UNORDEREDLIST.name)) {
                    setBackColor(mBinding.btnPanelOl, false)
                    setBackColor(mBinding.btnPanelUl, true)
                } else {
                    setBackColor(mBinding.btnPanelUl, false)
                }
            }
        })
        mBinding.richEditor.setImageClickListener(PublishActivityNewImageClickListener)
        mBinding.richEditor.setOnImgChangeListener(PublishActivityNewImgChangeListener(this))

    }


    /**
     * Toolbar handler dispatched by view id. Toggle buttons first flip their own highlight based
     * on the current isSelected and then send the command; the decoration listener later repaints
     * from the state the editor reports.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.txt_publish -> {
                dingArticle("611", "下一步")
                // Publishing also passes isAutoDraft=true. goNextOrPreview therefore applies only
                // the both-empty check, skipping the title-length and body checks, saves a draft,
                // and then continues to the topic checks and the next screen.
                goNextOrPreview(isNext = true, isAutoDraft = true)
            }
            R.id.button_rich_do -> {

                mBinding.richEditor.redo()

            }
            R.id.button_rich_undo -> {

                mBinding.richEditor.undo()

            }
            //B
            R.id.btn_txt_bold -> {
                setBackColor(v as ImageView, !v.isSelected)
                mBinding.richEditor.setBold()
            }
            //i
            R.id.btn_txt_intali -> {
                setBackColor(v as ImageView, !v.isSelected)
                mBinding.richEditor.setItalic()

            }
            //畫線
            R.id.btn_txt_underline -> {
                setBackColor(v as ImageView, !v.isSelected)
                mBinding.richEditor.setUnderline()

            }
            //刪除線
            R.id.btn_txt_deleteline -> {
                setBackColor(v as ImageView, !v.isSelected)
                mBinding.richEditor.setStrikeThrough()

            }
            //靠左
            R.id.btn_align_left -> {
                setBackColor(v as ImageView, !v.isSelected)
                mBinding.richEditor.setAlignLeft()

            }
            R.id.btn_align_center -> {
                setBackColor(v as ImageView, !v.isSelected)
                mBinding.richEditor.setAlignCenter()

            }
            R.id.btn_align_right -> {
                setBackColor(v as ImageView, !v.isSelected)
                mBinding.richEditor.setAlignRight()

            }
            R.id.btn_align_full -> {
                setBackColor(v as ImageView, !v.isSelected)
                mBinding.richEditor.setAlignFull()

            }
            R.id.btn_panel_ul -> {
                setBackColor(v as ImageView, !v.isSelected)
                mBinding.richEditor.setBullets()

            }
            R.id.btn_panel_ol -> {
                setBackColor(v as ImageView, !v.isSelected)
                mBinding.richEditor.setNumbers()
            }
            R.id.btn_sj_right -> {
                mBinding.richEditor.setIndent()
            }
            R.id.btn_sj_left -> {
                mBinding.richEditor.setOutdent()
            }
            R.id.btn_txt_color -> {
                showColorDialog(true)
            }
            R.id.btn_txt_bg_color -> {
                showColorDialog(false)
            }
            R.id.btn_line -> {
                mBinding.richEditor.insertHr();
            }
            R.id.btn_link -> {
                showEditDialog()
            }
            R.id.btn_talk -> {
                openSearchTalk()
            }

            R.id.button_image -> {
                KeyBoardUtils.hideKeyboard(mBinding.richEditor)
                selectImage()
            }
            R.id.button_video -> {
                KeyBoardUtils.hideKeyboard(mBinding.richEditor)
                selectVideo()
            }
        }
    }

    /**
     * The chosen topic comes back in onActivityResult under REQUESTCODE_ADDHOTTOPIC.
     */
    fun openSearchTalk() {
        startActivityForResult(android.content.Intent(this, AddHotTopicActivity::class.java), REQUESTCODE_ADDHOTTOPIC)
    }

    private fun insertTalk(talk: HotTopicModel) {
        mBinding.richEditor.insertTalk(talk)
    }

    /**
     * Receives the topic ids now in the editor as one comma-separated string, together with the
     * flags from goNextOrPreview. An empty string splits into one empty element, so the log shows
     * 1 even with no topics. Every id must parse with toInt, or a NumberFormatException is thrown.
     */
    fun onGetTopicSize(ids: String, isNext: Boolean, isAutoDraft: Boolean) {
        Log.d("lmn", "当前话题个数:" + ids.split(",").size + " ")
        // Autosave rebuilds talkLists from the ids before submitting, so the draft carries exactly
        // the topics now in the body. With no ids, the previous list is left as it was.
        if (isAutoDraft) {
            //添加话题
            if (ids.isNotEmpty()) {
                val datas = ids.split(",")
                if (articleBean.talkLists.isNullOrEmpty()) {
                    articleBean.talkLists = arrayListOf()
                }
                articleBean.talkLists!!.clear()
                for (data in datas) {
                    val bean = HotTopicModel()
                    bean.id = data.toInt()
                    articleBean.talkLists!!.add(bean)
                }
            }
            // Once a draft exists (isCaoGaoEdit), it is updated through editorSubmit with
            // isPublish=false. Otherwise a new draft is created through publishArticle.
            if (articleBean.isCaoGaoEdit) {
                mViewModel.editorSubmit(articleBean, MediaType.ALL, onSuccess = {
                    saveText = "草稿已保存"
                    showSaveText()
                }, onFail = { it: AppException ->
                    saveText = "草稿保存失败"
                    showSaveText()
                }, isPublish = false)
            } else {
                // While a create request is in flight, this returns from the whole method, so a
                // publish tap during that time also stops here.
                if (isCreatingDraft) return
                isCreatingDraft = true
                articleBean.cover_show_type = 3
                // On success the bean is marked as a draft edit, so later saves take the
                // editorSubmit branch. The returned id and global_id go into nd_id/nd_global_id
                // when isGaoJianEdit is set, and into belong_id/global_id otherwise.
                mViewModel.publishArticle(articleBean, MediaType.ALL, 1, {
                    isCreatingDraft = false
                    articleBean.isCaoGaoEdit = true
                    if (articleBean.isGaoJianEdit) {
                        articleBean.nd_id = it?.id.tryToInt()
                        articleBean.nd_global_id = it?.global_id
                    } else {
                        articleBean.belong_id = it?.id.tryToInt()
                        articleBean.global_id = it?.global_id
                    }
                    saveText = "草稿已保存"
                    showSaveText()
                }, onFail = { it: AppException ->
                    isCreatingDraft = false
                    saveText = "草稿保存失败"
                    showSaveText()
                })
            }
            // When isNext is true, the same call goes on to validation and navigation.
            if (!isNext) return//这里是自动保存的回调,不进入下一界面
        }

        // Duplicate check: ids are put into a map, and the first repeat stops the method with a
        // toast. For "12,7,12", it stops at the second 12.
        if (ids.isNotEmpty()) {
            val datas = ids.split(",")
            val map = HashMap<String, String>()
            for (data in datas) {
                if (map.containsKey(data)) {
                    toast("不能添加重复话题")
                    return
                }
                map[data] = "1"
            }
        }

        // At most five topics are allowed: "1,2,3,4,5" passes, while six ids are rejected.
        if (ids.isNotEmpty() && ids.split(",").size > 5) {
            toast("添加的话题数量不能多于5个")
            return
        }

        // talkLists is rebuilt here too, so the next screen gets the checked ids even when this
        // call did not autosave.
        if (isNext) {
            //添加话题
            if (ids.isNotEmpty()) {
                val datas = ids.split(",")
                if (articleBean.talkLists.isNullOrEmpty()) {
                    articleBean.talkLists = arrayListOf()
                }
                articleBean.talkLists!!.clear()
                for (data in datas) {
                    val bean = HotTopicModel()
                    bean.id = data.toInt()
                    articleBean.talkLists!!.add(bean)
                }
            }
            PublishNextActivity.goPublishNext(this, articleBean)
        } else {
            // Preview submits the bean and opens the returned url in a web page titled with the
            // article title. title!! relies on goNextOrPreview having assigned it. Failures go to
            // PublishActivityNewTopicErrorHandler.
            mViewModel.preview(articleBean, MediaType.ALL, {
                startAgentWebActivity(articleBean.title!!, it.url)
            }, PublishActivityNewTopicErrorHandler)
        }
    }


    /**
     * @param isNext 是否去下一步
     */
    private fun goNextOrPreview(isNext: Boolean = false, isAutoDraft: Boolean = false) {
        // The title is read at once, but the body arrives through getClearContent's callback, so
        // every check and the topic lookup run inside onContentGet.
        articleBean.title = mBinding.editName.text.toString().trim()
        mBinding.richEditor.getClearContent(object : RichEditor.ContentGetListener {
            override fun onContentGet(content: String) {
                articleBean.content = content
                if (isAutoDraft) {
                    // Autosave stops silently only when both title and body are blank after
                    // trimming; either one is enough to save.
                    if (articleBean.title?.trim().isNullOrEmpty() && articleBean.content?.trim().isNullOrEmpty())
                        return
                    saveText = "草稿保存中..."
                    showSaveText()
                } else {
                    if (articleBean.title.isNullOrEmpty()) {
                        toast("请填写标题")
                        return
                    }
                    // Manual saves need a trimmed title of 5 to 50 characters. "Hello" (5) passes,
                    // while "Hi" (2) and a 51-character title fail.
                    if (articleBean.title?.length ?: 0 < 5 || articleBean.title?.length ?: 0 > 50) {
                        toast("标题长度在5-50个范围")
                        return
                    }
                    if (articleBean.content.isNullOrEmpty()) {
                        toast("请输入正文")
                        return
                    }
                }
                // getTopicSize gets the same two flags, matching the parameters onGetTopicSize
                // takes.
                mBinding.richEditor.getTopicSize(isNext, isAutoDraft)
            }
        })
    }

    /**
     * Shows the loading state, then passes the paths to uploadFileListSync. The callback gets an
     * empty result list, the original paths and whether they are images.
     */
    private fun uploadFiles(path: ArrayList<String>, isImg: Boolean = true) {
        showLoading()
        val data = arrayListOf<String>()
        uploadFileListSync(this, path, PublishActivityNewUploadCallback(this, data, isImg, path))
    }

    /**
     * 选择图片
     */
    private fun selectImage() {

        // 权限请求码
        checkPermissionsWithDenied({
            RichUtils.returnImageUrlsFromHtml(mBinding.richEditor.html)
            // Up to 9 images can be picked at once. The video picker below allows 1.
            goSelectPics(REQUEST_IMG, maxSelectNum = 9)
        }, 65281, 65288)

    }

    /**
     * 选择视频
     */
    private fun selectVideo() {
        checkPermissionsWithDenied({
            goSelectPics(REQUEST_VIDEO, PictureMimeType.ofVideo(), 1)
        }, 65281, 65288)
    }


    /**
     * Only RESULT_OK results are handled, so a cancelled picker or topic search changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_IMG, REQUEST_VIDEO -> {
                    // 图片选择结果回调
                    val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    // Both media kinds use the same upload path; the request code alone decides
                    // isImg.
                    uploadFiles(selectList.getStringPaths(), requestCode == REQUEST_IMG)
                }
                REQUESTCODE_ADDHOTTOPIC -> {
                    // A returned topic is inserted as a topic span. An OK result without a topic
                    // inserts a plain # instead.
                    val topic = data?.getSerializableExtra("result_hot_topic") as HotTopicModel?
                    if (topic != null) {
                        insertTalk(topic)
                    } else {
                        mBinding.richEditor.insertHtml("#")
                    }
                }
            }
        }
    }


    /**
     * Sets the button's selected state and tint, then resets the tint of the buttons that exclude
     * it: the other list button, or the other three alignment buttons. Only those siblings' tint
     * is reset; their isSelected stays as it was.
     */
    private fun setBackColor(view: ImageView, isSelected: Boolean) {
        view.isSelected = isSelected
        val bColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black22))
        view.imageTintList = if (isSelected)
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.font_color_3))
        else
            bColor

        if (view == mBinding.btnPanelUl && isSelected) {
            mBinding.btnPanelOl.imageTintList = bColor
        } else if (view == mBinding.btnPanelOl && isSelected) {
            mBinding.btnPanelUl.imageTintList = bColor
        } else if (view == mBinding.btnAlignLeft && isSelected) {
            mBinding.btnAlignRight.imageTintList = bColor
            mBinding.btnAlignCenter.imageTintList = bColor
            mBinding.btnAlignFull.imageTintList = bColor
        } else if (view == mBinding.btnAlignRight && isSelected) {
            mBinding.btnAlignLeft.imageTintList = bColor
            mBinding.btnAlignCenter.imageTintList = bColor
            mBinding.btnAlignFull.imageTintList = bColor
        } else if (view == mBinding.btnAlignCenter && isSelected) {
            mBinding.btnAlignRight.imageTintList = bColor
            mBinding.btnAlignLeft.imageTintList = bColor
            mBinding.btnAlignFull.imageTintList = bColor
        } else if (view == mBinding.btnAlignFull && isSelected) {
            mBinding.btnAlignRight.imageTintList = bColor
            mBinding.btnAlignCenter.imageTintList = bColor
            mBinding.btnAlignLeft.imageTintList = bColor
        }
    }

    /**
     * Link dialog: the right button inserts a link only when both link and text are non-null, and
     * the left button just closes it. The dialog is kept in beautiDialog.
     */
    private fun showEditDialog() {
        val dialog = BeautyDialog.Builder()
            .setDialogCornerRadius(UView.dp2px(4f).toFloat())
            .setDialogTitle(SimpleTitle.get("超链接"))
            .setDialogContent(DialogLinkContent())
            .setDialogBottom(
                SimpleFooter.Builder()
                    .setBottomStyle(2)
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setDividerColor(Color.LTGRAY)
                    .setLeftTextStyle(
                        TextStyleBean().apply {
                            textColor = Color.GRAY
                        }
                    )
                    .setRightTextStyle(
                        TextStyleBean().apply {
                            textColor = Color.RED
                        }
                    )
                    .setOnClickListener { dialog, position, title, content ->
                        if (BottomButtonPosition.isLeft(position)) {
                            dialog.dismiss()
                        } else if (BottomButtonPosition.isRight(position)) {
                            dialog.dismiss()
                            (content as DialogLinkContent).let { linkContent ->
                                val link = linkContent.getLink()
                                val text = linkContent.getText()
                                if (link != null && text != null) {
                                    mBinding.richEditor.insertLink(link.toString(), text.toString())
                                }
                            }
                        }
                    }
                    .build()
            )
            .build()
        beautiDialog = dialog
        dialog.show(supportFragmentManager, "editor")
    }

    companion object {
        /**
         * Opens the editor, but refuses with a toast while PublishFloatingManager.isPublishing is
         * set. A null artBean is still put in the intent, and initView then starts from an empty
         * bean.
         */
        fun goPublishArticle(ctx: Context, artBean: ArticleBean? = null, isFromCreator:Boolean = false) {
            if (PublishFloatingManager.isPublishing) {
                toast("当前有稿件在上传中")
                return
            }
            val intent = Intent(ctx, PublishActivityNew::class.java).apply {
                putExtra("artBean", artBean)
                putExtra("isFromCreator", isFromCreator)
            }
            ctx.startActivity(intent)
        }
    }

    /**
     * Closes the editor when a PublishSuccessEvent is delivered.
     */
    @Subscribe
    fun onGetMessage(simpleEvent: PublishSuccessEvent) {
        finish()
    }

    /**
     * txtOrTxtBg picks the list. true offers text colours; false offers background highlights
     * whose first entry is the drawable id R.drawable.icon_disable rather than a colour. Items are
     * ints either way, with five columns per row.
     */
    private fun showColorDialog(txtOrTxtBg: Boolean) {
        BeautyDialog.Builder()
            .setDialogMargin(0)
            .setDialogPosition(1)
            .setDialogTitle(SimpleTitle.get("选择颜色"))
            .setDialogContent(
                SimpleGrid.Builder(R.layout.item_tool_color, PublishActivityNewColorBinder)
                    .setList(
                        if (txtOrTxtBg) mutableListOf(
                            ResUtils.getColor(R.color.black22),
                            ResUtils.getColor(R.color.font_color_2),
                            ResUtils.getColor(R.color.font_color_3),
                            ResUtils.getColor(R.color.font_color_4),
                            ResUtils.getColor(R.color.font_color_5),
                            ResUtils.getColor(R.color.font_color_6),
                            ResUtils.getColor(R.color.font_color_7)
                        )
                        else mutableListOf(
                            R.drawable.icon_disable,
                            colorOf(R.color.high_light_color_1),
                            colorOf(R.color.high_light_color_2),
                            colorOf(R.color.high_light_color_3),
                            colorOf(R.color.high_light_color_4),
                            colorOf(R.color.high_light_color_5),
                            colorOf(R.color.high_light_color_6)
                        )
                    )
                    .setOnItemClickListener { dialog, item ->
                        dialog.dismiss()
                        // In the background list, the drawable id is a marker compared by equality
                        // that maps to a white background. Any other item is used directly as the
                        // colour.
                        if (txtOrTxtBg) {
                            mBinding.richEditor.setTextColor(item)
                        } else {
                            if (item == R.drawable.icon_disable) {
                                mBinding.richEditor.setTextBackgroundColor(colorOf(R.color.white))
                            } else {
                                mBinding.richEditor.setTextBackgroundColor(item)
                            }
                        }
                    }
                    .setSpanCount(5)
                    .build()
            )
            .build()
            .show(supportFragmentManager, "grid")

    }

    /**
     * runOnUiThread lets this be called from any thread. 120 gives "120字/" before the save text,
     * and 0 or less clears the prefix.
     */
    fun countTextSize(length: Int) {
        runOnUiThread {
            contentNumText = if (length <= 0) "" else "${length}字/"
            showSaveText()
        }
    }

    /**
     * Rebuilds the whole line from both fields, so a count update keeps the last save state and a
     * save update keeps the last count.
     */
    private fun showSaveText() {
        mBinding.tvSaveText.text = "${contentNumText}$saveText"
    }

    /**
     * The draft save is requested after super.onBackPressed, and the body is then read back from
     * the editor asynchronously.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        goNextOrPreview(false, true)
    }

    private fun onTitleSaveContent() {
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 1000)
    }

    /**
     * Public so other classes can request an autosave. runOnUiThread moves the call to the UI
     * thread, and it takes the same path as the title debounce.
     */
    fun onSaveContent() {
        runOnUiThread {
            goNextOrPreview(false, true)
        }
    }
}
