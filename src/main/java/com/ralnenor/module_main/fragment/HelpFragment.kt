/*
 * Help tab page that sets up the status bar and hosts one embedded feed list for a fixed help
 * channel as a child fragment. It forwards the click flag to that list.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentHelpBinding
import com.ralnenor.module_main.model.ChannelItem
import com.gyf.immersionbar.ImmersionBar

class HelpFragment : BaseFragment<EmptyViewModel, FragmentHelpBinding>() {

    /**
     * The child list is created once with the fragment and reused; it is put into the container in
     * initView.
     */
    private val fragment =
        NormalFeedFragment(ChannelItem(27, "帮办", 1, 0, 1), false)
    /**
     * Reset on every resume, so it holds the time of the most recent resume.
     */
    private var startTime = System.currentTimeMillis()

    // 读取和写入都作用于子列表的点击状态
    var onItemClicked: Boolean = false
        get() = fragment.onItemClicked
        set(value) {
            field = value
            // The backing field is written too, but the getter always returns the child's value.
            fragment.onItemClicked = value
        }

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_help)

    override fun initViewObservable() {

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()

    }

    override fun initView(view: View) {
        ImmersionBar.with(this).statusBarView(mBinding.viewStatus).init()
        // replace puts the single child feed into the R.id.fragment container of this layout.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment, fragment)
            .commit()
    }
}
