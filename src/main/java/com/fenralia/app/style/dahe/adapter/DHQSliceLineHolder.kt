/*
 * Binds a divider row whose start inset depends on the item: a long line starts at the dimen58
 * offset, otherwise at dimen89.
 */
package com.fenralia.app.style.dahe.adapter

import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.databinding.DaheNewsdetailQusetionSlicelineBinding
import com.fenralia.app.style.dahe.bean.QuestionSliceLine

class DHQSliceLineHolder(binding: DaheNewsdetailQusetionSlicelineBinding) :VH<DaheNewsdetailQusetionSlicelineBinding,QuestionSliceLine>(binding) {
    override fun update(data: QuestionSliceLine) {
        val start = if(data.isLongLine){
            itemView.resources.getDimensionPixelOffset(R.dimen.dimen58)
        }else{
            itemView.resources.getDimensionPixelOffset(R.dimen.dimen89)
        }
        // Only the start padding changes; top, end and bottom are copied from the current view.
        binding.root.setPaddingRelative(start,itemView.paddingTop,itemView.paddingEnd,itemView.paddingBottom)
    }
}
