/*
 * Turns the form models for community circles, sign-ups and posts into request bodies and sends
 * them through CommunityPublicRepository. Every call goes through simpleRequestData, which passes
 * the outcome of requestData to success and failure callbacks. savePost and updatePost first set
 * the post's activityType from whichever optional activity model is given. They then pick the
 * video, image or text endpoint from the media that the PublicModel carries. Circle types are not
 * returned to a callback; they are published through circleTypeResult.
 */
package com.ralnenor.module_community.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.requestData
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.module_community.model.CommonCircleTypeModel
import com.ralnenor.module_community.model.PublicCircleItemModel
import com.ralnenor.module_community.model.PublicCircleModel
import com.ralnenor.module_community.model.PublicImageModel
import com.ralnenor.module_community.model.PublicModel
import com.ralnenor.module_community.model.PublicPostModel
import com.ralnenor.module_community.model.PublicSignUpModel
import com.ralnenor.module_community.model.PublicTextModel
import com.ralnenor.module_community.model.SignUpModel
import com.ralnenor.module_community.model.TopicEnrollVo
import com.ralnenor.module_community.model.TopicVoteVo
import com.ralnenor.module_community.model.TopicVotingObject

class CommunitPublicViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Only getCircleType writes this value, so observers see the circle types from the latest
     * successful call.
     */
    val circleTypeResult = MutableLiveData<List<CommonCircleTypeModel>>()

    /**
     * Every network call in this view model goes through this repository object.
     */
    private val repository = CommunityPublicRepository

    /** A request whose data (null when the server answers none), on success, goes to onSuccess and whose failure goes to onFail (by default its message is shown). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> simpleRequestData(
        onSuccess: (T?) -> Unit,
        onFail: (AppException) -> Unit = { ToastUtils.showShort(it.errorMsg) },
        dsl: RequestAction<AppResult<T>, AppResult<T>>.() -> Unit,
    ) = requestData(dsl) {
        // Only SUCCESS and ERROR lead to a callback; for any other status neither onSuccess nor
        // onFail runs.
        when (it.requestStatus) {
            RequestStatus.SUCCESS -> onSuccess(it.data)
            // When no error object is attached, onFail gets a fallback AppException with code -100
            // and a null message, so the failure callback never receives null.
            RequestStatus.ERROR -> onFail(it.error ?: AppException(-100, null))
            else -> {}
        }
    }

    fun singUp(
        singupModel: SignUpModel,
        onSuccess: (() -> Unit),
        onFail: ((exception: AppException) -> Unit)
    ) {
        // Unlike the other senders here, a sign-up failure shows the error message as a toast and
        // also forwards it to the caller's onFail. The response body is typed Any and is not used.
        simpleRequestData<Any>({ onSuccess() }, { ToastUtils.showShort(it.errorMsg); onFail(it) }) {
            api { repository.singUp(singupModel) }
        }
    }

    fun saveCircle(
        circleItemMode: PublicCircleItemModel,
        onSuccess: (() -> Unit),
        onFail: ((exception: AppException) -> Unit)
    ) {
        // The item is wrapped in a new PublicCircleModel, and its notice is copied out with null
        // turned into an empty string.
        val publicCircleModel = PublicCircleModel()
        publicCircleModel.circle = circleItemMode
        publicCircleModel.notice = circleItemMode.notice ?: ""
        // Giving onFail here replaces the default toast, so the caller alone handles the error.
        simpleRequestData<Any>({ onSuccess() }, { onFail(it) }) {
            api { repository.saveCircle(publicCircleModel) }
        }
    }

    fun updateCircle(
        uuid: String,
        publicCircleModel: PublicCircleModel,
        onSuccess: (() -> Unit),
        onFail: ((exception: AppException) -> Unit)
    ) {
        // The caller's model is sent unchanged, and uuid selects the circle to update.
        simpleRequestData<Any>({ onSuccess() }, { onFail(it) }) {
            api { repository.updateCircle(uuid, publicCircleModel) }
        }
    }

    /************************** 发帖 ***************************/
    /**
     * 创建视频动态
     */
    private fun createPublicPostVideo(
        circleId: String,
        publicPostModel: PublicPostModel,
        onSuccess: (() -> Unit),
        onFail: ((exception: AppException) -> Unit)
    ) {
        // The three create senders differ only in the repository endpoint they call; savePost must
        // fill the post body before calling them.
        simpleRequestData<Any>({ onSuccess() }, { onFail(it) }) {
            api { repository.createPublicPostVideo(circleId, publicPostModel) }
        }
    }

    /**
     * 创建文字图片动态
     */
    private fun createPublicPostImage(
        circleId: String,
        publicPostModel: PublicPostModel,
        onSuccess: (() -> Unit),
        onFail: ((exception: AppException) -> Unit)
    ) {
        simpleRequestData<Any>({ onSuccess() }, { onFail(it) }) {
            api { repository.createPublicPostImage(circleId, publicPostModel) }
        }
    }

    /**
     * 创建文字动态
     */
    private fun createPublicPostText(
        circleId: String,
        publicPostModel: PublicPostModel,
        onSuccess: (() -> Unit),
        onFail: ((exception: AppException) -> Unit)
    ) {
        simpleRequestData<Any>({ onSuccess() }, { onFail(it) }) {
            api { repository.createPublicPostText(circleId, publicPostModel) }
        }
    }

    /**
     *  activityType  0普通帖 | 1图片投票 | 2文字投票 | 3报名
     *  votingType  0单选 1多选
     */
    fun savePost(
        circleId: String,
        publicModel: PublicModel,
        publicSignUpModel: PublicSignUpModel? = null,
        publicImageModel: PublicImageModel? = null,
        publicTextModel: PublicTextModel? = null,
        onSuccess: (() -> Unit),
        onFail: ((exception: AppException) -> Unit))
    {
        // forumTopicWithBLOBs refers to the caller's publicModel itself, so the activityType
        // written below changes the caller's object and also goes into the request. Sign-up is
        // checked before image vote and image vote before text vote, so if several models are
        // passed only the first one is used.
        val publicPostModel = PublicPostModel()
        publicPostModel.forumTopicWithBLOBs = publicModel
        if (publicSignUpModel != null) {
            //创建报名帖子
            publicModel.activityType = 3
            publicPostModel.enrollVo = TopicEnrollVo()
            publicPostModel.enrollVo?.apply {
                title = publicModel.title
                this.circleId = circleId
                beginDate = publicSignUpModel.startDate.toString()
                endDate = publicSignUpModel.endDate.toString()
                persionLimit = publicSignUpModel.singUpNumber
                // objectType is "1" when isUpdateFile is true and "0" otherwise.
                objectType = if (!publicSignUpModel.isUpdateFile) "0" else "1"
                coverImageUrl = publicSignUpModel.backgroundUrl
                // The cover name is the last path segment of backgroundUrl, for example
                // "img/2/cover.png" gives "cover.png". split on a non-null string always returns
                // at least one element, so the check only matters when the URL is null. A URL that
                // ends in "/" gives an empty name.
                val list = publicSignUpModel.backgroundUrl?.split("/")
                if (!list.isNullOrEmpty()) {
                    coverImageName = list[list.size - 1]
                }
            }
        } else if (publicImageModel != null) {
            //创建图片投票帖子
            publicModel.activityType = 1
            publicPostModel.voteVo = TopicVoteVo()
            publicPostModel.voteVo?.apply {
                title = publicModel.title
                this.circleId = circleId
                beginDate = publicImageModel.startDate.toString()
                endDate = publicImageModel.endDate.toString()
                // votingType is "1" for multiple choice and "0" for single choice, as the method's
                // comment describes.
                votingType = if (publicImageModel.multipleChoice) "1" else "0"
                objectType = "1"
                userLimit = publicImageModel.userLimit
                coverImageUrl = publicImageModel.backgroundUrl
                val list = publicImageModel.backgroundUrl?.split("/")
                if (!list.isNullOrEmpty()) {
                    coverImageName = list[list.size - 1]
                }
            }

            // Each image option becomes a TopicVotingObject with its text, the last path segment
            // of its url as a file name (empty when url is null) and the url itself.
            val votingObject: ArrayList<TopicVotingObject> = ArrayList()
            for (selectItemImage in publicImageModel.asItem) {
                val list = selectItemImage.url?.split("/")
                val name = if (!list.isNullOrEmpty()) {
                    list[list.size - 1]
                } else {
                    ""
                }
                votingObject.add(TopicVotingObject(selectItemImage.context, name, selectItemImage.url))
            }
            publicPostModel.voteVo?.votingObject = votingObject
        } else if (publicTextModel != null) {
            //创建文字投票帖子
            publicModel.activityType = 2
            publicPostModel.voteVo = TopicVoteVo()
            publicPostModel.voteVo?.apply {
                title = publicModel.title
                this.circleId = circleId
                beginDate = publicTextModel.startDate.toString()
                endDate = publicTextModel.endDate.toString()
                votingType = if (!publicTextModel.multipleChoice) "0" else "1"
                objectType = "0"
                userLimit = publicTextModel.userLimit
                coverImageUrl = publicTextModel.backgroundUrl
                val list = publicTextModel.backgroundUrl?.split("/")
                if (!list.isNullOrEmpty()) {
                    coverImageName = list[list.size - 1]
                }
            }

            val votingObject: ArrayList<TopicVotingObject> = ArrayList()
            for (selectItem in publicTextModel.asItem) {
                // Text vote options carry only their text, with no file name or url.
                votingObject.add(TopicVotingObject(selectItem.context))
            }
            publicPostModel.voteVo?.votingObject = votingObject
        } else {
            //不是活动帖子
            publicModel.activityType = 0
        }

        // Video takes priority over images: a non-null topicVoide is sent as a one-element list
        // even when asImages is also set. The last branch runs when both are null.
        val topicVoide = publicModel.topicVoide
        val asImages = publicModel.asImages
        if (topicVoide != null) {
            //发布动态帖
            publicPostModel.forumTopicVideos = arrayListOf(topicVoide)
            createPublicPostVideo(circleId, publicPostModel, onSuccess, onFail)
        } else if (asImages != null) {
            //发布动态帖
            publicPostModel.forumTopicImages = asImages
            createPublicPostImage(circleId, publicPostModel, onSuccess, onFail)
        } else if (publicModel.topicVoide == null && publicModel.asImages == null) {
            //发布动态帖
            createPublicPostText(circleId, publicPostModel, onSuccess, onFail)
        }

    }

    /**
     * 修改视频动态
     */
    private fun updatePublicPostVideo(
        circleId: String,
        uuid: String,
        publicPostModel: PublicPostModel,
        onSuccess: (() -> Unit),
        onFail: ((exception: AppException) -> Unit))
    {
        // The three update senders match the create ones, with uuid added to identify the post on
        // the server.
        simpleRequestData<Any>({ onSuccess() }, { onFail(it) }) {
            api { repository.updatePublicPostVideo(circleId, uuid, publicPostModel) }
        }
    }

    /**
     * 修改文字图片动态
     */
    private fun updatePublicPostImage(
        circleId: String,
        uuid: String,
        publicPostModel: PublicPostModel,
        onSuccess: (() -> Unit),
        onFail: ((exception: AppException) -> Unit))
    {
        simpleRequestData<Any>({ onSuccess() }, { onFail(it) }) {
            api { repository.updatePublicPostImage(circleId, uuid, publicPostModel) }
        }
    }

    /**
     * 修改文字动态
     */
    private fun updatePublicPostText(
        circleId: String,
        uuid: String,
        publicPostModel: PublicPostModel,
        onSuccess: (() -> Unit),
        onFail: ((exception: AppException) -> Unit))
    {
        simpleRequestData<Any>({ onSuccess() }, { onFail(it) }) {
            api { repository.updatePublicPostText(circleId, uuid, publicPostModel) }
        }
    }

    fun updatePost(
        circleId: String,
        uuid: String,
        publicModel: PublicModel,
        publicSignUpModel: PublicSignUpModel? = null,
        publicImageModel: PublicImageModel? = null,
        publicTextModel: PublicTextModel? = null,
        onSuccess: (() -> Unit),
        onFail: ((exception: AppException) -> Unit))
    {
        // The activity models here are only checked for null to choose activityType. No enrollVo
        // or voteVo is built, so the sign-up or vote details in those models are not sent.
        val publicPostModel = PublicPostModel()
        publicPostModel.forumTopicWithBLOBs = publicModel
        if (publicSignUpModel != null) {
            //报名帖子
            publicModel.activityType = 3
        } else if (publicImageModel != null) {
            //图片投票帖子
            publicModel.activityType = 1
        } else if (publicTextModel != null) {
            //文字投票帖子
            publicModel.activityType = 2
        } else {
            //不是活动帖子
            publicModel.activityType = 0
        }

        val topicVoide = publicModel.topicVoide
        val asImages = publicModel.asImages
        // Same media choice as savePost: video first, then images, then text. Here the text
        // endpoint is the plain else branch.
        if (topicVoide != null) {
            //修改动态帖
            publicPostModel.forumTopicVideos = arrayListOf(topicVoide)
            updatePublicPostVideo(circleId, uuid, publicPostModel, onSuccess, onFail)
        } else if (asImages != null) {
            //修改动态帖
            publicPostModel.forumTopicImages = asImages
            updatePublicPostImage(circleId, uuid, publicPostModel, onSuccess, onFail)
        } else{
            //修改动态帖
            updatePublicPostText(circleId, uuid, publicPostModel, onSuccess, onFail)
        }

    }

    fun getCircleType()
    {
        // On success the list goes into circleTypeResult. Failures use the default onFail, which
        // shows the error message as a toast.
        simpleRequestData<List<CommonCircleTypeModel>>({ circleTypeResult.value = it }) {
            api { repository.getCircleType() }
        }
    }

}
