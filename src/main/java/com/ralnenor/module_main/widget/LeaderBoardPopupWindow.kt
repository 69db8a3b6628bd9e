/*
 * Full-screen PopupWindow that wraps a caller-supplied view in layout_popup_leader and adapts to
 * that view's type: LinkageListView and SingleChoiceListView get a fixed height, while
 * LeaderBreadSelectView and LinkageListView get the reset and confirm bar. Reset and confirm taps
 * are routed by the same type checks to one of four callback properties, and tapping viewEmpty
 * dismisses the popup. showAsDropDown resizes the window so it fills the space below the anchor.
 */
package com.ralnenor.module_main.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.height
import com.ralnenor.lib_base.ext.screenHeight
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.LayoutPopupLeaderBinding
import com.ralnenor.module_main.widget.linkage.LinkageListView
import com.ralnenor.module_main.widget.linkage.SingleChoiceListView
import me.shouheng.utils.ktx.onDebouncedClick

class LeaderBoardPopupWindow(view: View): PopupWindow() {

    init{
        val binding = DataBindingUtil.inflate<LayoutPopupLeaderBinding>(
            LayoutInflater.from(view.context), R.layout.layout_popup_leader, null, false
        )

        binding.root.setViewColorIsGray()

        // Only these two list types get 280.dp passed to height; any other view keeps its own
        // size.
        if (view is LinkageListView || view is SingleChoiceListView) {
            view.height(280.dp)
        }

        binding.layoutContent.addView(view)

        binding.viewEmpty.onDebouncedClick()
        {
            dismiss()
        }

        //只有选择省市或者标签指定评测板的时候出现重置和确定按钮
        if (view is LeaderBreadSelectView || view is LinkageListView) {
            binding.llSet.visible()
        }

        binding.tvReset.onDebouncedClick()
        {
            // Dispatch depends on the wrapped view's runtime type, so a view of neither type makes
            // the tap do nothing; callbacks are read at click time and may be assigned after
            // construction.
            if (view is LeaderBreadSelectView) {
                onLeaderReset()
            }
            else {
                if(view is LinkageListView){
                    onLinkageReset()
                }
            }
        }

        binding.tvConfirm.onDebouncedClick()
        {
            if (view is LeaderBreadSelectView) {
                onLeaderConfirm()
            }
            else {
                if(view is LinkageListView){
                    onLinkageConfirm()
                }
            }
        }

        contentView = binding.root
        // Both dimensions start as MATCH_PARENT; showAsDropDown later replaces height with a pixel
        // value.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    var onLeaderReset: () -> Unit = {}
    var onLinkageReset: () -> Unit = {}
    var onLeaderConfirm: () -> Unit = {}
    var onLinkageConfirm: () -> Unit = {}

    //将popup展示在view底部
    override fun showAsDropDown(anchor: View?) {
        //需要展示在底部
        val location = IntArray(2){0}.also {
            // The anchor's window y plus its height marks its bottom edge, and height becomes
            // screenHeight() minus that, e.g. 2000 - 300 - 100 = 1600 px; a null anchor leaves {0,
            // 0} and height 0, giving the full screenHeight().
            anchor?.getLocationInWindow(it)
        }
        // 计算弹框高度
        height = screenHeight() - location[1] - (anchor?.height ?: 0)
        super.showAsDropDown(anchor)
    }
}
