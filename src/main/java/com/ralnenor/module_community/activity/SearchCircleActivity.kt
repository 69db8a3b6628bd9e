/*
 * Runs a keyword search inside one circle, whose id arrives in the launching intent, and keeps a
 * stored history of past keywords shown as tappable chips. The Enter key and the history chips
 * both lead into search(). search() records the keyword, rebuilds the chips and fills a tabbed
 * pager with result fragments from the view model. The clickToSearch flag records whether results
 * are showing. The text watcher, the cancel button and back press read that flag so they close the
 * results and return to editing instead of leaving the screen.
 */
package com.ralnenor.module_community.activity

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_common.utils.KeyBoardUtils
import com.ralnenor.module_community.model.addCircleHistory
import com.ralnenor.module_community.model.clearCircleHistory
import com.ralnenor.module_community.model.historyCircle
import com.ralnenor.module_community.model.initCircleHistory
import com.ralnenor.module_community.model.saveCircleHistory
import com.ralnenor.module_community.vm.SearchCircleViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.SearchFragmentAdapter
import com.ralnenor.module_main.databinding.ActivitySearchCircleBinding
import me.shouheng.utils.ktx.onDebouncedClick

class SearchCircleActivity : BaseActivity<SearchCircleViewModel, ActivitySearchCircleBinding>() {
    private var clickToSearch = false
    private var circleId: String = ""
    var key = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_search_circle)
    }


    override fun initParams() {
        circleId = intent.getStringExtra(CIRCLE_ID)
    }

    override fun initView() {
        setHistoryView()
        mBinding.etSearch.requestFocus()
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    mBinding.ivClear.gone()
                } else {
                    mBinding.ivClear.visible()

                }
                // search() sets this flag and a history tap fills the field, so after such a
                // search the next edit moves the caret to the end once, closes the results and
                // resets the flag.
                if (clickToSearch) {
                    clickToSearch = false
                    mBinding.llResult.gone()
                    mBinding.etSearch.setSelection(s?.length ?: 0)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // 去除输入中的空格
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Removes every space as it is typed or pasted by splitting on spaces, rejoining the
            // pieces and writing the text back. setText fires both watchers again, and the second
            // pass finds no space, which ends the loop. Example: typing a space after "ab" gives
            // "ab " with start 2, which is rewritten to "ab" with the caret at 2.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = s.toString()
                if (str.contains(" ")) {
                    val strings = str.split(" ")
                    val sb = StringBuffer()

                    strings.indices.forEach { its ->
                        sb.append(strings[its])

                    }
                    mBinding.etSearch.setText(sb.toString())
                    mBinding.etSearch.setSelection(start)
                }
            }
        })

        // Only the release of Enter starts a search and is consumed; the press returns false, so
        // one keystroke searches once.
        mBinding.etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    search(mBinding.etSearch.text.toString())
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        mBinding.ivClear.onDebouncedClick {
            clearSearch()
        }
        // Clears the stored history, then rebuilds the section, which hides it when the list is
        // empty.
        mBinding.ivDelete.setOnClickListener {
            clearCircleHistory()
            setHistoryView()

        }
        // While results are open, cancel only closes them. Otherwise it goes through onBackPressed
        // below, where the flag is false, so the screen closes.
        mBinding.tvCancel.onDebouncedClick {
            if (clickToSearch) {

                clearSearch()
            } else {
                this.onBackPressed()
            }

        }
    }


    /**
     * The keyword is saved before the chips are rebuilt, so it shows among them at once. Old tabs
     * and pages are removed before the new ones are built, so repeated searches do not pile up.
     */
    private fun search(key: String) {
        addCircleHistory(key)
        saveCircleHistory()
        setHistoryView()

        KeyBoardUtils.closeKeybord(mBinding.etSearch, this)

        mBinding.tabResult.removeAllTabs()
        mBinding.vpResult.removeAllViews()
        mBinding.llResult.visible()
        clickToSearch = true

        for (its in mViewModel.titles.indices) {
            mBinding.tabResult.addTab(mBinding.tabResult.newTab().setText(mViewModel.titles[its]))
        }
        // Result fragments come from the view model for this circle id and keyword and are paired
        // with the same titles as the tabs.
        mBinding.vpResult.adapter = SearchFragmentAdapter(
            supportFragmentManager,
            mViewModel.getResultFragment(circleId, key),
            mViewModel.titles
        )
        // Keeps up to three pages on each side of the current one alive, so switching result tabs
        // does not rebuild them.
        mBinding.vpResult.offscreenPageLimit = 3
        mBinding.tabResult.setupWithViewPager(mBinding.vpResult, false)

    }

    /**
     * Reloads the history and redraws one TextView chip per entry, or hides the section when there
     * are none. Old chips are removed first, so every call shows only the current list.
     */
    private fun setHistoryView() {
        initCircleHistory()
        if (historyCircle.isNotEmpty()) {
            mBinding.layoutHistory.visible()
            mBinding.groupHistory.removeAllViews()
            for (its in historyCircle.indices) {
                val childView =
                    LayoutInflater.from(this).inflate(R.layout.item_search_history, null) as TextView
                childView.text = historyCircle[its]
                // Filling the field first lets the watchers run, so search() reads the text after
                // spaces are stripped and after any open results are closed.
                childView.onDebouncedClick {
                    mBinding.etSearch.setText(historyCircle[its])
                    search(mBinding.etSearch.text.toString())
                }
                mBinding.groupHistory.addView(childView)
            }
        } else
            mBinding.layoutHistory.gone()

    }


    /**
     * The empty text fires the first watcher, which hides the clear icon.
     */
    private fun clearSearch() {
        clickToSearch = false
        mBinding.llResult.gone()
        mBinding.etSearch.setText("")
    }

    /**
     * Sets the bold or default typeface on each TextView in the list and skips every other kind of
     * view.
     */
    private fun tabTypeface(asView: List<View>, isBold: Boolean) {
        for (i in asView) {
            if (i is TextView) {
                if (isBold) {
                    i.typeface = Typeface.DEFAULT_BOLD
                }
                else
                    i.typeface = Typeface.DEFAULT
            }
        }

    }

    /**
     * With results open, back only closes them; a second back leaves the screen.
     */
    override fun onBackPressed() {
        if (clickToSearch){
        clearSearch()
            return
        }

        super.onBackPressed()
    }



    companion object {
        /**
         * Intent extra key for the circle id read in initParams.
         */
        val CIRCLE_ID = "circle_id"
    }
}
