/*
 * Shows search results for a keyword and hands the tapped item back to the calling activity.
 * Constructor values go into the arguments and are read back by initParams. initView gives the
 * refresh layout and list to the base class, then sets up the empty state, a layout for each list
 * type, and click handlers. Follow and like taps only flip fields on the local model and redraw
 * that row. Refresh and load-more pass the keyword and listType to the view model on every call.
 */
package com.ralnenor.module_community.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_community.model.CommunityAuthorModel
import com.ralnenor.module_community.model.CommunityCircleModel
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.vm.CommunitySearchViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentCommunitySearchCommonBinding
import com.lxj.androidktx.core.dividerInset
import java.io.Serializable
import com.ralnenor.module_community.Constant

/**
 * Picks from a search result list and returns the chosen item to the calling activity as an OK
 * result under the "model" extra. listType selects the layout variant and is passed through to
 * every search request, so it must match what the view model understands. Both are kept in the
 * arguments, which the framework hands to the fragment it makes again with no arguments.
 */
class CommunitySearchReturnFragment(private var listType: Int = Constant.ListType.POST,
                                    private var mKeyword: String = ""
): BaseCommunityListFragment2<CommunitySearchViewModel, FragmentCommunitySearchCommonBinding>() {

    /**
     * Copies the constructor values into the arguments bundle, so initParams always finds both
     * keys on a freshly built instance.
     */
    init {
        arguments = Bundle().apply {
            putInt("listType", listType)
            putString("keyword", mKeyword)
        }
    }

    /**
     * Each missing key falls back to the field's current value, which is the constructor default
     * when no arguments were supplied.
     */
    override fun initParams() {
        arguments?.let {
            listType = it.getInt("listType", listType)
            mKeyword = it.getString("keyword", mKeyword)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_community_search_common)
    }

    override fun initView(view: View) {
        // The base fields are assigned before super.initView runs, so the base setup sees this
        // layout's own refresh view and list.
        viewRefresh = mBinding.refresh
        viewRv = mBinding.rlvCommunity
        super.initView(view)

        // Each time the empty state is shown, its message and image are replaced with the
        // search-specific text and drawable.
        mLoadService?.setCallBack(EmptyCallback::class.java) { context, view ->
            view?.findViewById<TextView>(R.id.text_empty)?.text = "无搜索结果"
            view?.findViewById<ImageView>(R.id.img_empty)?.setImageDrawable(requireActivity().getDrawable(R.drawable.base_empty))
        }

        mBinding.rlvCommunity.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The hot lists get neither pull-to-refresh nor load-more. POST uses the default divider,
        // and TOPIC and ACTIVITY use an 18dp inset. Any other listType gets no divider and keeps
        // the refresh settings unchanged.
        when (listType) {
            Constant.ListType.HOT_CIRCLE,
            Constant.ListType.HOT_POST -> {
                mBinding.refresh.setEnableRefresh(false)
                mBinding.refresh.setEnableLoadMore(false)
            }
            Constant.ListType.POST -> {
                mBinding.rlvCommunity.dividerInset()
            }
            Constant.ListType.TOPIC -> {
                mBinding.rlvCommunity.dividerInset(inset = 18.getDp())
            }
            Constant.ListType.ACTIVITY -> {
                mBinding.rlvCommunity.dividerInset(inset = 18.getDp())
            }
        }
        mBinding.rlvCommunity.adapter = mAdapter
        (mBinding.rlvCommunity.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Only these view ids raise item-child clicks; taps anywhere else in the row go to the
        // item click listener below.
        mAdapter.addChildClickViewIds(R.id.tv_Attention, R.id.tv_Attention_circle, R.id.tv_Attention_user, R.id.iv_author, R.id.iv_like, R.id.tv_like)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.iv_author -> {
                    // hand the picked item back to the caller
                    activity?.run {
                        val intent = Intent()
                        val bundle = Bundle()
                        // The item must implement Serializable, or this cast throws before any
                        // result is set.
                        bundle.putSerializable("model", mAdapter.data[position] as Serializable)
                        intent.putExtras(bundle)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
                R.id.tv_Attention  -> {
                    // This branch assumes the row holds a CommunityPostModel. It flips the
                    // author's follow flag in memory, and the list is the only place that shows
                    // the change.
                    val postModel = mAdapter.data[position] as CommunityPostModel
                    postModel.author.attention = !postModel.author.attention
                    mAdapter.notifyItemChanged(position)
                }
                R.id.tv_Attention_circle -> {
                    // This branch assumes a CommunityCircleModel row and flips only its local
                    // isAttention flag.
                    val circleModel = mAdapter.data[position] as CommunityCircleModel
                    circleModel.isAttention = !circleModel.isAttention
                    mAdapter.notifyItemChanged(position)
                }
                R.id.tv_Attention_user -> {
                    // This branch assumes a CommunityAuthorModel row and flips only its local
                    // isAttention flag.
                    val authorModel = mAdapter.data[position] as CommunityAuthorModel
                    authorModel.isAttention = !authorModel.isAttention
                    mAdapter.notifyItemChanged(position)
                }
                R.id.iv_like,
                R.id.tv_like -> {
                    val postModel = mAdapter.data[position] as CommunityPostModel
                    // isLike toggles between 0 and 1, and any value other than 0 counts as liked:
                    // 0 becomes 1, while 1 or 2 becomes 0.
                    if (postModel.isLike == 0) {
                        postModel.isLike = 1
                    } else {
                        postModel.isLike = 0
                    }
                    mAdapter.notifyItemChanged(position)
                }
            }
        }
        // A tap on the row returns the item the same way a tap on the author avatar does.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            activity?.run {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putSerializable("model", mAdapter.data[position] as Serializable)
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun tryToRefresh() {
        // The keyword and listType are sent again on each refresh, so the view model needs no
        // stored query.
        mViewModel.searchRefresh(mKeyword, listType)
    }

    override fun tryToLoadMore() {
        mViewModel.onLoadMore(mKeyword, listType)
    }

}
