/*
 * Extends ActivityEntity with cover, review, date, place and extra-field data; most added fields
 * are nullable strings, while tactivityExtfieldRel defaults to an empty list and isExpire and
 * isVote default to empty strings.
 */
package com.ralnenor.module_community.net.entiy

class PostActivityDetailEntity : ActivityEntity(){
    var coverImageName: String? = null
    var coverImageUrl: String? = null
    var publishStatus: String? = null
    var reviewStatus: String? = null
    var reviewUserId: String? = null
    var reviewTimestamp: String? = null
    var disabled: String? = null
    var beginDate: String? = null
    var endDate: String? = null
    var place: String? = null
    var tactivityExtfieldRel: List<ActivityExtfielEntity> = arrayListOf()
    var isExpire: String = ""
    var isVote:String = ""
}
