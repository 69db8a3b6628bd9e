/*
 * Shows a list of AdvertModel items as a five-column grid of icon-and-title tiles, and passes a
 * tapped item to handleAdClick with FROM_LEADER. setData may arrive before or after the binding
 * exists; the grid is rebuilt from the current data on view creation, on reload and on each later
 * setData.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.TopicHotAdapter
import com.ralnenor.module_main.databinding.FragmentLeaderTagBinding
import com.ralnenor.module_main.dialog.CommentBottomDialog
import com.ralnenor.module_main.manager.FROM_LEADER
import com.ralnenor.module_main.manager.handleAdClick
import com.ralnenor.module_main.model.AdvertModel

import me.shouheng.utils.ktx.onDebouncedClick

class LeaderTagFragment : BaseFragment<EmptyViewModel, FragmentLeaderTagBinding>() {

    /**
     * Starts empty, so a grid built before setData shows no tiles.
     */
    private var data: List<AdvertModel> = ArrayList()
    fun setData(data: List<AdvertModel>) {
        this.data = data
        // Before the binding exists, the data is only stored; initView(view) builds the grid from
        // it later.
        if (mBindingIsInitialized()) {
            initView()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_leader_tag)
    }

    override fun reloadData() {
        initView()
    }

    override fun initView(view: View) {
        initView()
    }

    lateinit var mAdapter: TopicHotAdapter
    var topicId: Int = 0
    var commentBottomDialog: CommentBottomDialog? = null

    /**
     * Each call makes a new layout manager and adapter, replacing the whole list rather than
     * updating it.
     */
    private fun initView() {
        // Five columns: for example, 12 items give rows of 5, 5 and 2.
        val manager = GridLayoutManager(context, 5)
        val adapter = getAdapter(
            R.layout.item_leader_recommend_tag_list,
            { holder, item ->
                holder.getView<ImageView>(R.id.ivIcon).load(item.icon_url)
                holder.setText(R.id.tvName, item.title)
                // Debounced so rapid repeated taps on one tile do not trigger several ad clicks.
                holder.itemView.onDebouncedClick {
                    jumpDetail(item)
                }
            },
            data
        )
        mBinding.rv.layoutManager = manager
        mBinding.rv.adapter = adapter
    }
    fun jumpDetail(item: AdvertModel) {
        // If the host is not an AppCompatActivity, the tap does nothing; requireActivity throws
        // when the fragment is detached.
        if (requireActivity() is AppCompatActivity) (requireActivity() as AppCompatActivity).handleAdClick(
            item,
            FROM_LEADER
        )
    }
}
