/*
 * Holds one page of user search results with the page, total count and a string Ismore flag.
 */
package com.app.dahelifang.bean

data class SearchUserBean(
        val Ismore: String,
        val list: MutableList<SearchUserBeanSon>,
        val page: String,
        val total: Int
)
