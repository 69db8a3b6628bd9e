/*
 * Runs a leader-message search screen: it keeps up to 10 recent queries as a JSON array in
 * preferences under "leader_search_history" and shows them as tappable items. A submitted keyword
 * goes to the embedded MessageListFragment by setting its keyword. initView loads the history and
 * attaches the fragment, and initViewObservable wires the cancel, clear-history and Enter-key
 * actions. Each search moves the query to the front, trims the list, saves it, rebuilds the views,
 * then hides the history and shows the results.
 */
package com.ralnenor.module_main.activity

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
import com.ralnenor.module_main.databinding.ActivityLeaderBoardSearchBinding
import com.ralnenor.module_main.fragment.MessageListFragment
import com.ralnenor.module_main.utils.dingLeaderMessageLog
import me.shouheng.utils.ktx.onDebouncedClick
import org.json.JSONArray

class LeaderBoardSearchActivity : BaseActivity<EmptyViewModel, ActivityLeaderBoardSearchBinding>(){

    /**
     * Holds the in-memory history, most recent first; saveHistory writes it back to preferences
     * after every change.
     */
    private val history = arrayListOf<String>()
    /**
     * One instance is attached in initView, and search only sets its keyword, so the fragment must
     * be in place before any search runs.
     */
    private val fragment = MessageListFragment()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_leader_board_search)
    }

    override fun initView() {
        mBinding.etSearch.requestFocus()

        // The default "[]" makes a first launch parse to an empty array, which leaves the history
        // empty and hidden.
        val historyStr = getPreferencesString("leader_search_history","[]")
        val jsonArray = JSONArray(historyStr)
        val len = jsonArray.length()
        for (i in 0 until len) {
            history.add(jsonArray.get(i).toString())
        }
        setHistoryView()

        dingLeaderMessageLog("3")

        supportFragmentManager.beginTransaction().replace(
            R.id.layout_result, fragment
        ).commitAllowingStateLoss()
    }

    override fun initViewObservable() {
        mBinding.tvCancel.onDebouncedClick {
            finish()
        }
        mBinding.ivDelete.onDebouncedClick {
            history.clear()
            mBinding.groupHistory.removeAllViews()
            saveHistory()
            setHistoryView()
        }
        // Only Enter with non-empty text is handled, and the search runs on ACTION_UP so one press
        // searches once; the ACTION_DOWN event falls through and returns false.
        mBinding.etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && mBinding.etSearch.text.toString().isNotEmpty()){
                if (event.action == KeyEvent.ACTION_UP) {
                    search(mBinding.etSearch.text.toString())
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
    }

    private fun setHistoryView() {
        if (history.isNotEmpty()) {
            mBinding.layoutHistory.visible()
            mBinding.groupHistory.removeAllViews()
            history.forEachIndexed { index, s ->
                val tv = LayoutInflater.from(this).inflate(R.layout.item_search_history, null) as TextView
                tv.text = s
                tv.onDebouncedClick {
                    // The index is captured when the views are built; setHistoryView rebuilds them
                    // after each change, so it still matches the current list.
                    mBinding.etSearch.setText(history[index])
                    search(mBinding.etSearch.text.toString(), index)
                }
                mBinding.groupHistory.addView(tv)
            }
        } else {
            mBinding.layoutHistory.gone()
        }
    }

    /**
     * index is the position of a tapped history item, and the Int.MIN_VALUE default marks typed
     * input, which falls back to indexOf. Example: with history [a, b, c], a typed "c" gives
     * delIndex 2, which is removed and reinserted first to give [c, a, b].
     */
    private fun search(content: String, index: Int = Int.MIN_VALUE) {
        val len = history.size

        var delIndex = index
        if (delIndex < 0 || delIndex >= len) {
            delIndex = history.indexOf(content)
        }

        if (delIndex > -1) {
            history.removeAt(delIndex)
        }
        history.add(0, content)

        // Caps the list at 10 entries by dropping the oldest from the end.
        while (history.size > 10) {
            history.removeLast()
        }

        saveHistory()
        setHistoryView()
        KeyBoardUtils.closeKeybord(mBinding.etSearch, this)

        // Hides the history after setHistoryView may have just shown it, so the results take its
        // place.
        mBinding.layoutHistory.gone()
        mBinding.layoutResult.visible()

        //发起搜索
        fragment.keyword = content

    }


	/**
	 * Stored as a JSON array string in the form initView parses back.
	 */
	private fun saveHistory() {
		putPreferencesString("leader_search_history", JSONArray(history).toString())
	}

}
