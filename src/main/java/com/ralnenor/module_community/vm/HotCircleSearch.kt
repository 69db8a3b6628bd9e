/*
 * Fetches hot circles through communityApiService, sending the logged-in user's u_id as a string,
 * or the literal "undefined" when logged out, with fixed arguments 0 and 10.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

internal object HotCircleSearch {
    suspend operator fun invoke() =
        communityApiService().searchHotCircle(
            if (isLogin()) {
                userInfo.u_id.toString()
            } else {
                "undefined"
            },
            0,
            10
        )
}
