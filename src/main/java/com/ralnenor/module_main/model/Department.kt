/*
 * Holds a department's display name and integer id as an immutable value.
 */
package com.ralnenor.module_main.model

data class Department(
    val department_name: String,
    val id: Int
)
