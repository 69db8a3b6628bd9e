/*
 * Shows the activity square: a toolbar, the full activity list and a search box that lays a paged
 * search result over the list. initView sets the title, adds ActivityListFragment into the content
 * container and wires the search controls. Typing only toggles the clear button; a search runs
 * only from the cancel view or an Enter key-up, and searchLayout then builds a new one-page
 * adapter for the current text. Clearing the box hides the result layout, and the up button
 * finishes the host activity.
 */
package com.ralnenor.module_community.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.click
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.util.ShowWindowUtil
import com.ralnenor.module_main.adapter.SearchFragmentAdapter
import com.ralnenor.module_main.databinding.FragmentSquareMoreActivityBinding
import com.ralnenor.module_main.manager.checkLogin
import me.shouheng.utils.ktx.gone
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.visible

/**
 * 活动广场列表页
 */
class SquareActivityMoreListFragment : BaseFragment<EmptyViewModel, FragmentSquareMoreActivityBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.ralnenor.module_main.R.layout.fragment_square_more_activity)
    }

    override fun initView(view: View) {
        super.initView(view)

        /**
         * 设置带返回键的标题样式
         */
        setTitle("活动广场", true)
        // Needed so onOptionsItemSelected receives the toolbar's home button press.
        setHasOptionsMenu(true)

        // 8192：活动列表的来源类型
        childFragmentManager.beginTransaction().add(com.ralnenor.module_main.R.id.content, ActivityListFragment(Constant.ActivityListType.ALL)).commit()

        // The "my activity" window opens only if an activity is attached and checkLogin returns
        // true.
        mBinding.toolbarMyActivity.click {
            activity?.let {
                if(it.checkLogin()){
                    ShowWindowUtil.show(it, Constant.ShowFragment.MY_ACTIVITY_FRAGMENT)
                }
            }
        }



        /**
         * 点击后显示搜索结果
         */
        mBinding.tvCancel.onDebouncedClick {
            // These are shown before searchLayout runs; with empty text searchLayout hides both
            // again, so nothing stays visible.
            mBinding.searchCircleLayout.visible()
            mBinding.ivClear.visible()
            searchLayout()
        }

        /**
         * 搜索框输入
         */
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Typing never starts a search; non-empty text only reveals the clear button,
                // while empty text also hides any earlier results.
                if (s.isNullOrEmpty()) {
                    mBinding.ivClear.gone()
                    mBinding.searchCircleLayout.gone()
                } else {
                    mBinding.ivClear.visible()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        mBinding.etSearch.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Enter sends both a down and an up event. Only ACTION_UP searches, so one press
                // searches once. The down event and Enter on an empty box return false and fall
                // through to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && mBinding.etSearch.text.toString().isNotEmpty()) {
                    if (event?.action == KeyEvent.ACTION_UP) {
                        searchLayout()
                        return true
                    }
                }
                return false
            }

        })

        /**
         * 清空输入框
         */
        mBinding.ivClear.onDebouncedClick {
            it.gone()
            mBinding.searchCircleLayout.gone()
            // Setting empty text also fires onTextChanged, which hides the same views.
            mBinding.etSearch.setText("")
        }
    }


    private fun searchLayout() {
        if (mBinding.etSearch.text.toString().isNotEmpty()) {
            // If the fragment is detached, activity is null and nothing is shown or searched.
            activity?.supportFragmentManager?.run {
                mBinding.searchCircleLayout.visible()
                // Each search drops the old pages and builds a new adapter, so results always
                // match the text at search time.
                mBinding.searchCircleViewPage.removeAllViews()
                // 4101：活动搜索类型
                mBinding.searchCircleViewPage.adapter = SearchFragmentAdapter(
                    this, listOf(CommunitySearchCommonFragment(Constant.ListType.ACTIVITY, mBinding.etSearch.text.toString())),
                    arrayListOf("活动")
                )
                mBinding.searchCircleViewPage.offscreenPageLimit = 1
            }

        } else {
            mBinding.ivClear.gone()
            mBinding.searchCircleLayout.gone()
        }
    }

    /**
     * The home item is the toolbar back arrow; it closes the whole host activity, not just this
     * fragment.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                this.activity?.finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * 设置ToolBar的标题及是否显示返回按钮
     */
    fun setTitle(titleStr: String, displayBack: Boolean = false, resIcon: Int = com.ralnenor.lib_base.R.drawable.base_nav_back) {
        // If the layout has no toolbar, the title falls back to the activity title.
        mBinding.toolbar?.run {
            // The activity title is blanked so only the first child of the toolbar, when it is a
            // TextView, shows titleStr.
            activity?.title = ""
            (activity as AppCompatActivity).setSupportActionBar(this)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(displayBack)
            // A resIcon of 0 keeps the action bar's default up indicator.
            if (resIcon != 0) {
                (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(resIcon)
            }

            this.visibility = View.VISIBLE
            this.getChildAt(0)?.let {
                if (it is TextView) {
                    it.text = titleStr
                }
            }
        } ?: let {
            activity?.title = titleStr
        }
    }
}
