/*
 * Values of the "type" extra that PasswordActivity switches on.
 */
package com.ralnenor.module_main.activity

const val TYPE_SET_PASSWORD = 1 // 设置密码

const val TYPE_CHANGE_PASSWORD = 2 // 修改密码
