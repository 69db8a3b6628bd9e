/*
 * One extra sign-up field value, tied to its activity and field.
 */
package com.ralnenor.module_community.model

data class SingUpAttribItem(var typeCode: String ? = null,var activityId: String ? = null,var extfieldrelId: String ? = null,var extfieldVal: String? = null)
