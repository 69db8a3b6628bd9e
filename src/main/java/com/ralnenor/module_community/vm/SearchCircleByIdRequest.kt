/*
 * Runs a circle search within one circle id, sending the logged-in user's u_id as a string, or
 * "undefined" when no user is logged in.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_community.net.communityApiService

class SearchCircleByIdRequest(private val keyword: String,private val circleId:String, private val pageNo: Int, private val pageNum: Int){

    suspend fun run() =
        communityApiService()
            .searchCircle(circleId,keyword,
                if(!isLogin()) "undefined"  else getUserInfo().u_id.toString(),pageNo, pageNum)
}
