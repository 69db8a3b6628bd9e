/*
 * Fills a strip inside the given view with one tappable name per followed account, and a tap on a
 * name opens that account's detail page.
 */
package com.fenralia.app.style.ssp.listadpter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenralia.app.newsmodule.R
import com.lanmelor.details.MediaAuthorDetailActivity
import com.lanmelor.model.attentionlist.PublicNumber

/** The head of the follow feed: the accounts the user follows, each opening its page. */
class SspRecommendHeader(val view: View) {
    fun updateData(meta: List<PublicNumber>) {
        // If the view has no followAccounts strip, the call shows nothing.
        val strip = view.findViewById<ViewGroup>(R.id.followAccounts) ?: return
        // Clearing the strip first makes each call replace the names instead of adding to them, so
        // an empty list leaves the strip empty.
        strip.removeAllViews()
        for (n in meta) {
            val name = TextView(view.context)
            name.text = n.userName
            // The 48 px of right padding keeps the names apart.
            name.setPadding(0, 0, 48, 0)
            name.setOnClickListener { MediaAuthorDetailActivity.start(it.context, n.userId) }
            strip.addView(name)
        }
    }
}
