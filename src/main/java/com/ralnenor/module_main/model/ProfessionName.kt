/*
 * Serializable entry with an integer id, a name and an integer parent_id.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class ProfessionName(val id:Int,val name:String,val parent_id:Int):Serializable
