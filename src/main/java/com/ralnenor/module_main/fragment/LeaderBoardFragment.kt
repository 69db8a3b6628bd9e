/*
 * Hosts a two-tab leaderboard screen, with back, search, share and write-message actions in the
 * header, where each tab shows a LeaderMessageFragment. Share data is fetched once when the
 * fragment lazily loads and is cached in shareModel. Tapping share uses that cache, or fetches the
 * data first if it is still missing. Tab switches and the search and message taps also send a
 * tracking record through dingNewLog.
 */
package com.ralnenor.module_main.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.sharesdk.framework.Platform
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.LeaderBoardSearchActivity
import com.ralnenor.module_main.activity.LeaderMessageWriteActivity
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.FragmentLeaderBoardBinding
import com.ralnenor.module_main.manager.checkIDIdentify
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.model.LeaderShareModel
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.share.leaderMessageShare
import com.ralnenor.module_main.vm.LeaderBoardVM
import me.shouheng.utils.ktx.onDebouncedClick

class LeaderBoardFragment : BaseFragment<LeaderBoardVM, FragmentLeaderBoardBinding>() {

    /**
     * Stays null until loadShareData calls back, and either lazyLoadData or the share tap may fill
     * it.
     */
    private var shareModel: LeaderShareModel? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_leader_board)
    }

    override fun initView(view: View) {
        // Titles and fragments are paired by index: 0 goes with LeaderMessageFragment(1) and 1
        // with LeaderMessageFragment(2). onPageSelected reads the same list to name the selected
        // page.
        val titles = arrayListOf("厅局", "市县")
        val fragments = arrayListOf(
            LeaderMessageFragment(1),
            LeaderMessageFragment(2)
        )
        repeat(titles.size) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(titles[it]))
        }
        mBinding.viewPager.adapter = NormalFragmentAdapter(childFragmentManager, fragments, titles)
        // With autoRefresh set to false, the tab layout does not listen for later changes to the
        // adapter's data set.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
        mBinding.viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The tracking model may be null. Every step below uses safe calls, so a missing
                // model just passes null to dingNewLog. Page 0 is tagged 211 and any other page
                // 212.
                val pointModel = requireContext().getBuryingPointModel()?.clickMoreCity
                    pointModel?.typeName = titles[position]
                    if (position == 0) {
                        pointModel?.typeId = "211"
                    } else {
                        pointModel?.typeId = "212"
                    }
                dingNewLog(pointModel)
            }
        })

    }

    override fun initViewObservable() {
        mBinding.ivBack.onDebouncedClick {
            (it.context as? Activity)?.finish()
        }
        mBinding.ivSearch.onDebouncedClick {
            dingNewLog(requireContext().getBuryingPointModel()?.clickMoreSearch)
            startActivity(Intent(activity, LeaderBoardSearchActivity::class.java))
        }
        mBinding.ivMore.onDebouncedClick {
            // If the lazy load has not delivered yet, this fetches now and shares inside the
            // callback. Otherwise it shares the cached model at once.
            if (shareModel == null) {
                mViewModel.loadShareData(2) {
                    shareModel = it
                    shareData()
                }
            } else {
                shareData()
            }
        }
        mBinding.tvMessage.onDebouncedClick {
            // Writing a message needs a logged-in user and identity verification. The tracking
            // event and navigation happen only after both checks pass.
            if (!requireContext().checkLogin()) return@onDebouncedClick
            if (!requireContext().checkIDIdentify()) return@onDebouncedClick
            dingNewLog(requireContext().getBuryingPointModel()?.clickMoreMessageBoardOther)
            startActivity(Intent(activity, LeaderMessageWriteActivity::class.java))
        }
    }

    /**
     * Each field is read with a safe call, so if shareModel were null, all four share fields would
     * be null.
     */
    private fun shareData() {
        val shareParams = Platform.ShareParams()
        shareParams.title = shareModel?.title
        shareParams.text = shareModel?.describe
        shareParams.imageUrl = shareModel?.icon
        shareParams.url = shareModel?.h5_url
        requireActivity().leaderMessageShare(shareParams, true, null, null, "231", null)
    }

    override fun lazyLoadData() {
        mViewModel.loadShareData(2){
            shareModel = it
        }
    }

}
