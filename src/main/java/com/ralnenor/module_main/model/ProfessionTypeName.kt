/*
 * Same three fields as ProfessionName, kept as a separate Serializable type.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class ProfessionTypeName(val id:Int,val name:String,val parent_id:Int):Serializable
