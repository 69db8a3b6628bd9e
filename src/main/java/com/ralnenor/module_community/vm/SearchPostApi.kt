/*
 * Runs a paged post search: invoke passes the keyword, page number and page size to searchPost,
 * with the user's u_id as text, or "undefined" when not logged in.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.entiy.PostPageEntity
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_community.net.communityApiService

class SearchPostApi(val keyword:String,val pageNo:Int,val pageNum:Int) {

    suspend fun invoke(): AppResult<PostPageEntity> {
        return communityApiService().searchPost(
            keyword,
            if(!isLogin()){
                "undefined"
            }else{
                getUserInfo().u_id.toString()
            },
            pageNo,
            pageNum
        )
    }


}
