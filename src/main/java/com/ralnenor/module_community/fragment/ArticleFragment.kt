/*
 * Shows one of four tabbed lists, chosen by tabType, as a ViewPager of child list fragments with a
 * matching tab strip. The constructor value is copied into the arguments, initParams reads it
 * back, and initView then picks one title list and its fragment list and passes both to
 * NormalFragmentAdapter. Each title list is paired by index with a fragment list of the same
 * length. All four fragment lists are built when this fragment is constructed, whatever tabType it
 * gets.
 */
package com.ralnenor.module_community.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.FragmentMineArticleBinding
import com.ralnenor.module_main.fragment.MineLeaderMessageFragment
import com.ralnenor.module_main.fragment.MineLikeFeedFragment
import com.ralnenor.module_main.fragment.MinePublishFeedFragment
import com.ralnenor.module_community.Constant

// tabType: 16385 articles, 16386 posts, 16387 likes, 16388 collections; kept in the arguments,
// which the framework hands to the fragment it makes again with no arguments
class ArticleFragment constructor(
        var tabType: Int = Constant.ProduceType.ARTICLE
) : BaseFragment<EmptyViewModel, FragmentMineArticleBinding>() {

    init {
        // Runs after the constructor property is set, so the bundle holds the value passed in, or
        // ARTICLE when none is given.
        arguments = bundleOf("tabType" to tabType)
    }

    override fun initParams() {
        arguments?.let {
            // The current tabType is the fallback, so a bundle without the key keeps the
            // constructor value.
            tabType = it.getInt("tabType", tabType)
        }
    }

    /**
     * Titles pair with radioArticleFragment by index, and both hold four entries. Adding a title
     * without a fragment, or the reverse, puts tabs and pages out of step.
     */
    val radioArticle = listOf("已发布", "审核中", "未通过", "仅我可见")
    val radioArticleFragment = listOf(
            MinePublishFeedFragment(7),
            MinePublishFeedFragment(5),
            MinePublishFeedFragment(6),
            MinePublishFeedFragment(4)
    )
    val radioPost = listOf("已发布", "审核中", "未通过")
    val radioPostFragment = listOf(
            MyProduceFragment(topicStatus = "1"),
            MyProduceFragment(topicStatus = "0"),
            MyProduceFragment(topicStatus = "2")
    )
    val radioCollect = listOf("资讯", "留言", "帖子", "热点")
    /**
     * Typed as the base list fragment because the four pages are different fragment classes.
     */
    val radioCollectFragment: List<BaseListFragment<out BaseListViewModel<*>, out ViewDataBinding, *>> = listOf(
            MineLikeFeedFragment(3),
            MineLeaderMessageFragment(16388),
            ProduceFragment(Constant.ProduceType.COLLECTED),
            DataFragment().getInstance(Constant.ListDataType.COLLECT_TOPIC)
    )
    val likeCollect = listOf("资讯", "留言", "帖子")
    var likeCollectFragment: List<BaseListFragment<out BaseListViewModel<*>, out ViewDataBinding, *>> = listOf(
            MineLikeFeedFragment(2),
            MineLeaderMessageFragment(2),
            ProduceFragment(Constant.ProduceType.LIKED)
    )
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
                R.layout.fragment_mine_article
        )
    }

    override fun initView(view: View) {
        super.initView(view)
        // Only the four ProduceType values below are handled. Any other tabType leaves the tab
        // strip and the pager empty.
        when (tabType) {
            Constant.ProduceType.ARTICLE -> {
                for (i in radioArticle.indices) {
                    mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(radioArticle[i]))
                }
                // childFragmentManager is used because the pages are nested inside this fragment.
                mBinding.viewPager.adapter = NormalFragmentAdapter(childFragmentManager, radioArticleFragment, radioArticle)
                // A limit equal to the page count keeps every page of the set alive, so switching
                // tabs does not rebuild a list. With four pages here, all four stay loaded.
                mBinding.viewPager.offscreenPageLimit = radioArticle.size
                // With autoRefresh false, the tab strip is filled from the adapter once, here, and
                // is not rebuilt when the adapter's data changes later.
                mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
            }
            Constant.ProduceType.POST ->{
                for (i in radioPost.indices) {
                    mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(radioPost[i]))
                }
                mBinding.viewPager.adapter = NormalFragmentAdapter(childFragmentManager, radioPostFragment, radioPost)
                mBinding.viewPager.offscreenPageLimit = radioPost.size
                mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
            }
            Constant.ProduceType.LIKED ->{
                for (i in likeCollect.indices) {
                    mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(likeCollect[i]))
                }
                mBinding.viewPager.adapter = NormalFragmentAdapter(childFragmentManager, likeCollectFragment, likeCollect)
                mBinding.viewPager.offscreenPageLimit = likeCollect.size
                mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
            }
            Constant.ProduceType.COLLECTED ->{
                for (i in radioCollect.indices) {
                    mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(radioCollect[i]))
                }
                mBinding.viewPager.adapter = NormalFragmentAdapter(childFragmentManager, radioCollectFragment, radioCollect)
                mBinding.viewPager.offscreenPageLimit = radioCollect.size
                mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
            }
        }
    }
}
