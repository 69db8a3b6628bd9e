/*
 * Footer holder that ignores its data and always shows the end-of-list state, hiding the loading
 * view and showing the no-more view.
 */
package com.fenralia.app.style.dahe.adapter

import android.view.View

import com.fenralia.app.style.dahe.bean.QuestionNoMore
import com.renvivel.dahelifang.databinding.DgwRecyclerLoadMoreBinding

class DHQNoMore(binding: DgwRecyclerLoadMoreBinding) :
    VH<DgwRecyclerLoadMoreBinding, QuestionNoMore>(binding) {
    override fun update(data: QuestionNoMore) {
        binding.loading.visibility = View.GONE
        binding.notMore.visibility = View.VISIBLE
    }

}
