/*
 * Runs a search screen that keeps up to ten recent keywords, newest first, stored in preferences
 * as a JSON array and shown as tappable chips. When a search runs, the history panel is swapped
 * for a three-tab result pager. initView loads the stored history and draws it, and
 * initViewObservable wires the cancel, delete-all, clear, text-change and Enter-key handlers. Both
 * the Enter key and the history chips lead into search, which reorders and saves the history
 * before rebuilding the tabs and fragments. The history list is the shared state that search,
 * saveHistory and setHistoryView read or rewrite.
 */
package com.ralnenor.module_main.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.TextView

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.getPreferencesString
import com.ralnenor.lib_base.utils.putPreferencesString
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.lib_common.utils.KeyBoardUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityActivitySquareSearchBinding
import com.ralnenor.module_main.fragment.ActivitySearchFragment
import com.google.android.material.tabs.TabLayout

import me.shouheng.utils.ktx.onDebouncedClick

import org.json.JSONArray

class ActivitiesSquareSearchActivity :
    BaseActivity<EmptyViewModel, ActivityActivitySquareSearchBinding>() {

    /**
     * In-memory keyword history with index 0 as the most recent entry; it is filled from
     * preferences in initView and changed in place by search and the delete button.
     */
    private val history = ArrayList<String>()
    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.activity_activity_square_search)

    override fun initView() {
        mBinding.etSearch.requestFocus()
        // The "[]" default gives an empty array on first launch, so the loop adds nothing and the
        // history panel stays hidden.
        val history = JSONArray(getPreferencesString("activity_square_search_history",
            "[]"))
        for (i in 0 until history.length()) {
            this.history.add(history[i].toString())
        }
        setHistoryView()
    }

    override fun initViewObservable() {
        mBinding.tvCancel.onDebouncedClick {
            finish()
        }
        // Empties both memory and preferences; setHistoryView then hides the panel because the
        // list is empty.
        mBinding.ivDelete.onDebouncedClick {
            history.clear()
            mBinding.groupHistory.removeAllViews()
            saveHistory()
            setHistoryView()
        }
        mBinding.ivClear.onDebouncedClick {
            cancelSearch()
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The clear icon is visible only while the field holds text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    mBinding.ivClear.visible()
                } else {
                    mBinding.ivClear.gone()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // A search fires only on key-up with non-empty text, so one Enter press searches once;
        // every other key event returns false and is not consumed.
        mBinding.etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && mBinding.etSearch.text.toString().isNotEmpty()) {
                if (event.action == KeyEvent.ACTION_UP) {
                    search(mBinding.etSearch.text.toString())
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Emptying the field also hides the clear icon through the text watcher.
     */
    private fun cancelSearch() {
        mBinding.layoutHistory.visible()
        mBinding.layoutResult.gone()
        mBinding.etSearch.setText("")
    }

    private fun setHistoryView() {
        if (history.isNotEmpty()) {
            mBinding.layoutHistory.visible()
            mBinding.groupHistory.removeAllViews()
            for (index in history.indices) {
                val tvHistory = LayoutInflater.from(this)
                    .inflate(R.layout.item_search_history, null) as TextView
                tvHistory.text = history[index]
                // The chip passes its own index so search removes that exact entry instead of
                // finding it by value; the cursor is placed at the end of the text.
                tvHistory.onDebouncedClick {
                    mBinding.etSearch.setText(history[index])
                    mBinding.etSearch.setSelection(history[index].length)
                    search(mBinding.etSearch.text.toString(), index)
                }
                mBinding.groupHistory.addView(tvHistory)
            }
        } else {
            mBinding.layoutHistory.gone()
        }
    }

    /**
     * The Int.MIN_VALUE default lies outside 0 until size, so a keyboard search removes any old
     * copy by value. Example: with history [a, b, c], searching "b" finds index 1, removes it and
     * reinserts it at the front, giving [b, a, c].
     */
    private fun search(key: String, deleteIndex: Int = Int.MIN_VALUE) {
        // Move the keyword to the front of the history, removing its old entry
        if (deleteIndex in 0 until history.size) {
            history.removeAt(deleteIndex)
        } else {
            history.indexOf(key).let{
                if (it > -1) {
                    history.removeAt(it)
                }
            }
        }
        history.add(0, key)
        // Caps the history at ten by dropping the oldest entries from the end.
        while (history.size > 10) {
            history.removeAt(history.size - 1)
        }
        saveHistory()
        // Rebuilds the history panel even though the next lines hide it, so the list is current
        // when cancelSearch shows it again.
        setHistoryView()
        KeyBoardUtils.closeKeybord(mBinding.etSearch, this)
        mBinding.layoutHistory.gone()
        mBinding.layoutResult.visible()
        // Old tabs, pager views and adapter fragments are cleared before the new adapter is
        // installed.
        mBinding.tabLayout.removeAllTabs()
        mBinding.viewPager.removeAllViews()
        (mBinding.viewPager.adapter as NormalFragmentAdapter?)?.clear(mBinding.viewPager)

        // The three fragments follow the order of titles; each passes its status and scope strings
        // through as set, and only the first sets needShowJoin.
        val fragments = listOf(
            ActivitySearchFragment().apply {
                this.keywordStatus = "11,12"
                this.keywordScope = "all"
                this.needShowJoin = true
                this.key = key
            },
            ActivitySearchFragment().apply {
                this.keywordStatus = "0"
                this.keywordScope = "my"
                this.key = key
            },
            ActivitySearchFragment().apply {
                this.keywordStatus = "13"
                this.keywordScope = "all"
                this.key = key
            }

        )
        for (element in titles) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(element))
        }
        mBinding.viewPager.adapter =
            NormalFragmentAdapter(supportFragmentManager, fragments, titles)
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.currentItem = 0
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.tabLayout.addOnTabSelectedListener(onTabSelect)
    }

    /**
     * Saves under the same key that initView reads, as JSON array text.
     */
    private fun saveHistory() {
        putPreferencesString("activity_square_search_history",
            JSONArray(history.toList()).toString())
    }

    /**
     * On selection the tab gets a custom TextView titled from the selected position; on
     * unselection the custom view is removed, so the default tab look returns.
     */
    private val onTabSelect = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val view = LayoutInflater.from(this@ActivitiesSquareSearchActivity)
                .inflate(R.layout.item_tab_legal_right_title, mBinding.tabLayout, false) as TextView
            view.text = titles[mBinding.tabLayout.selectedTabPosition]
            tab?.customView = view
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView = null
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    /**
     * Tab titles, indexed by position both in search and in onTabSelect.
     */
    private val titles = listOf("进行中", "我参与的", "已结束")
}
