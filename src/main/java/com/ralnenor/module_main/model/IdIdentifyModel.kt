/*
 * Read-only record of a user's account and certification details, such as ID card, phone and cert
 * status codes. Every property is a nullable val left null, so values must be populated
 * reflectively.
 */
package com.ralnenor.module_main.model

class IdIdentifyModel {

     val u_id: Int? = null
     val u_name: String? = null
     val u_unique_id: String? = null
     val u_realname: String? = null
     val u_idcard: String? = null
     val u_cellphone: String? = null
     val u_wechat: String? = null
     val u_idcard_use_time: String? = null
     val u_create_time: String? = null
     val u_cert_reset_msg: String? = null
     val u_status: Int? = null
     val u_cert_time: String? = null
     val u_cert: Int? = null
     val u_card_type: Int? = null
     val u_cert_type: Int? = null
     val u_cert_class: Int? = null
}
