// ARouter's route table of module_main, in the form arouter-compiler generates from @Route (the sources carry
// none): the root names the group "main", the group its paths (lib_base RouterActivityPath.Main; the push
// notifications open them, PushOpenClickActivity). ARouter finds it by the package com.alibaba.android.arouter.routes
// when it starts (ARouter.init in BaseApplication).
@file:Suppress("ClassName")

package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.ralnenor.lib_base.router.RouterActivityPath
import com.ralnenor.module_community.activity.CommunityDetailActivity
import com.ralnenor.module_community.activity.CommunityPostDetailActivity
import com.ralnenor.module_main.activity.LiveVideoDetailActivity
import com.ralnenor.module_main.activity.MessageSystemListActivity
import com.ralnenor.module_main.activity.NewsDetailActivity
import com.ralnenor.module_main.activity.PhotosDetailActivity
import com.ralnenor.module_main.activity.VideoDetailActivity

class `ARouter$$Root$$module_main` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["main"] = `ARouter$$Group$$main`::class.java
    }
}

class `ARouter$$Group$$main` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        mapOf(
            RouterActivityPath.MAIN.DETAIL_NEWS to NewsDetailActivity::class.java,
            RouterActivityPath.MAIN.DETAIL_PHOTO to PhotosDetailActivity::class.java,
            RouterActivityPath.MAIN.DETAIL_VIDEO to VideoDetailActivity::class.java,
            RouterActivityPath.MAIN.DETAIL_LIVE_VIDEO to LiveVideoDetailActivity::class.java,
            RouterActivityPath.MAIN.COMMUNITY_CIRCLE_DETAIL_NEWS to CommunityDetailActivity::class.java,
            RouterActivityPath.MAIN.COMMUNITY_POST_DETAIL_NEWS to CommunityPostDetailActivity::class.java,
            RouterActivityPath.MAIN.MESSAGE_SYSTEM to MessageSystemListActivity::class.java,
        ).forEach { (path, destination) ->
            atlas[path] = RouteMeta.build(RouteType.ACTIVITY, destination, path, "main", null, -1, Int.MIN_VALUE)
        }
    }
}
