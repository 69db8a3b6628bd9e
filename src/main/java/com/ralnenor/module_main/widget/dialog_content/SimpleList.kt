/*
 * Dialog content showing a vertical list of text items, created only through Builder. Builder
 * collects the style, items, icon flag and click callback, and build copies them into a new
 * instance. doCreateView binds each item's text, optional style and optional left icon, and
 * forwards clicks together with the owning dialog. setDialog must have supplied that dialog before
 * any click.
 */
package com.ralnenor.module_main.widget.dialog_content

import android.content.Context
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.module_main.R

import me.shouheng.uix.common.bean.TextStyleBean
import me.shouheng.uix.widget.databinding.UixDialogContentListSimpleBinding
import me.shouheng.uix.widget.dialog.BeautyDialog
import me.shouheng.uix.widget.dialog.content.ViewBindingDialogContent

/**
 * 弹窗内的文字列表，点击条目时回调所在弹窗和条目；只能通过 Builder 创建
 */
class SimpleList private constructor() : ViewBindingDialogContent<UixDialogContentListSimpleBinding>() {
    private var textStyle: TextStyleBean? = null
    private var list: List<Item> = ArrayList()
    private var showIcon = true
    private var itemClickListener: ((dialog: BeautyDialog, item: Item) -> Unit)? = null
    private lateinit var dialog: BeautyDialog

    override fun doCreateView(ctx: Context) {
        val adapter = getAdapter(R.layout.common_item_bottom_list, { holder, item: Item ->
            holder.getView<TextView>(R.id.tv_name).apply {
                text = item.content
                // Without a text style the row layout's own colour and size stay.
                textStyle?.let {
                    setTextColor(it.textColor)
                    textSize = it.textSize
                }
                // Icon 0 clears the left drawable; with showIcon off the row's compound drawables
                // are not touched at all.
                if (showIcon) setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)
            }
        }, list)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(ctx)
        // The clicked Item is looked up in the adapter's data by position, so the callback gets
        // the Item with its id rather than a row index.
        adapter.setOnItemClickListener { _, _, position ->
            itemClickListener?.invoke(dialog, adapter.data[position])
        }
    }

    override fun setDialog(dialog: BeautyDialog) {
        this.dialog = dialog
    }

    /**
     * @param id 条目编号，点击回调里用它区分条目
     */
    class Item(val id: Int, val content: CharSequence, @DrawableRes val icon: Int = 0)

    /**
     * Each setter returns the builder for chaining; unset values keep the defaults of no style, an
     * empty list, icon shown and no click callback.
     */
    class Builder {
        private var textStyle: TextStyleBean? = null
        private var list: List<Item> = ArrayList()
        private var showIcon = true
        private var itemClickListener: ((dialog: BeautyDialog, item: Item) -> Unit)? = null

        fun setTextStyle(textStyle: TextStyleBean): Builder {
            this.textStyle = textStyle
            return this
        }

        fun setList(list: List<Item>): Builder {
            this.list = list
            return this
        }

        fun setShowIcon(showIcon: Boolean): Builder {
            this.showIcon = showIcon
            return this
        }

        fun setOnItemClickListener(itemClickListener: (dialog: BeautyDialog, item: Item) -> Unit): Builder {
            this.itemClickListener = itemClickListener
            return this
        }

        /**
         * Each call makes a fresh SimpleList that holds the same list reference given to setList.
         */
        fun build(): SimpleList {
            val dialogContent = SimpleList()
            dialogContent.textStyle = textStyle
            dialogContent.list = list
            dialogContent.showIcon = showIcon
            dialogContent.itemClickListener = itemClickListener
            return dialogContent
        }
    }

    companion object {
        fun builder() = Builder()
    }
}
