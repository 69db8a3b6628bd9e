/*
 * Lets the user set a home region and saves it to the profile, then returns the chosen address to
 * the caller. initData fills regionView with provinces. Picking a province saves it at once, while
 * drilling down opens RegionActivity with request code 1 and onActivityResult saves the city and
 * district it returns. Tapping the location label saves codes derived from the device location.
 * Every save goes through saveUserInfo(6, ...), and the resultLiveData observer finishes or shows
 * the error, reading the shared address and selectRegion fields.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityProvinceBinding
import com.ralnenor.module_main.model.RegionModel
import com.ralnenor.module_main.utils.location.LocationActivityUtil
import com.ralnenor.module_main.vm.ProvinceViewModel
import com.tencent.map.geolocation.TencentLocation
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class ProvinceActivity : BaseActivity<ProvinceViewModel, ActivityProvinceBinding>() {

    /**
     * Province chosen before RegionActivity opens; onActivityResult reads its name and id, so it
     * must be set before launching.
     */
    private var selectRegion: RegionModel? = null
    /**
     * Text last sent as u_address; the observer copies it into the result, so it is assigned
     * before each save.
     */
    private var address: String = ""
    private var location: TencentLocation? = null

    /**
     * Keeps the latest fix for the click handler and updates the label only when some part is
     * non-blank; all-null parts give spaces that trim to empty, leaving the placeholder text.
     */
    private val locationActivityUtil = LocationActivityUtil<ProvinceActivity>(this) {
        location = it
        val address = "${it.province ?: ""} ${it.city ?: ""} ${it.district ?: ""}"
        if (address.trim().isNotEmpty()) {
            mBinding.tvLocation.text = address
        }
    }

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_province)

    override fun pageTitle(): String {
        return "地区"
    }

    override fun initView() {
        mBinding.tvLocation.text = "正在获取定位..."
        // Started here and released in finish, so a location callback may arrive after the list
        // loads.
        locationActivityUtil.requestLocation()
    }

    /**
     * Destroys the location helper before closing, including when the observer finishes after a
     * successful save.
     */
    override fun finish() {
        locationActivityUtil.destroy()
        super.finish()
    }

    override fun initData() {
        // Regions under code 100000 form the province list; a failed load shows a message and the
        // view stays empty.
        mViewModel.loadRegions(100000, onSuccess = {
            mBinding.regionView.setData(it.toMutableList()
                , toNextLevel = { region ->
                    selectRegion = region
                    val intent = Intent(this, RegionActivity::class.java)
                    intent.putExtras(arrayOf<Pair<String, Any?>>(
                        "parentLevel" to region.re_level,
                        "parentId" to region.re_id).toBundle()!!)
                    startActivityForResult(intent, 1)
                }, onRegionSelect = {
                    selectRegion = it
                    address = "${selectRegion?.re_name ?: ""}"
                    showLoading()
                    mViewModel.saveUserInfo(6,
                        map = mutableMapOf(
                            "u_address" to address,
                            ("u_province" to (selectRegion?.re_id ?: 0)))
                    )
                })
        }, onFail = {
            toast("地区加载失败")
        })
    }

    override fun initViewObservable() {
        mBinding.tvLocation.onDebouncedClick {
            var p = 0
            var c = 0
            var d = 0
            // A non-numeric cityCode throws here; d and c then stay 0 and the toast branch runs.
            try {
                // Derive city and province codes from the district code by zeroing the lower digits
                d = location?.cityCode?.toInt() ?: 0
                // Integer division zeroes the low digits, e.g. 440305 gives c = 440300 and p =
                // 440000.
                c = d / 100 * 100
                p = c / 10000 * 10000
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // c is 0 without a fix, with an unparsable code, or with a code below 100.
            if (c != 0) {
                address = mBinding.tvLocation.text.toString()
                mViewModel.saveUserInfo(6,
                    map = mutableMapOf(
                        "u_address" to address,
                        "u_province" to p,
                        "u_city" to c,
                        "u_district" to d)
                )
            } else {
                toast("请先获取到定位信息")
            }
        }

        // first == true means the save succeeded. The address goes back on this activity's own
        // intent with RESULT_OK; on failure, second is shown, or an empty toast if it is null.
        mViewModel.resultLiveData.observe(this, Observer {
            hideLoading()
            if (it.first == true) {
                intent.putExtra("address", address)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                toast(it.second ?: "")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled child screen leaves the selection and address unchanged and triggers no
        // save.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            1 -> {
                if (null != data) {
                    val region = data.getBundleExtra("data")
                    if (null != region) {
                        // Joins the stored province name with the city and district names from the
                        // returned "data" bundle; missing codes below are saved as 0.
                        address = "${selectRegion?.re_name} ${region.getString("city")} ${region.getString("district")}"
                        showLoading()
                        mViewModel.saveUserInfo(6,
                            map = mutableMapOf(
                                "u_address" to address,
                                "u_province" to (selectRegion?.re_id ?: 0),
                                "u_city" to region.getInt("cityCode", 0),
                                "u_district" to region.getInt("districtCode", 0)
                            )
                        )
                    }
                }
            }
        }
    }
}
