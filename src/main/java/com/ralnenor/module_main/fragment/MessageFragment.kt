/*
 * Builds the message tab, which lists notification categories, shows like, follow and comment
 * badge counts, and shows a banner asking the user to turn on system notifications. The adapter
 * starts with three fixed entries, and the list is replaced whenever `messageData` emits.
 * `lazyLoadData` and `reloadData` both call `getMessageData_2`, whose results reach the view
 * through the observers registered in `initViewObservable`. The banner's dismissed state is kept
 * on the view model, so the notification check in `reloadData` does not bring the banner back
 * after the user closes it. Clicks that open personal lists go through `checkLogin` first.
 */
package com.ralnenor.module_main.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.router.RouterActivityPath
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.FansFollowListActivity
import com.ralnenor.module_main.activity.MessageCommentListActivity
import com.ralnenor.module_main.activity.MessageLikeListActivity
import com.ralnenor.module_main.activity.MessageMcnActivity
import com.ralnenor.module_main.activity.jumpMsgList
import com.ralnenor.module_main.adapter.MainMessageAdapter
import com.ralnenor.module_main.databinding.FragmentMessageOldBinding
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.model.MainShowMessageModel
import com.ralnenor.module_main.vm.MessageViewModel
import com.gyf.immersionbar.ImmersionBar
import me.shouheng.utils.ktx.onDebouncedClick

class MessageFragment : BaseFragment<MessageViewModel, FragmentMessageOldBinding>() {

    lateinit var mAdapter: MainMessageAdapter

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_message_old)
    }

    override fun initView(view: View) {
        ImmersionBar.with(this)
            .statusBarView(mBinding.viewStatus)
            .init();

        // Seeds the list with three fixed categories so it is not empty before the first
        // `messageData` emission, which replaces the whole list.
        mAdapter = MainMessageAdapter().apply {
            mBinding.rvMessageList.adapter = this
            val list = mutableListOf<MainShowMessageModel>()
            list.add(MainShowMessageModel(R.drawable.message_item_system, "系统通知", null))
            list.add(MainShowMessageModel(R.drawable.ic_message_identify, "认证通知", null))
            list.add(
                MainShowMessageModel(
                    R.drawable.msg_ding_news_icon, RouterActivityPath.MESSAGE_DING_TYPE, null
                )
            )
            setNewInstance(list)
        }

        //系统通知未开启时显示开启通知的提示栏
        val notificationManagerCompat = NotificationManagerCompat.from(requireActivity())
        val isOpened = notificationManagerCompat.areNotificationsEnabled()

        // The banner shows only when notifications are disabled for this app.
        mBinding.llTips.visibility = if (isOpened) View.GONE else View.VISIBLE

        mBinding.tipsClose.onDebouncedClick {
            // Storing the flag on the view model lets `reloadData` skip the banner check after the
            // user has dismissed it.
            mViewModel.isOnClickClose = true
            mBinding.llTips.visibility = View.GONE
        }

        mBinding.tvOpenPush.onDebouncedClick {
            // The first attempt opens the app's notification settings screen, passing the package
            // name and uid under several extra keys. If `startActivity` throws, for example when
            // no activity handles that action, the catch block opens the app details screen
            // instead.
            try {
                val localIntent = Intent()
                localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", requireActivity().packageName)
                localIntent.putExtra("android.intent.extra.CHANNEL_ID", requireActivity().applicationInfo.uid)
                localIntent.putExtra("app_package", requireActivity().packageName)
                localIntent.putExtra("app_uid", requireActivity().applicationInfo.uid)
                startActivity(localIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                val localIntent = Intent()
                localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                localIntent.data = Uri.fromParts("package", requireActivity().packageName, null)
                startActivity(localIntent)
            }
        }
    }

    override fun initViewObservable() {
        // Observed with the fragment's view as lifecycle owner, so updates stop when this
        // fragment's view is gone.
        mViewModel.messageData.observe(viewLifecycleOwner) {
            mAdapter.setNewInstance(it.toMutableList())
        }
        mViewModel.numberData.observe(viewLifecycleOwner) {
            // Counts are compared as strings, so a badge is hidden only for the exact text "0".
            // For example, "3" shows a badge reading 3. The text is set after these checks whether
            // or not the badge is visible.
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
            mBinding.tvLikeNumber.text = it.likeNumber.toString()
            mBinding.tvFollowNumber.text = it.followNumber.toString()
            mBinding.tvCommentNumber.text = it.commentNumber.toString()
        }
        mBinding.clNewFollow.onDebouncedClick {
            if (checkLogin(requireActivity())) {
                startActivity(Intent(activity, FansFollowListActivity::class.java).apply {
                    // Opens the fans/follow list with `TYPE` set to 2, only for a logged-in user.
                    putExtras(arrayOf(FansFollowListActivity.TYPE to 2).toBundle()!!)
                })
            }
        }
        mBinding.clLike.onDebouncedClick {
            if (checkLogin(requireActivity())) {
                startActivity(Intent(activity, MessageLikeListActivity::class.java))
            }
        }
        mBinding.clComment.onDebouncedClick {
            if (checkLogin(requireActivity())) {
                startActivity(Intent(activity, MessageCommentListActivity::class.java))
            }
        }
        // Routes by title. "认证通知" opens `MessageMcnActivity` after a login check.
        // `MESSAGE_DING_TYPE` goes to `jumpMsgList` without a login check. Any other title, such
        // as "系统通知", needs login and then goes to `jumpMsgList`.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as MainShowMessageModel
            if (item.title == "认证通知") {
                if (checkLogin(requireActivity())) {
                    startActivity(Intent(activity, MessageMcnActivity::class.java))
                }
            } else if (item.title == RouterActivityPath.MESSAGE_DING_TYPE) {
                requireActivity().jumpMsgList(
                    item.title
                )
            } else {
                if (checkLogin(requireActivity())) {
                    requireActivity().jumpMsgList(
                        item.title
                    )
                }
            }
        }
    }

    override fun lazyLoadData() {
        mViewModel.getMessageData_2()
    }

    override fun reloadData() {
        mViewModel.getMessageData_2()
        // Checks notification permission again on reload, so the banner hides once the user has
        // enabled notifications in settings, unless the banner was already dismissed.
        if (!mViewModel.isOnClickClose) {
            //系统通知未开启时显示开启通知的提示栏
            val notificationManagerCompat = NotificationManagerCompat.from(requireActivity())
            val isOpened = notificationManagerCompat.areNotificationsEnabled()
            mBinding.llTips.visibility = if (isOpened) View.GONE else View.VISIBLE
        }
    }
}
