/*
 * Loads the article list of one keyword through SpecialEffectDataInvoker, and
 * SpecialEffectDataUtils shows it in a RecyclerView with one text row per article. Each data class
 * acts as its own invoker's callback: a refresh asks for 15 items of page 1, and success replaces
 * the whole articles list with the answer. SoHuSpecialDataUtils keeps its articles without binding
 * them to any view. The pull listener interface of the second floor is declared alongside.
 */
package com.fenralia.app.fbnavsk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenralia.app.model.interfaces.DataInvokeCallBack
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.model.news.ArticleListData
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils
import com.fenralia.app.newsmodule.utils.SpecialEffectDataInvoker

/** Pull listener of the second floor: told when the header moves and when the second floor opens. */
interface AppStyle21SecondFloorPullListener {
    fun startTwoLevel(layout: com.scwang.smartrefresh.layout.api.RefreshLayout)
    fun onHeaderMove(
        layout: com.scwang.smartrefresh.layout.api.RefreshLayout, header: com.scwang.smartrefresh.layout.api.RefreshHeader?,
        isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int
    )
}

/** The articles of a channel's second floor (the special-effect list of keyword nid), shown in its list; a tap opens one. */
class SpecialEffectDataUtils(private val recyclerView: RecyclerView?, nid: String?) : DataInvokeCallBack<ArticleListData> {
    var catalog: CatalogItem? = null
    /**
     * The adapter reads this list at bind time, so success clears and refills it and then notifies
     * the adapter.
     */
    val articles = mutableListOf<ArticleItem>()
    private val invoker = SpecialEffectDataInvoker(this)

    init {
        // With a null recyclerView every setup step here is skipped, but the request is still
        // sent.
        recyclerView?.layoutManager = LinearLayoutManager(recyclerView?.context)
        recyclerView?.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The root view of simple_list_item_1 is a TextView, and the cast below relies on
                // that.
                val item = articles[position]
                (holder.itemView as TextView).text = item.title
                // The click opens the item bound to this row; if catalog is still unset, an empty
                // CatalogItem is passed instead.
                holder.itemView.setOnClickListener { v: View ->
                    NewsItemClickUtils.OpenItemNewsHandle(v.context, item.type, item, catalog ?: CatalogItem())
                }
            }

            override fun getItemCount(): Int = articles.size
        }
        // The first load starts as soon as the object is built, before a caller can assign
        // catalog.
        refresh(nid)
    }

    fun refresh(nid: String?) {
        // The request is always page 1 of 15 items, so each refresh replaces the list rather than
        // appending a page.
        invoker.getSpecialEffect(15, 1, nid)
    }

    override fun success(data: ArticleListData) {
        articles.clear()
        articles.addAll(data.articleList)
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * On failure the list shown so far stays unchanged.
     */
    override fun fault(data: Any?) {
    }
}

/** The sohu-style second floor: its picture (iconUrl) in the header and its articles (keyword nid). */
class SoHuSpecialDataUtils(
    refresh: com.fenralia.app.view.XSmartRefreshLayout?, header: View?, iconUrl: String?, private val nid: String?
) : DataInvokeCallBack<ArticleListData> {
    var catalog: CatalogItem? = null
    val articles = mutableListOf<ArticleItem>()
    private val invoker = SpecialEffectDataInvoker(this)

    fun refreshSpecialData() {
        invoker.getSpecialEffect(15, 1, nid)
    }

    override fun success(data: ArticleListData) {
        articles.clear()
        articles.addAll(data.articleList)
    }

    override fun fault(data: Any?) {
    }
}
