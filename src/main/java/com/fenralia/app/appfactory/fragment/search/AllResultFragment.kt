/*
 * Shows one combined search-results page with three sections: matching users, questions and
 * articles. Each section has its own request for the current keyword and is shown or hidden
 * depending on whether it returned anything. initView and reFresh both fire the user request
 * through getData(), then the question request and the article search through getData(keyWord),
 * and then start checkResult. Every response path marks its slot in isAllRes; once all slots are
 * set, the poller adds up the three adapters' sizes and reports the total to the hosting activity.
 * The keyword survives recreation through the saved-state bundle, and disposables plus searchGen
 * let a refresh or view teardown drop pending requests and stop older pollers.
 */
package com.fenralia.app.appfactory.fragment.search

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.priromex.R

import com.alibaba.fastjson.JSON
import com.app.dahelifang.ui.activity.QuestionDetailActivity
import com.app.dahelifang.ui.activity.UserHomeActivity
import com.app.dahelifang.util.LogUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenralia.app.appfactory.activity.search.SearchResultActivity
import com.fenralia.app.appfactory.adaptor.SearchQuestionAdapter
import com.fenralia.app.appfactory.adaptor.SearchResultAdapter3
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.model.fragment.BaseFragment
import com.fenralia.app.model.interfaces.DataInvokeCallBack
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.newsmodule.fragment.baoliao.TransUtils
import com.fenralia.app.newsmodule.model.SearchAppResult
import com.fenralia.app.newsmodule.model.SearchByesItemResult
import com.fenralia.app.newsmodule.model.SearchMsgReciver
import com.fenralia.app.newsmodule.model.SearchNewsItem
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils
import com.fenralia.app.newsmodule.utils.SearchDataInvoker
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.style.dahe.bean.DHSearchQuestionBean
import com.fenralia.app.style.dahe.bean.SearchQuestionBean
import com.fenralia.app.style.dahe.net.DahelifangApi
import com.fenralia.app.style.dahe.requsetbody.GetSearchQuestion
import com.fenralia.app.style.dahe.requsetbody.UserListBody
import com.fenralia.app.user.MediaUserBean
import com.fenralia.app.user.MediaUserListAdapter
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.view.XSmartRefreshLayout

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import kotlin.UninitializedPropertyAccessException

import org.json.JSONArray
import org.json.JSONObject

/**
 * sra is optional, and every report goes through sra?. calls. With the default null, result counts
 * and item clicks are simply not reported. The search callbacks implemented here are how
 * SearchDataInvoker hands back the article results.
 */
class AllResultFragment(val sra: SearchResultActivity? = null) : BaseFragment(), DataInvokeCallBack<SearchMsgReciver>, SearchDataInvoker.SearchByesCallback, View.OnClickListener, SearchDataInvoker.SearchCallBack {

    override fun onSaveInstanceState(outState: Bundle) {
        // keyWord may be null here. onCreate restores it only when the stored value is non-null.
        outState.putString("keyWord",keyWord)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring only a present value keeps a keyword that was set before onCreate from being
        // overwritten when the bundle holds none.
        savedInstanceState?.getString("keyWord")?.let {
            keyWord = it
        }
    }
    override fun initView() {
        // One try covers the whole setup, so any exception is printed and the remaining steps are
        // skipped. For example, a null keyWord throws at the !! in getData(keyWord), so the header
        // listeners and the poller are never set up.
        try {
            loadingView = findViewById(R.id.mLoadingView)
            // The invoker gets this fragment as its callback, so article results arrive through
            // resultData, fault or onError. Its context is set before any search runs.
            invoker = SearchDataInvoker(this)
            invoker?.context = context
            initRecycler()
            // isInit becomes true only after initRecycler has created the adapters. A reFresh call
            // before that point does nothing instead of touching uninitialized lateinit adapters.
            isInit = true
            getData()
            getData(keyWord)
            requireView().findViewById<TextView>(R.id.text_user).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.text_question).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.text_article).setOnClickListener(this)
            // The poller starts after the requests are sent. A response that lands first still
            // counts, because its flag stays set until the next reFresh.
            checkResult()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    // Polls until all three searches have answered, then reports the total result count
    private fun checkResult() {
        // Runs on a plain background thread, so the adapter sizes it reads are whatever the main
        // thread has set by the time all three flags are true. The 200 ms poll never ends if any
        // flag stays false, unless a newer poller or the view's destruction ends it.
        val gen = ++searchGen
        Thread(Runnable {
            while (true) {
                Thread.sleep(200)
                if (gen != searchGen) return@Runnable
                var completed = true
                // Any slot still false means at least one section has not answered, so this pass
                // ends and polling continues.
                for (b in isAllRes) {
                    if (!b) {
                        completed = false
                        break
                    }
                }
                if (completed) {
                    Thread.sleep(100)
                    if (gen != searchGen) return@Runnable
                    // Worked example: 3 users, 2 questions and 3 articles give cout 8, reported as
                    // the string "8".
                    var cout = 0;
                    cout += questionAdapter.data.size
                    cout += mAdapter.data.size
                    cout += searchResultAdapter.data.size
                    sra?.collectSearch(cout.toString())
                    return@Runnable
                }
            }
        }).start()
    }

    private fun initRecycler() {
        requireView().findViewById<RecyclerView>(R.id.recyclerview_user).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        mAdapter = MediaUserListAdapter(R.layout.item_media_user_list)
        mAdapter.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerview_user))
        // The empty view is inflated without a parent. It shows the no-content image from the
        // server config, falling back to the no_content drawable.
        var view = LayoutInflater.from(activity).inflate(R.layout.empty_new, null)
        val imageView = view.findViewById<ImageView>(R.id.imageView)
        val config = AppFactoryGlobalConfig.getAppServerConfigInfo(activity)
        GlideUtils.loadUrl(config.getNoContent(), imageView, null, resources.getDrawable(R.drawable.no_content))
        mAdapter.emptyView = view
        mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // The cast relies on the user adapter holding only MediaUserBean items, which is
                // all setdata and getData ever put in it.
                val item = adapter.getItem(position) as MediaUserBean
                UserHomeActivity.Start.startActivity(requireActivity(), item.id)
                sra?.collectSearch("", "click", "user", item.id)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerview_question).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // questionAdapter already exists from the init block, so it is only bound to its list
        // here.
        questionAdapter.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerview_question))
        questionAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // The question id is converted to a string both to open the detail screen and to
                // report the click.
                val item = adapter.getItem(position) as SearchQuestionBean
                context?.let { QuestionDetailActivity.StartObj.startActivity(it, item.questionId.toString()) }
                sra?.collectSearch("", "click", "question", item.questionId.toString() )
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerview_article).layoutManager = LinearLayoutManager(activity)
        searchResultAdapter = SearchResultAdapter3(R.layout.adaptor_search_result3)
        searchResultAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        searchResultAdapter.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerview_article))
        searchResultAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // The cast assumes the article adapter holds only SearchNewsItem entries, which is
                // what resultData fills it with.
                val item = adapter.data.get(position) as SearchNewsItem
                val atl = ArticleItem()
                if (item != null) {
                    // The fields are copied into a fresh ArticleItem that is handed to the opener.
                    // The summary is copied only when the type is 8.
                    atl.type = item.articleItem.getType()
                    atl.title = item.articleItem.getTitle()
                    atl.url = item.articleItem.getUrl()
                    atl.logo = item.articleItem.getLogo()
                    if (item.articleItem.getType() == 8) {
                        atl.setSummary(item.articleItem.getSummary())

                    }
                    // If copying the id throws, the error is printed and the article still opens,
                    // with atl keeping whatever id it had by default.
                    try {
                        atl.setId(item.articleItem.getId())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val mConfig: AppFactoryGlobalConfig.ServerAppConfigInfo = AppFactoryGlobalConfig.getAppServerConfigInfo(activity)

                    // Big-image style is on only when the server config's content_list_images is
                    // exactly "4".
                    atl.isBigImageStyle= mConfig.content_list_images == "4"

                    LogUtil.e("atl.toString()", atl.toString())
                    NewsItemClickUtils.OpenItemNewsHandle(activity, atl.getType(), atl as Parcelable, CatalogItem())
                }

                // The reported id is read from atl, so it is whatever the copy at the try above
                // left there.
                sra?.collectSearch("", "click", "article", atl.getId().toString() )
            }
        }
        // Pull-to-refresh re-runs all three searches with the current keyword, which must be
        // non-null by then. Load-more is turned off, so nothing here pages beyond page 1.
        requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).setOnRefreshListener { reFresh(keyWord!!) }
        requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).setEnableLoadMore(false)
    }

    /**
     * Restarts all three searches for keyWord. It does nothing until initView has set isInit.
     */
    fun reFresh(keyWord: String) {
        if (isInit) {
            page = 1
            this.keyWord = keyWord
            // Clearing disposes pending user and question subscriptions, so their late callbacks
            // cannot set flags or overwrite the new results. The article search runs through
            // invoker and is not part of this set.
            disposables.clear()
            // The flags are reset only after the old subscriptions are gone and before the new
            // requests go out, so the poller waits for this round.
            for (i in 0..2) {
                isAllRes[i] = false
            }
            getData()
            getData(keyWord)
            // checkResult bumps searchGen, which makes the previous round's poller exit at its
            // next check.
            checkResult()
        }
    }

    /**
     * Created in initRecycler. The user request catches UninitializedPropertyAccessException for
     * calls made before that.
     */
    lateinit var mAdapter: MediaUserListAdapter
    var keyWord: String? = null
    private var invoker: SearchDataInvoker? = null
    /**
     * reFresh sets it back to 1 and nothing shown increments it, so setdata always replaces the
     * user list.
     */
    var page = 1
    var isInit = false
    private val disposables = CompositeDisposable()
    /**
     * Volatile so the background poller sees the increments made by checkResult and onDestroyView.
     */
    @Volatile private var searchGen = 0

    /**
     * Dropping subscriptions and releasing the invoker stops callbacks that would call requireView
     * on a view that no longer exists.
     */
    override fun onDestroyView() {
        disposables.clear()
        invoker?.destory()
        // The increment makes any running poller exit at its next check instead of reading
        // adapters after teardown.
        searchGen++
        super.onDestroyView()
    }

    /**
     * Fetches up to 3 matching users for the current keyword and fills the user section.
     */
    private fun getData() {
        try {

            val mbody = UserListBody()
            // A null or empty keyword leaves searchName unset on the request and gives the adapter
            // an empty keyword.
            if (!TextUtils.isEmpty(keyWord)) {
                mbody.searchName = keyWord
                mAdapter.keyWord = keyWord
            }else{
                mAdapter.keyWord = ""
            }
            mbody.pageNumber = page
            mbody.pageSize = 3
            disposables.add(DahelifangApi.daheApi.getUserList(mbody)
                    .compose(RxUtils.schedulersTransformer<JSONObject>())
                    .subscribe(object : io.reactivex.functions.Consumer<JSONObject> {
                        override fun accept(`object`: JSONObject) {
                            // Slot 0 is set first in both the success and error paths, so the
                            // poller counts this request as answered whatever the payload holds.
                            isAllRes[0] = true
                            requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
                            Log.w("data", `object`.toString())
                            val jsonObject = `object`.optJSONObject("data")
                            if(jsonObject!=null){
                                // Only data.list is used. A missing list leaves the adapter's
                                // current contents unchanged.
                                val jsonArray = jsonObject.optJSONArray("list")
                                jsonArray?.let {
                                    setdata(jsonArray)
                                }
                            }
                            // State 200 with no data object is treated as no users: the list is
                            // cleared and all four user-section views are hidden.
                            if(`object`.optInt("state")==200&&`object`.optJSONObject("data")==null){
                                mAdapter.setNewData(arrayListOf<MediaUserBean>())
                                requireView().findViewById<RecyclerView>(R.id.recyclerview_user).setVisibility(View.GONE)
                                requireView().findViewById<TextView>(R.id.text_user).setVisibility(View.GONE)
                                requireView().findViewById<TextView>(R.id.text_user1).setVisibility(View.GONE)
                                requireView().findViewById<View>(R.id.line_user).setVisibility(View.GONE)
                            }
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            isAllRes[0] = true
                            requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
                            Log.w("data", throwable.toString())
                        }
                    }))
        }catch (e:UninitializedPropertyAccessException){
            e.printStackTrace()
        }
    }

    private fun setdata(data: JSONArray) {
        // Parses the JSON array with fastjson into MediaUserBean objects.
        val datalist = JSON.parseArray(data.toString(), MediaUserBean::class.java) as ArrayList<MediaUserBean>
        if (page == 1) {
            mAdapter.setNewData(datalist)
        } else {
            mAdapter.addData(datalist)
        }
        // Visibility follows the adapter's total size after the replace or append, not the size of
        // this batch.
        if(mAdapter.data.size>0){
            requireView().findViewById<RecyclerView>(R.id.recyclerview_user).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.text_user).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.text_user1).setVisibility(View.VISIBLE)
            requireView().findViewById<View>(R.id.line_user).setVisibility(View.VISIBLE)
        }else{
            requireView().findViewById<RecyclerView>(R.id.recyclerview_user).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.text_user).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.text_user1).setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.line_user).setVisibility(View.GONE)
        }

    }

    /**
     * Sends the question request, then starts the article search. keyWord must be non-null,
     * because the !! throws otherwise.
     */
    private fun getData(keyWord: String?) {
        val body = GetSearchQuestion(keyWord!!)
        body.pageNumber = page
        // Asks for 10 questions, but the success path keeps at most the first 3. For example, 7
        // returned means 3 shown and 3 counted by the poller.
        body.pageSize = 10
        questionAdapter.keyWord = keyWord
        disposables.add(DahelifangApi.daheApi.getsearchByContent(body)
                .compose(TransUtils.fastJSonTransform(DHSearchQuestionBean::class.java))
                .compose(RxUtils.schedulersTransformer<DHSearchQuestionBean>())
                .subscribe(object : io.reactivex.functions.Consumer<DHSearchQuestionBean> {
                    override fun accept(bean: DHSearchQuestionBean) {
                        isAllRes[1] = true
                        requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
                        com.fenralia.app.user.utils.LogUtil.logw(TAG, bean.toString())
                        // Only state 200 fills the list. Any other state clears the list, hides
                        // the question section and sets slot 1.
                        if(bean.state==200){
                            questionAdapter.setNewData(if(bean.data.size>3) bean.data.subList(0,3) else bean.data)
                            if(questionAdapter.data!=null&&questionAdapter.data.size!=0){
                                requireView().findViewById<RecyclerView>(R.id.recyclerview_question).setVisibility(View.VISIBLE)
                                requireView().findViewById<TextView>(R.id.text_question).setVisibility(View.VISIBLE)
                                requireView().findViewById<TextView>(R.id.text_question1).setVisibility(View.VISIBLE)
                                requireView().findViewById<View>(R.id.line_question).setVisibility(View.VISIBLE)
                            }else{
                                requireView().findViewById<RecyclerView>(R.id.recyclerview_question).setVisibility(View.GONE)
                                requireView().findViewById<TextView>(R.id.text_question).setVisibility(View.GONE)
                                requireView().findViewById<TextView>(R.id.text_question1).setVisibility(View.GONE)
                                requireView().findViewById<View>(R.id.line_question).setVisibility(View.GONE)
                            }
                        }else{
                            requireView().findViewById<RecyclerView>(R.id.recyclerview_question).setVisibility(View.GONE)
                            requireView().findViewById<TextView>(R.id.text_question).setVisibility(View.GONE)
                            requireView().findViewById<TextView>(R.id.text_question1).setVisibility(View.GONE)
                            requireView().findViewById<View>(R.id.line_question).setVisibility(View.GONE)
                            isAllRes[1] = true
                            requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
                            questionAdapter.setNewData(arrayListOf<SearchQuestionBean>())
                        }
                    }


                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        // A failed question request also sets slot 1, so the poller is not left
                        // waiting on it.
                        isAllRes[1] = true
                        requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
                        com.fenralia.app.user.utils.LogUtil.logw(TAG, throwable.toString())
                        questionAdapter.setNewData(arrayListOf<SearchQuestionBean>())
                        requireView().findViewById<RecyclerView>(R.id.recyclerview_question).setVisibility(View.GONE)
                        requireView().findViewById<TextView>(R.id.text_question).setVisibility(View.GONE)
                        requireView().findViewById<TextView>(R.id.text_question1).setVisibility(View.GONE)
                        requireView().findViewById<View>(R.id.line_question).setVisibility(View.GONE)
                    }
                }))
        searchResultAdapter.keyWord = keyWord
        // The arguments are passed through unchanged. Results come back through resultData, fault
        // or onError.
        invoker!!.searchNewsAndApp(keyWord, 1, 3, true, false, this)

    }

    lateinit var searchResultAdapter: SearchResultAdapter3

    /**
     * Built at construction in the init block, unlike the lateinit adapters, so it exists before
     * any view does.
     */
    val questionAdapter: SearchQuestionAdapter

    init {
        questionAdapter = SearchQuestionAdapter(R.layout.item_search_question)
    }


    /**
     * Hides the article list and its headings but does not set slot 2. Unlike the no-argument
     * fault, it leaves the poller waiting on the article result.
     */
    override fun fault(data: Any?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerview_article).setVisibility(View.GONE)
        requireView().findViewById<TextView>(R.id.text_article).setVisibility(View.GONE)
        requireView().findViewById<TextView>(R.id.text_article1).setVisibility(View.GONE)


    }

    /**
     * Left empty; article results are handled in resultData.
     */
    override fun onSuccess(data: SearchByesItemResult) {}


    /**
     * Marks the article search as answered and hides its heading texts and list.
     */
    override fun onError() {
        isAllRes[2] = true
        requireView().findViewById<RecyclerView>(R.id.recyclerview_article).setVisibility(View.GONE)
        requireView().findViewById<TextView>(R.id.text_article).setVisibility(View.GONE)
        requireView().findViewById<TextView>(R.id.text_article1).setVisibility(View.GONE)

    }

    /**
     * Assumes the host activity is a SearchResultActivity. Tapping a section header switches to
     * page 1 for users, 2 for questions and 3 for articles.
     */
    override fun onClick(v: View) {
        var activity = requireActivity() as SearchResultActivity
        when(v.id){
            R.id.text_user->{
                activity.scroll2Page(1)
            }
            R.id.text_question->{
                activity.scroll2Page(2)
            }
            R.id.text_article->{
                activity.scroll2Page(3)
            }
        }
    }

    /**
     * Slot 0 is users, slot 1 is questions and slot 2 is articles. The response callbacks set
     * them, reFresh resets them, and checkResult reads them from its own thread.
     */
    var isAllRes = booleanArrayOf(false, false, false)

    /**
     * Left empty; article data arrives through resultData instead.
     */
    override fun success(data: SearchMsgReciver) {  //数据加载成功

    }

    /**
     * Marks the article search as answered, so the poller can finish, and hides the article
     * section.
     */
    override fun fault() {
        isAllRes[2] = true
        requireView().findViewById<RecyclerView>(R.id.recyclerview_article).setVisibility(View.GONE)
        requireView().findViewById<TextView>(R.id.text_article).setVisibility(View.GONE)
        requireView().findViewById<TextView>(R.id.text_article1).setVisibility(View.GONE)

    }

    /**
     * Flag 2 is set here and in fault and onError, which hide the article section.
     */
    override fun resultData(news: SearchMsgReciver?, app: SearchAppResult?) {
        isAllRes[2] = true
            if (news != null) {
                // The adapter's list is changed in place rather than replaced, so the
                // notifyDataSetChanged call after the branch is what redraws it.
                searchResultAdapter.data.clear()
                searchResultAdapter.data.addAll(news.searchNewsItems)
                if(searchResultAdapter.data!=null&&searchResultAdapter.data.size!=0){
                    requireView().findViewById<RecyclerView>(R.id.recyclerview_article).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.text_article).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.text_article1).setVisibility(View.VISIBLE)
                }else{
                    requireView().findViewById<RecyclerView>(R.id.recyclerview_article).setVisibility(View.GONE)
                    requireView().findViewById<TextView>(R.id.text_article).setVisibility(View.GONE)
                    requireView().findViewById<TextView>(R.id.text_article1).setVisibility(View.GONE)
                }
            }else{
                searchResultAdapter.data.clear()
                requireView().findViewById<RecyclerView>(R.id.recyclerview_article).setVisibility(View.GONE)
                requireView().findViewById<TextView>(R.id.text_article).setVisibility(View.GONE)
                requireView().findViewById<TextView>(R.id.text_article1).setVisibility(View.GONE)
            }
        searchResultAdapter.notifyDataSetChanged()
        // After 500 ms, the no-content state is shown only if all three adapters are empty;
        // otherwise the state view is closed. This check runs only from resultData, so user or
        // question results that arrive after it do not re-run it.
        requireView().findViewById<RecyclerView>(R.id.recyclerview_article).postDelayed(
                object : Runnable {
                    override fun run() {
                        if(mAdapter.data.size == 0&& questionAdapter.data.size==0&&searchResultAdapter.data.size==0){
                            showStateView(TYPE_NO_CONTENT,true)
                        }else{
                            closeStateView()
                        }
                    }
                }, 500)
    }


    /**
     * Supplies the layout that holds the three sections, the refresh layout and the loading view.
     */
    override fun getLayoutResID(): Int = R.layout.fragment_all_result

}
