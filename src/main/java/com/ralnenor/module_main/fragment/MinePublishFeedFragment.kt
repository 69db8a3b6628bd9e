/*
 * Shows one paged list of the user's own posts, picked by the type passed in, and decides what a
 * tap on an item does from its release status. The type is written to the saved state and read
 * back in onCreate, copied into the view model in initView, and passed to every refresh and
 * next-page request. A tap opens the item's detail screen, fetches a preview key and opens it as a
 * web page, or offers a bottom list to edit or delete the item. Each network step shows loading
 * first and hides it again in its callbacks. Refresh and load-more run only for a logged-in user;
 * otherwise the empty view shows a login prompt.
 */
package com.ralnenor.module_main.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ralnenor.lib_base.ext.height
import com.ralnenor.lib_base.ext.screenHeight
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.lib_common.dialog.bottomlist.BottomListDialog
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.ArticleDetailActivity
import com.ralnenor.module_main.activity.PublishActivityNew
import com.ralnenor.module_main.activity.startAgentWebActivity
import com.ralnenor.module_main.dialog.CommonDialogUtils
import com.ralnenor.module_main.fragment.basefeed.BaseNestedFeedFragment
import com.ralnenor.module_main.manager.checkIDIdentify
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.toArticleBean
import com.ralnenor.module_main.utils.startDetailActivity
import com.ralnenor.module_main.vm.MinePublishViewModel
import me.shouheng.utils.ktx.toast

/**
 * type is a var so that the value restored in onCreate can replace the constructor default when
 * the fragment is recreated without arguments.
 */
class MinePublishFeedFragment(private var type: Int = TYPE_PUBLISHED) : BaseNestedFeedFragment<MinePublishViewModel>() {
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved so that a recreated instance, built through the default constructor value, gets
        // this tab's type back.
        outState.putInt("type", type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            // Keeps the current value when the key is absent, and runs before super.onCreate so
            // the restored type is set before the base lifecycle goes on.
            type = getInt("type", type)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView(view: View) {
        super.initView(view)
        // The view model keeps its own copy of the type for this list.
        mViewModel.type = type

        mAdapter.setOnItemClickListener() { _, _, position ->
            val bean = mAdapter.data[position]
            // Status 0 opens the detail screen. Status 1 fetches a preview key and opens it as a
            // web page with an empty title. Status 2 offers the edit or delete list. Any other
            // status does nothing.
            when(bean.n_release_status) {
                0 -> {
                    requireActivity().startDetailActivity(bean.n_type, bean.n_id.toString(), bean.n_first_channel, true)
                }
                1 -> {
                    showLoading()
                    mViewModel.getPreviewKey(bean.nm_id, {
                        hideLoading()
                        requireActivity().startAgentWebActivity("", it, 0, false, false)
                    }, {
                        hideLoading()
                        toast(it)
                    })
                }
                2 -> {
                    // onClick matches on these same literal labels, so renaming an option means
                    // changing its branch in the when below as well.
                    CommonDialogUtils.showBottomListDialog(requireActivity(), mutableListOf("修改", "删除"), object : BottomListDialog.BottomListDialogInterface{
                        override fun onClick(text: String) {
                            when(text) {
                                "修改" -> {
                                    // The return leaves onClick without loading anything when the
                                    // identity check fails.
                                    if (!checkIDIdentify(requireContext())) {
                                        return
                                    }
                                    showLoading()
                                    // Type 1 opens the publish screen at once. Other types first
                                    // fetch their topic list by global id, using an empty id when
                                    // it is null, and attach that list. Type 2 then opens the
                                    // video screen and type 3 the pictures screen; any other type
                                    // only hides loading.
                                    mViewModel.getManuscriptDetail(bean.nm_id, { manuscriptModel ->
                                        if (manuscriptModel.nm_type == 1) {
                                            hideLoading()
                                            PublishActivityNew.goPublishArticle(requireActivity(), manuscriptModel.toArticleBean())
                                        } else {
                                            mViewModel.getTopicListByManuscriptId(manuscriptModel.global_id ?: "", {
                                                hideLoading()
                                                manuscriptModel.topicList = it
                                                when(manuscriptModel.nm_type) {
                                                    2 -> { ArticleDetailActivity.goArtDetailWithVideo(requireActivity(), manuscriptModel.toArticleBean()) }
                                                    3 -> { ArticleDetailActivity.goArtDetailWithPics(requireActivity(), manuscriptModel.toArticleBean()) }
                                                }
                                            })
                                        }
                                    }, {
                                        hideLoading()
                                        toast(it)
                                    })
                                }
                                "删除" -> {
                                    showLoading()
                                    mViewModel.deleteManuscript(bean.nm_id, bean.global_id ?: "", {
                                        hideLoading()
                                        // position was captured when the item was tapped, so the
                                        // check stops a removal past the end if the list has
                                        // shrunk since then.
                                        if (position in 0 until mAdapter.data.size) {
                                            mAdapter.removeAt(position)
                                        }
                                    }, {
                                        hideLoading()
                                        toast(it)
                                    })
                                }
                            }
                        }
                    }, title = if (bean.n_audit_result.isNullOrEmpty()) null else bean.n_audit_result)
                }
            }

        }
    }

    /**
     * Retry goes through the same login-aware refresh.
     */
    override fun reloadData() {
        tryToRefresh()
    }

    override fun tryToRefresh() {
        // Both pull gestures are off while logged out, so neither can start a page request.
        viewRefresh.setEnableRefresh(isLogin())
        viewRefresh.setEnableLoadMore(isLogin())
        // The empty view is set up again on every refresh: it takes half the screen height, and
        // its text is a no-content message or a login prompt, depending on login state.
        mLoadService?.setCallBack(EmptyCallback::class.java) { _, view ->
            view.height(screenHeight()/2)
            val viewTextMsg = view.findViewById<TextView>(R.id.text_empty)
            viewTextMsg?.text = if(isLogin()) "暂无内容" else "登录后发现更多精彩哦"
        }
        if (isLogin()) {
            mViewModel.tryToRefresh(type)
        } else {
            // While logged out, no request is made and the empty view with the login prompt is
            // shown instead.
            mLoadService?.showCallback(EmptyCallback::class.java)
        }
    }

    override fun tryToLoadMore() {
        // Next-page requests use the same type as refresh, so every page comes from the same list.
        mViewModel.tryToNextPage(type)
    }
}
