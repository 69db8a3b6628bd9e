/*
 * Vote request for one activity; deviceId is read once as each instance is built.
 */
package com.ralnenor.module_community.model

import com.blankj.utilcode.util.DeviceUtils

class ActVoteUpModel {
    var activityid:String=""
    var votingObject: MutableList<ActVoteItemUpModel> = ArrayList()
    var deviceId: String =DeviceUtils.getUniqueDeviceId()
    var extfieldId = ""
    var signature =""
}
