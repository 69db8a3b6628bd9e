// ARouter's route table of module_community, in the form arouter-compiler generates from @Route (the sources carry
// none): one root naming the groups, one group a path. ARouter finds it by scanning the app for the package
// com.alibaba.android.arouter.routes when it starts (ARouter.init in BaseApplication).
@file:Suppress("ClassName")

package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.ralnenor.module_community.Constant.RouterPath
import com.ralnenor.module_community.activity.CommunityCirclePublicActivity
import com.ralnenor.module_community.activity.CommunityPostByImagePublicActivity
import com.ralnenor.module_community.activity.CommunityPostBySignUpActivity
import com.ralnenor.module_community.activity.CommunityPostBySignUpPublicActivity
import com.ralnenor.module_community.activity.CommunityPostByTextPublicActivity
import com.ralnenor.module_community.activity.CommunityPostPublicActivity
import com.ralnenor.module_community.fragment.CircleTypeListFragment
import com.ralnenor.module_community.fragment.MessageFragment
import com.ralnenor.module_community.fragment.SelectCircleFragment
import com.ralnenor.module_community.fragment.SelectTopicFragment
import com.ralnenor.module_community.fragment.ServiceFragment
import com.ralnenor.module_community.fragment.SquareActivityListFragment
import com.ralnenor.module_community.fragment.SquareActivityMoreListFragment

/**
 * Registers one route under its path, so a second registration of the same path replaces the
 * first.
 */
private fun route(atlas: MutableMap<String, RouteMeta>, type: RouteType, destination: Class<*>, path: String) {
    // The group is the text between the leading slash and the next one: for "/a/b", indexOf('/',
    // 1) is 2, so the group is "a". The path must start with a slash and contain a second one, or
    // indexOf returns -1 and substring throws. The derived group must equal the key under which
    // the root registers the group class, so each RouterPath value has to start with that key.
    val group = path.substring(1, path.indexOf('/', 1))
    // The null parameter map, priority -1 and extra Int.MIN_VALUE are the values a route carries
    // when @Route sets none of them.
    atlas[path] = RouteMeta.build(type, destination, path, group, null, -1, Int.MIN_VALUE)
}

/**
 * Maps each group name to the class that loads it. ARouter reads this at init, and it loads a
 * group's routes only when a path in that group is first requested.
 */
class `ARouter$$Root$$module_community` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        // Thirteen groups are listed, and each group class below registers one route.
        routes["selectCircle"] = `ARouter$$Group$$selectCircle`::class.java
        routes["selectTopic"] = `ARouter$$Group$$selectTopic`::class.java
        routes["squareActivityMore"] = `ARouter$$Group$$squareActivityMore`::class.java
        routes["myActivity"] = `ARouter$$Group$$myActivity`::class.java
        routes["service"] = `ARouter$$Group$$service`::class.java
        routes["circleTypeList"] = `ARouter$$Group$$circleTypeList`::class.java
        routes["message"] = `ARouter$$Group$$message`::class.java
        routes["post"] = `ARouter$$Group$$post`::class.java
        routes["postText"] = `ARouter$$Group$$postText`::class.java
        routes["postImage"] = `ARouter$$Group$$postImage`::class.java
        routes["postSignUp"] = `ARouter$$Group$$postSignUp`::class.java
        routes["circle"] = `ARouter$$Group$$circle`::class.java
        // The key is spelled "singUp", and it has its own group, separate from "postSignUp".
        routes["singUp"] = `ARouter$$Group$$singUp`::class.java
    }
}

/**
 * The Fragment groups are selectCircle through message; RouteType.FRAGMENT makes navigation return
 * a new Fragment instance instead of starting an activity.
 */
class `ARouter$$Group$$selectCircle` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) =
        route(atlas, RouteType.FRAGMENT, SelectCircleFragment::class.java, RouterPath.SELECT_CIRCLE_FRAGMENT)
}

class `ARouter$$Group$$selectTopic` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) =
        route(atlas, RouteType.FRAGMENT, SelectTopicFragment::class.java, RouterPath.SELECT_TOPIC_FRAGMENT)
}

class `ARouter$$Group$$squareActivityMore` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) =
        route(atlas, RouteType.FRAGMENT, SquareActivityMoreListFragment::class.java, RouterPath.SQUARE_ACTIVITY_MORE_FRAGMENT)
}

/**
 * The myActivity group points to SquareActivityListFragment, and squareActivityMore points to
 * SquareActivityMoreListFragment.
 */
class `ARouter$$Group$$myActivity` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) =
        route(atlas, RouteType.FRAGMENT, SquareActivityListFragment::class.java, RouterPath.MY_ACTIVITY_FRAGMENT)
}

class `ARouter$$Group$$service` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) =
        route(atlas, RouteType.FRAGMENT, ServiceFragment::class.java, RouterPath.SERVICE_CENTRE_FRAGMENT)
}

class `ARouter$$Group$$circleTypeList` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) =
        route(atlas, RouteType.FRAGMENT, CircleTypeListFragment::class.java, RouterPath.CIRCLE_TYPE_LIST_FRAGMENT)
}

class `ARouter$$Group$$message` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) =
        route(atlas, RouteType.FRAGMENT, MessageFragment::class.java, RouterPath.MESSAGE_CENTRE_FRAGMENT)
}

/**
 * The activity groups are post through singUp; navigating to one of these paths starts the
 * activity.
 */
class `ARouter$$Group$$post` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) =
        route(atlas, RouteType.ACTIVITY, CommunityPostPublicActivity::class.java, RouterPath.PUBLIC_POST_ATY)
}

class `ARouter$$Group$$postText` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) =
        route(atlas, RouteType.ACTIVITY, CommunityPostByTextPublicActivity::class.java, RouterPath.PUBLIC_POST_TEXT_ATY)
}

class `ARouter$$Group$$postImage` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) =
        route(atlas, RouteType.ACTIVITY, CommunityPostByImagePublicActivity::class.java, RouterPath.PUBLIC_POST_IMAGE_ATY)
}

/**
 * postSignUp opens CommunityPostBySignUpPublicActivity, while singUp below opens
 * CommunityPostBySignUpActivity.
 */
class `ARouter$$Group$$postSignUp` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) =
        route(atlas, RouteType.ACTIVITY, CommunityPostBySignUpPublicActivity::class.java, RouterPath.PUBLIC_POST_SIGN_UP_ATY)
}

class `ARouter$$Group$$circle` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) =
        route(atlas, RouteType.ACTIVITY, CommunityCirclePublicActivity::class.java, RouterPath.PUBLIC_CIRCLE_ATY)
}

class `ARouter$$Group$$singUp` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) =
        route(atlas, RouteType.ACTIVITY, CommunityPostBySignUpActivity::class.java, RouterPath.SIGN_UP_ATY)
}
