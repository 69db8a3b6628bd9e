/*
 * Lets the user pick an area to return to the calling screen, offering the server's area list, up
 * to three recently chosen areas, and a label showing the device's current city. The current city
 * comes from an asynchronous location request started in initView, whose callback and the one-off
 * request in onActivityResult both go through setCurrentCity. Whichever list is tapped, setResult
 * returns the area's id and name, moves it to the front of the recent list stored in preferences,
 * and finishes. finish is overridden so the location helper is always destroyed on the way out.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.utils.getPreferencesString
import com.ralnenor.lib_base.utils.putPreferencesStringCommit
import com.ralnenor.lib_base.view.GridSpacingItemDecoration
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivitySelectAreaForChannelBinding
import com.ralnenor.module_main.model.RecommendChannelAreaModel
import com.ralnenor.module_main.model.RegionModel
import com.ralnenor.module_main.utils.location.LocationActivityUtil
import com.ralnenor.module_main.utils.location.requestSingleLocation
import com.ralnenor.module_main.vm.SelectAreaViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.map.geolocation.TencentLocation
import me.shouheng.utils.ktx.gone
import me.shouheng.utils.ktx.onDebouncedClick

class SelectAreaForChannelActivity : BaseActivity<SelectAreaViewModel, ActivitySelectAreaForChannelBinding>(){

    private var location:TencentLocation?=null
    private var selectRegion=null as RegionModel?
    private var recentAreaList = ArrayList<RecommendChannelAreaModel>()
    private var address = ""
    /**
     * Callback for the location request started in initView; the label is replaced once a result
     * arrives.
     */
    private val locationActivityUtil = LocationActivityUtil(this){
        setCurrentCity(it)
    }

    /**
     * Falls back to the fixed default city when the location or its city is null or blank, and
     * otherwise strips one trailing 市, so "上海市" shows as "上海".
     */
    private fun setCurrentCity(location:TencentLocation?){
        this.location = location
        var currentCity = location?.city ?: "郑州"
        if (currentCity.trim().isEmpty()) {
            mBinding.tvLocation.text = "郑州"
        } else {
            if (currentCity.endsWith("市")) {
                currentCity = currentCity.substringBeforeLast("市")
            }
            mBinding.tvLocation.text = currentCity
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {

        return DataBindingConfig(R.layout.activity_select_area_for_channel)
    }

    override fun initView() {
        setLoadSir(mBinding.rlContent)
        // 定位
        mBinding.tvLocation.text = "正在获取定位..."
        // Shows the waiting text first, because the label is only replaced later by the
        // asynchronous callback.
        locationActivityUtil.requestLocation()

        // 设置当前的位置
        val currentArea = intent.getStringExtra("areaName").toString()
        mBinding.tvSelectArea.text = "当前选择位置 " + currentArea


        // 从最近使用取缓存
        val dataType = object :  TypeToken <List<RecommendChannelAreaModel>>() {}.type
        // Reads the same preference key that setResult writes, so the recent list reflects earlier
        // selections; an empty or missing value leaves the list empty.
        val recentList = getPreferencesString("recentClickArea", "")
        if (!recentList.isNullOrEmpty()) recentAreaList =  Gson().fromJson(recentList,dataType)

        val layoutManager = GridLayoutManager(this, 3)
        mBinding.rvRecent.layoutManager = layoutManager
        // Recent entries go through the same setResult path as the full area list.
        mBinding.rvRecent.adapter = RecentAreaAdapter(this,recentAreaList){
            setResult(it)
        }
        mBinding.rvRecent.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                3.dp,false)
        )

        // With no history, both the recent grid and its title are hidden rather than left empty.
        if (recentAreaList.isEmpty()){
            mBinding.rvRecent.gone()
            mBinding.tvRecentTitle.gone()
        }

    }

    override fun finish() {
        // Releases the location helper before the activity finishes, including when setResult
        // triggers the finish.
        locationActivityUtil.destroy()
        super.finish()
    }

    override fun initData() {
        childTopicTitle.clear()
        mViewModel.getChannelList(){
            // A null list from the view model leaves the main list without an adapter.
            if (it == null) return@getChannelList
            val adapter = AreaAdapter(this,it){
                setResult(it)
            }
            mBinding.recyclerView.adapter = adapter
        }
    }

    override fun initViewObservable() {
        mBinding.tvLocation.onDebouncedClick {
        }
    }

    override fun pageTitle(): String {
        return "切换地区"
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries data with request code 153 triggers a fresh single
        // location request.
        if (Activity.RESULT_OK != resultCode) return
        if (data != null && requestCode == 153) {
            requestSingleLocation{
                setCurrentCity(it)
            }
        }
    }



    private val childTopicTitle = ArrayList<String>()

    fun setResult(model: RecommendChannelAreaModel){

        val intent = Intent()
        intent.putExtra("id",model.id)
        intent.putExtra("name",model.name)
        setResult(RESULT_OK,intent)

        // The loop keeps the last index whose id matches, and that entry is removed so the area is
        // not stored twice.
        var index = -1
        recentAreaList.forEachIndexed { i, recommendAreaModel ->
           if (recommendAreaModel.id == model.id){
               index = i
           }
        }
        if (index != -1){
            recentAreaList.removeAt(index)
        }
        recentAreaList.add(0,model)
        // Keeps at most three entries: with [A, B, C], choosing D gives [D, A, B, C] and saves [D,
        // A, B]; choosing B gives [B, A, C].
        val newList = if (recentAreaList.size > 3) recentAreaList.subList(0,3) else recentAreaList
        val recentStr = Gson().toJson(newList)
        // The write is committed before finish so the next screen opening sees the new history.
        putPreferencesStringCommit("recentClickArea",recentStr)

        finish()
    }

}
