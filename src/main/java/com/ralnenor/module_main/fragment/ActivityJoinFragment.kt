/*
 * Shows a paged, refreshable list of joined activity entries for the key passed to setData, and
 * opens a tapped entry as a web page. Requests go through ActivitySquareJoinVM. Pages come back
 * through onListItemInserted, which replaces the list on a refresh and appends to it otherwise.
 * The empty-state page is customised to show a login entry that depends on whether the user is
 * logged in, so an empty list can lead the user to log in.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import android.widget.ImageView
import androidx.databinding.ObservableList
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.LoginActivity
import com.ralnenor.module_main.activity.startWebActivity
import com.ralnenor.module_main.adapter.ActivitySquareAdapter
import com.ralnenor.module_main.databinding.FragmentActivityJoinBinding
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.ActivitySquareModel
import com.ralnenor.module_main.vm.ActivitySquareJoinVM
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.start
import java.util.ArrayList

class ActivityJoinFragment : BaseListFragment<ActivitySquareJoinVM, FragmentActivityJoinBinding, ActivitySquareModel>() {

    private var key: String = ""
    private var data: MutableList<ActivitySquareModel> = arrayListOf()
    private var mAdapter: ActivitySquareAdapter = ActivitySquareAdapter()

    /**
     * Stores the key that refresh, load-more and the first load all send, so it must be set before
     * loading starts.
     */
    fun setData(key: String) {
        this.key = key
    }

    override fun initView(view: View) {
        super.initView(view)
        setLoadSir(mBinding.rv)
        // Binds the adapter to the empty list before the first page arrives.
        mAdapter.setNewInstance(data)
        mBinding.rv.adapter = mAdapter
        setRefreshLayout(mBinding.refresh)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mBinding.refresh.setOnRefreshListener { mViewModel.tryToRefresh(key) }
        mBinding.refresh.setOnLoadMoreListener { mViewModel.tryToNextPage(key) }
        mAdapter.setOnItemClickListener { _, _, i ->
            val model = mAdapter.data[i]
            requireActivity().startWebActivity(model.name, model.activityLink)
        }
        // The empty page offers a login entry only while logged out
        mLoadService?.setCallBack(EmptyCallback::class.java) { _, view ->
            val imgLogin: ImageView? = view?.findViewById(R.id.img_login)
            if (isLogin()) {
                imgLogin?.gone()
            } else {
                imgLogin?.visible()
            }
            // The debounced click keeps fast repeated taps from opening several login screens.
            imgLogin?.onDebouncedClick { requireActivity().start(LoginActivity::class.java) }
        }
    }

    override fun lazyLoadData() {
        mViewModel.tryToRefresh(key)
    }

    override fun onListItemInserted(
        totalData: ObservableList<ActivitySquareModel>,
        nowData: ArrayList<ActivitySquareModel>,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            // A refresh replaces the list with a copy of the new page and rebinds the adapter to
            // it.
            data = nowData.toMutableList()
            mAdapter.setNewInstance(data)
        } else {
            // Example: with 15 rows and 5 new ones, rows 15 to 19 are reported as inserted, so
            // earlier rows are not redrawn.
            val position = data.size
            this.data.addAll(nowData)
            mAdapter.notifyItemRangeInserted(position, nowData.size)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_activity_join)
    }
}
