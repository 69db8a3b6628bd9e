/*
 * Renders a two-level list in which each outer row shows one model's name above a nested
 * two-column grid of that model's children. Every bind rebuilds the nested RecyclerView: a fresh
 * GridLayoutManager, exactly one spacing decoration, and a new adapter from getAdapter over the
 * children, or over an empty list when children is null. Taps on a child are debounced and routed
 * by the child's type code to a web page, a message screen or a sub-list. Any other code shows a
 * toast.
 */
package com.ralnenor.module_main.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.loadDefault
import com.ralnenor.lib_base.view.GridSpacingItemDecoration
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.jumpSubList
import com.ralnenor.module_main.activity.startWebActivity
import com.ralnenor.module_main.activity.writeLeaderMessage
import com.ralnenor.module_main.databinding.ItemOneStepServiceBinding
import com.ralnenor.module_main.model.OneStepServiceHallModel
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

/**
 *  一站式服务大厅 适配器
 */
class OneStepServiceHallAdapter(
    val context: Context,
    private val data: MutableList<OneStepServiceHallModel>
) : RecyclerView.Adapter<OneStepServiceHallAdapter.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is nullable, so onBindViewHolder uses a safe call and leaves the row
         * untouched when no binding is found.
         */
        val binding = DataBindingUtil.bind<ItemOneStepServiceBinding>(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_one_step_service, parent, false)
        return VH(inflate)
    }


    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.binding?.apply {
            val model = data[position]
            this.sortTitle.text = model.name

            // Recycled rows keep their nested RecyclerView, so the manager is replaced on each
            // bind; its two spans match the span count given to the decoration below.
            val layoutManager = GridLayoutManager(context, 2)
            rvItem.layoutManager = layoutManager
            //移除之前的装饰
            if (rvItem.itemDecorationCount > 0) {
                // Only one decoration is ever added per bind, so removing index 0 keeps the count
                // at one; without it each rebind of a recycled row would stack another 8dp
                // spacing.
                rvItem.removeItemDecorationAt(0)
            }
            //添加一个新的
            rvItem.addItemDecoration(GridSpacingItemDecoration(2, 8.dp, true))
            //设置适配器
            rvItem.adapter = getAdapter(R.layout.item_one_step_service_sub_item, { h: BaseViewHolder, item: OneStepServiceHallModel ->
                h.setText(R.id.itemName, item.name)
                // A null or empty description also hides this view through the setGone call below.
                h.setText(R.id.itemDes, item.description)
                //显示或者隐藏
                h.setGone(R.id.itemDes, item.description.isNullOrEmpty())
                //加载图片
                h.getView<ImageView>(R.id.itemIcon).loadDefault(if (item.icon.isNullOrEmpty()) R.drawable.base_image_default else item.icon)
                //设置点击回调
                h.itemView.onDebouncedClick {
                    // Uses the adapter's constructor context, not the row view's, for every
                    // branch.
                    when(item.type) {
                        //外网跳转
                        1 -> {
                            // The cast requires the constructor context to be an Activity. A null
                            // url makes the tap do nothing, and a null name is passed as an empty
                            // title.
                            if (item.url != null) {
                                (context as Activity).startWebActivity(item.name ?: "", item.url)
                            }
                        }
                        //意见留言
                        2 -> {
                            // Passes true and the child's params unchanged to the message screen.
                            context.writeLeaderMessage(true, item.params)
                        }
                        //跳转内网页
                        3 -> {
                            // Opens the sub-list with the child's own id and name.
                            context.jumpSubList(item.id, item.name)
                        }
                        else -> {
                            // Reached for every type code other than 1, 2 or 3.
                            toast("此服务暂时不接受办理，请稍后再试。")
                        }
                    }
                }
            }, model.children ?: ArrayList())


        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
