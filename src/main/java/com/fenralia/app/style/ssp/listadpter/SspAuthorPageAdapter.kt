/*
 * Lists IMenuItemList entries on an author page using SspAuthorItemHolder rows. A row click turns
 * the entry at that position into an ArticleItem, posts OnVideoPlayerPause on the default
 * EventBus, then opens it through NewsItemClickUtils with an empty CatalogItem.
 */
package com.fenralia.app.style.ssp.listadpter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapterX
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils
import com.fenralia.app.style.ssp.bean.OnVideoPlayerPause
import com.fenralia.app.lanmelor.details.been.menufragmentlist.IMenuItemList

import org.greenrobot.eventbus.EventBus

class SspAuthorPageAdapter(context: Context, var playerListener: PlayClickListener? = null)
    : BaseRecyclerAdapterX<IMenuItemList>(context) {

    /**
     * The entry is read by position with getItem rather than from the item argument; the pause
     * event is posted before the item opens, so subscribers receive it first.
     */
    override fun onItemClick(position: Int, item: IMenuItemList?) {
        super.onItemClick(position, item)

        val articleItem = ArticleItem()
        articleItem.type = getItem(position).type
        articleItem.id = getItem(position).id
        articleItem.url = getItem(position).url
        articleItem.title = getItem(position).title
        articleItem.logo = getItem(position).logo
        articleItem.summary = getItem(position).title
        articleItem.prop4 = getItem(position).prop4

        EventBus.getDefault().post(OnVideoPlayerPause())

        NewsItemClickUtils.OpenItemNewsHandle(context, articleItem.type, articleItem, CatalogItem())
    }

    /**
     * Each holder copies playerListener when created, so assigning a new listener later reaches
     * only holders created after that.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SspAuthorItemHolder(inflate(R.layout.ssp_authorpage_listitem, parent),playerListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is SspAuthorItemHolder) {
            holder.setData(data[position] as IMenuItemList)
        }
    }

}
