/*
 * A hot word, and the page that carries a list of them, empty by default.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 社区搜索热词
 */
class KeyEntity {
    var word: String = ""
}

/**
 * 社区搜索热词分页
 */
class CommunityHotSearchKeyEntity : CommunityPageEntity() {
    var content: List<KeyEntity> = arrayListOf()
}
