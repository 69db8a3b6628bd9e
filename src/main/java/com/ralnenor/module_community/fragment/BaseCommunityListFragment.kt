/*
 * Base for community list screens: it builds a CommunityAdapter in initView and routes taps to
 * detail screens. Two callbacks passed to the adapter handle post and topic taps inside an item. A
 * row click listener dispatches on itemType to the post, circle or topic detail screen. mAdapter
 * exists only after this initView has run, so subclasses that override initView must call super
 * first, and they override initData to load content.
 */
package com.ralnenor.module_community.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.adapter.CommunityAdapter
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityActivityModel
import com.ralnenor.module_community.model.CommunityCircleModel
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.model.CommunityTopicModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_community.util.ShowWindowUtil
import com.ralnenor.module_community.util.startCommunityDetailActivity
import com.ralnenor.module_community.util.startPostDetailActivity
import com.ralnenor.module_community.util.startTopicDetailActivity

abstract class BaseCommunityListFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    /**
     * Assigned only in initView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: CommunityAdapter

    var pageNo = 0
    var pageNum = 10
    var data: MutableList<BaseCommunityModel> = mutableListOf()

    override fun initView(view: View) {
        super.initView(view)

        // A non-null item opens post detail by its uuid. A null item opens the
        // SQUARE_ACTIVITY_MORE_FRAGMENT window instead, and activity?.let skips that when the
        // fragment is detached.
        mAdapter = CommunityAdapter(itemClick@{
            it?.apply {
                requireActivity().startPostDetailActivity(uuid)
            } ?: kotlin.run {
                activity?.let { currentActivity ->
                    ShowWindowUtil.show(currentActivity, Constant.ShowFragment.SQUARE_ACTIVITY_MORE_FRAGMENT)
                }
            }
        }, itemClick@{
            // A topic tap opens topic detail by topicId. A null topic is ignored.
            it?.let {
                requireActivity().startTopicDetailActivity(it.topicId)
            }
        })

        mAdapter.setOnItemClickListener { _, _, i ->
            val data = mAdapter.data[i]
            // The local data shadows the data field and holds the adapter's row at position i.
            // Each branch casts it to the model class its itemType implies, so a mismatched pair
            // throws ClassCastException.
            when(data.itemType){
                CommunityType.POST -> {
                    requireActivity().startPostDetailActivity((data as CommunityPostModel).postId)
                }
                CommunityType.HOT_POST -> {
                    // A hot post opens post detail using its postId, as a plain post does.
                    requireActivity().startPostDetailActivity((data as CommunityPostModel).postId)
                }
                CommunityType.CIRCLE -> {
                    requireActivity().startCommunityDetailActivity((data as CommunityCircleModel).uuid)
                }
                CommunityType.HOT_CIRCLE -> {
                    // A hot circle opens community detail by uuid, the same as a plain circle.
                    requireActivity().startCommunityDetailActivity((data as CommunityCircleModel).uuid)
                }
                CommunityType.TOPIC -> {
                    requireActivity().startTopicDetailActivity((data as CommunityTopicModel).topicId)
                }
                CommunityType.ACTIVITY -> {
                    // An activity row opens the post detail screen, passing the activity's uuid.
                    requireActivity().startPostDetailActivity((data as CommunityActivityModel).uuid)
                }
                else -> {
                }
            }
        }
    }


    /**
     * Hook with an empty default. Subclasses override it to load data for the given type.
     */
    open fun initData(type: Int) {

    }

}
