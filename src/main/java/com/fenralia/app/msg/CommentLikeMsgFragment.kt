package com.fenralia.app.msg

import androidx.recyclerview.widget.RecyclerView

import com.fenralia.app.newsmodule.fragment.nav2.BaseRecyclerListFragment
import com.fenralia.app.utils.ViewUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * Shows comment-like messages in a list built by BaseRecyclerListFragment, which asks this class
 * for its adapter and layout manager.
 */
class CommentLikeMsgFragment: BaseRecyclerListFragment<CommentLikeMsgListAdapter>() {


    override fun getRecyclerAdapter(): CommentLikeMsgListAdapter {
        // The adapter is stored in the inherited recyclerAdapter field as well as returned, and
        // activity!! throws if the fragment is not attached to an activity.
        recyclerAdapter = CommentLikeMsgListAdapter(activity!!)
        return recyclerAdapter as CommentLikeMsgListAdapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return ViewUtils.generateRecyclerLinearLayoutManager(activity!!,true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }


}
