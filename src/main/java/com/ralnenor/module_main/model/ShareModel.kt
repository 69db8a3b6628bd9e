/*
 * Share payload where every field defaults to null, so the empty constructor is valid.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class ShareModel(
        var title : String ? = null,
        var des : String ? = null,
        var icon : String ? = null,
        var url : String ? = null,
        var zServiceId : Int ? = null
) : Serializable
