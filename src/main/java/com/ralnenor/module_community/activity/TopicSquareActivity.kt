/*
 * Shows a hot-topic list and a topic search on one screen, switching between them through the mode
 * held in currentModel. Display mode asks the view model for the topic list and the observer
 * appends what arrives to the RecyclerView adapter; search mode closes the keyboard and puts a
 * search fragment for the typed key into the search container. The text watcher, search and
 * loadData all set or read that mode, and switchLayout shows the container that matches it. The
 * launch extra read in initParams decides what a topic click does: open the topic detail, or hand
 * the chosen topic back as a result.
 */
package com.ralnenor.module_community.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.lifecycle.Observer
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_common.utils.KeyBoardUtils
import com.ralnenor.module_community.adapter.TopicSquareAdapter
import com.ralnenor.module_community.fragment.CommunitySearchCommonFragment
import com.ralnenor.module_community.model.CommunityTopicModel
import com.ralnenor.module_community.model.TopicSquareEntity
import com.ralnenor.module_community.model.TopicSquareModel
import com.ralnenor.module_community.util.startTopicDetailActivity
import com.ralnenor.module_community.vm.TopicSquareViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityTopicSquareBinding
import com.lxj.androidktx.core.vertical
import me.shouheng.utils.ui.ToastUtils
import com.ralnenor.module_community.Constant

class TopicSquareActivity : BaseActivity<TopicSquareViewModel, ActivityTopicSquareBinding>() {

    /**
     * Assigned in initView; the observer uses it, so list data delivered before initView would
     * throw on the uninitialized property.
     */
    lateinit var topicSquareAdater: TopicSquareAdapter
    /**
     * The default 0 matches neither launch constant, so clicks do nothing until initParams
     * replaces it.
     */
    var fromWhere = 0
    var currentModel = MODEL.DISPLAY

    companion object {
        const val FROM_WHERE = "from_where"

        const val FROM_HOME = 0x01

        const val FROM_CREATE_POST = 0x02
    }

    override fun getDataBindingConfig(): DataBindingConfig {

        return DataBindingConfig(R.layout.activity_topic_square)
    }

    override fun initParams() {

        // Without the extra the screen acts as opened from home, so clicks open topic detail.
        fromWhere = intent.getIntExtra(FROM_WHERE, FROM_HOME)
    }

    override fun initView() {

        mBinding.tvTitle.text = "热点广场"

        mBinding.imgBack.setOnClickListener {
            finish()
        }

        // Hides the clear icon at start; after that the watcher below keeps it in step with the
        // text.
        if (mBinding.etSearch.text.toString().isNullOrBlank()) {
            mBinding.ivClear.gone()
        }
        mBinding.search.setOnClickListener {
            search()
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Emptying the field returns to display mode and shows the hot list again without
                // reloading it.
                if (s.isNullOrBlank()) {
                    mBinding.ivClear.gone()
                    currentModel = MODEL.DISPLAY
                    switchLayout()
                } else {
                    mBinding.ivClear.visible()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Strip spaces from the search input
                if (s.toString().contains(" ")) {
                    val buffer = StringBuffer()
                    val tempArray = s?.toString()?.split(" ")
                    for (i in tempArray!!.indices) {
                        buffer.append(tempArray[i])
                    }
                    mBinding.etSearch.setText(buffer.toString())
                    mBinding.etSearch.setSelection(start)
                }
            }
        })
        // Any editor action runs a search, and returning true consumes the event.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            search()
            true
        }

        mBinding.ivClear.setOnClickListener {
            // Setting empty text also fires the watcher, which switches back to display mode.
            if (!mBinding.etSearch.text.isNullOrBlank()) {
                mBinding.etSearch.setText("")
                mBinding.ivClear.gone()
            }
        }
        topicSquareAdater = TopicSquareAdapter()
        mBinding.hotTopicList.vertical()
        mBinding.hotTopicList.adapter = topicSquareAdater
        topicSquareAdater.setOnItemChildClickListener { adpater, view, position ->

            when (view.id) {
                R.id.topicItem -> {
                    // Relies on every adapter item being a TopicSquareEntity.
                    val entity = adpater.data[position] as TopicSquareEntity
                    Log.e("TopicSquareActivity", entity.uuid)
                    when (fromWhere) {
                        FROM_HOME -> {
                            startTopicDetailActivity(entity.uuid)
                        }
                        // Returns RESULT_OK with a CommunityTopicModel under "model" that carries
                        // only the topic's displayName.
                        FROM_CREATE_POST -> {
                            val result = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("model", CommunityTopicModel().apply {
                                displayName = entity.displayName
                            })
                            result.putExtras(bundle)
                            setResult(Activity.RESULT_OK, result)
                            finish()
                        }
                    }

                }
            }
        }
    }

    private fun search() {
        val content = mBinding.etSearch.text.toString()
        // A blank query only shows a toast, and the current mode and layout stay as they are.
        if (content.isBlank()) {
            ToastUtils.showShort("请输入搜索内容")
        } else {

            currentModel = MODEL.SEARCH
            loadData(content)
        }
    }

    private fun switchLayout() {

        when (currentModel) {
            MODEL.DISPLAY -> {
                mBinding.hotTopicList.visible()
                mBinding.searchLayout.gone()
                mBinding.hotTopicText.visible()
            }
            MODEL.SEARCH -> {
                mBinding.hotTopicList.gone()
                mBinding.searchLayout.visible()
                mBinding.hotTopicText.gone()
            }
        }
    }

    override fun initData() {
        loadData()

    }

    /**
     * The key is used only in search mode; switchLayout runs first so the matching container is
     * visible before loading.
     */
    private fun loadData(key: String = "") {
        switchLayout()
        when (currentModel) {
            MODEL.DISPLAY -> {
                mViewModel.requestTopicSquareListData()
            }
            MODEL.SEARCH -> {
                KeyBoardUtils.closeKeybord(mBinding.etSearch, this)
                // Each search puts a new fragment for the latest key in place of the previous one.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.searchLayout,
                        CommunitySearchCommonFragment(Constant.ListType.TOPIC, key)
                    ).commit()
            }
        }
    }

    override fun initViewObservable() {
        mViewModel.topicSquareListData.observe(this, object : Observer<TopicSquareModel> {
            override fun onChanged(it: TopicSquareModel?) {
                // addData appends, so each emission adds items after those already listed; a null
                // emission throws at the non-null assertion.
                topicSquareAdater.addData(it!!.content)
                topicSquareAdater.notifyDataSetChanged()
            }
        })
    }

    /**
     * The two screen states: the hot-topic list, or search results in searchLayout.
     */
    enum class MODEL {
        SEARCH,
        DISPLAY
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
