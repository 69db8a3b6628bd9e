/*
 * Shows a message hub: a fixed list of notice rows, three interaction counters and a banner asking
 * the user to enable notifications. The four starting rows are replaced whenever MessageViewModel
 * publishes messageData. Each such update then asks CommunityMessageVM for an unread community
 * message, which is written into the community row. The banner follows the system notification
 * setting on every load, unless the user has closed it, which is recorded in the view model's
 * isOnClickClose. Most navigation first passes checkLogin on the host activity.
 */
package com.ralnenor.module_community.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.router.RouterActivityPath
import com.ralnenor.module_community.activity.CommunityActivity
import com.ralnenor.module_community.activity.CommunityMessageActivity
import com.ralnenor.module_community.vm.CommunityMessageVM
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.FansFollowListActivity
import com.ralnenor.module_main.activity.MessageCommentListActivity
import com.ralnenor.module_main.activity.MessageLikeListActivity
import com.ralnenor.module_main.activity.MessageMcnActivity
import com.ralnenor.module_main.activity.jumpMsgList
import com.ralnenor.module_main.adapter.MainMessageAdapter
import com.ralnenor.module_main.databinding.FragmentMessageBinding
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.model.MainMessageListModel
import com.ralnenor.module_main.model.MainShowMessageModel
import com.ralnenor.module_main.vm.MessageViewModel
import me.shouheng.utils.ktx.onDebouncedClick

class MessageFragment : BaseFragment<MessageViewModel, FragmentMessageBinding>() {


    lateinit var mAdapter: MainMessageAdapter
    /**
     * Constructed directly with the application rather than obtained from a ViewModel provider, so
     * each fragment instance owns a separate CommunityMessageVM.
     */
    var communityMessageVM: CommunityMessageVM = CommunityMessageVM(BaseApplication.instance)

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_message)
    }

    override fun initView(view: View) {
        setTitle("我的消息", true)
        mAdapter = MainMessageAdapter()

        // Placeholder rows shown before the first messageData arrives; the community row is first,
        // which the update at notifyItemChanged(0) relies on.
        val list = arrayListOf<MainShowMessageModel>()
        list.add(
            MainShowMessageModel(
                R.drawable.icon_image_community,
                "社区通知"
            )
        )

        list.add(
            MainShowMessageModel(
                R.drawable.message_item_system,
                "系统通知"
            )
        )

        list.add(
            MainShowMessageModel(
                R.drawable.ic_message_identify,
                "认证通知"
            )
        )

        // This row's title is the router constant itself, so the item click handler can match it
        // and open the list without a login check.
        list.add(
            MainShowMessageModel(
                R.drawable.msg_ding_news_icon,
                RouterActivityPath.MESSAGE_DING_TYPE
            )
        )


        mAdapter.setNewInstance(list)

        mBinding.rvMessageList.adapter = mAdapter

        // Banner is visible only while notifications are disabled for the app; reloadData repeats
        // this check.
        var isOpen = NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()
        if (isOpen) {
            mBinding.llTips.visibility = View.GONE
        } else {
            mBinding.llTips.visibility = View.VISIBLE
        }
        mBinding.tipsClose.onDebouncedClick {
            // Remembering the close lets reloadData skip re-showing the banner for the rest of
            // this view model's life.
            mViewModel.isOnClickClose = true
            mBinding.llTips.visibility = View.GONE
        }
        mBinding.tvOpenPush.onDebouncedClick {
            try {

                val intent = Intent()
                // Opens the app's notification settings, passing the package and uid under both
                // the platform extra keys and the plain app_package and app_uid keys.
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", requireActivity().packageName)
                intent.putExtra("android.intent.extra.CHANNEL_ID", requireActivity().applicationInfo.uid)
                intent.putExtra("app_package", requireActivity().packageName)
                intent.putExtra("app_uid", requireActivity().applicationInfo.uid)
                startActivity(intent)

            } catch (e: Exception) {
                // Reached when starting the settings screen throws, such as when no activity
                // handles the action; a package: URI then selects this app on the details screen.
                e.printStackTrace()
                // Fall back to the app details settings screen
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                startActivity(intent)
            }


        }
    }


    override fun initViewObservable() {
        // Observers use the activity as lifecycle owner, so they follow the activity's lifecycle
        // rather than the fragment view's. Replacing the data first means the unread request below
        // patches the fresh list.
        mViewModel.messageData.observe(requireActivity()) {
            mAdapter.setNewInstance(it.toMutableList())
            communityMessageVM.getUnReadMessageList()
        }
        communityMessageVM.unMessageNew.observe(requireActivity()) {
            if (it != null) {
                // Patches only when read is null or 0 and deleted is present; for example
                // read=null with deleted=0 is shown, read=1 is skipped. The created field becomes
                // contentId and isShow is set to "1".
                if ((it.read ?: 0) == 0 && it.deleted != null) {
                    for (model in mAdapter.data) {
                        if (model.title == "社区通知") {
                            model.message = MainMessageListModel(
                                contentId = it.created ?: "",
                                content = it.title ?: "",
                                isShow = "1"
                            )
                            mAdapter.notifyItemChanged(0)
                        }
                    }
                }
            }
        }
        mViewModel.numberData.observe(requireActivity()) {
            // Counts arrive as strings and each badge hides only on the exact text "0"; likeNumber
            // "3" shows a badge reading 3.
            if (it.likeNumber != "0") {
                mBinding.tvLikeNumber.visible()
            } else {
                mBinding.tvLikeNumber.gone()
            }
            if (it.followNumber != "0") {
                mBinding.tvFollowNumber.visible()
            } else {
                mBinding.tvFollowNumber.gone()
            }
            if (it.commentNumber != "0") {
                mBinding.tvCommentNumber.visible()
            } else {
                mBinding.tvCommentNumber.gone()
            }
            mBinding.tvLikeNumber.text = (it.likeNumber).toString()
            mBinding.tvFollowNumber.text = (it.followNumber).toString()
            mBinding.tvCommentNumber.text = (it.commentNumber).toString()
        }

        mBinding.clNewFollow.onDebouncedClick {
            if(!requireActivity().checkLogin()){
                return@onDebouncedClick
            }
            val intent = Intent(this.activity, FansFollowListActivity::class.java)
            // Opens the fans/follow list with its TYPE extra set to 2; the non-null assertion
            // throws if toBundle returns null.
            val bundle: Bundle = arrayOf<Pair<String, Any?>>(FansFollowListActivity.TYPE to 2).toBundle()!!
            intent.putExtras(bundle)
            startActivity(intent)
        }
        mBinding.clLike.onDebouncedClick {
            if(!requireActivity().checkLogin()){
                return@onDebouncedClick
            }
            startActivity(Intent(this.activity, MessageLikeListActivity::class.java))
        }
        mBinding.clComment.onDebouncedClick {
            if(!requireActivity().checkLogin()){
                return@onDebouncedClick
            }
            startActivity(
                Intent(
                    this.activity,
                    MessageCommentListActivity::class.java
                )
            )
        }
        // Routes by row title: the certification and community rows open their own activities
        // after login, the router-constant row opens jumpMsgList without login, and any other
        // title opens jumpMsgList after login.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val model = adapter.data[position] as MainShowMessageModel
            if (model.title == "认证通知") {
                if (requireActivity().checkLogin()) {
                    startActivity(Intent(activity, MessageMcnActivity::class.java))
                }
            } else if (model.title == "社区通知") {

                if(requireActivity().checkLogin()){
                    startActivity(
                        Intent(
                            activity,
                            CommunityMessageActivity::class.java
                        )
                    )
                }
            } else if (model.title == RouterActivityPath.MESSAGE_DING_TYPE) {
                requireActivity().jumpMsgList(model.title)
            } else {
                if (requireActivity().checkLogin()) {
                    requireActivity().jumpMsgList(model.title)
                }
            }


        }
    }

    /**
     * First load of message data; results reach the UI only through the messageData observer.
     */
    override fun lazyLoadData() {
        mViewModel.getMessageData_2()
    }

    /**
     * Refreshes data and rechecks the notification setting, so the banner reflects changes made in
     * system settings after returning, unless it was closed.
     */
    override fun reloadData() {
        mViewModel.getMessageData_2()
        if (!mViewModel.isOnClickClose) {
            var isOpen =
                NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()
            if (isOpen) {
                mBinding.llTips.visibility = View.GONE
            } else {
                mBinding.llTips.visibility = View.VISIBLE
            }
        }


    }


    /**
     * Assumes the host activity is CommunityActivity and throws ClassCastException otherwise. A
     * resIcon of 0 keeps the default up indicator; the title text goes to the toolbar's first
     * child only when that child is a TextView.
     */
    fun setTitle(titleStr: String, displayBack: Boolean = false, resIcon: Int = com.ralnenor.lib_base.R.drawable.base_nav_back) {
        setHasOptionsMenu(true)
        if (mBinding.toolbar != null) {
            activity?.title = ""
            val toolbar = mBinding.toolbar
            (activity as CommunityActivity).setSupportActionBar(toolbar)
            (activity as CommunityActivity).supportActionBar?.setDisplayHomeAsUpEnabled(displayBack)
            if (resIcon != 0) {
                (activity as CommunityActivity).supportActionBar?.setHomeAsUpIndicator(resIcon)
            }
            toolbar?.visibility = View.VISIBLE
            val tvTitle = toolbar.getChildAt(0)
            if (tvTitle is TextView) {
                tvTitle.text = titleStr
            }
        } else {
            activity?.title = titleStr
        }
    }


    /**
     * The toolbar's up button, enabled by setTitle, finishes the host activity rather than popping
     * a back stack.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
