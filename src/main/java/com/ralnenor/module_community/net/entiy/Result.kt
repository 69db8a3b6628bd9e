/*
 * Holds five string fields for an activity, a member and an ext field value, each empty by
 * default.
 */
package com.ralnenor.module_community.net.entiy

class Result {
    var activityId: String = ""
    var memberId: String = ""
    var extfieldrelId: String = ""
    var extfieldVal: String = ""
    var typeCode: String = ""
}
