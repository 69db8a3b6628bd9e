/*
 * Backs a grid of channel tiles that the user can reorder by dragging and delete in edit mode.
 * channelList feeds getCount, getItem and getView, and addItem, removeAt, exchange, setRemove and
 * remove change state and then call notifyDataSetChanged so the grid redraws. exchange, setRemove
 * and isVisible only set flags, and getView reads them to blank or hide particular tiles, such as
 * the drop slot or a tile pending removal. Deleting by flag needs setRemove before remove.
 */
package com.ralnenor.module_main.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.ChannelItem

class DragAdapter constructor(
    private val context: Context,
    /**
     * 频道列表
     */
    var channelList: MutableList<ChannelItem> = mutableListOf(),
    private val editResource: Int = R.drawable.icon_close_32,
    private val selectName: String = "",
    private val getSelectPos: (Int) -> Unit = {}
) :
    BaseAdapter() {
    //是否可见
    var isVisible: Boolean = true

    //要删除的position
    private var removePosition = -1
    // Drop index from the last exchange; getView blanks this tile once while isChanged is set.
    private var holdPosition: Int = 0

    //是否刚发生过拖动交换
    private var isChanged: Boolean = false

    //是否处于编辑状态
    var isEdit: Boolean = false

    //是否显示拖放位置的内容
    private var isItemShow: Boolean = false

    // Invoked with true after each exchange.
    var onExchangeListener: ((status: Boolean) -> Unit)? = null
    // Receives the position of a tile whose edit icon was tapped.
    var onItemEditListener: ((position: Int) -> Unit)? = null


    fun addItem(channel: ChannelItem) {
        channelList.add(channel)
        notifyDataSetChanged()
    }


    fun removeAt(pos: Int): ChannelItem {
        val item = channelList.removeAt(pos)
        notifyDataSetChanged()
        return item;
    }

    /**
     * 拖动变更频道排序
     */
    fun exchange(dragPostion: Int, dropPostion: Int) {
        holdPosition = dropPostion
        val dragItem = getItem(dragPostion)
        Log.d("DragAdapter", "startPostion=$dragPostion;endPosition=$dropPostion")
        // A copy is inserted before the original is removed. Example: [A,B,C,D,E], drag 1 to 3:
        // add at 4 gives [A,B,C,D,B,E], and removing index 1 leaves [A,C,D,B,E] with B at 3. When
        // dragging upward the insert shifts the original one place, hence dragPostion + 1.
        if (dragPostion < dropPostion) {
            channelList.add(dropPostion + 1, dragItem)
            channelList.removeAt(dragPostion)
        } else if (dropPostion >= 0) {
            channelList.add(dropPostion, dragItem)
            channelList.removeAt(dragPostion + 1)
        }
        isChanged = true
        onExchangeListener?.invoke(true)
        notifyDataSetChanged()
    }

    fun setShowDropItem(show: Boolean) {
        isItemShow = show
    }

    override fun getCount(): Int {
        return channelList.size
    }

    override fun getItem(position: Int): ChannelItem {
        return channelList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    // Styles the tile from the flags in order, so later checks override earlier ones.
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val _view: View =
            LayoutInflater.from(context).inflate(R.layout.subscribe_category_item, null)
        val textView: TextView = _view.findViewById(R.id.text_item)
        val imageView: ImageView = _view.findViewById(R.id.icon_new)
        val channel = getItem(position)
        imageView.setImageResource(editResource)
        textView.text = channel.name
        textView.visibility = View.VISIBLE
        if (channel.canEdit == true) {
            textView.setTextColor(context.resources.getColor(R.color.text_normal))
        } else {
            textView.isEnabled = false
            textView.setTextColor(context.resources.getColor(R.color.text_999))
        }
        // Reports this index through getSelectPos each time the selected name is drawn, so the
        // callback fires on every redraw.
        if (channel.name == selectName) {
            getSelectPos(position)
            textView.setTextColor(context.resources.getColor(R.color.color_primary))
        }
        // Blanks the drop slot for one draw: clearing isChanged here means the next refresh shows
        // the name again.
        if (isChanged && position == holdPosition && !isItemShow) {
            textView.text = ""
            textView.isSelected = true
            textView.isEnabled = true
            isChanged = false
        }
        if (removePosition == position) {
            textView.text = ""
        }
        if (isEdit && channel.canEdit == true) {
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
        imageView.setOnClickListener { onItemEditListener?.invoke(position) }
        // With isVisible false the last tile stays laid out but invisible, keeping its grid slot.
        if (!isVisible && position == channelList.size - 1) {
            textView.text = ""
            textView.visibility = View.INVISIBLE
            imageView.visibility = View.INVISIBLE
            textView.isSelected = true
            textView.isEnabled = true
        }
        return _view
    }


    fun setRemove(position: Int) {
        removePosition = position
        notifyDataSetChanged()
    }

    // Needs a prior setRemove with a valid index; afterwards removePosition returns to -1 so no
    // tile stays blanked.
    fun remove() {
        Log.i(
            "test",
            "remove_data" + "---->" + "remove_position:" + removePosition + "   channelList.size:" + channelList.size
        )
        channelList.removeAt(removePosition)
        removePosition = -1
        notifyDataSetChanged()
    }
}
