/*
 * Holds one hot-topic entry of the home; its string fields default to empty.
 */
package com.ralnenor.module_community.model

/**
 * 首页热门话题栏目的一项
 */
class HotTopicModel {
    var id: String = ""
    var title: String = ""
    //热度标签，没有时为空
    var status: String = ""
}
