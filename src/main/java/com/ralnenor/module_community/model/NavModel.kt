/*
 * A navigation item whose navType is fixed at construction; every other field is mutable and has a
 * default.
 */
package com.ralnenor.module_community.model

class NavModel(val navType: NavType) {
    var id: String = ""
    var name: String = ""
    var imgUrl: String = ""
    var toUrl: String = ""
    var modelType: Int = 1
    var channelId: Int = 0
}
