/*
 * Sign-up submission for an activity, carrying its extra field values.
 */
package com.ralnenor.module_community.model

class SignUpModel {
    var activityId: String? = null
    var tactivityUserExtfield: ArrayList<SingUpAttribItem>? = null
}
