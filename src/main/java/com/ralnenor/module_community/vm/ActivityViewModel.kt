/*
 * Loads pages of community activities for four list kinds and turns each page into
 * CommunityActivityModel items. onRefresh and onLoadMore set the inherited refresh flag and page
 * number, then onLoad picks one of four request methods. Each request hands its ActivityPage to
 * showActivities, which builds one model per post through getActivityItem and passes the list to
 * onLoadListSuccess. Paging starts at zero because the init block sets defaultPageNumber before
 * any call.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.request.simpleRequestData

import android.app.Application
import com.ralnenor.lib_base.utils.formatTime
import com.ralnenor.lib_base.utils.getTimeStamp
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.ralnenor.module_community.model.ActivityStatus
import com.ralnenor.module_community.model.ActivityType
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityActivityModel
import com.ralnenor.module_community.model.VoteType
import com.ralnenor.module_community.net.communityApiService
import com.ralnenor.module_community.net.entiy.ActivityEntity
import com.ralnenor.module_community.net.entiy.ActivityPage
import com.ralnenor.module_community.net.entiy.ActivityItem
import me.shouheng.utils.ktx.equalsIgnoreCase
import com.ralnenor.module_community.Constant

class ActivityViewModel(application: Application) : CommunityBaseListViewModel<BaseCommunityModel>(application) {

    init {
        // Pages count from zero, so onRefresh resets pageNumber to 0 and onLoadMore treats page 0
        // as a refresh.
        defaultPageNumber = 0
    }

    fun getFavoriteActivityListData(loginUserId: String, page: Int) {
        simpleRequestData({
            api { communityApiService().getMyFavoriteActivity(loginUserId, page, pageSize) }
        }, ::showActivities)
    }

    fun getStartActivityListData(loginUserId: String, page: Int) {
        simpleRequestData({
            api { communityApiService().getMyMineActivity(loginUserId, page, pageSize) }
        }, ::showActivities)
    }

    fun getJoinActivityListData(loginUserId: String, page: Int) {
        simpleRequestData({
            api { communityApiService().getMyJoinActivity(loginUserId, page, pageSize) }
        }, ::showActivities)
    }

    fun getALLActivityListData(circleId: String? = null, loginUserId: String? = null, page: Int) {
        simpleRequestData({
            // A missing circle or user id is sent as the literal string "undefined", not as null.
            api { communityApiService().getALLActivityListData(circleId ?: "undefined", loginUserId ?: "undefined", page, pageSize) }
        }, ::showActivities)
    }

    fun getActivityItem(asCommunityActivityModel: MutableList<CommunityActivityModel>, item: ActivityEntity, activity: ActivityItem) {
        // isExpire "0" gives NOW and "1" gives AFTER. Any other value, null included, gives
        // BEFORE.
        val status = when (activity.isExpire) {
            "0" -> ActivityStatus.NOW
            "1" -> ActivityStatus.AFTER
            else -> ActivityStatus.BEFORE
        }

        // Only a type equal to "vote" ignoring case, such as "VOTE", gives VOTE. A null, empty or
        // other type gives SIGN.
        val type = if (!activity.type.isNullOrEmpty()) {
            if ("vote".equalsIgnoreCase(activity.type!!)) {
                ActivityType.VOTE
            } else {
                ActivityType.SIGN
            }
        } else {
            ActivityType.SIGN
        }

        // VoteType is always TEXT here, and the last argument is true only when origin is exactly
        // 1.
        val model = CommunityActivityModel(type, status, VoteType.TEXT, item.origin == 1)

        model.apply {
            uuid = item.uuid ?: ""
            bgImg = activity.coverImageUrl ?: ""
            title = item.title ?: ""
            // Sign activities take the enrollment count and vote activities the vote result count.
            // A null count becomes 0, but a missing parent object leaves participantCnt at its
            // default.
            if (type == ActivityType.SIGN) {
                item.topicEnrollResultCount?.let {
                    participantCnt = it.enrollResultCount ?: 0
                }
            } else {
                item.topicActivity?.activityVote?.let {
                    participantCnt = it.voteResultCount ?: 0
                }
            }
        }
        // getActivityItem returns nothing: it adds the finished model to the caller's list.
        getActivityTime(model, activity)

        asCommunityActivityModel.add(model)
    }

    private fun getActivityTime(activityModel: CommunityActivityModel, activityItem: ActivityItem) {
        activityItem.beginDate?.let {
            // The pattern expects milliseconds and a numeric zone offset such as +0800.
            activityModel.startDate = getTimeStamp(it, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        }

        activityItem.endDate?.let {
            activityModel.run {
                endDate = getTimeStamp(it, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                // finishTime is formatted from the endDate set just above, so the two steps must
                // stay in this order. Without an endDate, both stay unset.
                finishTime = formatTime(endDate, "yyyy-MM-dd HH:mm")
            }
        }
    }

    private fun onLoad(activityType: Int, loginUserId: String, circleId: String) {
        when (activityType) {
            // An activityType that matches none of the four constants sends no request.
            Constant.ActivityListType.ALL -> getALLActivityListData(circleId, loginUserId, pageNumber)
            Constant.ActivityListType.FOLLOW -> getFavoriteActivityListData(loginUserId, pageNumber)
            Constant.ActivityListType.START -> getStartActivityListData(loginUserId, pageNumber)
            Constant.ActivityListType.JOIN -> getJoinActivityListData(loginUserId, pageNumber)
        }
    }

    fun onLoadMore(activityType: Int, loginUserId: String, circleId: String) {
        // The flag is true only when the page to load is defaultPageNumber, so a load-more on the
        // first page acts as a refresh.
        refresh = false
        if (pageNumber == defaultPageNumber) {
            refresh = true
        }
        onLoad(activityType, loginUserId, circleId)
    }

    fun onRefresh(activityType: Int, loginUserId: String, circleId: String) {
        refresh = true
        pageNumber = defaultPageNumber
        // LOADING is shown only when the list is null or empty, so a filled list stays on screen
        // while it refreshes.
        if (listData.value != null) {
            val list = listData.value
            if (list == null || list.size < 1) {
                listViewStatus.value = ViewStatus.LOADING
            }
        } else {
            listViewStatus.value = ViewStatus.LOADING
        }
        onLoad(activityType, loginUserId, circleId)
    }

    /**
     * Left empty: loading goes through onRefresh and onLoadMore instead.
     */
    override fun load(vararg params: Any?) {
    }

    /** A page of activities into the list (the posts that carry one). */
    private fun showActivities(page: ActivityPage) {
        val activityList = mutableListOf<CommunityActivityModel>()
        // Null content gives an empty list, which is still passed on. Posts without
        // topicActivity.activity are skipped.
        page.content?.forEach {
            it.topicActivity?.activity?.let { a -> getActivityItem(activityList, it, a) }
        }
        onLoadListSuccess(activityList)
    }
}
