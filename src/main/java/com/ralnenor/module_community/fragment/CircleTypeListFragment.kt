/*
 * Shows a vertical, divided list of circle types and hands the tapped one back to the calling
 * activity as its result. Loading is started from lazyLoadData and reloadData, and the list
 * contents come only from the circleTypeResult observer, which replaces whatever the adapter held.
 * setTitle installs the layout's toolbar as the host activity's action bar with an up button, and
 * onOptionsItemSelected turns that button into finishing the activity without a result.
 */
package com.ralnenor.module_community.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_community.activity.CommunityActivity
import com.ralnenor.module_community.model.CommonCircleTypeModel
import com.ralnenor.module_community.vm.CommunitPublicViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentCircleTypeListBinding

class CircleTypeListFragment :
    BaseCommunityListFragment<CommunitPublicViewModel, FragmentCircleTypeListBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_circle_type_list)
    }

    override fun initView(view: View) {
        super.initView(view)
        setTitle("圈子分类", true)

        mBinding.rvResult.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rvResult.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        mBinding.rvResult.adapter = mAdapter
        // The tapped row is read from the adapter's own data at position i and cast to
        // CommonCircleTypeModel. It is put into the result Intent as a Serializable under the key
        // "model", which the caller must read with the same key.
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val intent = Intent()
            val bundle = Bundle()
            val circleType = adapter.data[i] as CommonCircleTypeModel
            bundle.putSerializable("model", circleType)
            intent.putExtras(bundle)
            // The result has to be set before finish(), or the caller gets no OK result and no
            // model.
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first load and every reload send the same request; the rows arrive later through the
        // circleTypeResult observer, not from this call.
        mViewModel.getCircleType()
    }

    override fun reloadData() {
        super.reloadData()
        mViewModel.getCircleType()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.circleTypeResult.observe(this, object : Observer<List<CommonCircleTypeModel>> {
            override fun onChanged(it: List<CommonCircleTypeModel>) {
                // Clearing before adding makes each emission replace the list. For example, five
                // rows shown and a reply of three leaves three rows, not eight.
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                mAdapter.addData(it)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This is the up arrow that setTitle enables with displayBack = true; it closes the
            // screen without setting a result.
            android.R.id.home -> {
                activity?.finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }


    /**
     * With a toolbar in the binding, the activity title is blanked so only the toolbar text shows,
     * and the toolbar becomes the action bar. titleStr goes into the toolbar's first child only
     * when that child is a TextView. Without a toolbar, titleStr becomes the activity title. A
     * resIcon of 0 keeps the default up indicator.
     */
    fun setTitle(
        titleStr: String,
        displayBack: Boolean = false,
        resIcon: Int = com.ralnenor.lib_base.R.drawable.base_nav_back
    ) {
        // Options-menu callbacks, including the home item handled in onOptionsItemSelected, reach
        // this fragment only after this call.
        setHasOptionsMenu(true)
        val toolbar = mBinding.toolbar
        if (toolbar != null) {
            activity?.title = ""
            // show back button
            (activity as CommunityActivity)?.setSupportActionBar(toolbar)
            (activity as CommunityActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(
                displayBack
            )
            if (resIcon != 0) {
                (activity as CommunityActivity)?.supportActionBar?.setHomeAsUpIndicator(resIcon)
            }
            toolbar.visibility = View.VISIBLE
            val childView: View? = toolbar.getChildAt(0)
            if (childView != null && childView is TextView) {
                childView.text = titleStr
            }
        } else {
            activity?.title = titleStr
        }
    }
}
