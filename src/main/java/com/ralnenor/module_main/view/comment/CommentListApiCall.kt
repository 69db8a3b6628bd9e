/*
 * Fetches the comment list by passing the query map to getCommentList on the apiService of
 * commentListView.
 */
package com.ralnenor.module_main.view.comment

suspend fun commentListApiCall(commentListView: CommentListView, map: MutableMap<String, Any?>) = commentListView.apiService.getCommentList(map)
