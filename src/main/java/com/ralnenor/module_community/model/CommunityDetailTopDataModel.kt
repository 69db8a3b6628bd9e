/*
 * Data class holding an integer type plus uuid and content strings.
 */
package com.ralnenor.module_community.model

data class CommunityDetailTopDataModel(var type: Int, var uuid: String, var content: String)
