/*
 * Picks a region one level at a time. Each instance loads the child regions of its parentId extra.
 * Tapping an entry either returns it at once or opens another instance for the next level with
 * request code 1. Results travel back down the stack in a Bundle under "data": each level adds its
 * own name and code to the bundle it received, sets RESULT_OK and finishes. The model field keeps
 * the tapped region until the deeper level returns.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityRegionBinding
import com.ralnenor.module_main.model.RegionModel
import com.ralnenor.module_main.vm.ProvinceViewModel
import me.shouheng.utils.ktx.toast

class RegionActivity: BaseActivity<ProvinceViewModel, ActivityRegionBinding>() {

    /**
     * Last region tapped at this level, set before the next level opens so onActivityResult can
     * add it to the result.
     */
    private var model: RegionModel? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_region)
    }

    override fun pageTitle(): String = "地区"

    override fun initData() {
        // The top level has no parentId extra and so lists the regions under id 0.
        val parentId = intent.getIntExtra("parentId",  0)
        mViewModel.loadRegions(parentId, {
            mBinding.regionView.setData(it.toMutableList(), toNextLevel = {
                model = it
                val intent = Intent(this@RegionActivity, RegionActivity::class.java)
                val bundle = arrayOf("parentLevel" to it.re_level, "parentId" to it.re_id).toBundle()!!
                intent.putExtras(bundle)
                startActivityForResult(intent, 1)
            }, onRegionSelect = {
                model = it
                it?.let {
                    val resultIntent = Intent()
                    // This starts from any "data" bundle on the launching intent, so fields
                    // already in it are kept and this level's entry is added on top.
                    val bundle = intent.getBundleExtra("data")
                    putData(resultIntent, bundle, it)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            })
        }, {
            toast(it)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled deeper level leaves this level open, so the user can pick again.
        if (RESULT_OK != resultCode) {
            return
        }
        if (requestCode == 1) {
            val resultIntent = Intent()
            // This is the bundle built by the deeper levels. Adding this level's entry to it means
            // the top level finally returns every chosen level together.
            val bundle = data?.getBundleExtra("data")
            model?.let {
                putData(resultIntent, bundle, it)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    fun putData(resultIntent: Intent, bundle: Bundle?, it: RegionModel) {
        val data = bundle ?: Bundle()
        // parentLevel is the re_level of the region whose children are listed here. The top level
        // has no such extra, so it falls to 0 and writes the province keys. Any other level value
        // adds nothing, but the bundle is still returned.
        when(intent.getIntExtra("parentLevel", 0)) {
            0 -> {
                data.putString("province", it.re_name)
                data.putInt("provinceCode", it.re_id)
            }
            1 -> {
                data.putString("city", it.re_name)
                data.putInt("cityCode", it.re_id)
            }
            2 -> {
                data.putString("district", it.re_name)
                data.putInt("districtCode", it.re_id)
            }
        }
        resultIntent.putExtra("data", data)
    }

}
