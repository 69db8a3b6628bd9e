/*
 * Passes the like request map straight to postLike on the apiService of commentListView and
 * returns whatever that call returns.
 */
package com.ralnenor.module_main.view.comment

suspend fun commentLikeApiCall(commentListView: CommentListView, map: MutableMap<String, Any?>) = commentListView.apiService.postLike(map)
