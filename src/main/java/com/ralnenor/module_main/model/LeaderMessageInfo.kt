/*
 * Serializable bundle of optional classify, field and leader values, each nullable.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class LeaderMessageInfo(
    //分类
    val classify: ClassifyInfo?,
    //领域
    val field: FieldInfo?,
    //领导人
    val leader: LeaderInfo?,
) : Serializable
