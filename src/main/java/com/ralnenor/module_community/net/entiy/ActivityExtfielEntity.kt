/*
 * Describes one extra field of an activity, as listed in
 * PostActivityDetailEntity.tactivityExtfieldRel; it implements Serializable so that it can go
 * through java.io serialization.
 */
package com.ralnenor.module_community.net.entiy

import java.io.Serializable

class ActivityExtfielEntity : Serializable{
    var uuid: String = ""
    var activityId: String = ""
    var extfieldId: String = ""
    var extName: String = ""
    var extMust: String = ""
    var typeCode: String = ""
    //选题项
    var datasource: String? = null
    var fieldDesc: String? = null
    var extOrder: Int = 0
    var sysDeleteflag: Int = 0
    var extMaxlength: Int = 0

    //输入框自定义数据
    var extfieldVal: String? = null
}
