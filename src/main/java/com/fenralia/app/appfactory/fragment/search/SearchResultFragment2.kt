/*
 * Shows paged search results for a keyword and lets the user open an article, open an author page,
 * or follow or unfollow an author. getData asks SearchDataInvoker for one page, and onSuccess
 * either replaces or extends the adapter's rows depending on pageIndex. updateKeyword resets the
 * page to 1, and load-more moves it forward. A follow click stores its row in attentionPos and
 * calls SpiderAttentionInvoker. On success, that invoker's callback flips the follow flag on every
 * row by the same author. When the user is logged in, their credentials go to spiderAuth on start
 * and again after any activity result.
 */
package com.fenralia.app.appfactory.fragment.search

import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.priromex.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenralia.app.appfactory.adaptor.SearchResultAdapter2
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.model.fragment.BaseFragment
import com.fenralia.app.model.interfaces.DataInvokeCallBack
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.newsmodule.model.SearchMsgReciver
import com.fenralia.app.newsmodule.model.SearchSpiderArticleResult
import com.fenralia.app.newsmodule.model.SpiderArticleItem
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils
import com.fenralia.app.newsmodule.utils.SearchDataInvoker
import com.fenralia.app.newsmodule.utils.SearchDataInvoker.SearchSpiderCallback
import com.fenralia.app.newsmodule.utils.SpiderAttentionInvoker
import com.fenralia.app.newsmodule.utils.SpiderFactoryReceiver
import com.fenralia.app.newsmodule.utils.ToastUtil
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.util.ModuleReferenceConfig
import com.lanmelor.details.MediaAuthorDetailActivity
import kotlinx.android.synthetic.main.fragment_search_result.*

class SearchResultFragment2 : BaseFragment(), DataInvokeCallBack<SearchMsgReciver>,SearchSpiderCallback {
    private lateinit var searchResultAdapter: SearchResultAdapter2
    private lateinit var invoker: SpiderAttentionInvoker
    private lateinit var searchDataInvoker: SearchDataInvoker
    // The page number starts at 1, and page 1 is the one that clears old rows in onSuccess. Any
    // later page is appended.
    private var pageIndex = 1
    private val perPage = 10
    // The keyword is set by getInstance or updateKeyword. While it is null, getData sends no
    // request.
    private var keyWord :String? = null
    private lateinit var recyclerView: RecyclerView
    override fun getLayoutResID(): Int {
        return R.layout.fragment_search_result
    }
    override fun initView() {

        loadingView = findViewById(R.id.mLoadingView)
        recyclerView = findViewById(R.id.recyclerView)
        searchDataInvoker = SearchDataInvoker(this)


        // Both outcomes hide the loading overlay shown by the follow button. A state of false only
        // shows the server's message.
        invoker = SpiderAttentionInvoker(object : DataInvokeCallBack<SpiderFactoryReceiver> {
            override fun fault(data: Any) {
                closeStateView()
            }

            override fun success(data: SpiderFactoryReceiver) {
                closeStateView()
                if (data.state) {
                    // A value of -1 means no follow click has been recorded, so no row is toggled.
                    if (attentionPos == -1) return
                    changeAttentionStatus()
                } else {
                    val message = data.message
                    ToastUtil.show(activity, "" + message)
                }

            }
        })
        // These calls must stay in this order. getAccessToken needs invoker, which is created
        // above. getData writes to the adapter, which initRecycler creates.
        getAccessToken()
        initRecycler()
        initRefresh()
        getData(keyWord)
    }

    // This is the adapter position of the last follow click. It connects the click handler to the
    // invoker callback.
    private var attentionPos :Int = -1
    // This flips attention on every row whose author userId matches the clicked row's author. For
    // example, if rows 0 and 3 share author A and row 3's button succeeds, both rows change. The
    // shared flag therefore stays consistent across the list.
    private fun changeAttentionStatus() {
        val item = searchResultAdapter.data[attentionPos] as SpiderArticleItem
        for (i in 0..searchResultAdapter.data.size - 1) {
            val row = searchResultAdapter.data[i]
            if (row.spiderInfo != null) {
                if (row.spiderInfo.userId == item.spiderInfo.userId) {
                    row.spiderInfo.attention = !row.spiderInfo.attention
                }
            }
        }
        searchResultAdapter.notifyDataSetChanged()
    }

    // Logged-in users send their spider_userid with the search, and guests send null. The page and
    // size come from the fields, so each call asks for page pageIndex of 10 rows.
    private fun getData(keyWord: String?) {
        val userInfo = UserInfo.getUserInfo(activity)

        if (keyWord != null) {

            // The adapter receives the keyword before the request, so the new rows bind with the
            // current term.
            searchResultAdapter.keyWord= keyWord
            if (userInfo.isLogin) {

                searchDataInvoker.searchArticleListNew(keyWord, userInfo.spider_userid, pageIndex, perPage, this@SearchResultFragment2)
            } else {
                searchDataInvoker.searchArticleListNew(keyWord, null, pageIndex, perPage, this@SearchResultFragment2)
            }
        }
    }


    private fun initRefresh() {

        // The pull-down refresh gesture is disabled, so in practice only load-more triggers
        // requests here. For example, load-more moves pageIndex from 1 to 2 and requests the
        // second block of 10 rows.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            getData(keyWord)
        }
        refreshLayout.setOnLoadMoreListener {
            pageIndex += 1
            getData(keyWord)
        }
    }

    fun updateKeyword(keyWord: String?) {
        this.keyWord = keyWord
        // Going back to page 1 makes onSuccess drop the previous keyword's rows instead of
        // appending to them.
        pageIndex = 1
        getData(keyWord)
    }

    private fun initRecycler() {
        recyclerView.layoutManager = LinearLayoutManager(activity)

        searchResultAdapter = SearchResultAdapter2(R.layout.adaptor_search_result2);
        searchResultAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        searchResultAdapter.bindToRecyclerView(recyclerView)
        // The empty view is inflated without a parent. Its image comes from the server config's
        // noContent URL, with the bundled no_content drawable also passed to the loader.
        val inflate = LayoutInflater.from(activity).inflate(R.layout.empty_new, null)
        val imageView = inflate.findViewById<ImageView>(R.id.imageView)
        val serverConfigInfo = AppFactoryGlobalConfig.getAppServerConfigInfo(activity)


        GlideUtils.loadUrl(serverConfigInfo.noContent, imageView,null,resources.getDrawable(R.drawable.no_content))
        searchResultAdapter.setEmptyView(inflate);


        // A fresh ArticleItem is built from the clicked row and opened with an empty CatalogItem.
        // isBigImageStyle is true only when the config's content_list_images string equals "4".
        searchResultAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener {    adapter, view, position ->


            val item = adapter.data[position] as SpiderArticleItem
            val articleItem = ArticleItem()

            articleItem.type = item.type
            articleItem.title = item.title
            articleItem.url = item.url
            articleItem.logo = item.logo
            articleItem.id = item.id
            articleItem.isBigImageStyle = AppFactoryGlobalConfig.getAppServerConfigInfo(activity).content_list_images == "4"

            NewsItemClickUtils.OpenItemNewsHandle(context, item.type, articleItem, CatalogItem())
        }

        searchResultAdapter.onItemChildClickListener= BaseQuickAdapter.OnItemChildClickListener {    adapter, view, position ->
            val context = context!!
            val userInfo = UserInfo.getUserInfo(context)

            val item = adapter.data[position] as SpiderArticleItem
            when (view.id) {
                R.id.author_layout -> {
                    // 媒体详情
                    if (item.spiderInfo != null) {
                        val intent = Intent(activity, MediaAuthorDetailActivity::class.java)
                        intent.putExtra("author_id", item.spiderInfo.userId)
                        activity?.startActivity(intent)
                    }
                }
                R.id.btn_focus -> {
                    // Guests get a toast and the login screen, started with request code 123. When
                    // it returns, onActivityResult repeats the authorization.
                    if (!userInfo.isLogin) {
                        ToastUtil.show(activity, R.string.please_login)
                        //控制登录权限
                        val intent = Intent()
                        activity?.let {
                            intent.setClassName(it, ModuleReferenceConfig.LoginActivity)
                            startActivityForResult(intent, 123)
                        }
                    } else {
                        // The position is saved before the request so that the callback can find
                        // the row once the server answers.
                        attentionPos = position
                        if (item.spiderInfo != null) {
                            showStateView(TYPE_LOADING, false)
                            // The row's current flag decides the call: a followed author is
                            // unfollowed, and an unfollowed author is followed.
                            if (item.spiderInfo.attention) {
                                invoker.unAttention(userInfo.cmsAccessToken, item.spiderInfo.userId)
                            } else {
                                invoker.attention(userInfo.cmsAccessToken, item.spiderInfo.userId)
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }

    }





    // Every result, whatever its request code, refreshes the authorization when the user is now
    // logged in.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getAccessToken()
    }

    // This does nothing for guests. For logged-in users, it passes their token and userid to
    // spiderAuth.
    private fun getAccessToken() {
        if (UserInfo.isLogin(activity)) {
            val userInfo = UserInfo.getUserInfo(activity)
            invoker.spiderAuth(userInfo.token, userInfo.userid)
        }
    }

    // These DataInvokeCallBack methods are left empty. Search results arrive through onSuccess and
    // onError instead.
    override fun success(data: SearchMsgReciver?) {}
    override fun fault(data: Any?) {}
    // Both indicators are stopped first, so they end even when data is null. Then page 1 is
    // replaced or a later page is appended. haveMore decides whether load-more stays available or
    // is marked finished.
    override fun onSuccess(data: SearchSpiderArticleResult?) {

        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()

        data?.let{
            if (pageIndex == 1) searchResultAdapter.data.clear()
            searchResultAdapter.data.addAll(it.data.meta);
            if (it.haveMore()) {
                refreshLayout.finishLoadMore()
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
            searchResultAdapter.notifyDataSetChanged()
        }

    }

    // A failed request only stops the indicators and leaves the shown rows untouched.
    override fun onError() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }
  companion object {
        /**
         * The keyword is stored before the view exists, so the getData call in initView searches
         * for it right away.
         */
        fun getInstance(keyWord: String): SearchResultFragment2 {
            val fragment= SearchResultFragment2()
            fragment.keyWord= keyWord;
            return fragment
        }
    }

}
