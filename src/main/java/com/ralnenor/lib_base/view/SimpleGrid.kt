/*
 * Provides dialog content that shows a list in a grid. Because the constructor is private, Builder
 * collects the item layout, a converter that binds each item to its view holder, the list, a span
 * count and a click listener. build then copies them into a new instance. When the dialog creates
 * the view, doCreateView sets up the adapter and a GridLayoutManager. Clicks pass the host dialog
 * and the clicked item to the listener.
 */
package com.ralnenor.lib_base.view

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.getAdapter

import java.util.ArrayList

import me.shouheng.uix.widget.databinding.UixDialogContentListSimpleBinding
import me.shouheng.uix.widget.dialog.BeautyDialog
import me.shouheng.uix.widget.dialog.content.ViewBindingDialogContent

class SimpleGrid<T> private constructor(private val itemLayout: Int, private val converter: (BaseViewHolder, T) -> Unit) : ViewBindingDialogContent<UixDialogContentListSimpleBinding>() {
    private var itemClickListener: ((dialog:BeautyDialog, T) -> Unit)? = null
    private var list:List<T> = ArrayList()
    private var spanCount:Int = 4
    /**
     * Set by setDialog; a click handled before that call would hit an uninitialized lateinit
     * property and throw.
     */
    private lateinit var dialog: BeautyDialog
    override fun doCreateView(ctx: Context) {
        val adapter = getAdapter(itemLayout,converter,list)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = GridLayoutManager(ctx,spanCount)
        // The item is read from the adapter's data by position, so the listener gets the element
        // shown in that cell.
        adapter.setOnItemClickListener { _, _, position ->
            itemClickListener?.invoke(dialog,adapter.data[position])
        }
    }

    override fun setDialog(dialog: BeautyDialog) {
        this.dialog = dialog
    }

    class Builder<T>(val itemLayout: Int,private val converter: (BaseViewHolder, T) -> Unit) {
        private var itemClickListener: ((dialog:BeautyDialog, T) -> Unit)? = null
        private var list:List<T> = ArrayList()
        private var spanCount:Int = 4

        fun setSpanCount(spanCount:Int):Builder<T>{
            this.spanCount = spanCount
            return this
        }

        fun setList(list:List<T>): Builder<T> {
            this.list = list
            return this
        }

        fun setOnItemClickListener(itemClickListener:(dialog:BeautyDialog,T) -> Unit):Builder<T>{
            this.itemClickListener = itemClickListener
            return this
        }
        fun build():SimpleGrid<T>{
            val dialogContent = SimpleGrid(itemLayout,converter)
            dialogContent.list = list
            dialogContent.spanCount = spanCount
            dialogContent.itemClickListener = itemClickListener
            return dialogContent
        }
    }

}
