/*
 * Header row holder that shows the total record count read from a twice-nested data wrapper,
 * followed by a fixed suffix.
 */
package com.fenralia.app.style.dahe.adapter

import com.fenralia.app.newsmodule.databinding.DaheNewsdetailQusetionHeaderBinding
import com.fenralia.app.style.dahe.bean.QuestionHeader

class DHQHeaderHolder(binding: DaheNewsdetailQusetionHeaderBinding) :
    VH<DaheNewsdetailQusetionHeaderBinding, QuestionHeader>(binding) {
    override fun update(data: QuestionHeader) {
        binding.qsHeader.text = data.data.data.totalRecords.toString() + "个追问"
    }
}
