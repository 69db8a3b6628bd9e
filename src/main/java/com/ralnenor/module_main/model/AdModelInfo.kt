/*
 * Mutable, Serializable ad record whose fields all start as null and can be set one by one. The
 * only logic is mainType, which turns the style string into one of the four AD_MAIN_TYPE feed
 * constants.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

class AdModelInfo : Serializable {
    var adOrigin: String? = null
    var advertisementId: Int? = null
    var advertiserName: String? = null
    var available: Boolean? = null
    var buttonName: String? = null
    var buttonType: String? = null
    var createdBy: String? = null
    var createdByName: String? = null
    var createdDate: String? = null
    var id: Int? = null
    var jpaVersion: Int? = null
    var jumpUrl: String? = null
    var labels: String? = null
    var lastModifiedBy: String? = null
    var lastModifiedByName: String? = null
    var lastModifiedDate: String? = null
    var onTheShelf: Boolean? = null
    var picUrl: String? = null
    var planId: Int? = null
    var strategy: String? = null
    /**
     * Matched exactly and case-sensitively against AdStyleType values when mainType is read.
     */
    var style: String? = null
    var title: String? = null

    /**
     * Recomputed on every read from style, for example "HORIZONTAL_VIDEO" gives
     * AD_MAIN_TYPE_VIDEO, which is 100001; a null or unlisted style gives -1, so callers must
     * handle -1.
     */
    val mainType: Int
        get() {
            return when (style) {
                AdStyleType.HORIZONTAL_BIG_PICTURE.value -> {
                    AD_MAIN_TYPE_BIG_PICTURE
                }
                AdStyleType.HORIZONTAL_VIDEO.value -> {
                    AD_MAIN_TYPE_VIDEO
                }
                AdStyleType.HORIZONTAL_THREE_SMALL_PICTURE.value -> {
                    AD_MAIN_TYPE_THREE_PICTURE
                }
                AdStyleType.HORIZONTAL_SMALL_PICTURE.value -> {
                    AD_MAIN_TYPE_ONE_PICTURE
                }
                else -> -1
            }
        }
}
