/*
 * Shows a filterable list of messages addressed to leaders, in a department variant (contentType
 * 1) or a city/county variant (any other value). lazyLoadData and reloadData both run loadData,
 * which fills the leader tree, appeal field, category and banner sources through the view model.
 * The three filter labels share one popup built by showPopup. Its confirm, reset and item
 * callbacks write the selected ids into inherited filter properties (departmentId, regionId,
 * leaderId, fieldId, classifyId), and the tabs write replyStatus. lastSelectView and
 * leaderPopupWindow together track which label's popup is open.
 */
package com.ralnenor.module_main.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.MyLeaderMessageListActivity
import com.ralnenor.module_main.adapter.NewsBannerAdapter
import com.ralnenor.module_main.databinding.FragmentLeaderMessageBinding
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.model.BannerOne
import com.ralnenor.module_main.model.LeaderLevelModel
import com.ralnenor.module_main.model.LeaderMessageModel
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.handleBannerClick
import com.ralnenor.module_main.utils.parseManuscriptBuryingBizId
import com.ralnenor.module_main.vm.LeaderMessageVM
import com.ralnenor.module_main.widget.LeaderBoardPopupWindow
import com.ralnenor.module_main.widget.LeaderBreadSelectView
import com.ralnenor.module_main.widget.linkage.LinkageEntity
import com.ralnenor.module_main.widget.linkage.LinkageListView
import com.ralnenor.module_main.widget.linkage.SingleChoiceEntity
import com.ralnenor.module_main.widget.linkage.SingleChoiceListView
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.indicator.DrawableIndicator

import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

/**
 * contentType is compared only with 1, so every other value gets the city/county label, tree
 * argument and analytics id.
 */
class LeaderMessageFragment(
    private val contentType: Int = 1 // 1:厅局：《和厅局领导说句话》  2:市县：《和市县领导说句话》
) : BaseMessageListFragment<LeaderMessageVM, FragmentLeaderMessageBinding>(true) {

    /**
     * Null means no category filter; choosing the "不限" entry resets it to null.
     */
    private var selectCategoryId: Int? = null  // 留言分类
    private var selectFieldId: Int? = null  // 诉求领域
    private var selectLeaderId: Int? = null  // 领导
    /**
     * Set only after a popup is shown, and cleared on dismiss, onSelect and onPause. showPopup
     * reads it to decide between toggling, closing and opening.
     */
    private var lastSelectView: View? = null // 上一个点击view
    /**
     * Replaced on every showPopup, so callbacks and dismiss() always act on the most recent popup.
     */
    private var leaderPopupWindow: LeaderBoardPopupWindow? = null // 筛选弹窗
    private val fieldList = mutableListOf<LinkageEntity>() // 诉求领域列表
    private val categoryList = mutableListOf<SingleChoiceEntity>() // 留言分类列表
    /**
     * While this list is empty, the leader label refuses to open its popup.
     */
    private val leaderLevelList = ArrayList<LeaderLevelModel>() // 领导层级列表

    /**
     * Supplies the base list fragment with the refresh container and list it drives.
     */
    override val refreshLayout: SmartRefreshLayout get() = mBinding.refresh

    override val recyclerView: RecyclerView get() = mBinding.recyclerView

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_leader_message)
    }

    override fun initView(view: View) {
        super.initView(view)
        setLoadSir(mBinding.recyclerView)
        // The tab order must match the position mapping in onTabSelected: 0 gives all, 1 gives
        // handled, 2 gives unhandled.
        val tabTitles = arrayListOf("全部", "已办理", "未办理")
        tabTitles.forEach {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(it))
        }

        // requestType is set here, before lazyLoadData runs loadData, so the leader tree request
        // and popup title use the right variant.
        mBinding.tvLeaderSelect.text = if (contentType == 1) "厅局" else "市县"
        // 设置这个页面的是属于和某个领导说句话的留言类型
        requestType = contentType
    }

    /**
     * Closes any open popup and forgets the anchor, so the next tap opens a fresh popup instead of
     * toggling a stale one.
     */
    override fun onPause() {
        lastSelectView = null
        leaderPopupWindow?.dismiss()
        super.onPause()
    }

    override val isFromSearch: Boolean = false

    private fun loadBanner() {
        mViewModel.loadBannerData {
            // Both a null and an empty banner result hide the banner entirely.
            if (it.isNullOrEmpty()) {
                mBinding.banner.visibility = View.GONE
            } else {
                mBinding.banner.visible()
                mBinding.banner.setAdapter(NewsBannerAdapter(it))
                mBinding.banner.setIndicator(
                    DrawableIndicator(
                        context, R.drawable.banner_unselect_indicator_icon, R.drawable.banner_select_indicator_icon
                    )
                )
                // The listener casts each item to BannerOne, so the adapter's items are expected
                // to be of that type.
                mBinding.banner.setOnBannerListener { data, _ ->
                    val model = data as BannerOne

                    // dingNewLog is called even when the safe-call chain yields null, so it is an
                    // extension on a nullable receiver.
                    requireContext().getBuryingPointModel()?.clickMoreMessageBoardBanner?.apply {
                        pBizId = parseManuscriptBuryingBizId(model)
                        bizId = model.b_use_id
                    }.dingNewLog()

                    requireActivity().handleBannerClick(model)
                }
                mBinding.banner.start()
            }
        }
    }

    /**
     * Like lazyLoadData, this goes through loadData, so a reload refreshes the filter sources and
     * the banner as well as the list.
     */
    override fun reloadData() {
        super.reloadData()
        loadData()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        loadData()
    }

    // 加载所有的基本数据
    private fun loadData() {
        // 领导层级数据
        mViewModel.loadLeaderTree(
            if (requestType == 1) 0 else 1
        ) {
            // Each callback clears its list before adding, so repeated loads replace the entries
            // rather than duplicating them.
            leaderLevelList.clear()
            leaderLevelList.addAll(it)
        }

        // 诉求领域数据
        mViewModel.loadFieldInfo {
            fieldList.clear()
            fieldList.addAll(it)
        }

        // 留言分类数据
        mViewModel.loadCategoryData {
            categoryList.clear()
            // Adds a sentinel "no limit" entry with id -1000 first; the category popup's item
            // click turns this id into a null filter.
            categoryList.add(SingleChoiceEntity(-1000, "不限", false, -1))
            categoryList.addAll(it)
        }

        // banner 数据
        loadBanner()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // 进度查询
        mBinding.tvProgressSearch.onDebouncedClick {
            val activity = requireActivity()
            // Without a login, the click neither logs nor opens the progress list.
            if (!activity.checkLogin()) return@onDebouncedClick
            requireContext().getBuryingPointModel()?.clickQuery.dingNewLog()

            startActivity(Intent(activity, MyLeaderMessageListActivity::class.java))
        }

        // 选择领导
        mBinding.tvLeaderSelect.onDebouncedClick {
            // Only the leader picker has this guard; the field and category pickers open even when
            // their lists are empty.
            if (leaderLevelList.isEmpty()) {
                toast("领域获取失败")
                return@onDebouncedClick
            }

            requireContext().getBuryingPointModel()?.clickMoreLeaderOther?.apply {
                // pBizId is 211 or 212 depending on the variant, and typeId tells the three filter
                // clicks apart (213 leader, 214 field, 215 category).
                pBizId = if (contentType == 1) "211" else "212"
                typeId = "213"
                typeName = "领导"
            }.dingNewLog()

            showPopup(mBinding.tvLeaderSelect)
        }

        // 选择诉求领域
        mBinding.tvFieldSelect.onDebouncedClick {
            requireContext().getBuryingPointModel()?.clickMoreLeaderOther?.apply {
                pBizId = if (contentType == 1) "211" else "212"
                typeId = "214"
                typeName = "留言领域"
            }.dingNewLog()

            showPopup(mBinding.tvFieldSelect)
        }

        // 选择留言分类
        mBinding.tvCategorySelect.onDebouncedClick {
            requireContext().getBuryingPointModel()?.clickMoreLeaderOther?.apply {
                pBizId = if (contentType == 1) "211" else "212"
                typeId = "215"
                typeName = "留言分类"
            }.dingNewLog()

            showPopup(mBinding.tvCategorySelect)
        }

        // tab切换
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tapping the current tab again does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 maps to "all", 1 to "over", and any other position to "nothing".
                replyStatus = (
                    when {
                        mBinding.tabLayout.selectedTabPosition == 0 -> {
                            "all"
                        }
                        mBinding.tabLayout.selectedTabPosition == 1 -> {
                            "over"
                        }
                        else -> {
                            "nothing"
                        }
                    }
                )

                when (mBinding.tabLayout.selectedTabPosition) {
                    0 -> {
                        requireContext().getBuryingPointModel()?.clickMessageBoardAll?.apply {
                            pBizId = if (contentType == 1) "211" else "212"
                            typeId = "216"
                            typeName = "全部"
                        }.dingNewLog()
                    }

                    1 -> {
                        requireContext().getBuryingPointModel()?.clickMessageBoardAll?.apply {
                            pBizId = if (contentType == 1) "211" else "212"
                            typeId = "217"
                            typeName = "已办理"
                        }.dingNewLog()
                    }

                    2 -> {
                        requireContext().getBuryingPointModel()?.clickMessageBoardAll?.apply {
                            pBizId = if (contentType == 1) "211" else "212"
                            typeId = "218"
                            typeName = "未办理"
                        }.dingNewLog()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
        // 下拉刷新
        mBinding.refresh.setOnRefreshListener {
            loadBanner()
            refresh()
        }
        // 上拉加载更多
        mBinding.refresh.setOnLoadMoreListener { loadMore() }
    }

    // 显示筛选弹窗
    private fun showPopup(anchor: TextView) {
        // A tap on a different label while a popup is open only closes that popup and returns. For
        // example, with the leader popup open, the first tap on the field label closes it and the
        // second tap opens the field popup.
        if (lastSelectView != null && lastSelectView != anchor) {
            leaderPopupWindow?.dismiss()
            lastSelectView = null
            return
        }

        // A tap on the label whose popup is showing toggles that popup closed.
        if (lastSelectView == anchor && leaderPopupWindow != null && leaderPopupWindow?.isShowing == true) {
            leaderPopupWindow?.dismiss()
            lastSelectView = null
            return
        }
        // The content view is chosen by which label was tapped; any other view returns without
        // creating a popup.
        val subView = when {
            anchor == mBinding.tvLeaderSelect -> {
                LeaderBreadSelectView(requireActivity()).apply {
                    // 设置领导数据
                    setList(
                        if (requestType == 1) "厅局" else "市县",
                        leaderLevelList
                    )
                }
            }
            anchor == mBinding.tvFieldSelect -> {
                LinkageListView(requireContext()).apply {
                    // 设置诉求领域数据
                    data = fieldList
                }
            }
            anchor == mBinding.tvCategorySelect -> {
                SingleChoiceListView(requireContext()).apply {
                    // 设置留言分类数据
                    data = categoryList

                    // The category is applied as soon as an item is tapped, with no confirm step;
                    // onSelect then closes the popup.
                    onItemClick = {
                        if (it.id == -1000) {
                            selectCategoryId = null
                            onSelect(anchor, "留言分类", true)
                        } else {
                            selectCategoryId = it.id
                            onSelect(anchor, it.classify_name, false)
                        }
                        classifyId = selectCategoryId
                    }
                }
            }
            else -> return
        }

        // 构建一个popup
        leaderPopupWindow = LeaderBoardPopupWindow(subView).apply {
            // 选择领导重置事件
            onLeaderReset = {
                // 重置领导选择：
                selectLeaderId = null
                onSelect(anchor, if (requestType == 1) "厅局" else "市县", true)
                resetLeaderParams()
            }

            // 选择诉求领域重置事件
            onLinkageReset = {
                selectFieldId = null
                onSelect(anchor, "留言领域", true)
                fieldId = selectFieldId
            }

            // 选择领导确认事件
            onLeaderConfirm = onLeaderConfirm@{
                // Runs only for the leader view. With nothing selected it returns and the popup
                // stays open.
                if (subView is LeaderBreadSelectView) {
                    val model = subView.selectModel
                    if (model == null) {
                        // 未选择任何一个领导
                        return@onLeaderConfirm
                    } else {
                        selectLeaderId = model.id
                        // For a "leader" node the label is the position directly followed by the
                        // name; other node types show only the name.
                        onSelect(anchor, "${if (model.type == "leader") model.position else ""}${model.name}", false)

                        // Only the id matching the node type is written; the other two ids are not
                        // touched in this branch.
                        when (model.type) {
                            "department" -> {
                                departmentId = selectLeaderId
                            }
                            "region" -> {
                                regionId = selectLeaderId
                            }
                            "leader" -> {
                                leaderId = selectLeaderId
                            }
                        }
                    }
                }
            }

            // 选择诉求领域确认事件
            onLinkageConfirm = {
                if (subView is LinkageListView) {
                    (subView.selectTwoData ?: subView.selectOneData)?.apply {
                        // A second-level field is preferred over a first-level one; if neither is
                        // selected, confirm does nothing.
                        selectFieldId = this.id
                        onSelect(anchor, this.field_name, false)
                        fieldId = selectFieldId
                    }
                }
            }
            // 消失监听
            setOnDismissListener { lastSelectView = null }
            // 显示
            leaderPopupWindow = this
            // lastSelectView is set only after the popup is shown, and the dismiss listener above
            // clears it again.
            showAsDropDown(anchor)
            lastSelectView = anchor
        }
    }

    /**
     * isSelected is true for a concrete choice and false for a reset or "all". A null name leaves
     * the label text unchanged. dismiss() also fires the popup's dismiss listener.
     */
    private fun onSelect(anchor: TextView, name: String?, isAll: Boolean) {
        anchor.isSelected = !isAll
        leaderPopupWindow?.dismiss()
        lastSelectView = null
        name?.let { anchor.text = it }
    }

    override fun onListItemInserted(
        totalData: ObservableList<LeaderMessageModel>,
        nowData: ArrayList<LeaderMessageModel>,
        isRefresh: Boolean
    ) {
        // On a refresh the content container scrolls back to the top before the base class inserts
        // the rows.
        if (isRefresh) mBinding.layoutContent.scrollTo(0, 0)
        super.onListItemInserted(totalData, nowData, isRefresh)
    }
}
