/*
 * Runs community search and the hot lists: each search picks a backend query by list type, sends
 * it through simpleRequestData, converts the response and hands the list to checkList or
 * checkFailList from CommunityBaseListViewModel. Paging state (pageNumber, pageSize, the refresh
 * flag) lives in the base class. searchRefresh rewinds to the default page of 0 before searching,
 * while onLoadMore searches whatever page is current. Hot circles and hot posts skip the shared
 * list and go out through their own LiveData fields. It also builds the fragment lists for the hot
 * and result tabs.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.request.simpleRequestData

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.module_community.fragment.CommunitySearchCommonFragment
import com.ralnenor.module_community.fragment.CommunitySearchHotFragment
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityCircleModel
import com.ralnenor.module_community.net.communityActCovert
import com.ralnenor.module_community.net.communityApiService
import com.ralnenor.module_community.net.communityHotPostCovert
import com.ralnenor.module_community.net.communitySearchHotCircle
import com.ralnenor.module_community.net.communitySearchSearchCircle
import com.ralnenor.module_community.net.communitySearchTopicToModel
import com.ralnenor.module_community.net.communityTopicToModel
import com.ralnenor.module_community.net.communityUserCovert
import com.ralnenor.module_community.net.postListCovert
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_main.fragment.UserFollowFragment
import com.ralnenor.module_community.Constant

class CommunitySearchViewModel(application: Application) :
    CommunityBaseListViewModel<BaseCommunityModel>(application) {

    val hotCircleEvent = MutableLiveData<List<BaseCommunityModel>>()  //热门圈子
    val hotPostEvent = MutableLiveData<List<BaseCommunityModel>>() //热门帖子

    /**
     * Tab labels in the same index order as the five fragments from getResultFragment, so the
     * fifth label belongs to the TOPIC list.
     */
    val titles =  listOf("帖子", "圈子", "活动", "用户", "热点")

    /**
     * Same order as the two fragments from getHotFragment.
     */
    val hotTitles = listOf("热门圈子", "热门帖子")

    /**
     * Re-read on every request; when logged out, the literal string "undefined" is sent as the
     * user id.
     */
    private val loginUserId get() = if (isLogin()) userInfo.u_id.toString() else "undefined"

    init {
        // Pages here start at 0, which is the value searchRefresh rewinds to and onLoadMore
        // compares against.
        setDefaultPageNumber(0)
    }

    /**
     * Marks the load as a refresh and rewinds to the default page, so results restart from page 0.
     */
    fun searchRefresh(keyword: String, type: Int, isShowFollowButton: Boolean = true, isShowKeyword: Boolean = false){
        setRefresh(true)
        setPageNumber(getDefaultPageNumber())
        search(keyword, type, isShowFollowButton, isShowKeyword)
    }

    fun search(keyword: String, type: Int, isShowFollowButton: Boolean = true, isShowKeyword: Boolean = false){
        // LOADING is set only when there is no list yet or it is empty; with rows already present
        // the status is left as is.
        listData.value?.apply {
            if(this.size < 1){
                listViewStatus.value = ViewStatus.LOADING
            }
        } ?: run {
            listViewStatus.value = ViewStatus.LOADING
        }
        // A type that matches no branch sends no request.
        when(type){
            Constant.ListType.POST -> searchPost(keyword, pageNumber, pageSize) //帖子
            // isShowFollowButton only affects circle results and isShowKeyword only topic results.
            Constant.ListType.CIRCLE -> searchCircle(keyword, pageNumber, pageSize, isShowFollowButton) //圈子
            Constant.ListType.TOPIC -> searchTopic(keyword, pageNumber, pageSize, isShowKeyword) //话题
            Constant.ListType.USER -> searchAuthor(keyword, pageNumber, pageSize) //用户
            Constant.ListType.ACTIVITY -> searchAct(keyword, pageNumber, pageSize) //活动
        }
    }

    /**
     * Sets the refresh flag but keeps the current page number; with no onFail handler, a failure
     * never reaches checkFailList.
     */
    fun requestTopicSquareListData(){
        setRefresh(true)
        simpleRequestData(
            { api { communityApiService().getTopicSquareListData(pageNumber, pageSize) } },
            onSuccess = {
                checkList<BaseCommunityModel>(communityTopicToModel(it).data)
            }
        )
    }

    /**
     * Clears the refresh flag unless the page still equals the default, e.g. pageNumber 0 means
     * the first page is still pending, so it counts as a refresh. isShowKeyword is not passed, so
     * topic pages load with it false.
     */
    fun onLoadMore(keyword: String, type: Int, isShowFollowButton: Boolean = true){
        setRefresh(false)
        if(pageNumber == defaultPageNumber){
            setRefresh(true)
        }
        search(keyword, type, isShowFollowButton)
    }

    fun getHotFragment(): List<Fragment> {
        return listOf(
            CommunitySearchHotFragment(Constant.ListType.HOT_CIRCLE),
            CommunitySearchHotFragment(Constant.ListType.HOT_POST)
        )
    }

    /**
     * The user tab is a UserFollowFragment, not a CommunitySearchCommonFragment.
     */
    fun getResultFragment(content: String): List<Fragment> {
        return listOf(
            CommunitySearchCommonFragment(Constant.ListType.POST, content),
            CommunitySearchCommonFragment(Constant.ListType.CIRCLE, content),
            CommunitySearchCommonFragment(Constant.ListType.ACTIVITY, content),
            UserFollowFragment(1, content, "community"),
            CommunitySearchCommonFragment(Constant.ListType.TOPIC, content)
        )
    }

    /**
     * pageNum is the page size taken from pageSize in search.
     */
    private fun searchTopic(keyword: String, pageNo: Int, pageNum: Int, isShowKeyword: Boolean = false){
        simpleRequestData(
            { api { communityApiService().searchTopic(keyword, pageNo, pageNum) } },
            onSuccess = {
                if (isShowKeyword) {
                    // The keyword goes to the converter only when isShowKeyword is set; otherwise
                    // an empty string is passed.
                    checkList<BaseCommunityModel>(communitySearchTopicToModel(keyword, it).data)
                } else {
                    checkList<BaseCommunityModel>(communitySearchTopicToModel("", it).data)
                }
            },
            onFail = {
                checkFailList<BaseCommunityModel>()
            }
        )
    }

    private fun searchPost(keyword: String, pageNo: Int, pageNum: Int){
        simpleRequestData(
            {
                api {
                    communityApiService().searchPost(keyword, loginUserId, pageNo, pageNum)
                }
            },
            onSuccess = {
                checkList<BaseCommunityModel>(postListCovert(it.content))
            },
            onFail = {
                checkFailList<BaseCommunityModel>()
            }
        )
    }

    /**
     * Private overload used by search, feeding the shared list through checkList.
     */
    private fun searchCircle(keyword: String, pageNo: Int, pageNum: Int, isShowFollowButton: Boolean = true){
        simpleRequestData(
            { api { communityApiService().searchCircle(keyword = keyword, loginUserId = loginUserId, page = pageNo, size = pageNum) } },
            onSuccess = {
                checkList<BaseCommunityModel>(communitySearchSearchCircle(it, isShowFollowButton))
            },
            onFail = {
                checkFailList<BaseCommunityModel>()
            }
        )
    }

    /**
     * Public overload scoped to one circleId; results and AppException failures go to the caller's
     * callbacks and never touch the shared list or its status.
     */
    fun searchCircle(keyword: String, circleId :String,pageNo: Int, pageNum: Int, onSuccess: (List<CommunityCircleModel>) -> Unit, onFail: (AppException) -> Unit){
        simpleRequestData(
            { api { communityApiService().searchCircle(circleId, keyword, loginUserId, pageNo, pageNum) } },
            onSuccess = {
                onSuccess(communitySearchSearchCircle(it))
            },
            onFail = onFail
        )
    }

    private fun searchAuthor(keyword: String, pageNo: Int, pageNum: Int){
        simpleRequestData(
            { api { communityApiService().searchUser(keyword, pageNo, pageNum) } },
            onSuccess = {
                checkList<BaseCommunityModel>(communityUserCovert(it))
            },
            onFail = {
                checkFailList<BaseCommunityModel>()
            }
        )
    }

    private fun searchAct(keyword: String, pageNo: Int, pageNum: Int){
        // The size sent is the pageSize field rather than pageNum; coming from search, both hold
        // the same value.
        simpleRequestData(
            { api { communityApiService().searchActivity(keyword, loginUserId, pageNo, pageSize) } },
            onSuccess = {
                checkList<BaseCommunityModel>(communityActCovert(it))
            },
            onFail = {
                checkFailList<BaseCommunityModel>()
            }
        )
    }


    /**
     * Fetches page 0 with 10 items into hotCircleEvent; with no failure handler, the LiveData
     * keeps its previous value when the request fails.
     */
    fun getHotCircle() {
        simpleRequestData(
            { api { communityApiService().searchHotCircle(loginUserId, 0, 10) } },
            onSuccess = {
                hotCircleEvent.value = communitySearchHotCircle(it)
            }
        )

    }

    /**
     * Same as getHotCircle, but for posts, reading the paged content field into hotPostEvent.
     */
    fun getHotPost() {
        simpleRequestData(
            { api { communityApiService().hotPost(loginUserId = loginUserId, page = 0, size = 10) } },
            onSuccess = {
                hotPostEvent.value = communityHotPostCovert(it.content)
            }
        )

    }

    /**
     * Intentionally empty; loading starts only through the explicit search and hot-list methods.
     */
    override fun load(vararg params: Any?) {
    }
}
