/*
 * Shows a full-screen dialog with two or three swipeable pages, each a LeaderBreadSelectView
 * filled from the city, hall or service list, with a tab strip kept in step with the pager. As
 * each page is bound, its view is stored in a shared array. The confirm button reads the selection
 * from the array slot of the page on screen. Only a selection whose type is "leader" is handed to
 * onItemSelect and closes the dialog. A missing selection, or one of any other type, shows a toast
 * and leaves the dialog open.
 */
package com.ralnenor.module_main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.CommonVH
import com.ralnenor.module_main.databinding.FragmentLeaderBreadSelectBinding
import com.ralnenor.module_main.model.LeaderLevelModel
import com.ralnenor.module_main.widget.LeaderBreadSelectView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class LeaderSelectBottomDialog(
    mContext: Context,
    private val cityData: ArrayList<LeaderLevelModel>,
    private val hallData: ArrayList<LeaderLevelModel>,
    private val serviceData: ArrayList<LeaderLevelModel>,
    private val onItemSelect: (LeaderLevelModel) -> Unit,
    private val isShowServiceTab: Boolean
) : Dialog(mContext, com.ralnenor.lib_common.R.style.common_style_dialog) {
    private lateinit var ivClose: ImageView
    private lateinit var tvConfirm: TextView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_leader_select)
        // The window fills the whole screen so the outer root layout can catch taps beside the
        // content and close the dialog.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        iniView()
    }

    private fun iniView() {
        ivClose = findViewById(R.id.iv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        val llRoot = findViewById<View>(R.id.ll_root)
        setViewColorIsGray(llRoot)

        val mTitles = if (isShowServiceTab){
            arrayListOf("市县", "厅局", "服务")
        }else{
            arrayListOf("市县", "厅局")
        }
        // 子列表控件
        val views = arrayOfNulls<LeaderBreadSelectView>(if (isShowServiceTab) 3 else 2)
        viewPager.adapter = object : RecyclerView.Adapter<CommonVH<FragmentLeaderBreadSelectBinding>>(){
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): CommonVH<FragmentLeaderBreadSelectBinding> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.fragment_leader_bread_select, parent, false)
                return CommonVH(inflate)
            }

            override fun onBindViewHolder(
                holder: CommonVH<FragmentLeaderBreadSelectBinding>,
                position: Int
            ) {
                holder.binding?.apply {
                    // Position picks the data set: 0 is city, 1 is hall and 2 is service. Position
                    // 2 only occurs when isShowServiceTab is true, because getItemCount returns 3
                    // only then.
                    when(position) {
                        0 -> {
                            views[0] = viewLeaderSelect
                            viewLeaderSelect.setList("市县", cityData)
                        }
                        1 -> {
                            views[1] = viewLeaderSelect
                            viewLeaderSelect.setList("厅局", hallData)
                        }
                        2 -> {
                            views[2] = viewLeaderSelect
                            viewLeaderSelect.setList("服务", serviceData)
                        }
                    }
                }
            }

            override fun getItemCount(): Int {
                return if (isShowServiceTab) 3 else 2
            }
        }
        viewPager.currentItem = 0
        // The limit is at least the page count, so the pages beside the current one stay created.
        // Their views slots then keep pointing at the views that hold each page's selection.
        viewPager.offscreenPageLimit = if (isShowServiceTab) {
            3
        }else{
            2
        }
        // Tab text comes from mTitles by the same position, so mTitles must hold as many entries
        // as getItemCount returns. The tabs are not refreshed if the adapter changes later, and
        // switching pages from a tab scrolls smoothly.
        TabLayoutMediator(tabLayout, viewPager, false, true) { tab, position ->
            tab.text = mTitles[position]
        }.attach()

        // 取消
        ivClose.onDebouncedClick { dismiss() }

        // 确认选择
        tvConfirm.onDebouncedClick {
            // The slot is looked up by the visible page. A selection made on another tab is
            // ignored: for example, picking on tab 0 and then confirming on tab 1 uses tab 1's
            // selection.
            val view = views[viewPager.currentItem]
            val selectModel = view?.selectModel
            if (selectModel == null){
                toast("请选择领导！")
                return@onDebouncedClick
            }
            // A non-null selection of any type other than "leader" gets the same toast as no
            // selection, and the dialog stays open.
            if (selectModel.type == "leader"){
                onItemSelect(selectModel)
                dismiss()
            }else{
                toast("请选择领导！")
            }
        }
        // 点击外部，关闭
        findViewById<LinearLayout>(R.id.ll_root).onDebouncedClick { dismiss() }
        // 防止点击子布局，关闭
        findViewById<View>(R.id.comment_bg).onDebouncedClick { }
    }
}
