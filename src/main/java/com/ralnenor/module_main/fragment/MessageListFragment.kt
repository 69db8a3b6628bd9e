/*
 * Supplies the layout, refresh container and recycler view that the base message-list fragment
 * needs. Pull-to-refresh and load-more are wired to the base class's `refresh` and `loadMore`.
 * `isFromSearch` is fixed to true for this fragment.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentMessageListBinding
import com.ralnenor.module_main.vm.LeaderMessageListVM
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MessageListFragment(
    needLoadInit: Boolean = false
) : BaseMessageListFragment<LeaderMessageListVM, FragmentMessageListBinding>(needLoadInit) {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_message_list)
    }

    override fun initView(view: View) {
        super.initView(view)
        mBinding.recyclerView.let {
            // Registers the recycler view with `setLoadSir` so the base class can show its loading
            // state over the list.
            setLoadSir(it)
        }
    }

    override fun initViewObservable() {
        mBinding.refresh.setOnRefreshListener {
            refresh()
        }
        mBinding.refresh.setOnLoadMoreListener {
            loadMore()
        }
    }

    override val refreshLayout: SmartRefreshLayout
        get() = mBinding.refresh
    override val recyclerView: RecyclerView
        get() = mBinding.recyclerView
    override val isFromSearch: Boolean
        get() = true
}
