/*
 * Inflates the question-section layouts of a news detail screen and wraps each one in its holder
 * by view type: header, info, divider, no-more footer, and reply for every other type. Binding
 * does not depend on the view type. It casts the holder to the generic VH and passes it the item
 * at that position, and each holder's update casts the item to its own data type.
 */
package com.fenralia.app.style.dahe.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenralia.app.newsmodule.databinding.DaheNewsdetailQusetionHeaderBinding
import com.fenralia.app.newsmodule.databinding.DaheNewsdetailQusetionInfoBinding
import com.fenralia.app.newsmodule.databinding.DaheNewsdetailQusetionReplyBinding
import com.fenralia.app.newsmodule.databinding.DaheNewsdetailQusetionSlicelineBinding
import com.fenralia.app.style.dahe.bean.QTypeHeader
import com.fenralia.app.style.dahe.bean.QTypeInfo
import com.fenralia.app.style.dahe.bean.QTypeNoMore
import com.fenralia.app.style.dahe.bean.QTypeSliceLine
import com.renvivel.dahelifang.databinding.DgwRecyclerLoadMoreBinding

class DaHeNewsDetailQuestionAdapter(context: Context) :RVAdapter(context){
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val layoutInflater = LayoutInflater.from(context)
      var holder:RecyclerView.ViewHolder
      when (viewType) {
          QTypeHeader -> {
              val binding = DaheNewsdetailQusetionHeaderBinding.inflate(layoutInflater,parent,false)
              holder =  DHQHeaderHolder(binding)
          }
          QTypeInfo ->{
              val binding = DaheNewsdetailQusetionInfoBinding.inflate(layoutInflater,parent,false)
              holder =  DHQInfoHolder(binding)
          }

          QTypeSliceLine -> {
              val binding = DaheNewsdetailQusetionSlicelineBinding.inflate(layoutInflater,parent,false)
              holder =  DHQSliceLineHolder(binding)
          }

          QTypeNoMore -> {
              val binding = DgwRecyclerLoadMoreBinding.inflate(layoutInflater,parent,false)
              holder =  DHQNoMore(binding)
          }
          else ->{
              val binding = DaheNewsdetailQusetionReplyBinding.inflate(layoutInflater,parent,false)
              holder =  DHQReplyHolder(binding)
          }
      }
      return holder
  }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // The cast checks only that the holder is a VH. A holder of another class gets null here and
      // is not bound.
      val vh =  holder as? VH<ViewDataBinding,RVItemType>
     // getItem must return a non-null item for every bound position.
     vh?.update(getItem(position)!!)
      }
}
