/*
 * Forwards the community host's publishing calls to communityApiService, asking for the service
 * again on every call and keeping no state, so the calls can be made in any order. The sign-up and
 * circle calls are passed through untyped and come back as AppResult<Any>. The post calls and
 * getCircleType return whatever type the service declares.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.model.PublicCircleModel
import com.ralnenor.module_community.model.PublicPostModel
import com.ralnenor.module_community.model.SignUpModel
import com.ralnenor.module_community.net.communityApiService

/**
 * The community host's publishing calls (sign-ups, circles, posts) under the names CommunitPublicViewModel uses.
 */
object CommunityPublicRepository {
    /** The callers only ask whether these went through (their data is Any). */
    @Suppress("UNCHECKED_CAST")
    private fun AppResult<*>.untyped() = this as AppResult<Any>

    /**
     * The cast in untyped only checks the AppResult class, because the element type is erased, so
     * it does not throw here and the data is simply seen as Any.
     */
    suspend fun singUp(model: SignUpModel) = communityApiService().signUp(model).untyped()

    suspend fun saveCircle(model: PublicCircleModel) = communityApiService().createCircle(model).untyped()

    suspend fun updateCircle(uuid: String, model: PublicCircleModel) = communityApiService().updateCircle(uuid, model).untyped()

    /**
     * Unlike the three calls above, the post-creation calls keep the service's own result type.
     */
    suspend fun createPublicPostVideo(circleId: String, model: PublicPostModel) = communityApiService().createPublicVideo(circleId, model)

    suspend fun createPublicPostImage(circleId: String, model: PublicPostModel) = communityApiService().createPublicImage(circleId, model)

    suspend fun createPublicPostText(circleId: String, model: PublicPostModel) = communityApiService().createPublicText(circleId, model)

    /**
     * The update calls also pass the post's uuid along with the circle id, in that order.
     */
    suspend fun updatePublicPostVideo(circleId: String, uuid: String, model: PublicPostModel) =
        communityApiService().updatePublicVideo(circleId, uuid, model)

    suspend fun updatePublicPostImage(circleId: String, uuid: String, model: PublicPostModel) =
        communityApiService().updatePublicImage(circleId, uuid, model)

    suspend fun updatePublicPostText(circleId: String, uuid: String, model: PublicPostModel) =
        communityApiService().updatePublicText(circleId, uuid, model)

    suspend fun getCircleType() = communityApiService().getCircleType()
}
