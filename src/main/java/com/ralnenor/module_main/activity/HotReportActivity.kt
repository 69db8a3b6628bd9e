/*
 * Shows hot-report categories as a ViewPager of HotReportFragment pages with matching tabs.
 * initData loads the categories through HotReportVM. If the "fatherId" extra is absent or empty,
 * it loads the plain list. If the extra is set, it loads a result for that parent and sets the
 * toolbar title from the parent's name. initFragment keeps only usable categories and logs the
 * shown category's id on each page change.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityHotReportBinding
import com.ralnenor.module_main.fragment.HotReportFragment
import com.ralnenor.module_main.model.HotReportClassifyModel
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.vm.HotReportVM

/**
 * 热点报道列表
 */
class HotReportActivity:BaseActivity<HotReportVM,ActivityHotReportBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_hot_report)
    }

    override fun initData() {
        super.initData()
        val fatherId=intent.getStringExtra("fatherId")
        if (fatherId.isNullOrEmpty()){
            // Without a parent id, the callback gets the category list directly.
            mViewModel.loadClassify {
                initFragment(it)
            }
        }else{
            mViewModel.loadClassify(fatherId) {
                it.run {
                    // The toolbar title and the pages are only set up when the result's list is
                    // non-null.
                    this.list?.run {
                        toolbar?.findViewById<TextView>(com.ralnenor.lib_base.R.id.toolbarTitle)?.text=it.father_name
                        initFragment(this)
                    }
                }
            }
        }
    }

    override fun pageTitle(): String {
        return "热点报道"
    }

    /**
     * Fragments, titles and shownModels all grow together, so index n in each refers to the same
     * category.
     */
    private fun initFragment(list:List<HotReportClassifyModel>){
        val fragments=ArrayList<HotReportFragment>()
        val titles=ArrayList<String?>()
        val shownModels=ArrayList<HotReportClassifyModel>()
        list.forEach { hotReportClassifyModel ->
            hotReportClassifyModel.run {
                // Categories with an empty name or a null id are skipped entirely.
                if (!classify_name.isNullOrEmpty()) {
                    id?.run {
                        fragments.add(HotReportFragment(this))
                        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(classify_name))
                        titles.add(classify_name)
                        shownModels.add(hotReportClassifyModel)
                    }
                }
            }
        }
        // Every name kept here is non-empty, so filterNotNull drops nothing and titles stays
        // aligned with fragments.
        mBinding.viewPager.adapter=NormalFragmentAdapter(supportFragmentManager,fragments,titles.filterNotNull())
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager,false)

        mBinding.viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // If there is no tracking model, typeId is not set, and dingNewLog still receives
                // the null value.
                val clickHotNewsBanner=getBuryingPointModel(this@HotReportActivity)?.clickHotNewsBanner
                clickHotNewsBanner?.run {
                    // Uses the models kept alongside the fragments, so position matches the shown page.
                    typeId="${shownModels[position].id}"
                }
                dingNewLog(clickHotNewsBanner)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
}

/**
 * Leaving fatherId null puts a null extra, so initData takes the top-level category branch.
 */
fun Activity.openHotReport(fatherId:String?=null){
    val intent=Intent(this,HotReportActivity::class.java)
    intent.putExtra("fatherId",fatherId)
    startActivity(intent)
}
