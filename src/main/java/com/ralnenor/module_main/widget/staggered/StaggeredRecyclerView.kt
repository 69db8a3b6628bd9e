/*
 * Inflates a layout holding a RecyclerView and a SmartRefreshLayout into this LinearLayout and
 * exposes both views. Callers use link to attach an adapter through a vertical staggered grid.
 * They can then wire refresh and load-more callbacks, toggle either gesture, and add an item
 * animation or decorations.
 */
package com.ralnenor.module_main.widget.staggered

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.ralnenor.module_main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class StaggeredRecyclerView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Replaced with a new manager on every link call.
     */
    private var layoutManager: StaggeredGridLayoutManager? = null
    val rv: RecyclerView
    val smartRefreshLayout: SmartRefreshLayout

    /**
     * Read during init, so an override must name a layout containing views with ids rv and
     * refresh, or construction fails.
     */
    open val layoutId: Int
        get() = R.layout.stagged_layout

    init {
        val view = LayoutInflater.from(context).inflate(layoutId, this)
        rv = view.findViewById(R.id.rv)
        smartRefreshLayout = view.findViewById(R.id.refresh)
    }

    /**
     * 建立适配器和recyclerview的联系
     */
    fun <T : RecyclerView.ViewHolder> link(staggeredAdapter: RecyclerView.Adapter<T>, spanCount: Int) {
        // 纵向排列，列数由spanCount决定
        layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        rv.layoutManager = layoutManager
        rv.adapter = staggeredAdapter
    }

    /**
     * Both gestures report to the single callback object passed here.
     */
    fun addCallbackListener(refreshCallback: LoadMoreAndRefresh) {
        smartRefreshLayout.setOnRefreshListener {
            refreshCallback.onRefresh()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            refreshCallback.onLoadMore()
        }
    }

    fun addAnimation(anim:Int) {
        val animation:Animation = AnimationUtils.loadAnimation(context, anim)
        // The controller applies this animation to the RecyclerView's children when they are laid
        // out.
        val controller = LayoutAnimationController(animation)
        rv.layoutAnimation = controller;
    }

    fun addDecoration(itemDecoration: RecyclerView.ItemDecoration?){
        rv.addItemDecoration(itemDecoration!!)
    }

    fun enableRefresh(enable: Boolean){
        smartRefreshLayout.setEnableRefresh(enable)
    }

    fun enableLoadMore(enable: Boolean) {
        smartRefreshLayout.setEnableLoadMore(enable)
    }

    /**
     * Always returns false, so this container never takes touch events away from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
