/*
 * Holds the tab titles and the matching result fragments for a search within one circle.
 */
package com.ralnenor.module_community.vm

import android.app.Application
import androidx.fragment.app.Fragment
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.module_community.fragment.CommunityDetailListFragment

class SearchCircleViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The titles line up by index with the fragments from getResultFragment: posts, activities,
     * then hot topics.
     */
    val titles = listOf("帖子", "活动", "热点")

    /**
     * Each call builds three new fragments, one per search type, in the same order as titles;
     * every fragment gets the same circleId and key and an empty last argument.
     */
    fun getResultFragment(circleId: String, key: String): List<Fragment> {
        return listOf(
            CommunityDetailListFragment(
                CommunityDetailListFragment.CommunityDetailListType.SEARCH_POSTS,
                circleId,
                key,
                ""
            ),
            CommunityDetailListFragment(
                CommunityDetailListFragment.CommunityDetailListType.SEARCH_ACTIVITY,
                circleId,
                key,
                ""
            ),
            CommunityDetailListFragment(
                CommunityDetailListFragment.CommunityDetailListType.SEARCH_TOPIC,
                circleId,
                key,
                ""
            )
        )
    }
}
