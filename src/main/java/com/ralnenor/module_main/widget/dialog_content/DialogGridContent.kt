/*
 * Provides a BeautyDialog body that shows a caller-supplied Adapter in a grid, with an optional
 * IEmptyView inside the same container. The column count comes from the Builder. Instances come
 * only from the Builder, whose build() copies the adapter, span count, empty view and item
 * callback in before the dialog creates the view. After that, showLoading, showEmpty and
 * hideEmptyView switch the empty view's state, and they do nothing when no empty view was
 * supplied.
 */
package com.ralnenor.module_main.widget.dialog_content

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.ralnenor.lib_base.ext.Adapter
import com.ralnenor.module_main.widget.staggered.NormalGridDecoration

import me.shouheng.uix.widget.databinding.UixDialogContentListCustomBinding
import me.shouheng.uix.widget.dialog.BeautyDialog
import me.shouheng.uix.widget.dialog.content.ViewBindingDialogContent
import me.shouheng.uix.widget.rv.IEmptyView

class DialogGridContent<T> private constructor() :
    ViewBindingDialogContent<UixDialogContentListCustomBinding>() {
    private var adapter: Adapter<T>? = null
    private var spanCount = 4
    private var itemClickListener: ((BeautyDialog, T) -> Unit)? = null
    private lateinit var dialog: BeautyDialog
    private var emptyView: IEmptyView? = null

    /**
     * The empty view is added to flContainer at its own wrap-content size and then registered with
     * the list as its empty view.
     */
    override fun doCreateView(ctx: Context) {
        val view = emptyView?.view
        if (view != null) {
            binding.flContainer.addView(
                view,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            binding.rv.setEmptyView(view)
        }

        // The grid has spanCount columns, 4 unless the Builder changed it. An item click maps the
        // position to adapter.data and passes that item, with the dialog, to itemClickListener.
        binding.rv.adapter = adapter
        binding.rv.layoutManager = GridLayoutManager(ctx, spanCount)
        binding.rv.addItemDecoration(NormalGridDecoration(ctx, 10, true))
        adapter!!.setOnItemClickListener { _, _, i ->
            itemClickListener?.invoke(dialog, adapter!!.data[i])
        }
    }

    class Builder<T>(adapter: Adapter<T>) {
        private var adapterB: Adapter<T> = adapter
        private var spanCount = 4
        private var emptyView: IEmptyView? = null
        private var itemClickListener: ((BeautyDialog, T) -> Unit)? = null

        /**
         * Without this call, no empty view is attached and the show and hide methods have no
         * effect.
         */
        fun setEmptyView(emptyView: IEmptyView): Builder<T> {
            this.emptyView = emptyView
            return this
        }

        fun setSpanCount(spanCount: Int): Builder<T> {
            this.spanCount = spanCount
            return this
        }

        fun setOnItemClickListener(itemClickListener: (BeautyDialog, T) -> Unit): Builder<T> {
            this.itemClickListener = itemClickListener
            return this
        }

        fun build(): DialogGridContent<T> {
            return DialogGridContent<T>().apply {
                this.adapter = adapterB
                this.emptyView = this@Builder.emptyView
                this.spanCount = this@Builder.spanCount
                this.itemClickListener = this@Builder.itemClickListener
            }
        }
    }


    /**
     * Must run before any item click, because the item callback reads the lateinit dialog.
     */
    override fun setDialog(dialog: BeautyDialog) {
        this@DialogGridContent.dialog = dialog
    }

    fun getDialog(): BeautyDialog {
        return dialog
    }

    /**
     * show() is called before switching to the loading state, and showEmpty follows the same
     * order.
     */
    fun showLoading() {
        emptyView?.show()
        emptyView?.showLoading()
    }

    fun showEmpty() {
        emptyView?.show()
        emptyView?.showEmpty()
    }

    fun hideEmptyView() {
        emptyView?.hide()
    }

}
