package com.ralnenor.module_community.vm

import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseViewModel

/**
 * The view model of a comment's reply thread (CommunityCommentActivity); the thread's requests are made by its
 * CommunityCommentListView.
 */
class CommentVM(application: Application) : BaseViewModel(application)
