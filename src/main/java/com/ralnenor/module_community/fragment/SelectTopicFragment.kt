/*
 * Lets the user pick a topic, or type a new one, and hands it back to the calling activity as an
 * activity result. initView wires the list, the search box, the clear and cancel buttons and the
 * toolbar, then focuses the box and opens the keyboard. Each text change runs tryToRefresh. A
 * blank keyword shows the list header and the default topic list from the view model. Any other
 * keyword hides the header and runs a topic search. A tapped row or a typed keyword goes back
 * under the "model" key, and the activity then finishes.
 */
package com.ralnenor.module_community.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.lib_common.utils.KeyBoardUtils
import com.ralnenor.module_community.activity.CommunityActivity
import com.ralnenor.module_community.model.CommunityTopicModel
import com.ralnenor.module_community.vm.CommunitySearchViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentSelectTopicFragmentBinding
import com.lxj.androidktx.core.dividerInset
import me.shouheng.utils.ktx.onDebouncedClick
import com.ralnenor.module_community.Constant

class SelectTopicFragment : BaseCommunityListFragment2<CommunitySearchViewModel, FragmentSelectTopicFragmentBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_select_topic_fragment)
    }

    override fun initView(view: View) {
        // Both fields are set before the inherited setup runs, so that setup sees this layout's
        // refresh view and list.
        viewRefresh = mBinding.refresh
        viewRv = mBinding.rlvCommunity

        super.initView(view)

        setTitle("添加热点", true)

        mLoadService?.setCallBack(EmptyCallback::class.java) { _, view ->
            view?.findViewById<TextView>(R.id.text_empty)?.text = "无搜索结果"
            view?.findViewById<ImageView>(R.id.img_empty)?.setImageDrawable(
                requireActivity().getDrawable(R.drawable.base_empty)
            )
        }

        mBinding.rlvCommunity.layoutManager = LinearLayoutManager(context)
        // Only the fourth parameter is given; the first three keep their defaults
        mBinding.rlvCommunity.dividerInset(inset = 18.dp)
        mBinding.rlvCommunity.adapter = mAdapter
        (mBinding.rlvCommunity.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position]
            if (data is CommunityTopicModel) {
                Log.e("TopicSquareActivity", data.topicId)

                activity?.apply {
                    val intent = Intent()
                    val b = Bundle()
                    // Only displayName is copied into a new model, so the caller gets no topicId
                    // or other fields of the tapped row.
                    b.putSerializable(
                        "model", CommunityTopicModel().apply {
                            displayName = data.displayName
                        }
                    )
                    intent.putExtras(b)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }

        mBinding.tvCancel.onDebouncedClick {
            activity?.finish()
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null or empty text hides the clear icon. Text made only of spaces still shows
                // it, although tryToRefresh treats that text as blank.
                if (s == null || s.isEmpty()) {
                    mBinding.ivClear.gone()
                } else {
                    mBinding.ivClear.visible()
                }

                tryToRefresh()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        // Only the Done action is consumed. Any other action returns false and keeps its default
        // handling.
        mBinding.etSearch.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val content = textView?.text?.toString()
                // An empty entry consumes Done and the screen stays open.
                if (content != null && content.isNotEmpty()) {

                    activity?.apply {
                        val intent = Intent()
                        val b = Bundle()
                        b.putSerializable(
                            "model", CommunityTopicModel().apply {
                                // The typed text is wrapped in '#' marks, so typing abc returns
                                // the display name #abc#.
                                displayName = "#$content#"
                            }
                        )
                        intent.putExtras(b)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    KeyBoardUtils.closeKeybord(mBinding.etSearch, context)
                }
                return@setOnEditorActionListener true
            }
            false
        }

        mBinding.ivClear.onDebouncedClick {
            it.gone()
            mBinding.etSearch.setText("")
            tryToRefresh()
        }

        initShowKeyboard()
    }

    private fun initShowKeyboard() {
        mBinding.etSearch.requestFocus()
        KeyBoardUtils.openKeybord(mBinding.etSearch, context)
    }

    /**
     * The activity is cast to CommunityActivity, so this only works when that activity hosts the
     * fragment. A resIcon of 0 keeps the current up indicator.
     */
    fun setTitle(titleStr: String, displayBack: Boolean = false, resIcon: Int = com.ralnenor.lib_base.R.drawable.base_nav_back) {
        setHasOptionsMenu(true)
        val toolbar = mBinding.toolbar
        if (toolbar != null) {
            // The activity title is cleared so it does not show next to the toolbar's own title
            // view.
            activity?.title = ""
            (activity as CommunityActivity).setSupportActionBar(toolbar)

            (activity as CommunityActivity).supportActionBar?.setDisplayHomeAsUpEnabled(displayBack)
            if (resIcon != 0) {
                (activity as CommunityActivity).supportActionBar?.setHomeAsUpIndicator(resIcon)
            }
            toolbar.visibility = View.VISIBLE

            // The title is written only when the toolbar's first child is a TextView. Otherwise
            // the toolbar keeps whatever text it already has.
            val childAt = toolbar.getChildAt(0)

            if (childAt is TextView) {
                childAt.text = titleStr
            }
        } else {
            activity?.title = titleStr
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up button ends the screen as cancelled, with no "model" extra.
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
                return true
            }
            else -> {
                // 不做处理
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun showDefault() {
        mViewModel.requestTopicSquareListData()
    }

    override fun tryToRefresh() {
        val keyword = mBinding.etSearch.text.toString()
        // Text made only of spaces counts as blank. Non-blank text is still sent untrimmed, so "
        // ab " is searched with its spaces.
        if (keyword.trim().isEmpty()) {
            // The default list is requested again only when the header was hidden or the adapter
            // is empty. Repeated blank edits therefore do not reload a list that is already
            // showing.
            if (mBinding.listHead.visibility != View.VISIBLE || mAdapter.data.size == 0) {
                mBinding.listHead.visible()
                showDefault()
            }
        } else {
            mBinding.listHead.gone()
            mViewModel.searchRefresh(keyword, Constant.ListType.TOPIC, false, true)
        }
    }

    override fun tryToLoadMore() {
        val keyword = mBinding.etSearch.text.toString()

        // A blank keyword gets no next page. It can only reload the default list, under the same
        // rule as tryToRefresh.
        if (keyword.trim().isEmpty()) {
            if (mBinding.listHead.visibility != View.VISIBLE || mAdapter.data.size == 0) {
                mBinding.listHead.visible()
                showDefault()
            }
        } else {
            mBinding.listHead.gone()
            // Paging keeps the same keyword and topic list type that the refresh used.
            mViewModel.onLoadMore(keyword, Constant.ListType.TOPIC, false)
        }
    }
}
