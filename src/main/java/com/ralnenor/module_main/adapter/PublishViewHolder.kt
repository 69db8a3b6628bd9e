/*
 * Holds a row view and binds it via DataBindingUtil once at construction; binding is nullable for
 * views without generated bindings.
 */
package com.ralnenor.module_main.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_main.databinding.ItemStaggeredPublishBinding

class PublishViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val binding: ItemStaggeredPublishBinding? = DataBindingUtil.bind(itemView)
}
