/*
 * Fills the post-publishing screen with an existing post when the view model signals that its
 * postModel is ready. Ids, text and author fields are copied into activity.publicModel and into
 * the title and content inputs. After that, each optional part is applied only when present:
 * circle, non-empty location, pictures, video, cover, and an attached vote or sign-up activity.
 * The activity's type and publishType are set from what the post holds, and the vote layout is
 * built last from the models set here.
 */
package com.ralnenor.module_community.activity

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.ralnenor.module_community.model.ActivityType
import com.ralnenor.module_community.model.PublicImageModel
import com.ralnenor.module_community.model.PublicSignUpModel
import com.ralnenor.module_community.model.PublicTextModel
import com.ralnenor.module_community.model.TopicImage
import com.ralnenor.module_community.model.TopicVideo
import com.ralnenor.module_community.model.VoteItemModel
import com.ralnenor.module_community.model.VoteType
import com.ralnenor.module_community.vm.CommunityPostViewModel
import com.ralnenor.module_main.model.MediaType

import me.shouheng.utils.ktx.gone
import me.shouheng.utils.ktx.visible

internal class PostPublishObserver(private val communityPostsViewModel: CommunityPostViewModel, private val activity: CommunityPostPublicActivity): Observer<Unit?> {

    override fun onChanged(t: Unit?) {
        // postModel is asserted non-null on every read. This observer must therefore fire only
        // after the view model has loaded a post.
        activity.publicModel.uuid = communityPostsViewModel.postModel!!.postId
        activity.publicModel.title = communityPostsViewModel.postModel!!.title
        activity.publicModel.content = communityPostsViewModel.postModel!!.text
        activity.publicModel.authorId = communityPostsViewModel.postModel!!.author.userId
        activity.publicModel.nickname = communityPostsViewModel.postModel!!.author.userName
        // nickname and username both take the author's userName.
        activity.publicModel.username = communityPostsViewModel.postModel!!.author.userName
        activity.publicModel.avatar = communityPostsViewModel.postModel!!.author.headImg

        activity.mBinding.editTitle.setText(communityPostsViewModel.postModel!!.title)
        activity.mBinding.editContent.setText(communityPostsViewModel.postModel!!.text)

        communityPostsViewModel.postModel!!.circle?.let {
            activity.publicModel.circleTitle = it.circleName
            activity.publicModel.circleId = it.uuid
            activity.publicModel.categoryId = it.categoryId
            activity.updateCircle()
        }
        communityPostsViewModel.postModel!!.location?.let {
            if (it.isNotEmpty()) {
                activity.publicModel.location = it
                activity.updateLocation()
            }
        }
        communityPostsViewModel.postModel!!.imgList?.let {
            var files = arrayListOf<TopicImage>()
            for (img in it) {
                // Saved pictures carry no dimensions here, so width, height and size are all 0.
                val file = TopicImage(img.url, 0, 0, 0, "")
                files.add(file)
            }
            activity.adapter.addPics(files)
            activity.mBinding.rv.visible()
            activity.type = MediaType.ONLY_IMAGE
        }
        // This block runs after the picture block. A post with both pictures and a video therefore
        // ends with type ONLY_VIDEO.
        communityPostsViewModel.postModel!!.videoUrl?.let {
            activity.publicModel.topicVoide = TopicVideo(it, "")
            activity.mBinding.videoLayout.visible()
            activity.type = MediaType.ONLY_VIDEO
        }
        // This block runs after the video block, so the cover goes onto the TopicVideo just
        // created. If topicVoide is null, the ?. skips that assignment, but the cover still loads
        // into the view.
        communityPostsViewModel.postModel!!.videoImg?.let {
            activity.publicModel.topicVoide?.firstFrameUrl = it
            Glide.with(activity).load(it).into(activity.mBinding.ivVideoView)
        }
        communityPostsViewModel.postModel!!.actModel?.let {
            activity.editActivityModel = it
            when(it.type) {
                ActivityType.VOTE -> {
                    if (it.voteType == VoteType.IMAGE) {
                        activity.publishType = CommunityPostPublicActivity.PublishType.PUBLIC_IMAGE
                        activity.publicImageModel =
                            PublicImageModel().apply {
                                backgroundUrl = it.bgImg
                                startDate = it.startDate
                                endDate = it.endDate
                                multipleChoice = it.isMultiSelect
                            }
                        // Image vote options keep their own index, text and picture URL. Nothing
                        // is added when asItem is null.
                        it.voteList?.let {
                            for (item in it) {
                                val model = VoteItemModel().apply {
                                    index = item.index
                                    context = item.context
                                    url = item.url
                                }
                                activity.publicImageModel?.asItem?.add(model)
                            }
                        }
                    } else {  //投票文字
                        activity.publishType = CommunityPostPublicActivity.PublishType.PUBLIC_TEXT
                        activity.publicTextModel =
                            PublicTextModel().apply {
                                backgroundUrl = it.bgImg
                                startDate = it.startDate
                                endDate = it.endDate
                                multipleChoice = it.isMultiSelect
                            }
                        it.voteList?.let {
                            for (item in it) {
                                val model = VoteItemModel().apply {
                                    // Text vote options each get index 1 and no URL, unlike image
                                    // options.
                                    index = 1
                                    context = item.context
                                }
                                activity.publicTextModel?.asItem?.add(model)
                            }
                        }
                    }
                }
                ActivityType.SIGN -> {
                    activity.publishType = CommunityPostPublicActivity.PublishType.PUBLIC_SIGN_UP
                    activity.publicSignUpModel = PublicSignUpModel().apply {
                        backgroundUrl = it.bgImg
                        startDate = it.startDate
                        endDate = it.endDate
                        // isUploadFile is asserted non-null, so a sign-up activity without that
                        // flag throws here.
                        updateFile = it.isUploadFile!!
                        exfieldRel = it.exfieldRel
                    }
                }
                else -> {}
            }
            // This call comes after publishType and the matching model are set. It runs for any
            // activity type, including types the when leaves unchanged.
            activity.initVoteLayout()
            activity.mBinding.ivVoteClose.gone()
        }
    }

}
