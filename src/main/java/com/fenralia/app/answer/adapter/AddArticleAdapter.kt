/*
 * Binds each found news item's title and source into the row layout given at construction, through
 * BaseQuickAdapter's convert hook.
 */
package com.fenralia.app.answer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.answer.R
import com.fenralia.app.answer.entity.SearchByesitem

/**
 * The news found to link to a question: title and source.
 */
class AddArticleAdapter(layoutResId: Int) : BaseQuickAdapter<SearchByesitem, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: SearchByesitem) {
        // A null referName becomes an empty string before it reaches the source view.
        helper.setText(R.id.text_article_title, item.title)
            .setText(R.id.text_article_source, item.referName ?: "")
    }
}
