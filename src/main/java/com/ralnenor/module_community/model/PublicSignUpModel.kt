/*
 * A serializable holder for sign-up settings: cover, time range, quota with its limit, and
 * extension fields.
 */
package com.ralnenor.module_community.model

import com.ralnenor.module_community.net.entiy.ActivityExtfielEntity

import java.io.Serializable

class PublicSignUpModel : Serializable{
    //是否是更新扩展信息
    var isUpdateFile:Boolean=false
    //同 isUpdateFile
    var updateFile: Boolean
        get() = isUpdateFile
        /**
         * Both properties would otherwise compile to setUpdateFile and clash on the JVM; reads and
         * writes still go through isUpdateFile.
         */
        @JvmName("assignUpdateFile") set(value) { isUpdateFile = value }

    //封面链接
    var backgroundUrl: String? = null

    //开始时间
    var startDate: Long = 0

    //结束时间
    var endDate: Long = 0

    //更新名额时，需要判断是否已报名，如果超出已经报名的人数，则名额数必须大于已报名数
    var singUpNumber:Long=0

    //扩展字段
    var exfieldRel:List<ActivityExtfielEntity> = mutableListOf()

    //最大报名名额。100
    var singUpNumberMax:Int=100
}
