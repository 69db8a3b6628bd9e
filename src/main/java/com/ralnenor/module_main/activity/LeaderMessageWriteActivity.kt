/*
 * Runs the screen for writing a message to a leader. It collects a title, body text, a category, a
 * field, a leader and up to nine images or videos, then checks them and hands the filled model on.
 * initData asks the view model for the category list, the field list and three leader trees, and
 * keeps the results in fields that the picker dialogs read when tapped. Chosen media come back
 * through onActivityResult into hasSelected, which feeds both the grid and the model. A
 * FinishWriteLeaderMsgPageEvent received over EventBus closes the page.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.ActivityConfiguration
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityMessageWriteBinding
import com.ralnenor.module_main.dialog.initLinkageBottomDialog
import com.ralnenor.module_main.dialog.initSingleChoiceBottomDialog
import com.ralnenor.module_main.dialog.showLeaderSelectBottomDialog
import com.ralnenor.module_main.dialog.LinkageBottomDialogInterface
import com.ralnenor.module_main.dialog.SingleChoiceBottomDialogInterface
import com.ralnenor.module_main.event.FinishWriteLeaderMsgPageEvent
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.model.LeaderLevelModel
import com.ralnenor.module_main.model.LeaderMessageInfo
import com.ralnenor.module_main.model.LeaderMsgMediaModel
import com.ralnenor.module_main.model.LeaderMsgMediaType
import com.ralnenor.module_main.model.LeaderWriteMessageModel
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.goSelectPicsForLeaderMsg
import com.ralnenor.module_main.utils.showCenterMsgHintDialog
import com.ralnenor.module_main.view.OnClickAddImgItemListener
import com.ralnenor.module_main.vm.LeaderMessageWriteVM
import com.ralnenor.module_main.widget.linkage.LinkageEntity
import com.ralnenor.module_main.widget.linkage.SingleChoiceEntity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc 领导留言发布页
 */
@ActivityConfiguration(useEventBus = true)
class LeaderMessageWriteActivity : BaseActivity<LeaderMessageWriteVM, ActivityMessageWriteBinding>() {
    /**
     * Request code for the media picker, matched in onActivityResult; request code 4 is a separate
     * location result.
     */
    private val REQUEST_MEDIA = 5

    // 已经选择的图片、视频
    private val hasSelected: MutableList<LeaderMsgMediaModel> = ArrayList()

    // 留言发布的数据存储
    private var writeMsgModel: LeaderWriteMessageModel = LeaderWriteMessageModel()

    // 分类列表
    private var classifyList: List<SingleChoiceEntity> = ArrayList()

    // 领域列表数据
    private var fieldList: List<LinkageEntity> = ArrayList()

    // 市领导数据
    private var cityLeaderList: ArrayList<LeaderLevelModel> = ArrayList()

    // 区领导数据
    private var hallLeaderList: ArrayList<LeaderLevelModel> = ArrayList()

    // 办事领域数据
    private var serviceLeaderList: ArrayList<LeaderLevelModel> = ArrayList()

    /**
     * Passed as is to the leader dialog; nothing in this class reassigns it.
     */
    private var isShowServiceTab = true

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_message_write)
    }

    override fun initView() {
        mBinding.rvSelectImage.run {
            setColumnCount(4)   // 设置列数
            setMaxShowCount(9)  // 设置显示个数
            setAddIconResource(R.drawable.dd_leader_write_msg_add_media_icon) //设置添加按钮的资源
            setOnClickAddImgItemListener(object : OnClickAddImgItemListener {
                override fun onClickAddIcon() {
                    // selectMedia runs only from the callback given to the permission check, so
                    // the picker opens only after that check passes.
                    checkPermissionsWithDenied(this@LeaderMessageWriteActivity, {

                        selectMedia()
                    }, 65281, 65288)
                }
            })
        }
        // The notice dialog appears every time the page is created, before any prefill from the
        // intent.
        showHintDialog()
        // 带入参数时回显已选信息
        (intent.getSerializableExtra("params") as LeaderMessageInfo?)?.let { messageInfo ->
            writeMsgModel.leaderId = messageInfo.leader?.id
            writeMsgModel.leaderName = messageInfo.leader?.name
            mBinding.tvLeader.setContent(messageInfo.leader?.name ?: "")
            writeMsgModel.fieldId = messageInfo.field?.id
            mBinding.tvArea.setContent(messageInfo.field?.name ?: "")
            writeMsgModel.classifyId = messageInfo.classify?.id
            mBinding.tvCategory.setContent(messageInfo.classify?.name ?: "")
        }
    }

    override fun initData() {
        mViewModel.loadAreaData()
        // Each value that arrives replaces the whole list; the dialogs read these fields only at
        // click time.
        mViewModel.areaData.observe(this) {
            fieldList = it
        }
        mViewModel.loadCategoryData()
        mViewModel.categoryData.observe(this) {
            classifyList = it
        }
        loadLeaderInfo()
    }

    /**
     * Levels 1, 0 and 2 fill the city, hall and service lists. The failure callbacks are empty, so
     * after a failed load a list stays empty and getLeaderInfo reloads on the next tap.
     */
    private fun loadLeaderInfo() {
        mViewModel.loadLeaderTree(1, {
            // A new list replaces the old one on every success; clear() acts on the fresh empty
            // list.
            cityLeaderList = ArrayList<LeaderLevelModel>().apply {
                clear()
                addAll(it)
            }
        }, { })
        mViewModel.loadLeaderTree(0, {
            hallLeaderList = ArrayList<LeaderLevelModel>().apply {
                clear()
                addAll(it)
            }
        }, { })
        mViewModel.loadLeaderTree(2, {
            serviceLeaderList = ArrayList<LeaderLevelModel>().apply {
                clear()
                addAll(it)
            }
        }, { })

    }

    override fun initViewObservable() {
        mBinding.tvNextStep.onDebouncedClick {
            // 下一步操作
            nextStep()
        }
        mBinding.tvLeader.onDebouncedClick {
            // 选择收件人操作
            getLeaderInfo()
        }
        mBinding.tvArea.onDebouncedClick {
            initAreaDialog()
        }
        mBinding.tvCategory.onDebouncedClick {
            initCategory()
        }
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length over 1000, e.g. 37 characters gives "37/1000". This
                // line only shows the count and does not cut the input.
                mBinding.tvWordNum.text = "${mBinding.etContent.text.length}"+"/1000"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        mBinding.tvWriteMessageHint.onDebouncedClick {
            // Sends a tracking log for the tap before showing the notice again; the model may be
            // null, and then nothing is set.
            getBuryingPointModel(this)?.clickMessageBoardInfo.dingNewLog()
            showHintDialog()
        }
    }

    private fun showHintDialog() {
        showCenterMsgHintDialog(this, "留言须知", resources.getString(R.string.leader_write_msg_hint), "确定", { })
    }

    /**
     * @desc 下一步操作
     */
    private fun nextStep() {
        // Checks run in a fixed order and stop at the first failure, so the user sees one toast at
        // a time. Title and content are read from the inputs here. Each of the three ids must be
        // set and must not be -1.
        writeMsgModel.apply {
            // For example, a five-character title passes the empty check but fails the
            // six-character minimum below.
            writeMsgModel.title = mBinding.etTitle.text.toString()
            if (TextUtils.isEmpty(writeMsgModel.title)) {
                toast("请输入标题")
                return
            }
            if ((writeMsgModel.title?.length ?: 0) < 6) {
                toast("标题最少6个字")
                return
            }
            writeMsgModel.content = mBinding.etContent.text.toString()
            if (TextUtils.isEmpty(writeMsgModel.content)) {
                toast("请输入正文")
                return
            }
            if (classifyId == null || classifyId == -1) {
                toast("请选择分类")
                return
            }
            if (fieldId == null || fieldId == -1) {
                toast("请选择领域")
                return
            }
            if (leaderId == null || leaderId == -1) {
                toast("请选择领导")
                return
            }
            // A missing phone number becomes an empty string rather than null.
            writeMsgModel.userPhone = getUserInfo().u_cellphone ?: ""
            // The model gets the same list object as hasSelected, not a copy, so media added later
            // also show in the model.
            writeMsgModel.resourceUrl = hasSelected
            // typeId and typeName are set only when the tracking model exists; the log call runs
            // on the result either way.
            getBuryingPointModel(this@LeaderMessageWriteActivity)?.clickPutupMessageBoard.apply {
                this?.typeId = "222"
                this?.typeName = "留言下一步"
            }.dingNewLog()
            // Reached only when every check above has passed.
            this@LeaderMessageWriteActivity.checkWriteMsgActivity(writeMsgModel)
        }
    }

    /**
     * @desc 初始化选择分类弹窗
     */
    private fun initCategory() {
        // With no categories yet, a tap only starts a reload and opens nothing; the user must tap
        // again once the data has arrived.
        if (classifyList.size == 0) {
            mViewModel.loadCategoryData()
            return
        }
        initSingleChoiceBottomDialog(this, "选择分类", classifyList.toMutableList(), object :
                SingleChoiceBottomDialogInterface {
            override fun confirm(data: SingleChoiceEntity?) {
                writeMsgModel.classifyId = data?.id
                mBinding.tvCategory.setContent(data?.classify_name ?: "")
            }
        }).show()
    }

    /**
     * @desc 初始化选择领导弹窗
     */
    private fun getLeaderInfo() {
        // Only the city and hall lists are tested, so the dialog can open while the service list
        // is still empty. The reload fetches all three trees again.
        if (cityLeaderList.size == 0 || hallLeaderList.size == 0) {
            // 数据还没有加载出来，重新拉取
            loadLeaderInfo()
            return
        }
        showLeaderSelectBottomDialog(this, cityLeaderList, hallLeaderList, serviceLeaderList, isShowServiceTab) {
            if (it == null) {
                toast("请选择领导")
                return@showLeaderSelectBottomDialog
            }
            writeMsgModel.leaderId = it.id
            // The label joins region, position and name. For example, region "A", position "B",
            // is_show 0 and name "C" give "A B C"; any other is_show leaves out the name and gives
            // "A B " with a trailing space.
            writeMsgModel.leaderName = "${it.last_region ?: ""} ${it.position ?: ""} ${if (it.is_show == 0) it.name else ""}"
            mBinding.tvLeader.setContent("${it.last_region ?: ""} ${it.position ?: ""} ${if (it.is_show == 0) it.name else ""}")
        }
    }

    /**
     * @desc 初始化选择领域弹窗
     */
    private fun initAreaDialog() {
        if (fieldList.size == 0) {
            mViewModel.loadAreaData()
            return
        }
        initLinkageBottomDialog(this, "选择领域", fieldList.toMutableList(), object : LinkageBottomDialogInterface {
            override fun confirm(onePositionData: LinkageEntity?, twoPositionData: LinkageEntity?) {
                // 说明选择了一级，二级领域是空的，那么用一级选择的id回显，反之用二级选择的东西回显
                writeMsgModel.fieldId = twoPositionData?.id ?: onePositionData?.id
                mBinding.tvArea.setContent(if (twoPositionData == null) {
                    onePositionData?.field_name ?: ""
                } else {
                    twoPositionData.field_name ?: ""
                })
            }
        }).show()
    }

    /**
     * @desc 选择图片、视频操作
     */
    fun selectMedia() {
        // maxVideoNum drops to 0 once any selected item is a video, so a message holds at most one
        // video.
        var maxVideoNum = 1
        hasSelected.forEach {
            if (it.type == LeaderMsgMediaType.VIDEO.type) {
                maxVideoNum = 0
            }
        }
        // 如果有视频，后面都只能选择图片类型，反之可以随意添加
        if (maxVideoNum == 0) {
            // The picker may add only the remaining slots up to nine; e.g. three items already
            // chosen allow six more.
            goSelectPicsForLeaderMsg(REQUEST_MEDIA, PictureMimeType.ofImage(), 9 - hasSelected.size, 0, maxVideoNum)
        } else {
            goSelectPicsForLeaderMsg(REQUEST_MEDIA, PictureMimeType.ofAll(), 9 - hasSelected.size, 0, maxVideoNum)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored and leave the current selection as it is.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        data?.let {
            // Only locationName is shown, in the location field.
            if (requestCode == 4) { // 选择地址操作
                val locationName = data.getStringExtra("locationName")
                val locaiton = data.getStringExtra("locaiton")
                mBinding.tvLocation.setContent(locationName)
            } else if (requestCode == REQUEST_MEDIA) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                selectList.forEach { media ->
                    val url = if (PictureMimeType.isJPEG(media.mimeType) || PictureMimeType.isJPG(media.mimeType)) {
                        media.compressPath
                    } else {
                        media.realPath
                    }
                    //是否有视频
                    if (PictureMimeType.isHasVideo(media.mimeType)) {
                        // A video stores its path in both path fields together with its duration;
                        // an image gets an empty second field and a duration of 0.
                        hasSelected.add(LeaderMsgMediaModel(url, LeaderMsgMediaType.VIDEO.type, url, media.duration))
                    } else {
                        // 图片
                        hasSelected.add(LeaderMsgMediaModel(url, LeaderMsgMediaType.IMAGE.type, "", 0L))
                    }
                }
                // hasSelected only grows here, and the grid is given the whole list each time.
                mBinding.rvSelectImage.setData(hasSelected)
            }
        }
    }

    /**
     * On the main thread, this event finishes the page, whichever screen posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(simpleEvent: FinishWriteLeaderMsgPageEvent) {
        finish()
    }

    /**
     * Page title text.
     */
    override fun pageTitle(): String {
        return "我要留言"
    }
}
