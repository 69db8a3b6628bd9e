/*
 * Shows a full-screen bottom dialog from which the user picks what to publish (article, gallery,
 * video or post), opens the draft box, goes to their profile or login, and browses a hot-topic
 * list. The constructor only stores the host activity and topic options; onCreate inflates and
 * binds the layout, then iniView wires the grid, the user header, the click handlers and the two
 * network loads. The draft count comes from a request on the activity's lifecycleScope, while hot
 * topics come either from the caller's list or from a GlobalScope request whose success is posted
 * back to the UI thread. The article object set through setTopic is shared with the publish
 * screens and read only when a grid item is clicked.
 */
package com.ralnenor.module_main.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.invisible
import com.ralnenor.lib_base.ext.screenHeight
import com.ralnenor.lib_base.ext.transformNum
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.lib_base.utils.runOnUiThread
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.manager.createPostCheckIDIdentify
import com.ralnenor.module_community.util.ShowWindowUtil
import com.ralnenor.module_main.MainActivity
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.ArticleDetailActivity
import com.ralnenor.module_main.activity.DraftListActivity
import com.ralnenor.module_main.activity.LoginActivity
import com.ralnenor.module_main.activity.PublishActivityNew
import com.ralnenor.module_main.activity.openHotTopicList
import com.ralnenor.module_main.activity.startTopicConversationDetailActivity
import com.ralnenor.module_main.databinding.CommonDialogAddNewsBinding
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.ArticleBean
import com.ralnenor.module_main.model.CreatorItemModel
import com.ralnenor.module_main.model.DraftInfo
import com.ralnenor.module_main.model.PublishHotTopic
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.model.setIdentifyIcon
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.net.myApiService
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.point.CommonSubPointModel
import com.ralnenor.module_main.widget.staggered.NormalGridDecoration
import kotlinx.coroutines.GlobalScope
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.start
import me.shouheng.utils.ktx.toast

//底部添加新闻的dialog
class CommentAddNewsDialog(
    private val activity: AppCompatActivity,
    private val fromTopic: Boolean = false, //判断是否从话题详情页面过来的
    private val topicData: ArrayList<PublishHotTopic>? = null,
) : Dialog(activity, R.style.common_style_dialog) {
    /**
     * Stays null if binding the inflated view fails, in which case every binding?. call in this
     * class does nothing.
     */
    private var binding: CommonDialogAddNewsBinding? = null

    /**
     * Passed to the article, gallery and video screens; null unless setTopic has been called.
     */
    private var articleBean: ArticleBean? = null //点击发布入口时要带过去的对象

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(activity).inflate(R.layout.common_dialog_add_news, null)
        // The dialog is bound to a view it inflated itself, so binding is set before
        // setContentView and iniView run.
        DataBindingUtil.bind<CommonDialogAddNewsBinding>(view)?.let {
            binding = it
        }

        setContentView(view)
        //获取窗口对象
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT)
        // Pan mode moves the window instead of resizing it when the keyboard opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Falls back to looking up rl_bg directly when binding is null.
        setViewColorIsGray(binding?.root ?: findViewById<View>(R.id.rl_bg))
        iniView()
    }

    private fun iniView() {
        // Caps the content at 90% of screen height, e.g. a 2000 px screen gives a 1800 px maximum.
        binding?.commentBg?.maxHeight = (screenHeight() * 0.9).toInt()
        val userActions = mutableListOf(
            CreatorItemModel(R.drawable.wenzhang, "文章"),
            CreatorItemModel(R.drawable.tuji, "图集"),
            CreatorItemModel(R.drawable.shipin, "视频"),
            CreatorItemModel(R.drawable.icon_post_public, "帖子")
        )
        val adapter = getAdapter(R.layout.item_dialog_grid_creator_view,
            { holder: BaseViewHolder, item: CreatorItemModel ->
                holder.setImageResource(R.id.iv_icon, item.resId)
                holder.setText(R.id.tv_name, item.text)
            }, userActions)

        binding?.rv?.apply {
            this.adapter = adapter
            // Four columns, so the four actions fit on one row.
            layoutManager = GridLayoutManager(activity, 4)
            addItemDecoration(NormalGridDecoration(activity, 10))
        }

        // Branches on the label text, so a label edited in userActions without editing its case
        // here falls through to the else toast.
        adapter.setOnItemClickListener { _, _, position ->
            val actionName = adapter.data[position].text
            var pointModel: CommonSubPointModel? = null
            when (actionName) {
                "文章" -> {
                    pointModel = getBuryingPointModel(activity)?.clickNewsRelease
                    dingNewLog(pointModel)
                    PublishActivityNew.goPublishArticle(activity, articleBean, true)
                }
                "图集" -> {
                    pointModel = getBuryingPointModel(activity)?.clickPictueRelease
                    dingNewLog(pointModel)
                    ArticleDetailActivity.goArtDetailWithPics(activity, articleBean)
                }
                "视频" -> {
                    pointModel = getBuryingPointModel(activity)?.clickVidesRelease
                    dingNewLog(pointModel)
                    ArticleDetailActivity.goArtDetailWithVideo(activity, articleBean)
                }
                "帖子" -> {
                    // The post window opens only if the identity check passes, but the dialog is
                    // dismissed either way.
                    if (activity.createPostCheckIDIdentify()) {
                        ShowWindowUtil.show(Constant.ShowWindow.PUBLIC_POST_ATY)
                    }
                }

                else -> {
                    toast("敬请期待")
                }
            }
            // Runs after every branch, including the post case when the check fails and the else
            // case.
            this@CommentAddNewsDialog.dismiss()
        }

        var user = if (isLogin()) {
            getUserInfo()
        } else null
        // A logged-in user whose u_id is 0 is treated like a logged-out one.
        if (user?.u_id == 0) user = null

        if (user == null) {
            binding?.avart?.setImageResource(R.drawable.default_avatar)
            binding?.name?.text = "尚未登录"
        } else {
            binding?.name?.text = user.u_nickname
            GlideUtils.setDefaultImages(activity,
                binding?.avart ?: return,
                user.u_avatar,
                R.drawable.default_avatar)
            // Called on the nullable view reference directly rather than through ?.
            binding?.ivCertIcon.setIdentifyIcon(user.identities_info)
        }

        binding?.tvDraft?.onDebouncedClick {
            getBuryingPointModel(activity)?.clickDraftBox.apply(::dingNewLog)
            activity.start(DraftListActivity::class.java)
            dismiss()
        }
        binding?.avart?.onDebouncedClick {
            // Uses the user captured when the dialog was built, not one fetched again at click
            // time.
            jumpUserInfoPage(this, user, activity)
        }

        binding?.tvMore?.onDebouncedClick {
            getBuryingPointModel(context)?.clickAddDialogMoreHotTopic.apply(::dingNewLog)
            activity.openHotTopicList()
            dismiss()
        }

        binding?.name?.onDebouncedClick {
            jumpUserInfoPage(this, user, activity)
        }

        binding?.view?.onDebouncedClick {
            this@CommentAddNewsDialog.dismiss()
        }

        binding?.ivClose?.onDebouncedClick {
            this@CommentAddNewsDialog.dismiss()
        }
        // When opened from a topic page no topic list is loaded, and cvHotTopic keeps whatever
        // visibility the layout gives it.
        if (!fromTopic) {
            if (topicData.isNullOrEmpty()) {
                initHotTopic(activity)
            } else {
                initTopicData(activity, topicData)
            }
        }
        loadDraftNum()
    }

    private fun jumpUserInfoPage(
        dialog: Dialog,
        user: UserInfoModel?,
        activity: Activity,
    ) {
        // Dismisses first so the dialog does not stay on top of the screen being opened.
        dialog.dismiss()
        if (user == null) {
            activity.start(LoginActivity::class.java)
            return
        } else {
            // Inside MainActivity it switches to the mine tab in place; elsewhere it launches
            // MainActivity with the loginInvalid extra set to true.
            if (activity is MainActivity) {
                activity.showMine()
            } else {
                Intent(activity, MainActivity::class.java).apply {
                    putExtra("loginInvalid", true)
                }.let(activity::startActivity)

            }
        }
    }


    private fun loadDraftNum() {
        // Tied to the activity's lifecycleScope, so the request is cancelled with the activity.
        activity.lifecycleScope.simpleRequestData<DraftInfo>({
            api {
                apiService().getDraftNum()
            }
        }) {
            // Non-success results are ignored and the draft label keeps its layout text.
            if (it.requestStatus == RequestStatus.SUCCESS) {
                val draftCount = it.data?.draftCount ?: 0
                // For example draftCount 3 gives 草稿箱(3), while 0 or a missing value gives the bare
                // label.
                setDraftCount("草稿箱" + (if (draftCount > 0) "($draftCount)" else ""))
            }
        }
    }

    fun setDraftCount(countText: String) {
        binding?.tvDraft?.apply {
            text = countText
        }
    }

    /**
     * Can be called after the dialog is shown, since articleBean is read only when an action is
     * clicked.
     */
    fun setTopic(articleBean: ArticleBean? = null) {
        this.articleBean = articleBean
    }

    private fun initHotTopic(activity: Activity) {
        // Runs on GlobalScope, so it is not cancelled when the dialog or activity goes away; the
        // success branch switches to the UI thread before touching views.
        GlobalScope.simpleRequestData<ArrayList<PublishHotTopic>>({
            api {
                myApiService().getPublishHotTopic()
            }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> runOnUiThread {
                    initTopicData(activity, it.data)
                }
                // An error without a message shows the fallback text; other statuses do nothing.
                RequestStatus.ERROR -> toast(it.error?.errorMsg ?: "话题热榜获取失败")
                else -> {}
            }
        }
    }

    /**
     * Public, so callers can also fill the list themselves; a null list adds no adapter and hides
     * the card.
     */
    fun initTopicData(activity: Activity, data: ArrayList<PublishHotTopic>?) {
        val icons = mutableListOf(R.drawable.add_dialog_topic_first,
            R.drawable.add_dialog_topic_second,
            R.drawable.add_dialog_topic_three)
        data?.let {
            val adapter =
                getAdapter(R.layout.publish_dialog_hot_topic_itemr_view, { vh: BaseViewHolder, item: PublishHotTopic ->
                    val iv = vh.getView<ImageView>(R.id.ivIndex)
                    // Rows 0 to 2 get the first, second and third icons and hide the number; from
                    // row 3 on the icon is kept invisible (so it still takes space) and the number
                    // shows position plus one, e.g. row 3 shows 4.
                    if (vh.layoutPosition < 3) {
                        iv.visible()
                        vh.setGone(R.id.tvIndex, true)
                        iv.setImageResource(icons[vh.layoutPosition])
                    } else {
                        vh.setGone(R.id.tvIndex, false)
                        iv.invisible()
                        vh.setText(R.id.tvIndex, (vh.layoutPosition + 1).toString() + "")
                    }
                    vh.setText(R.id.tvTitle, item.title)
                    vh.setText(R.id.tvDetail,
                        item.discuss_num.transformNum() + "讨论 " + item.read_num.transformNum() + "阅读")
                }, data)
            binding?.rvTopic?.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                val data = adapter.data[position]
                activity.startTopicConversationDetailActivity(data.id)
                val pointModel = getBuryingPointModel(context)?.clickAddDialogHotTopicItem
                // The shared point model is filled with the clicked topic's title and id before it
                // is logged.
                pointModel?.typeName = data.title
                pointModel?.bizId = data.id.toString()
                dingNewLog(pointModel)
                this.dismiss()
            }
        }
        // Hides the card for null or empty data and shows it otherwise.
        if (data.isNullOrEmpty()) {
            binding?.cvHotTopic?.gone()
        } else binding?.cvHotTopic?.visible()
    }
}
