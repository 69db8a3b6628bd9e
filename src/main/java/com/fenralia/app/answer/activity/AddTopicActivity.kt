/*
 * Shows a bottom-sheet screen where the user searches server topics and picks up to five of them,
 * then posts the picks over EventBus. The companion object wires a search box to the topic API and
 * keeps the current text and page in shared static state. The activity feeds it page numbers from
 * typing, the search key, pull-to-refresh and load-more. Its callback merges each returned page
 * into the adapter, keeping earlier picks marked. The picks live in selectList and selectedNum,
 * which are seeded from the "selected" intent extra and changed by the row buttons.
 */
package com.fenralia.app.answer.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.Util
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.answer.R
import com.google.gson.reflect.TypeToken
import com.fenralia.app.answer.adapter.TopicAdapter
import com.fenralia.app.answer.entity.OnChooseTopic
import com.fenralia.app.answer.entity.TopicBean
import com.fenralia.app.assembly.views.EditTextWithDel
import com.fenralia.app.jaeger.library.StatusBarUtil
import com.fenralia.app.newsmodule.utils.ToastUtil
import com.fenralia.app.style.dahe.net.DahelifangApi
import com.fenralia.app.style.ssp.bean.ProgramClick
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.view.XSmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class AddTopicActivity : AppCompatActivity(), View.OnClickListener {

    companion object CheckEditChange {
        /**
         * Latest text of the watched box, shared by every caller of changeForSearch; responses for
         * any other text are dropped.
         */
        var nowStr: String = ""

        /**
         * Page sent with getData; it is separate from the activity's own pageNum and is only set
         * by text changes or by the returned snippet.
         */
        private var pageNum = 1
        private var pageSize = 15

        /**
         * Registers a watcher on edit and returns a snippet that requests a given page for the
         * current text; onData gets a JSONArray, an empty or "data" JSONObject, or null on error.
         */
        public fun changeForSearch(edit: EditText, model: Int, onData: CodeSnippet): CodeSnippet {
            edit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    nowStr = edit.text.toString();
                    // model 1 searches topics by name, otherwise topics are recommended from the text
                    if (model == 1) {
                        pageNum = 1
                        getData(nowStr, onData);
                    } else {
                        if (!Util.isEmp(nowStr)) {
                            // Recommendation needs at least four characters: "abc" yields an empty
                            // JSONObject, while "abcd" queries the analysis endpoint.
                            if (nowStr.length >= 4) {
                                getDataByRecommend(nowStr, onData);
                            } else {
                                val checkData = JSONObject("{}")
                                onData.code(checkData);
                            }
                        } else {
                            val checkData = JSONObject("{}")
                            onData.code(checkData);
                        }

                    }

                }

                override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            });

            // Loads the given page number for the current search text
            var loadMore: CodeSnippet = object : CodeSnippet {
                // A null argument keeps the current shared page, so the caller can simply repeat
                // the last request.
                override fun code(`object`: Any?) {
                    if (`object` != null) {
                        pageNum = `object` as Int;
                    }

                    getData(nowStr, onData);
                }
            }

            return loadMore


        }

        /**
         * Omits topicName for empty text, so an empty box lists all topics page by page, 15 per
         * page.
         */
        fun getData(searchText: String, onData: CodeSnippet) {
            var hashMap = HashMap<String, Any>()
            if (!TextUtils.isEmpty(searchText)) {
                hashMap.put("topicName", searchText)
            }

            hashMap.put("pageNumber", pageNum)
            hashMap.put("pageSize", pageSize)
            DahelifangApi.daheApi.getTopic(hashMap)
                    .compose(RxUtils.schedulersTransformer()).subscribe(Consumer<JSONObject> { t ->

                        var resultJsonObject = t.optJSONObject("data")
                        // If "data" or "pageRecords" is missing, onData is not called at all.
                        if (resultJsonObject != null) {

                            var list = resultJsonObject.optJSONArray("pageRecords")
                            if (list != null) {
                                // ignore results of a search text that is no longer current
                                if (Util.isEmp(searchText) || searchText == nowStr) {

                                    onData.code(list)
                                }
                            }
                        }
                    }, Consumer<Throwable> { onData.code(null) })
        }

        /**
         * Sends the text as "content" and hands the whole "data" object to onData, under the same
         * staleness rule as getData.
         */
        fun getDataByRecommend(searchText: String, onData: CodeSnippet) {
            var hashMap = HashMap<String, Any>()
            if (!TextUtils.isEmpty(searchText)) {
                hashMap.put("content", searchText)

            }

            DahelifangApi.daheApi.getTopicAnalysis(hashMap)
                    .compose(RxUtils.schedulersTransformer()).subscribe(Consumer<JSONObject> { t ->

                        var resultJsonObject = t.optJSONObject("data")
                        if (resultJsonObject != null) {

                            if (Util.isEmp(searchText) || searchText == nowStr) {
                                onData.code(resultJsonObject)
                            }
                        }
                    }, Consumer<Throwable> { onData.code(null) })
        }
    }

    /**
     * Snippet returned by changeForSearch; every page request from this screen goes through it.
     */
    var loadData: CodeSnippet? = null
    /**
     * Count of picked topics, shown as "n/5" and capped at five by the row click handler.
     */
    var selectedNum: Int = 0
    val mAdapter = TopicAdapter(R.layout.item_topic)
    /**
     * Activity-side page; setdata reads it to choose between replacing and appending rows.
     */
    var pageNum = 1
    val selectList: ArrayList<TopicBean> = ArrayList()
    /**
     * Set when the caller passed picks, so that clearing them all still posts an event in
     * addTopic.
     */
    private var hadPreselected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(com.fenralia.app.newsmodule.R.anim.base_activity_bottom_in, com.fenralia.app.newsmodule.R.anim.base_activity_bottom_out)
        EventBus.getDefault().register(this)

        setContentView(R.layout.activity_add_topic)

        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#60000000"))
        // One callback serves search, refresh and load-more, so it ends both refresh animations
        // every time.
        var loadMore: CodeSnippet = object : CodeSnippet {
            override fun code(`object`: Any?) {
                if (`object` != null) {
                    findViewById<XSmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<XSmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    Log.w("TAG", `object`.toString())

                    setdata(`object` as JSONArray);
                } else {
                    // On failure the page goes back one step: if page 3 fails, pageNum becomes 2,
                    // and the next load-more asks for 3 again.
                    if (pageNum > 1) pageNum = pageNum - 1
                    findViewById<XSmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<XSmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    Log.w("TAG", `object`.toString())
                    Util.showToast(this@AddTopicActivity, "网络故障，获取话题失败！")
                }
            }
        }

        // Mode 1 makes every keystroke reset the shared page to 1 and search by name.
        loadData = changeForSearch(findViewById<EditTextWithDel>(R.id.searchText), 1, loadMore);

        // nowStr is static and outlives earlier instances, so it is cleared before the first
        // request.
        nowStr = ""

        // Expects a JSON array of TopicBean; each entry counts toward the five-topic limit and is
        // marked selected.
        var tipic = intent.getStringExtra("selected");
        var list: ArrayList<TopicBean> = Util.getGson()
                .fromJson<ArrayList<TopicBean>>(tipic, object : TypeToken<ArrayList<TopicBean>>() {}.type);
        if (list.size > 0) {
            hadPreselected = true
            selectedNum = list.size
            (findViewById<TextView>(R.id.text_num)).setText("${list.size}/5")
            for (bean in list) {
                bean.isSelected = true
            }
            selectList.addAll(list)
        }

        // First load uses page 1 with an empty shared text, so it lists topics unfiltered.
        loadData?.code(pageNum)

        addListener()

        initRecycler()
        findViewById<TextView>(R.id.text_add).setOnClickListener(this)
        findViewById<View>(R.id.top_view).setOnClickListener(this)
    }


    private fun addListener() {
        findViewById<EditTextWithDel>(R.id.searchText).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Accepts the IME search action or a hardware Enter key, hides the keyboard and
                // reloads from page 1.
                if (actionId === EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode === KeyEvent.KEYCODE_ENTER) {
                    pageNum = 1;

                    val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
                    loadData?.code(pageNum)

                    return true;

                }
                return false;
            }

        });

        // Keeps the activity page at 1 while typing, so results from the companion's search
        // replace the list instead of being appended.
        findViewById<EditTextWithDel>(R.id.searchText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                pageNum = 1
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }


    private fun loadData(key: String, bol: Boolean = true) {

    }

    /**
     * Parses the page with fastjson, then marks rows whose topicId matches a pick. If topic 7 was
     * preselected and appears on page 2, it shows as selected.
     */
    private fun setdata(data: JSONArray) {

        var list = com.alibaba.fastjson.JSON.parseArray(
                data.toString(),
                TopicBean::class.java
        ) as ArrayList<TopicBean>
        for (bean in list) {

            for (bean1 in selectList) {
                if (bean.topicId == bean1.topicId) {
                    bean.isSelected = true
                }
            }
        }

        if (pageNum == 1) {
            mAdapter.setNewData(list)
        } else {
            mAdapter.data.addAll(list)
            mAdapter.notifyDataSetChanged()
        }

    }

    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mAdapter!!.bindToRecyclerView(findViewById(R.id.recyclerview));
        // Only the text_action child toggles selection; other child clicks do nothing.
        mAdapter!!.onItemChildClickListener =
                BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                    var bean: TopicBean = adapter.getItem(position) as TopicBean

                    when (view.id) {

                        R.id.text_action -> {
                            if (bean.isSelected) {


                                selectedNum = selectedNum - 1
                                (findViewById<TextView>(R.id.text_num)).setText("${selectedNum}/5")

                                // Deselection removes the first pick with the same topicName, not
                                // the same topicId.
                                bean.isSelected = !bean.isSelected
                                for (i in selectList) {
                                    if (i.topicName == bean.topicName) {
                                        selectList.remove(i)
                                        break
                                    }
                                }
                                mAdapter!!.notifyItemChanged(position)
                            } else {
                                // With five picked, a sixth click only shows the toast and leaves
                                // the row unchanged.
                                if (selectedNum < 5) {
                                    selectedNum = selectedNum + 1
                                    (findViewById<TextView>(R.id.text_num)).setText("${selectedNum}/5")

                                    bean.isSelected = !bean.isSelected

                                    selectList.add(bean)
                                    mAdapter!!.notifyItemChanged(position)
                                } else {
                                    ToastUtil.show(this, "最多选择5个话题")
                                }
                            }
                        }
                    }
                }


        val listner: OnRefreshListener = object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                pageNum = 1
                loadData?.code(pageNum)
            }
        }
        findViewById<XSmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(listner)

        val loadmoreListner: OnLoadMoreListener = object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Moves to the next page before requesting; a failed request undoes this in the
                // callback.
                pageNum = pageNum + 1
                loadData?.code(pageNum)
            }
        }
        findViewById<XSmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(loadmoreListner)
    }

    /**
     * Any ProgramClick posted on the default bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun testForThis(programChanged: ProgramClick) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so the instance stops receiving ProgramClick.
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.text_add -> addTopic()
            R.id.top_view -> finish()
        }
    }

    /**
     * Swaps the exit animation on every finish path, including the top_view tap and the event
     * handler.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(com.fenralia.app.newsmodule.R.anim.base_activity_bottom_none, com.fenralia.app.newsmodule.R.anim.base_activity_bottom_out)
    }

    private fun addTopic() {
        // With nothing selected and nothing preselected the screen closes without posting an event.
        if (selectList.size == 0 && !hadPreselected) {
            finish()
        } else {
            // Posts the current list even when it is empty after preselection, so the removal of
            // all picks is still reported.
            EventBus.getDefault().post(OnChooseTopic(selectList))
            finish()
        }
    }
}
